/*
 * Runs a fixed sequence of subclass hooks in onCreate, so each screen only fills them in.
 * getActivityContext is called first and its result is kept in mContext. An optional connectivity
 * warning follows, and then the layout, view lookup, listener and logic hooks run in that order.
 */
package com.talsavel.youzy.jg01.UI.BaseActivity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

/**
 * 界面基类：依次加载布局、绑定控件、设置监听、处理逻辑
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivityContext();
        // The toast only warns; the hooks below still run when there is no connection.
        if (isCheckNetwork() && !isNetworkConnected()) {
            Toast.makeText(this, "网络不可用，请检查网络连接", Toast.LENGTH_SHORT).show();
        }
        loadViewLayout();
        // Runs after loadViewLayout so the subclass's view lookups find the views of the layout it
        // just set.
        findViewById();
        setListener();
        processLogic();
    }

    private boolean isNetworkConnected() {
        NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected.
        return info != null && info.isConnected();
    }

    protected String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    protected abstract void loadViewLayout();

    /**
     * Takes no arguments, so it overloads rather than overrides the framework's findViewById(int).
     */
    protected abstract void findViewById();

    protected abstract void setListener();

    protected abstract void processLogic();

    protected abstract boolean isCheckNetwork();

    protected abstract Context getActivityContext();
}
