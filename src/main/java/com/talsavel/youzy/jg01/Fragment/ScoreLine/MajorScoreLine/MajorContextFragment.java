/*
 * Shows one college's major admission score lines for the current province, with a two-button tab
 * that chooses the query flag sent to the server. A broadcast carrying a college id and name
 * resets the tab and calls initdateZyfsx. That call fetches a list whose first element supplies
 * the rows, the year heading and the name passed to the detail screen on a tap. Two indicators
 * share the state: the EmptyLayout around the list shows loading or empty, and the
 * ProgressActivity shows content or an error page with retry. The receiver lives from
 * onActivityCreated until onDestroyView.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.MyUniversityFSXAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.School.SchoolZyFsx;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolZyfsxInfoActivity;
import com.talsavel.youzy.jg01.Widget.EmptyLayout.EmptyLayout;
import com.talsavel.youzy.jg01.Widget.Mylistview;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.List;

import rx.Observer;

/**
 * 专业分数线
 */
public class MajorContextFragment extends Fragment {

    private Mylistview majorScoreLineListview;
    private RadioGroup majorScoreLineRadioFsxTab;
    private RadioButton majorScoreLineRbFsxYes;
    private RadioButton majorScoreLineRbFsxNo;
    /**
     * Stays 0 until a broadcast supplies a college; it is sent as text in every request and passed
     * to the detail screen.
     */
    private int CollegeId;
    /**
     * Created only when a non-empty result arrives, so it is null before the first such load;
     * every caller of init() wraps it in try/catch.
     */
    private MyUniversityFSXAdapter myUniversityFSXAdapter;
    /**
     * Null until a tab is changed or a broadcast checks the yes button; false for the yes tab
     * (flag 1), true for the no tab (flag 0), and forwarded to the detail screen.
     */
    private Boolean islk_zy;
    /**
     * Last list from the server; only element 0 is read, and its profession list backs both the
     * adapter and item clicks.
     */
    private List<SchoolZyFsx> zyfsxList;
    //院校名字
    private String schoolname;
    private ProgressActivity major_score_line_progress;
    private TextView majorScoreLineTextZyfsx;
    private MajorScoreLineReceiver majorScoreLineReceiver;//广播接收器
    private EmptyLayout mEmptyLayout;



