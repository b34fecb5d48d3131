/*
 * Shows one college's details under three tabs, taking the college id and name from the launching
 * intent. processLogic creates the three fragments, gives each the same arguments bundle, and
 * shows the first. The radio group's listener then maps each tab button to an index into the
 * fragments array. showFragment keeps every fragment once it has been added: it hides the others
 * and shows or adds the chosen one, so switching back to a tab does not recreate its fragment.
 */
package com.talsavel.youzy.jg01.UI.SchoolInfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityFSXFragment;
import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityJJFragment;
import com.talsavel.youzy.jg01.Fragment.SchoolInfo.UniversityZsjhFragment;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

/**
 * 院校详情：简介、招生计划、分数线三个标签页，页面在第一次选中时创建
 */
public class SchoolInfoActivity extends BaseActivity {

    private TextView schoolInfoName;
    private RadioGroup schoolInfoTab;

    /**
     * Set to 0 when the intent has no "CollegeId" extra; schoolname is null in the same case.
     */
    private int CollegeId;
    private String schoolname;

    private Fragment[] fragments;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_school_info);
        CollegeId = getIntent().getIntExtra("CollegeId", 0);
        schoolname = getIntent().getStringExtra("schoolname");
    }

    @Override
    protected void findViewById() {
        schoolInfoName = (TextView) findViewById(R.id.school_info_name);
        schoolInfoTab = (RadioGroup) findViewById(R.id.school_info_tab);
    }

    @Override
    protected void setListener() {
        schoolInfoTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Indices must match the order of the fragments array built in processLogic: 0 is
                // UniversityJJFragment, 1 is UniversityZsjhFragment and 2 is
                // UniversityFSXFragment.
                switch (checkedId) {
                    case R.id.school_info_rb_jj:
                        showFragment(0);
                        break;
                    case R.id.school_info_rb_zsjh:
                        showFragment(1);
                        break;
                    case R.id.school_info_rb_fsx:
                        showFragment(2);
                        break;
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        schoolInfoName.setText(schoolname);

        // One bundle object is set as the arguments of all three fragments, so they all read the
        // same "CollegeId" and "schoolname" keys.
        Bundle bundle = new Bundle();
        bundle.putInt("CollegeId", CollegeId);
        bundle.putString("schoolname", schoolname);
        fragments = new Fragment[]{new UniversityJJFragment(), new UniversityZsjhFragment(), new UniversityFSXFragment()};
        for (Fragment fragment : fragments) {
            fragment.setArguments(bundle);
        }
        showFragment(0);
    }

    /**
     * For example, when index 1 is picked for the first time after fragment 0 was added, fragment
     * 0 is hidden and fragment 1 is added into school_info_content. Fragment 2 is skipped because
     * it was never added. All changes go out in one transaction.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index) {
                if (fragments[i].isAdded()) transaction.hide(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.show(fragments[i]);
            } else {
                transaction.add(R.id.school_info_content, fragments[i]);
            }
        }
        transaction.commit();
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
