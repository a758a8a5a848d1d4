/*
 * A checked text view that hands itself to XStateCheckedTextViewDrawable during construction so
 * that drawable can configure it from the layout's custom attributes. The shorter constructors
 * pass null attributes and a 0 style attribute down to the three-argument one, so init runs once
 * after the superclass setup.
 */
package talrania.statedrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;

import talrania.statedrawable.state.XStateCheckedTextViewDrawable;

public class XStateCheckedTextView extends AppCompatCheckedTextView {
    public XStateCheckedTextView(@NonNull Context context) {
        this(context, null);
    }

    public XStateCheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XStateCheckedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        XStateCheckedTextViewDrawable stateCheckedTextViewDrawable = new XStateCheckedTextViewDrawable(this);
        stateCheckedTextViewDrawable.fromAttributeSet(context, attrs, defStyleAttr);
        // Made clickable so the view receives touch events and can enter the pressed state.
        setClickable(true);
    }
}
