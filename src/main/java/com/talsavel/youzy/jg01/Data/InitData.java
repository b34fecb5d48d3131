/*
 * Sets the global login state after a successful login and opens PerfectInformationActivity when
 * the profile is incomplete. It then starts the three asynchronous fetches in Lists that cache the
 * user's wish lists.
 */
package com.talsavel.youzy.jg01.Data;

import android.content.Context;
import android.content.Intent;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.UI.User.PerfectInformationActivity;

/**
 * File Name : InitData
 * File Statement ：用户登录之后的数据缓存与界面强制跳转
 */

public class InitData {

    /**
     * 登录成功后初始化数据
     */
    public static void initLogin(UserInfoDto userInfoDto, Context context) {
        //设置缓存登录信息
        Constant.isLogin = true;
        // Constant.user must be set before the Lists calls below, since each reads
        // Constant.user.getId() to build its request.
        Constant.user = userInfoDto;
        //判断是否需要完善资料
        if (IsNeedPerfectInfo(userInfoDto)) {
            // The fetches below still run when this screen is opened; they do not wait for the
            // profile to be completed.
            context.startActivity(new Intent(context, PerfectInformationActivity.class));
        }
        //缓存用户愿望列表
        Lists.userMajor(context);
        Lists.userExpert(context);
        Lists.userSchool(context);
    }


    /**
     * 判断完善资料是否完整
     */
    private static boolean IsNeedPerfectInfo(UserInfoDto userInfoDto) {
        // Only null counts as missing, so an empty value passes; the first null among the six
        // fields returns true.
        if (userInfoDto.getProvince() == null)
            return true;
        if (userInfoDto.getCity() == null)
            return true;
        if (userInfoDto.getGKAProvince() == null)
            return true;
        if (userInfoDto.getGKACity() == null)
            return true;
        if (userInfoDto.getRealName() == null)
            return true;
        if (userInfoDto.getGrade() == null)
            return true;
        return false;
    }

}
