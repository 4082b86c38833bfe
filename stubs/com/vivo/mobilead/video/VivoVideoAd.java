// Stand-in for the vivo ad SDK's rewarded video: loadAd() answers onAdLoad, onAdFailed, or a refusal
// (onFrequency, onRequestLimit); showAd() plays it in a dialog with a close button (onVideoStart), and
// after the ad's length calls onVideoCompletion and onRewardVerify. Closed before that:
// onVideoClose(seconds played); after: onVideoCloseAfterComplete.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdOffer;

public class VivoVideoAd {
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private AdOffer ad;
    private boolean completed;
    private boolean closed;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        ad = AdOffer.find(params.positionId);
        AdOffer.later(0, ad == null ? () -> listener.onAdFailed("no ad for " + params.positionId)
                : ad.tooSoon() ? listener::onFrequency
                : ad.requests++ >= ad.requestLimit ? listener::onRequestLimit : listener::onAdLoad);
    }

    public void showAd(Activity activity) {
        final long start = SystemClock.uptimeMillis();
        AdOffer.show(activity, ad.title, () -> {
            closed = true;
            if (completed) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose((int) ((SystemClock.uptimeMillis() - start) / 1000));
            }
        });
        AdOffer.later(0, listener::onVideoStart);
        AdOffer.later(ad.videoSeconds * 1000L, () -> {
            if (!closed) {
                completed = true;
                listener.onVideoCompletion();
                listener.onRewardVerify();
            }
        });
    }
}
