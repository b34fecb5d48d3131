/*
 * Shows services filtered from the shared Lists.serivcesDtos by a "type" argument, with each row
 * giving a name and a price, and opens ServiceInfoActivity with the tapped service's id. The
 * filtered list is built once in onCreateView and backs both the adapter and the click handler, so
 * list positions match the rows.
 */
package com.talsavel.youzy.jg01.Fragment.AcademicPlanning;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Constant.Lists;
import com.talsavel.youzy.jg01.Entity.Service.SerivcesDto;
import com.talsavel.youzy.jg01.R;
import com.talsavel.youzy.jg01.UI.AcademicPlanning.ServiceInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个服务大类的服务列表, type 为 -1 时显示全部
 */
public class AcademicPlanningFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_academic_planning, container, false);
        // getArguments must return a bundle, or this line throws; a missing "type" key gives -1.
        int type = getArguments().getInt("type", -1);
        final List<SerivcesDto> serivces = new ArrayList<>();
        for (SerivcesDto serivce : Lists.serivcesDtos) {
            // A type of -1 keeps every service; any other value keeps only matching services, so
            // type 2 keeps those whose getBigType() is 2.
            if (type == -1 || serivce.getBigType() == type)
                serivces.add(serivce);
        }
        ListView listView = (ListView) view.findViewById(R.id.academic_planning_listview);
        listView.setAdapter(new ArrayAdapter<SerivcesDto>(getContext(), R.layout.item_academic_planning, serivces) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is given and otherwise inflates a new one; the
                // text views are looked up on every call because no holder is cached.
                View item = convertView != null ? convertView
                        : LayoutInflater.from(getContext()).inflate(R.layout.item_academic_planning, parent, false);
                // In the price line below, a price of 0 shows as "¥ --" instead of a zero, and a
                // price of 199 shows as "¥ 199".
                SerivcesDto serivce = getItem(position);
                ((TextView) item.findViewById(R.id.item_academic_planning_name)).setText(serivce.getName());
                ((TextView) item.findViewById(R.id.item_academic_planning_price)).setText("¥ " + (serivce.getPrice() == 0 ? "--" : serivce.getPrice()));
                return item;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ServiceInfoActivity.class);
                // position indexes serivces, the same list that backs the adapter, which is why
                // that list is final and captured here.
                intent.putExtra("ServiceId", serivces.get(position).getId());
                startActivity(intent);
            }
        });
        return view;
    }
}
