/*
 * XRoundButton reads its styleable's x_ attributes and passes their indices to setRoundBackground.
 * That package-level helper builds a GradientDrawable and installs it as the view background, and
 * XRoundConstraintLayout uses it too.
 */
package talrania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import family.widget.com.roundwidget.R;

/**
 * Button drawn on a rounded rectangle taken from the x_backgroundColor, x_borderColor,
 * x_borderWidth and x_radius attributes; without x_backgroundColor it keeps its default background.
 */
public class XRoundButton extends AppCompatButton {
    public XRoundButton(@NonNull Context context) {
        this(context, null);
    }

    public XRoundButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing android.R.attr.buttonStyle keeps the theme's button style as the source of
        // defaults for attributes the XML doesn't set.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public XRoundButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XRoundButton, defStyleAttr, 0);
        setRoundBackground(this, typedArray, R.styleable.XRoundButton_x_backgroundColor, R.styleable.XRoundButton_x_borderColor,
                R.styleable.XRoundButton_x_borderWidth, R.styleable.XRoundButton_x_radius);
        typedArray.recycle();
    }

    static void setRoundBackground(View view, TypedArray typedArray, int backgroundColor, int borderColor, int borderWidth, int radius) {
        // Without a background colour, the other three attributes are ignored even if set, and the
        // view keeps its existing background.
        if (!typedArray.hasValue(backgroundColor)) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(typedArray.getColorStateList(backgroundColor));
        // Border width defaults to 0 px and border colour to 0, so an unset border draws nothing.
        // Radius 0 gives square corners.
        drawable.setStroke(typedArray.getDimensionPixelSize(borderWidth, 0), typedArray.getColor(borderColor, 0));
        drawable.setCornerRadius(typedArray.getDimension(radius, 0));
        view.setBackground(drawable);
    }
}
