/*
 * Concrete binding for fragment_psy, created when that layout is inflated or bound through
 * FragmentPsyBinding. Its constructor has mapBindings walk the view tree into a fourteen-slot
 * array, using sViewsWithIds to place each view that has an id, and then hands those slots to the
 * superclass fields. The layout has no variables or expressions, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a single bit.
 */
package com.velmera.bodyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmera.bodyhealth.R;

@SuppressWarnings("unchecked")
public class FragmentPsyBindingImpl extends FragmentPsyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, and
        // the highest slot, 13, fits within the 14 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.chart_gx, 2);
        sViewsWithIds.put(R.id.tv_result_gx, 3);
        sViewsWithIds.put(R.id.chart_bs, 4);
        sViewsWithIds.put(R.id.tv_result_bs, 5);
        sViewsWithIds.put(R.id.chart_jy, 6);
        sViewsWithIds.put(R.id.tv_result_jy, 7);
        sViewsWithIds.put(R.id.chart_fn, 8);
        sViewsWithIds.put(R.id.tv_result_fn, 9);
        sViewsWithIds.put(R.id.chart_kj, 10);
        sViewsWithIds.put(R.id.tv_result_kj, 11);
        sViewsWithIds.put(R.id.chart_pj, 12);
        sViewsWithIds.put(R.id.tv_result_pj, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentPsyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPsyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: chart_bs sits in slot 4
        // and fills chartBs, chart_gx in slot 2 fills chartGx, and so on. The 0 means no
        // observable local fields are tracked.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[8]
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (com.github.mikephil.charting.charts.LineChart) bindings[10]
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 holds the layout root, which this cast requires to be a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root as its tag so the library can later find the existing
        // binding for this tree instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the layout binds no variables; setting it marks the
                // whole binding stale until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views, so running the bindings only clears the
            // flags; after this, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
