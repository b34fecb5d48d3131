/*
 * Shows one school's admission score lines for the current province as a line chart of highest
 * score, lowest score and province control line over 2012 to 2015, with a batch picker and a
 * table. A broadcast carrying the school id and name starts each load. The receiver resets to the
 * first batch and the arts tab. skx then fetches the province control lines, groups them by batch
 * into list_info, and only then calls initdate. initdate fetches the school's scores for the
 * chosen subject, rebuilds the ascending batch lists behind the spinner, gathers the scores into
 * ScoreList for the Y-axis range, and draws the chart and the table. The radio tab, the spinner
 * and the error page's retry each call initdate again with the current subject flag and batch
 * position, reusing list_info.
 */
package com.talsavel.youzy.jg01.Fragment.ScoreLine.SchoolScoreLine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter.SchoolScoreLineTableAdapter;
import com.talsavel.youzy.jg01.Constant.Constant;
import com.talsavel.youzy.jg01.Dialog.MyDialogloging;
import com.talsavel.youzy.jg01.Entity.School.SKXjson;
import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.RxjavaRetrofit.HttpData;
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
import com.xiaochao.lcrapiddeveloplibrary.viewtype.ProgressActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Observer;

/**
 * Keeps all load state in fields shared by the callbacks below. Each network response overwrites
 * list, list_info, skxJson, ScoreList and the batch lists, and later calls read them, so the chart
 * follows the most recent responses.
 */
