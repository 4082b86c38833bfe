/*
 * Checks start-up. After idle() runs the init answers that the SDKs posted, the application is a
 * Mapplication, the log shows the vivo SDK's init, the ad SDK's success and Umeng's init with the
 * keys and channel shown, and the content view holds the two ad containers.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {
    @Test
    public void startsTheSdksAndAddsTheAdContainers() {
        idle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof Mapplication);
        String log = log();
        assertTrue(log, log.contains("VivoUnionSDK: initSdk appId=YOUR_VIVO_APP_ID"));
        assertTrue(log, log.contains("SDKInit: suceess"));
        assertTrue(log, log.contains("UMConfigure: init appkey=YOUR_UMENG_APPKEY channel=vivo"));
        // the bottom containers of the banner and the native ad
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
