/*
 * Implements the fragment_home binding by locating all thirty child views in one pass over the
 * inflated tree and passing them to the base class. Pending work is tracked in a bit mask guarded
 * by the object's monitor. Field-change callbacks and invalidateAll set bits under
 * synchronization, while setHomeData only stores the reference. executeBindings writes no view
 * values and only clears the mask.
 */
package com.velmera.bodyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmera.bodyhealth.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array built by mapBindings; slots
        // run 1 through 30, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362882, 1);
        sViewsWithIds.put(2131362855, 2);
        sViewsWithIds.put(2131362920, 3);
        sViewsWithIds.put(2131362860, 4);
        sViewsWithIds.put(R.id.id_layout_camera, 5);
        sViewsWithIds.put(2131362210, 6);
        sViewsWithIds.put(R.id.id_view_histogram_left_top, 7);
        sViewsWithIds.put(R.id.id_view_histogram_right_top, 8);
        sViewsWithIds.put(R.id.id_view_histogram_left_bottom, 9);
        sViewsWithIds.put(R.id.id_view_histogram_right_bottom, 10);
        sViewsWithIds.put(R.id.fl_camera, 11);
        sViewsWithIds.put(2131362227, 12);
        sViewsWithIds.put(2131362235, 13);
        sViewsWithIds.put(2131362230, 14);
        sViewsWithIds.put(R.id.tv_xin, 15);
        sViewsWithIds.put(2131362236, 16);
        sViewsWithIds.put(2131361952, 17);
        sViewsWithIds.put(2131362298, 18);
        sViewsWithIds.put(2131362213, 19);
        sViewsWithIds.put(2131362214, 20);
        sViewsWithIds.put(2131362215, 21);
        sViewsWithIds.put(2131362216, 22);
        sViewsWithIds.put(2131362217, 23);
        sViewsWithIds.put(2131362218, 24);
        sViewsWithIds.put(2131362500, 25);
        sViewsWithIds.put(2131362497, 26);
        sViewsWithIds.put(2131362502, 27);
        sViewsWithIds.put(2131362499, 28);
        sViewsWithIds.put(2131362503, 29);
        sViewsWithIds.put(2131362504, 30);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 31 entries, one for the root plus
        // the thirty ids mapped above, so each view is found without separate findViewById calls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single case 0 handled by onFieldChange.
        // Each argument picks its view by the slot number assigned in the static map, so changing
        // the map requires updating these indices.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (android.widget.FrameLayout) bindings[11]
            , (com.talrivik.z.progressbar.CircleProgressBar) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.TextureView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.lanrivo.lionel.facedetect.view.HistogramView) bindings[9]
            , (com.lanrivo.lionel.facedetect.view.HistogramView) bindings[7]
            , (com.lanrivo.lionel.facedetect.view.HistogramView) bindings[10]
            , (com.lanrivo.lionel.facedetect.view.HistogramView) bindings[8]
            , (com.lanrivo.lionel.facedetect.view.OverlayView) bindings[13]
            , (com.lanrivo.lionel.z.ui.customview.MyRatingStarView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.velmera.bodyhealth.view.VerticalProgress) bindings[26]
            , (com.velmera.bodyhealth.view.VerticalProgress) bindings[28]
            , (com.velmera.bodyhealth.view.VerticalProgress) bindings[25]
            , (com.velmera.bodyhealth.view.VerticalProgress) bindings[27]
            , (com.velmera.bodyhealth.view.VerticalProgress) bindings[29]
            , (com.velmera.bodyhealth.view.VerticalProgress) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the inflated root carried, then setRootTag attaches this binding to the
        // root so the library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by the 0x2 bit;
                // either way the mask is non-zero and hasPendingBindings reports true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves state untouched.
        if (2 == variableId) {
            setHomeData((com.velmera.bodyhealth.fragment.home.ZDataBindingHome) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeData(@Nullable com.velmera.bodyhealth.fragment.home.ZDataBindingHome HomeData) {
        // Stores the reference without setting a dirty bit or requesting a rebind.
        this.mHomeData = HomeData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeData((com.velmera.bodyhealth.fragment.home.ZDataBindingHome) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeData(com.velmera.bodyhealth.fragment.home.ZDataBindingHome HomeData, int fieldId) {
        // Only a change notification with field id 0 counts, and it sets bit 0x1. For example,
        // fieldId 0 turns a mask of 0x0 into 0x1 and returns true, while any other fieldId returns
        // false and leaves the mask as is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so the pass only clears all pending bits.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialized with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeData
        flag 1 (0x2L): null
    flag mapping end*/
}
