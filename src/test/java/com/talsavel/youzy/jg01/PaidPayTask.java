/*
 * Robolectric shadow of PayTask, registered in AppTest's @Config. While paid is set, pay returns a
 * fixed result string. Otherwise, the Real reflector with @Direct calls PayTask's own pay.
 */
package com.talsavel.youzy.jg01;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/** Tests only: makes the billing stand-in answer paid while {@link #paid} is set. */
@Implements(PayTask.class)
public class PaidPayTask {

    /**
     * Set by tests that need a paid result; AppTest.resetApp clears it before each test.
     */
    static boolean paid;

    @RealObject
    private PayTask real;

    @Implementation
    protected String pay(String orderInfo, boolean showLoading) {
        return paid ? "resultStatus={9000};memo={};result={}" : reflector(Real.class, real).pay(orderInfo, showLoading);
    }

    @ForType(PayTask.class)
    interface Real {
        @Direct
        String pay(String orderInfo, boolean showLoading);
    }
}
