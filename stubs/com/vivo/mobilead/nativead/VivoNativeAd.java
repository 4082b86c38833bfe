// Stand-in for the vivo ad SDK's native ad loader: loadAd() answers onADLoaded with the ad on offer, or
// onNoAD.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.AdOffer;

import java.util.Collections;

public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdOffer ad = AdOffer.find(params.positionId);
        if (ad == null) {
            AdOffer.later(0, () -> listener.onNoAD(new AdError(AdOffer.NO_AD, "no ad for " + params.positionId)));
        } else {
            NativeResponse response = new NativeResponse(ad, listener);
            AdOffer.later(0, () -> listener.onADLoaded(Collections.singletonList(response)));
        }
    }
}
