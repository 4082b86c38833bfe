/*
 * Base of the ad tests. Before each test it resets the four ad singletons and takes back every
 * offer, so each test starts with no ad on offer, and only then builds the activity, whose
 * onCreate runs init_ad on each slot. Subclasses put an ad on offer, count callbacks through
 * callbacks(), run the main looper with idle(), and then read fails, closes, the containers and
 * the log.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.vivo.mobilead.AdOffer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as the host does, with fresh ad singletons and no ad on offer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    AppActivity activity;
    int fails;
    int closes;

    @Before
    public void start() {
        // This reset has to come before the activity is built, because onCreate reaches each slot
        // through get_interface.
        Ad_banner._interface = null;
        Ad_interst._interface = null;
        Ad_RewardVideo._interface = null;
        Ad_Native_Interst_large._interface = null;
        // AdOffer keeps its offers in a static map, so an offer left by an earlier test would
        // otherwise survive into this one.
        for (String id : new String[] {Mapplication.BANNER_ID, Mapplication.INTERST_ID, Mapplication.VIDEO_ID,
                Mapplication.NATIVE_INTERST_LARGE}) {
            AdOffer.offer(id, null);
        }
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    void callbacks(Ad_Interface ad) {
        ad.set_fail_event(() -> fails++);
        ad.set_close_event(() -> closes++);
    }

    /** The bottom container that init_ad added: 0 the banner's, 1 the native ad's. */
    ViewGroup container(int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    /** Presses the close button of the ad's dialog. */
    static void closeDialog() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        idle();
    }

    static void idle() {
        // Runs every task already due on the main looper, which is where the ad SDK classes here
        // post each listener call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String log() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        return log.toString();
    }
}
