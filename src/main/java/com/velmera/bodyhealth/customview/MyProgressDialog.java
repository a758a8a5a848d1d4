/*
 * Shows a progress dialog whose layout is set in the constructor, so the message view exists at
 * once and setMessage works even before show. A layout passed to the three-argument form must
 * contain textview_message, or mMessage is null and setMessage throws.
 */
package com.velmera.bodyhealth.customview;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.velmera.bodyhealth.R;

public class MyProgressDialog extends Dialog {

    private final TextView mMessage;

    public MyProgressDialog(Context context) {
        super(context, R.style.MyDialog_Dialog_Progress);
        setContentView(R.layout.dialog_progress_layout);

        mMessage = (TextView) findViewById(R.id.textview_message);

    }

    public MyProgressDialog(Context context, int theme, int resid) {
        super(context, theme);
        setContentView(resid);

        mMessage = (TextView) findViewById(R.id.textview_message);

    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    /**
     * id is a string resource id, which the TextView resolves to its text.
     */
    public void setMessage(int id) {
        mMessage.setText(id);
    }


}
