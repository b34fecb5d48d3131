/*
 * Shows the score lines of one major at one college. The school name, college id, major name and
 * the islk_zy flag are read from the intent. processLogic fills the header, then initdate asks the
 * server for that college, major and track within Constant.provinceId and turns each returned
 * record into one list row. A failure switches the empty layout to its error view, whose button
 * repeats the same request.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.Widget.EmptyLayout.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 专业分数线详情：某院校某专业历年各批次的最高分、最低分
 */
public class SchoolZyfsxInfoActivity extends BaseActivity {

    private TextView zyfsxInfoSchool;
    private TextView zyfsxInfoMajor;
    private ListView zyfsxInfoListview;
    private EmptyLayout mEmptyLayout;

    private String schoolname;
    private int CollegeId;
    private String ProfessionName;
    // true 为理科  false或未传为文科
    private Boolean islk_zy;

    private List<Map<String, String>> data = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_school_zyfsx_info);
        schoolname = getIntent().getStringExtra("schoolname");
        CollegeId = getIntent().getIntExtra("CollegeId", 0);
        ProfessionName = getIntent().getStringExtra("ProfessionName");
        // Read through getSerializableExtra and a cast, so the field stays null when the extra is
        // missing. Every later use goes through Boolean.TRUE.equals, which treats null as false.
        islk_zy = (Boolean) getIntent().getSerializableExtra("islk_zy");
    }

    @Override
    protected void findViewById() {
        zyfsxInfoSchool = (TextView) findViewById(R.id.zyfsx_info_school);
        zyfsxInfoMajor = (TextView) findViewById(R.id.zyfsx_info_major);
        zyfsxInfoListview = (ListView) findViewById(R.id.zyfsx_info_listview);

        // The order of keys and view ids pairs each map entry with its TextView in the row: year,
        // batch, highest score and lowest score.
        adapter = new SimpleAdapter(this, data, R.layout.item_school_zyfsx_info,
                new String[]{"year", "batch", "max", "min"},
                new int[]{R.id.item_zyfsx_year, R.id.item_zyfsx_batch, R.id.item_zyfsx_max, R.id.item_zyfsx_min});
        zyfsxInfoListview.setAdapter(adapter);

        mEmptyLayout = new EmptyLayout(this, zyfsxInfoListview);
        mEmptyLayout.setEmptydata("没有找到该专业的分数线", "请查看其他专业", "");
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initdate();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        zyfsxInfoSchool.setText(schoolname);
        // With ProfessionName "X" and islk_zy true the header reads "X（理科）"; false or null gives
        // "X（文科）".
        zyfsxInfoMajor.setText(ProfessionName + (Boolean.TRUE.equals(islk_zy) ? "（理科）" : "（文科）"));
        initdate();
    }

    public void initdate() {
        mEmptyLayout.showLoading();
        // The track is sent as a code, "0" when islk_zy is true and "1" otherwise, and the college
        // id is sent as its decimal string.
        HttpData.getInstance().HttpDataZyfsxInformation("" + CollegeId, Constant.provinceId, ProfessionName, Boolean.TRUE.equals(islk_zy) ? "0" : "1", new Observer<List<SchoolYxfsxDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mEmptyLayout.showError();
            }

            @Override
            public void onNext(List<SchoolYxfsxDto> schoolYxfsxDtos) {
                // Each record becomes one map whose keys match the adapter's columns: the year
                // followed by 年, the batch name, and both scores as plain number strings. Rows are
                // appended to data, which initdate never clears.
                for (SchoolYxfsxDto dto : schoolYxfsxDtos) {
                    Map<String, String> map = new HashMap<>();
                    map.put("year", dto.getYear() + "年");
                    map.put("batch", dto.getBatchName());
                    map.put("max", "" + dto.getMaxScore());
                    map.put("min", "" + dto.getMinScore());
                    data.add(map);
                }
                adapter.notifyDataSetChanged();
                // 空视图只在列表无数据时显示
                mEmptyLayout.showFriendEmpty();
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
}
