/*
 * Shows a service's name and price taken from the launch Intent and pays for it through Alipay. A
 * tap on the Alipay option asks the server for an order through HttpData. It then builds and signs
 * the order string with Alipay and runs PayTask on a background thread. The result string is
 * posted to mHandler on the main thread, which opens PayInformartionActivity marked as success or
 * failure, or shows a toast. The screen also registers the WeChat API with the app id from
 * Lists.AppConfig, fetching that config if it is missing. It listens for
 * "com.talsavel.youzy.pay.type" broadcasts carrying a result code. It joins MyApplication's
 * temporary activity list for its lifetime.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.Pay.Alipay;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Util.UserUtil;
import com.talsavel.youzy.jg01.Util.payutil.PayResult;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PayActivity extends BaseActivity {
    /**
     * Created at field initialization with this activity as context. Its app id is registered only
     * later, in loadViewLayout.
     */
    final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
    TextView payinfotextviewusername;
    TextView payinfotextviewservicename;
    TextView payinfotextviewbaseprice;
    TextView payinfotextviewrealprice;
    LinearLayout payinfolayoutweixin;
    LinearLayout payinfolayoutzhifubao;
    private Intent intent;
    private String serviceName;
    /**
     * Both prices are whole numbers from the Intent and default to 0 when the extra is absent.
     */
    private int basePrice;
    private int realPrice;
    /**
     * Set in processLogic and used as the amount for both the server order and the Alipay order
     * string.
     */
    private String payPrice;
    private int serviceId;
    private LinearLayout payInfoLayoutRealprice;
    private mypayReceiver mypayReceiver;

    @Override
    protected void loadViewLayout() {
        // Paired with finishTemActivity in onDestroy, so the activity leaves the list when it is
        // destroyed.
        MyApplication.getInstance().addTemActivity(this);
        setContentView(R.layout.activity_pay);
        intent = getIntent();
        serviceName = intent.getStringExtra("serviceName");
        basePrice = intent.getIntExtra("BasePrice", 0);
        realPrice = intent.getIntExtra("RealPrice", 0);
        serviceId = intent.getIntExtra("serviceId", 0);
        mypayReceiver = new mypayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.youzy.pay.type");
        // Registered here and unregistered in onDestroy. Removing either half leaves the pair
        // unbalanced.
        registerReceiver(mypayReceiver, intentFilter);
        // If the config is not loaded yet, it is fetched asynchronously and the app id is
        // registered in the callback. On failure only a toast is shown and msgApi stays
        // unregistered.
        if (Lists.AppConfig == null) {
            Lists.getAppConfig(Constant.StoreId, new Lists.AppConfigListen() {
                @Override
                public void onSuccess() {
                    msgApi.registerApp(Lists.AppConfig.getWeixinAppId());
                }

                @Override
                public void onError() {
                    Toast.makeText(mContext, "获取机构配置失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            msgApi.registerApp(Lists.AppConfig.getWeixinAppId());
        }

    }

    @Override
    protected void findViewById() {
        payInfoLayoutRealprice = (LinearLayout) findViewById(R.id.pay_info_layout_realprice);
        payinfotextviewusername = (TextView) findViewById(R.id.pay_info_textview_username);
        payinfotextviewservicename = (TextView) findViewById(R.id.pay_info_textview_servicename);
        payinfotextviewbaseprice = (TextView) findViewById(R.id.pay_info_textview_baseprice);
        payinfotextviewrealprice = (TextView) findViewById(R.id.pay_info_textview_realprice);
        payinfolayoutweixin = (LinearLayout) findViewById(R.id.pay_info_layout_weixin);
        payinfolayoutzhifubao = (LinearLayout) findViewById(R.id.pay_info_layout_zhifubao);
    }

    @Override
    protected void setListener() {
        payinfolayoutweixin.setOnClickListener(this);
        payinfolayoutzhifubao.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        payinfotextviewusername.setText(Constant.user.getUsername());
        payinfotextviewservicename.setText(serviceName);
        // A realPrice of 0 or equal to basePrice means no discount, so basePrice is charged and
        // the real-price row is hidden. For example, base 100 and real 0 charge "100", while base
        // 100 and real 80 show both rows and charge "80". This relies on the fields read in
        // loadViewLayout and the views found in findViewById.
        if (realPrice == 0 || realPrice == basePrice) {
            payinfotextviewbaseprice.setText("¥ " + basePrice);
            payInfoLayoutRealprice.setVisibility(View.GONE);
            payPrice = basePrice + "";
        } else {
            payinfotextviewbaseprice.setText("¥ " + basePrice);
            payinfotextviewrealprice.setText("¥ " + realPrice);
            payInfoLayoutRealprice.setVisibility(View.VISIBLE);
            payPrice = realPrice + "";

        }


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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_info_layout_weixin:
                Toast.makeText(mContext, "目前不支持微信支付", Toast.LENGTH_SHORT).show();
                break;
            case R.id.pay_info_layout_zhifubao:
                // Drops rapid repeated taps so one click does not request two orders.
                if (UserUtil.isFastDoubleClick()) {
                    return;
                }
                SendSubmit(payPrice);
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * Sends the price string with fixed part, key and type values and the service id as text. The
     * string the server returns becomes the trade number passed to pay, and a failure only shows a
     * toast.
     */
    public void SendSubmit(final String pice) {
        String partType = "1";
        String payKeys = "0";
        String userServicePack = serviceId + "";
        String payType = "0";
        HttpData.getInstance().HttpDataPayment(Constant.StoreId, Constant.user.getId() + "", pice, partType, payKeys, userServicePack,
                payType, new ProgressSubscriber<String>(new SubscriberOnNextListener<String>() {
                    @Override
                    public void onNext(String trade) {
                        pay(pice, serviceName, trade);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext, "获取订单失败!请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }, mContext));

    }

    public void pay(String payPrice, String payName, String trade) {
        // The order string is built from the service name, a fixed description, the price and the
        // server's trade number, then signed as a whole.
        String orderInfo = Alipay.getOrderInfo(payName, "有什么疑问!请及时联系客服", payPrice, trade);
        String sign = Alipay.sign(orderInfo);
        // 仅需对sign 做URL编码
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // 拼接后的支付命令，包含sign
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + Alipay.getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // The result goes back as message 1 because the toasts and startActivity calls in
                // mHandler must run on the main thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中进行支付
        try {
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Built during activity construction without an explicit Looper, so it binds to the main
     * thread that constructs the activity. Each message 1 carries the raw Alipay result string.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);

                    payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intentzf = new Intent(PayActivity.this, PayInformartionActivity.class);
                        intentzf.putExtra("payType", true);
                        intentzf.putExtra("serviceName", serviceName);
                        startActivity(intentzf);
                    } else {
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(PayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            Intent intentspf = new Intent(PayActivity.this, PayInformartionActivity.class);
                            intentspf.putExtra("payType", false);
                            intentspf.putExtra("serviceName", serviceName);
                            startActivity(intentspf);
                        }
                    }
                    break;
                }
                case 2: {
                    Toast.makeText(PayActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in loadViewLayout.
        unregisterReceiver(mypayReceiver);
        MyApplication.getInstance().finishTemActivity(this);
    }

    /**
     * 接收支付结果广播
     */
    public class mypayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent.getAction().equals("com.talsavel.youzy.pay.type")) {

                // A missing Code extra defaults to -2 and so gets the same toast as an explicit
                // -2. Codes other than 0, -1 and -2 show nothing.
                int type = intent.getIntExtra("Code", -2);
                switch (type) {
                    case 0:
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        break;
                    case -1:
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        break;
                    case -2:
                        Toast.makeText(PayActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        }
    }
}
