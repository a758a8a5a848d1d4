/*
 * Shows a questionnaire built from AskBean.getAskData(), each row holding a question title and a
 * nested ChildListView of that question's items. Each row view keeps one ChildListAdapter, created
 * on its first bind and refilled on every later bind, so recycling swaps data instead of building
 * new adapters.
 */
package com.velmera.bodyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.bean.AskBean;
import com.velmera.bodyhealth.utils.ChildListView;

import java.util.List;

public class TZAskAdapter extends BaseAdapter {

    private Context context;
    private List<AskBean> list;

    /**
     * Data comes from AskBean.getAskData() rather than from the caller; getList returns this same
     * list object, so callers see and change the objects the rows are bound from.
     */
    public TZAskAdapter(Context context) {
        this.context = context;
        this.list = AskBean.getAskData();
    }

    public List<AskBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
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
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_asks, null);
            vholder = new ViewHolder();
            vholder.askTitle = (TextView) convertView.findViewById(R.id.tvAskTitle);
            vholder.childListView = (ChildListView) convertView.findViewById(R.id.childListview);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }
        vholder.askTitle.setText(list.get(position).getAskTitle());
        ChildListAdapter adapter;
        if (vholder.childListView.getAdapter() == null) {
            adapter = new ChildListAdapter(context);
            vholder.childListView.setAdapter(adapter);
        } else {
            adapter = (ChildListAdapter) vholder.childListView.getAdapter();
        }
        // This runs on each bind, including reuse, so the nested list always shows the items of
        // the question at this position.
        adapter.setDataSource(list.get(position).getAskItemInfoList());

        return convertView;
    }

    class ViewHolder {
        TextView askTitle;
        ChildListView childListView;
    }

}
