// Stand-in for the ad mediation core's error (com.tornerel.ads.core.api.listener.AdError): a code and a
// message that adapters extend with the network's detail.
package com.tornerel.ads.core.api.listener;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError INTERNAL_ERROR() { return new AdError(1, "Internal Error"); }

    public static AdError INVALID_REQUEST() { return new AdError(2, "Invalid Request"); }

    public static AdError NO_FILL() { return new AdError(3, "No Fill"); }

    public AdError appendError(String detail) {
        return new AdError(code, message + ": " + detail);
    }

    public AdError appendError(int networkCode, String detail) {
        return new AdError(code, message + ": " + networkCode + " " + detail);
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "AdError{" + code + ", " + message + "}"; }
}