public class SchoolContextFragment extends Fragment{
    private LineChart schoolScoreLineFsxChart;
    private LinearLayout school_score_line_xc;
    private TextView schoolScoreLineName;//学校名称
    private RadioGroup schoolScoreLineRadioTab;
    private RadioButton schoolScoreLineRbYes,schoolScoreLineRbNo;
    private Mylistview schoolScoreLineListview;
    private ImageView schoolScoreLineFsxChartBj;
    /**
     * True means the arts tab (rb_yes) and is sent as 1 to the server and to chartLine; false is
     * sent as 0 and selects the science control lines.
     */
    private Boolean yxfsx_type_wk = true;
    /**
     * Index into batchId of the batch on show; it equals the spinner position and is reset to 0
     * for each new school.
     */
    private int batch_position = 0;
    private SchoolScoreLineTableAdapter schoolScoreLineTableAdapter;
    private NiceSpinner spinner;
    private LinearLayout layoutSpinner;
    /**
     * batchName and batchId are rebuilt in ascending id order by each non-empty initdate response;
     * the same index in both lists refers to one batch.
     */
    private List<String> batchName = new ArrayList<>() ;
    private List<Integer> batchId = new ArrayList<>() ;
    /**
     * Batch name to id-string entries from MapSort, in descending id order.
     */
    List<Map.Entry<String, String>> batchList =  new ArrayList<>();
    /**
     * Positive scores gathered from the current response, sorted ascending; chartLine reads its
     * first and last values for the Y-axis range.
     */
    private List<Integer> ScoreList = new ArrayList<>() ;
    /**
     * Province control lines keyed by batch id 1 to 5, built by toList; empty until skx has
     * answered.
     */
    private Map<Integer,ArrayList<SKXjson>> list_info = new HashMap<>();
    private MyDialogloging dialogloging;
    /**
     * Latest score rows from the server, shared by the table adapter and generateDataLine.
     */
    private List<SchoolYxfsxDto> list;
    private List<SKXjson> skxJsonList;
    /**
     * Control lines of the batch on show; set to an empty list rather than null when that batch
     * has none.
     */
    private List<SKXjson> skxJson;//省控线
    /**
     * Sent to the server as a decimal string; 0 when the broadcast carried no id.
     */
    private int CollegeId;//传过来的学校ID
    private String schoolname;
    //加载进度条
    private ProgressActivity school_score_line_progress;
    //网络错误按钮
    public void toError(){
        // Replaces the content with an error page. Its button reloads only the school's score
        // lines with the current subject and batch. The control lines are not fetched again, so
        // list_info keeps what it held.
        school_score_line_progress.showError(getResources().getDrawable(R.mipmap.monkey_cry), Constant.ERROR_TITLE,Constant.ERROR_CONTEXT, Constant.ERROR_BUTTON, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                school_score_line_progress.showLoading();
                initdate(yxfsx_type_wk ? 1 : 0, batch_position);
            }
        });
    }

    public class SchoolReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.talsavel.score.line.school")){
                // Missing extras give an id of 0 and a null name.
                CollegeId = intent.getIntExtra("CollegeId",0);
                schoolname = intent.getStringExtra("schoolname");
                schoolScoreLineName.setText(schoolname);
                // A new school starts at its first batch, so the spinner takes its batches.
                batch_position = 0;
                // If the arts button was not already checked, this fires the RadioGroup listener,
                // which also calls initdate before skx has answered.
                schoolScoreLineRbYes.setChecked(true);
                schoolScoreLineFsxChartBj.setVisibility(View.VISIBLE);
                // The adapter field stays null until the first initdate response creates it, so on
                // the first broadcast this call throws and the exception is only printed.
                try {
                    schoolScoreLineTableAdapter.init();
                }catch (Exception e){
                    e.printStackTrace();
                }
                school_score_line_progress.showLoading();
                // The score query starts from skx's onNext, so the control lines are grouped
                // before the chart is drawn.
                skx(Constant.provinceId);
            }
        }
    }
    private SchoolReceiver schoolReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_context,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        schoolReceiver = new SchoolReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talsavel.score.line.school");
        // This is unregistered in onDestroyView, and both calls use this same activity and receiver
        // instance.
        getActivity().registerReceiver(schoolReceiver,intentFilter);
        // The tab and spinner listeners show this dialog, and the onCompleted and onError
        // callbacks of both queries dismiss it; touching outside does not close it.
        dialogloging = new MyDialogloging(getContext(),R.style.MyDialog1);
        dialogloging.setCanceledOnTouchOutside(false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        school_score_line_xc = (LinearLayout)view.findViewById(R.id.school_score_line_xc);
        school_score_line_progress = (ProgressActivity)view.findViewById(R.id.school_score_line_progress);
        schoolScoreLineName = (TextView)view.findViewById(R.id.school_score_line_name);
        layoutSpinner = (LinearLayout)view.findViewById(R.id.layout_spinner);
        spinner = (NiceSpinner)view.findViewById(R.id.spinner);
        schoolScoreLineRadioTab = (RadioGroup)view.findViewById(R.id.school_score_line_radio_tab);
        schoolScoreLineRbYes = (RadioButton)view.findViewById(R.id.school_score_line_rb_yes);
        schoolScoreLineRbNo = (RadioButton)view.findViewById(R.id.school_score_line_rb_no);
        schoolScoreLineFsxChart = (LineChart)view.findViewById(R.id.school_score_line_fsx_chart);
        schoolScoreLineFsxChartBj = (ImageView)view.findViewById(R.id.school_score_line_fsx_chart_bj);
        schoolScoreLineListview = (Mylistview)view.findViewById(R.id.school_score_line_listview);
        // Each tab change shows the loading dialog and reloads the current batch, passing 1 for
        // arts or 0 for science.
        schoolScoreLineRadioTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.school_score_line_rb_yes:
                        dialogloging.show();
                        yxfsx_type_wk = true;
                        initdate(1,batch_position);
                        break;
                    case R.id.school_score_line_rb_no:
                        dialogloging.show();
                        yxfsx_type_wk = false;
                        initdate(0,batch_position);
                        break;
                }
            }
        });
        // A pick stores the position as the index into batchId and reloads with the current
        // subject.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dialogloging.show();
                batch_position = position;
                initdate(yxfsx_type_wk ? 1 : 0,batch_position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The row is shown only when the province id equals "1"; this is checked once, when the
        // view is created.
        if(Constant.provinceId.equals("1")){
            school_score_line_xc.setVisibility(View.VISIBLE);
        }else {
            school_score_line_xc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops broadcasts from reaching onReceive, which writes to the views torn down here.
        getActivity().unregisterReceiver(schoolReceiver);
    }
    /**
     * 查询院校录取分数线
     */
    public void initdate(final int isweke,final int position){
        HttpData.getInstance().HttpDataToYxfsxInfo(Constant.provinceId,""+CollegeId,""+isweke, new Observer<List<SchoolYxfsxDto>>() {
            @Override
            public void onCompleted() {
                // Exceptions while dismissing are printed and swallowed, so the end of a call
                // cannot crash the screen.
                try {
                    dialogloging.dismiss();//隐藏dialogloging
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                try {
                    // On failure the error page replaces the content and the dialog is closed.
                    toError();
                    dialogloging.dismiss();//隐藏dialogloging
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(List<SchoolYxfsxDto> schoolYxfsxDtos) {
                school_score_line_progress.showContent();
                list = schoolYxfsxDtos;
                // An empty response keeps the placeholder image over the chart and leaves the
                // batch lists, chart and table from the previous load as they were.
                if (list.size() == 0){
                    schoolScoreLineFsxChartBj.setVisibility(View.VISIBLE);
                }else {
                    // removeAll with the list itself as the argument empties the list in place.
                    batchId.removeAll(batchId);
                    batchName.removeAll(batchName);
                    // Keyed by batch name, so each name keeps a single id however many rows share
                    // it; the insertion order is the order in which names first appear.
                    Map<String, String> batch = new LinkedHashMap<String, String>();
                    schoolScoreLineFsxChartBj.setVisibility(View.GONE);
                    // batchId and batchName serve only as scratch here and are emptied again
                    // below; the map is what carries the batches forward.
                    for(int i = 0;i <list.size();i ++){
                        if(batchId.size() == 0){
                            batchId.add(list.get(i).getBatch());
                            batchName.add(list.get(i).getBatchName());
                            batch.put(list.get(i).getBatchName(),list.get(i).getBatch()+"");
                        }else {
                            for(int j = 0; j < batchId.size(); j ++){
                                if(list.get(i).getBatch() != batchId.get(j)){
                                    batchId.add(list.get(i).getBatch());
                                    batchName.add(list.get(i).getBatchName());
                                    batch.put(list.get(i).getBatchName(),list.get(i).getBatch()+"");
                                }
                            }
                        }
                    }
                    batchId.removeAll(batchId);
                    batchName.removeAll(batchName);
                    // Example: rows with batches 2, 1, 2 give a map with two names, valued "2" and
                    // "1". MapSort returns ids 2 then 1, and the loop below yields batchId [1, 2].
                    batchList = MapSort(batch);
                    // With one batch or none there is nothing to pick, so the spinner row is
                    // hidden.
                    if(batchList.size() <= 1){
                        layoutSpinner.setVisibility(View.GONE);
                    }else {
                        layoutSpinner.setVisibility(View.VISIBLE);
                    }
                    // MapSort returns batches in descending order of their id, so walking it
                    // backwards leaves batchId and batchName in ascending order, and
                    // batchId.get(i) is the id behind spinner item i.
                    for(int i = batchList.size()-1;i >= 0 ;i --){
                        batchId.add(Integer.parseInt(batchList.get(i).getValue()));
                        batchName.add(batchList.get(i).getKey());
                    }
                    // The spinner is refilled only when the first batch is requested; for any
                    // other position its entries are left as they were.
                    if(position == 0){
                        spinner.attachDataSource(batchName);
                    }
                    // These are the province control lines for the chosen batch. A batch has none
                    // before skx() has filled list_info, or when its id is not one of 1 to 5.
                    skxJson = list_info.get(batchId.get(position));
                    if (skxJson == null) skxJson = new ArrayList<>();
                    // Collects the highest and lowest scores of every row in the response, across
                    // all batches and years, plus both subjects' control lines for the chosen
                    // batch. Zeros are skipped so that missing values do not pull the axis down.
                    ScoreList.removeAll(ScoreList);//录取分数线
                    for(SchoolYxfsxDto sc:list){
                        if(sc.getMaxScore()>0){
                            ScoreList.add(sc.getMaxScore());
                        }
                        if(sc.getMinScore()>0){
                            ScoreList.add(sc.getMinScore());
                        }
                    }
                    for(SKXjson sk:skxJson){
                        if(sk.getArtsScore()>0){
                            ScoreList.add(sk.getArtsScore());
                        }
                        if(sk.getSciencesScore()>0){
                            ScoreList.add(sk.getSciencesScore());
                        }
                    }
                    // After sorting, the first element is the lowest score and the last is the
                    // highest.
                    Collections.sort(ScoreList);
                    // chartLine receives the batch id, not the spinner position.
                    chartLine(isweke,batchId.get(position));
                    // The table is given every row of the response, not only the chosen batch.
                    schoolScoreLineTableAdapter = new SchoolScoreLineTableAdapter(getContext(),list);
                    schoolScoreLineListview.setAdapter(schoolScoreLineTableAdapter);
                }
            }
        });
    }
    //获取省控线数据
    public void skx(String provinceid) {
        // Fetches the province's control lines for all batches and both subjects.
        HttpData.getInstance().HttpDataToSKXList(provinceid, new Observer<List<SKXjson>>() {
            @Override
            public void onCompleted() {
                try {
                    dialogloging.dismiss();//隐藏dialogloging
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable e) {
                try {
                    toError();
                    dialogloging.dismiss();//隐藏dialogloging
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
            @Override
            public void onNext(List<SKXjson> skXjsons) {
                // The grouping is redone for each response and replaces the whole map.
                skxJsonList = skXjsons;
                list_info = toList(skxJsonList);
                // Always asks for arts (1), matching the tab the receiver has just checked, at the
                // current batch position.
                initdate(1,batch_position);
            }
        });
    }
    //将传过来的数据分开保存到list中
    public Map<Integer,ArrayList<SKXjson>> toList(List<SKXjson> list){
        Map<Integer,ArrayList<SKXjson>> list_info = new HashMap<>();
        for(int i = 0; i <list.size(); i++){
            if(list.get(i).getBatch() == 1){
                list_info.put(list.get(i).getBatch(),new ArrayList<SKXjson>());
            }else if(list.get(i).getBatch() == 2){
                list_info.put(list.get(i).getBatch(),new ArrayList<SKXjson>());
            }else if(list.get(i).getBatch() == 3){
                list_info.put(list.get(i).getBatch(),new ArrayList<SKXjson>());
            }else if(list.get(i).getBatch() == 4){
                list_info.put(list.get(i).getBatch(),new ArrayList<SKXjson>());
            }else if(list.get(i).getBatch() == 5){
                list_info.put(list.get(i).getBatch(),new ArrayList<SKXjson>());
            }
        }
        for(int i = 0; i <list.size(); i++){
            if(list.get(i).getBatch() == 1){
                list_info.get(1).add(list.get(i));
            }else if(list.get(i).getBatch() == 2){
                list_info.get(2).add(list.get(i));
            }else if(list.get(i).getBatch() == 3){
                list_info.get(3).add(list.get(i));
            }else if(list.get(i).getBatch() == 4){
                list_info.get(4).add(list.get(i));
            }else if(list.get(i).getBatch() == 5){
                list_info.get(5).add(list.get(i));
            }
        }
        // Returned in ascending batch-id order; an empty input yields an empty TreeMap.
        return sortMapByKey(list_info);
    }
    /**
     * 使用 Map按key进行排序
     */
    public static Map<Integer, ArrayList<SKXjson>> sortMapByKey(Map<Integer, ArrayList<SKXjson>> map) {
        // Null or empty input gives a new empty TreeMap instead of null, so callers can call get
        // on the result.
        if (map == null || map.isEmpty()) {
            return new TreeMap<Integer, ArrayList<SKXjson>>();
        }
        // The comparator gives ascending integer order, the same as a TreeMap with natural
        // ordering.
        Map<Integer, ArrayList<SKXjson>> sortMap = new TreeMap<Integer, ArrayList<SKXjson>>(new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs.compareTo(rhs);
            }
        });
        sortMap.putAll(map);
        return sortMap;
    }
    //******************************************************* 折线图 ***************************************************
    private void chartLine(int iswk,int batchId) {
        schoolScoreLineFsxChart.setDescription("");//禁用描述
        schoolScoreLineFsxChart.setDrawGridBackground(false);
        XAxis xAxis = schoolScoreLineFsxChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);//X轴刻度线显示
        xAxis.setDrawAxisLine(true);//X轴轴线显示
        xAxis.setGridColor(Color.argb(5,0,0,0));
        xAxis.setAvoidFirstLastClipping(true);//X轴两端可以在图中显示完全
        YAxis leftAxis = schoolScoreLineFsxChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setLabelCount(7,false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setGridColor(Color.argb(10,0,0,0));
        try {
            // The left axis reaches 20 points past the extreme scores, clamped to 0..750. Example:
            // scores from 480 to 612 give an axis from 460 to 632, and a top score of 740 gives a
            // top of 750.
            leftAxis.setAxisMaxValue(ScoreList.get(ScoreList.size()-1)+20 >750 ? 750 : ScoreList.get(ScoreList.size()-1)+20);
            leftAxis.setAxisMinValue(ScoreList.get(0) - 20 < 0 ? 0 : ScoreList.get(0) - 20);
        }catch (Exception e){
            leftAxis.setAxisMaxValue(750);
            leftAxis.setAxisMinValue(100);
        }
        YAxis rightAxis = schoolScoreLineFsxChart.getAxisRight();
        rightAxis.setLabelCount(1,false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisLineColor(Color.argb(10,0,0,0));
        // The right axis is pinned to 0..0 with one label, so it draws only its axis line beside
        // the data.
        rightAxis.setAxisMaxValue(0);
        rightAxis.setAxisMinValue(0);
        schoolScoreLineFsxChart.setData(generateDataLine(iswk,batchId));
        schoolScoreLineFsxChart.animateX(750);
    }
    /**
     * 生成最高分、最低分和省控线三条折线的数据
     *
     * @return Line data
     */
    private LineData generateDataLine(int iswk,int batchId) {
        ArrayList<Entry> e1 = new ArrayList<Entry>();//最高分
        for(int i = 0; i < list.size(); i ++){
            // Matching on the batch id passed in means rows of other batches are ignored, even
            // though list holds them.
            if(list.get(i).getYear() == 2012 && list.get(i).getBatch() == batchId){
                if(list.get(i).getMaxScore() !=0){
                    e1.add(new Entry(list.get(i).getMaxScore(), 1));
                    break;
                }
            }
        }
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).getYear() == 2013 && list.get(i).getBatch() == batchId){
                if(list.get(i).getMaxScore() !=0){
                    e1.add(new Entry(list.get(i).getMaxScore(), 2));
                    break;
                }
            }
        }
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).getYear() == 2014 && list.get(i).getBatch() == batchId){
                if(list.get(i).getMaxScore() !=0){
                    e1.add(new Entry(list.get(i).getMaxScore(), 3));
                    break;
                }
            }
        }
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).getYear() == 2015 && list.get(i).getBatch() == batchId){
                if(list.get(i).getMaxScore() !=0){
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
        // Shows each point's value with the fraction cut off, so 612.0 prints as 612.
        d1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return (int)value+"";
            }
        });
        ArrayList<Entry> e2 = new ArrayList<Entry>();//最低分
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).getYear() == 2012 && list.get(i).getBatch() == batchId){
                if(list.get(i).getMinScore() !=0){
                    e2.add(new Entry(list.get(i).getMinScore(), 1));
                    break;
                }
            }
        }
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).getYear() == 2013 && list.get(i).getBatch() == batchId){
                if(list.get(i).getMinScore() !=0){
                    e2.add(new Entry(list.get(i).getMinScore(), 2));
                    break;
                }
            }
        }
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).getYear() == 2014 && list.get(i).getBatch() == batchId){
                if(list.get(i).getMinScore() !=0){
                    e2.add(new Entry(list.get(i).getMinScore(), 3));
                    break;
                }
            }
        }
        for(int i = 0; i < list.size(); i ++){
            if(list.get(i).getYear() == 2015 && list.get(i).getBatch() == batchId){
                if(list.get(i).getMinScore() !=0){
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
                return (int)value+"";
            }
        });
        // skxJson already holds only the chosen batch, so only the year and subject are checked
        // here; iswk 1 reads the arts score, and any other value reads the science score.
        ArrayList<Entry> e3 = new ArrayList<Entry>();//省控线
        for(int i = 0; i < skxJson.size(); i ++){
            if(iswk ==1){//文科
                if(skxJson.get(i).getYear() == 2012 ){
                    if(skxJson.get(i).getArtsScore() !=0){
                        e3.add(new Entry(skxJson.get(i).getArtsScore(), 1));
                        break;
                    }
                }
            }else {
                if(skxJson.get(i).getYear() == 2012){
                    if(skxJson.get(i).getSciencesScore() !=0){
                        e3.add(new Entry(skxJson.get(i).getSciencesScore(), 1));
                        break;
                    }
                }
            }
        }
        for(int i = 0; i < skxJson.size(); i ++){
            if(iswk ==1){//文科
                if(skxJson.get(i).getYear() == 2013){
                    if(skxJson.get(i).getArtsScore() !=0){
                        e3.add(new Entry(skxJson.get(i).getArtsScore(), 2));
                        break;
                    }
                }
            }else {
                if(skxJson.get(i).getYear() == 2013){
                    if(skxJson.get(i).getSciencesScore() !=0){
                        e3.add(new Entry(skxJson.get(i).getSciencesScore(), 2));
                        break;
                    }
                }
            }
        }
        for(int i = 0; i < skxJson.size(); i ++){
            if(iswk ==1){//文科
                if(skxJson.get(i).getYear() == 2014 ){
                    if(skxJson.get(i).getArtsScore() !=0){
                        e3.add(new Entry(skxJson.get(i).getArtsScore(), 3));
                        break;
                    }
                }
            }else {
                if(skxJson.get(i).getYear() == 2014 ){
                    if(skxJson.get(i).getSciencesScore() !=0){
                        e3.add(new Entry(skxJson.get(i).getSciencesScore(), 3));
                        break;
                    }
                }
            }
        }
        for(int i = 0; i < skxJson.size(); i ++){
            if(iswk ==1){//文科
                if(skxJson.get(i).getYear() == 2015 ){
                    if(skxJson.get(i).getArtsScore() !=0){
                        e3.add(new Entry(skxJson.get(i).getArtsScore(), 4));
                        break;
                    }
                }
            }else {
                if(skxJson.get(i).getYear() == 2015 ){
                    if(skxJson.get(i).getSciencesScore() !=0){
                        e3.add(new Entry(skxJson.get(i).getSciencesScore(), 4));
                        break;
                    }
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
                return (int)value+"";
            }
        });

        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);
        sets.add(d2);
        sets.add(d3);
        // getYears supplies six labels for x positions 0 to 5, which cover the entry indexes 1 to
        // 4.
        return new LineData(getYears(), sets);
    }
    /**
     * 设置线形图的X轴的字符显示
     */
    private ArrayList<String> getYears() {
        ArrayList<String> m = new ArrayList<String>();
        // Blank labels at positions 0 and 5 keep the 2012 and 2015 points away from the chart
        // edges.
        m.add("");
        m.add("2012年");
        m.add("2013年");
        m.add("2014年");
        m.add("2015年");
        m.add("");
        return m;
    }
    //******************************************************* 排序 ***************************************************
    private List<Map.Entry<String, String>> MapSort(Map<String, String> map) {
        List<Map.Entry<String, String>> list_Data = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        //然后通过比较器来实现排序
        Collections.sort(list_Data, new Comparator<Map.Entry<String, String>>() {
            //降序排序
            @Override
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                return o2.getValue() != null && o1.getValue() != null
                        && Integer.valueOf(o2.getValue()).compareTo(Integer.valueOf(o1.getValue())) >= 0 ? 1 : -1;
            }
        });
        return list_Data;
    }}
