/*
 * Loads the store's services and builds a tab strip with one pager page per service category.
 * processLogic inflates the tab layout into the header frame and then calls SerivceList. Its
 * observer collects the distinct big-type values in first-seen order behind a leading "全部" tab of
 * type -1, gives each page its type in a bundle, and wires up the adapter, pager and tab strip.
 * The PageIndex extra read in loadViewLayout then chooses the first tab shown. Errors show a retry
 * view that repeats the request. The activity registers with MyApplication when its layout loads
 * and passes itself to finishTemActivity in onDestroy.
 */
package com.talsavel.youzy.jg01.UI.AcademicPlanning;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.Fragment.AcademicPlanning.AcademicPlanningFragment;
import com.talsavel.youzy.jg01.MyApplication.MyApplication;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.SmartTabLayout;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItem;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItems;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class AcademicPlanningActivity extends BaseActivity {

    private ProgressActivity academic_planning_progress;

    FrameLayout academicplanningtab;

    LinearLayout academicplanningheader;

    ViewPager academicplanningviewpager;

    /**
     * Tab to open first, read from the "PageIndex" extra; in SerivceList a non-zero value can be
     * replaced by the index of a matching tab.
     */
    private int PageIndex;

    private SmartTabLayout viewPagerTab;

    private FragmentPagerItems pages;

    @Override
    protected void loadViewLayout() {
        // Paired with the finishTemActivity call in onDestroy.
        MyApplication.getInstance().addTemActivity(this);
        setContentView(R.layout.activity_academic_planning);
        PageIndex = getIntent().getIntExtra("PageIndex", 0);
    }

    @Override
    protected void findViewById() {
        academic_planning_progress = (ProgressActivity) findViewById(R.id.academic_planning_progress);
        academicplanningtab = (FrameLayout) findViewById(R.id.academic_planning_tab);
        academicplanningheader = (LinearLayout) findViewById(R.id.academic_planning_header);
        academicplanningviewpager = (ViewPager) findViewById(R.id.academic_planning_viewpager);
        // Loading shows as soon as the views are found, before any request starts.
        academic_planning_progress.showLoading();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

        // This inflation must happen before the lookup below, because the viewpagertab view comes
        // from this inflated layout.
        academicplanningtab.addView(LayoutInflater.from(this).inflate(R.layout.tab_top_layout, academicplanningtab, false));

        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);

        // Starts empty and is filled only in a successful onNext.
        pages = new FragmentPagerItems(this);

        SerivceList(Constant.StoreId);

    }

    public void SerivceList(String storeId) {
        HttpData.getInstance().HttpDataSerivces(storeId, new Observer<List<SerivcesDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<SerivcesDto> serivcesDtos) {
                if (serivcesDtos.size() == 0) {
                    toEmpty();
                } else {

                    // The full list is kept in the static Lists field, where it outlives this
                    // activity.
                    Lists.serivcesDtos = serivcesDtos;

                    List<Integer> type = new ArrayList<>();

                    List<String> typename = new ArrayList<>();

                    // Index 0 of both lists is the "全部" tab with type -1, and the two lists are
                    // kept in step, so type.get(i) and typename.get(i) describe the same tab.
                    type.add(-1);

                    typename.add("全部");

                    for (SerivcesDto serivce : serivcesDtos) {

                        boolean isexist = false;

                        // A linear scan checks for duplicates. A service whose big type is -1
                        // counts as already present and gets no tab of its own. For example, big
                        // types 3, 5, 3 give type [-1, 3, 5], and each tab takes the name of the
                        // first service seen with that type.
                        for (int i : type) {
                            if (serivce.getBigType() == i)
                                isexist = true;
                        }

                        if (isexist) continue;

                        type.add(serivce.getBigType());

                        typename.add(serivce.getBigTypeName());

                    }

                    for (int i = 0; i < type.size(); i++) {

                        Bundle bundle = new Bundle();

                        // Each fragment receives only its type number, under the "type" key.
                        bundle.putInt("type", type.get(i));

                        pages.add(FragmentPagerItem.of(typename.get(i), AcademicPlanningFragment.class, bundle));

                    }

                    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

                    academicplanningviewpager.setAdapter(adapter);

                    viewPagerTab.setViewPager(academicplanningviewpager);

                    // The limit equals the page count, so the pager keeps every page's fragment
                    // alive and does not recreate it when it scrolls out of view.
                    academicplanningviewpager.setOffscreenPageLimit(pages.size());

                    try {
                        // With a non-zero PageIndex and more than one tab, PageIndex becomes the
                        // index of the last tab whose name contains "志愿填报"; if no tab matches, it
                        // keeps the extra's value. For example, tabs "全部", "A" and "志愿填报B" with
                        // PageIndex 1 give 2.
                        if (PageIndex != 0 && typename.size() > 1)
                            for (int i = 0; i < typename.size(); i++) {
                                if (typename.get(i).contains("志愿填报"))
                                    PageIndex = i;
                            }

                    } catch (Exception e) {
                        // Any exception during the search falls back to the first tab.
                        PageIndex = 0;
                    }
                    academicplanningviewpager.setCurrentItem(PageIndex);

                    academic_planning_progress.showContent();
                }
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

    }

    public void back(View view) {
        finish();
    }

    @SuppressWarnings("deprecation")
    public void toError() {
        academic_planning_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                academic_planning_progress.showLoading();
                // The retry uses the same Constant.StoreId as the first request.
                SerivceList(Constant.StoreId);
            }
        });
    }

    public void toEmpty() {
        academic_planning_progress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_AP, Constant.EMPTY_CONTEXT_AP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MyApplication.getInstance().finishTemActivity(this);

    }
}
