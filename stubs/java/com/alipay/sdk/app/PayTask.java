// Billing stand-in for the Alipay SDK's PayTask: no payment is made; pay() answers unpaid (resultStatus 6001,
// cancelled) in the SDK's "resultStatus={..};memo={..};result={..}" form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** Test-only: set true to make pay() answer paid (9000). Default false = unpaid. */
    public static volatile boolean testAnswerPaid = false;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (testAnswerPaid) return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
