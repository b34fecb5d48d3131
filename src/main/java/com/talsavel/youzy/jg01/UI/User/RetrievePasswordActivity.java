/*
 * Requests a password reset for a mobile number once the number passes the local format check. The
 * request goes through HttpData with a ProgressSubscriber. A reply with code 1 toasts a
 * confirmation and closes the screen, and any other code toasts the server's own message. A failed
 * call toasts either the marked error text or a generic network error.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.RegexValidateUtil;

/**
 * 忘记密码: 新密码以短信发送到手机
 */
public class RetrievePasswordActivity extends BaseActivity {
    EditText retrievepasswordeditmobile;
    Button retrievepasswordbtnsubmit;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_retrieve_password);
    }

    @Override
    protected void findViewById() {
        retrievepasswordeditmobile = (EditText) findViewById(R.id.retrieve_password_edit_mobile);
        retrievepasswordbtnsubmit = (Button) findViewById(R.id.retrieve_password_btn_submit);
    }

    @Override
    protected void setListener() {
        retrievepasswordbtnsubmit.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retrieve_password_btn_submit:
                String mobile = retrievepasswordeditmobile.getText().toString();
                // An invalid number never reaches the server; break leaves the switch right after
                // the toast.
                if (!RegexValidateUtil.checkMobileNumber(mobile)) {
                    Toast.makeText(RetrievePasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                HttpData.getInstance().HttpDataNewPassword(mobile, new ProgressSubscriber<HttpResultMessage>(new SubscriberOnNextListener<HttpResultMessage>() {
                    @Override
                    public void onNext(HttpResultMessage httpResultMessage) {
                        // Only code 1 counts as success; for any other code the screen stays open
                        // so the user can correct the number.
                        if (httpResultMessage.getCode() == 1) {
                            Toast.makeText(RetrievePasswordActivity.this, "新密码已发送到您的手机", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(RetrievePasswordActivity.this, httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same handling as in RegisterActivity: the ERROR: marker is removed from
                        // the message before it is shown, and a null or unmarked message becomes a
                        // generic network error.
                        if (e.getMessage() != null && e.getMessage().contains("ERROR:")) {
                            Toast.makeText(RetrievePasswordActivity.this, e.getMessage().replace("ERROR:", ""), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RetrievePasswordActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, RetrievePasswordActivity.this));
                // Reached as soon as the request starts; the reply arrives later, in the listener.
                break;
        }
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return RetrievePasswordActivity.this;
    }

    /**
     * Takes a View so that a layout's android:onClick attribute can call it.
     */
    public void back(View view) {
        finish();
    }
}
