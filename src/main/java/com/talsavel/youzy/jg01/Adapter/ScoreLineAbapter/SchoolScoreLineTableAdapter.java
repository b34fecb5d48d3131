/*
 * Feeds a table-like ListView one row per SchoolYxfsxDto, showing the year, the batch name and the
 * max, min and average scores. The adapter works on the caller's own list, so the clear in init is
 * seen by the caller too. Rows are recycled through a ViewHolder kept in each row's tag.
 */
package com.talsavel.youzy.jg01.Adapter.ScoreLineAbapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.SchoolYxfsxDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 院校分数线表格：年份、批次、最高分、最低分、平均分
 */
public class SchoolScoreLineTableAdapter extends BaseAdapter {

    private Context context;
    private List<SchoolYxfsxDto> list;

    public SchoolScoreLineTableAdapter(Context context, List<SchoolYxfsxDto> list) {
        this.context = context;
        this.list = list;
    }

    public void init() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow row slots, not particular records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row gets its five text views looked up once; a recycled row reuses the tagged
        // holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_score_line_table, parent, false);
            holder = new ViewHolder();
            holder.year = (TextView) convertView.findViewById(R.id.item_school_score_line_year);
            holder.batch = (TextView) convertView.findViewById(R.id.item_school_score_line_batch);
            holder.max = (TextView) convertView.findViewById(R.id.item_school_score_line_max);
            holder.min = (TextView) convertView.findViewById(R.id.item_school_score_line_min);
            holder.avg = (TextView) convertView.findViewById(R.id.item_school_score_line_avg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolYxfsxDto dto = list.get(position);
        // Int fields are joined with "" so that setText gets a string; a max of 612 becomes "612"
        // rather than being looked up as a resource id.
        holder.year.setText(dto.getYear() + "");
        // The batch name is already a string and goes in unchanged.
        holder.batch.setText(dto.getBatchName());
        holder.max.setText(dto.getMaxScore() + "");
        holder.min.setText(dto.getMinScore() + "");
        holder.avg.setText(dto.getAvgScore() + "");
        return convertView;
    }

    static class ViewHolder {
        TextView year, batch, max, min, avg;
    }
}
