/*
 * Loads one service's details by the id passed in the "ServiceId" extra, fills in the name,
 * prices, description and three images, and opens the payment screen from the pay button.
 * processLogic starts initdate. Its onNext stores the result in serivcebody and calls initView,
 * and onCompleted then switches the progress view to content. onClick reads serivcebody to fill
 * the PayActivity extras, so the pay path depends on a load having delivered data. The activity
 * registers with MyApplication when its layout loads and calls finishTemActivity in onDestroy.
 */
package com.talsavel.youzy.jg01.UI.AcademicPlanning;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Service.SerivceInfoDto;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.User.PayActivity;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import rx.Observer;

public class ServiceInfoActivity extends BaseActivity {

    private ProgressActivity serviceInfoProgress;
    /**
     * Defaults to 0 when the extra is absent, and is sent to the server as a decimal string.
     */
    private int serviceId;

    TextView serviceinfotextviewname;

    TextView serviceinfotextviewrealprice;

    TextView serviceinfotextviewbaseprice;

    TextView serviceinfowebviewconetxt;

    Button serviceinfobuttonpay;

    ImageView serviceinfoimageview1;

    ImageView serviceinfoimageview2;

    ImageView serviceinfoimageview3;

    /**
     * The last loaded service, which supplies every value passed to PayActivity.
     */
    private SerivceInfoDto serivcebody;

    @Override
    protected void loadViewLayout() {
        MyApplication.getInstance().addTemActivity(this);
        setContentView(R.layout.activity_service_info);
        serviceId = getIntent().getIntExtra("ServiceId", 0);
    }

    @Override
    protected void findViewById() {
        serviceInfoProgress = (ProgressActivity) findViewById(R.id.service_info_progress);
        serviceinfotextviewname = (TextView)findViewById(R.id.service_info_textview_name);
        serviceinfotextviewrealprice = (TextView)findViewById(R.id.service_info_textview_realprice);
        serviceinfotextviewbaseprice = (TextView)findViewById(R.id.service_info_textview_baseprice);
        serviceinfowebviewconetxt = (TextView)findViewById(R.id.service_info_webview_conetxt);
        serviceinfoimageview1 = (ImageView) findViewById(R.id.service_info_imageview1);
        serviceinfoimageview2 = (ImageView) findViewById(R.id.service_info_imageview2);
        serviceinfoimageview3 = (ImageView) findViewById(R.id.service_info_imageview3);
        serviceinfobuttonpay = (Button)findViewById(R.id.service_info_button_pay);
        // Loading shows as soon as the views are found, before the request starts.
        serviceInfoProgress.showLoading();
    }

    public void initView(SerivceInfoDto serivceInfo) {
        serviceinfotextviewname.setText(serivceInfo.getName());

        // The base price view is drawn struck through, showing it as the old price whenever it
        // stays visible.
        serviceinfotextviewbaseprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Only one price is shown when there is no real price or the real price equals the base
        // price. For example, base 100 with real 0 or real 100 shows just "100" in the real-price
        // view, and a base of 0 in this case shows "--".
        if (serivceInfo.getRealPrice()==0||serivceInfo.getRealPrice()==serivceInfo.getBasePrice()){

            serviceinfotextviewbaseprice.setVisibility(View.GONE);

            serviceinfotextviewrealprice.setText(serivceInfo.getBasePrice()==0?"--":serivceInfo.getBasePrice() + "");
        }else {
            // Otherwise both prices show: base 100 and real 80 give a struck-through "¥ 100" and
            // "80", and a zero base shows "--".
            serviceinfotextviewbaseprice.setText("¥ " + (serivceInfo.getBasePrice()==0?"--":serivceInfo.getBasePrice() + ""));

            serviceinfotextviewrealprice.setText(serivceInfo.getRealPrice()==0?"--":serivceInfo.getRealPrice() + "");
        }

        serviceinfowebviewconetxt.setText(serivceInfo.getAPPDescription());

        // The three images come from description URLs 4, 5 and 6, in that order, and Glide loads
        // them asynchronously with a cross-fade.
        Glide.with(mContext).load(serivceInfo.getDescPicUrl4()).crossFade().into(serviceinfoimageview1);

        Glide.with(mContext).load(serivceInfo.getDescPicUrl5()).crossFade().into(serviceinfoimageview2);

        Glide.with(mContext).load(serivceInfo.getDescPicUrl6()).crossFade().into(serviceinfoimageview3);
    }

    @Override
    protected void setListener() {
        serviceinfobuttonpay.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        initdate();
    }

    private void initdate() {
        HttpData.getInstance().HttpDataSerivceInfo(serviceId + "", false, new Observer<SerivceInfoDto>() {
            @Override
            public void onCompleted() {
                // Content is shown on completion, after onNext has already filled the views
                // through initView.
                serviceInfoProgress.showContent();
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ServiceInfoActivity","e:"+e);
                toError();
            }

            @Override
            public void onNext(SerivceInfoDto serivceInfo) {
                Log.d("ServiceInfoActivity","serivceInfo:"+serivceInfo);
                // The result is stored before it is drawn, so the pay button can read it later.
                serivcebody=serivceInfo;
                initView(serivceInfo);
            }
        });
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
            case R.id.service_info_button_pay:
                // A user who is not logged in is sent to login, and no payment screen opens.
                if (!Constant.isLogin) {
                    HttpData.toLogin(mContext);
                } else {
                    // PayActivity receives the name, both prices and the id under these exact
                    // keys.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("serviceName",serivcebody.getName());
                    intent.putExtra("BasePrice",serivcebody.getBasePrice());
                    intent.putExtra("RealPrice",serivcebody.getRealPrice());
                    intent.putExtra("serviceId",serivcebody.getId());
                    startActivity(intent);
                }
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @SuppressWarnings("deprecation")
    public void toError() {
        // The retry button puts the view back into loading and reruns initdate with the same
        // serviceId.
        serviceInfoProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceInfoProgress.showLoading();
                initdate();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MyApplication.getInstance().finishTemActivity(this);

    }

}
