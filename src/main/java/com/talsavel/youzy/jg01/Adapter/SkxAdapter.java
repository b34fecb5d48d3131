/*
 * Feeds a ListView one row per SKX, showing a batch name followed by five score columns. Unlike
 * the other list adapters here, it has no init method, so the list is changed only by whoever
 * passed it in. Rows are recycled through a ViewHolder in the row tag.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.SKX;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * 省控线表格：每行一个批次，五年的分数
 */
public class SkxAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference, so the caller must call notifyDataSetChanged after changing
     * it.
     */
    private List<SKX> list;

    public SkxAdapter(Context context, List<SKX> list) {
        this.context = context;
        this.list = list;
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
        // Only a new row needs inflating and its six text views looking up; a recycled row keeps
        // them in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_skx, parent, false);
            holder = new ViewHolder();
            holder.batch = (TextView) convertView.findViewById(R.id.item_skx_batch);
            holder.score1 = (TextView) convertView.findViewById(R.id.item_skx_score1);
            holder.score2 = (TextView) convertView.findViewById(R.id.item_skx_score2);
            holder.score3 = (TextView) convertView.findViewById(R.id.item_skx_score3);
            holder.score4 = (TextView) convertView.findViewById(R.id.item_skx_score4);
            holder.score5 = (TextView) convertView.findViewById(R.id.item_skx_score5);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SKX skx = list.get(position);
        holder.batch.setText(skx.getBatchName());
        // The scores are already strings, so they go to setText with no conversion; score1 to
        // score5 fill the columns by number, and that order must match the layout.
        holder.score1.setText(skx.getScore1());
        holder.score2.setText(skx.getScore2());
        holder.score3.setText(skx.getScore3());
        holder.score4.setText(skx.getScore4());
        holder.score5.setText(skx.getScore5());
        return convertView;
    }

    static class ViewHolder {
        TextView batch, score1, score2, score3, score4, score5;
    }
}
