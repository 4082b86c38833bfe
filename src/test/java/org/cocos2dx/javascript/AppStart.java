package org.cocos2dx.javascript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as the host does: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }
}
