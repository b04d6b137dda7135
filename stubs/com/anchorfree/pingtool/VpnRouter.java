// Stand-in for the VPN SDK's router interface of the pinger; no method of it is called.
package com.anchorfree.pingtool;

public interface VpnRouter {
}
