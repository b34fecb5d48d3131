/*
 * Shows a college's enrollment plan for the current province and one subject, with 1 sent for the
 * "文科" tab and 0 for "理科". The subject flag and the selected batch index are shared state, and the
 * spinner, the radio tab and the retry button all use them to re-request. Each response rebuilds
 * the parallel batch id and name lists, sorted by batch code, and filters the plan rows to the
 * selected batch for the list adapter. An EmptyLayout over the list switches between loading,
 * error-with-retry and empty states.
 */
package com.talsavel.youzy.jg01.Fragment.SchoolInfo;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class UniversityZsjhFragment extends Fragment {

    TextView universityZsjzZyTextJihua;
    LinearLayout layoutSpinnerZsjh;
    NiceSpinner spinnerZsjh;
    RadioButton rbYes;
    RadioButton rbNo;
    RadioGroup radioTab;
    TextView universityZsjzZyType;
    Mylistview universityZsjzZyListview;

    /**
     * Index into batchId and batchName. It is set by the spinner and reset to 0 when the subject
     * changes.
     */
    private int batch_position = 0;

    private int CollegeId;

    private MyDialogloging dialogloging;

    /**
     * Turned into the request's subject flag: true sends 1 and false sends 0.
     */
    private Boolean zsjh_type_wk = true;// true 为文科  false为理科

    /**
     * The name at each index is shown in the spinner, and batchId holds the code at the same
     * index.
     */
    private List<String> batchName = new ArrayList<>();   //批次名称
    private List<Integer> batchId = new ArrayList<>();    //批次Id

    /**
     * Batch name and code pairs from the last response, with larger codes first.
     */
    List<Map.Entry<String, String>> batchList = new ArrayList<>();

    /**
     * Stays null until the first response that has matching rows, so the init calls below can
     * throw; their try blocks absorb that.
     */
    private MyUniversityZsjzZyAdapter myUniversityZsjzZyAdapter;

    private EmptyLayout mEmptyLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CollegeId = getArguments().getInt("CollegeId");

        dialogloging = new MyDialogloging(getActivity(), R.style.MyDialog1);
        dialogloging.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_university_zsjh, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findview(view);
        setListener();
        // The first load asks for subject 1 and batch 0, which matches the initial true value of
        // zsjh_type_wk.
        initdate(1, batch_position);
    }

    private void findview(View view) {
        universityZsjzZyTextJihua = (TextView) view.findViewById(R.id.university_zsjz_zy_text_jihua);
        layoutSpinnerZsjh = (LinearLayout) view.findViewById(R.id.layout_spinner_zsjh);
        spinnerZsjh = (NiceSpinner) view.findViewById(R.id.spinner_zsjh);
        radioTab = (RadioGroup) view.findViewById(R.id.radio_tab);
        rbYes = (RadioButton) view.findViewById(R.id.rb_yes);
        rbNo = (RadioButton) view.findViewById(R.id.rb_no);
        universityZsjzZyType = (TextView) view.findViewById(R.id.university_zsjz_zy_type);
        universityZsjzZyListview = (Mylistview) view.findViewById(R.id.university_zsjz_zy_listview);

        // The EmptyLayout wraps the list view, and its states replace the list while loading, on
        // error or when there is nothing to show.
        mEmptyLayout = new EmptyLayout(getActivity(), universityZsjzZyListview);
        mEmptyLayout.setEmptydata("没有找到对该省份的招生计划", "请切换科目试试", "");
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                // The retry repeats the last request with the current subject and batch index.
                initdate(zsjh_type_wk ? 1 : 0, batch_position);
            }
        });
        mEmptyLayout.showLoading();
    }

    private void setListener() {
        spinnerZsjh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position works as a batchId index because the names were attached in
                // the same order as the ids.
                batch_position = position;
                try {
                    // Clears the rows shown so far before the reload.
                    myUniversityZsjzZyAdapter.init();
                    mEmptyLayout.showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                initdate(zsjh_type_wk ? 1 : 0, batch_position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });

        radioTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Changing the subject starts again at the first batch, so the new response's
                // batch names are attached to the spinner.
                batch_position = 0;
                switch (checkedId) {
                    case R.id.rb_yes:
                        zsjh_type_wk = true;

                        universityZsjzZyType.setText("文科");

                        try {
                            myUniversityZsjzZyAdapter.init();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Position is 0 here, so the response re-attaches the spinner's names for
                        // the new subject.
                        initdate(1, batch_position);
                        break;
                    case R.id.rb_no:
                        zsjh_type_wk = false;

                        universityZsjzZyType.setText("理科");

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
     * iswk is 1 or 0 for the subject. position is an index into batchId as rebuilt from this response.
     */
    public void initdate(final int iswk, final int position) {
        // Sends the current province, the college and the subject, all as strings.
        HttpData.getInstance().HttpDateToZsjhInfo(Constant.provinceId, "" + CollegeId, "" + iswk, new Observer<List<SchoolZSJZ>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network or parse failure shows the error state, whose button retries.
                mEmptyLayout.showError();
            }

            @Override
            public void onNext(List<SchoolZSJZ> schoolZSJZs) {
                try {
                    // Only the first element is used, and a usable count of 0 means there is no
                    // plan to show.
                    if (schoolZSJZs.get(0).getCanUseNum() == 0) {
                        mEmptyLayout.showFriendEmpty();
                    } else if (schoolZSJZs.get(0).getProfessionPlanList().size() == 0) {
                        mEmptyLayout.showFriendEmpty();
                    } else {
                        // removeAll with the list itself empties it, so the ids and names are
                        // rebuilt from this response only.
                        batchId.removeAll(batchId);
                        batchName.removeAll(batchName);
                        //将招生计划中的批次名称 和 code 放入map 集合 方便排序
                        Map<String, String> batch = new LinkedHashMap<>();
                        // Keyed by name: if a name repeats, it keeps its first position and takes
                        // the last code.
                        for (int i = 0; i < schoolZSJZs.get(0).getBatchInfoList().size(); i++) {
                            batch.put(schoolZSJZs.get(0).getBatchInfoList().get(i).getBatchName(), "" + schoolZSJZs.get(0).getBatchInfoList().get(i).getBatch());

                        }

                        // 将map 集合中的键值对放入list集合中 并进行排序
                        batchList = MapSort(batch);
                        // With one batch or none there is nothing to choose, so the spinner row is
                        // hidden.
                        if (batchList.size() <= 1) {
                            layoutSpinnerZsjh.setVisibility(View.GONE);
                        } else {
                            layoutSpinnerZsjh.setVisibility(View.VISIBLE);
                        }
                        // MapSort puts larger codes first, and walking backwards makes both lists
                        // ascending. For example, codes 3, 1, 2 sort to 3, 2, 1 and are stored as
                        // 1, 2, 3.
                        for (int i = batchList.size() - 1; i >= 0; i--) {
                            // A batch code that is not numeric throws (in MapSort or here) and
                            // leads to the empty state.
                            batchId.add(Integer.parseInt(batchList.get(i).getValue()));
                            batchName.add(batchList.get(i).getKey());
                        }

                        // The spinner data is replaced only for requests at position 0, so a later
                        // batch selection keeps the list the user is choosing from.
                        if (position == 0) {
                            spinnerZsjh.attachDataSource(batchName);
                        }

                        List<SchoolZsjhDto> batch_zsjh_list = new ArrayList<>();

                        for (SchoolZsjhDto schoolZsjh : schoolZSJZs.get(0).getProfessionPlanList()) {
                            // If position is beyond the rebuilt batch list, get throws and the catch
                            // shows the empty state.
                            if (schoolZsjh.getBatch() == batchId.get(position))
                                batch_zsjh_list.add(schoolZsjh);
                        }
                        // The selected batch has no plan rows for this subject.
                        if (batch_zsjh_list.size() == 0) {
                            mEmptyLayout.showFriendEmpty();
                        } else {
                            // Each matching response gets a fresh adapter over the filtered rows.
                            myUniversityZsjzZyAdapter = new MyUniversityZsjzZyAdapter(getActivity(), batch_zsjh_list);
                            universityZsjzZyListview.setAdapter(myUniversityZsjzZyAdapter);

                        }
                    }
                    // Also runs after the empty branches: the year comes from the first plan row,
                    // and an empty row list throws into the catch below.
                    universityZsjzZyTextJihua.setText(schoolZSJZs.get(0).getProfessionPlanList().get(0).getYear() + "年招生计划");
                } catch (Exception e) {
                    mEmptyLayout.showFriendEmpty();
                }
            }
        });
    }

    //按批次值排序
    private List<Map.Entry<String, String>> MapSort(Map<String, String> map) {
        // Sorts a copy of the entries, so the map keeps its insertion order.
        List<Map.Entry<String, String>> list_Data = new ArrayList<>(map.entrySet());
        Collections.sort(list_Data, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // The codes are compared as numbers, larger first. If either value is null, o1
                // goes first.
                if (o2.getValue() != null && o1.getValue() != null) {
                    // Values are parsed on every comparison, so a non-numeric code throws
                    // NumberFormatException.
                    return Integer.valueOf(o2.getValue()).compareTo(Integer.valueOf(o1.getValue()));
                }
                // Returning -1 whatever the argument order means entries with null codes have no
                // consistent place.
                return -1;
            }
        });
        // The list is ordered by batch code, from largest to smallest.
        return list_Data;
    }

}
