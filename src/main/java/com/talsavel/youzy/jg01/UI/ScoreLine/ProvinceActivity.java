/*
 * Lets the user pick a province and reports the choice by broadcast rather than as an activity
 * result. Provinces are cached in the static Lists.provinceList: an empty cache triggers a fetch
 * that fills it, and otherwise the cached list is shown at once. The list view's rows are built
 * from the cache in the same order, so a clicked position indexes the cache directly for the name
 * and id that go into the broadcast.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 省控线省份选择
 */
public class ProvinceActivity extends BaseActivity {

    private ProgressActivity province_progress;
    private ListView provinceListview;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_province);
    }

    @Override
    protected void findViewById() {
        province_progress = (ProgressActivity) findViewById(R.id.province_progress);
        provinceListview = (ListView) findViewById(R.id.province_listview);
    }

    @Override
    protected void setListener() {
        provinceListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only receivers registered for the "com.talsavel.skx.province" action get the
                // choice; they read it from "expertProvinceName" and "expertProvinceId".
                Intent intent = new Intent("com.talsavel.skx.province");
                intent.putExtra("expertProvinceName", Lists.provinceList.get(position).getName());
                intent.putExtra("expertProvinceId", Lists.provinceList.get(position).getId());
                sendBroadcast(intent);
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // Size 0 covers both a first visit and an earlier fetch that returned no provinces, so an
        // empty server answer is requested again on the next opening.
        if (Lists.provinceList.size() == 0) {
            province_progress.showLoading();
            initdate();
        } else {
            showProvince();
        }
    }

    private void initdate() {
        HttpData.getInstance().HttpDataToProvinceList(new Observer<List<Province>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<Province> provinces) {
                // Storing the response in the static cache lets later openings of this screen skip
                // the request.
                Lists.provinceList = provinces;
                province_progress.showContent();
                showProvince();
            }
        });
    }

    private void showProvince() {
        List<String> names = new ArrayList<>();
        for (Province province : Lists.provinceList) {
            names.add(province.getName());
        }
        // Builds a new adapter of names on each call; mContext is this activity, as set in
        // BaseActivity.onCreate.
        provinceListview.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
    }

    public void toError() {
        province_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry shows loading first, since initdate only issues the request.
                        province_progress.showLoading();
                        initdate();
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return ProvinceActivity.this;
    }

    public void back(View view) {
        finish();
    }
}
