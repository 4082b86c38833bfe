/*
 * An Application subclass that sets up third-party SDKs when the process starts and holds the ad
 * position ids read by the ad classes. onCreate calls init_sdk, which initializes, in order, the
 * vivo union SDK, the vivo ad manager with APP_ID, and Umeng analytics.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.support.annotation.NonNull;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Mapplication extends Application {
    /**
     * Read by get_ad_id in the ad classes, which skip their work only when the id is null.
     */
    public static final String APP_ID = "YOUR_VIVO_AD_MEDIA_ID";
    public static final String BANNER_ID = "YOUR_VIVO_BANNER_POSITION_ID";     // vivo 后台 广告位置ID
    public static final String INTERST_ID = "YOUR_VIVO_INTERSTITIAL_POSITION_ID";
    public static final String NATIVE_BANNER_ID = "";
    public static final String NATIVE_INTERST_LARGE = "YOUR_VIVO_NATIVE_LARGE_POSITION_ID";
    public static final String KAIPING_ID = "YOUR_VIVO_SPLASH_POSITION_ID";
    public static final String VIDEO_ID = "YOUR_VIVO_VIDEO_POSITION_ID";


    @Override
    public void onCreate() {
        super.onCreate();

        init_sdk();
    }

    public void init_sdk(){
        init_vivo();
        init_ad();
        // Umeng is initialized last, after both vivo SDKs.
        this.init_UM(this);
    }

    private void init_UM(Application application){
        // Initializes Umeng with channel "vivo" as a phone device, then turns on automatic page
        // collection.
        UMConfigure.init(application, "YOUR_UMENG_APPKEY", "vivo",UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void init_vivo(){
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID",false);
    }
    private void init_ad(){
        VInitCallback initCallback = new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        };

        // The init result only reaches the callback, which logs it; SDK logging is enabled after
        // this call.
        VivoAdManager.getInstance().init(this, APP_ID, initCallback);
        // 开启日志
        VOpenLog.setEnableLog(true);
    }
}
