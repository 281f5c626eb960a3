/*
 * Binds the agenda screen: mapBindings fills a seven-slot array from the inflated tree. The
 * private constructor turns slots 4 and 5 into bindings of their included layouts by calling their
 * bind methods, casts the other slots to view types, and keeps the root FrameLayout in
 * mboundView0. It then tags the root with this binding and schedules a rebind. mDirtyFlags,
 * guarded by the instance lock, is the only state that changes after construction, and an
 * executeBindings pass only clears it.
 */
package bee.bee.worldyouthforum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

/**
 * Concrete binding for fragment_my_agenda with no variables or expressions. Only the dirty flag
 * changes state.
 */
public class FragmentMyAgendaBindingImpl extends FragmentMyAgendaBinding  {

    /**
     * Null even though the layout has includes: their roots are listed by id in sViewsWithIds
     * instead, and the constructor binds them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag "layout/fragment_my_agenda_0"; the other
        // slots hold the views with the ids listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.rvMyAgenda, 2);
        sViewsWithIds.put(R.id.shimmer, 3);
        // Slots 4 and 5 are included-layout roots, which the constructor wraps in sub-bindings
        // rather than storing as plain views.
        sViewsWithIds.put(R.id.emptyListLayout, 4);
        sViewsWithIds.put(R.id.connectionLostLayout, 5);
        sViewsWithIds.put(R.id.progress, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMyAgendaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMyAgendaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Included layouts get their own bindings only when present; otherwise null is passed.
        super(bindingComponent, root, 0
            , bindings[5] != null ? bee.bee.worldyouthforum.databinding.ConnectionLostLayoutBinding.bind((android.view.View) bindings[5]) : null
            , bindings[4] != null ? bee.bee.worldyouthforum.databinding.EmptyRvListLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // The root is kept only here, as a FrameLayout, since the superclass has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the root during mapping.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Outside the synchronized block, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a flag set on another thread is seen.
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
