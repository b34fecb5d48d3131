/*
 * Registers a new account from a mobile number and password and, on success, logs the user in at
 * once. The click handler first checks the inputs locally, then sends them through HttpData with a
 * ProgressSubscriber whose listener handles the reply. On success the listener runs
 * InitData.initLogin, saves the credentials to the first_pref file, broadcasts the login action
 * and closes the screen. On failure it toasts a message.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Data.InitData;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.RegexValidateUtil;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Input fields and the register button, bound in findViewById.
     */
    EditText registereditmobile;
    EditText registereditpassword;
    Button registerbtnzc;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void findViewById() {
        registereditmobile = (EditText) findViewById(R.id.register_edit_mobile);
        registereditpassword = (EditText) findViewById(R.id.register_edit_password);
        registerbtnzc = (Button) findViewById(R.id.register_btn_zc);
    }

    @Override
    protected void setListener() {
        registerbtnzc.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_btn_zc:
                // Both values are final because the anonymous listener below reads them later,
                // when the reply arrives.
                final String mobile = registereditmobile.getText().toString();
                final String password = registereditpassword.getText().toString();
                // Only a mobile number that passes checkMobileNumber, together with a non-empty
                // password, reaches the server. When both inputs are wrong, the empty-password
                // message wins because that branch is tested first: mobile 2380000000 with an
                // empty password shows 密码不能为空.
                if (RegexValidateUtil.checkMobileNumber(mobile) && password.length() != 0) {
                    HttpData.getInstance().HttpDataRegister(mobile, password, new ProgressSubscriber<UserInfoDto>(new SubscriberOnNextListener<UserInfoDto>() {
                        @Override
                        public void onNext(UserInfoDto userInfoDto) {
                            // 注册成功即登录, 与LoginActivity相同
                            InitData.initLogin(userInfoDto, RegisterActivity.this);
                            // Stored under the same Username and Password keys that
                            // SetUpActivity's logout removes.
                            SharedPreferences mySharedPreferences = getSharedPreferences("first_pref",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("Username", mobile);
                            editor.putString("Password", password);
                            editor.commit();
                            // The same action SetUpActivity sends on logout, so its receivers
                            // refresh for either change.
                            sendBroadcast(new Intent("com.talsavel.user.login"));
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A message containing the ERROR: marker is shown with every
                            // occurrence of the marker removed, so ERROR:abc appears as abc. A
                            // null message, or one without the marker, is shown as a generic
                            // network error.
                            if (e.getMessage() != null && e.getMessage().contains("ERROR:")) {
                                Toast.makeText(RegisterActivity.this, e.getMessage().replace("ERROR:", ""), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RegisterActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, RegisterActivity.this));
                } else if (password.length() == 0) {
                    Toast.makeText(RegisterActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return RegisterActivity.this;
    }

    /**
     * Takes a View so that a layout's android:onClick attribute can call it.
     */
    public void back(View view) {
        finish();
    }
}
