/*
 * A single shared instance plays a vivo rewarded video and reports the outcome to the script side
 * through AppActivity.callJs_video_end. show_ad moves to the UI thread, builds a new VivoVideoAd
 * with a listener, then starts loading and sets state to 1. The listener plays the video as soon
 * as it loads, and onRewardVerify sends true. The failure callbacks and onVideoClose each show a
 * toast, send false, run the one-shot fail or close callback and reset state. init_ad and close_ad
 * do nothing.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

public class Ad_RewardVideo implements Ad_Interface {
    public final static String TAG = "qrj";

    /**
     * Shared instance, created lazily by get_interface.
     */
    static Ad_RewardVideo _interface;

    /**
     * One-shot callbacks, cleared after running; the fail callback is also cleared once a video
     * starts.
     */
    Runnable _fail_event = null;
    Runnable _close_event = null;

    private VivoVideoAd vivoVideoAd;

    int state = 0;

    public static Ad_RewardVideo get_interface(){
        if (_interface==null){
            _interface = new Ad_RewardVideo();
        }

        return  _interface;
    }

    @Override
    public void init_ad(AppActivity activity) {

    }

    @Override
    public void show_ad(final AppActivity app) {
        // Returns early when no position id is set.
        if (get_ad_id() == null){
            return;
        }

        // Both steps run on the UI thread in this order, so show_videoAd sees the ad object that
        // init_videoAd just created.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init_videoAd(app);

                show_videoAd(app);
            }
        });
    }

    @Override
    public void close_ad(AppActivity activity) {

    }

    @Override
    public String get_ad_id() {
        return Mapplication.VIDEO_ID;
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

    private void init_videoAd(final AppActivity app) {

        VideoAdParams params = new VideoAdParams.Builder(get_ad_id()).build();

        // The one-element array lets the listener reach the ad object, which only exists after the
        // listener has been passed to its constructor.
        final VivoVideoAd[] ad = new VivoVideoAd[1];
        VideoAdListener listener = new VideoAdListener() {
            @Override
            public void onAdLoad() {
                // Playback starts as soon as loading finishes, without waiting for another call.
                Log.v(TAG,"onAdLoad");
                //广告加载完成回调，可以进行一下广告的播放
                ad[0].showAd(app);

            }

            @Override
            public void onVideoStart() {
                Log.v(TAG,"onVideoStart");
                // Once playback starts, later errors no longer run the fail callback registered
                // for this show.
                _fail_event = null;
                state = 2;
            }

            @Override
            public void onVideoCompletion() {
                Log.v(TAG,"onVideoCompletion");
                //视频完播回调
            }

            @Override
            public void onAdFailed(String error) {
                Log.v(TAG,"onAdFailed: "+error);

                Toast.makeText(app,"暂无广告,请稍后重试",Toast.LENGTH_LONG).show();
                // Every failure path shows the same toast and sends false through
                // callJs_video_end.
                AppActivity.callJs_video_end(false);

                do_fail_event();
                state = 0;
            }

            @Override
            public void onVideoClose(int times) {
                Log.v(TAG,"onVideoClose");
                //视频关闭回调  ，这里是回调广告关闭事件
                Toast.makeText(app,"暂无广告,请稍后重试",Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);

                // A close runs the close callback rather than the fail callback.
                do_close_event();
                state = 0;
            }

            @Override
            public void onVideoError(String error) {
                Log.v(TAG,"onVideoError");
                //视频错误回调
                Toast.makeText(app,"暂无广告,请稍后重试",Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);

                do_fail_event();
                state = 0;
            }
            @Override
            public void onFrequency() {
                Log.v(TAG,"onFrequency");
                Toast.makeText(app,"暂无广告,请稍后重试",Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);

                do_fail_event();
                state = 0;
            }

            @Override
            public void onNetError(String error) {
                //网络错误回调
                Log.v(TAG,"onNetError");
                Toast.makeText(app,"暂无广告,请稍后重试",Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);

                do_fail_event();
                state = 0;
            }

            @Override
            public void onRequestLimit() {
                //超出广告上限回调
                Log.v(TAG,"onRequestLimit");
                Toast.makeText(app,"暂无广告,请稍后重试",Toast.LENGTH_LONG).show();
                AppActivity.callJs_video_end(false);

                do_fail_event();
                state = 0;
            }

            @Override
            public void onVideoCloseAfterComplete() {
                // Only resets state: this path shows no toast, makes no script call and runs no
                // callback.
                Log.v(TAG,"onVideoCloseAfterComplete");
                //视频关闭回调  ，这里是回调视频关闭事件
                state = 0;
            }


            @Override
            public void onVideoCached() {
                Log.v(TAG,"onVideoCached");
                //广告视频素材缓存完成，本回调只有在视频缓存策略下才回回调。
            }

            @Override
            public void onRewardVerify() {
                // The only path in this class that sends true to the script.
                Log.v(TAG,"onRewardVerify");
                //视频完播回调 验证
                AppActivity.callJs_video_end(true);
            }
        };


        // The field and the array slot hold the same object.
        vivoVideoAd = ad[0] = new VivoVideoAd(app, params, listener);

    }

    private void show_videoAd(AppActivity activity) {
        // The guard covers show_videoAd being reached before init_videoAd has run.
        if (vivoVideoAd != null) {
            // Loading is asynchronous; the listener then shows the video or reports the failure.
            vivoVideoAd.loadAd();

            state = 1;
        }
    }
}
