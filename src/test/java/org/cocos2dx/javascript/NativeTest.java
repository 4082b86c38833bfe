/*
 * Tests of the large native interstitial, which is drawn into the second bottom container. show()
 * puts an ad on offer, calls show_ad, checks state 1 before the looper runs and 2 after, and
 * returns the drawn layout. The tests check the title, images and mark drawn for each ad type.
 * They also check that the exit button clears the ad and runs the close callback, that no ad runs
 * the fail callback, and that close_ad clears a shown ad.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelor.jlwzq.vivo.R;
import com.vivo.mobilead.AdOffer;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

public class NativeTest extends AppTest {
    /**
     * Puts the type number into the title so a test can tell which ad was drawn: the website ad is
     * expected as "title 1" and the downloader as "title 2".
     */
    private static AdOffer ad(int adType) {
        AdOffer ad = new AdOffer();
        ad.title = "title " + adType;
        ad.adType = adType;
        return ad;
    }

    /** Shows the ad and returns the layout drawn for it. */
    private View show(AdOffer ad) {
        AdOffer.offer(Mapplication.NATIVE_INTERST_LARGE, ad);
        Ad_Native_Interst_large nativeAd = Ad_Native_Interst_large.get_interface();
        callbacks(nativeAd);
        nativeAd.show_ad(activity);
        assertEquals(1, nativeAd.get_state());
        idle();
        assertEquals(2, nativeAd.get_state());
        return container(1).getChildAt(0);
    }

    /**
     * Writes an 8 by 4 PNG into the cache dir and returns its file URI, so the image loading reads
     * a real local file.
     */
    private String png(String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    private static String text(View layout, int id) {
        return ((TextView) layout.findViewById(id)).getText().toString();
    }

    private static int visibility(View layout, int id) {
        return layout.findViewById(id).getVisibility();
    }

    @Test
    public void drawsTheWebsiteAdWithItsImages() throws Exception {
        AdOffer ad = ad(Ad_Native_Interst_large.AD_WEBSITE);
        ad.iconUrl = png("icon.png");
        ad.imgUrls.add(png("image.png"));
        // Matches the 8 by 4 size of the PNG written by png().
        ad.imgSize = new int[] {8, 4};
        View layout = show(ad);

        assertEquals("title 1", text(layout, R.id.tv_title));
        assertEquals(View.GONE, visibility(layout, R.id.ll_app_info));
        assertEquals("广告", text(layout, R.id.tv_ad_mark_text));
        assertEquals(View.VISIBLE, visibility(layout, R.id.tv_ad_mark_text));
        ImageView image = layout.findViewById(R.id.iv_image);
        ImageView icon = layout.findViewById(R.id.iv_icon);
        // The real sleep gives any background loading time to finish, and idleFor runs what that
        // loading posts back. It polls for up to 100 rounds, about 2 s of real time, until both
        // drawables are set.
        for (int i = 0; i < 100 && (image.getDrawable() == null || icon.getDrawable() == null); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertNotNull(image.getDrawable());
        assertNotNull(icon.getDrawable());
    }

    @Test
    public void drawsTheAppBlockAndTheMarkByAdType() {
        View download = show(ad(Ad_Native_Interst_large.AD_APP_DOWNLOADER));
        assertEquals("title 2", text(download, R.id.tv_app_title));
        assertEquals(View.GONE, visibility(download, R.id.tv_title));
        assertEquals(View.VISIBLE, visibility(download, R.id.layout_root));
        // Emptying the container lets the next show() find its new layout as child 0 again.
        container(1).removeAllViews();

        AdOffer rpk = ad(Ad_Native_Interst_large.AD_RPK);
        // With a logo on offer, the RPK ad's mark is expected as the image rather than the text.
        rpk.logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        View layout = show(rpk);
        assertEquals(View.GONE, visibility(layout, R.id.layout_root));
        assertEquals(View.VISIBLE, visibility(layout, R.id.iv_ad_mark_logo));
        assertEquals(View.GONE, visibility(layout, R.id.tv_ad_mark_text));
    }

    @Test
    public void exitClearsTheAdAndRunsTheCloseCallback() {
        View layout = show(ad(Ad_Native_Interst_large.AD_WEBSITE));
        // No idle() follows the click, so the test expects the clear and the close callback to
        // happen within the click itself.
        layout.findViewById(R.id.btn_exit).performClick();

        assertEquals(0, container(1).getChildCount());
        assertEquals(0, Ad_Native_Interst_large.get_interface().get_state());
        assertEquals(1, closes);
    }

    @Test
    public void noAdRunsTheFailCallbackAndCloseAdClears() {
        Ad_Native_Interst_large nativeAd = Ad_Native_Interst_large.get_interface();
        callbacks(nativeAd);
        nativeAd.show_ad(activity);
        idle();
        assertEquals(1, fails);
        assertEquals(0, nativeAd.get_state());

        // Showing an ad after the failed one checks that close_ad removes the layout and resets
        // the state at once, without running the looper.
        show(ad(Ad_Native_Interst_large.AD_WEBSITE));
        nativeAd.close_ad(activity);
        assertEquals(0, container(1).getChildCount());
        assertEquals(0, nativeAd.get_state());
    }
}
