// Stand-in for the VPN SDK's UnifiedSDKConfig.Builder (shrunk name h0_2): the SDK settings before they are built.
package com.anchorfree.sdk;

public class h0_2 {
}
