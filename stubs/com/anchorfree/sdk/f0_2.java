package com.anchorfree.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the VPN SDK's instance type (MyApplication.vpnSdk); its members come with the SDK.
 */
public class f0_2 {
    /** The SDK instances by name; the app's is "[vpnAccess]". */
    public static final Map<String, f0_2> a = new HashMap<>();
}
