// Stand-in for the vivo ad SDK's interstitial: load() answers onAdReady or onAdFailed; showAd() shows
// the ad in a dialog with a close button, then onAdShow, and onAdClosed once it is closed.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdOffer;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private AdOffer ad;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        ad = AdOffer.find(params.positionId);
        AdOffer.later(0, ad != null ? listener::onAdReady
                : () -> listener.onAdFailed(new VivoAdError(AdOffer.NO_AD, "no ad for " + params.positionId)));
    }

    public void showAd() {
        AdOffer.show(activity, ad.title, listener::onAdClosed);
        AdOffer.later(0, listener::onAdShow);
    }
}
