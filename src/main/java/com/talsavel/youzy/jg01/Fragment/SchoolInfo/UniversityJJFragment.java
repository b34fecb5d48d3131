/*
 * Shows one college's summary screen. onCreate reads the college id from the arguments, and
 * onViewCreated binds the views, configures the WebView cache, attaches the phone click and starts
 * the HTTP request. The first element of the response fills the statistic texts, two bars sized
 * from a male:female ratio, several labels, and the WebView with the introduction HTML. The phone
 * icon asks for the call permission at runtime and dials the telephone from Constant.storeInfo, or
 * a fallback number when that is null.
 */
package com.talsavel.youzy.jg01.Fragment.SchoolInfo;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.School.SchoolJJDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.Util.HtmlFormat.HtmlFormat;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;

public class UniversityJJFragment extends Fragment implements View.OnClickListener {

    WebView university_jj_text_webview;
    TextView universityJjXss;
    TextView universityJjYx;
    TextView universityJjBxts;
    TextView universityJjJyl;
    TextView universityJjTextNan;
    View universityJjViewNan;
    TextView universityJjTextNv;
    View universityJjViewNv;
    TextView universityJjTextJx;
    TextView universityJjTextNs;
    TextView universityJjTextLx;
    TextView universityJjTextGl;
    TextView universityJjTextSsd;
    TextView universityJjTextBsd;
    ImageView universityJjImagePhone;

    /**
     * Set in onCreate from the "CollegeId" argument, before onViewCreated passes it to initdate.
     */
    private int CollegeId;

    /**
     * Each successful response replaces this list as a whole.
     */
    private List<SchoolJJDto> list = new ArrayList<>();

    /**
     * Appended to the app's files directory to give one path, which serves as both the WebView
     * database path and the app-cache path.
     */
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so the request would then ask for
        // college 0.
        CollegeId = getArguments().getInt("CollegeId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_university_jj, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // finview must run first, because setListener and the response handler both use the fields
        // it assigns.
        finview(view);
        setListener();
        initdate(CollegeId);
    }

    public void finview(View view) {

        university_jj_text_webview = (WebView) view.findViewById(R.id.university_jj_text_webview);
        universityJjXss = (TextView) view.findViewById(R.id.university_jj_xss);
        universityJjYx = (TextView) view.findViewById(R.id.university_jj_yx);
        universityJjBxts = (TextView) view.findViewById(R.id.university_jj_bxts);
        universityJjJyl = (TextView) view.findViewById(R.id.university_jj_jyl);
        universityJjTextNan = (TextView) view.findViewById(R.id.university_jj_text_nan);
        universityJjViewNan = view.findViewById(R.id.university_jj_view_nan);
        universityJjTextNv = (TextView) view.findViewById(R.id.university_jj_text_nv);
        universityJjViewNv = view.findViewById(R.id.university_jj_view_nv);
        universityJjTextJx = (TextView) view.findViewById(R.id.university_jj_text_jx);
        universityJjTextNs = (TextView) view.findViewById(R.id.university_jj_text_ns);
        universityJjTextLx = (TextView) view.findViewById(R.id.university_jj_text_lx);
        universityJjTextGl = (TextView) view.findViewById(R.id.university_jj_text_gl);
        universityJjTextSsd = (TextView) view.findViewById(R.id.university_jj_text_ssd);
        universityJjTextBsd = (TextView) view.findViewById(R.id.university_jj_text_bsd);
        universityJjImagePhone = (ImageView) view.findViewById(R.id.university_jj_image_phone);

        //动态开启缓存模式
        WebSettings webSettings = university_jj_text_webview.getSettings();
        //设置 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //应用可以有一个Application Cache，根据HTML5 appcache规范，你可以自定义缓存路径和缓存大小：

        webSettings.setAppCacheMaxSize(10 * 1024 * 1024);
        //配置H5缓存路径
        String cacheDirPath = getContext().getFilesDir().getAbsolutePath()
                + APP_CACAHE_DIRNAME;
        // The database and the app cache share the same directory under the app's files dir.
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);

