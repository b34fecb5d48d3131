/*
 * Shows provincial control score lines for a selected province as two tables, one built from arts
 * scores and one from sciences scores, each headed by five consecutive years. skx fetches the
 * records. Its onNext fills the year headers through skxViewData. It then calls skxData, which
 * groups records by batch through toList and sortMapByKey and builds one row per batch for each
 * table with scoreOfYear. The first request uses the province in Constant. Tapping the header row
 * opens a province picker, whose broadcast reaches DialogSF, which updates the name and requests
 * again.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.ProvincialControlLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.SkxAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Entity.SKX;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.ScoreLine.ProvinceActivity;
import com.talsavel.youzy.jg01.Widget.Mylistview;
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observer;

/**
 * 省控线fragment
 */
public class ProvincialControlLineFragment extends Fragment {
    //省份名
    private TextView skx_sf;
    //省控线 控件
    TextView skxtextlk0,skxtextlk1,skxtextlk2,skxtextlk3;
    private TextView skxtextlk4,skxtextwk4;
    //省控线 控件
    TextView skxtextwk0, skxtextwk1,skxtextwk2,skxtextwk3;
    private ProgressActivity score_line_skx_progress;
    /**
     * Row lists for the two tables; emptied and refilled on every load, then wrapped in new
     * adapters.
     */
    public List<SKX> Skxlist_wk = new ArrayList<>();
    public List<SKX> Skxlist_lk = new ArrayList<>();
    Mylistview skxlistviewlk, skxlistviewwk;
    LinearLayout linearLayout;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so it only reacts while
     * the views it updates are bound.
     */
    private DialogSF myBroadcastReceiver;//省控线广播接收器

