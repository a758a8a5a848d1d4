package talrania.statedrawable.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import family.widget.com.roundwidget.R;

import java.lang.ref.WeakReference;

/**
 * State list set as the image of an XStateImageView; the view is held weakly and must be an
 * ImageView.
 */
public class XStateImageViewDrawable extends StateListDrawable {
    private final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    private final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    private final int[] STATE_ENABLED = new int[]{android.R.attr.state_enabled};
    private final int[] STATE_DISABLED = new int[]{-android.R.attr.state_enabled};
    private final int[] STATE_CHECK = new int[]{android.R.attr.state_checked};
    private final int[] STATE_UNCHECK = new int[]{-android.R.attr.state_checked};
    private WeakReference<View> mReference;

    public XStateImageViewDrawable(View view) {
        mReference = new WeakReference<>(view);
    }

    public void fromAttributeSet(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XStateImageView, defStyleAttr, 0);

        Drawable disableDrawable = typedArray.getDrawable(R.styleable.XStateImageView_x_stateDisabled);
        Drawable selectDrawable = typedArray.getDrawable(R.styleable.XStateImageView_x_stateSelect);
        Drawable enabledDrawable = typedArray.getDrawable(R.styleable.XStateImageView_x_stateEnabled);
        Drawable statePressed = typedArray.getDrawable(R.styleable.XStateImageView_x_statePressed);
        Drawable stateCheck = typedArray.getDrawable(R.styleable.XStateImageView_x_stateCheck);
        Drawable stateUncheck = typedArray.getDrawable(R.styleable.XStateImageView_x_stateUnCheck);
        typedArray.recycle();

        if (selectDrawable != null) {
            addState(STATE_SELECTED, selectDrawable);
        }
        if (statePressed != null) {
            addState(STATE_PRESSED, statePressed);
        }
        if (stateCheck != null) {
            addState(STATE_CHECK, stateCheck);
        }
        if (stateUncheck != null) {
            addState(STATE_UNCHECK, stateUncheck);
        }
        if (disableDrawable != null) {
            addState(STATE_DISABLED, disableDrawable);
        }
        if (enabledDrawable != null) {
            addState(STATE_ENABLED, enabledDrawable);
        }
        // Without any x_state drawable the image set by android:src is kept
        if (selectDrawable != null || statePressed != null || stateCheck != null || stateUncheck != null
                || disableDrawable != null || enabledDrawable != null) {
            ((ImageView) mReference.get()).setImageDrawable(this);
        }
    }
}
