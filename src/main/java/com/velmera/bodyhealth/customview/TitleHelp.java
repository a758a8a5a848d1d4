/*
 * Drives a shared title bar found by fixed ids inside an activity or a view. The constructor looks
 * up the bar and its children and makes the bar visible. The chained methods then reveal the back
 * text, the right text or the right image and set the title. Child elements keep the layout's
 * visibility until a method shows them.
 */
package com.velmera.bodyhealth.customview;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmera.bodyhealth.R;

public class TitleHelp {

    private Activity activity;
    private View layout;
    private TextView back, right;
    private ImageView ivRight;
    private TextView title;

    public TitleHelp(Activity activity) {
        this.activity = activity;
        layout = activity.findViewById(R.id.title_layout);
        layout.setVisibility(View.VISIBLE);
        back = activity.findViewById(R.id.tv_back);
        title = activity.findViewById(R.id.tv_title);
        right = activity.findViewById(R.id.tv_right);
        ivRight = activity.findViewById(R.id.iv_right);
    }

    /**
     * Looks up the same ids under the given view rather than the activity's content, and stores no
     * activity.
     */
    public TitleHelp(View view) {
        layout = view.findViewById(R.id.title_layout);
        layout.setVisibility(View.VISIBLE);
        back = view.findViewById(R.id.tv_back);
        title = view.findViewById(R.id.tv_title);
        right = view.findViewById(R.id.tv_right);
        ivRight = view.findViewById(R.id.iv_right);
    }


    /**
     * A click finishes the activity stored by the Activity constructor.
     */
    public TitleHelp back() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return this;
    }


    /**
     * Each call replaces the previous click listener on the right text. A null listener removes
     * it.
     */
    public TitleHelp showRight(String rightTxt, View.OnClickListener rightClick) {
        right.setText(rightTxt);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(rightClick);
        return this;
    }

    public TitleHelp showIvRight(View.OnClickListener rightClick) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(rightClick);
        return this;
    }

    public TitleHelp setTitle(String titleStr) {
        title.setText(titleStr);

        return this;
    }
}
