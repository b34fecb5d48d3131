/*
 * Shows whether a payment succeeded and for which service, using the payType and serviceName
 * extras of the launching Intent. The activity adds itself to MyApplication's temporary-activity
 * list on creation and removes itself on destroy. Its finish button closes that whole list at
 * once.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

/**
 * 支付结果
 */
public class PayInformartionActivity extends BaseActivity {

    TextView payinformartiontextresult;
    TextView payinformartiontextservicename;
    Button payinformartionbtnfinish;
    private boolean payType;
    private String serviceName;

    @Override
    protected void loadViewLayout() {
        // Registered before the layout is set, so it is included when the finish button closes the
        // purchase flow.
        MyApplication.getInstance().addTemActivity(this);
        setContentView(R.layout.activity_pay_informartion);
        // A missing payType extra reads as false, so the screen then reports failure.
        payType = getIntent().getBooleanExtra("payType", false);
        serviceName = getIntent().getStringExtra("serviceName");
    }

    @Override
    protected void findViewById() {
        payinformartiontextresult = (TextView) findViewById(R.id.pay_informartion_text_result);
        payinformartiontextservicename = (TextView) findViewById(R.id.pay_informartion_text_servicename);
        payinformartionbtnfinish = (Button) findViewById(R.id.pay_informartion_btn_finish);
    }

    @Override
    protected void setListener() {
        payinformartionbtnfinish.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Shows 支付成功 only when payType is true.
        payinformartiontextresult.setText(payType ? "支付成功" : "支付失败");
        payinformartiontextservicename.setText(serviceName);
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
            case R.id.pay_informartion_btn_finish:
                // 关闭购买流程中的全部界面
                MyApplication.getInstance().finishAllTemActivity();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addTemActivity call in loadViewLayout.
        MyApplication.getInstance().finishTemActivity(this);
    }
}
