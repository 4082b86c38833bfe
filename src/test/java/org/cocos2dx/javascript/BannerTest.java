/*
 * Tests of the banner slot. With an ad on offer, the banner becomes the only child of the first
 * bottom container, and it stays the same view on a second show_ad. With no ad, the fail callback
 * runs and the container is hidden. Closing, by the ad's button or by close_ad, empties the slot
 * and returns it to state 0.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.AdOffer;

import org.junit.Test;

public class BannerTest extends AppTest {
    @Test
    public void showsTheBannerOnOffer() {
        AdOffer.offer(Mapplication.BANNER_ID, new AdOffer());
        Ad_banner banner = Ad_banner.get_interface();
        banner.show_ad(activity);
        // The SDK posts onAdReady and onAdShow rather than calling them at once, so the state
        // stays 1 until idle() runs them, and 2 afterwards.
        assertEquals(1, banner.get_state());
        idle();

        assertEquals(2, banner.get_state());
        ViewGroup container = container(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        // A second show_ad while a banner is up is expected to keep the same view rather than add
        // another.
        banner.show_ad(activity);
        idle();
        assertEquals(1, container.getChildCount());
        assertSame(ad, container.getChildAt(0));
    }

    @Test
    public void noBannerRunsTheFailCallbackAndHidesTheContainer() {
        Ad_banner banner = Ad_banner.get_interface();
        callbacks(banner);
        banner.show_ad(activity);
        idle();

        assertEquals(1, fails);
        assertEquals(View.GONE, container(0).getVisibility());
        assertEquals(0, banner.get_state());
    }

    @Test
    public void closingClearsTheBanner() {
        AdOffer.offer(Mapplication.BANNER_ID, new AdOffer());
        Ad_banner banner = Ad_banner.get_interface();
        callbacks(banner);
        banner.show_ad(activity);
        idle();
        ViewGroup container = container(0);
        View ad = container.getChildAt(0);

        ad.findViewById(android.R.id.closeButton).performClick();
        idle();
        assertEquals(1, closes);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, banner.get_state());

        // After a close, show_ad is expected to work again and to build a new view.
        banner.show_ad(activity);
        idle();
        assertEquals(2, banner.get_state());
        assertNotSame(ad, container.getChildAt(0));

        banner.close_ad(activity);
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, banner.get_state());
    }
}
