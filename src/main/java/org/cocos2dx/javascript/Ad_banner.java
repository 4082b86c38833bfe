/*
 * A single shared instance shows a vivo banner in a full-width container anchored at the bottom of
 * the activity. init_ad creates that container, and it must come before show_ad and close_ad,
 * which both do their work on the UI thread. show_banner keeps at most one live VivoBannerAd, set
 * to refresh every 30 seconds, and puts its view in the container. The listener sets state to 2
 * when the banner shows. On failure or user close, it destroys the banner, hides the container,
 * runs the matching one-shot callback and resets state. close_banner does the same teardown
 * without running any callback.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_banner implements Ad_Interface {
    private final static String TAG = "qrj";

    /**
     * Shared instance, created lazily by get_interface.
     */
    static Ad_banner _interface;

    Runnable _fail_event;
    Runnable _close_event;

    private FrameLayout flContainer;
    private VivoBannerAd vivoBannerAd;

    /**
     * 0 means idle or closed, 1 means a banner was requested, 2 means a banner is shown.
     */
    int state = 0;

    public static Ad_banner get_interface(){
        if (_interface==null){
            _interface = new Ad_banner();
        }

        return  _interface;
    }

    @Override
    public String get_ad_id() {
        return Mapplication.BANNER_ID;
    }

    @Override
    public void init_ad(AppActivity activity) {
        if (get_ad_id() == null){
            return;
        }
        init_layout(activity);
    }

    @Override
    public void show_ad(final AppActivity activity) {
        if (get_ad_id() == null){
            return;
        }

        // View changes are posted to the UI thread, since callers may be on another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_banner(activity);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null){
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                close_banner();
            }
        });
    }

    @Override
    public void set_fail_event(Runnable runnable) {
        _fail_event = runnable;
    }
    /**
     * Runs the stored callback once and clears it.
     */
    public void do_fail_event (){
        if(_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }
    @Override
    public void set_close_event(Runnable runnable) {
        _close_event = runnable;
    }

    public void do_close_event (){
        if(_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    private void init_layout(AppActivity activity){
        flContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        activity.addContentView(flContainer,layoutParams);
    }

    private void show_banner(final AppActivity activity){
        // A live banner blocks a second one; the field is set back to null on failure, close or
        // close_banner, so the next call builds a new banner.
        if (vivoBannerAd != null) {
            return;
        }
        BannerAdParams.Builder builder = new BannerAdParams.Builder(get_ad_id());
        // Asks the SDK to rotate the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        BannerAdParams params= builder.build();
        IAdListener listener = new IAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG,"banner onAdShow");
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.d(TAG,"banner onAdFailed："+vivoAdError.toString());

                // Destroying the banner and nulling the field lets the next show_banner pass the
                // guard and create a fresh one.
                vivoBannerAd.destroy();
                vivoBannerAd = null;
                flContainer.setVisibility(View.GONE);

                do_fail_event();
                state = 0;
            }

            @Override
            public void onAdReady() {
                Log.d(TAG,"banner onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG,"banner onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG,"banner onAdClosed");

                vivoBannerAd.destroy();
                vivoBannerAd = null;
                flContainer.setVisibility(View.GONE);

                do_close_event();
                state = 0;
            }
        };

        // Clears leftover views and undoes the GONE set by an earlier failure or close.
        flContainer.removeAllViews();
        flContainer.setVisibility(View.VISIBLE);
        vivoBannerAd = new VivoBannerAd(activity, params, listener);
        final View adView = vivoBannerAd.getAdView();
        // If no view is returned, nothing is added, though state still becomes 1.
        if (adView != null) {
            // 加载banner广告
            flContainer.addView(adView);
        }

        state=1;
    }
    private void close_banner(){
        Log.v(TAG,"----------------------- banner");
        // Works with or without a live banner and runs no callback.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
            vivoBannerAd= null;
        }

        flContainer.removeAllViews();
        flContainer.setVisibility(View.GONE);
        state = 0;
    }
}
