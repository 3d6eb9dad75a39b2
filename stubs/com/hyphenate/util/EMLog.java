// Stand-in for the IM SDK's logger.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
