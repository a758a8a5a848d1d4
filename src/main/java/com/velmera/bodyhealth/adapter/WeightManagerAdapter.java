/*
 * Fills one ListView row per weight record, in the order the list holds them. Each recycled row
 * keeps its three text views in a ViewHolder stored as the row's tag. The text views are therefore
 * looked up only when a row is first inflated. The list is held by reference as passed in, not
 * copied.
 */
package com.velmera.bodyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.bean.BGWeightListBean;

import java.util.List;

/**
 * Weight records of the plan, newest first: time, change against the record before, and weight.
 */
public class WeightManagerAdapter extends BaseAdapter {

    private Context context;
    private List<BGWeightListBean.WeightHistory> list;

    public WeightManagerAdapter(Context context, List<BGWeightListBean.WeightHistory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list rather than failing.
        return this.list != null ? this.list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vholder;
        // A recycled row without a tag carries no holder, so it is treated like a missing row and
        // inflated anew.
        if (convertView == null || convertView.getTag() == null) {
            // Inflated with no parent, so the inflater applies no layout parameters from the row's
            // root element.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_weight_manager, null);
            vholder = new ViewHolder();
            vholder.time = (TextView) convertView.findViewById(R.id.itemTime);
            vholder.desc = (TextView) convertView.findViewById(R.id.itemDesc);
            vholder.right = (TextView) convertView.findViewById(R.id.itemRight);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }
        // The position comes from getCount, which is the list's size, so it is always in range for
        // a non-null list.
        BGWeightListBean.WeightHistory item = list.get(position);
        vholder.time.setText(item.getTime());
        // The change is shown as stored, sign included, after a fixed label; for example "-0.5"
        // ends up as the label followed by -0.5kg.
        vholder.desc.setText("变化：" + item.getChange() + "kg");
        vholder.right.setText(item.getWeight() + "kg");
        return convertView;
    }

    /**
     * Caches the row's three text views so getView can reuse a recycled row without looking them
     * up again.
     */
    class ViewHolder {
        TextView time, desc, right;
    }
}