        //启用或禁用 WebView 的 application caches
        webSettings.setAppCacheEnabled(true);
        // 启用WebView对各种文件的访问
        webSettings.setAllowFileAccess(true);

        // Fixes the WebView text at normal size, so it does not follow any other text-size
        // setting.
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

    }

    private void setListener() {
        universityJjImagePhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.university_jj_image_phone:
                // The callback gets true only when CALL_PHONE is granted, either earlier or in
                // this request.
                RxPermissions.getInstance(getActivity()).
                        request(Manifest.permission.CALL_PHONE).
                        subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // When Constant.storeInfo has not been set, the fallback
                                    // number is dialled instead.
                                    Uri data = Uri.parse("tel:" + (Constant.storeInfo == null ? "400-000-0000" : Constant.storeInfo.getTelephone()));
                                    intent.setData(data);
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer, which is why the permission above is needed first.
                                    startActivity(intent);

                                } else {
                                    Toast.makeText(getActivity(), "获取拨打电话权限失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                break;
        }
    }

    /**
     * Reads only the first element, so the list must hold at least one entry; an empty list throws
     * here.
     */
    private void init(List<SchoolJJDto> list) {
        universityJjXss.setText(list.get(0).getNumberOfStudents() + "");
        universityJjYx.setText(list.get(0).getFacultyCount() + "");
        universityJjBxts.setText(list.get(0).getFeatureMajorCount() + "");
        universityJjJyl.setText(list.get(0).getEmploymentRate() + "");
        // The ratio is expected as "male:female", for example "60:40", which shows "60%" and
        // "40%"; a value without a colon throws at index 1.
        universityJjTextNan.setText(list.get(0).getSexualRatio().split(":")[0] + "%");
        universityJjTextNv.setText(list.get(0).getSexualRatio().split(":")[1] + "%");
        // The bar height is the percentage over 100 times 70dp in pixels. If dip2px gives 140 px,
        // a ratio of 60 gives 0.6 × 140 = 84 px.
        universityJjViewNan.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) ((Double.parseDouble(list.get(0).getSexualRatio().split(":")[0]) / 100) * DensityUtil.dip2px(getContext(), 70))));
        universityJjViewNv.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) ((Double.parseDouble(list.get(0).getSexualRatio().split(":")[1]) / 100) * DensityUtil.dip2px(getContext(), 70))));
        universityJjTextJx.setText(list.get(0).getCreation());
        universityJjTextNs.setText(list.get(0).getBelong());
        universityJjTextLx.setText(list.get(0).getClassify());
        // Only type 1 is shown as public; any other value is shown as private.
        universityJjTextGl.setText(list.get(0).getTypeId() == 1 ? "公立" : "私立");
        // A count of 0 is shown as "无" (none) instead of a number; the same rule applies to the
        // next line.
        universityJjTextSsd.setText(list.get(0).getPointsOfShuo() == 0 ? "无" : "" + list.get(0).getPointsOfShuo());
        universityJjTextBsd.setText(list.get(0).getPointsOfBo() == 0 ? "无" : "" + list.get(0).getPointsOfBo());
        // With a null base URL, any relative links in the formatted introduction have nothing to
        // resolve against.
        university_jj_text_webview.loadDataWithBaseURL(null, HtmlFormat.getNewContent(list.get(0).getIntroduction()), "text/html", "utf-8", null);
    }

    public void initdate(final int collegeId) {
        // The id is sent as a decimal string.
        HttpData.getInstance().HttpDataToSchoolJJ(collegeId + "", new Observer<List<SchoolJJDto>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast is shown, and the fields keep their layout defaults. Once
                // the screen has been left there is no context, and nothing is shown.
                if (getContext() != null)
                    Toast.makeText(getContext(), Constant.ERROR_TITLE, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<SchoolJJDto> schoolJJDtos) {
                // A response arriving after the screen has been left is dropped.
                if (getContext() == null) return;
                list = schoolJJDtos;
                init(schoolJJDtos);
            }
        });
    }
}
