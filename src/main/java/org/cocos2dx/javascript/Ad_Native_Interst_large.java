/*
 * A single shared instance shows a large-image vivo native ad inside a full-width container
 * anchored at the bottom of the activity. init_ad creates that container, and it has to run before
 * any load completes, because showing the ad adds a view to it. show_ad builds a new VivoNativeAd
 * with its listener, starts loading and sets state to 1. When the listener gets a usable response,
 * it inflates the layout, resizes the image to the ad's aspect ratio, registers the view and sets
 * state to 2; an empty result or onNoAD runs the one-shot fail callback and resets state. The exit
 * button and close_ad both empty the container, but only the exit button runs the close callback.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornelor.jlwzq.vivo.R;
import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public class Ad_Native_Interst_large implements Ad_Interface {
    public final static String TAG = "qrj";

    /**
     * Shared instance, created on the first get_interface call and returned on every later call.
     */
    static Ad_Native_Interst_large _interface;

    /**
     * Both callbacks are one-shot: do_fail_event and do_close_event clear them after running, and
     * a successful load also clears the fail callback.
     */
    Runnable _fail_event;
    Runnable _close_event;

    /**
     * Replaced by a new object on every show_ad call.
     */
    private VivoNativeAd vivoNativeAd;

    /**
     * Created by init_layout; the loaded ad view, the exit button and close_NativeAd all act on
     * this container.
     */
    private FrameLayout flContainer;

    /**
     * 0 means idle or closed, 1 means a load request is pending, 2 means an ad loaded and was
     * shown.
     */
    int state = 0;
    /**
     * Ad type codes compared with getAdType in showLargeImageAd: AD_WEBSITE shows the plain title,
     * and AD_RPK hides the download button.
     */
    public static final int AD_WEBSITE = 1;
    public static final int AD_APP_DOWNLOADER = 2;
    public static final int AD_RPK = 8;
    public static final int AD_APP_APPOINTMENT = 9;

    public static Ad_Native_Interst_large get_interface(){
        if (_interface==null){
            _interface = new Ad_Native_Interst_large();
        }

        return  _interface;
    }

    @Override
    public String get_ad_id() {
        return  Mapplication.NATIVE_INTERST_LARGE;
    }

    @Override
    public void init_ad(AppActivity activity) {
        // Each public entry point returns early when no position id is set.
        if (get_ad_id() == null){
            return;
        }

        init_layout(activity);
    }

    @Override
    public void show_ad(AppActivity activity) {
        if (get_ad_id() == null){
            return;
        }

        // The listener and ad object must exist before show_NativeAd calls loadAd on them.
        InitNativeAd(activity);

        show_NativeAd();
    }

    @Override
    public void close_ad(AppActivity activity) {
        if (get_ad_id() == null){
            return;
        }

        close_NativeAd();
    }

    @Override
    public void set_fail_event(Runnable runnable) {
        _fail_event = runnable;
    }
    /**
     * Runs the stored callback once and clears it, so a second failure does nothing until
     * set_fail_event is called again.
     */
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

    private void init_layout(AppActivity activity){
        flContainer = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full width and wrapped height, centered at the bottom and laid over the existing content
        // view.
        layoutParams.gravity = Gravity.CENTER | Gravity.BOTTOM;
        activity.addContentView(flContainer,layoutParams);
    }

    private void InitNativeAd(final AppActivity activity){
        NativeAdParams nativeAdParams = new NativeAdParams.Builder(get_ad_id()).build();
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> list) {
                // Only the first response in the list is displayed; a null list, an empty list or
                // a null first entry counts as a failure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    showLargeImageAd(list.get(0), activity);
                    Log.v(TAG, "native_interst_onADLoaded");
                    // Clearing the callback here means a later failure will not run a callback
                    // registered for this show.
                    _fail_event = null;
                    state = 2;
                } else {
                    // 没有广告返回的时候请确定是否有code返回，是否有error信息
                    do_fail_event();
                    state = 0;
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Log.v(TAG, "native_interst_onNoAD:"+adError);
                do_fail_event();
                state = 0;
            }

            @Override
            public void onClick(NativeResponse nativeResponse) {
                Log.v(TAG, "native_interst_onClick");
            }

            @Override
            public void onAdShow(NativeResponse nativeResponse) {
                Log.v(TAG, "native_interst_onAdShow");
            }
        };
        vivoNativeAd = new VivoNativeAd(activity, nativeAdParams, nativeAdListener);
    }

    private void showLargeImageAd(final NativeResponse nativeResponse, final AppActivity activity) {
        // Views are added without clearing first; only the exit button and close_NativeAd empty
        // the container.
        // 大图布局
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_stream_large_image, null);
        // The root of the inflated layout has to be a VivoNativeAdContainer, or this cast throws.
        final VivoNativeAdContainer vivoAdContainer = (VivoNativeAdContainer) view;

        final ImageView iv_image = view.findViewById(R.id.iv_image);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        LinearLayout ll_app_info = view.findViewById(R.id.ll_app_info);
        TextView tv_app_title = view.findViewById(R.id.tv_app_title);
        // The button with id layout_root is the one later passed to registerView.
        Button btn_download = view.findViewById(R.id.layout_root);
        TextView tv_title = view.findViewById(R.id.tv_title);

        Button btn_exit = view.findViewById(R.id.btn_exit);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit clears the view, resets state and runs the close callback.
                flContainer.removeAllViews();
                state = 0;
                do_close_event();
            }
        });

        //原生广告要求图片必须填充 imageview 但不能拉伸，所以需要调整图片高度达到 imageview 的宽高比例
        vivoAdContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call makes the resize run once per inflated
                // view; below Jelly Bean the older removal method is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    vivoAdContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    vivoAdContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int imgWidth = nativeResponse.getImgDimensions()[0];
                int imgHeight = nativeResponse.getImgDimensions()[1];

                // Keeps the image's aspect ratio at the measured width; for example, width 1080
                // with a 1280 by 720 image gives 1080 / 1280 * 720 = 607.5, rounded to 608.
                int height = Math.round(iv_image.getMeasuredWidth() / (float)imgWidth * imgHeight);
                // The cast relies on iv_image sitting inside a RelativeLayout in this layout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_image.getLayoutParams();
                params.height = height;
                iv_image.setLayoutParams(params);

                List<String> imgs = nativeResponse.getImgUrl();
                // The picture is requested only after its height is set, so Picasso draws into the
                // resized view.
                if (!imgs.isEmpty()) {
                    //如果您用的是 picasso 建议直接使用 NativeResponse 的 getImgUrl 的返回内容
                    Picasso.with(activity).load(imgs.get(0)).noFade().into(iv_image);
                }
            }
        });
        // The icon is skipped when its URL is null or empty.
        if(!TextUtils.isEmpty(nativeResponse.getIconUrl())){
            Picasso.with(activity).load(nativeResponse.getIconUrl()).into(iv_icon);
        }
        // Any type other than AD_WEBSITE, including AD_APP_DOWNLOADER and AD_APP_APPOINTMENT,
        // takes the app-info branch.
        if(nativeResponse.getAdType() == AD_WEBSITE){ //若为落地页广告
            ll_app_info.setVisibility(View.GONE);
            tv_title.setText(nativeResponse.getTitle());
        }else{  //若为下载类广告
            tv_title.setVisibility(View.GONE);
            tv_app_title.setText(nativeResponse.getTitle());
            if (nativeResponse.getAdType() == AD_RPK) {
                // 小游戏广告不展示按钮
                btn_download.setVisibility(View.GONE);
            }
        }

        // 对于包含AdTag字段的广告，需要进行AD标识的展示
        renderAdLogoAndTag(nativeResponse, view, activity);

        // The view is attached to the container before registerView is called with it.
        flContainer.addView(vivoAdContainer);

        nativeResponse.registerView(vivoAdContainer, null, btn_download);
    }
    // 对于包含AdTag字段的广告，增加“广告”标识
    private void renderAdLogoAndTag(NativeResponse nativeResponse, View adView, AppActivity activity) {
        // 获取广告logo和广告标识
        ImageView iv_ad_mark_logo = adView.findViewById(R.id.iv_ad_mark_logo);
        TextView tv_ad_mark_text = adView.findViewById(R.id.tv_ad_mark_text);
        // Exactly one of the logo image and the text label ends up visible: a bitmap logo wins,
        // then a mark URL, then text.
        Bitmap adMarkLogo = nativeResponse.getAdLogo();
        if (adMarkLogo != null) {
            iv_ad_mark_logo.setVisibility(View.VISIBLE);
            tv_ad_mark_text.setVisibility(View.GONE);
            iv_ad_mark_logo.setImageBitmap(adMarkLogo);
        } else {
            // 如果未获得logo图片，尝试获取logo图片地址，进行加载
            String adMarkUrl = nativeResponse.getAdMarkUrl();
            if (!TextUtils.isEmpty(adMarkUrl)) {
                iv_ad_mark_logo.setVisibility(View.VISIBLE);
                tv_ad_mark_text.setVisibility(View.GONE);
                Picasso.with(activity).load(adMarkUrl).into(iv_ad_mark_logo);
            } else {
                // 如果无法获得logo图片地址，渲染文本信息
                String str = "";
                // Text priority is the mark text, then the ad tag, then the default label.
                if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
                    //文本标识
                    str = nativeResponse.getAdMarkText();
                } else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
                    // 标识
                    str = nativeResponse.getAdTag();
                } else {
                    // 广告默认标识
                    str = "广告";
                }
                tv_ad_mark_text.setVisibility(View.VISIBLE);
                iv_ad_mark_logo.setVisibility(View.GONE);
                tv_ad_mark_text.setText(str);
            }
        }
    }

    private void show_NativeAd(){
        // loadAd only starts the request; the listener later moves state to 2 or back to 0.
        vivoNativeAd.loadAd();
        state = 1;
    }
    private void close_NativeAd(){
        // Unlike the exit button, this path does not run the close callback.
        flContainer.removeAllViews();
        state = 0;
    }
}
