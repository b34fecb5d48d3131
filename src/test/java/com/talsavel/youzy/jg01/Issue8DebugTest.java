package com.talsavel.youzy.jg01;

import org.junit.Test;

public class Issue8DebugTest extends AppTest {
    @Test
    public void debug() {
        Screen s = Screen.launch().click("分数线").waitFor("本科一批").click("切换省份").waitFor("湖北");
        android.view.View v = s.view("湖北");
        System.out.println("DBG view " + v + " parent " + v.getParent() + " clickable " + v.hasOnClickListeners());
        android.widget.ListView lv = (android.widget.ListView) v.getParent();
        System.out.println("DBG listener " + lv.getOnItemClickListener() + " pos " + lv.getPositionForView(v));
        System.out.println("DBG before " + s.top());
        s.click("湖北");
        System.out.println("DBG top " + s.top() + " finishing " + s.top().isFinishing());
        System.out.println("DBG text " + s.text().replace("\n","|"));
    }
}
