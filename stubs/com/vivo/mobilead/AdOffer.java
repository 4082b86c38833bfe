// Stand-in only, no part of the vivo ad SDK: the ads on offer to the stand-in SDK, kept per position id
// and empty by default, so that every request gets the SDK's no-ad failure. Only a test's or a run's own
// call to offer() puts one there. It also holds what the stand-in ads share.
package com.vivo.mobilead;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdOffer {
    public static final int NO_AD = 404;
    private static final Map<String, AdOffer> OFFERS = new HashMap<>();

    public String title;
    public String iconUrl;
    public List<String> imgUrls = new ArrayList<>();
    public int[] imgSize = {0, 0};
    public int adType;
    public Bitmap logo;
    public String markUrl;
    public String markText;
    public String tag;
    public int videoSeconds;
    /** The requests this ad takes, and how long after one the next is too soon. */
    public int requestLimit = Integer.MAX_VALUE;
    public long requestGapMillis;
    public int requests;
    private long lastRequest = Long.MIN_VALUE / 2;

    /** Puts ad on offer for the position id; null takes the offer back. */
    public static void offer(String positionId, AdOffer ad) {
        if (ad == null) {
            OFFERS.remove(positionId);
        } else {
            OFFERS.put(positionId, ad);
        }
    }

    public static AdOffer find(String positionId) {
        return OFFERS.get(positionId);
    }

    /** Whether a request now comes sooner than requestGapMillis after the last one. */
    public boolean tooSoon() {
        long now = SystemClock.uptimeMillis();
        boolean soon = now - lastRequest < requestGapMillis;
        lastRequest = now;
        return soon;
    }

    /** Every listener call of the SDK comes later, on the main looper. */
    public static void later(long delayMillis, Runnable call) {
        new Handler(Looper.getMainLooper()).postDelayed(call, delayMillis);
    }

    /** A plain view of the ad: its title and a close button. */
    public static View view(Context context, String title, View.OnClickListener onClose) {
        LinearLayout layout = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText(title);
        layout.addView(text);
        Button close = new Button(context);
        close.setId(android.R.id.closeButton);
        close.setText("关闭");
        close.setOnClickListener(onClose);
        layout.addView(close);
        return layout;
    }

    /** Shows the ad in a dialog; its close button dismisses it, and then onClosed runs. */
    public static void show(Activity activity, String title, final Runnable onClosed) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(view(activity, title, v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> later(0, onClosed));
        dialog.show();
    }
}
