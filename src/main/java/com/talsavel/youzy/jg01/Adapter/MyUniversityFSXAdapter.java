/*
 * Feeds a ListView one row per SchoolZyfsxDto, showing the profession name, the year and the max,
 * min and average scores. The adapter keeps the list it is given rather than a copy, so getCount,
 * getItem and getView all read that one list, and init empties it and redraws. Rows are recycled
 * through a ViewHolder kept in each row's tag.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.SchoolZyfsxDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 专业分数线列表：专业、年份、最高分、最低分、平均分
 */
public class MyUniversityFSXAdapter extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's own list object, so edits the caller makes later appear after
     * notifyDataSetChanged.
     */
    private List<SchoolZyfsxDto> list;

    public MyUniversityFSXAdapter(Context context, List<SchoolZyfsxDto> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Because the list is shared, clearing it empties the caller's list too, and getCount then
     * returns 0.
     */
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled row, inflate one and cache its five text views in a holder; with a
        // recycled row, the tag gives the holder back without any findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_university_fsx, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_fsx_name);
            holder.year = (TextView) convertView.findViewById(R.id.item_fsx_year);
            holder.max = (TextView) convertView.findViewById(R.id.item_fsx_max);
            holder.min = (TextView) convertView.findViewById(R.id.item_fsx_min);
            holder.avg = (TextView) convertView.findViewById(R.id.item_fsx_avg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolZyfsxDto dto = list.get(position);
        holder.name.setText(dto.getProfessionName());
        // Adding "" turns the int into text, so 2016 becomes "2016"; an int passed straight to
        // setText would be taken as a string resource id.
        holder.year.setText(dto.getYear() + "");
        holder.max.setText(dto.getMaxScore() + "");
        holder.min.setText(dto.getMinScore() + "");
        holder.avg.setText(dto.getAvgScore() + "");
        return convertView;
    }

    static class ViewHolder {
        TextView name, year, max, min, avg;
    }
}
