// Stand-in for the vivo ad SDK's manager: init answers later, suceess() for a media id, else failed().
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.AdOffer;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId, final VInitCallback callback) {
        AdOffer.later(0, TextUtils.isEmpty(mediaId)
                ? () -> callback.failed(new VivoAdError(1, "no media id"))
                : callback::suceess);
    }
}
