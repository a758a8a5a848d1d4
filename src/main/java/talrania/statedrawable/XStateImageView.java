/*
 * An image view that hands itself to XStateImageViewDrawable during construction so that drawable
 * can configure it from the layout's custom attributes. The shorter constructors pass null
 * attributes and a 0 style attribute down to the three-argument one, so init runs once after
 * AppCompatImageView setup.
 */
package talrania.statedrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import talrania.statedrawable.state.XStateImageViewDrawable;

public class XStateImageView extends AppCompatImageView {
    public XStateImageView(@NonNull Context context) {
        this(context, null);
    }

    public XStateImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XStateImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        XStateImageViewDrawable stateImageViewDrawable = new XStateImageViewDrawable(this);
        stateImageViewDrawable.fromAttributeSet(context, attrs, defStyleAttr);
        // Made clickable so the view receives touch events and can enter the pressed state.
        setClickable(true);
    }
}
