/*
 * Builds the concrete fragment_polls binding by finding its views in one pass and wiring the
 * included layouts to their own binding classes. The parent fields receive the views that have ids
 * and the two included bindings. The unnamed containers and three shimmer placeholders stay in
 * private fields. No variables are held, so invalidateAll, hasPendingBindings and executeBindings
 * only set, read and clear one dirty flag.
 */
package bee.bee.worldyouthforum.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bee.bee.worldyouthforum.R;

public class FragmentPollsBindingImpl extends FragmentPollsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the five views with ids get entries, at slots 6 to 10. Slots 0 to 5 hold the root,
        // two containers and three shimmer placeholders that have no entry here, for 11 slots in
        // all.
        sViewsWithIds.put(R.id.emptyListLayout, 6);
        sViewsWithIds.put(R.id.connectionLostLayout, 7);
        sViewsWithIds.put(R.id.swipeRefresh, 8);
        sViewsWithIds.put(R.id.shimmer, 9);
        sViewsWithIds.put(R.id.rvPolls, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemPollsShimmerBinding mboundView21;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemPollsShimmerBinding mboundView22;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemPollsShimmerBinding mboundView23;

    public FragmentPollsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the tree under root. This size must cover the
        // highest slot, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPollsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The included layouts in slots 7 and 6 are wrapped by their own bind methods. An empty
        // slot produces null for that field instead of failing in bind.
        super(bindingComponent, root, 0
            , bindings[7] != null ? bee.bee.worldyouthforum.databinding.ConnectionLostLayoutBinding.bind((android.view.View) bindings[7]) : null
            , bindings[6] != null ? bee.bee.worldyouthforum.databinding.EmptyRvListLayoutBinding.bind((android.view.View) bindings[6]) : null
            , (RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            );
        // Slots 0 to 2 are plain containers that the parent does not expose. Each one's tag is
        // cleared after it has been collected.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each of the three shimmer placeholders in slots 3 to 5 gets its own
        // ItemPollsShimmerBinding, or null if its slot is empty.
        this.mboundView21 = bindings[3] != null ? bee.bee.worldyouthforum.databinding.ItemPollsShimmerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView22 = bindings[4] != null ? bee.bee.worldyouthforum.databinding.ItemPollsShimmerBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView23 = bindings[5] != null ? bee.bee.worldyouthforum.databinding.ItemPollsShimmerBinding.bind((android.view.View) bindings[5]) : null;
        // Stores this binding on the root view, so binding the same view again can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit. Setting it marks the binding as needing its single
                // no-op pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id as set, and no value is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
