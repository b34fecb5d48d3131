/*
 * Splits a raw payment result string into its resultStatus and result values.
 */
package com.talsavel.youzy.jg01.Util.payutil;

/**
 * 支付宝返回结果: resultStatus={..};memo={..};result={..}
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * Each semicolon-separated part is read as key={value}: the key is whatever comes before ={
     * and the value runs to the last }, so resultStatus={s} sets resultStatus to s. Parts without
     * ={ are skipped, as are keys other than these two. A key that never appears leaves its field
     * null.
     */
    public PayResult(String rawResult) {
        for (String param : rawResult.split(";")) {
            int start = param.indexOf("={");
            if (start < 0) continue;
            String key = param.substring(0, start);
            String value = param.substring(start + 2, param.lastIndexOf("}"));
            if (key.equals("resultStatus")) resultStatus = value;
            if (key.equals("result")) result = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
