// Billing stand-in for the Alipay SDK's PayTask: no payment is made; pay() always answers unpaid (resultStatus 4000,
// the order was not paid) in the SDK's "resultStatus={..};memo={..};result={..}" form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={4000};memo={订单支付失败};result={}";
    }
}
