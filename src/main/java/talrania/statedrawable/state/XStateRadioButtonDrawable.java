/*
 * Configures radio buttons from custom attributes in the same way as XStateButtonDrawable. It
 * builds one StateListDrawable, attaches it to the view as a compound drawable and sets text
 * colors from four color attributes. It has no entry for an enabled-state drawable, and it borrows
 * maxMinimumSize from XStateButtonDrawable to size its bounds.
 */
package talrania.statedrawable.state;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import family.widget.com.roundwidget.R;

import java.lang.ref.WeakReference;

public class XStateRadioButtonDrawable extends StateListDrawable {
    private final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    private final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    /**
     * The minus sign means not enabled; the enabled spec used for the colors is built inline in
     * createColorStateList.
     */
    private final int[] STATE_DISABLED = new int[]{-android.R.attr.state_enabled};
    private final int[] STATE_CHECK = new int[]{android.R.attr.state_checked};
    private final int[] STATE_UNCHECK = new int[]{-android.R.attr.state_checked};
    private WeakReference<View> mReference;

    public XStateRadioButtonDrawable(View view) {
        mReference = new WeakReference<>(view);
    }

    public void fromAttributeSet(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XStateRadioButton, defStyleAttr, 0);

        Drawable disableDrawable = typedArray.getDrawable(R.styleable.XStateRadioButton_x_stateDisabled);
        Drawable selectDrawable = typedArray.getDrawable(R.styleable.XStateRadioButton_x_stateSelect);
        // Unset colors read as 0, which gives transparent text in that state.
        int statePressedC = typedArray.getColor(R.styleable.XStateRadioButton_x_statePressedC, 0);
        int stateDisableC = typedArray.getColor(R.styleable.XStateRadioButton_x_stateDisableC, 0);
        int stateCheckC = typedArray.getColor(R.styleable.XStateRadioButton_x_stateCheckC, 0);
        int stateEnableC = typedArray.getColor(R.styleable.XStateRadioButton_x_stateEnabledC, 0);

        Drawable statePressed = typedArray.getDrawable(R.styleable.XStateRadioButton_x_statePressed);
        Drawable stateCheck = typedArray.getDrawable(R.styleable.XStateRadioButton_x_stateCheck);
        Drawable stateUncheck = typedArray.getDrawable(R.styleable.XStateRadioButton_x_stateUnCheck);
        // The values 1 to 4 map to left, top, right and bottom; other values leave the drawable
        // unattached.
        int stateDirection = typedArray.getInt(R.styleable.XStateRadioButton_x_stateDirection, 1);

        // The first matching entry wins, so the order is the priority: a checked radio shows
        // statePressed while pressed and stateCheck after release.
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
        // Because this entry comes last, disableDrawable appears only when the radio's current
        // check state has no drawable of its own. With neither check drawable set, an enabled
        // radio that is not pressed or selected matches no entry and shows nothing.
        if (disableDrawable != null) {
            addState(STATE_DISABLED, disableDrawable);
        }
        View view = mReference.get();
        Drawable[] added = new Drawable[]{selectDrawable, statePressed, stateCheck, stateUncheck, disableDrawable};
        // The bounds use the widest and tallest minimum sizes among the supplied drawables, or 0
        // by 0 if none were supplied.
        setBounds(0, 0, XStateButtonDrawable.maxMinimumSize(added, true), XStateButtonDrawable.maxMinimumSize(added, false));
        ((TextView) view).setTextColor(createColorStateList(stateEnableC, statePressedC, stateDisableC, stateCheckC));
        if (stateDirection == 1) {
            ((TextView) view).setCompoundDrawables(this, null, null, null);
        } else if (stateDirection == 2) {
            ((TextView) view).setCompoundDrawables(null, this, null, null);
        } else if (stateDirection == 3) {
            ((TextView) view).setCompoundDrawables(null, null, this, null);
        } else if (stateDirection == 4) {
            ((TextView) view).setCompoundDrawables(null, null, null, this);
        }
    }

    /**
     * The checked and selected rows come first, so a disabled checked radio still uses
     * enabledCheckColor. The disabled row wins over the enabled one only for views that are
     * unchecked, unselected and unpressed.
     */
    private ColorStateList createColorStateList(int enabledColor, int pressedColor, int disabledColor, int enabledCheckColor) {
        final int[] colors = new int[]{
                enabledCheckColor,
                enabledCheckColor,
                pressedColor,
                disabledColor,
                enabledColor,
                enabledColor
        };
        final int[] statesChecked = new int[]{android.R.attr.state_checked};
        final int[] statesSelected = new int[]{android.R.attr.state_selected};
        return new ColorStateList(new int[][]{
                statesChecked,
                statesSelected,
                STATE_PRESSED,
                STATE_DISABLED,
                new int[]{android.R.attr.state_enabled},
                new int[]{}
        }, colors);
    }
}