    public ProvincialControlLineFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_provincial_control_line, container, false);
    }
    /**
     * The receiver is registered after the views are bound in onViewCreated. It is paired with the
     * unregister in onDestroyView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //动态注册表省份的广播接收器
        myBroadcastReceiver = new DialogSF();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.skx.province");
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        score_line_skx_progress = (ProgressActivity) view.findViewById(R.id.score_line_skx_progress);
        skx_sf = (TextView) view.findViewById(R.id.skx_sf);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        //理科
        skxtextlk0 = (TextView) view.findViewById(R.id.skx_text_lk_0);
        skxtextlk1 = (TextView) view.findViewById(R.id.skx_text_lk_1);
        skxtextlk2 = (TextView) view.findViewById(R.id.skx_text_lk_2);
        skxtextlk3 = (TextView) view.findViewById(R.id.skx_text_lk_3);
        skxtextlk4 = (TextView) view.findViewById(R.id.skx_text_lk_4);
        skxlistviewlk = (Mylistview) view.findViewById(R.id.skx_listview_lk);
        //文科
        skxtextwk0 = (TextView) view.findViewById(R.id.skx_text_wk_0);
        skxtextwk1 = (TextView) view.findViewById(R.id.skx_text_wk_1);
        skxtextwk2 = (TextView) view.findViewById(R.id.skx_text_wk_2);
        skxtextwk3 = (TextView) view.findViewById(R.id.skx_text_wk_3);
        skxtextwk4 = (TextView) view.findViewById(R.id.skx_text_wk_4);
        skxlistviewwk = (Mylistview) view.findViewById(R.id.skx_listview_wk);
        //首次请求网络
        skx(Constant.provinceId);
        skx_sf.setText(Constant.provinceName);
        //跳转省控线省份选择界面
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ProvinceActivity.class));
            }
        });

    }

    /**
     * Called only from onError while the fragment is added; the retry button shows loading and
     * requests Constant.provinceId again.
     */
    public void toError() {
        score_line_skx_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry),
                Constant.ERROR_TITLE, Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        score_line_skx_progress.showLoading();
                        skx(Constant.provinceId);
                    }
                });

    }
    /**
     * 获取服务器数据
     * @param provinceid
     */
    public void skx(String  provinceid) {

        HttpData.getInstance().HttpDdataToScoreLineSkxInfo(provinceid, new Observer<List<SKXjson>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // isAdded skips the error page when the response arrives after the fragment has
                // left its activity.
                if (isAdded()) toError();
            }

            @Override
            public void onNext(List<SKXjson> skXjsons) {
                // Headers are filled before the tables; both steps read list element 0, so they
                // need a non-empty response.
                skxViewData(skXjsons);
                skxData(skXjsons);
                score_line_skx_progress.showContent();
            }
        });
    }

    /**
     * 省控线显示年份
     * @param list
     */
    public void skxViewData(List<SKXjson> list) {
        // The first record's year anchors every column. If it is Y, the columns read Y, Y-1, Y-2,
        // Y-3 and Y-4, the same in both tables, matching the years skxData looks up.
        skxtextlk0.setText("" + list.get(0).getYear());
        skxtextlk1.setText("" + (list.get(0).getYear() - 1));
        skxtextlk2.setText("" + (list.get(0).getYear() - 2));
        skxtextlk3.setText("" + (list.get(0).getYear() - 3));
        skxtextlk4.setText("" + (list.get(0).getYear()-4));
        skxtextwk0.setText("" + list.get(0).getYear());
        skxtextwk1.setText("" + (list.get(0).getYear() - 1));
        skxtextwk2.setText("" + (list.get(0).getYear() - 2));
        skxtextwk3.setText("" + (list.get(0).getYear() - 3));
        skxtextwk4.setText("" + (list.get(0).getYear()-4));
    }

    /**
     * 按批次整理省控线数据并显示
     *
     * @param list
     */
    public void skxData(List<SKXjson> list) {
        // removeAll with the list itself empties it, so a reload does not append to the old rows.
        Skxlist_wk.removeAll(Skxlist_wk);
        Skxlist_lk.removeAll(Skxlist_lk);
        // The map is sorted by batch number, so the rows start with batch 1.
        Map<Integer, ArrayList<SKXjson>> list_info = toList(list);
        //每个批次生成文科、理科各一行
        for (ArrayList<SKXjson> batchGroup : list_info.values()) {
                // The row label is the batch name of the group's first record. The five scores
                // follow the header years, and this table passes true to read arts scores.
                Skxlist_wk.add(new SKX(batchGroup.get(0).getBatchName(),
                        scoreOfYear(batchGroup, list.get(0).getYear(), true),
                        scoreOfYear(batchGroup, list.get(0).getYear() - 1, true),
                        scoreOfYear(batchGroup, list.get(0).getYear() - 2, true),
                        scoreOfYear(batchGroup, list.get(0).getYear() - 3, true),
                        scoreOfYear(batchGroup, list.get(0).getYear() - 4, true)));

                // This table passes false, so each year's cell reads the sciences score instead.
                Skxlist_lk.add(new SKX(batchGroup.get(0).getBatchName(),
                        scoreOfYear(batchGroup, list.get(0).getYear(), false),
                        scoreOfYear(batchGroup, list.get(0).getYear() - 1, false),
                        scoreOfYear(batchGroup, list.get(0).getYear() - 2, false),
                        scoreOfYear(batchGroup, list.get(0).getYear() - 3, false),
                        scoreOfYear(batchGroup, list.get(0).getYear() - 4, false)));
            }

        skxlistviewwk.setAdapter(new SkxAdapter(getContext(), Skxlist_wk));
        skxlistviewlk.setAdapter(new SkxAdapter(getContext(), Skxlist_lk));


    }

    /**
     * Returns the first record in the group with the given year and a non-zero score, as text. A
     * zero counts as missing and no match gives "-". For example, two records for the same year
     * with sciences scores 0 then 480 give "480" when iswk is false.
     */
    public String scoreOfYear(ArrayList<SKXjson> list, int year, boolean iswk) {
        String s = "-";
        if (iswk == false){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getYear() == year && list.get(i).getSciencesScore()!=0 ) {
                    s = "" + list.get(i).getSciencesScore();
                    break;
                }
            }
            return s;
        }else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getYear() == year && list.get(i).getArtsScore()!=0) {
                    s = "" + list.get(i).getArtsScore();
                    break;
                }
            }
            return s;
        }
    }

    //按批次分组分数线
    public Map<Integer, ArrayList<SKXjson>> toList(List<SKXjson> list) {
        Map<Integer, ArrayList<SKXjson>> list_info = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            // The first pass creates an empty list for each batch from 1 to 5 that is present; a
            // repeated batch only replaces its still-empty list. Other batch numbers get no key.
            if (list.get(i).getBatch() == 1) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            } else if (list.get(i).getBatch() == 2) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            } else if (list.get(i).getBatch() == 3) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            } else if (list.get(i).getBatch() == 4) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            } else if (list.get(i).getBatch() == 5) {
                list_info.put(list.get(i).getBatch(), new ArrayList<SKXjson>());
            }
        }
        // The second pass appends records in input order. Each key used here was created in the
        // first pass, so get never returns null, and records with other batch numbers are dropped.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBatch() == 1) {
                list_info.get(1).add(list.get(i));
            } else if (list.get(i).getBatch() == 2) {
                list_info.get(2).add(list.get(i));
            } else if (list.get(i).getBatch() == 3) {
                list_info.get(3).add(list.get(i));
            } else if (list.get(i).getBatch() == 4) {
                list_info.get(4).add(list.get(i));
            } else if (list.get(i).getBatch() == 5) {
                list_info.get(5).add(list.get(i));
            }
        }

        return sortMapByKey(list_info);
    }


    //按key排序map
    public static Map<Integer, ArrayList<SKXjson>> sortMapByKey(Map<Integer, ArrayList<SKXjson>> map) {
        // Null or empty input returns an empty map.
        if (map == null || map.isEmpty()) {
            // Happens when no record has a batch from 1 to 5; skxData then builds no rows.
            return new TreeMap<>();
        }
        // Plain ascending integer order, so iteration in skxData runs from the lowest batch up.
        Map<Integer, ArrayList<SKXjson>> sortMap = new TreeMap<>(new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs.compareTo(rhs);
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onActivityCreated.
        getActivity().unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * 省控线 广播接收
     */
    public class DialogSF extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The constant-first equals also handles a null action. The name is set first, then
            // the id extra is requested as a string, defaulting to 1 when absent; if anything
            // throws, the request falls back to "1".
            if ("com.talsavel.skx.province".equals(intent.getAction())) {

                try {
                    skx_sf.setText(intent.getStringExtra("expertProvinceName"));
                    skx("" + intent.getIntExtra("expertProvinceId", 1));
                } catch (Exception e) {
                    skx("1");
                }

            }
        }
    }
}
