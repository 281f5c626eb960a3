/*
 * Concrete binding for the one-poll layout. The public constructor has mapBindings walk the
 * inflated tree into a ten-slot array keyed by the static id table. The private constructor casts
 * each slot into the parent's typed fields and wraps slots 7 to 9 in the bindings of their
 * included layouts. With nothing to observe, state is one dirty flag under synchronized(this):
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it.
 */
package bee.bee.worldyouthforum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

/**
 * Concrete binding for fragment_one_poll with no variables or expressions. Only the dirty flag
 * changes state.
 */
public class FragmentOnePollBindingImpl extends FragmentOnePollBinding  {

    /**
     * Null, so no include table goes to mapBindings. The included layouts are found by id through
     * sViewsWithIds instead, then bound separately in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag "layout/fragment_one_poll_0"; the other
        // slots hold the views with the ids listed here.
        sViewsWithIds = new SparseIntArray();
        // Each id must name a view in fragment_one_poll, and its number is the slot the private
        // constructor reads. For example, tvTitle at 1 becomes bindings[1] and ends in the tvTitle
        // field.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.rvQuestions, 3);
        sViewsWithIds.put(R.id.progressParticipate, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.shimmer, 6);
        sViewsWithIds.put(R.id.emptyListLayout, 7);
        sViewsWithIds.put(R.id.connectionLostLayout, 8);
        sViewsWithIds.put(R.id.pollSuccessLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOnePollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOnePollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts get their own bindings only when present; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , bindings[8] != null ? bee.bee.worldyouthforum.databinding.ConnectionLostLayoutBinding.bind((android.view.View) bindings[8]) : null
            , bindings[7] != null ? bee.bee.worldyouthforum.databinding.EmptyRvListLayoutBinding.bind((android.view.View) bindings[7]) : null
            , bindings[9] != null ? bee.bee.worldyouthforum.databinding.PollSuccessLayoutBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 holds the root; the cast fails with ClassCastException if the layout's root is
        // not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * The lock covers only the flag write; requestRebind runs after it is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, and again after each
     * invalidateAll. The field's initial nonzero value is replaced by 1 in the constructor.
     */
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
        // The layout declares no variables: accepts every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    /**
     * Run by the base class during a pending rebind; afterwards hasPendingBindings returns false
     * until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
