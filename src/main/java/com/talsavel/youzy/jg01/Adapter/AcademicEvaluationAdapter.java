/*
 * Binds a list of questionnaire entries to rows through the BaseQuickAdapter library, which
 * inflates the given layout for each row and calls convert to fill it.
 */
package com.talsavel.youzy.jg01.Adapter;

import com.talsavel.youzy.jg01.Entity.Questionnaire.QuestionnaireListDto;
import com.talsavel.youzy.jg01.R;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;

import java.util.List;

/** One questionnaire a row: its name and description. */
public class AcademicEvaluationAdapter extends BaseQuickAdapter<QuestionnaireListDto> {

    public AcademicEvaluationAdapter(int layoutResId, List<QuestionnaireListDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionnaireListDto item) {
        // setText returns the holder, so both text views of the row are filled in one chained
        // call.
        helper.setText(R.id.item_academic_evaluation_name, item.getName())
                .setText(R.id.item_academic_evaluation_description, item.getDescription());
    }
}
