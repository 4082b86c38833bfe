/*
 * A single shared instance loads a new vivo interstitial on each show_ad call and shows it once it
 * is ready. show_ad moves to the UI thread, where show_interst builds the ad with its listener and
 * starts loading. onAdReady shows the ad, onAdFailed runs the one-shot fail callback and
 * onAdClosed runs the close callback. init_ad and close_ad do nothing, and state stays 0.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class Ad_interst implements Ad_Interface {
    private final static String TAG = "qrj";

    static Ad_interst _interface;
    Runnable _fail_event;
    Runnable _close_event;

    VivoInterstitialAd vivoInterstitialAd;

    /**
     * Never assigned after this line, so get_state always returns 0.
     */
    int state = 0;

    public static Ad_interst get_interface(){
        if (_interface==null){
            _interface = new Ad_interst();
        }

        return  _interface;
    }

    @Override
    public String get_ad_id() {
        return Mapplication.INTERST_ID;
    }

    @Override
    public void init_ad(AppActivity activity) {

    }

    @Override
    public void show_ad(final AppActivity activity) {
        if (get_ad_id() == null){
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show_interst(activity);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {

    }

    @Override
    public void set_fail_event(Runnable runnable) {
        _fail_event = runnable;
    }
    private void do_fail_event (){
        if(_fail_event != null){
            _fail_event.run();
            _fail_event = null;
        }
    }

    @Override
    public void set_close_event(Runnable runnable) {
        _close_event = runnable;
    }

    private void do_close_event (){
        if(_close_event != null){
            _close_event.run();
            _close_event = null;
        }
    }

    @Override
    public int get_state() {
        return state;
    }

    private void show_interst(AppActivity activity){
        InterstitialAdParams params = new InterstitialAdParams.Builder(get_ad_id()).build();
        // The one-element array gives the listener access to the ad object, which is created after
        // the listener.
        final VivoInterstitialAd[] ad = new VivoInterstitialAd[1];
        IAdListener listener = new IAdListener() {
            @Override
            public void onAdShow() {
                Log.d(TAG,"onAdShow");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // A failure is logged and runs the fail callback.
                Log.d(TAG,"onAdFailed: "+vivoAdError.toString());
                do_fail_event();
            }

            @Override
            public void onAdReady() {
                Log.d(TAG,"onAdReady");
                // Shows the ad as soon as it is ready, through the array slot.
                ad[0].showAd();
            }

            @Override
            public void onAdClick() {
                Log.d(TAG,"onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG,"onAdClosed");
                // Runs the one-shot close callback, which is then cleared.
                do_close_event();
            }
        };
        // Each call replaces the previous reference; each listener still shows its own ad.
        vivoInterstitialAd = ad[0] = new VivoInterstitialAd(activity, params, listener);
        // Loading is asynchronous; the outcome arrives in the listener.
        vivoInterstitialAd.load();
    }

}
