/*
 * Shows a college's enrollment plan for the current province, split by subject track and admission
 * batch. A broadcast supplies the college id and name. The receiver resets to the first batch and
 * the 文科 track, then calls initdate, which fetches plans through HttpData and fills the batch
 * spinner and the list. The spinner and the radio group update batch_position and zsjh_type_wk,
 * and both retry handlers request again with those two values. The receiver is registered in
 * onActivityCreated and removed in onDestroyView.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.EnrollmentPlan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.MyUniversityZsjzZyAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.Entity.School.SchoolZSJZ;
import com.talsavel.youzy.jg01.Entity.School.SchoolZsjhDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.Widget.EmptyLayout.EmptyLayout;
import com.talsavel.youzy.jg01.Widget.Mylistview;
import com.talsavel.youzy.jg01.Widget.NiceSpinner.NiceSpinner;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class EnrollmentPlanContextFragment extends Fragment implements View.OnClickListener {
    private ProgressActivity enrollment_score_line_progress;

    private EmptyLayout mEmptyLayout;

    private List<SchoolZSJZ> list;
    private LinearLayout layoutSpinnerZsjh;
    private NiceSpinner spinnerZsjh;
    private RadioGroup enrollmentScoreLineRadioTab;
    private RadioButton enrollmentScoreLineRbYes;
    private RadioButton enrollmentScoreLineRbNo;
    private TextView enrollmentScoreLineType;
    private Mylistview enrollmentScoreLineListview;

    private EnorllmentPlanReceiver enorllmentPlanReceiver;


    //院校信息
    private int collegeId;
    private String schoolname;

    private MyUniversityZsjzZyAdapter myUniversityZsjzZyAdapter;


    private TextView universityZsjzZyTextJihua;

    /**
     * batchName and batchId are parallel lists: index i of both is spinner item i, ordered by
     * ascending batch id, and both are rebuilt on each response that has plans.
     */
    private List<String> batchName = new ArrayList<>();//批次名称
    private List<Integer> batchId = new ArrayList<>();//批次编号

    /**
     * Holds the batch entries sorted by id, largest first, as returned by MapSort for the latest
     * response.
     */
    List<Map.Entry<String, String>> batchList = new ArrayList<>();

    private MyDialogloging dialogloging;

    /**
     * Index into batchId and into the spinner items, not a batch id itself; it is reset to 0 when
     * a new college arrives.
     */
    private int batch_position = 0;
    /**
     * True sends 1 as the track parameter and false sends 0, matching the 文科 and 理科 radio buttons.
     */
    private Boolean zsjh_type_wk = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_enrollment_plan_context, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        enorllmentPlanReceiver = new EnorllmentPlanReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.score.line.plan");
        // Registered here and unregistered in onDestroyView, so each view registers it once. The two
        // calls must stay paired on the same activity.
        getActivity().registerReceiver(enorllmentPlanReceiver, intentFilter);

        dialogloging = new MyDialogloging(getContext(), R.style.MyDialog1);
        dialogloging.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        enrollment_score_line_progress = (ProgressActivity) view.findViewById(R.id.enrollment_score_line_progress);
        universityZsjzZyTextJihua = (TextView) view.findViewById(R.id.enrollment_score_line_text_jihua);
        layoutSpinnerZsjh = (LinearLayout) view.findViewById(R.id.layout_spinner_zsjh);
        spinnerZsjh = (NiceSpinner) view.findViewById(R.id.spinner_zsjh);
        enrollmentScoreLineRadioTab = (RadioGroup) view.findViewById(R.id.enrollment_score_line_radio_tab);
        enrollmentScoreLineRbYes = (RadioButton) view.findViewById(R.id.enrollment_score_line_rb_yes);
        enrollmentScoreLineRbNo = (RadioButton) view.findViewById(R.id.enrollment_score_line_rb_no);
        enrollmentScoreLineType = (TextView) view.findViewById(R.id.enrollment_score_line_type);
        enrollmentScoreLineListview = (Mylistview) view.findViewById(R.id.enrollment_score_line_listview);

        // init must run before setListener so that mEmptyLayout exists by the time any listener
        // fires.
        init();

        setListener();

    }

    private void init() {
        // The empty layout is bound to the list view and starts in the loading state until the
        // first response arrives.
        mEmptyLayout = new EmptyLayout(getContext(), enrollmentScoreLineListview);
        mEmptyLayout.setEmptydata("没有找到对该身份的招生计划", "请切换科目试试", "");
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                // Retries with the current track and batch rather than starting over from the
                // first batch.
                initdate(zsjh_type_wk ? 1 : 0, batch_position);
            }
        });
        mEmptyLayout.showLoading();
    }

    public void setListener() {

        spinnerZsjh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                batch_position = position;
                // The adapter is null until the first successful load, so init() throws and the
                // catch also skips showLoading in that case.
                try {
                    myUniversityZsjzZyAdapter.init();
                    mEmptyLayout.showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Requests again with the current track and the newly chosen batch index.
                initdate(zsjh_type_wk ? 1 : 0, batch_position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        enrollmentScoreLineRadioTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.enrollment_score_line_rb_yes:
                        zsjh_type_wk = true;
                        enrollmentScoreLineType.setText("文科");
                        try {
                            myUniversityZsjzZyAdapter.init();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The batch index is kept while switching track; if the new response has
                        // fewer batches, batchId.get throws inside onNext and the empty state is
                        // shown.
                        initdate(1, batch_position);
                        break;
                    case R.id.enrollment_score_line_rb_no:
                        zsjh_type_wk = false;
                        enrollmentScoreLineType.setText("理科");
                        try {
                            myUniversityZsjzZyAdapter.init();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initdate(0, batch_position);
                        break;
                }
            }
        });
    }

    /**
     * Http获取数据
     */
    public void initdate(int iswk, final int position) {
        // collegeId is 0 until a broadcast sets it; the ids are sent as strings.
        HttpData.getInstance().HttpDateToZsjhInfo(Constant.provinceId, collegeId + "", iswk + "", new Observer<List<SchoolZSJZ>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mEmptyLayout.showError();
                // toError calls getResources, which needs the fragment to be attached, so it runs
                // only when isAdded() is true.
                if (isAdded()) toError();
            }

            @Override
            public void onNext(List<SchoolZSJZ> schoolZSJZs) {
                enrollment_score_line_progress.showContent();
                try {
                    // Only the first element of the response is read; an empty response makes
                    // get(0) throw, which ends in the catch below.
                    if (schoolZSJZs.get(0).getCanUseNum() == 0) {//招生计划为零
                        mEmptyLayout.showFriendEmpty();
                    } else if (schoolZSJZs.get(0).getProfessionPlanList().size() == 0) {//招生计划集合为零
                        mEmptyLayout.showFriendEmpty();
                    } else {
                        //填充批次下拉框数据
                        batchId.removeAll(batchId);
                        batchName.removeAll(batchName);
                        // The map is keyed by batch name, so when two batches share a name the
                        // later id wins while the entry keeps its first position.
                        Map<String, String> batch = new LinkedHashMap<String, String>();
                        for (int i = 0; i < schoolZSJZs.get(0).getBatchInfoList().size(); i++) {
                            batch.put(schoolZSJZs.get(0).getBatchInfoList().get(i).getBatchName(), schoolZSJZs.get(0).getBatchInfoList().get(i).getBatch() + "");
                        }
                        batchList = MapSort(batch);
                        // The batch selector is hidden when there are zero or one batches.
                        if (batchList.size() <= 1) {
                            layoutSpinnerZsjh.setVisibility(View.GONE);
                        } else {
                            layoutSpinnerZsjh.setVisibility(View.VISIBLE);
                        }
                        // Walking the descending list backwards gives ascending order; sorted ids
                        // "10", "3", "2" become batchId [2, 3, 10].
                        for (int i = batchList.size() - 1; i >= 0; i--) {
                            batchId.add(Integer.parseInt(batchList.get(i).getValue()));
                            batchName.add(batchList.get(i).getKey());
                        }

                        // Spinner items are replaced only on requests for position 0, so choosing
                        // another batch keeps the current item list.
                        if (position == 0) {
                            spinnerZsjh.attachDataSource(batchName);
                        }

                        //招生计划
                        List<SchoolZsjhDto> batch_zsjh_list = new ArrayList<>();
                        for (SchoolZsjhDto schoolZsjh : schoolZSJZs.get(0).getProfessionPlanList()) {
                            // Keeps only plans whose batch equals the id at the selected spinner
                            // position.
                            if (schoolZsjh.getBatch() == batchId.get(position)) {
                                batch_zsjh_list.add(schoolZsjh);
                            }
                        }
                        if (batch_zsjh_list.size() == 0) {
                            mEmptyLayout.showFriendEmpty();
                        } else {
                            // A fresh adapter is built on each successful load; later resets call
                            // init() on this instance.
                            myUniversityZsjzZyAdapter = new MyUniversityZsjzZyAdapter(getActivity(), batch_zsjh_list);
                            enrollmentScoreLineListview.setAdapter(myUniversityZsjzZyAdapter);
                        }

                    }

                    // This runs after the empty branches too; when the plan list is empty, get(0)
                    // throws and the title is left unchanged.
                    universityZsjzZyTextJihua.setText(schoolZSJZs.get(0).getProfessionPlanList().get(0).getYear() + "年招生计划");

                } catch (Exception e) {

                    // Any failure in parsing or indexing, such as an empty response, a non-numeric
                    // batch id or an out-of-range position, ends in the empty state.
                    mEmptyLayout.showFriendEmpty();
                }
            }
        });

    }

    /***
     * 对map集合进行排序，返回一个list集合
     *
     * @param map
     * @return
     */
    private List<Map.Entry<String, String>> MapSort(Map<String, String> map) {
        // The entries are copied into a list because a map cannot be sorted in place.
        List<Map.Entry<String, String>> list_Data = new ArrayList<Map.Entry<String, String>>(
                map.entrySet());
        // Sorts entries by batch id, largest first, comparing the ids as numbers. Example: ids "3",
        // "10", "2" come out as "10", "3", "2".
        Collections.sort(list_Data,
                new Comparator<Map.Entry<String, String>>() {
                    public int compare(Map.Entry<String, String> o1,
                                       Map.Entry<String, String> o2) {
                        // The comparator never returns 0, and when either value is null it places
                        // o1 first.
                        if ((o2.getValue() != null) && (o1.getValue() != null)
                                && (Integer.valueOf(o2.getValue()).compareTo(Integer.valueOf(o1.getValue())) >= 0)) {
                            // 按值由大到小排序
                            return 1;
                        }
                        return -1;
                    }
                });
        return list_Data;
    }


    @Override
    public void onClick(View v) {

    }


    public void toError() {
        // The full-page error view's retry button requests again with the current track and batch.
        enrollment_score_line_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enrollment_score_line_progress.showLoading();
                initdate(zsjh_type_wk ? 1 : 0, batch_position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(enorllmentPlanReceiver);
    }

    public class EnorllmentPlanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the plan action is handled, matching the filter registered in
            // onActivityCreated.
            if (intent.getAction().equals("com.talsavel.score.line.plan")) {
                // A missing CollegeId extra falls back to 0.
                collegeId = intent.getIntExtra("CollegeId", 0);
                schoolname = intent.getStringExtra("schoolname");
                // A new college starts at its first batch, so the spinner takes its batches.
                batch_position = 0;
                enrollment_score_line_progress.showLoading();
                universityZsjzZyTextJihua.setText(schoolname + "-招生计划");
                enrollmentScoreLineType.setText("文科");
                // If the 文科 button was not already checked, this also fires the group listener,
                // which makes its own request.
                enrollmentScoreLineRbYes.setChecked(true);
                try {
                    myUniversityZsjzZyAdapter.init();
                    mEmptyLayout.showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                enrollment_score_line_progress.showLoading();
                // Always asks for track 1, in line with the 文科 button checked above.
                initdate(1, batch_position);
            }
        }
    }
}
