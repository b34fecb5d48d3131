/*
 * Tests the school list, the school's page with its introduction, enrolment-plan and score-line
 * tabs, and a major's score-line page, driving Screen against the ApiServer. Most tests open a
 * school from the main screen's 院校库 list. Others start an activity directly with a CollegeId
 * extra. Some set Constant.provinceId after launch so the lists and control lines come from
 * another province. Broken request paths check the error view, and server.reset() lets its button
 * request again.
 */
package com.talsavel.youzy.jg01;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolZyfsxInfoActivity;
import com.talsavel.youzy.jg01.UI.ScoreLine.ScoreLineActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolInfoTest extends AppTest {

    /** From the main screen: 院校库, then the school's row. */
    private static Screen openSchool(String name) {
        // Waits for 招生计划 so the school page's tabs exist before the test clicks one.
        return Screen.launch().click("院校库").waitFor(name).click(name).waitFor("招生计划");
    }

    @Test
    public void schoolListSearchesTheProvincesSchoolsAndOpensOne() {
        // The list holds province 1's schools, so 岭南师范学院 is absent; each row shows a school's
        // province and type on the lines after its name.
        Screen s = Screen.launch().click("院校库").waitFor("湘江大学");
        assertTrue(s.text().contains("楚天理工学院\n湖北  理工类"));
        assertFalse(s.text().contains("岭南师范学院"));
        // The search for 理工 keeps 楚天理工学院 and drops 湘江大学.
        s.type("school_list_search", "理工").click("搜索").waitFor("楚天理工学院");
        assertFalse(s.text().contains("湘江大学"));
        s.click("楚天理工学院").waitFor("分数线");
        assertTrue(s.top() instanceof SchoolInfoActivity);
        assertEquals("楚天理工学院", ((TextView) s.view("school_info_name")).getText().toString());
    }

    @Test
    public void schoolListShowsEmptyAndErrorAndRetries() throws Exception {
        server.breakPath("Colleges/getCollegeList");
        Screen s = Screen.launch().click("院校库").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("湘江大学");
        // A search with no match shows 没有找到相关院校 rather than the error view.
        s.type("school_list_search", "不存在的大学").click("搜索").waitFor("没有找到相关院校");
    }

    @Test
    public void schoolListHandsTheSchoolBackToTheScoreLines() {
        // Opened from the score-line screen, the list hands the picked school back to
        // ScoreLineActivity instead of opening its page.
        Screen s = Screen.launch().click("home_btn_score_line").click("院校分数线").click("score_line_layout_school").waitFor("湘江大学");
        s.click("湘江大学");
        assertTrue(s.top() instanceof ScoreLineActivity);
        assertEquals("湘江大学", ((TextView) s.view("score_line_text_school")).getText().toString());
    }

    @Test
    public void schoolShowsItsNameOverThreeTabs() {
        // Each tab's text replaces the previous tab's, which the assertFalse checks confirm.
        Screen s = openSchool("湘江大学").waitFor("学生数");
        assertEquals("湘江大学", ((TextView) s.view("school_info_name")).getText().toString());
        s.click("招生计划").waitFor("2016年招生计划");
        assertFalse(s.text().contains("学生数"));
        s.click("分数线").waitFor("院校录取分数线");
        assertFalse(s.text().contains("2016年招生计划"));
        s.click("简介").waitFor("学生数");
    }

    @Test
    public void introductionShowsTheFactsAndDialsTheStore() {
        Screen s = openSchool("湘江大学").waitFor("32000");
        // Each fact must end a text line, so "24" matches "24\n" but not "240".
        for (String fact : new String[]{"24", "18", "95%", "55%", "45%", "1926年", "湖南省", "综合类", "公立", "120", "30"}) {
            assertTrue(fact, s.text().contains(fact + "\n"));
        }
        // The bar height is derived from the school's figures; 38 is its value for this school.
        assertEquals(38, s.view("university_jj_view_nan").getLayoutParams().height);
        // The introduction is loaded as HTML with a style that caps image width.
        String page = shadowOf((android.webkit.WebView) s.view("university_jj_text_webview")).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("湘江之畔") && page.contains("img{max-width:100%"));

        // With CALL_PHONE granted, the phone button sends ACTION_CALL to the store's telephone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        s.click("university_jj_image_phone");
        Intent call = s.external.get(s.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + Constant.storeInfo.getTelephone(), call.getDataString());
    }

    @Test
    public void introductionOfASchoolWithoutOneSaysSo() {
        Screen s = Screen.launch();
        // provinceId is set after launch, so the list requested on 院校库 is province 2's.
        Constant.provinceId = "2";
        s.click("院校库").waitFor("岭南师范学院").click("岭南师范学院").settle();
        // This school has no introduction, so only a toast with ERROR_TITLE appears.
        assertEquals(Constant.ERROR_TITLE, s.toast());
    }

    @Test
    public void introductionOrItsFailureArrivingAfterTheSchoolIsLeftIsDropped() {
        // A crash on the main thread fails the test, as it ends the app.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            throw new AssertionError(e);
        });
        try {
            // The first pass returns the introduction late, and the second returns a failure late;
            // both arrive after the activity is destroyed.
            for (boolean broken : new boolean[]{false, true}) {
                if (broken) server.breakPath("Colleges/getCollegeIntro");
                synchronized (server) { // the server answers once the school is left
                    Robolectric.buildActivity(SchoolInfoActivity.class, new Intent().putExtra("CollegeId", 101)).setup().pause().stop().destroy();
                }
                // settle() runs what the main thread still has queued, which delivers the late
                // answer to the destroyed activity.
                new Screen().settle();
            }
        } finally {
            // Clears the handler so later tests keep the default behaviour.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void enrolmentPlanBySubjectAndBatch() {
        Screen s = openSchool("湘江大学").click("招生计划").waitFor("汉语言文学");
        // Each row reads name, places, years and fee on consecutive lines, and 会计学 belongs to a
        // later batch.
        assertTrue(s.text().contains("汉语言文学\n60人\n4年\n5500元\n法学\n40人"));
        assertFalse(s.text().contains("会计学"));
        s.click("理科").waitFor("计算机科学与技术\n80人");
        // Choosing 本科二批 in spinner_zsjh replaces the 文科 rows, and switching to 理科 keeps that
        // subject's rows loading.
        s.click("文科").waitFor("汉语言文学").click("spinner_zsjh").click("本科二批").waitFor("会计学\n30人\n4年\n6000元");
        assertFalse(s.text().contains("汉语言文学"));
        s.click("理科").waitFor("计算机科学与技术\n80人");
    }

    @Test
    public void enrolmentPlanRetryAsksAgain() throws Exception {
        server.breakPath("Colleges/getPorfessionAdmissPlan");
        Screen s = openSchool("湘江大学").click("招生计划").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("汉语言文学\n60人");
    }

    @Test
    public void enrolmentPlanOfASubjectWithoutOneIsEmpty() {
        // 楚天理工学院 has no plan for the first subject but does for 理科.
        Screen s = openSchool("楚天理工学院").click("招生计划").waitFor("没有找到对该省份的招生计划");
        s.click("理科").waitFor("机械工程\n70人");
        assertFalse(s.text().contains("没有找到对该省份的招生计划"));
    }

    @Test
    public void scoreLinesShowTheChartAndTheMajorsLinesThenAMajorsDetail() {
        // settle() lets the chart fill; dataset 0 holds four yearly maxima, starting at 618.
        Screen s = openSchool("湘江大学").click("分数线").waitFor("专业录取分数线(2015)").settle();
        assertTrue(s.text().contains("汉语言文学\n2015\n620\n592\n603"));
        ILineDataSet max = ((LineChart) s.view("university_fsx_chart")).getData().getDataSets().get(0);
        assertEquals(4, max.getEntryCount());
        assertEquals(618f, max.getEntryForIndex(0).getVal(), 0);
        s.click("spinner").click("本科二批");
        // After switching to 本科二批, dataset 2 holds the batch's control line, starting at 540.
        ILineDataSet control = ((LineChart) s.view("university_fsx_chart")).getData().getDataSets().get(2);
        assertEquals(540f, control.getEntryForIndex(0).getVal(), 0);
        // rb_no switches the chart to the other subject, whose first maximum is 640.
        s.click("rb_no");
        assertEquals(640f, ((LineChart) s.view("university_fsx_chart")).getData().getDataSets().get(0).getEntryForIndex(0).getVal(), 0);

        s.click("rb_fsx_no").waitFor("计算机科学与技术\n2015\n650");
        s.click("计算机科学与技术").waitFor("计算机科学与技术（理科）");
        assertTrue(s.top() instanceof SchoolZyfsxInfoActivity);
        // Detail rows read year, batch, and two scores.
        assertTrue(s.text().contains("2015年\n本科一批\n650\n603\n2014年\n本科一批\n638\n598"));
    }

    @Test
    public void scoreLinesOfASubjectWithoutThemShowThePlaceholderAndNoYear() {
        // With no lines, the chart's placeholder shows; on 理科 it is gone, and the major title
        // drops its year.
        Screen s = openSchool("楚天理工学院").click("分数线").settle();
        assertTrue(s.view("university_fsx_chart_bj").isShown());
        s.click("理科");
        assertEquals(View.GONE, s.top().findViewById(R.id.university_fsx_chart_bj).getVisibility());
        s.click("rb_fsx_no").waitFor("专业录取分数线(2015)").click("rb_fsx_yes");
        assertEquals("专业录取分数线", ((TextView) s.view("university_fsx_text_zyfsx")).getText().toString());
    }

    /** Province 2 has no control line of the school's batch, province 3 none at all. */
    @Test
    public void scoreLinesWithoutTheirControlLinesStillShowTheChart() {
        Screen s = Screen.launch();
        Constant.provinceId = "2";
        s.click("院校库").waitFor("岭南师范学院");
        // Each pass sets the province before opening the school, then goes back to the list for
        // the next one.
        for (String province : new String[]{"2", "3"}) {
            Constant.provinceId = province;
            s.click("岭南师范学院").click("分数线").settle();
            assertEquals(View.GONE, s.top().findViewById(R.id.university_fsx_chart_bj).getVisibility());
            ILineDataSet max = ((LineChart) s.view("university_fsx_chart")).getData().getDataSets().get(0);
            // The first maximum differs by province: 500 for "2" and 530 for "3".
            assertEquals(province.equals("2") ? 500f : 530f, max.getEntryForIndex(0).getVal(), 0);
            s.back();
        }
    }

    @Test
    public void majorsLinesShowEmptyAndErrorAndRetry() throws Exception {
        server.breakPath("Colleges/getProfessionFractionDetail");
        Screen s = openSchool("湘江大学").click("分数线").waitFor("法学").click("法学").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("2015年\n本科一批\n626\n596");
        // College 102 has no lines for 法学, so the page shows its empty text.
        Screen empty = Screen.start(SchoolZyfsxInfoActivity.class, new Intent().putExtra("CollegeId", 102).putExtra("ProfessionName", "法学"));
        empty.waitFor("没有找到该专业的分数线");
    }
}
