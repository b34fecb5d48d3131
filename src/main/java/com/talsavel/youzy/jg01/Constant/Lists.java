/*
 * Keeps app-wide data in static fields and fills them from network calls made through HttpData
 * with RxJava Observer callbacks. getAppConfig stores the store's ConfigDto and may update
 * Constant.SHARE_URL. userSchool, userMajor and userExpert each fetch one of the logged-in user's
 * lists, store it in the matching static field, then send a broadcast so screens can reload. The
 * user-list methods read Constant.user, so they must run only after it is set, as
 * InitData.initLogin does. Results arrive asynchronously, so the static fields hold older data
 * until onNext runs.
 */
package com.talsavel.youzy.jg01.Constant;

import android.content.Context;
import android.content.Intent;

import com.talsavel.youzy.jg01.Entity.ConfigDto;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * File Name : Lists
 */

public class Lists {

    /**
     * Null until the first getAppConfig call reaches onNext; each later success replaces it.
     */
    public static ConfigDto AppConfig;
    public static List<Province> provinceList = new ArrayList<>();
    /**
     * Cleared in place when the server returns an empty list but replaced by a new list object
     * otherwise. Code that kept a reference to the old list sees the clear yet misses a new
     * result, so read the field again after each broadcast.
     */
    public static List<UserSchoolListDto> userSchoolListDtos = new ArrayList<>();
    /**
     * Updated the same way as userSchoolListDtos: cleared in place when empty, replaced otherwise.
     */
    public static List<UserMajorSDto> userMajorSDtos = new ArrayList<>();
    /**
     * Updated the same way as userSchoolListDtos: cleared in place when empty, replaced otherwise.
     */
    public static List<ExpertListDto> userExpertListDtos = new ArrayList<>();
    public static List<SerivcesDto> serivcesDtos = new ArrayList<>();

    /**
     * Callback for the first getAppConfig overload: onSuccess runs after AppConfig and SHARE_URL
     * are updated, onError after a failed request.
     */
    public interface AppConfigListen {
        void onSuccess();

        void onError();
    }

    /**
     * 获取APPConfig
     */
    public static void getAppConfig(String storeId, final AppConfigListen listen) {
        HttpData.getInstance().HttpDataConfig(storeId, new Observer<ConfigDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the error path informs the caller here; onCompleted does nothing, so
                // onSuccess is the sole success signal.
                listen.onError();
            }

            @Override
            public void onNext(ConfigDto configDto) {
                AppConfig = configDto;
                // A null domain name throws a NullPointerException from length(), which is caught
                // here, so AppConfig stays set and onSuccess still runs. A name of three or fewer
                // characters, e.g. "abc", leaves SHARE_URL unchanged.
                try {
                    if (configDto.getDomainName().length() > 3)
                        Constant.SHARE_URL = configDto.getDomainName();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                listen.onSuccess();
            }
        });
    }

    /**
     * Same as the overload above but with no listener: a failure is dropped silently and AppConfig
     * stays as it was.
     */
    public static void getAppConfig(String storeId) {
        HttpData.getInstance().HttpDataConfig(storeId, new Observer<ConfigDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ConfigDto configDto) {
                AppConfig = configDto;
                try {
                    if (configDto.getDomainName().length() > 3)
                        Constant.SHARE_URL = configDto.getDomainName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户愿望院校
     */
    public static void userSchool(final Context context) {
        // The user id becomes a string by concatenation with an empty string, and the fixed
        // arguments "1" and "1000" are passed as given. Constant.user must be non-null here, or
        // getId() throws before any request is made.
        HttpData.getInstance().HttpDataUserSchoolList("" + Constant.user.getId(), "1", "1000", new Observer<List<UserSchoolListDto>>() {
            @Override
            public void onCompleted() {

            }

            // A failed request leaves the cached list untouched and sends no broadcast, so
            // listeners are never told about the failure.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<UserSchoolListDto> userSchoolListDtos) {
                // Calling removeAll with the list itself empties it while keeping the same object.
                if (userSchoolListDtos.size() == 0)
                    Lists.userSchoolListDtos.removeAll(Lists.userSchoolListDtos);
                else
                    Lists.userSchoolListDtos = userSchoolListDtos;


                // The broadcast goes out after the field is updated, so receivers read the new
                // list; it is also sent when the result is empty.
                Intent intent = new Intent("com.talsavel.user.school.init");
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * 获取用户愿望专业
     */
    public static void userMajor(final Context context) {
        HttpData.getInstance().HttpDataUsermajorList("" + Constant.user.getId(), "1", "1000", new Observer<List<UserMajorSDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<UserMajorSDto> userMajorSDtos) {
                if (userMajorSDtos.size() == 0)
                    Lists.userMajorSDtos.removeAll(Lists.userMajorSDtos);
                else
                    Lists.userMajorSDtos = userMajorSDtos;
                // Same order as userSchool: update the field first, then broadcast with this
                // action.
                Intent intent = new Intent("com.talsavel.user.major.init");
                context.sendBroadcast(intent);
            }
        });
    }

    /**
     * 获取用户专家列表
     */
    public static void userExpert(final Context context) {
        HttpData.getInstance().HttpDataUserExpertList("" + Constant.user.getId(), "1", "1000", new Observer<List<ExpertListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ExpertListDto> expertListDtos) {
                if (expertListDtos.size() == 0)
                    Lists.userExpertListDtos.removeAll(Lists.userExpertListDtos);
                else
                    Lists.userExpertListDtos = expertListDtos;
                // Same order as userSchool: update the field first, then broadcast with this
                // action.
                Intent intent = new Intent("com.talsavel.user.expert.init");
                context.sendBroadcast(intent);
            }
        });
    }

}
