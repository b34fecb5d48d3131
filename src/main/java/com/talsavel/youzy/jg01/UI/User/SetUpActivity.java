/*
 * Shows the app version and, only while someone is logged in, a logout button. Logout undoes what
 * a login stores: the saved credentials in first_pref, the login flag and user in Constant, and
 * the user's three lists in Lists. It then broadcasts the login action so listening screens
 * refresh, and closes the screen.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

/**
 * 设置：版本信息、退出登录
 */
public class SetUpActivity extends BaseActivity {

    TextView setupTextVersion;
    Button setupBtnLogout;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_set_up);
    }

    @Override
    protected void findViewById() {
        setupTextVersion = (TextView) findViewById(R.id.setup_text_version);
        setupBtnLogout = (Button) findViewById(R.id.setup_btn_logout);
    }

    @Override
    protected void setListener() {
        setupBtnLogout.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        setupTextVersion.setText("当前版本：" + getVersionName());
        // Read once when the screen is set up, so the button keeps this state for as long as the
        // screen stays open.
        setupBtnLogout.setVisibility(Constant.isLogin ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setup_btn_logout:
                logout();
                break;
        }
    }

    /**
     * 退出登录：清除保存的账号与用户数据，通知界面刷新
     */
    private void logout() {
        // The same file and keys that RegisterActivity writes on success.
        SharedPreferences pref = getSharedPreferences("first_pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("Username");
        editor.remove("Password");
        editor.commit();
        Constant.isLogin = false;
        Constant.user = null;
        Lists.userSchoolListDtos.clear();
        Lists.userMajorSDtos.clear();
        Lists.userExpertListDtos.clear();
        // Sent after the in-memory state is cleared, so receivers that read Constant see the
        // logged-out values.
        sendBroadcast(new Intent("com.talsavel.user.login"));
        finish();
    }

    public void back(View view) {
        finish();
    }
}
