/*
 * Shows a college's admission score lines for the province in Constant.provinceId: a line chart of
 * yearly highest, lowest and provincial control-line scores for one batch, and a list of
 * per-profession scores. On view creation the control lines are fetched first. Their response is
 * grouped by batch into list_info, and only then is the first institution-score request started,
 * so the chart can look up the control lines of the chosen batch. radio_tab and the batch spinner
 * reload the chart through initdate, and radio_fsx_tab reloads the profession list through
 * initdateZyfsx. The callbacks share state through fields: list, skxJson and ScoreList feed
 * chartLine and generateDataLine, and zyfsxList backs the list's item clicks.
 */
package com.talsavel.youzy.jg01.Fragment.SchoolInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.MyUniversityFSXAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.Entity.School.SchoolZyFsx;
import com.talsavel.youzy.jg01.Entity.School.SchoolZyfsxDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
import com.talsavel.youzy.jg01.UI.SchoolInfo.SchoolZyfsxInfoActivity;
import com.talsavel.youzy.jg01.Widget.Mylistview;
import com.talsavel.youzy.jg01.Widget.NiceSpinner.NiceSpinner;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observer;

public class UniversityFSXFragment extends Fragment implements View.OnClickListener {

    /**
     * Rows of the latest institution score response; generateDataLine picks chart points from it
     * by year and batch.
     */
    private List<SchoolYxfsxDto> list = new ArrayList<>();
    private MyUniversityFSXAdapter myUniversityFSXAdapter;
    private int CollegeId;
    private String schoolname;
    private RadioGroup radio_tab;
    private RadioGroup radio_fsx_tab;
    private ImageView university_fsx_chart_bj;
    private TextView university_fsx_text_zyfsx;
    private LineChart universityFsxChart;
    private Mylistview universityFsxListview;
    private MyDialogloging dialogloging;
    /**
     * Control lines of the batch being charted, taken from list_info by initdate and replaced by
     * an empty list when that batch has none.
     */
    private List<SKXjson> skxJson;
    public List<SKXjson> SkxJsonList = new ArrayList<>();
    /**
     * Control lines grouped by batch number, filled once from skx's response.
     */
    private Map<Integer, ArrayList<SKXjson>> list_info = new HashMap<>();
    /**
     * Positive scores gathered for the y-axis range. It is sorted ascending before chartLine reads
     * its first and last elements.
     */
    private List<Integer> ScoreList = new ArrayList<>();
    /**
     * Latest profession score response; both the list adapter and the item click read its first
     * element.
     */
    private List<SchoolZyFsx> zyfsxList = new ArrayList<>();
    /**
     * Set by radio_fsx_tab: false for the type-1 request and true for type 0. It is passed to the
     * detail screen.
     */
    private Boolean islk_zy = false;
    /**
     * batchName and batchId are rebuilt by initdate. After a non-empty response they hold the
     * batches in ascending numeric order, index-aligned with the spinner entries.
     */
    private List<String> batchName = new ArrayList<>();
    private List<Integer> batchId = new ArrayList<>();
    List<Map.Entry<String, String>> batchList = new ArrayList<>();
    /**
     * True while rb_yes is the chosen type; it picks type 1 or 0 when a spinner change reloads the
     * chart.
     */
    private Boolean yxfsx_type_wk = true;
    private Intent intent;
    private LinearLayout layout_spinner;
    private NiceSpinner spinner;

    /**
     * Spinner index of the charted batch. A tab switch resets it to 0.
     */
    private int batch_position = 0;

