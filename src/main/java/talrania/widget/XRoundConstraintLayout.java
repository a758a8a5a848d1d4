/*
 * Reads the XRoundConstraintLayout styleable and hands the four attribute indices to
 * XRoundButton.setRoundBackground, which does nothing unless x_backgroundColor is set.
 */
package talrania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import family.widget.com.roundwidget.R;

/**
 * ConstraintLayout on a rounded rectangle background, from the same x_ attributes as XRoundButton.
 */
public class XRoundConstraintLayout extends ConstraintLayout {
    public XRoundConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public XRoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes 0 as the default style attribute, so unlike XRoundButton no theme-provided style
        // supplies defaults.
        this(context, attrs, 0);
    }

    public XRoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XRoundConstraintLayout, defStyleAttr, 0);
        XRoundButton.setRoundBackground(this, typedArray, R.styleable.XRoundConstraintLayout_x_backgroundColor,
                R.styleable.XRoundConstraintLayout_x_borderColor, R.styleable.XRoundConstraintLayout_x_borderWidth,
                R.styleable.XRoundConstraintLayout_x_radius);
        // The array is recycled only after setRoundBackground has finished reading every value
        // from it.
        typedArray.recycle();
    }
}
