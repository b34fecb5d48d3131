/*
 * Loads one combined home payload for the store and fills a banner pager and a news list from it,
 * alongside five entry buttons. onViewCreated binds the views, sets this fragment as their click
 * listener, shows loading and starts the request. A successful reply stores the store info in the
 * shared Constant field, sets a new banner adapter, rebuilds the news rows and shows the content;
 * a failure shows an error state whose button reloads. The "more" link calls back into the host
 * activity through OnArticleSelectedListener, and the other buttons each start a separate screen.
 */
package com.talsavel.youzy.jg01.Fragment.HomePage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Home.HomeInfoDto;
import com.talsavel.youzy.jg01.Entity.Home.bannerDto;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.AcademicEvaluationActivity;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolListActivity;
import com.talsavel.youzy.jg01.UI.ScoreLine.ScoreLineActivity;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

/**
 * 首页：轮播图、功能入口、最新资讯
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * 点击“更多”切换到资讯标签
     */
    public interface OnArticleSelectedListener {
        void onArticleSelected();
    }

    /**
     * These view fields are assigned in finview and stay null until onViewCreated has run.
     */
    ProgressActivity homeProgress;
    ViewPager homeBanner;
    LinearLayout homeLayoutNews;
    TextView homeTextMore;
    TextView homeBtnSchool;
    TextView homeBtnScoreLine;
    TextView homeBtnEvaluation;
    TextView homeBtnPlanning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // finview must run before setListener, because setListener uses the button fields that
        // finview fills.
        finview(view);
        setListener();
        homeProgress.showLoading();
        initdate();
    }

    public void finview(View view) {
        homeProgress = (ProgressActivity) view.findViewById(R.id.home_progress);
        homeBanner = (ViewPager) view.findViewById(R.id.home_banner);
        homeLayoutNews = (LinearLayout) view.findViewById(R.id.home_layout_news);
        homeTextMore = (TextView) view.findViewById(R.id.home_text_more);
        homeBtnSchool = (TextView) view.findViewById(R.id.home_btn_school);
        homeBtnScoreLine = (TextView) view.findViewById(R.id.home_btn_score_line);
        homeBtnEvaluation = (TextView) view.findViewById(R.id.home_btn_evaluation);
        homeBtnPlanning = (TextView) view.findViewById(R.id.home_btn_planning);
    }

    private void setListener() {
        homeTextMore.setOnClickListener(this);
        homeBtnSchool.setOnClickListener(this);
        homeBtnScoreLine.setOnClickListener(this);
        homeBtnEvaluation.setOnClickListener(this);
        homeBtnPlanning.setOnClickListener(this);
    }

    private void initdate() {
        HttpData.getInstance().HttpDataHomeInfo(Constant.StoreId, new Observer<HomeInfoDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(HomeInfoDto homeInfoDto) {
                // Keeps the store info from this reply in the shared Constant field and overwrites
                // any value from an earlier load.
                Constant.storeInfo = homeInfoDto.getStoreInfo();
                // A new adapter is set on each successful load, so a retry replaces the old
                // banners instead of adding to them.
                homeBanner.setAdapter(new BannerAdapter(homeInfoDto.getBanners()));
                // Clearing first keeps a reload from doubling the news rows. Each
                // InformationListDto becomes one inflated row that shows only its title.
                homeLayoutNews.removeAllViews();
                for (InformationListDto information : homeInfoDto.getInformations()) {
                    // Inflating with the parent but attachToRoot false gives the row the
                    // container's layout parameters; addView then attaches it once.
                    View item = LayoutInflater.from(getContext()).inflate(R.layout.item_home_news, homeLayoutNews, false);
                    ((TextView) item.findViewById(R.id.item_home_news_title)).setText(information.getTitle());
                    homeLayoutNews.addView(item);
                }
                homeProgress.showContent();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void toError() {
        // The retry listener shows loading again and calls initdate, which issues the same cached
        // home request.
        homeProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeProgress.showLoading();
                initdate();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The host activity must implement OnArticleSelectedListener. The cast below would
            // throw ClassCastException for any host that does not.
            case R.id.home_text_more:
                ((OnArticleSelectedListener) getActivity()).onArticleSelected();
                break;
            case R.id.home_btn_school:
                startActivity(new Intent(getContext(), SchoolListActivity.class));
                break;
            case R.id.home_btn_score_line:
                startActivity(new Intent(getContext(), ScoreLineActivity.class));
                break;
            case R.id.home_btn_evaluation:
                startActivity(new Intent(getContext(), AcademicEvaluationActivity.class));
                break;
            case R.id.home_btn_planning:
                // The planning screen gets an int extra "PageIndex" set to 1. The other three
                // entries start their screens with no extras.
                Intent intent = new Intent(getContext(), AcademicPlanningActivity.class);
                intent.putExtra("PageIndex", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * 轮播图
     */
    private class BannerAdapter extends PagerAdapter {

        /**
         * Holds the list passed in, and getCount and instantiateItem read it directly, so each
         * banner is one page; three banners, for example, give pages 0 to 2.
         */
        private List<bannerDto> banners;

        BannerAdapter(List<bannerDto> banners) {
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        /**
         * This works because instantiateItem returns the inflated view itself as the page key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.item_home_banner, container, false);
            ((TextView) item.findViewById(R.id.item_home_banner_title)).setText(banners.get(position).getTitle());
            // Glide.with(this fragment) ties the image load to the fragment's lifecycle. The
            // picture URL is loaded into the banner's ImageView.
            Glide.with(HomeFragment.this).load(banners.get(position).getPictureUrl()).into((ImageView) item.findViewById(R.id.item_home_banner_image));
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page view the pager no longer needs; the object is the same view that
            // instantiateItem added.
            container.removeView((View) object);
        }
    }
}