    public UniversityFSXFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle. CollegeId and schoolname go into every request and are
        // passed on to the detail screen.
        CollegeId = getArguments().getInt("CollegeId");
        schoolname = getArguments().getString("schoolname");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The tab and spinner handlers show this dialog, and each of the three requests dismisses
        // it when it finishes or fails; a touch outside does not close it.
        dialogloging = new MyDialogloging(getContext(), R.style.MyDialog1);
        dialogloging.setCanceledOnTouchOutside(false);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_university_fsx, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before listeners are set and before any response arrives, since the
        // callbacks write to them.
        findview(view);
        setListener();
        // The institution-score request is started from skx's response rather than here, so
        // list_info is filled before initdate looks up control lines. If the control-line request
        // fails, the chart stays empty until the tab or spinner changes. Both initial requests ask
        // for type 1, matching the defaults of yxfsx_type_wk (true) and islk_zy (false).
        skx(Constant.provinceId);
        initdateZyfsx(Constant.provinceId, "" + CollegeId, 1);
    }

    /**
     * Orders the batch entries by their value compared as a number, larger first; an entry whose
     * value is null is placed before the other entry. Example: values "1", "3", "2" come back as
     * "3", "2", "1".
     */
    private List<Map.Entry<String, String>> MapSort(Map<String, String> map_data){
        List<Map.Entry<String,String>> list_Data = new ArrayList<Map.Entry<String, String>>(map_data.entrySet());

        // 按批次值降序排序
        Collections.sort(list_Data, new Comparator<Map.Entry<String, String>>() {
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                if(o2.getValue()==null||o1.getValue()==null) {
                    return -1;
                }else {
                    // Values come from "" + getBatch() in initdate, so they parse as integers
                    // here.
                    return Integer.valueOf(o2.getValue()).compareTo(Integer.valueOf(o1.getValue()));
                }
            }
        });
        return list_Data;
    }

    private void setListener(){
        universityFsxListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), SchoolZyfsxInfoActivity.class);
                intent.putExtra("schoolname", schoolname);
                intent.putExtra("CollegeId", CollegeId);
                // The position indexes the professions of zyfsxList's first element, the same list
                // the adapter was built from, so the clicked row and the ProfessionName passed on
                // match.
                intent.putExtra("ProfessionName", zyfsxList.get(0).getProfessionFranctions().get(position).getProfessionName());
                intent.putExtra("islk_zy", islk_zy);
                startActivity(intent);
            }
        });

        radio_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_yes requests type 1 and rb_no type 0. The other type has its own batches, so
                // the switch starts again at the first one and attaches their names to the spinner.
                batch_position = 0;
                switch (checkedId) {
                    case R.id.rb_yes:
                        dialogloging.show();
                        yxfsx_type_wk = true;
                        initdate(CollegeId, 1, batch_position);
                        break;
                    case R.id.rb_no:
                        dialogloging.show();
                        yxfsx_type_wk = false;
                        initdate(CollegeId, 0, batch_position);
                        break;
                }

            }
        });


        radio_fsx_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_fsx_yes requests profession scores of type 1 and rb_fsx_no requests type 0;
                // islk_zy records the choice for the detail screen.
                switch (checkedId) {
                    case R.id.rb_fsx_yes:
                        islk_zy = false;
                        // myUniversityFSXAdapter stays null until the first profession response,
                        // so calling init() before then throws NullPointerException. The exception
                        // is printed and the reload below still runs.
                        try {
                            myUniversityFSXAdapter.init();
                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        initdateZyfsx(Constant.provinceId, "" + CollegeId, 1);
                        break;
                    case R.id.rb_fsx_no:
                        islk_zy = true;
                        try {
                            myUniversityFSXAdapter.init();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        initdateZyfsx(Constant.provinceId, "" + CollegeId, 0);
                        break;
                }

            }
        });

    }

    private void findview(View view) {
        layout_spinner = (LinearLayout) view.findViewById(R.id.layout_spinner);
        spinner = (NiceSpinner) view.findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is stored for the requests that follow until a tab switch sets it
                // back to 0. The type follows the current tab: 1 when yxfsx_type_wk is set, else 0.
                dialogloging.show();
                batch_position = position;
                initdate(CollegeId, yxfsx_type_wk ? 1 : 0, batch_position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // This image is shown when the institution response is empty or fails, and hidden when it
        // has rows.
        university_fsx_chart_bj = (ImageView) view.findViewById(R.id.university_fsx_chart_bj);
        university_fsx_text_zyfsx = (TextView) view.findViewById(R.id.university_fsx_text_zyfsx);

        radio_fsx_tab = (RadioGroup) view.findViewById(R.id.radio_fsx_tab);
        radio_tab = (RadioGroup) view.findViewById(R.id.radio_tab);

        universityFsxChart = (LineChart) view.findViewById(R.id.university_fsx_chart);
        universityFsxListview = (Mylistview) view.findViewById(R.id.university_fsx_listview);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fetches profession scores for a province, college and type. Each response replaces the list
     * adapter with a new one.
     */
    public void initdateZyfsx(String ProvinceId, String collegeId, int isweke) {
        HttpData.getInstance().HttpDataToZyfsxInfo(ProvinceId, collegeId, "" + isweke, new Observer<List<SchoolZyFsx>>() {
            @Override
            public void onCompleted() {
                // Any exception from dismiss is printed so the callback can return normally; the
                // other callbacks do the same.
                try {
                    dialogloging.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {

                    dialogloging.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(List<SchoolZyFsx> schoolZyFsxes) {
                zyfsxList = schoolZyFsxes;
                // Only the first element's professions are shown. An empty response gives an empty
                // list rather than failing on get(0).
                List<SchoolZyfsxDto> professions = zyfsxList.isEmpty() ? new ArrayList<SchoolZyfsxDto>() : zyfsxList.get(0).getProfessionFranctions();
                myUniversityFSXAdapter = new MyUniversityFSXAdapter(getContext(), professions);
                universityFsxListview.setAdapter(myUniversityFSXAdapter);
                // The title shows the year of the first profession in the list, and no year when
                // the list is empty.
                university_fsx_text_zyfsx.setText(professions.isEmpty() ? "专业录取分数线" : "专业录取分数线(" + professions.get(0).getYear() + ")");

            }
        });

    }


    /**
     * Loads institution scores of one type, rebuilds the batch choices and charts the batch at the
     * given spinner position. After the rebuild, position indexes batchId, so it has to be below
     * the number of batches in this response.
     */
    public void initdate(int collegeId, int isweke, final int position) {
        HttpData.getInstance().HttpDataToYxfsxInfo(Constant.provinceId, "" + collegeId, "" + isweke, new Observer<List<SchoolYxfsxDto>>() {
            @Override
            public void onCompleted() {
                try {
                    dialogloging.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // An error shows the same image as an empty response; chartLine is not called, so
                // the chart keeps its previous data.
                university_fsx_chart_bj.setVisibility(View.VISIBLE);
                try {
                    dialogloging.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(List<SchoolYxfsxDto> schoolYxfsxDtos) {
                list = schoolYxfsxDtos;
                // An empty response only shows the image, and the batches, spinner and chart are
                // left as they were.
                if (list.size() == 0) {
                    university_fsx_chart_bj.setVisibility(View.VISIBLE);
                } else {
                    // Calling removeAll with the list itself empties it.
                    batchId.removeAll(batchId);
                    batchName.removeAll(batchName);
                    Map<String, String> map_batch = new LinkedHashMap<String, String>();
                    university_fsx_chart_bj.setVisibility(View.GONE);

                    // Only map_batch carries results out of this loop; batchId and batchName serve
                    // as scratch space here and are cleared right after it. Because map_batch is
                    // keyed by batch name it keeps one entry per name, and a repeated name keeps
                    // its first position with the last value put.
                    for (int i = 0; i < list.size(); i++) {
                        if (batchId.size() == 0) {
                            batchId.add(list.get(i).getBatch());
                            batchName.add(list.get(i).getBatchName());
                            map_batch.put(list.get(i).getBatchName(), "" + list.get(i).getBatch());
                        } else {
                            for (int j = 0; j < batchId.size(); j++) {
                                if (list.get(i).getBatch() != batchId.get(j)) {
                                    batchId.add(list.get(i).getBatch());
                                    batchName.add(list.get(i).getBatchName());
                                    map_batch.put(list.get(i).getBatchName(), "" + list.get(i).getBatch());
                                }
                            }
                        }
                    }
                    batchId.removeAll(batchId);
                    batchName.removeAll(batchName);

                    // Example: batches 1, 3, 2 in the response give batchList in the order 3, 2,
                    // 1.
                    batchList = MapSort(map_batch);

                    // With a single batch the spinner row is hidden, since there is nothing to
                    // choose.
                    if (batchList.size() <= 1) {
                        layout_spinner.setVisibility(View.GONE);
                    } else {
                        layout_spinner.setVisibility(View.VISIBLE);
                    }

                    // Walking the descending list backwards fills batchId in ascending order, so
                    // 3, 2, 1 becomes [1, 2, 3] with matching names. Spinner position 0 is
                    // therefore the lowest batch number.
                    for (int i = batchList.size() - 1; i >= 0; i--) {
                        batchId.add(Integer.parseInt(batchList.get(i).getValue()));
                        batchName.add(batchList.get(i).getKey());
                    }
                    // The spinner list is attached only when loading position 0, as a tab change
                    // does. A later spinner change keeps the existing list instead of resetting
                    // the user's selection.
                    if (position == 0)
                        spinner.attachDataSource(batchName);

                    // list_info holds only batches 1 to 5, and is empty if the control-line response
                    // had none of them. A batch without control lines gets an empty skxJson, so its
                    // chart has no control line.
                    skxJson = list_info.get(batchId.get(position));
                    if (skxJson == null) skxJson = new ArrayList<>();
                    // ScoreList is rebuilt on each response.
                    ScoreList.removeAll(ScoreList);

                    // Scores from every row go into the range, not only those of the charted
                    // batch, so the y-axis also covers the other batches of this response. Scores
                    // of zero or below are left out.
                    for (SchoolYxfsxDto school : list) {
                        if (school.getMaxScore() > 0) {
                            ScoreList.add(school.getMaxScore());
                        }
                        if (school.getMinScore() > 0) {
                            ScoreList.add(school.getMinScore());
                        }
                    }

                    // Both the arts and the sciences control scores are added whatever the type,
                    // so the range also covers the line that generateDataLine does not plot.
                    for (SKXjson skx : skxJson) {
                        if (skx.getArtsScore() > 0) {
                            ScoreList.add(skx.getArtsScore());
                        }
                        if (skx.getSciencesScore() > 0) {
                            ScoreList.add(skx.getSciencesScore());
                        }
                    }


                    Collections.sort(ScoreList);
                    // The batch number, not the spinner position, selects the rows the chart uses.
                    chartLine(isweke, batchId.get(position));
                }

            }
        });
    }

    /**
     * Fetches the province's control lines. Its response fills list_info and starts a chart load
     * with type 1 and the current batch_position.
     */
    public void skx(String provinceid) {


        HttpData.getInstance().HttpDataToSKXList(provinceid, new Observer<List<SKXjson>>() {
            @Override
            public void onCompleted() {
                try {
                    dialogloging.dismiss();
                } catch (
                        Exception e
                        ) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dialogloging.dismiss();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNext(List<SKXjson> skXjsons) {
                SkxJsonList = skXjsons;
                list_info = toList(SkxJsonList);
                initdate(CollegeId, 1, batch_position);
            }
        });
    }

    /**
     * Groups the control lines by batch. Only batches 1 to 5 get a bucket, and rows with any other
     * batch are dropped. The result is ordered by ascending batch, and empty when no row fell in 1
     * to 5.
     */
    public Map<Integer, ArrayList<SKXjson>> toList(List<SKXjson> list) {
        Map<Integer, ArrayList<SKXjson>> list_info = new HashMap<Integer, ArrayList<SKXjson>>();
        for (int i = 0; i < list.size(); i++) {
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
        // The first pass made a bucket for each batch from 1 to 5 that occurs, so these get calls
        // never return null.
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
        // Example: rows with batches 3, 1, 3, 7 give {1: one row, 3: two rows}, and the batch-7
        // row is dropped.
        return sortMapByKey(list_info);

    }

    /**
     * Returns an empty map for a null or empty map. Otherwise it returns a copy keyed in ascending
     * order.
     */
    public static Map<Integer, ArrayList<SKXjson>> sortMapByKey(Map<Integer, ArrayList<SKXjson>> map) {
        if (map == null || map.isEmpty()) {
            return new TreeMap<Integer, ArrayList<SKXjson>>();
        }
        // The comparator gives natural Integer order, the same as a plain TreeMap.
        Map<Integer, ArrayList<SKXjson>> sortMap = new TreeMap<Integer, ArrayList<SKXjson>>(
                new Comparator<Integer>() {
                    @Override
                    public int compare(Integer key1, Integer key2) {
                        return key1.compareTo(key2);
                    }
                });
        sortMap.putAll(map);
        return sortMap;
    }

    /**
     * Sets up both axes and replaces the chart data. It reads ScoreList and, through
     * generateDataLine, list and skxJson, so initdate must fill them first.
     */
    private void chartLine(int iswk, int batchId) {
        universityFsxChart.setDescription("");
        universityFsxChart.setDrawGridBackground(false);
        //X轴设置显示位置在底部
        XAxis xAxis = universityFsxChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 绘制X轴坐标网格
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setGridColor(Color.argb(5, 0, 0, 0));
        xAxis.setAvoidFirstLastClipping(true);

        YAxis leftAxis = universityFsxChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setLabelCount(7, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridColor(Color.argb(10, 0, 0, 0));

        try {
            // The left axis spans the sorted scores with a 20-point margin, capped at 750 and
            // floored at 0. Example: scores 452 to 618 give 432 to 638, and a top score of 740
            // gives a maximum of 750.
            leftAxis.setAxisMaxValue(ScoreList.get(ScoreList.size() - 1) + 20 > 750 ? 750 : ScoreList.get(ScoreList.size() - 1) + 20);
            leftAxis.setAxisMinValue(ScoreList.get(0) - 20 < 0 ? 0 : ScoreList.get(0) - 20);
        } catch (Exception e) {
            leftAxis.setAxisMaxValue(750);
            leftAxis.setAxisMinValue(100);
        }


        // The right axis gets a 0 to 0 range, a single label and no grid lines.
        YAxis rightAxis = universityFsxChart.getAxisRight();
        rightAxis.setLabelCount(1, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisLineColor(Color.argb(10, 0, 0, 0));
        rightAxis.setAxisMaxValue(0);
        rightAxis.setAxisMinValue(0);

        universityFsxChart.setData(generateDataLine(iswk, batchId));
        // animateX takes its duration in milliseconds.
        universityFsxChart.animateX(750);

    }

    /**
     * Builds three series over x positions 1 to 4, one for each year from 2012 to 2015: highest
     * score, lowest score and control line. For each year it takes the first matching row with a
     * nonzero score. A year with no such row gets no point.
     */
    private LineData generateDataLine(int iswk, int batchId) {
        ArrayList<Entry> e1 = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            // The break sits inside the nonzero check, so a matching row with score 0 is skipped
            // and the search goes on to later rows.
            if (list.get(i).getYear() == 2012 && list.get(i).getBatch() == batchId) {
                if (list.get(i).getMaxScore() != 0) {
                    // Entry takes the value first and the x index second; index 1 is the 2012
                    // label in getYears.
                    e1.add(new Entry(list.get(i).getMaxScore(), 1));
                    break;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == 2013 && list.get(i).getBatch() == batchId) {
                if (list.get(i).getMaxScore() != 0) {
                    e1.add(new Entry(list.get(i).getMaxScore(), 2));
                    break;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == 2014 && list.get(i).getBatch() == batchId) {
                if (list.get(i).getMaxScore() != 0) {
                    e1.add(new Entry(list.get(i).getMaxScore(), 3));
                    break;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == 2015 && list.get(i).getBatch() == batchId) {
                if (list.get(i).getMaxScore() != 0) {
                    e1.add(new Entry(list.get(i).getMaxScore(), 4));
                    break;
                }

            }
        }

        LineDataSet d1 = new LineDataSet(e1, "最高分");
        d1.setLineWidth(1.5f);
        d1.setCircleRadius(3f);
        d1.setHighLightColor(Color.rgb(0, 0, 0));
        d1.setColor(ColorTemplate.VORDIPLOM_COLORS[2]);
        d1.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[2]);
        d1.setDrawValues(true);
        d1.setValueTextSize(9f);
        // Point labels show the value cut to an int, so 612.7 is shown as "612".
        d1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });

        // Lowest scores use the same per-year search as the highest scores.
        ArrayList<Entry> e2 = new ArrayList<Entry>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == 2012 && list.get(i).getBatch() == batchId) {
                if (list.get(i).getMinScore() != 0) {
                    e2.add(new Entry(list.get(i).getMinScore(), 1));
                    break;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == 2013 && list.get(i).getBatch() == batchId) {
                if (list.get(i).getMinScore() != 0) {
                    e2.add(new Entry(list.get(i).getMinScore(), 2));
                    break;
                }
            }
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == 2014 && list.get(i).getBatch() == batchId) {
                if (list.get(i).getMinScore() != 0) {
                    e2.add(new Entry(list.get(i).getMinScore(), 3));
                    break;
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == 2015 && list.get(i).getBatch() == batchId) {
                if (list.get(i).getMinScore() != 0) {
                    e2.add(new Entry(list.get(i).getMinScore(), 4));
                    break;
                }
            }
        }

        LineDataSet d2 = new LineDataSet(e2, "最低分");
        d2.setLineWidth(1.5f);
        d2.setCircleRadius(3f);
        d2.setHighLightColor(Color.rgb(0, 0, 0));
        d2.setColor(ColorTemplate.VORDIPLOM_COLORS[4]);
        d2.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[4]);
        d2.setDrawValues(true);
        d2.setValueTextSize(9f);
        d2.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });

        // 省控线：文科取文科分数，理科取理科分数
        ArrayList<Entry> e3 = new ArrayList<Entry>();
        // skxJson already holds only the charted batch, so rows here are matched by year alone.
        // Any iswk other than 1 counts as sciences.
        for (int i = 0; i < skxJson.size(); i++) {
            if (iswk == 1) {
                if (skxJson.get(i).getYear() == 2012 && skxJson.get(i).getArtsScore() != 0) {
                    e3.add(new Entry(skxJson.get(i).getArtsScore(), 1));
                    break;
                }
            } else {
                if (skxJson.get(i).getYear() == 2012 && skxJson.get(i).getSciencesScore() != 0) {
                    e3.add(new Entry(skxJson.get(i).getSciencesScore(), 1));
                    break;
                }
            }
        }

        for (int i = 0; i < skxJson.size(); i++) {
            if (iswk == 1) {
                if (skxJson.get(i).getYear() == 2013 && skxJson.get(i).getArtsScore() != 0) {
                    e3.add(new Entry(skxJson.get(i).getArtsScore(), 2));
                    break;
                }
            } else {
                if (skxJson.get(i).getYear() == 2013 && skxJson.get(i).getSciencesScore() != 0) {
                    e3.add(new Entry(skxJson.get(i).getSciencesScore(), 2));
                    break;
                }
            }
        }

        for (int i = 0; i < skxJson.size(); i++) {
            if (iswk == 1) {
                if (skxJson.get(i).getYear() == 2014 && skxJson.get(i).getArtsScore() != 0) {
                    e3.add(new Entry(skxJson.get(i).getArtsScore(), 3));
                    break;
                }
            } else {
                if (skxJson.get(i).getYear() == 2014 && skxJson.get(i).getSciencesScore() != 0) {
                    e3.add(new Entry(skxJson.get(i).getSciencesScore(), 3));
                    break;
                }
            }
        }

        for (int i = 0; i < skxJson.size(); i++) {
            if (iswk == 1) {
                if (skxJson.get(i).getYear() == 2015 && skxJson.get(i).getArtsScore() != 0) {
                    e3.add(new Entry(skxJson.get(i).getArtsScore(), 4));
                    break;
                }
            } else {
                if (skxJson.get(i).getYear() == 2015 && skxJson.get(i).getSciencesScore() != 0) {
                    e3.add(new Entry(skxJson.get(i).getSciencesScore(), 4));
                    break;
                }
            }
        }


        LineDataSet d3 = new LineDataSet(e3, "省控线");
        d3.setLineWidth(1.5f);
        d3.setCircleRadius(3f);
        d3.setHighLightColor(Color.rgb(0, 0, 0));
        d3.setColor(ColorTemplate.VORDIPLOM_COLORS[1]);
        d3.setCircleColor(ColorTemplate.VORDIPLOM_COLORS[1]);
        d3.setDrawValues(true);
        d3.setValueTextSize(9f);
        d3.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "" + (int) value;
            }
        });


        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        sets.add(d1);
        sets.add(d2);
        sets.add(d3);

        // The x labels come from getYears, whose six entries cover positions 0 to 5.
        return new LineData(getYears(), sets);
    }

    /**
     * Six x labels: blank labels at positions 0 and 5 pad the four year labels, so the points at 1
     * to 4 sit away from the chart edges.
     */
    private ArrayList<String> getYears() {

        ArrayList<String> m = new ArrayList<String>();
        m.add("");
        m.add("2012年");
        m.add("2013年");
        m.add("2014年");
        m.add("2015年");
        m.add("");
        return m;
    }


}
