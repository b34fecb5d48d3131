/*
 * Hosts the main screen: a bottom RadioGroup of four tabs, each tied by index 0 to 3 to a
 * title-bar layout in tabLayoutList and to a fragment shown through FragmentController. While the
 * layout loads, it starts background requests for an AndFix hot patch, the province list, a login
 * with stored credentials and a version check. Their callbacks write into shared static state
 * (Lists, Constant) or into the "first_pref" SharedPreferences. processLogic builds the region
 * picker from Lists.AppConfig, fetching that config first if it is still null, and the province
 * toolbar opens the picker to set Constant.provinceId and provinceName.
 */
package com.talsavel.youzy.jg01.UI.HomePage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.euler.andfix.patch.PatchManager;
import com.bigkoo.pickerview.OptionsPickerView;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Data.InitData;
import com.talsavel.youzy.jg01.Dialog.MyDialogHint;
import com.talsavel.youzy.jg01.Entity.Andfix;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.Entity.UpDateDto;
import com.talsavel.youzy.jg01.Entity.User.UserInfoDto;
import com.talsavel.youzy.jg01.Fragment.FragmentController;
import com.talsavel.youzy.jg01.Fragment.HomePage.HomeFragment;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.OkHttp3Utils;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.AcademicPlanningActivity;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;
import com.talsavel.youzy.jg01.UI.Calendar.CalendarActivity;
import com.talsavel.youzy.jg01.UI.User.SetUpActivity;
import com.talsavel.youzy.jg01.Util.Share;
import com.talsavel.youzy.jg01.Util.UpDate.FileUtil;
import com.lance.lcupdate.LcUpdate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observer;

/**
 * 主界面框架布局，底部四个标签切换页面
 *
 */
public class HomeTabActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, HomeFragment.OnArticleSelectedListener {


    /**
     * Region picker built in ProvinceInfo; stays null until the app config has loaded, which
     * onClick relies on its catch block to handle.
     */
    private OptionsPickerView province;
    private LinearLayout toolbar_layout_province;
    private TextView toolbar_text_province;

    private FragmentController controller;
    FrameLayout hometabcontent;
    RadioButton rbhome, rbinformation, rbexpert, rbuser;
    RadioGroup hometabrg;
    ImageView ivadd;
    LinearLayout hometabacademicplanning;

