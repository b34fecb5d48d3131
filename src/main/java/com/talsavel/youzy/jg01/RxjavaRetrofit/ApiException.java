/*
 * Turns a server result into an unchecked exception with a message ready to show to the user.
 */
package com.talsavel.youzy.jg01.RxjavaRetrofit;

import com.talsavel.youzy.jg01.Entity.HttpResult;

public class ApiException extends RuntimeException {
    public ApiException(HttpResult httpResult) {
        this(getApiExceptionMessage(httpResult));
    }

    /**
     *
     * 功能描述：以服务器返回的错误码，自动生成用户显示异常信息
     *
     * @param httpResult 服务器返回结果
     */
    private static String getApiExceptionMessage(HttpResult httpResult){
        String message = "";
        // Codes -1 and 0 keep the server's text, so code 0 with "x" gives "ERROR:x"; any other
        // code, such as 500, gives the fixed network-error message.
        switch(httpResult.getCode()){
            case -1:
                message = "ERROR:" + httpResult.getMessage();
                break;
            case 0:
                message = "ERROR:" + httpResult.getMessage();
                break;
            default:
                message = "ERROR:网络连接异常";
        }
        return message;
    }

    public ApiException(String detailMessage)
    {
        super(detailMessage);
    }
}
