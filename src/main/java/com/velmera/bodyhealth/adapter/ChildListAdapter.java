/*
 * Shows the answer options of one question as rows and keeps the choice single by writing the
 * selection into the AskItemBean objects themselves. The caller's list is held, not copied, so the
 * chosen option can be read back from it after a tap.
 */
package com.velmera.bodyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.bean.AskItemBean;

import java.util.List;

/**
 * Answer options of one question; tapping an option selects it and clears the others.
 */
public class ChildListAdapter extends BaseAdapter {

    private Context context;
    private List<AskItemBean> list;

    public ChildListAdapter(Context context) {
        this.context = context;
    }

    public void setDataSource(List<AskItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, before setDataSource is called, shows no rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vholder;
        // A recycled view without a holder tag is inflated anew rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_asks_child, null);
            vholder = new ViewHolder();
            vholder.container = convertView.findViewById(R.id.container);
            vholder.icon = (TextView) convertView.findViewById(R.id.tvIcon);
            vholder.item = (TextView) convertView.findViewById(R.id.tvItem);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }
        AskItemBean bean = list.get(position);
        vholder.item.setText(bean.getAskItemString());
        // The filled or hollow marker and the container's selected state both follow isSelect.
        vholder.icon.setText(bean.isSelect() ? "●" : "○");
        vholder.container.setSelected(bean.isSelect());
        // Rebound on every bind, since a recycled row must capture its current position.
        vholder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets true only at the tapped position and false everywhere else, so at most one
                // option is selected; tapping the selected option keeps it selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == position);
                }
                // Redraws all rows so the options that were cleared lose their marker.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        View container;
        TextView icon, item;
    }
}
