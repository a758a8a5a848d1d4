/*
 * A button whose text colors and one state-driven compound drawable are built by
 * XStateButtonDrawable from the layout's custom attributes. The shorter constructors delegate to
 * the three-argument one, so init runs once, after AppCompatButton has finished its own setup.
 */
package talrania.statedrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import talrania.statedrawable.state.XStateButtonDrawable;

public class XStateButton extends AppCompatButton {
    public XStateButton(@NonNull Context context) {
        this(context, null);
    }

    public XStateButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XStateButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        XStateButtonDrawable stateButtonDrawable = new XStateButtonDrawable(this);
        stateButtonDrawable.fromAttributeSet(context, attrs, defStyleAttr);
        // Clickable so that touches put the view into the pressed state, which the pressed
        // drawable and the pressed text color respond to.
        setClickable(true);
    }
}
