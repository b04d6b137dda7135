// Stand-in for the VPN SDK's ping result: the address pinged (and nothing measured without a ping engine).
package com.anchorfree.pingtool;

public class PingResult {
    public static final PingResult EMPTY_RESULT = new PingResult("");

    private final String address;

    public PingResult(String address) {
        this.address = address;
    }

    public String getIsAddess() {
        return address;
    }
}
