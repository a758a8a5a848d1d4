/*
 * A radio button whose text colors and one state-driven compound drawable are built by
 * XStateRadioButtonDrawable from the layout's custom attributes. The shorter constructors delegate
 * to the three-argument one, so init runs once, after AppCompatRadioButton has finished its own
 * setup.
 */
package talrania.statedrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import talrania.statedrawable.state.XStateRadioButtonDrawable;

public class XStateRadioButton extends AppCompatRadioButton {
    public XStateRadioButton(@NonNull Context context) {
        this(context, null);
    }

    public XStateRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XStateRadioButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        XStateRadioButtonDrawable stateButtonDrawable = new XStateRadioButtonDrawable(this);
        stateButtonDrawable.fromAttributeSet(context, attrs, defStyleAttr);
        // Clickable so that touches put the view into the pressed state, which the pressed
        // drawable and the pressed text color respond to.
        setClickable(true);
    }
}
