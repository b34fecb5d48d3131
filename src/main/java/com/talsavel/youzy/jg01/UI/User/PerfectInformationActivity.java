/*
 * Collects a student's region, grade, school and name and sends them through
 * HttpData.HttpPerfectInfo, closing the screen when the server answers with code 1. The region
 * picker is three chained wheels. Province names come from the app config's id list matched
 * against Lists.provinceList, and turning a wheel rebuilds the wheels below it through
 * updateCities and updateAreas, which keep the current names and ids in the mCurrent fields.
 * processLogic either uses the cached Lists.provinceList or fetches it first, and init must run
 * before wheel callbacks, because updateAreas reads the cityList that updateCities sets. A
 * separate grade wheel sets mNianji, and each 选择 button toggles its picker panel and copies the
 * selection into its text view.
 */
package com.talsavel.youzy.jg01.UI.User;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Body.PerfictStudentInfoInput;
import com.talsavel.youzy.jg01.Entity.HttpResultMessage;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.CityList;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.CountieList;
import com.talsavel.youzy.jg01.Entity.ProvinceXg.Province;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.RxjavaRetrofit.ProgressSubscriber;
import com.talsavel.youzy.jg01.RxjavaRetrofit.SubscriberOnNextListener;
import com.talsavel.youzy.jg01.UI.BaseActivity.BaseActivity;

import java.util.Arrays;
import java.util.List;

import rx.Observer;

import widget.OnWheelChangedListener;
import widget.WheelView;
import widget.adapters.ArrayWheelAdapter;

/**
 * 完善信息
 * 
 */
public class PerfectInformationActivity extends BaseActivity implements OnWheelChangedListener{

	TextView perfectinformationtextxzqu;
	TextView perfectinformationbtnxzqu;
	LinearLayout perfectinformationlayoutxzqu;
	WheelView onlinewheelprovince;
	WheelView onlinewheelcity;
	WheelView onlinewheeldistrict;
	LinearLayout perfectinformationlayoutinfoxzqu;

	/**
	 * Flipped on every tap of the region button: true while the wheel panel is shown and the
	 * button reads 确定.
	 */
	private boolean isxzqu; // 是否打开选择地区布局
	private boolean isnianji; // 是否打开年级布局
	/**
	 * ProviceName and ProviceID are parallel arrays indexed by province wheel position. init's
	 * fallback rebuilds only ProviceName, and updateCities then catches the lookup failure and
	 * indexes Lists.provinceList directly.
	 */
	public String[] ProviceName;
	public String[] cityName;
	public String[] countieName;
	public String[] ProviceID;
	TextView onlinetextxznj;
	TextView perfectinformationtextnianji;
	TextView perfectinformationbtnnianji;
	LinearLayout perfectinformationlayoutnianji;
	WheelView onlinewheelnianji;
	LinearLayout perfectinformationlayoutinfonianji;
	EditText perfectinformationeditschool;
	Button perfectinformationbtnfinish;

