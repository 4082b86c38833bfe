package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsTheSdksAndAddsTheAdContainers() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof Mapplication);
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.indexOf("VivoUnionSDK: initSdk appId=YOUR_VIVO_APP_ID") >= 0);
        assertTrue(log.toString(), log.indexOf("SDKInit: suceess") >= 0);
        assertTrue(log.toString(), log.indexOf("UMConfigure: init appkey=YOUR_UMENG_APPKEY channel=vivo") >= 0);
        // the bottom containers of the banner and the native ad
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
