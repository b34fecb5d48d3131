/*
 * Holds the mobile-number format check used before account requests.
 */
package com.talsavel.youzy.jg01.Util;

import java.util.regex.Pattern;

/**
 * File Name : RegexValidateUtil
 */

public class RegexValidateUtil {

    /**
     * 验证手机号码: 1开头的11位数字
     */
    public static boolean checkMobileNumber(String mobileNumber) {
        // Pattern.matches needs the whole string to match, so 13800000001 passes and 2380000000
        // fails.
        return Pattern.matches("^1\\d{10}$", mobileNumber);
    }
}
