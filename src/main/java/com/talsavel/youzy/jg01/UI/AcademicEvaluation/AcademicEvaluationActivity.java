/*
 * Shows a pie chart above a list of questionnaires fetched from the server, and opens a detail
 * screen for a tapped entry. The base-class hooks split the setup: loadViewLayout sets the layout,
 * and findViewById fills the view fields that setListener and processLogic then use. processLogic
 * builds the adapter before initdate starts the request. The request's observer moves the
 * ProgressActivity wrapper between its loading, content, empty and error states, and the error
 * state's button shows loading again and repeats the same request.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Adapter.AcademicEvaluationAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Questionnaire.QuestionnaireListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Widget.PieChat.PieChart;
import com.talsavel.youzy.jg01.Widget.PieChat.PieChartListener;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

public class AcademicEvaluationActivity extends BaseActivity {


    private ProgressActivity acadmic_evaluation_progress;
    private RecyclerView acadmic_evaluation_list;
    private AcademicEvaluationAdapter mQuickAdapter;

    PieChart piechat;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_academic_evaluation);
    }

    @Override
    protected void findViewById() {
        acadmic_evaluation_progress = (ProgressActivity) findViewById(R.id.acadmic_evaluation_progress);
        acadmic_evaluation_list = (RecyclerView) findViewById(R.id.acadmic_evaluation_list);
        piechat = (PieChart) findViewById(R.id.piechat);
    }

    @Override
    protected void setListener() {
        // Any tap on the outer ring shows the same short toast, whatever page index the chart
        // reports.
        piechat.setonClickValueListener(new PieChartListener() {
            @Override
            public void onOuterCircleArea(int pageindex) {
               Toast.makeText(mContext,"暂不开放",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onMiddleCircle() {
                // A tap on the centre redraws the chart with all six flags set to false.
                piechat.updataDraw(new boolean[]{false,false,false,false,false,false});
            }
        });

    }

    @Override
    protected void processLogic() {
        piechat.notifyDraw();
        acadmic_evaluation_progress.showLoading();
        acadmic_evaluation_list.setLayoutManager(new LinearLayoutManager(this));
        acadmic_evaluation_list.setHasFixedSize(true);
        // The adapter starts with no data and gets its rows from setNewData in initdate's onNext,
        // so the click handler's getItem only finds entries after a successful load.
        mQuickAdapter = new AcademicEvaluationAdapter(R.layout.item_layout_academic_evaluation, null);

        mQuickAdapter.openLoadAnimation(1);
        mQuickAdapter.openLoadMore(10, true);

        acadmic_evaluation_list.setAdapter(mQuickAdapter);

        mQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, AcademicEvaluationInfoActivity.class);
                // The item's id is passed under the key "aeType", so the receiving screen has to
                // read that same key.
                intent.putExtra("aeType", mQuickAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        initdate();
    }

    private void initdate() {
        // A logged-in user's id is sent as a string, so id 42 becomes "42"; without a login an
        // empty string is sent.
        HttpData.getInstance().HttpDataQuestionnaireList(Constant.isLogin ? Constant.user.getId() + "" : "", new Observer<List<QuestionnaireListDto>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<QuestionnaireListDto> questionnaireListDtos) {
                // An empty list shows the evaluation empty-state view instead of the list.
                if (questionnaireListDtos.size() == 0) {
                    toEmpty();
                } else {
                    mQuickAdapter.setNewData(questionnaireListDtos);
                    // Load-more is set up again after the data is replaced, with the same page
                    // size of 10 used in processLogic.
                    mQuickAdapter.openLoadMore(10, true);
                    acadmic_evaluation_progress.showContent();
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
        // The retry button puts the view back into loading and reruns initdate from the start,
        // with no limit on how many times this can repeat.
        acadmic_evaluation_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acadmic_evaluation_progress.showLoading();
                initdate();
            }
        });
    }

    public void toEmpty() {
        acadmic_evaluation_progress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_EVALUATION, Constant.EMPTY_CONTEXT_EVALUATION);
    }

}
