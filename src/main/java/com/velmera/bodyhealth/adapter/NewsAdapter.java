/*
 * Supplies news rows, each with a rounded picture, a title and a date, and opens WebActivity with
 * the item's URL on tap. When the given list is null or empty, it falls back to five built-in
 * entries kept in parallel arrays. getCount and getView apply the same null-or-empty test, so the
 * row count and the data source each row is bound from always agree.
 */
package com.velmera.bodyhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.WebActivity;
import com.velmera.bodyhealth.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

    private Context context;
    private List<NewsBean.NewsData> list;
    /**
     * t1, t2, t3 and ids are parallel arrays: index i in each gives the title, date, page URL and
     * drawable of the same fallback row, so they must stay equal in length and order.
     */
    private String[] t1 = {"涨知识：可停药控糖，调节糖尿病肠道菌群，还能帮助“控糖”！",
            "酸菜还能吃吗？注意这些要点，吃出健康还养肠胃",
            "便秘可怕，背后的疾病更可怕！肠道菌群失调是诱发的元凶",
            "全民养生，被吹上天的“5种健康食品”，你试过吗？",
            "吃红薯可以“降血糖”，这是真的吗？我们不妨了解下"};
    private String[] t2 = {"2022-04-22", "2022-04-22", "2022-04-21", "2022-04-21", "2022-04-21"};
    private String[] t3 = {"https://app.example/AppH5/20220402_1.html",
            "https://app.example/AppH5/20220402_2.html",
            "https://app.example/AppH5/20220402_3.html",
            "https://app.example/AppH5/20220415_1.html",
            "https://app.example/AppH5/20220415_2.html"
    };
    private Integer[] ids = {R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5};

    public NewsAdapter(Context context, List<NewsBean.NewsData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // For example, a null or empty list gives t1.length, which is 5 rows, while a list of 3
        // gives 3 rows.
        return list != null && list.size() > 0 ? this.list.size() : this.t1.length;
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
        // Untagged views are inflated fresh, and tagged ones reuse their cached holder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news, null);
            vholder = new ViewHolder();
            vholder.container = convertView.findViewById(R.id.container);
            vholder.img = (ImageView) convertView.findViewById(R.id.news_pic);
            vholder.title = (TextView) convertView.findViewById(R.id.news_title);
            vholder.date = (TextView) convertView.findViewById(R.id.news_date);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }
        if (list != null && list.size() > 0) {
            vholder.title.setText(list.get(position).getTitle());
            vholder.date.setText(list.get(position).getTime());
            // Glide loads the remote picture with 20-pixel rounded corners; loading into the same
            // ImageView replaces any earlier request on it, so a recycled row ends up with its own
            // item's picture.
            Glide.with(vholder.img).load(list.get(position).getImg()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(vholder.img);
            // The listener is reset on each bind, so a recycled row opens the URL for its current
            // position.
            vholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("title", "新闻详情")
                            .putExtra("url", list.get(position).getUrl())
                    );
                }
            });
        } else {
            vholder.title.setText(t1[position]);
            vholder.date.setText(t2[position]);
            // Fallback pictures are local drawables, but they pass through the same rounding
            // transform as remote ones.
            Glide.with(vholder.img).load(context.getDrawable(ids[position])).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(vholder.img);
            vholder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a fallback row opens the URL at the same position in t3.
                    context.startActivity(new Intent(context, WebActivity.class)
                            .putExtra("title", "新闻详情")
                            .putExtra("url", t3[position])
                    );
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        RelativeLayout container;
        ImageView img;
        TextView title, date;
    }

}