    public MajorContextFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_major_context, container, false);
    }

    /**
     * The receiver is registered here because this callback runs after onViewCreated, so the views
     * it updates are already bound. It must stay paired with the unregister in onDestroyView on
     * this same instance, as a recreated view runs this again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        majorScoreLineReceiver = new MajorScoreLineReceiver();
        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction("com.talsavel.score.line.major");
        getActivity().registerReceiver(majorScoreLineReceiver, intentFilter1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        major_score_line_progress = (ProgressActivity) view.findViewById(R.id.major_score_line_progress);
        majorScoreLineTextZyfsx = (TextView) view.findViewById(R.id.major_score_line_text_zyfsx);
        majorScoreLineRadioFsxTab = (RadioGroup) view.findViewById(R.id.major_score_line_radio_fsx_tab);
        majorScoreLineRbFsxYes = (RadioButton) view.findViewById(R.id.major_score_line_rb_fsx_yes);
        majorScoreLineRbFsxNo = (RadioButton) view.findViewById(R.id.major_score_line_rb_fsx_no);
        majorScoreLineListview = (Mylistview) view.findViewById(R.id.major_score_line_listview);
        init();
    }

    private void init() {
        // The EmptyLayout wraps the list and starts in loading state; its error button always
        // retries with flag 1.
        mEmptyLayout = new EmptyLayout(getContext(), majorScoreLineListview);
        mEmptyLayout.setEmptydata("\u6ca1\u6709\u627e\u5230\u5bf9\u8be5\u7701\u4efd\u7684\u4e13\u4e1a\u5206\u6570", "\u8bf7\u67e5\u770b\u5176\u4ed6\u9662\u6821", "");
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmptyLayout.showLoading();
                initdateZyfsx(1);
            }
        });
        mEmptyLayout.showLoading();

        majorScoreLineRadioFsxTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch clears the current adapter's rows, shows loading, then requests with
                // the flag for that tab. With no adapter yet, init() throws, so the catch also
                // skips showLoading, but the request still goes out.
                switch (checkedId) {
                    case R.id.major_score_line_rb_fsx_yes:
                        islk_zy = false;
                        try {
                            myUniversityFSXAdapter.init();
                            mEmptyLayout.showLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initdateZyfsx(1);
                        break;
                    case R.id.major_score_line_rb_fsx_no:
                        islk_zy = true;
                        try {
                            myUniversityFSXAdapter.init();
                            mEmptyLayout.showLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        initdateZyfsx(0);
                        break;
                }
            }
        });
        //列表点击监听
        majorScoreLineListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent schoolzyfsx = new Intent(getContext(), SchoolZyfsxInfoActivity.class);
                schoolzyfsx.putExtra("schoolname", schoolname);
                schoolzyfsx.putExtra("CollegeId", CollegeId);
                // position indexes the same profession list the adapter was built from, so the
                // tapped row and the name sent match.
                schoolzyfsx.putExtra("ProfessionName", zyfsxList.get(0).getProfessionFranctions().get(position).getProfessionName());
                schoolzyfsx.putExtra("islk_zy", islk_zy);
                startActivity(schoolzyfsx);
            }
        });
    }

    /**
     * 院校分数网络请求
     * @param isweke
     */
    public void initdateZyfsx(final int isweke) {
        // Province comes from Constant.provinceId, and college and flag are sent as decimal
        // strings: CollegeId 12 with flag 1 becomes "12" and "1".
        HttpData.getInstance().HttpDataToZyfsxInfo(Constant.provinceId, "" + CollegeId, "" + isweke,
                new Observer<List<SchoolZyFsx>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // isAdded guards the error page, because the response can arrive after the
                        // fragment is detached, when getResources would fail.
                        if (isAdded()) toError();
                    }

                    @Override
                    public void onNext(List<SchoolZyFsx> schoolZyFsxes) {
                        // An empty server list makes get(0) throw. An empty profession list shows
                        // the empty state, then the heading's get(0) throws. Both paths end in the
                        // catch, which shows the empty state, and showContent runs afterwards in
                        // every case.
                        try {
                            zyfsxList = schoolZyFsxes;
                            if (zyfsxList.get(0).getProfessionFranctions().size() == 0) {
                                mEmptyLayout.showFriendEmpty();
                            } else {
                                // A new adapter is built for each load, replacing any earlier one.
                                myUniversityFSXAdapter = new MyUniversityFSXAdapter(getContext(), zyfsxList.get(0).getProfessionFranctions());
                                majorScoreLineListview.setAdapter(myUniversityFSXAdapter);
                            }
                            // The heading takes the year of the first profession row.
                            majorScoreLineTextZyfsx.setText("\u4e13\u4e1a\u5f55\u53d6\u5206\u6570\u7ebf(" + zyfsxList.get(0).getProfessionFranctions().get(0).getYear() + ")");

                        } catch (Exception e) {
                            mEmptyLayout.showFriendEmpty();
                        }
                        major_score_line_progress.showContent();
                    }


                });
    }

    /**
     * 广播接收器
     */
    public class MajorScoreLineReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.talsavel.score.line.major")) {
                // A missing extra leaves CollegeId at 0.
                CollegeId = intent.getIntExtra("CollegeId", 0);
                schoolname = intent.getStringExtra("schoolname");

                majorScoreLineTextZyfsx.setText("\u4e13\u4e1a\u5f55\u53d6\u5206\u6570\u7ebf");
                // If the yes button was not already checked, setChecked fires the group listener,
                // which also requests with flag 1 ahead of the request below.
                majorScoreLineRbFsxYes.setChecked(true);
                try {
                    myUniversityFSXAdapter.init();
                    mEmptyLayout.showLoading();
                    major_score_line_progress.showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                initdateZyfsx(1);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onActivityCreated on this same receiver instance.
        getActivity().unregisterReceiver(majorScoreLineReceiver);
    }
    public void toError() {
        // Reached only from onError while the fragment is added; it replaces the content with an
        // error page and a retry button.
        major_score_line_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        major_score_line_progress.showLoading();
                        // Retry requests the checked tab: 0 for the no tab, 1 for the yes tab.
                        initdateZyfsx(Boolean.TRUE.equals(islk_zy) ? 0 : 1);
                    }
                });

    }
}
