// Stand-in for the vivo ad SDK's error of the banner and interstitial listeners.
package com.vivo.mobilead.model;

public class VivoAdError extends com.vivo.mobilead.unified.base.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
