/*
 * Builds a payment order string of key="value" pairs and signs it with an RSA private key held as
 * a Base64 constant; a caller combines the order string, the signature and the sign type.
 */
package com.talsavel.youzy.jg01.Pay;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 支付宝订单信息与签名
 */
public class Alipay {

    // 商户PID、收款账号、商户私钥(PKCS8): 发布时不带商户密钥, 没有私钥时签名为空
    public static final String PARTNER = "";
    public static final String SELLER = "";
    public static final String RSA_PRIVATE = "";

    public static String getOrderInfo(String subject, String body, String price, String tradeNo) {
        // Each value is wrapped in double quotes and pairs are joined with &. For example, subject
        // "A" gives &subject="A"; values are inserted as given, with no escaping.
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
        orderInfo += "&out_trade_no=" + "\"" + tradeNo + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        return orderInfo;
    }

    public static String sign(String content) {
        // Returns an empty string when no key is set, and also when any step below throws.
        if (TextUtils.isEmpty(RSA_PRIVATE)) {
            return "";
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(RSA_PRIVATE, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
