/*
 * Concrete binding for the agenda layout. Its constructor has mapBindings collect the view tree
 * into a 21-slot array. It passes the slots for views with ids to the superclass, then keeps
 * private references to the unnamed containers and to the bindings of seven shimmer placeholder
 * rows. The layout has no variables or observable fields, so the rebind cycle only moves one dirty
 * bit. The constructor calls invalidateAll, which sets the bit and requests a rebind, and
 * executeBindings clears the bit without changing any view.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

public class FragmentAgendaBindingImpl extends FragmentAgendaBinding  {

    /**
     * No include metadata is given, so included layouts arrive as plain views in their slots and
     * are wrapped by their own bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; ids take slots 11 to 20, and the
        // lower slots hold views without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyListLayout, 11);
        sViewsWithIds.put(R.id.connectionLostLayout, 12);
        sViewsWithIds.put(R.id.swipeRefresh, 13);
        sViewsWithIds.put(R.id.shimmer, 14);
        sViewsWithIds.put(R.id.contentHolder, 15);
        sViewsWithIds.put(R.id.cvDays, 16);
        sViewsWithIds.put(R.id.rvDays, 17);
        sViewsWithIds.put(R.id.cvAgenda, 18);
        sViewsWithIds.put(R.id.rvActivity, 19);
        sViewsWithIds.put(R.id.progress, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Four day-strip placeholder rows, taken from slots 4 to 7.
     */
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderShimmerBinding mboundView21;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderShimmerBinding mboundView22;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderShimmerBinding mboundView23;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderShimmerBinding mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Three agenda-row placeholders, taken from slots 8 to 10.
     */
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemAgendaShimmerBinding mboundView31;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemAgendaShimmerBinding mboundView32;
    @NonNull
    private final bee.bee.worldyouthforum.databinding.ItemAgendaShimmerBinding mboundView33;

    public FragmentAgendaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the highest slot, 20 for progress, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAgendaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound; the included layouts in slots
        // 12 and 11 are wrapped only when their view exists, otherwise null.
        super(bindingComponent, root, 0
            , bindings[12] != null ? bee.bee.worldyouthforum.databinding.ConnectionLostLayoutBinding.bind((android.view.View) bindings[12]) : null
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , bindings[11] != null ? bee.bee.worldyouthforum.databinding.EmptyRvListLayoutBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on this view during mapping, so the tag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = bindings[4] != null ? bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderShimmerBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView22 = bindings[5] != null ? bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderShimmerBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView23 = bindings[6] != null ? bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderShimmerBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView24 = bindings[7] != null ? bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderShimmerBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = bindings[8] != null ? bee.bee.worldyouthforum.databinding.ItemAgendaShimmerBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView32 = bindings[9] != null ? bee.bee.worldyouthforum.databinding.ItemAgendaShimmerBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView33 = bindings[10] != null ? bee.bee.worldyouthforum.databinding.ItemAgendaShimmerBinding.bind((android.view.View) bindings[10]) : null;
        // Stores this binding on the root view so a later lookup on the same view can return it.
        setRootTag(root);
        // Marks the binding dirty so one pass of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables; it stands for
                // everything.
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
        // The layout declares no variables, so nothing is stored and any id returns true.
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
            // Only resets the flag; there are no expressions to push into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
