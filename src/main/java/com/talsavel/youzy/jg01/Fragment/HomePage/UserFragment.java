/*
 * Shows either a logged-out panel with a login button or, when logged in, the user's name and
 * mobile number plus lists of their schools, majors and experts. All of this is read from shared
 * static state in Constant and Lists; the only network-related action here is opening the login
 * screen. initUser rebuilds the whole panel. It runs once after the view is created and again
 * whenever the receiver gets any of four user broadcasts. The receiver is registered on the host
 * activity in onCreate and unregistered in onDestroy.
 */
package com.talsavel.youzy.jg01.Fragment.HomePage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Expert.ExpertListDto;
import com.talsavel.youzy.jg01.Entity.User.UserMajorSDto;
import com.talsavel.youzy.jg01.Entity.User.UserSchoolListDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolInfoActivity;

/**
 * 我的标签：登录状态、我的院校、专业与专家
 */
public class UserFragment extends Fragment implements View.OnClickListener {

    LinearLayout userLayoutLogout;
    LinearLayout userLayoutLogin;
    Button userBtnLogin;
    TextView userTextName;
    TextView userTextMobile;
    LinearLayout userLayoutSchool;
    LinearLayout userLayoutMajor;
    LinearLayout userLayoutExpert;

    /**
     * One receiver instance is kept so that the same object can be passed to unregisterReceiver in
     * onDestroy.
     */
    private UserReceiver userReceiver = new UserReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any of these four actions triggers the same full refresh; the intent's contents are
        // never read.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.user.login");
        intentFilter.addAction("com.talsavel.user.school.init");
        intentFilter.addAction("com.talsavel.user.major.init");
        intentFilter.addAction("com.talsavel.user.expert.init");
        getActivity().registerReceiver(userReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userLayoutLogout = (LinearLayout) view.findViewById(R.id.user_layout_logout);
        userLayoutLogin = (LinearLayout) view.findViewById(R.id.user_layout_login);
        userBtnLogin = (Button) view.findViewById(R.id.user_btn_login);
        userTextName = (TextView) view.findViewById(R.id.user_text_name);
        userTextMobile = (TextView) view.findViewById(R.id.user_text_mobile);
        userLayoutSchool = (LinearLayout) view.findViewById(R.id.user_layout_school);
        userLayoutMajor = (LinearLayout) view.findViewById(R.id.user_layout_major);
        userLayoutExpert = (LinearLayout) view.findViewById(R.id.user_layout_expert);
        userBtnLogin.setOnClickListener(this);
        initUser();
    }

    /**
     * 按登录状态刷新界面
     */
    private void initUser() {
        // When logged out, only the visibility flips; the name, mobile number and lists keep
        // whatever they showed before.
        if (!Constant.isLogin) {
            userLayoutLogout.setVisibility(View.VISIBLE);
            userLayoutLogin.setVisibility(View.GONE);
            return;
        }
        userLayoutLogout.setVisibility(View.GONE);
        userLayoutLogin.setVisibility(View.VISIBLE);
        // Falls back to the username when the real name is null. For example, a null real name
        // with username "abc" shows "abc".
        userTextName.setText(Constant.user.getRealName() != null ? Constant.user.getRealName() : Constant.user.getUsername());
        userTextMobile.setText(Constant.user.getMobile());

        // Each list is cleared before it is refilled, so repeated broadcasts do not stack
        // duplicate rows.
        userLayoutSchool.removeAllViews();
        // school is final so that each click listener opens the detail screen for its own entry,
        // passing that college's id and name.
        for (final UserSchoolListDto school : Lists.userSchoolListDtos) {
            TextView item = addItem(userLayoutSchool, school.getCollegeName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SchoolInfoActivity.class);
                    intent.putExtra("CollegeId", school.getCollegeId());
                    intent.putExtra("schoolname", school.getCollegeName());
                    startActivity(intent);
                }
            });
        }
        userLayoutMajor.removeAllViews();
        for (UserMajorSDto major : Lists.userMajorSDtos) {
            addItem(userLayoutMajor, major.getMajorName());
        }
        userLayoutExpert.removeAllViews();
        for (ExpertListDto expert : Lists.userExpertListDtos) {
            // Expert rows join name and title with two spaces, for example "Name  Title".
            addItem(userLayoutExpert, expert.getName() + "  " + expert.getTitle());
        }
    }

    /**
     * Inflates with attachToRoot false so the row gets the parent's layout params, then attaches
     * it and returns it for callers that add a listener.
     */
    private TextView addItem(LinearLayout layout, String text) {
        TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_user_list, layout, false);
        item.setText(text);
        layout.addView(item);
        return item;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_btn_login:
                // HttpData.toLogin adds the new-task flag only when the context is not an
                // activity.
                HttpData.toLogin(getContext());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(userReceiver);
    }

    private class UserReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initUser();
        }
    }
}
