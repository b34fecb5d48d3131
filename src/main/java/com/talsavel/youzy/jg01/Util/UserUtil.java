package com.talsavel.youzy.jg01.Util;

public class UserUtil {

    private static long lastClickTime;

    /**
     * true when called again within a second of the last counted tap
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