	/**
	 * cityList holds the cities of the selected province and countieLists those of the selected
	 * city; district wheel positions index countieLists directly.
	 */
	private List<CityList> cityList;// 市级
	private List<CountieList> countieLists;// 县级
	EditText perfectinformationeditname;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_perfect_information);
	}

	@Override
	protected void findViewById() {
		perfectinformationtextxzqu = (TextView) findViewById(R.id.perfect_information_text_xzqu);
		perfectinformationbtnxzqu = (TextView) findViewById(R.id.perfect_information_btn_xzqu);
		perfectinformationlayoutxzqu = (LinearLayout) findViewById(R.id.perfect_information_layout_xzqu);

		onlinewheelprovince = (WheelView) findViewById(R.id.online_wheel_province);
		onlinewheelcity = (WheelView) findViewById(R.id.online_wheel_city);
		onlinewheeldistrict = (WheelView) findViewById(R.id.online_wheel_district);
		perfectinformationlayoutinfoxzqu = (LinearLayout) findViewById(R.id.perfect_information_layout_info_xzqu);

		onlinetextxznj = (TextView) findViewById(R.id.online_text_xznj);
		perfectinformationtextnianji = (TextView) findViewById(R.id.perfect_information_text_nianji);
		perfectinformationbtnnianji = (TextView) findViewById(R.id.perfect_information_btn_nianji);
		perfectinformationlayoutnianji = (LinearLayout) findViewById(R.id.perfect_information_layout_nianji);
		onlinewheelnianji = (WheelView) findViewById(R.id.online_wheel_nianji);
		perfectinformationlayoutinfonianji = (LinearLayout) findViewById(R.id.perfect_information_layout_info_nianji);

		perfectinformationeditschool = (EditText) findViewById(R.id.perfect_information_edit_school);
		perfectinformationeditname = (EditText) findViewById(R.id.perfect_information_edit_name);
		perfectinformationbtnfinish = (Button) findViewById(R.id.perfect_information_btn_finish);

	}

	@Override
	protected void setListener() {
		perfectinformationbtnxzqu.setOnClickListener(this);
		perfectinformationbtnnianji.setOnClickListener(this);
		perfectinformationbtnfinish.setOnClickListener(this);

		onlinewheelprovince.addChangingListener(this);
		onlinewheelcity.addChangingListener(this);
		onlinewheeldistrict.addChangingListener(this);

		// 监听年级滚轮
		onlinewheelnianji
				.addChangingListener(new OnWheelChangedListener() {

					@Override
					public void onChanged(WheelView wheel, int oldValue, int newValue) {
						// The text view is updated on every scroll, so the finish button sees the
						// chosen grade even if the panel is never closed; position 2 gives 高一.
						mNianji = nianJi[newValue];
						perfectinformationtextnianji.setText(nianJi[newValue]);
					}
				});

	}

	@Override
	protected void processLogic() {
		// An empty cache means a network fetch, whose onNext stores the list and then calls init;
		// otherwise the wheels are built at once.
		if (Lists.provinceList.size() == 0) {
			initProvinceData();
		} else {
			init();
		}



	}


	private void init() {
		try {
			// Provinces come from the comma-separated id list in the app config, in that list's
			// order. For "3,1", slot 0 holds the province whose id is 3. An id with no match in
			// the province list is left out.
			String ProvinceId[] = Lists.AppConfig.getProvinceIds().split(",");
			ProviceName = new String[ProvinceId.length];
			ProviceID = new String[ProvinceId.length];
			// n counts matched provinces. An unmatched id leaves slot n null, so the next id
			// retries the same slot: for "3,9,1" with no province 9, slot 0 gets 3, slot 1 gets 1,
			// n ends at 2, and copyOf trims both arrays to 2.
			int n = 0;
			for (int i = 0; i < ProvinceId.length; i++) {
				for (int j = 0; j < Lists.provinceList.size(); j++) {
					if (("" + Lists.provinceList.get(j).getId()).equals(ProvinceId[i])) {
						ProviceName[n] = Lists.provinceList.get(j).getName();
						ProviceID[n] = ""+Lists.provinceList.get(j).getId();
					}
				}
				if (ProviceID[n] != null) n++;
			}
			ProviceName = Arrays.copyOf(ProviceName, n);
			ProviceID = Arrays.copyOf(ProviceID, n);
		} catch (Exception e) {
			// Any failure above, such as a missing config, falls back to every province in list
			// order.
			ProviceName = new String[Lists.provinceList.size()];
			for (int i = 0; i < Lists.provinceList.size(); i++) {
				ProviceName[i] = Lists.provinceList.get(i).getName();
			}
		}
		onlinewheelprovince.setViewAdapter(new ArrayWheelAdapter<String>(this,
				ProviceName));
		onlinewheelprovince.setVisibleItems(7);
		onlinewheelcity.setVisibleItems(7);
		onlinewheeldistrict.setVisibleItems(7);
		onlinewheelnianji.setViewAdapter(new ArrayWheelAdapter<String>(this,
				nianJi));
		onlinewheelnianji.setVisibleItems(7);
		// Fills the city wheel for the current province position (0 on first run) and, through
		// updateAreas, the district wheel and current names.
		updateCities();
		updateAreas();
	}

	public void initProvinceData() {
		HttpData.getInstance().HttpDataToProvinceList(new Observer<List<Province>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// On failure init is not run and the wheels stay empty; tapping the region button
				// requests the list again.
				Toast.makeText(PerfectInformationActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onNext(List<Province> provinces) {
				Lists.provinceList = provinces;
				init();
			}
		});
	}

	@Override
	protected boolean isCheckNetwork() {
		return false;
	}

	@Override
	protected Context getActivityContext() {
		return null;
	}

	protected String mCurrentProviceName = "";
	protected String mCurrentProviceId = "";
	protected String mCurrentCityName = "";
	protected String mCurrentCityId = "";

	/**
	 * Grade labels run from senior three down to junior one; the grade wheel's positions index
	 * this array, and mNianji starts at the first entry.
	 */
	public String[] nianJi = { "高三", "高二", "高一", "初三", "初二", "初一" };
	public String mNianji = nianJi[0];

	protected String mCurrentDistrictName = "";
	protected String mCurrentDistrictId = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.perfect_information_btn_xzqu:
			// Without the province list, as after a failed request, the button asks for it again.
			if (Lists.provinceList.size() == 0) initProvinceData();
			// The button text names what the next tap does: 确定 closes the open panel, 选择 opens it.
			if(isxzqu) {
				perfectinformationbtnxzqu.setText("选择");
			} else {
				perfectinformationbtnxzqu.setText("确定");
			}
			isxzqu = !isxzqu;
			if(isxzqu) {
				perfectinformationlayoutinfoxzqu.setVisibility(View.VISIBLE);
			} else {
				perfectinformationlayoutinfoxzqu.setVisibility(View.GONE);
			}
			// Shown as province-city-district; a city with no counties leaves the text ending in
			// "-".
			perfectinformationtextxzqu.setText(mCurrentProviceName + "-" + mCurrentCityName + "-" + mCurrentDistrictName);
			break;
		case R.id.perfect_information_btn_nianji:
			if(isnianji) {
				perfectinformationbtnnianji.setText("选择");
			} else {
				perfectinformationbtnnianji.setText("确定");
			}
			isnianji = !isnianji;
			if(isnianji) {
				perfectinformationlayoutinfonianji.setVisibility(View.VISIBLE);
			} else {
				perfectinformationlayoutinfonianji.setVisibility(View.GONE);
			}
			perfectinformationtextnianji.setText(mNianji);
			break;
		case R.id.perfect_information_btn_finish:
			String dqStr = perfectinformationtextxzqu.getText().toString();
			String nianjiStr = perfectinformationtextnianji.getText().toString();
			String schoolStr = perfectinformationeditschool.getText().toString();
			String nameStr = perfectinformationeditname.getText().toString();

			// The fields are checked in order, and only the first empty one is reported with a
			// toast.
			if (dqStr.length() == 0){
				Toast.makeText(PerfectInformationActivity.this, "请完善地区信息", Toast.LENGTH_SHORT).show();
			} else if (nianjiStr.length() == 0) {
				Toast.makeText(PerfectInformationActivity.this, "请完善年级信息", Toast.LENGTH_SHORT).show();
			} else if (schoolStr.length() == 0) {
				Toast.makeText(PerfectInformationActivity.this, "请完善学校信息", Toast.LENGTH_SHORT).show();
			} else if (nameStr.length() == 0) {
				Toast.makeText(PerfectInformationActivity.this, "请完善姓名信息", Toast.LENGTH_SHORT).show();
			} else {

				// The region is sent as the ids held in the mCurrent fields, not parsed from
				// dqStr, while grade, school and name are sent as displayed text; Constant.user
				// must already be set.
				PerfictStudentInfoInput body = new PerfictStudentInfoInput(Constant.user.getId(), mCurrentProviceId, mCurrentCityId, mCurrentDistrictId, schoolStr, nianjiStr, nameStr);
				HttpData.getInstance().HttpPerfectInfo(body, new ProgressSubscriber<HttpResultMessage>(new SubscriberOnNextListener<HttpResultMessage>() {
					@Override
					public void onNext(HttpResultMessage httpResultMessage) {
						// Code 1 is taken as success; any other code shows the server's message
						// and keeps the screen open.
						if (httpResultMessage.getCode() == 1) {
							Toast.makeText(PerfectInformationActivity.this, "信息完善成功", Toast.LENGTH_SHORT).show();
							PerfectInformationActivity.this.finish();
						} else {
							Toast.makeText(PerfectInformationActivity.this, httpResultMessage.getMessage(), Toast.LENGTH_SHORT).show();
						}
					}
					@Override
					public void onError(Throwable e) {
						Toast.makeText(PerfectInformationActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onCompleted() {

					}
				}, this));
			}
			break;
		default:
			break;
		}
	}

	private void updateCities() {
		// The province wheel position indexes ProviceName and ProviceID, or Lists.provinceList in
		// the fallback.
		int pCurrent = onlinewheelprovince.getCurrentItem();
		try {
			mCurrentProviceName = ProviceName[pCurrent];
			mCurrentProviceId = ProviceID[pCurrent];
			// The city list is found by matching the province id, so it works even though the
			// wheel order follows the config list rather than Lists.provinceList.
			for (int i = 0; i < Lists.provinceList.size(); i++) {
				if (("" + Lists.provinceList.get(i).getId()).equals(ProviceID[pCurrent])) {
					cityList = Lists.provinceList.get(i).getCity();
				}
			}
			// A null cityList throws here and sends control to the catch below.
			cityName = new String[cityList.size()];
			for (int i = 0; i < cityList.size(); i++) {
				cityName[i] = cityList.get(i).getName();
			}
		} catch (Exception e) {
			// The fallback reads the province straight from Lists.provinceList at the wheel
			// position, matching the order init uses when it lists every province.
			mCurrentProviceName = Lists.provinceList.get(pCurrent).getName();
			mCurrentProviceId = ""+Lists.provinceList.get(pCurrent).getId();
			cityList = Lists.provinceList.get(pCurrent).getCity();

			cityName = new String[cityList.size()];
			for (int i = 0; i < cityList.size(); i++) {
				cityName[i] = cityList.get(i).getName();
			}
		}

		onlinewheelcity.setViewAdapter(new ArrayWheelAdapter<String>(this,
				cityName));
		// The city wheel is reset to 0 so that updateAreas reads the first city of the newly
		// chosen province.
		onlinewheelcity.setCurrentItem(0);
		updateAreas();
	}

	private void updateAreas() {
		int pCurrent = onlinewheelcity.getCurrentItem();
		// The city position indexes cityList, which updateCities filled in the same order as the
		// city wheel's names.
		mCurrentCityName = cityList.get(pCurrent).getName();
		mCurrentCityId = cityList.get(pCurrent).getId();
		countieLists = cityList.get(pCurrent).getCountieList();
		countieName = new String[countieLists.size()];
		for (int i = 0; i < countieLists.size(); i++) {
			countieName[i] = countieLists.get(i).getName();
		}

		onlinewheeldistrict.setViewAdapter(new ArrayWheelAdapter<String>(this,
				countieName));
		// The district wheel starts at its first entry, so the current district is read from index
		// 0 to match it.
		onlinewheeldistrict.setCurrentItem(0);
		// If the city has no counties, get(0) throws and is caught. The district name and id are
		// then empty.
		try {
			mCurrentDistrictName = countieLists.get(0).getName();
			mCurrentDistrictId = countieLists.get(0).getId();
		} catch (Exception e) {
			e.printStackTrace();
			mCurrentDistrictName = "";
			mCurrentDistrictId = "";
		}
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == onlinewheelprovince) {
			// 滚动省份
			updateCities();
		} else if (wheel == onlinewheelcity) {
			// 滚动市
			updateAreas();
		} else if (wheel == onlinewheeldistrict) {
			// newValue can index countieLists directly because the district wheel's adapter was
			// built from it in the same order.
			mCurrentDistrictName = countieLists.get(newValue).getName();
			mCurrentDistrictId = countieLists.get(newValue).getId();
		}
		// Every wheel change refreshes the region text, so it always shows the latest selection
		// even while the panel is open.
		perfectinformationtextxzqu.setText(mCurrentProviceName + "-" + mCurrentCityName + "-" + mCurrentDistrictName);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of back or home, with repeat count 0, shows the toast; super is not
		// called and false is returned.
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)
				&& (event.getRepeatCount() == 0)) {
			Toast.makeText(this, "请完善资料,不可跳过", Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
