// Stand-in for the VPN SDK's error holder of a VPN session (shrunk name i_2): the errors reported so far; it is its own lock.
package com.anchorfree.vpnsdk.vpnservice;

import java.util.ArrayList;
import java.util.Collection;

import logging.Logger2;

public class i_2 {
    public static final Logger2 f = new Logger2("VpnErrorHolder");

    public final Collection<Object> b = new ArrayList<>();
}
