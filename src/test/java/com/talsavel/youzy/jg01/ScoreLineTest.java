/*
 * Tests the score-line screen through Screen against the ApiServer. This covers the provincial
 * control-line tables and the province chooser, and the school, major and enrolment-plan tabs,
 * which all follow the school picked through score_line_layout_school. Picking a school broadcasts
 * it to the three tabs. Each tab then requests its data and shows a chart, a table, an empty text
 * or the error view. Broken request paths check error and retry. The last failure test calls the
 * fragments' load methods after the screen is gone.
 */
package com.talsavel.youzy.jg01;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.EnrollmentPlan.EnrollmentPlanContextFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.MajorScoreLine.MajorContextFragment;
import com.talsavel.youzy.jg01.Fragment.ScoreLine.ProvincialControlLine.ProvincialControlLineFragment;
import com.talsavel.youzy.jg01.UI.ScoreLine.ScoreLineActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScoreLineTest extends AppTest {

    /** From the main screen: 分数线, its control lines loaded. */
    private static Screen open() {
        // Waits for 本科一批 so the control lines have loaded.
        return Screen.launch().click("分数线").waitFor("本科一批");
    }

    /** The score-line screen on a tab, with a school picked from the school list. */
    private static Screen pick(String tab, String school) {
        // Opens the tab first, then picks the school from the list reached through
        // score_line_layout_school.
        return open().click(tab).click("score_line_layout_school").waitFor(school).click(school);
    }

    private static String text(Screen s, String id) {
        return ((TextView) s.view(id)).getText().toString();
    }

    @Test
    public void pickingASchoolShowsItAndTellsTheThreeTabs() {
        Screen s = pick("院校分数线", "湘江大学").waitFor("2015");
        assertTrue(s.top() instanceof ScoreLineActivity);
        assertEquals("湘江大学", text(s, "score_line_text_school"));
        assertEquals("湘江大学", text(s, "school_score_line_name"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        int schools = 0;
        for (Intent i : sent) {
            // Only the score-line broadcasts are counted; there must be three, each carrying
            // CollegeId 101 and the school name.
            if (i.getAction().startsWith("com.talsavel.score.line.")) {
                assertEquals(101, i.getIntExtra("CollegeId", 0));
                assertEquals("湘江大学", i.getStringExtra("schoolname"));
                schools++;
            }
        }
        assertEquals(3, schools);
    }

    @Test
    public void controlLinesShowBothTablesByBatchOverFiveYears() {
        String t = open().text();
        // Tables list batches by row and years 2016 to 2012 by column; "-" marks a year without a
        // line.
        assertTrue(t.contains("理科\n批次\n2016\n2015\n2014\n2013\n2012\n本科一批\n517\n530\n525\n511\n527\n本科二批\n448"));
        assertTrue(t.contains("文科\n批次\n2016\n2015\n2014\n2013\n2012\n本科一批\n572\n568\n580\n575\n581"));
        assertTrue(t.contains("专科提前批\n450\n440\n-\n-\n-"));
    }

    @Test
    public void provinceChooserChangesTheControlLines() {
        // Choosing 湖北 stays on ScoreLineActivity, relabels skx_sf, and loads that province's
        // lines, which have no 本科三批.
        Screen s = open().click("切换省份").waitFor("湖北").click("湖北").waitFor("537");
        assertTrue(s.top() instanceof ScoreLineActivity);
        assertEquals("湖北", text(s, "skx_sf"));
        assertTrue(s.text().contains("本科一批\n537\n533\n540\n551\n-"));
        assertFalse(s.text().contains("本科三批"));
    }

    @Test
    public void provinceChooserLoadsTheProvincesAndRetries() throws Exception {
        server.breakPath("common/areas/getProvinces");
        Screen s = open().click("切换省份").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("湖北").click("湖北").waitFor("537");
        assertTrue(s.top() instanceof ScoreLineActivity);
    }

    @Test
    public void controlLinesRetryAfterAFailedLoadShowsThem() throws Exception {
        server.breakPath("scoreLines/getPrvControlLineByProvinceId");
        Screen s = Screen.launch().click("分数线").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("本科一批");
        assertFalse(s.text().contains(Constant.ERROR_TITLE));
    }

    @Test
    public void schoolLinesShowTheChartAndTableBySubject() {
        // settle() lets the chart fill: three datasets, with the placeholder hidden.
        Screen s = pick("院校分数线", "湘江大学").waitFor("603").settle();
        assertTrue(s.text().contains("2015\n本科一批\n626\n588\n603"));
        assertTrue(s.text().contains("2015\n本科二批\n566\n536\n548"));
        assertFalse(s.top().findViewById(R.id.school_score_line_fsx_chart_bj).isShown());
        assertEquals(3, ((LineChart) s.view("school_score_line_fsx_chart")).getData().getDataSets().size());
        // 理科 replaces the table with that subject's single 本科一批 row.
        s.click("理科").waitFor("650");
        assertTrue(s.text().contains("2015\n本科一批\n650\n571\n602"));
        assertFalse(s.text().contains("本科二批"));
    }

    @Test
    public void schoolLinesOfASchoolWithoutThemShowThePlaceholder() {
        // settle() runs after the name shows, so the placeholder check sees the finished empty
        // state.
        Screen s = pick("院校分数线", "楚天理工学院").waitFor("楚天理工学院");
        s.settle();
        assertTrue(s.view("school_score_line_fsx_chart_bj").isShown());
        assertFalse(s.text().contains("本科"));
    }

    @Test
    public void schoolLinesErrorAndRetry() throws Exception {
        server.breakPath("Colleges/getCollegeFraction");
        Screen s = pick("院校分数线", "湘江大学").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("603");
    }

    @Test
    public void schoolLinesWhenTheControlLinesFailShowTheErrorAndRetry() throws Exception {
        Screen s = open();
        // Breaking the path after the first load shows that picking a school requests the control
        // lines again.
        server.breakPath("scoreLines/getPrvControlLineByProvinceId");
        s.click("院校分数线").click("score_line_layout_school").waitFor("湘江大学").click("湘江大学").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("603");
    }

    @Test
    public void aSchoolWithFewerBatchesPickedAfterALaterBatchShowsItsOwn() {
        // Selects 本科二批 on two tabs, then picks a school whose lines lack it.
        Screen s = pick("院校分数线", "湘江大学").waitFor("603").click("spinner").click("本科二批");
        s.click("招生计划").click("spinner_zsjh").click("本科二批").waitFor("会计学");
        s.click("score_line_layout_school").waitFor("楚天理工学院").click("楚天理工学院").click("理科").waitFor("机械工程");
        // The school tab must show 571, 湘江大学's 理科 本科一批 figure, after the earlier selection.
        s.click("院校分数线").click("理科").waitFor("571");
    }

    @Test
    public void retryOnTheScienceTabLoadsScience() throws Exception {
        Screen s = pick("专业分数线", "湘江大学").waitFor("法学");
        for (String tab : new String[]{"专业分数线", "招生计划"}) {
            // reset() clears both paths each pass, so both are broken again for the next tab.
            server.breakPath("Colleges/getProfessionFraction");
            server.breakPath("Colleges/getPorfessionAdmissPlan");
            s.click(tab).click("理科").waitFor(Constant.ERROR_BUTTON);
            server.reset();
            s.click(Constant.ERROR_BUTTON).waitFor("计算机科学与技术");
            // After the retry, the 理科 data shows and the 文科 rows are gone.
            assertFalse(s.text().contains("汉语言文学"));
        }
    }

    @Test
    public void requestsFailingAfterTheScreenIsLeftDoNotCrash() throws Exception {
        Screen s = open();
        // The list is copied before leaving, so the fragments remain reachable; they are cast at
        // indices 0, 2 and 3.
        List<Fragment> f = new ArrayList<>(((FragmentActivity) s.top()).getSupportFragmentManager().getFragments());
        s.back();
        server.breakPath("scoreLines/getPrvControlLineByProvinceId");
        server.breakPath("Colleges/getProfessionFraction");
        server.breakPath("Colleges/getPorfessionAdmissPlan");
        // An exception the main thread doesn't catch ends the app.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { throw new AssertionError(e); });
        try {
            ((ProvincialControlLineFragment) f.get(0)).skx("1");
            ((MajorContextFragment) f.get(2)).initdateZyfsx(1);
            ((EnrollmentPlanContextFragment) f.get(3)).initdate(1, 0);
            // settle() delivers the failed answers to fragments whose screen is gone, and the
            // handler turns any crash into a failure.
            s.settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void majorLinesOfThePickedSchoolBySubject() {
        Screen s = pick("专业分数线", "湘江大学").waitFor("专业录取分数线(2015)");
        // Rows read major, year, then three scores; 法学 is 文科 only, so it leaves on 理科.
        assertTrue(s.text().contains("汉语言文学\n2015\n620\n592\n603"));
        assertTrue(s.text().contains("法学"));
        s.click("理科").waitFor("计算机科学与技术");
        assertFalse(s.text().contains("法学"));
    }

    @Test
    public void majorLinesEmptyAndError() throws Exception {
        // 楚天理工学院 has no major lines; picking 湘江大学 with the path broken shows the error view.
        Screen s = pick("专业分数线", "楚天理工学院").waitFor("没有找到对该省份的专业分数");
        server.breakPath("Colleges/getProfessionFraction");
        s.click("score_line_layout_school").waitFor("湘江大学").click("湘江大学").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("汉语言文学");
    }

    @Test
    public void enrolmentPlanOfThePickedSchoolBySubjectAndBatch() {
        Screen s = pick("招生计划", "湘江大学").waitFor("2016年招生计划");
        assertTrue(s.text().contains("汉语言文学\n60"));
        assertFalse(s.text().contains("会计学"));
        s.click("理科").waitFor("计算机科学与技术");
        s.click("文科").waitFor("汉语言文学");
        s.click("spinner_zsjh").click("本科二批").waitFor("会计学");
        assertFalse(s.text().contains("汉语言文学"));
    }

    @Test
    public void enrolmentPlanEmptyAndError() throws Exception {
        // 楚天理工学院 has no plan and shows the empty text; 湘江大学 with the path broken shows the error
        // view.
        Screen s = pick("招生计划", "楚天理工学院").waitFor("没有找到对该身份的招生计划");
        server.breakPath("Colleges/getPorfessionAdmissPlan");
        s.click("score_line_layout_school").waitFor("湘江大学").click("湘江大学").waitFor(Constant.ERROR_BUTTON);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("2016年招生计划");
    }
}
