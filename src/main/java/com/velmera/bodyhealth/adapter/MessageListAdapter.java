/*
 * Backs a list of messages: each row shows a message's title, content and time, and tapping the
 * row opens WebActivity with the message's URL unless that URL is blank. Rows are recycled through
 * a ViewHolder stored in the view's tag.
 */
package com.velmera.bodyhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.WebActivity;
import com.velmera.bodyhealth.bean.MessageDetilBean;
import com.velmera.bodyhealth.utils.StringUtil;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private Context context;
    private List<MessageDetilBean.MessageDetailInfo> list;

    public MessageListAdapter(Context context, List<MessageDetilBean.MessageDetailInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly and rely on the
        // framework asking only for positions below this count.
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
        // A view with no tag is inflated and wired fresh, while a tagged one reuses its cached
        // holder and skips the findViewById lookups.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_list, null);
            vholder = new ViewHolder();
            vholder.container=convertView.findViewById(R.id.container);
            vholder.title = (TextView) convertView.findViewById(R.id.messageTitle);
            vholder.detail = (TextView) convertView.findViewById(R.id.messageText);
            vholder.time = (TextView) convertView.findViewById(R.id.messageTime);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }
        vholder.title.setText(list.get(position).getTitle());
        vholder.detail.setText(list.get(position).getContent());
        vholder.time.setText(list.get(position).getTimeStr());
        // The listener is replaced on every bind, so a recycled row opens the URL of the position
        // it now shows.
        vholder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read from the list when the row is tapped, not when it is bound, and
                // the title extra is a fixed label.
                if (!StringUtil.isBlank(list.get(position).getUrl())){
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("title", "报告查询")
                            .putExtra("url", list.get(position).getUrl())
                    );
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout container;
        TextView title, detail, time;
    }

}
