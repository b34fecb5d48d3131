/*
 * Callbacks for taps on PieChart's middle circle and its sectors, indexed 0 to 5.
 */
package com.talsavel.youzy.jg01.Widget.PieChat;

public interface PieChartListener {

    void onOuterCircleArea(int pageindex);

    void onMiddleCircle();
}
