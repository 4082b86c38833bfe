package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The launcher activity: the engine's activity, with the bottom containers of the ads added.
 */
public class AppActivity extends Cocos2dxActivity {
    private static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = this;

        Ad_banner.get_interface().init_ad(this);
        Ad_interst.get_interface().init_ad(this);
        Ad_RewardVideo.get_interface().init_ad(this);
        Ad_Native_Interst_large.get_interface().init_ad(this);
    }

    /**
     * Hands the rewarded video's result to the game's JS function video_end, on the GL thread.
     */
    public static void callJs_video_end(final boolean finished) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("video_end(" + finished + ")");
            }
        });
    }
}
