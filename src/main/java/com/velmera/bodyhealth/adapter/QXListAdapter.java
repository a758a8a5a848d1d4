/*
 * Lists history records, each row showing the labels for its comma-separated type codes and its
 * submission time after a fixed prefix. The row text is rebuilt from the record on every bind, and
 * the holder cached in the view's tag saves the view lookups.
 */
package com.velmera.bodyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.bean.VideoHistoryListBean;

import java.util.List;

public class QXListAdapter extends BaseAdapter {

    private Context context;
    private List<VideoHistoryListBean.VideoHistoryInfo> list;

    public QXListAdapter(Context context, List<VideoHistoryListBean.VideoHistoryInfo> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vholder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qxjl_list, null);
            vholder = new ViewHolder();
            vholder.detail = (TextView) convertView.findViewById(R.id.messageText);
            vholder.time = (TextView) convertView.findViewById(R.id.messageTime);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }
        // str gathers one label per recognised code, each followed by a one-character separator,
        // and the last separator is trimmed before display. If no code matches, str stays empty
        // and is shown as is, which keeps substring from being called with length -1.
        String str = "";
        // Codes are matched exactly, so "2,9" adds only the label for 2, and a code with spaces
        // such as " 3" matches nothing.
        for (String s:list.get(position).getType().split(",")){
            if (s.equals("1")){
                str += "沃德心理筛查、";
            }else  if (s.equals("2")){
                str += "沃民心理特质智能监测、";
            }else  if (s.equals("3")){
                str += "肿瘤风险监测、";
            }else  if (s.equals("4")){
                str += "新冠病毒感染风险监测、";
            }
        }

        // drop the trailing separator
        vholder.detail.setText(str.isEmpty() ? str : str.substring(0,str.length()-1));
        vholder.time.setText("提交时间："+list.get(position).getTime());

        return convertView;
    }

    class ViewHolder {
        TextView title, detail, time;
    }

}
