/*
 * Tests of the rewarded video slot, which reports to the game through the evalString calls seen in
 * the log. Watching the full video sends video_end(true), and the close after that neither sends
 * false nor runs the close callback. Closing early sends false and runs the close callback. No ad,
 * or a refused request, sends false and runs the fail callback.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vivo.mobilead.AdOffer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RewardVideoTest extends AppTest {
    private Ad_RewardVideo showVideoOnOffer() {
        Ad_RewardVideo video = Ad_RewardVideo.get_interface();
        AdOffer ad = new AdOffer();
        // With 15 s on offer, the SDK calls onVideoCompletion only after 15 s of looper time.
        ad.videoSeconds = 15;
        AdOffer.offer(Mapplication.VIDEO_ID, ad);
        callbacks(video);
        video.show_ad(activity);
        assertEquals(1, video.get_state());
        idle();
        assertEquals(2, video.get_state());
        return video;
    }

    @Test
    public void watchedToTheEndSendsTrueToTheGame() {
        Ad_RewardVideo video = showVideoOnOffer();
        assertFalse(log().contains("video_end"));
        // Advancing exactly videoSeconds runs the delayed completion task that showAd posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(log().contains("evalString video_end(true)"));

        closeDialog();
        assertEquals(0, video.get_state());
        assertFalse(log().contains("video_end(false)"));
        assertEquals(0, closes);
    }

    @Test
    public void noVideoSendsFalseAndRunsTheFailCallback() {
        Ad_RewardVideo video = Ad_RewardVideo.get_interface();
        callbacks(video);
        video.show_ad(activity);
        idle();

        assertEquals("暂无广告,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(log().contains("evalString video_end(false)"));
        assertEquals(1, fails);
        assertEquals(0, video.get_state());
    }

    @Test
    public void refusedRequestsSendFalseAndRunTheFailCallback() {
        Ad_RewardVideo video = Ad_RewardVideo.get_interface();
        AdOffer ad = new AdOffer();
        // With requestLimit 0 every counted request is refused, and the 60 s gap makes a second
        // request at the same looper time too soon. The first request passes tooSoon, since
        // lastRequest starts far in the past, and gets onRequestLimit. The second gets
        // onFrequency, because tooSoon is checked first.
        ad.requestLimit = 0;
        ad.requestGapMillis = 60_000;
        AdOffer.offer(Mapplication.VIDEO_ID, ad);
        for (String refusal : new String[] {"onRequestLimit", "onFrequency"}) {
            callbacks(video);
            video.show_ad(activity);
            idle();
            assertTrue(log().contains(refusal));
            assertTrue(log().endsWith("evalString video_end(false)\n"));
            assertEquals(0, video.get_state());
        }
        assertEquals(2, fails);
    }

    @Test
    public void closedEarlySendsFalseAndRunsTheCloseCallback() {
        showVideoOnOffer();
        // Closing after 5 of the 15 s makes the SDK report onVideoClose(5) instead of a
        // completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        closeDialog();

        assertTrue(log().contains("evalString video_end(false)"));
        assertFalse(log().contains("video_end(true)"));
        assertEquals(1, closes);
        assertEquals(0, fails);
    }
}
