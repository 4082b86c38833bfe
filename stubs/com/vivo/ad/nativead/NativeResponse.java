// Stand-in for the vivo ad SDK's native ad: what is on offer, and registerView, which makes clicks on the
// container or the given button call onClick and then reports the ad shown.
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

import com.vivo.mobilead.AdOffer;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public class NativeResponse {
    private final AdOffer ad;
    private final NativeAdListener listener;

    public NativeResponse(AdOffer ad, NativeAdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public String getTitle() {
        return ad.title;
    }

    public String getIconUrl() {
        return ad.iconUrl;
    }

    public List<String> getImgUrl() {
        return ad.imgUrls;
    }

    public int[] getImgDimensions() {
        return ad.imgSize;
    }

    public int getAdType() {
        return ad.adType;
    }

    public Bitmap getAdLogo() {
        return ad.logo;
    }

    public String getAdMarkUrl() {
        return ad.markUrl;
    }

    public String getAdMarkText() {
        return ad.markText;
    }

    public String getAdTag() {
        return ad.tag;
    }

    public void registerView(VivoNativeAdContainer container, View view, View button) {
        View.OnClickListener click = v -> AdOffer.later(0, () -> listener.onClick(this));
        container.setOnClickListener(click);
        if (button != null) {
            button.setOnClickListener(click);
        }
        AdOffer.later(0, () -> listener.onAdShow(this));
    }
}
