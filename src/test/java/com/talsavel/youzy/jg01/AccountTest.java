/*
 * Robolectric tests for the account screens: login, registration, password reset and profile
 * completion. Each test drives the app through Screen, starting from the home tab, against the
 * test server inherited from AppTest. Helpers open the login screen, type credentials, look up
 * stored account records and read the first_pref file. This lets each test check both what the
 * user sees and what the server and the device stored. Several tests cover failure paths such as
 * refused input, server messages and a broken request.
 */
package com.talsavel.youzy.jg01;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.HomePage.HomeTabActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.UI.User.PerfectInformationActivity;
import com.talsavel.youzy.jg01.UI.User.RegisterActivity;
import com.talsavel.youzy.jg01.UI.User.RetrievePasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTest {

    /** The app as it starts, with the login screen opened from the my tab. */
    private static Screen loginScreen() {
        // Enters the my tab first, then taps the login button; the assertion makes a wrong
        // starting screen fail here rather than later.
        Screen s = Screen.launch().click("rb_user").click("user_btn_login");
        assertTrue(s.top() instanceof LoginActivity);
        return s;
    }

    private static Screen login(Screen s, String mobile, String password) {
        // Types into both fields before pressing the login button, and returns the same Screen so
        // calls can chain.
        return s.type("login_editText_name", mobile).type("login_editText_password", password).click("login_btn_dl");
    }

    private static JsonObject account(String mobile) {
        // Scans the server's Accounts array by Mobile and returns null when no record has that
        // number.
        for (JsonElement e : server.data("accounts").getAsJsonArray("Accounts")) {
            if (e.getAsJsonObject().get("Mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
        }
        return null;
    }

    private static SharedPreferences prefs() {
        // The same file name the register and logout code use, so the tests see what those screens
        // wrote.
        return RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE);
    }

    @Test
    public void loginLoadsTheUserAndTheirListsAndCloses() {
        Screen s = login(loginScreen(), "13800000001", "123456");
        assertTrue(s.top() instanceof HomeTabActivity);
        s.waitFor("张明").waitFor("湘江大学").waitFor("临床医学").waitFor("王老师");
        assertTrue(Constant.isLogin);
        assertEquals(1, Constant.user.getId());
        assertEquals(2, Lists.userSchoolListDtos.size());
        assertEquals("13800000001", prefs().getString("Username", ""));
        assertEquals("123456", prefs().getString("Password", ""));
    }

    @Test
    public void refusedLoginsSayWhy() {
        Screen s = loginScreen();
        login(s, "13800000001", "").waitFor("密码不能为空");
        login(s, "2380000000", "123456").waitFor("请输入正确的手机号码");
        login(s, "13800000001", "wrong").waitFor("密码错误");
        assertTrue(s.top() instanceof LoginActivity);
        assertFalse(Constant.isLogin);
    }

    @Test
    public void registerLogsTheNewAccountInAndAsksForTheProfile() {
        Screen s = loginScreen().click("login_text_register");
        assertTrue(s.top() instanceof RegisterActivity);
        s.type("register_edit_mobile", "13900000009").type("register_edit_password", "abc123").click("register_btn_zc");
        assertTrue(s.top() instanceof PerfectInformationActivity);
        assertEquals("abc123", account("13900000009").get("Password").getAsString());
        assertEquals("13900000009", Constant.user.getMobile());
        assertEquals(3, Constant.user.getId());
        assertEquals("abc123", prefs().getString("Password", ""));
    }

    @Test
    public void registeringATakenMobileShowsTheServersMessage() {
        Screen s = loginScreen().click("login_text_register");
        s.type("register_edit_mobile", "13800000001").type("register_edit_password", "abc123").click("register_btn_zc");
        assertEquals("该手机号已注册", s.toast());
        assertTrue(s.top() instanceof RegisterActivity);
        assertFalse(Constant.isLogin);
    }

    @Test
    public void forgottenPasswordSendsANewOne() {
        Screen s = loginScreen().click("login_text_forget_password");
        assertTrue(s.top() instanceof RetrievePasswordActivity);
        s.type("retrieve_password_edit_mobile", "13800000001").click("retrieve_password_btn_submit");
        assertEquals("新密码已发送到您的手机", s.toast());
        assertTrue(s.top() instanceof LoginActivity);
        String password = account("13800000001").get("Password").getAsString();
        assertNotEquals("123456", password);
        assertTrue(password.matches("\\d{6}"));
        login(s, "13800000001", password);
        assertTrue(Constant.isLogin);
    }

    @Test
    public void forgottenPasswordOfAnUnknownMobileShowsTheServersMessage() {
        Screen s = loginScreen().click("login_text_forget_password");
        s.type("retrieve_password_edit_mobile", "13912345678").click("retrieve_password_btn_submit");
        assertEquals("该手机号尚未注册", s.toast());
        assertTrue(s.top() instanceof RetrievePasswordActivity);
    }

    @Test
    public void completingTheProfileStopsAskingForIt() {
        Screen s = login(loginScreen(), "13800000002", "654321");
        assertTrue(s.top() instanceof PerfectInformationActivity);
        s.click("perfect_information_btn_finish");
        assertEquals("请完善地区信息", s.toast());
        s.click("perfect_information_btn_xzqu").click("湖北").click("武昌区").click("perfect_information_btn_xzqu");
        s.waitFor("湖北-武汉-武昌区");
        s.click("perfect_information_btn_nianji").click("高二").click("perfect_information_btn_nianji");
        s.type("perfect_information_edit_school", "武汉市第二中学").type("perfect_information_edit_name", "李华");
        s.click("perfect_information_btn_finish");
        assertEquals("信息完善成功", s.toast());
        assertTrue(s.top() instanceof HomeTabActivity);
        JsonObject account = account("13800000002");
        assertEquals("2", account.get("Province").getAsString());
        assertEquals("201", account.get("GKACity").getAsString());
        assertEquals("20102", account.get("County").getAsString());
        assertEquals("高二", account.get("Grade").getAsString());

        // Leaves through HttpData.toLogin and lets the screen settle before the second login.
        HttpData.toLogin(s.top());
        login(s.settle(), "13800000002", "654321");
        assertTrue(s.top() instanceof HomeTabActivity);
        assertEquals("李华", Constant.user.getRealName());
    }

    @Test
    public void aCityWithoutCountiesSendsNoDistrict() {
        Screen s = login(loginScreen(), "13800000002", "654321");
        s.click("perfect_information_btn_xzqu").click("广东").click("东莞").click("perfect_information_btn_xzqu");
        assertEquals("广东-东莞-", ((TextView) s.view("perfect_information_text_xzqu")).getText().toString());
        s.type("perfect_information_edit_school", "东莞中学").type("perfect_information_edit_name", "陈明");
        s.click("perfect_information_btn_nianji").click("perfect_information_btn_nianji").click("perfect_information_btn_finish");
        assertEquals("信息完善成功", s.toast());
        assertEquals("", account("13800000002").get("County").getAsString());
    }

    @Test
    public void aFailedProvinceListIsReportedAndTheRegionButtonAsksAgain() throws Exception {
        // Breaks only the province request, so the error toast appears right after login; after
        // the reset, tapping the region button loads the list again and a city appears.
        server.breakPath("common/areas/getProvinces");
        Screen s = login(loginScreen(), "13800000002", "654321");
        assertEquals("网络连接异常", s.toast());
        server.reset();
        s.click("perfect_information_btn_xzqu").waitFor("株洲");
    }
}
