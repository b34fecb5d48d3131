/*
 * Loads and shows one evaluation result. loadViewLayout reads the evaluation id, findViewById puts
 * the progress view into its loading state, and processLogic issues the query. The response
 * decides which of three states the progress view ends in: content with the name and result filled
 * in, empty when the data is null, or error with a retry button that restarts the same query.
 */
package com.talsavel.youzy.jg01.UI.AcademicEvaluation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.AcademicEvaluation.AcademicEvaluationInfoDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import rx.Observer;

/**
 * Shows the user's result of one questionnaire, whose id comes under the "aeType" key.
 */
public class AcademicEvaluationInfoActivity extends BaseActivity {

    private ProgressActivity academicEvaluationInfoProgress;
    /**
     * Defaults to 0 when the launching intent carries no "aeType" extra, and is then sent as the
     * string "0".
     */
    private int aeType;

    TextView academicevaluationinfotextname;

    TextView academicevaluationinfotextresult;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_academic_evaluation_info);
        aeType = getIntent().getIntExtra("aeType", 0);
    }

    @Override
    protected void findViewById() {
        academicEvaluationInfoProgress = (ProgressActivity) findViewById(R.id.academic_evaluation_info_progress);
        academicevaluationinfotextname = (TextView) findViewById(R.id.academic_evaluation_info_text_name);
        academicevaluationinfotextresult = (TextView) findViewById(R.id.academic_evaluation_info_text_result);
        // Loading is switched on here once, since initdate itself never changes the progress view
        // before its request.
        academicEvaluationInfoProgress.showLoading();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        initdate();
    }

    /**
     * Sends the user id and the evaluation id as strings; for user id 12 and aeType 3 the
     * arguments are "12" and "3".
     */
    private void initdate() {
        // A logged-out user sends an empty string in place of a user id.
        HttpData.getInstance().HttpDataQueryInfo(Constant.isLogin ? Constant.user.getId() + "" : "", aeType + "", new Observer<AcademicEvaluationInfoDto>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(AcademicEvaluationInfoDto info) {
                // No saved result comes as null data.
                if (info == null) {
                    toEmpty();
                } else {
                    academicevaluationinfotextname.setText(info.getName());
                    academicevaluationinfotextresult.setText(info.getResult());
                    academicEvaluationInfoProgress.showContent();
                }
            }
        });
    }

    /**
     * Returns false, so BaseActivity skips its connectivity check and toast for this screen.
     */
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
        academicEvaluationInfoProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry first restores the loading view, because initdate only issues the request.
                academicEvaluationInfoProgress.showLoading();
                initdate();
            }
        });
    }

    /**
     * Used when the server returns no result; unlike the error state it offers no retry.
     */
    @SuppressWarnings("deprecation")
    public void toEmpty() {
        academicEvaluationInfoProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), Constant.EMPTY_TITLE_EVALUATION, "还没有这项测评的结果");
    }
}
