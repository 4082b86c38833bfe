// Stand-in for Umeng's analytics: logs what it is given.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "setPageCollectionMode " + mode);
    }
}
