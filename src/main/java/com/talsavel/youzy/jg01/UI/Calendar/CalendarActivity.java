/*
 * Lists the store's events one month at a time, starting from the current month. The month field
 * is the shared state: the prev and next buttons shift it by one month and call initdate. initdate
 * relabels the header, shows loading and requests that month's events for Constant.StoreId. Each
 * response is checked against the current month before it fills the adapter or switches to the
 * empty state. A failure offers a retry of whatever month is current when the button is pressed.
 */
package com.talsavel.youzy.jg01.UI.Calendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.Calendar.CalendarDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.xiaochao.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.xiaochao.lcrapiddeveloplibrary.BaseViewHolder;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.Calendar;
import java.util.List;

import rx.Observer;

/**
 * 学习日历：机构本月的活动，可切换上月、下月
 */
public class CalendarActivity extends BaseActivity {

    ProgressActivity calendarProgress;
    RecyclerView calendarRecyclerview;
    TextView calendarTextMonth;
    TextView calendarBtnPrev;
    TextView calendarBtnNext;

    private BaseQuickAdapter<CalendarDto> adapter;

    /**
     * Only the year and month of this Calendar are read; it starts at the device's current date.
     */
    private Calendar month = Calendar.getInstance();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_calendar);
    }

    @Override
    protected void findViewById() {
        calendarProgress = (ProgressActivity) findViewById(R.id.calendar_progress);
        calendarRecyclerview = (RecyclerView) findViewById(R.id.calendar_recyclerview);
        calendarTextMonth = (TextView) findViewById(R.id.calendar_text_month);
        calendarBtnPrev = (TextView) findViewById(R.id.calendar_btn_prev);
        calendarBtnNext = (TextView) findViewById(R.id.calendar_btn_next);
    }

    @Override
    protected void setListener() {
        calendarBtnPrev.setOnClickListener(this);
        calendarBtnNext.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        calendarRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; rows appear only through setNewData once a request succeeds.
        adapter = new BaseQuickAdapter<CalendarDto>(R.layout.item_calendar, null) {
            @Override
            protected void convert(BaseViewHolder helper, CalendarDto item) {
                helper.setText(R.id.item_calendar_date, item.getEventDate())
                        .setText(R.id.item_calendar_title, item.getTitle())
                        .setText(R.id.item_calendar_content, item.getContent());
            }
        };
        calendarRecyclerview.setAdapter(adapter);
        initdate();
    }

    private void initdate() {
        // Year and month are captured as finals so that the response callback can compare them
        // with month when it arrives.
        final int year = month.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: January gives 0 + 1 = 1 and December gives
        // 11 + 1 = 12. Both the label and the request use this 1-based value.
        final int monthIndex = month.get(Calendar.MONTH) + 1;
        calendarTextMonth.setText(year + "年" + monthIndex + "月");
        calendarProgress.showLoading();
        // Year and month travel as decimal strings, with March sent as "3" without padding.
        HttpData.getInstance().HttpDataCalendarList(Constant.StoreId, "" + year, "" + monthIndex, new Observer<List<CalendarDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                toError();
            }

            @Override
            public void onNext(List<CalendarDto> calendarDtos) {
                // 切换月份后，旧月份的结果不再显示
                if (year != month.get(Calendar.YEAR) || monthIndex != month.get(Calendar.MONTH) + 1)
                    return;
                // A list with no events switches to the empty view instead of replacing the
                // adapter's rows.
                if (calendarDtos.size() == 0) {
                    toEmpty();
                } else {
                    adapter.setNewData(calendarDtos);
                    calendarProgress.showContent();
                }
            }
        });
    }

    /**
     * Returns true, so BaseActivity shows a toast when the device is offline on opening.
     */
    @Override
    protected boolean isCheckNetwork() {
        return true;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_btn_prev:
                // Calendar.add carries across years, so going back from month 1 lands on month 12
                // of the previous year, and going forward from 12 lands on 1 of the next.
                month.add(Calendar.MONTH, -1);
                initdate();
                break;
            case R.id.calendar_btn_next:
                month.add(Calendar.MONTH, 1);
                initdate();
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    @SuppressWarnings("deprecation")
    public void toError() {
        calendarProgress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No showLoading is needed before this retry, because initdate switches to loading
                // itself.
                initdate();
            }
        });
    }

    @SuppressWarnings("deprecation")
    public void toEmpty() {
        calendarProgress.showEmpty(getResources().getDrawable(R.mipmap.monkey_nodata), "暂无活动", "本月没有安排活动");
    }
}
