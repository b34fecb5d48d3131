/*
 * Searches colleges by keyword within Constant.provinceId, requesting page "1" with size "50".
 * Each search clears the visible rows and shows loading. On success it stores the response in list
 * and builds one display map per college in data, so a clicked row position indexes list directly.
 * Picking a college either returns it to a caller that used startActivityForResult, or opens
 * SchoolInfoActivity with the same two extras.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.University.UniversityListDto;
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
 * 院校库：按关键字搜索本省可查的院校。被startActivityForResult打开时，点选院校即返回该院校。
 */
public class SchoolListActivity extends BaseActivity {

    private EditText schoolListSearch;
    private TextView schoolListSearchButton;
    private ListView schoolListListview;
    private EmptyLayout mEmptyLayout;

    /**
     * Holds the DTOs from the latest successful search, in the same order as the rows in data.
     */
    private List<UniversityListDto> list = new ArrayList<>();
    /**
     * Backing list of the SimpleAdapter; each map carries the "name" and "info" keys bound to the
     * row's two text views.
     */
    private List<Map<String, String>> data = new ArrayList<>();
    private SimpleAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_school_list);
    }

    @Override
    protected void findViewById() {
        schoolListSearch = (EditText) findViewById(R.id.school_list_search);
        schoolListSearchButton = (TextView) findViewById(R.id.school_list_search_button);
        schoolListListview = (ListView) findViewById(R.id.school_list_listview);

        adapter = new SimpleAdapter(this, data, R.layout.item_school_list,
                new String[]{"name", "info"}, new int[]{R.id.item_school_name, R.id.item_school_info});
        schoolListListview.setAdapter(adapter);

        // Built around the list view; its error button reruns the search with whatever keyword is
        // in the box at that moment.
        mEmptyLayout = new EmptyLayout(this, schoolListListview);
        mEmptyLayout.setEmptydata("没有找到相关院校", "换个关键字试试", "");
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initdate();
            }
        });
    }

    @Override
    protected void setListener() {
        schoolListSearchButton.setOnClickListener(this);
        schoolListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; other actions return false so
                // the editor handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initdate();
                    return true;
                }
                return false;
            }
        });
        schoolListListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UniversityListDto school = list.get(position);
                // getCallingActivity is non-null only when this screen was started for a result,
                // and that decides between returning the college and opening its detail page.
                Intent intent = getCallingActivity() != null ? new Intent() : new Intent(mContext, SchoolInfoActivity.class);
                // Keys match what SchoolInfoActivity reads: "CollegeId" as an int and "schoolname"
                // as a string.
                intent.putExtra("CollegeId", school.getId());
                intent.putExtra("schoolname", school.getName());
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        initdate();
    }

    public void initdate() {
        // Clearing and notifying first empties the visible list while the new request is in
        // flight.
        data.clear();
        adapter.notifyDataSetChanged();
        mEmptyLayout.showLoading();
        // The keyword is trimmed, so "  abc " is sent as "abc", and an empty box sends an empty
        // keyword.
        HttpData.getInstance().HttpDataSchoolList(schoolListSearch.getText().toString().trim(), Constant.provinceId, "1", "50", new Observer<List<UniversityListDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mEmptyLayout.showError();
            }

            @Override
            public void onNext(List<UniversityListDto> universityListDtos) {
                // list is replaced rather than appended to, while data was cleared in initdate;
                // together they stay index-aligned for the click handler.
                list = universityListDtos;
                for (UniversityListDto school : list) {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", school.getName());
                    // The info text joins the province name and classify with two spaces between
                    // them.
                    map.put("info", school.getProvinceName() + "  " + school.getClassify());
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
        switch (v.getId()) {
            case R.id.school_list_search_button:
                initdate();
                break;
        }
    }

    public void back(View view) {
        finish();
    }
}
