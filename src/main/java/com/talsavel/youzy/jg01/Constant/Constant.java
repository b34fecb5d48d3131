/*
 * Holds app-wide mutable state in static fields: the store and province ids in use, the login
 * status and user, the share link and store info, and the texts for error and empty screens. Any
 * class can read or overwrite these fields, and the values last only as long as the process.
 */
package com.talsavel.youzy.jg01.Constant;

import android.content.Context;
import android.content.pm.PackageManager;

import com.talsavel.youzy.jg01.Entity.Store.StoreInfoDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;

/**
 * 全局常量与登录状态
 */
public class Constant {

    public static String StoreId = "1";

    /**
     * The login flag and the user object are separate fields, so set both together.
     */
    public static boolean isLogin = false;
    public static UserInfoDto user;

    public static String provinceId = "1";
    public static String provinceName = "";

    public static String SHARE_URL = "";
    public static StoreInfoDto storeInfo;

    public static String ERROR_TITLE = "加载失败";
    public static String ERROR_CONTEXT = "网络连接异常，请稍后重试";
    public static String ERROR_BUTTON = "重新加载";

    public static String EMPTY_TITLE_AP = "暂无服务";
    public static String EMPTY_CONTEXT_AP = "该机构暂未发布志愿规划服务";

    public static String EMPTY_TITLE_EVALUATION = "暂无测评";
    public static String EMPTY_CONTEXT_EVALUATION = "暂时没有可以参加的学业测评";

    public static int getVersionCode(Context context) {
        try {
            // Returns this app's versionCode, or 0 when the package manager reports the package as
            // not found.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
