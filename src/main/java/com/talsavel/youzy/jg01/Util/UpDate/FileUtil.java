/*
 * Builds the download folder path and derives file names from urls.
 */
package com.talsavel.youzy.jg01.Util.UpDate;

import android.content.Context;

import java.io.File;

/**
 * 下载文件的保存路径
 */
public class FileUtil {

    public static String setMkdir(Context context) {
        File dir = new File(context.getFilesDir(), "download");
        // mkdirs creates the folder and any missing parents; the trailing separator lets a file
        // name be appended directly.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getFileName(String url) {
        // Takes everything after the last slash, so a/b/c.apk gives c.apk; a string with no slash
        // is returned whole.
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
