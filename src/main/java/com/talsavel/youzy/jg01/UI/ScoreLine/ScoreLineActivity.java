/*
 * Hosts four score-line pages in one container and switches among them with a radio tab row,
 * keeping every page attached and only toggling which one is visible. processLogic adds all four
 * fragments with only the first visible. Each radio check then calls showFragment, which shows the
 * chosen index, hides the rest and hides the school picker for index 0. Tapping the school picker
 * opens SchoolListActivity for a result. The picked school's id and name are then broadcast to the
 * three school-based pages, which can receive them because they stay attached.
 */
package com.talsavel.youzy.jg01.UI.ScoreLine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Fragment.ScoreLine.EnrollmentPlan.EnrollmentPlanContextFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine.MajorContextFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.ProvincialControlLine.ProvincialControlLineFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.SchoolScoreLine.SchoolContextFragment;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolListActivity;

/**
 * 分数线：省控线、院校分数线、专业分数线、招生计划
 */
public class ScoreLineActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult so that only SchoolListActivity's reply is handled.
     */
    private static final int REQUEST_SCHOOL = 1;

    private RadioGroup scoreLineRadioTab;
    /**
     * School picker row, hidden while page 0 is shown.
     */
    private LinearLayout scoreLineLayoutSchool;
    private TextView scoreLineTextSchool;
    //四个页面都一直保留，它们的广播接收器才一直注册着
    private Fragment[] fragments;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_score_line);
    }

    @Override
    protected void findViewById() {
        scoreLineRadioTab = (RadioGroup) findViewById(R.id.score_line_radio_tab);
        scoreLineLayoutSchool = (LinearLayout) findViewById(R.id.score_line_layout_school);
        scoreLineTextSchool = (TextView) findViewById(R.id.score_line_text_school);
    }

    @Override
    protected void setListener() {
        scoreLineLayoutSchool.setOnClickListener(this);
        // Radio ids map to indexes into fragments, in the order processLogic builds the array, so
        // a new tab needs both a case here and an array entry at the same position.
        scoreLineRadioTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.score_line_rb_skx:
                        showFragment(0);
                        break;
                    case R.id.score_line_rb_school:
                        showFragment(1);
                        break;
                    case R.id.score_line_rb_major:
                        showFragment(2);
                        break;
                    case R.id.score_line_rb_plan:
                        showFragment(3);
                        break;
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The array order fixes each page's index: 0 provincial control line, 1 school, 2 major, 3
        // enrollment plan.
        fragments = new Fragment[]{new ProvincialControlLineFragment(), new SchoolContextFragment(),
                new MajorContextFragment(), new EnrollmentPlanContextFragment()};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.score_line_content, fragment);
            // Compares by reference, so only the first array entry stays visible at start.
            if (fragment != fragments[0]) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    /**
     * Handles all four fragments in one transaction, so after commit only the chosen one is
     * visible; index 2, for example, shows the major page and hides 0, 1 and 3, while an index
     * outside 0 to 3 hides every page.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        //省控线与院校无关
        scoreLineLayoutSchool.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.score_line_layout_school:
                // The reply comes back to onActivityResult with REQUEST_SCHOOL.
                startActivityForResult(new Intent(mContext, SchoolListActivity.class), REQUEST_SCHOOL);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty reply leaves the label and the pages untouched.
        if (requestCode == REQUEST_SCHOOL && resultCode == RESULT_OK && data != null) {
            // A reply without CollegeId yields 0.
            int collegeId = data.getIntExtra("CollegeId", 0);
            String schoolname = data.getStringExtra("schoolname");
            scoreLineTextSchool.setText(schoolname);
            // Page 0 gets no broadcast because it is not tied to a school; each of the other three
            // pages is sent the same id and name.
            String[] actions = {"com.talsavel.score.line.school", "com.talsavel.score.line.major", "com.talsavel.score.line.plan"};
            for (String action : actions) {
                Intent intent = new Intent(action);
                intent.putExtra("CollegeId", collegeId);
                intent.putExtra("schoolname", schoolname);
                sendBroadcast(intent);
            }
        }
    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return ScoreLineActivity.this;
    }

    /**
     * Takes a View so that a layout's android:onClick attribute can call it; it just closes the
     * screen.
     */
    public void back(View view) {
        finish();
    }
}
