/*
 * Opens the system share chooser with plain text.
 */
package com.talsavel.youzy.jg01.Util;

import android.content.Context;
import android.content.Intent;

/**
 * 系统分享
 */
public class Share {

    public static void showShare(Context context, String url, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Text and url are joined by one space, so text A and url B send "A B".
        intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
        // createChooser shows the picker every time, titled 分享到.
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
