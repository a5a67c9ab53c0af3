// Stand-in for the Google Mobile Ads SDK (not served here, and its ad servers can't be reached).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;

    public ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public String toString() {
        return "ResponseInfo(stand-in, " + responseId + ")";
    }
}
