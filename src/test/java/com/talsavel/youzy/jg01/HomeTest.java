/*
 * Tests the main tab screen through Screen against the ApiServer. These cover the home, news,
 * expert and My tabs; the entries to other screens; saved-login handling and logout; the province
 * switch; the update dialog; the patch download; the exit prompt; share; and the event calendar.
 * Before launching, most tests rewrite the first store's JSON on the server, which sets
 * LatestVersion, Config or Events. Saved credentials in the "first_pref" preferences decide
 * whether the app logs in on start.
 */
package com.talsavel.youzy.jg01;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.AcademicEvaluationActivity;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.HomePage.HomeTabActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolListActivity;
import com.talsavel.youzy.jg01.UI.ScoreLine.ScoreLineActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    /**
     * The first entry of the server's Stores array, whose Update and Config objects the tests
     * rewrite before launch.
     */
    private static JsonObject store() {
        return server.data("store").getAsJsonArray("Stores").get(0).getAsJsonObject();
    }

    /** Starts the app with the server naming this LatestVersion ("code-minimum-name"). */
    private static Screen launch(String latestVersion) {
        // The value's fields are the version code, the minimum code and the name; "1-0-1.0" opens
        // the app without the update dialog.
        store().getAsJsonObject("Update").addProperty("LatestVersion", latestVersion);
        return Screen.launch();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE);
    }

    /**
     * commit() saves synchronously, so the credentials are in place before Screen.launch() reads
     * them.
     */
    private static void savedLogin(String password) {
        prefs().edit().putString("Username", "13800000001").putString("Password", password).commit();
    }

    @Test
    public void tabsShowHomeNewsExpertsAndTheLoggedOutMyTab() {
        // Both texts come from the home data, and the assertions below check that the update
        // dialog and the other news item are absent.
        Screen s = launch("1-0-1.0").waitFor("2027高考志愿填报规划讲座").waitFor("如何看懂院校录取分数线");
        assertFalse(s.text().contains("系统检测到新版本"));
        assertFalse(s.text().contains("2027年普通高考报名工作启动"));
        // Constant.storeInfo is filled from the store request during launch.
        assertEquals("0731-88886666", Constant.storeInfo.getTelephone());
        // 更多 moves to the news tab, checking rb_information, and the home entries such as 院校库
        // disappear.
        s.click("更多").waitFor("新闻资讯").waitFor("选考科目直接关系到可报考的专业范围");
        assertTrue(((RadioButton) s.view("rb_information")).isChecked());
        assertFalse(s.text().contains("院校库"));
        s.click("rb_expert").waitFor("专家团队").waitFor("志愿填报指导专家");
        s.click("rb_user").waitFor("个人中心").click("user_btn_login");
        assertTrue(s.top() instanceof LoginActivity);
    }

    /**
     * Waits for 院校库 so the home entries exist before a test clicks one of them.
     */
    private static Screen home() {
        return launch("1-0-1.0").waitFor("院校库");
    }

    @Test
    public void schoolEntryOpensTheSchoolList() {
        assertTrue(home().click("院校库").top() instanceof SchoolListActivity);
    }

    @Test
    public void scoreLineEntryOpensTheScoreLines() {
        assertTrue(home().click("分数线").top() instanceof ScoreLineActivity);
    }

    @Test
    public void evaluationEntryOpensTheEvaluations() {
        assertTrue(home().click("学业测评").top() instanceof AcademicEvaluationActivity);
    }

    @Test
    public void planningEntryOpensThePlanningOnItsFillingTab() {
        Screen s = home().click("志愿填报");
        assertTrue(s.top() instanceof AcademicPlanningActivity);
        // The planning screen receives PageIndex 1 from this entry; 0 is only getIntExtra's
        // default.
        assertEquals(1, s.top().getIntent().getIntExtra("PageIndex", 0));
    }

    @Test
    public void savedLoginFillsTheMyTabAndASchoolOpensItsPage() {
        savedLogin("123456");
        // The first followed college in the accounts data must show on the My tab and open with
        // its id and name as extras.
        JsonObject college = server.data("accounts").getAsJsonArray("ConcernedColleges").get(0).getAsJsonObject();
        String name = college.get("CollegeName").getAsString();
        Screen s = launch("1-0-1.0");
        s.click("rb_user").waitFor("张明").waitFor("13800000001").waitFor(name).waitFor("临床医学").waitFor("王老师");
        s.click(name);
        assertTrue(s.top() instanceof SchoolInfoActivity);
        assertEquals(college.get("CollegeId").getAsInt(), s.top().getIntent().getIntExtra("CollegeId", 0));
        assertEquals(name, s.top().getIntent().getStringExtra("schoolname"));
    }

    @Test
    public void refusedSavedLoginStaysLoggedOutSilently() {
        // The server refuses this password, so the saved login fails.
        savedLogin("wrong");
        Screen s = launch("1-0-1.0");
        s.click("rb_user").waitFor("登录后查看我的院校");
        assertFalse(Constant.isLogin);
        // The refusal shows no toast, and setup offers no 退出登录 while logged out.
        assertNull(s.toast());
        s.click("设置").waitFor("当前版本：1.0");
        assertFalse(s.text().contains("退出登录"));
    }

    @Test
    public void logoutInSetupForgetsTheUser() {
        savedLogin("123456");
        Screen s = launch("1-0-1.0");
        // Logging out returns to HomeTabActivity and must clear Constant.isLogin, Constant.user,
        // the saved school list and both preference keys.
        s.click("rb_user").waitFor("张明").click("设置").click("退出登录");
        assertTrue(s.top() instanceof HomeTabActivity);
        s.waitFor("登录后查看我的院校");
        assertFalse(s.text().contains("张明"));
        assertFalse(Constant.isLogin);
        assertNull(Constant.user);
        assertTrue(Lists.userSchoolListDtos.isEmpty());
        assertFalse(prefs().contains("Username") || prefs().contains("Password"));
    }

    @Test
    public void provinceSwitchSetsTheProvince() {
        Screen s = launch("1-0-1.0").waitFor("湖南");
        s.click("toolbar_layout_province").waitFor("地区切换").click("湖北");
        // Picking 湖北 sets provinceId to "2" and updates the toolbar label, as the province list in
        // the server's config pairs them.
        assertEquals("2", Constant.provinceId);
        assertEquals("湖北", Constant.provinceName);
        assertEquals("湖北", ((TextView) s.view("toolbar_text_province")).getText().toString());
    }

    @Test
    public void oneProvinceConfigOnlyTellsSo() {
        // Config with a single province and id makes the toolbar show only a toast instead of
        // opening the 地区切换 chooser.
        store().getAsJsonObject("Config").addProperty("Provinces", "湖南");
        store().getAsJsonObject("Config").addProperty("ProvinceIds", "1");
        Screen s = launch("1-0-1.0").waitFor("湖南");
        s.click("toolbar_layout_province");
        assertEquals("目前只服务于湖南", s.toast());
        assertFalse(s.text().contains("地区切换"));
    }

    @Test
    public void newerVersionShowsTheUpdateDialogForcedBelowTheMinimum() {
        // "2-0-1.1" offers a newer code with minimum 0, so the dialog can be closed with 以后再说.
        Screen s = launch("2-0-1.1").waitFor("系统检测到新版本").waitFor("以后再说");
        s.click("以后再说");
        assertFalse(s.text().contains("系统检测到新版本"));
        // "2-1-1.1" raises the minimum to 1, and the dialog offers no 以后再说.
        s = launch("2-1-1.1").waitFor("系统检测到新版本").waitFor("版本：1.1");
        assertFalse(s.text().contains("以后再说"));
    }

    @Test
    public void newPatchIsDownloadedHandedOnAndItsVersionSaved() throws Exception {
        // Launch alone downloads the patch; its number is saved as patchVersion, and the file is
        // kept under apatch in the files directory.
        launch("1-0-1.0");
        assertEquals("1", prefs().getString("patchVersion", ""));
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "apatch/patch-1.0-1.apatch");
        assertEquals("patch 1 for version 1.0", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void backAsksBeforeLeaving() {
        Screen s = launch("1-0-1.0").waitFor("院校库");
        // Back asks 确定退出吗？; 取消 keeps the activity, and 确定 finishes it.
        s.back().waitFor("确定退出吗？").click("取消");
        assertFalse(s.text().contains("确定退出吗？"));
        assertFalse(s.top().isFinishing());
        s.back().click("确定");
        assertTrue(s.top().isFinishing());
    }

    @Test
    public void shareHandsTheLinkToTheChooser() {
        Screen s = launch("1-0-1.0").waitFor("湖南").click("分享");
        // The last intent sent to another app is the chooser wrapping the ACTION_SEND that carries
        // the share link.
        Intent chooser = s.external.get(s.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1:18080/share"));
    }

    @Test
    public void calendarListsTheEventsOfEachMonth() {
        // Events is emptied so only the two events added here exist.
        JsonArray events = server.data("home").getAsJsonArray("Events");
        while (events.size() > 0) events.remove(0);
        Calendar now = Calendar.getInstance();
        events.add(event(now, "本月讲座"));
        // now moves back one month and stays there, so the header awaited below is the previous
        // month's.
        now.add(Calendar.MONTH, -1);
        events.add(event(now, "上月测评"));
        Screen s = launch("1-0-1.0").waitFor("湖南").click("日历").waitFor("本月讲座");
        assertFalse(s.text().contains("上月测评"));
        // Calendar.MONTH counts from 0, hence the +1; if now is January, the header reads the
        // previous year followed by 12月.
        s.click("上个月").waitFor("上月测评").waitFor(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月");
        assertFalse(s.text().contains("本月讲座"));
        // Two 下个月 clicks from last month reach next month, which has no event and shows 暂无活动.
        s.click("下个月").click("下个月").waitFor("暂无活动");
    }

    private static JsonObject event(Calendar day, String title) {
        JsonObject event = new JsonObject();
        event.addProperty("StoreId", 1);
        event.addProperty("Title", title);
        event.addProperty("Content", "活动安排");
        // Formats the day as yyyy-mm-dd for EventDate.
        event.addProperty("EventDate", String.format("%1$tY-%1$tm-%1$td", day));
        return event;
    }
}
