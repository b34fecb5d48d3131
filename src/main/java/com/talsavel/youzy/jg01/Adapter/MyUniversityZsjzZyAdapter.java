/*
 * Feeds a ListView one row per SchoolZsjhDto, showing the profession name, the planned number, the
 * learn years and the cost. It reads the list given to the constructor directly, and init clears
 * that same list and redraws. Rows reuse a ViewHolder stored in the row tag.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.School.SchoolZsjhDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 招生计划列表：专业、计划人数、学制、学费
 */
public class MyUniversityZsjzZyAdapter extends BaseAdapter {

    private Context context;
    private List<SchoolZsjhDto> list;

    public MyUniversityZsjzZyAdapter(Context context, List<SchoolZsjhDto> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This also empties the list the caller passed in, leaving zero rows after the redraw.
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
        // Inflate the row and look up its four text views only when no row is offered for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_university_zsjh, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.item_zsjh_name);
            holder.num = (TextView) convertView.findViewById(R.id.item_zsjh_num);
            holder.year = (TextView) convertView.findViewById(R.id.item_zsjh_year);
            holder.cost = (TextView) convertView.findViewById(R.id.item_zsjh_cost);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolZsjhDto dto = list.get(position);
        holder.name.setText(dto.getProfessionName());
        // Appending a unit string turns each number into text and labels it, so a plan of 30 shows
        // as "30人"; a bare int given to setText would be treated as a resource id.
        holder.num.setText(dto.getPlanNum() + "人");
        holder.year.setText(dto.getLearnYear() + "年");
        holder.cost.setText(dto.getCost() + "元");
        return convertView;
    }

    static class ViewHolder {
        TextView name, num, year, cost;
    }
}
