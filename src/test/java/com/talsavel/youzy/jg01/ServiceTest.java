/*
 * Robolectric tests of the service list, service detail and purchase flow, each reached from the
 * launcher through Screen. Each test checks both what is shown and the orders that the test server
 * records. Some tests change the server's data or break a path before acting, then call reset to
 * check recovery.
 */
package com.talsavel.youzy.jg01;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.ServiceInfoActivity;
import com.talsavel.youzy.jg01.UI.HomePage.HomeTabActivity;
import com.talsavel.youzy.jg01.UI.User.LoginActivity;
import com.talsavel.youzy.jg01.UI.User.PayActivity;
import com.talsavel.youzy.jg01.UI.User.PayInformartionActivity;
import com.xiaochao.lcrapiddeveloplibrary.SmartTab.UtilsV4.v4.FragmentPagerItemAdapter;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ServiceTest extends AppTest {

    /** The main screen's centre button. */
    private static Screen services() {
        // The 以后再说 tap dismisses the start-up prompt before the planning tab is opened.
        return Screen.launch().click("以后再说").click("home_tab_academic_planning");
    }

    private static String text(Screen screen, String id) {
        // Fails with a cast error if the id is not a TextView.
        return ((TextView) screen.view(id)).getText().toString();
    }

    /** The names and prices the current tab lists. */
    private static String currentTab(Screen screen) {
        // Reads only the rows the ListView has laid out as children, not the adapter's full count,
        // one "name price" line each, from the current page's fragment view.
        ViewPager pager = (ViewPager) screen.view("academic_planning_viewpager");
        ListView list = (ListView) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(pager.getCurrentItem())
                .getView().findViewById(R.id.academic_planning_listview);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            sb.append(((TextView) row.findViewById(R.id.item_academic_planning_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.item_academic_planning_price)).getText()).append('\n');
        }
        return sb.toString();
    }

    /** A new user opens a service, logs in at its pay button, and taps it again. */
    private static Screen toPay(String service) {
        // The first 立即购买 tap, while logged out, opens LoginActivity. The login click settles, so
        // the login request and LoginActivity's finish are followed, and the second tap then
        // reaches the pay screen.
        Screen screen = services().waitFor(service).click(service).waitFor("立即购买").click("立即购买");
        assertTrue(screen.top() instanceof LoginActivity);
        screen.type("login_editText_name", "13800000001").type("login_editText_password", "123456").click("login_btn_dl");
        assertTrue(screen.top() instanceof ServiceInfoActivity);
        return screen.click("立即购买").waitFor("支付宝");
    }

    private static int orders() {
        // Counts the Orders array held in the server's services data.
        return server.data("services").getAsJsonArray("Orders").size();
    }

    @Test
    public void servicesAreTabbedByBigTypeInFirstSeenOrder() {
        Screen screen = services().waitFor("高中学业规划");
        // Each tab title is its own line of text(), so this checks both the titles and their
        // order.
        assertTrue(screen.text(), screen.text().contains("全部\n学业规划\n志愿填报\n升学指导\n"));
        // split drops the trailing empty string, so five lines means five rows.
        assertEquals(5, currentTab(screen).split("\n").length);
    }

    @Test
    public void theHomeVolunteerButtonOpensTheVolunteerTab() {
        Screen screen = Screen.launch().click("以后再说").click("home_btn_planning").waitFor("全部");
        assertTrue(screen.view("志愿填报").isSelected());
        assertEquals("志愿填报一对一 ¥ 2000\n志愿方案审核 ¥ 680\n", currentTab(screen));
    }

    @Test
    public void aTabListsItsServicesAndARowOpensTheDetail() {
        Screen screen = services().waitFor("全部").click("学业规划");
        assertEquals("高中学业规划 ¥ 980\n新高考选科指导 ¥ 600\n", currentTab(screen));
        screen.click("新高考选科指导").waitFor("结合兴趣测评");
        // getIntExtra gives 0 when the extra is absent, so 3 shows that the row passed its own id.
        assertEquals(3, screen.top().getIntent().getIntExtra("ServiceId", 0));
    }

    @Test
    public void noServicesShowsTheEmptyView() {
        // JsonObject.add replaces the existing Services member with an empty array.
        server.data("services").add("Services", new JsonArray());
        assertTrue(services().waitFor(Constant.EMPTY_TITLE_AP).text().contains(Constant.EMPTY_CONTEXT_AP));
    }

    @Test
    public void aFailedServicesRequestShowsTheErrorViewAndItsButtonAsksAgain() throws Exception {
        server.breakPath("Stores/Services/QueryByStoreId");
        Screen screen = services().waitFor(Constant.ERROR_TITLE);
        // The path is restored before the error button is tapped, so the retry can succeed.
        server.reset();
        screen.click(Constant.ERROR_BUTTON).waitFor("高中学业规划");
    }

    @Test
    public void theDetailShowsPricesAsRuledAndThePayButtonAsksALoggedOutUserToLogIn() {
        Screen screen = services().waitFor("全部").click("高中学业规划").waitFor("规划师一对一");
        assertEquals("980", text(screen, "service_info_textview_realprice"));
        assertEquals("¥ 1200", text(screen, "service_info_textview_baseprice"));
        ImageView picture = (ImageView) screen.view("service_info_imageview1");
        // The picture loads in the background, so settle is retried up to 20 times.
        for (int i = 0; i < 20 && picture.getDrawable() == null; i++) screen.settle();
        assertNotNull(picture.getDrawable());
        screen.back().click("强基计划咨询").waitFor("强基计划报名");
        // This service shows "--" instead of a price, and its base price is hidden.
        assertEquals("--", text(screen, "service_info_textview_realprice"));
        assertEquals(View.GONE, screen.top().findViewById(R.id.service_info_textview_baseprice).getVisibility());
        screen.click("立即购买");
        assertTrue(screen.top() instanceof LoginActivity);
    }

    @Test
    public void aFailedDetailShowsTheErrorView() throws Exception {
        server.breakPath("Stores/Services/Detail");
        Screen screen = services().waitFor("全部").click("高中学业规划").waitFor(Constant.ERROR_TITLE);
        server.reset();
        screen.click(Constant.ERROR_BUTTON).waitFor("规划师一对一");
    }

    @Test
    public void payingWithAlipayMakesAnOrderAndShowsTheUnpaidResult() {
        Screen screen = toPay("志愿方案审核");
        assertEquals("13800000001 志愿方案审核 ¥ 800 ¥ 680", text(screen, "pay_info_textview_username") + " "
                + text(screen, "pay_info_textview_servicename") + " " + text(screen, "pay_info_textview_baseprice")
                + " " + text(screen, "pay_info_textview_realprice"));
        screen.click("微信");
        assertEquals("目前不支持微信支付", screen.toast());
        // The pay step answers unpaid here, so the result screen shows failure. The order still
        // exists, priced at the real 680 rather than the base 800.
        screen.click("支付宝").waitFor("支付失败");
        assertTrue(screen.text().contains("志愿方案审核"));
        assertEquals(1, orders());
        assertEquals("680", server.data("services").getAsJsonArray("Orders").get(0).getAsJsonObject().get("Price").getAsString());
    }

    @Test
    public void aPaidOrderShowsSuccessAndDoneClosesThePurchaseScreens() {
        // Set before paying; this test expects the success screen that follows.
        PaidPayTask.paid = true;
        Screen screen = toPay("志愿填报一对一").click("支付宝").waitFor("支付成功");
        assertTrue(screen.top() instanceof PayInformartionActivity);
        assertTrue(screen.text().contains("志愿填报一对一"));
        screen.click("完成");
        // 完成 finishes the purchase screens, and follow pops each finishing entry down to the home
        // screen.
        assertTrue(screen.top() instanceof HomeTabActivity);
    }

    @Test
    public void aFastSecondTapIsIgnored() {
        Screen screen = toPay("志愿方案审核");
        View alipay = screen.view("pay_info_layout_zhifubao");
        // Both taps happen before any response is handled, yet only one order may be made.
        alipay.performClick();
        alipay.performClick();
        screen.waitFor("支付失败").settle();
        assertEquals(1, orders());
    }

    @Test
    public void aRefusedOrderSaysSoAndStaysOnThePayScreen() {
        Screen screen = toPay("志愿方案审核");
        // Emptying Services after the pay screen is reached makes the order request fail.
        server.data("services").add("Services", new JsonArray());
        screen.click("支付宝");
        assertEquals("获取订单失败!请检查网络后重试", screen.toast());
        assertTrue(screen.top() instanceof PayActivity);
        assertEquals(0, orders());
    }
}