    private PatchManager mPatchManager;
    /**
     * Title-bar layouts in tab order (home, information, expert, my); toToolbarView indexes this
     * list with the same number passed to controller.showFragment, so the order added in
     * findViewById must match the fragment order.
     */
    public List<View> tabLayoutList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_home_tab);
        // The controller is bound to the home_tab_content container, so setContentView must run
        // first; fragment 0 (home) is shown before any tab event arrives.
        controller = FragmentController.getInstance(this, R.id.home_tab_content);
        controller.showFragment(0);
        //Andfix
        mPatchManager = new PatchManager(this);
        // The patch manager is initialised with the current version name before loading patches,
        // so that stored patches are tied to this app version.
        mPatchManager.init(getVersionName());
        mPatchManager.loadPatch();
        Patch();
        //省份数据
        initProvinceData();
        //登录用户
        login();
        //版本检测
        update();
    }

    /**
     * 版本检测
     */
    private void update() {
        // Asks the server for the latest release of this store; errors are ignored, so a failed
        // check shows nothing.
        HttpData.getInstance().HttpDataUpdata(Constant.StoreId, new Observer<UpDateDto>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UpDateDto upDateDto) {
                try {
                    // getLatestVersion is read as three dash-separated parts: [0] the newest
                    // version code, [1] the force-update threshold and [2] the version name shown.
                    // For "12-10-1.2.0" with an installed code of 11, 11 < 12 triggers the dialog.
                    String[] updateVersioninfo = upDateDto.getLatestVersion().split("-");
                    if (Constant.getVersionCode(mContext) < Integer.parseInt(updateVersioninfo[0])) {
                        // getUpdateVersions holds release time, size and description separated by
                        // "</>", and <br> in the description becomes a line break.
                        String[] updateInfo = upDateDto.getUpdateVersions().split("</>");
                        new LcUpdate.Builder(mContext).AppName(getResources().getString(R.string.app_name) + "下载中")
                                .AppReleaseTime(updateInfo[0])
                                .AppSize(updateInfo[1])
                                .AppUpdateDesc(updateInfo[2].replace("<br>", "\n"))
                                .AppUrl(upDateDto.getUpdateUrl())
                                .AppVersionName(updateVersioninfo[2])
                                .isForceUpdate(Constant.getVersionCode(mContext) > Integer.parseInt(updateVersioninfo[1]) ? false : true)
                                .Title("系统检测到新版本").build();
                    }
                } catch (Exception e) {
                    // Any malformed field (too few parts, non-numeric code) lands here, and no
                    // update dialog is shown.
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Andfix
     */
    private void Patch() {
        // Fetches the hot-patch descriptor; a request error is ignored and nothing is applied.
        HttpData.getInstance().HttpDataAnfixPatch(new Observer<Andfix>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Andfix andfix) {
                // A patch is applied only when it targets exactly this version name and its patch
                // version differs from the one recorded after the last successful install, so the
                // same patch is not downloaded twice.
                if (andfix.getVersionNumber().equals(getVersionName())) {
                    SharedPreferences prefs = getSharedPreferences("first_pref",
                            Context.MODE_PRIVATE);
                    String patchVersion = prefs.getString("patchVersion", "");
                    if (!patchVersion.equals(andfix.getPatchVersion())) {
                        apkPatch(andfix.getUrl(), andfix.getPatchVersion());
                    }
                }
            }
        });
    }

    /**
     * Downloads the patch file asynchronously with OkHttp, so onResponse runs off the main thread.
     */
    private void apkPatch(final String url, final String patchVersion) {
        final Request request = new Request.Builder().url(url).build();
        okhttp3.Call call = OkHttp3Utils.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                long sum = 0;
                long total = 0;
                FileOutputStream fos = null;
                // 下载文件的保存路径
                String SDPath = FileUtil.setMkdir(mContext) + FileUtil.getFileName(url);
                try {
                    is = response.body().byteStream();
                    total = response.body().contentLength();
                    File file = new File(SDPath);
                    fos = new FileOutputStream(file);
                    // Copies the body in 2048-byte chunks until read returns -1.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        int progress = (int) (sum * 1.0f / total * 100);
                    }
                    fos.flush();
                    Log.d("h_bl", "文件下载成功");
                    try {
                        // The patch is added only after the file is fully written and flushed; the
                        // patch version is stored only if addPatch does not throw, so a failed
                        // install is retried on the next launch.
                        mPatchManager.loadPatch();
                        mPatchManager.addPatch(SDPath);
                        //记录已加载的补丁版本
                        SharedPreferences pref = getSharedPreferences("first_pref",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = pref.edit();
                        editor.putString("patchVersion", patchVersion);
                        editor.commit();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Any failure during download or writing ends here, and no patch version is
                    // recorded.
                    Log.d("h_bl", "文件下载失败");
                } finally {

                    // Both streams are closed separately so that a failure closing one still lets
                    // the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }


    @Override
    protected void findViewById() {
        // These lookups resolve only against the layout set in loadViewLayout.
        toolbar_layout_province = (LinearLayout) findViewById(R.id.toolbar_layout_province);
        toolbar_text_province = (TextView) findViewById(R.id.toolbar_text_province);
        hometabcontent = (FrameLayout) findViewById(R.id.home_tab_content);
        rbhome = (RadioButton) findViewById(R.id.rb_home);
        rbinformation = (RadioButton) findViewById(R.id.rb_information);
        ivadd = (ImageView) findViewById(R.id.iv_add);
        hometabacademicplanning = (LinearLayout) findViewById(R.id.home_tab_academic_planning);
        rbexpert = (RadioButton) findViewById(R.id.rb_expert);
        rbuser = (RadioButton) findViewById(R.id.rb_user);
        hometabrg = (RadioGroup) findViewById(R.id.home_tab_rg);

        //各标签对应的标题栏布局
        tabLayoutList.add((RelativeLayout) findViewById(R.id.toolbar_layout_home));
        tabLayoutList.add((RelativeLayout) findViewById(R.id.toolbar_layout_information));
        tabLayoutList.add((RelativeLayout) findViewById(R.id.toolbar_layout_expert));
        tabLayoutList.add((RelativeLayout) findViewById(R.id.toolbar_layout_my));
    }

    @Override
    protected void setListener() {
        hometabacademicplanning.setOnClickListener(this);
        hometabrg.setOnCheckedChangeListener(this);
        toolbar_layout_province.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // The config is fetched only when no earlier screen has loaded it; on success the picker
        // is built, and on failure a toast appears and province stays null.
        if (Lists.AppConfig == null) {
            Lists.getAppConfig(Constant.StoreId, new Lists.AppConfigListen() {
                @Override
                public void onSuccess() {
                    ProvinceInfo();
                }

                @Override
                public void onError() {
                    Toast.makeText(mContext, "机构配置信息加载失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ProvinceInfo();
        }
    }

    /**
     * Pairs the comma-separated province names and ids by position, so name i and id i describe
     * the same region. With names "A,B" and ids "1,2", picking index 1 sets provinceId "2" and
     * provinceName "B".
     */
    private void ProvinceInfo() {
        final ArrayList<String> stringListname = new ArrayList<>();
        final ArrayList<String> stringListid = new ArrayList<>();
        String[] ProvinceName = Lists.AppConfig.getProvinces().split(",");
        String[] ProvinceId = Lists.AppConfig.getProvinceIds().split(",");
        for (int i = 0; i < ProvinceName.length; i++) {
            stringListname.add(ProvinceName[i]);
            stringListid.add(ProvinceId[i]);
        }
        province = new OptionsPickerView(HomeTabActivity.this);
        province.setPicker(stringListname);//一级选择器
        province.setTitle("地区切换");
        province.setCyclic(false);
        province.setSelectOptions(0);
        // The first entry becomes the default region before the user chooses one.
        Constant.provinceId = stringListid.get(0);
        Constant.provinceName = stringListname.get(0);
        toolbar_text_province.setText(stringListname.get(0));
        province.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                Constant.provinceId = stringListid.get(options1);
                Constant.provinceName = stringListname.get(options1);
                toolbar_text_province.setText(stringListname.get(options1));
            }
        });

    }

    @Override
    protected boolean isCheckNetwork() {
        return false;
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tab_academic_planning:
                Intent intent = new Intent(mContext, AcademicPlanningActivity.class);
                startActivity(intent);
                break;
            // 地区切换
            case R.id.toolbar_layout_province:
                try {
                    // With a single configured province the picker is not opened and a toast names
                    // that province instead.
                    if (Lists.AppConfig.getProvinces().split(",").length == 1) {
                        Toast.makeText(mContext, "目前只服务于" + Lists.AppConfig.getProvinces(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    province.show();
                } catch (Exception e) {
                    Toast.makeText(mContext, "机构配置信息加载失败,请检查网络重试", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio id maps to the same index for the title bar and the fragment; unknown ids do
        // nothing.
        switch (checkedId) {
            case R.id.rb_home:
                toToolbarView(0);
                controller.showFragment(0);
                break;
            case R.id.rb_information:
                toToolbarView(1);
                controller.showFragment(1);
                break;
            case R.id.rb_expert:
                toToolbarView(2);
                controller.showFragment(2);
                break;
            case R.id.rb_user:
                toToolbarView(3);
                controller.showFragment(3);
                break;
        }
    }

    /**
     * 显示底部对应的view
     *
     * @param tabid
     */
    public void toToolbarView(int tabid) {
        //隐藏所有标头
        for (View view : tabLayoutList) {
            // Hides all four title bars first, so exactly one stays visible after the selected
            // index is shown.
            view.setVisibility(View.GONE);
        }
        //显示底部对应的标头
        tabLayoutList.get(tabid).setVisibility(View.VISIBLE);

    }


    @Override
    protected void onDestroy() {
        // Tears down the FragmentController obtained in loadViewLayout after the superclass has
        // finished destroying the activity.
        super.onDestroy();
        // 结束Fragment管理类
        FragmentController.onDestroy();
    }


    /**
     * 监听键盘点击
     * 点击返回键或Home键时提示是否退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) of Back or Home opens the hint dialog, so holding
        // the key does not stack dialogs; false is returned for every key.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
                && event.getRepeatCount() == 0) {
            MyDialogHint dialogHint = new MyDialogHint(this, R.style.MyDialog1);
            dialogHint.show();
        }
        return false;
    }


    /**
     * 登录用户
     * 成功后保存用户名、用户密码并发送登录广播
     */
    public void login() {

        SharedPreferences prefs = getSharedPreferences("first_pref",
                Context.MODE_PRIVATE);
        // Missing credentials default to empty strings, and the login request is still sent with
        // them.
        final String username = prefs.getString("Username", "");
        final String password = prefs.getString("Password", "");

        HttpData.getInstance().HttpDataLogin(username, password,
                new Observer<UserInfoDto>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoDto userInfoDto) {
                        //初始化用户信息
                        InitData.initLogin(userInfoDto, HomeTabActivity.this);
                        try {
                            SharedPreferences pref = getSharedPreferences("first_pref", MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editor.putString("Username", username);
                            editor.putString("Password", password);
                            editor.commit();
                            Intent intent = new Intent("com.talsavel.user.login");
                            sendBroadcast(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载省份数据
     */
    public void initProvinceData() {
        HttpData.getInstance().HttpDataToProvinceList(new Observer<List<Province>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Province> provinces) {
                // Replaces the shared static province list, which other screens read from Lists;
                // on error the previous list is kept.
                Lists.provinceList = provinces;
            }
        });
    }

    /**
     * HomeFragment 接口事件
     * 切换底部咨询标签变色并跳转
     */
    @Override
    public void onArticleSelected() {
        // Checking the button keeps the bottom bar in step; the explicit toolbar and fragment
        // switch still runs if the button was already checked, in which case RadioGroup fires no
        // change event.
        rbinformation.setChecked(true);
        toToolbarView(1);
        controller.showFragment(1);
    }

    /**
     * 跳转设置界面
     *
     * @param view
     */
    public void setup(View view) {
        // Click handler for the settings entry in the title bar; it opens SetUpActivity.
        Intent intent = new Intent(this, SetUpActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转学习日历
     *
     * @param view
     */
    public void calendar(View view) {
        // Click handler that opens CalendarActivity.
        Intent intent = new Intent(this, CalendarActivity.class);
        startActivity(intent);
    }

    /**
     * 分享
     *
     * @param view
     */
    public void share(View view) {
        // Sharing errors are caught and logged, so a failed share does not close the screen.
        try {
            Share.showShare(mContext, Constant.SHARE_URL, "我要好志愿---让高三考生在高考冲刺的“最后一米”实现“完美撞线”");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
