/*
 * Handles a phone-number and password login. A click on the login button checks the number with
 * RegexValidateUtil and the password for emptiness, then sends both through HttpData under a
 * ProgressSubscriber. On success it hands the returned UserInfoDto to InitData.initLogin, saves
 * the credentials in the "first_pref" preferences, broadcasts "com.talsavel.user.login" and closes
 * the screen. A server or network failure, or a failed local check, shows its text in
 * logintexterror. The two other links open password retrieval or registration.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Data.InitData;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.RegexValidateUtil;

public class LoginActivity extends BaseActivity {
    EditText logineditTextname;
    EditText logineditTextpassword;
    TextView logintexterror;
    Button loginbtndl;
    TextView logintextforgetpassword;
    TextView logintextregister;
    /**
     * Shared by the two navigation cases in onClick, each of which overwrites it before use.
     */
    private Intent intent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);

    }

    @Override
    protected void findViewById() {
        logineditTextname = (EditText) findViewById(R.id.login_editText_name);
        logineditTextpassword = (EditText) findViewById(R.id.login_editText_password);
        logintexterror = (TextView) findViewById(R.id.login_text_error);
        loginbtndl = (Button) findViewById(R.id.login_btn_dl);
        logintextforgetpassword = (TextView) findViewById(R.id.login_text_forget_password);
        logintextregister = (TextView) findViewById(R.id.login_text_register);
    }

    @Override
    protected void setListener() {
        // All three views route their clicks to onClick below, which tells them apart by view id.
        loginbtndl.setOnClickListener(this);
        logintextforgetpassword.setOnClickListener(this);
        logintextregister.setOnClickListener(this);

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_dl:
                // Hides any earlier error so a stale message does not stay visible while a new
                // attempt is made.
                logintexterror.setVisibility(View.GONE);
                final String username = logineditTextname.getText().toString();
                final String password = logineditTextpassword.getText().toString();
                // Only a valid number with a non-empty password reaches the server. An empty
                // password is reported before a bad number, so "abc" with no password shows the
                // password message, not the number message.
                boolean isMobile = RegexValidateUtil.checkMobileNumber(username);
                if (isMobile == true && password.length() != 0) {
                    HttpData.getInstance().HttpDataLogin(username, password, new ProgressSubscriber<UserInfoDto>(new SubscriberOnNextListener<UserInfoDto>() {
                        @Override
                        public void onNext(UserInfoDto userInfoDto) {
                            // The returned user is stored through InitData before the credentials
                            // are saved, the broadcast is sent and the screen is closed.
                            InitData.initLogin(userInfoDto, LoginActivity.this);
                            SharedPreferences mySharedPreferences = getSharedPreferences("first_pref",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("Username", username);
                            editor.putString("Password", password);
                            // commit writes synchronously, so both values are on disk before the
                            // broadcast goes out.
                            editor.commit();
                            // The action string must match whatever receivers listen for login
                            // elsewhere, since it is the only signal sent.
                            Intent intent = new Intent("com.talsavel.user.login");
                            sendBroadcast(intent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A message carrying the "ERROR:" marker is shown with the marker
                            // removed, so "ERROR:xyz" shows "xyz". A null message or any other
                            // text gets the fixed network message instead.
                            if (e.getMessage() != null && e.getMessage().contains("ERROR:")) {
                                logintexterror.setText(e.getMessage().replace("ERROR:", ""));
                                logintexterror.setVisibility(View.VISIBLE);
                            } else {
                                logintexterror.setText("网络连接异常");
                                logintexterror.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }, LoginActivity.this));
                }else if (password.length() == 0){
                    logintexterror.setText("密码不能为空");
                    logintexterror.setVisibility(View.VISIBLE);
                } else {
                    logintexterror.setText("请输入正确的手机号码");
                    logintexterror.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.login_text_forget_password:
                intent = new Intent(LoginActivity.this, RetrievePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.login_text_register:
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                // Registration closes this screen, while password retrieval leaves it on the back
                // stack to return to.
                finish();
                break;
        }
    }

    @Override
    protected boolean isCheckNetwork() {
        // Returning false tells BaseActivity not to run its network check for this screen.
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return LoginActivity.this;
    }

    /**
     * Closes the screen without logging in.
     */
    public void back(View view) {
        finish();
    }

}
