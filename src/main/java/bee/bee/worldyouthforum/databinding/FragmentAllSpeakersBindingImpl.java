/*
 * Concrete binding for the all-speakers layout. Its constructor has mapBindings collect the view
 * tree into a 14-slot array. It passes the slots for views with ids to the superclass and keeps
 * private references to the unnamed containers and to six speaker shimmer rows. With no variables
 * or observable fields, the only state is one dirty bit. invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without changing any view.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

public class FragmentAllSpeakersBindingImpl extends FragmentAllSpeakersBinding  {

    /**
     * No include metadata is given, so included layouts arrive as plain views and are wrapped by
     * their own bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; ids take slots 9 to 13, and the lower slots hold views
        // without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyListLayout, 9);
        sViewsWithIds.put(R.id.connectionLostLayout, 10);
        sViewsWithIds.put(R.id.swipeRefresh, 11);
        sViewsWithIds.put(R.id.shimmer, 12);
        sViewsWithIds.put(R.id.rvSpeaker, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Six placeholder speaker rows, taken from slots 3 to 8.
     */
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding mboundView21;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding mboundView22;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding mboundView23;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding mboundView24;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding mboundView25;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding mboundView26;

    public FragmentAllSpeakersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the highest slot, 13 for rvSpeaker, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAllSpeakersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing observable is bound; slots 10 and 11 are wrapped as
        // included bindings only when their view exists, otherwise null.
        super(bindingComponent, root, 0
            , bindings[10] != null ? bee.bee.worldyouthforum.databinding.ConnectionLostLayoutBinding.bind((android.view.View) bindings[10]) : null
            , bindings[9] != null ? bee.bee.worldyouthforum.databinding.EmptyRvListLayoutBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on this view during mapping, so the tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[3] != null ? bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView22 = bindings[4] != null ? bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView23 = bindings[5] != null ? bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView24 = bindings[6] != null ? bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView25 = bindings[7] != null ? bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView26 = bindings[8] != null ? bee.bee.worldyouthforum.databinding.ItemSpeakerShimmerBinding.bind((android.view.View) bindings[8]) : null;
        // Stores this binding on the root view so a later lookup on that view can return it.
        setRootTag(root);
        // Marks the binding dirty so one pass of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything because the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to apply to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
