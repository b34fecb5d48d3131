/*
 * Tests the evaluation list and result screens by driving Screen against the ApiServer. Each test
 * first shapes the server: it edits its JSON data, plants saved credentials, or breaks a request
 * path. It then starts the app or an activity directly, clicks, and waits for text. After a broken
 * path, server.reset() lets the error view's button request again and succeed. The PieChart test
 * also taps the chart by angle and radius to check which sector callback fires.
 */
package com.talsavel.youzy.jg01;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonArray;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.AcademicEvaluationActivity;
import com.talsavel.youzy.jg01.UI.AcademicEvaluation.AcademicEvaluationInfoActivity;
import com.talsavel.youzy.jg01.Widget.PieChat.PieChart;
import com.talsavel.youzy.jg01.Widget.PieChat.PieChartListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class EvaluationTest extends AppTest {

    /** Taps the chart at this angle (degrees clockwise from the top) and fraction of its radius. */
    private static void tap(PieChart chart, double degrees, double fraction) {
        // The radius is half the chart's smaller side times fraction; on a 300x200 chart a
        // fraction of 0.7 gives 100 * 0.7 = 70 px from the centre.
        double r = Math.min(chart.getWidth(), chart.getHeight()) / 2.0 * fraction;
        // Angles run clockwise from the top, so x uses sine and y subtracts cosine (screen y grows
        // downward); at 90 degrees the point is (centre x + r, centre y).
        float x = (float) (chart.getWidth() / 2.0 + r * Math.sin(Math.toRadians(degrees)));
        float y = (float) (chart.getHeight() / 2.0 - r * Math.cos(Math.toRadians(degrees)));
        // A DOWN then an UP at the same point makes one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
    }

    /** The main screen as the app starts, with no newer version to offer. */
    private static Screen launch() {
        // Sets the server's LatestVersion before launch so the main screen opens without the
        // update dialog.
        server.data("store").getAsJsonArray("Stores").get(0).getAsJsonObject().getAsJsonObject("Update").addProperty("LatestVersion", "1-0-1.0");
        return Screen.launch();
    }

    @Test
    public void questionnairesListFromTheHomeScreen() {
        Screen s = launch().click("home_btn_evaluation");
        assertTrue(s.top() instanceof AcademicEvaluationActivity);
        s.waitFor("职业兴趣测评").waitFor("了解你偏好的学习方式").waitFor("性格类型测评");
    }

    @Test
    public void pieChartTapsCallBackTheirSector() {
        Screen s = Screen.start(AcademicEvaluationActivity.class, null).waitFor("职业兴趣测评");
        PieChart chart = (PieChart) s.view("piechat");
        // With only the chart's own listener, a tap at 0.2 of the radius (the middle circle) shows
        // no toast, while one at 0.7 (the outer ring) shows "暂不开放".
        tap(chart, 0, 0.2);
        assertNull(s.toast());
        tap(chart, 100, 0.7);
        assertEquals("暂不开放", s.toast());

        final List<Integer> taps = new ArrayList<>();
        chart.setonClickValueListener(new PieChartListener() {
            public void onOuterCircleArea(int pageindex) {
                taps.add(pageindex);
            }

            public void onMiddleCircle() {
                taps.add(-1);
            }
        });
        // Six angles, one per sector going clockwise, must report indices 0 to 5 in that order.
        for (double degrees : new double[]{10, 90, 150, 200, 250, 330}) tap(chart, degrees, 0.7);
        tap(chart, 45, 0.2);
        // A tap at 1.3 of the radius lies outside the chart and adds nothing, so the list ends
        // with the single -1 from the middle tap.
        tap(chart, 45, 1.3);
        assertEquals("[0, 1, 2, 3, 4, 5, -1]", taps.toString());
    }

    @Test
    public void aRowOpensTheUsersResult() {
        // commit() writes the credentials before launch, so the app logs in as it starts;
        // Constant.isLogin confirms this.
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE).edit()
                .putString("Username", "13800000001").putString("Password", "123456").commit();
        Screen s = launch().click("home_btn_evaluation").waitFor("职业兴趣测评");
        assertTrue(Constant.isLogin);
        s.click("职业兴趣测评");
        assertTrue(s.top() instanceof AcademicEvaluationInfoActivity);
        s.waitFor("你的职业兴趣类型为研究型（I）和艺术型（A）");
        assertTrue(s.text().contains("职业兴趣测评"));
        // back() returns to the list, and 性格类型测评 has no result for this user, so its empty view
        // appears.
        s.back().click("性格类型测评").waitFor("还没有这项测评的结果");
    }

    @Test
    public void noQuestionnairesShowTheEmptyView() {
        // Emptying Questionnaires makes the list request return none, which shows
        // Constant.EMPTY_CONTEXT_EVALUATION.
        JsonArray all = server.data("evaluation").getAsJsonArray("Questionnaires");
        while (all.size() > 0) all.remove(0);
        Screen.start(AcademicEvaluationActivity.class, null).waitFor(Constant.EMPTY_CONTEXT_EVALUATION);
    }

    @Test
    public void aFailedListRequestShowsTheErrorViewWhoseButtonAsksAgain() throws Exception {
        // The broken path fails until server.reset(), after which ERROR_BUTTON loads the list
        // again.
        server.breakPath("Evaluation/GetQuestionnaireList");
        Screen s = Screen.start(AcademicEvaluationActivity.class, null).waitFor(Constant.ERROR_TITLE);
        assertFalse(s.text().contains("职业兴趣测评"));
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("职业兴趣测评");
        assertFalse(s.text().contains(Constant.ERROR_TITLE));
    }

    @Test
    public void noResultShowsTheEmptyViewAndAFailureTheErrorView() throws Exception {
        // aeType selects which result is queried; type 1 yields the empty view, and type 2, with
        // Evaluation/Query broken, yields the error view.
        Intent intent = new Intent().putExtra("aeType", 1);
        Screen.start(AcademicEvaluationInfoActivity.class, intent).waitFor("还没有这项测评的结果");
        server.breakPath("Evaluation/Query");
        Screen s = Screen.start(AcademicEvaluationInfoActivity.class, new Intent().putExtra("aeType", 2)).waitFor(Constant.ERROR_TITLE);
        server.reset();
        s.click(Constant.ERROR_BUTTON).waitFor("还没有这项测评的结果");
    }
}
