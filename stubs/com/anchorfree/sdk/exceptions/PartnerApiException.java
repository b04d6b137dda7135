// Stand-in for the VPN SDK's PartnerApiException: the partner backend answered with an error, given by its HTTP code and content (for example "SERVER_UNAVAILABLE").
package com.anchorfree.sdk.exceptions;

import errors.VpnException;

public class PartnerApiException extends VpnException {
    private final int code;
    private final String content;

    public PartnerApiException(int code, String content) {
        super("Partner API error " + code + ": " + content);
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
