/*
 * Shows a fixed catalogue of four products, each row with a picture, title, description and price,
 * and opens StoreDetailActivity with that product's title and detail image on tap. Row content
 * comes from parallel arrays indexed by position, while the list passed in only sets the row count
 * when it is not null.
 */
package com.velmera.bodyhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.activity.StoreDetailActivity;
import com.velmera.bodyhealth.bean.ReportListBean;

import java.util.List;

public class StoreAdapter extends BaseAdapter {

    private Context context;
    private List<ReportListBean.ReportBean> list;
    /**
     * titles, prices, details, ids and icons are parallel arrays: index i in each belongs to the
     * same product, so they must keep the same length and order.
     */
    private String[] titles = {"饱菌固体饮料（罐）", "饱菌固体饮料", "优肠乐", "优肠通"};
    private String[] prices = {"298", "1280", "468", "398"};
    private String[] details = {"调节肠道菌群 科学快速瘦身", "调节肠道菌群 科学快速瘦身", "养护肠道 呵护健康", "优化肠道 通畅健康"};
    private Integer[] ids = {R.drawable.store_new1, R.drawable.store_new2, R.drawable.store2, R.drawable.store1};
    private Integer[] icons = {R.mipmap.store_new1_detail, R.mipmap.store_new2_detail, R.mipmap.ycl_detail, R.mipmap.yct_detail};

    public StoreAdapter(Context context, List<ReportListBean.ReportBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives titles.length, which is 4 rows; otherwise the list's size is the
        // count, and since each bound row indexes the arrays, that size must not exceed 4.
        return list != null ? this.list.size() : titles.length;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store, null);
            vholder = new ViewHolder();
            vholder.container = convertView.findViewById(R.id.container);
            vholder.img = (ImageView) convertView.findViewById(R.id.pic);
            vholder.title = (TextView) convertView.findViewById(R.id.title);
            vholder.detail = (TextView) convertView.findViewById(R.id.detail);
            vholder.price = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
        }

        vholder.title.setText(titles[position]);
        // Prices are stored as bare digit strings and get the currency sign only here, so 298
        // shows as ￥298.
        vholder.price.setText("￥" + prices[position]);
        vholder.detail.setText(details[position]);
        // The picture is set as the ImageView's background, not its image content.
        vholder.img.setBackground(context.getDrawable(ids[position]));
        vholder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail image's resource id goes as an int extra under the key icon,
                // alongside the same position's title.
                context.startActivity(new Intent(context, StoreDetailActivity.class)
                        .putExtra("title", titles[position])
                        .putExtra("icon", icons[position])
                );
            }
        });

        return convertView;
    }

    class ViewHolder {
        LinearLayout container;
        ImageView img;
        TextView title, detail, price;
    }

}
