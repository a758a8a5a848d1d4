/*
 * Flattens year data into one list of sections, one per month, so a single ListView shows each
 * month's header followed by its time entries. The constructor builds the MyReportBean sections
 * once. getCount, getItem and getItemViewType then map a flat position onto a section by walking
 * the sections and subtracting their sizes. Header rows are disabled and show the text getItem
 * returns for them, while item rows show a report name or a converted result, chosen by the type
 * string given to the constructor.
 */
package com.velmera.bodyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.bean.MapListBean;
import com.velmera.bodyhealth.bean.MyReportBean;
import com.velmera.bodyhealth.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SXReportAdapter extends BaseAdapter {
    /**
     * This field is shared by all getView calls; each branch assigns it before use, so no value
     * carries over between rows.
     */
    private ViewHolder holder;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Context context;

    private List<MyReportBean> myReportBeanList = new ArrayList<>();
    private String type = "";

    public SXReportAdapter(Context mContext, List<MapListBean.YearData> lit, String t) {
        context = mContext;
        type = t;
        // Walks years, then months, then each month's entries; every month becomes a section in
        // the given order, even one with no entries.
        for (int j = 0; j < lit.size(); j++) {
            List<MapListBean.MonthBean> l = lit.get(j).getData();
            for (int i = 0; i < l.size(); i++) {//循环月份
                MyReportBean myReportBean = new MyReportBean(l.get(i).getTime());
                for (int k = 0; k < l.get(i).getData().size(); k++) {//循环时间
                    myReportBean.addItem(l.get(i).getData().get(k));
                }
                myReportBeanList.add(myReportBean);
            }
        }

    }

    @Override
    public int getCount() {
        int count = 0;
        if (myReportBeanList != null) {
            for (MyReportBean myReportBean : myReportBeanList) {
                count += myReportBean.size();
            }
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // For example, with section sizes 3 and 2, position 4 passes the first section (counter
        // becomes 3) and returns index 1 of the second; a position at or past the total returns
        // null.
        int size, counter = 0;
        for (MyReportBean myReportBean : myReportBeanList) {
            size = myReportBean.size();
            if (position - counter < size) {
                return myReportBean.getItem(position - counter);
            } else {
                counter += size;
            }
        }
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types give headers and items separate recycle pools, so a convertView handed to
        // either branch was inflated by that same branch.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a header when it equals the start of some section. With sizes 3 and 2,
        // positions 0 and 3 are headers and 1, 2 and 4 are items, so index 0 of every section must
        // be its header text.
        int size, counter = 0;
        for (MyReportBean myReportBean : myReportBeanList) {
            size = myReportBean.size();
            if (position - counter == 0) {
                return TYPE_HEADER;
            } else {
                counter += size;
            }
        }
        return TYPE_ITEM;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_HEADER;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.header, parent, false);
                    holder.title = (TextView) convertView.findViewById(R.id.title);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.title.setText((CharSequence) getItem(position));
                break;
            case TYPE_ITEM:
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_rg, parent, false);
                    holder.tvData = (TextView) convertView.findViewById(R.id.tvAcceptStation);
                    holder.tvTime = (TextView) convertView.findViewById(R.id.tv_date);
                    holder.tvTopLine = convertView.findViewById(R.id.tvTopLine);
                    holder.tvBottomLine = convertView.findViewById(R.id.tvBottomLine);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                MapListBean.TimeBean item = (MapListBean.TimeBean) getItem(position);
                // Only the last flat row hides its bottom line; visibility is set both ways
                // because a recycled view may carry another row's state.
                if (position == getCount() - 1) {//最后一项不显示底线
                    holder.tvBottomLine.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvBottomLine.setVisibility(View.VISIBLE);
                }
                // The constructor's type string picks the text for tvData, and any other value
                // leaves tvData unchanged.
                if (this.type.equals("jiankangbaogao")) {
                    holder.tvData.setText(item.getData().getReportName());
                } else if (this.type.equals("tizhibaogao")) {
                    holder.tvData.setText(StringUtil.getStringByID(item.getData().getResultNum()));
                }
                holder.tvTime.setText(item.getTime());
                break;
            default:
                break;
        }
        return convertView;
    }

    class ViewHolder {
        TextView title, tvData, tvTime, tvTopLine, tvBottomLine;
    }
}
