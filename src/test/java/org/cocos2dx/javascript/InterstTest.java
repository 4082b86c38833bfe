/*
 * Tests of the interstitial slot. An ad on offer shows in a dialog, and pressing its close button
 * runs the close callback once and never the fail callback. With no ad, only the fail callback
 * runs and no dialog is made.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vivo.mobilead.AdOffer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InterstTest extends AppTest {
    @Test
    public void showsTheAdAndRunsTheCloseCallback() {
        AdOffer.offer(Mapplication.INTERST_ID, new AdOffer());
        Ad_interst interst = Ad_interst.get_interface();
        callbacks(interst);
        interst.show_ad(activity);
        idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeDialog();
        assertEquals(1, closes);
        assertEquals(0, fails);
    }

    @Test
    public void noAdRunsTheFailCallback() {
        Ad_interst interst = Ad_interst.get_interface();
        callbacks(interst);
        interst.show_ad(activity);
        idle();

        assertEquals(1, fails);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
