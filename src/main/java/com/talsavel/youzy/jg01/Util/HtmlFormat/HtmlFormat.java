/*
 * Wraps an HTML fragment in a full page whose viewport follows the device width.
 */
package com.talsavel.youzy.jg01.Util.HtmlFormat;

/**
 * 把HTML片段包成完整页面，图片宽度不超过屏幕
 */
public class HtmlFormat {

    /**
     * The fragment is inserted unchanged; break-word lets long unbroken text wrap.
     */
    public static String getNewContent(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + html + "</body></html>";
    }
}
