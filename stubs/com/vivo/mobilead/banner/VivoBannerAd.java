// Stand-in for the vivo ad SDK's banner: with an ad on offer, a plain view of it with a close button,
// then onAdReady and onAdShow; without, no view and onAdFailed. destroy() stops its callbacks.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.AdOffer;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final View adView;
    private boolean destroyed;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        AdOffer ad = AdOffer.find(params.positionId);
        if (ad == null) {
            adView = null;
            call(() -> listener.onAdFailed(new VivoAdError(AdOffer.NO_AD, "no ad for " + params.positionId)));
            return;
        }
        adView = AdOffer.view(activity, ad.title, v -> call(listener::onAdClosed));
        adView.setOnClickListener(v -> call(listener::onAdClick));
        call(listener::onAdReady);
        call(listener::onAdShow);
    }

    private void call(final Runnable listenerCall) {
        AdOffer.later(0, () -> {
            if (!destroyed) {
                listenerCall.run();
            }
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
    }
}
