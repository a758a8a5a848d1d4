/*
 * Turns a layout's custom state attributes into a StateListDrawable, installs it as one compound
 * drawable of the owning view (cast to TextView), and sets that view's text colors from matching
 * color attributes. fromAttributeSet does all of this in one pass. It adds an entry for each
 * supplied drawable in priority order, sizes the bounds, applies the colors, and then attaches
 * itself on the side named by x_stateDirection. maxMinimumSize is also used by
 * XStateRadioButtonDrawable.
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

public class XStateButtonDrawable extends StateListDrawable {
    /**
     * A negative attribute id means the state must be absent, so STATE_DISABLED matches any view
     * that is not enabled.
     */
    private final int[] STATE_SELECTED = new int[]{android.R.attr.state_selected};
    private final int[] STATE_PRESSED = new int[]{android.R.attr.state_pressed};
    private final int[] STATE_ENABLED = new int[]{android.R.attr.state_enabled};
    private final int[] STATE_DISABLED = new int[]{-android.R.attr.state_enabled};
    private final int[] STATE_CHECK = new int[]{android.R.attr.state_checked};
    private final int[] STATE_UNCHECK = new int[]{-android.R.attr.state_checked};
    /**
     * Held weakly so the drawable alone does not keep the view alive; it is read once, inside
     * fromAttributeSet.
     */
    private WeakReference<View> mReference;

    public XStateButtonDrawable(View view) {
        mReference = new WeakReference<>(view);
    }

    public void fromAttributeSet(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XStateButton, defStyleAttr, 0);

        Drawable disableDrawable = typedArray.getDrawable(R.styleable.XStateButton_x_stateDisabled);
        Drawable selectDrawable = typedArray.getDrawable(R.styleable.XStateButton_x_stateSelect);
        Drawable enabledDrawable = typedArray.getDrawable(R.styleable.XStateButton_x_stateEnabled);
        // A color attribute left unset reads as 0, a fully transparent color, and that value still
        // fills its slot in the text color list.
        int statePressedC = typedArray.getColor(R.styleable.XStateButton_x_statePressedC, 0);
        int stateEnabledC = typedArray.getColor(R.styleable.XStateButton_x_stateEnabledC, 0);
        int stateDisabledC = typedArray.getColor(R.styleable.XStateButton_x_stateDisableC, 0);
        int stateCheckC = typedArray.getColor(R.styleable.XStateButton_x_stateCheckC, 0);

        Drawable statePressed = typedArray.getDrawable(R.styleable.XStateButton_x_statePressed);
        Drawable stateCheck = typedArray.getDrawable(R.styleable.XStateButton_x_stateCheck);
        Drawable stateUncheck = typedArray.getDrawable(R.styleable.XStateButton_x_stateUnCheck);
        // The values 1 to 4 pick left, top, right or bottom, with left as the default; any other
        // value still applies the text colors but leaves the drawable unattached.
        int stateDirection = typedArray.getInt(R.styleable.XStateButton_x_stateDirection, 1);

        // StateListDrawable shows the first entry whose states match, so this order sets priority:
        // a view that is both selected and pressed shows selectDrawable. Because any unchecked
        // view matches STATE_UNCHECK, a disabled button that is never checked shows stateUncheck
        // rather than disableDrawable when both are set. enabledDrawable only serves views that no
        // earlier entry matched.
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
        View view = mReference.get();
        // setCompoundDrawables does not measure, so the bounds must be set first; the size is the
        // largest intrinsic minimum of the added states.
        Drawable[] added = new Drawable[]{selectDrawable, statePressed, stateCheck, stateUncheck, disableDrawable, enabledDrawable};
        // Width and height are maxed separately, so entries of 24 by 24 and 32 by 16 give bounds
        // of 32 by 24.
        setBounds(0, 0, maxMinimumSize(added, true), maxMinimumSize(added, false));
        ((TextView) view).setTextColor(createColorStateList(stateEnabledC, statePressedC, stateDisabledC, stateCheckC));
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
     * Skips null entries and returns 0 when none remain, which gives a zero-size drawable.
     */
    static int maxMinimumSize(Drawable[] drawables, boolean width) {
        int max = 0;
        for (Drawable d : drawables) {
            if (d != null) {
                max = Math.max(max, width ? d.getMinimumWidth() : d.getMinimumHeight());
            }
        }
        return max;
    }

    /**
     * ColorStateList also takes the first matching row, so checked or selected text uses
     * checkColor even when it is pressed or disabled. The empty final row makes enabledColor the
     * fallback.
     */
    private ColorStateList createColorStateList(int enabledColor, int pressedColor, int disableColor, int checkColor) {
        final int[] colors = new int[]{
                checkColor,
                checkColor,
                pressedColor,
                disableColor,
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
                STATE_ENABLED,
                new int[]{}
        }, colors);
    }
}
