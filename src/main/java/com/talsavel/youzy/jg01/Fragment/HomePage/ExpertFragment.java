/*
 * Shows the store's expert list with loading, empty and error states. After the view is created it
 * builds the list adapter, shows the loading state and requests the first page. The reply either
 * fills the adapter, switches to the empty state for a zero-length list, or shows an error whose
 * button shows loading again and repeats the same request.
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
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

/**
 * 专家标签：机构的专家
 */
public class ExpertFragment extends Fragment {

    ProgressActivity expertProgress;
    RecyclerView expertRecyclerview;

    private BaseQuickAdapter<ExpertListDto> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_expert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expertProgress = (ProgressActivity) view.findViewById(R.id.expert_progress);
        expertRecyclerview = (RecyclerView) view.findViewById(R.id.expert_recyclerview);
        expertRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; convert binds the name and title of each row once
        // setNewData supplies the list.
        adapter = new BaseQuickAdapter<ExpertListDto>(R.layout.item_expert, null) {
            @Override
            protected void convert(BaseViewHolder helper, ExpertListDto item) {
                helper.setText(R.id.item_expert_name, item.getName())
                        .setText(R.id.item_expert_title, item.getTitle());
            }
        };
        expertRecyclerview.setAdapter(adapter);
        expertProgress.showLoading();
        initdate();
    }

    private void initdate() {
        // Asks for page "1" with size "20", so at most the first twenty experts appear. The call
        // goes through the cached path, so a stored reply for the same store and page may be
        // returned.
        HttpData.getInstance().HttpDataExpertList(Constant.StoreId, "1", "20", new Observer<List<ExpertListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<ExpertListDto> expertListDtos) {
                // An empty list shows the empty state instead of leaving the loading state up.
                // setNewData replaces any earlier rows, so a retry does not duplicate entries.
                if (expertListDtos.size() == 0) {
                    toEmpty();
                } else {
                    adapter.setNewData(expertListDtos);
                    expertProgress.showContent();
                }
            }
        });
    }

    /**
     * getDrawable(int) is deprecated on newer platform levels, hence the warning suppression.
     */
    @SuppressWarnings("deprecation")
    private void toError() {
        expertProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expertProgress.showLoading();
                initdate();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void toEmpty() {
        expertProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), "暂无专家", "机构还没有专家");
    }
}
