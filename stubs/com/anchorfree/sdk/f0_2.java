package com.anchorfree.sdk;

/**
 * Stand-in for the VPN SDK's instance type (MyApplication.vpnSdk); its members come with the SDK.
 */
public class f0_2 {
}
