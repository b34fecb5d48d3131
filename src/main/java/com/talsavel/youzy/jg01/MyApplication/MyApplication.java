/*
 * Stores a static reference to the application in onCreate and keeps a list of activities marked
 * as temporary, so that a flow can later finish them together.
 */
package com.talsavel.youzy.jg01.MyApplication;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口，保存购买流程中的临时界面
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private final List<Activity> temActivities = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addTemActivity(Activity activity) {
        temActivities.add(activity);
    }

    public void finishTemActivity(Activity activity) {
        // Only activities still in the list are finished, so an activity is finished at most once
        // per add.
        if (activity != null && temActivities.remove(activity)) {
            activity.finish();
        }
    }

    public void finishAllTemActivity() {
        // Iterates over a copy because finishTemActivity removes entries from the list.
        for (Activity activity : new ArrayList<>(temActivities)) {
            finishTemActivity(activity);
        }
    }
}
