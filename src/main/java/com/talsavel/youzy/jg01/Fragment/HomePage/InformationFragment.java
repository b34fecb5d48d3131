/*
 * Shows the store's news and notices in a list with loading, empty and error states. onViewCreated
 * builds an adapter that binds title, summary and creation time, shows loading, then requests the
 * first page through the cached store list call. A non-empty reply replaces the adapter's rows and
 * shows the content, a zero-length reply shows the empty state, and a failure shows an error whose
 * button reloads.
 */
package com.talsavel.youzy.jg01.Fragment.HomePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

/**
 * 资讯标签：机构的新闻公告
 */
public class InformationFragment extends Fragment {

    ProgressActivity informationProgress;
    RecyclerView informationRecyclerview;

    /**
     * Created in onViewCreated with null data, so the field is null until the view exists.
     */
    private BaseQuickAdapter<InformationListDto> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        informationProgress = (ProgressActivity) view.findViewById(R.id.information_progress);
        informationRecyclerview = (RecyclerView) view.findViewById(R.id.information_recyclerview);
        informationRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseQuickAdapter<InformationListDto>(R.layout.item_information, null) {
            @Override
            protected void convert(BaseViewHolder helper, InformationListDto item) {
                // Binds three text views per row; getCreationTime is shown exactly as returned,
                // with no formatting here.
                helper.setText(R.id.item_information_title, item.getTitle())
                        .setText(R.id.item_information_summary, item.getSummary())
                        .setText(R.id.item_information_time, item.getCreationTime());
            }
        };
        informationRecyclerview.setAdapter(adapter);
        informationProgress.showLoading();
        initdate();
    }

    private void initdate() {
        // Page "1" with size "20" limits the list to the first twenty items. The cache key joins
        // store id, page and size, so only this exact page is reused from the cache.
        HttpData.getInstance().HttpDataInformationList(Constant.StoreId, "1", "20", new Observer<List<InformationListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<InformationListDto> informationListDtos) {
                // Zero items leave the adapter untouched and show the empty state with the
                // news-specific texts.
                if (informationListDtos.size() == 0) {
                    toEmpty();
                } else {
                    // setNewData replaces the earlier list, so a retry after an error does not
                    // append a second copy.
                    adapter.setNewData(informationListDtos);
                    informationProgress.showContent();
                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void toError() {
        informationProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown before the request is reissued, so the error view does not stay
                // up while the request runs.
                informationProgress.showLoading();
                initdate();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void toEmpty() {
        informationProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), "暂无资讯", "机构还没有发布新闻公告");
    }
}
