/*
 * A checkbox that hands itself to XStateCheckboxDrawable during construction so that drawable can
 * configure it from the layout's custom attributes. The shorter constructors pass null attributes
 * and a 0 style attribute down to the three-argument one, so init runs once after
 * AppCompatCheckBox setup.
 */
package talrania.statedrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import talrania.statedrawable.state.XStateCheckboxDrawable;

public class XStateCheckbox extends AppCompatCheckBox {
    public XStateCheckbox(@NonNull Context context) {
        this(context, null);
    }

    public XStateCheckbox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XStateCheckbox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        XStateCheckboxDrawable stateButtonDrawable = new XStateCheckboxDrawable(this);
        stateButtonDrawable.fromAttributeSet(context, attrs, defStyleAttr);
        // Ensures the view receives touches and can enter the pressed state.
        setClickable(true);
    }
}
