/*
 * Base adapter for activity rows. Subclasses supply the view model for the interest call, the way
 * to the speakers screen and, optionally, what follows an interest change. A tap on the count goes
 * to toggleInterest, which guards the id in pendingInterest, launches in the view's lifecycle
 * scope and observes the result of setInterest until a final status. On success it writes the new
 * state into the Activity and the new count into interestCounts, then calls onInterestChanged.
 * Rows always read the count through interestCount, so a count the backend returned wins over the
 * one loaded with the list.
 */
package bee.bee.worldyouthforum.adapters.agenda

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.ItemNoteBinding
import bee.bee.worldyouthforum.models.agenda.interest.InterestBody
import bee.bee.worldyouthforum.models.agenda.interest.InterestResponse
import bee.bee.worldyouthforum.models.all_speakers.Activity
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaViewModel
import bee.bee.worldyouthforum.ui.main.fragments.agenda.nested_fragments.AddNoteDialogFragment
import bee.bee.worldyouthforum.utiles.Resource

import kotlinx.coroutines.launch

import java.util.IdentityHashMap

/**
 * Activity rows (item_note) shared by the agenda and my agenda: title, location, "start - end" and
 * the interest count. The row opens the activity's speakers, btnEditNote the note dialog, and
 * tvInterests toggles this user's interest through the backend.
 *
 * Activities are edited in place (isInterest, myNote), so the objects the view models hold and the
 * note dialog edits stay the ones shown here.
 *
 * @param fromDestination the destination id AddNoteDialogFragment is told it was opened from.
 */
abstract class ActivityRowsAdapter(
    private val fragment: BaseFragment<*>,
    private val fromDestination: Int
) : RecyclerView.Adapter<ActivityRowsAdapter.ActivityViewHolder>() {

    object ActivityComparator : DiffUtil.ItemCallback<Activity>() {
        override fun areItemsTheSame(oldItem: Activity, newItem: Activity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Activity, newItem: Activity): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Because activities are edited in place, the old and new lists may hold the same object;
     * equals then sees no change, and such a row is redrawn only through notifyActivityChanged.
     */
    val differ = AsyncListDiffer(this, ActivityComparator)

    /**
     * Interest counts the backend returned after a toggle. Activity.interests is read-only, so the
     * new count is kept here, per activity object: a reloaded list brings new objects with the
     * backend's counts and is not affected.
     */
    private val interestCounts = IdentityHashMap<Activity, Int>()

    /** Ids of activities whose toggle is on its way; further taps on them are ignored. */
    private val pendingInterest = mutableSetOf<Int>()

    /**
     * Read each time a toggle starts, not at construction.
     */
    protected abstract val agendaViewModel: AgendaViewModel

    /** Opens the speakers screen of [activity]. */
    protected abstract fun openSpeakers(activity: Activity)

    /**
     * Called after the backend toggled the interest of [activity] (already updated in place).
     * Redraws its row by default.
     */
    protected open fun onInterestChanged(activity: Activity) {
        notifyActivityChanged(activity.id)
    }

    /**
     * Built once per inflated row, so defaultInterestColors holds the layout's colours from before
     * any bind recolours the count.
     */
    class ActivityViewHolder(val binding: ItemNoteBinding) : RecyclerView.ViewHolder(binding.root) {

        /** The layout's colours for the count, restored while the activity is not marked. */
        val defaultInterestColors: ColorStateList = binding.tvInterests.textColors

        companion object {
            fun from(parent: ViewGroup): ActivityViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNoteBinding.inflate(layoutInflater, parent, false)
                return ActivityViewHolder(binding)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder =
        ActivityViewHolder.from(parent)

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        val activity = differ.currentList[position]
        holder.binding.apply {
            tvActivityTitle.text = activity.title
            tvLocation.text = activity.location
            // The time range is shown as two raw strings joined by " - ", for example "10:00 -
            // 11:30".
            tvTimeRange.text = "${activity.startTime} - ${activity.endTime}"

            // Set in both cases because holders are recycled.
            tvInterests.text = "${interestCount(activity)} interested"
            tvInterests.isSelected = activity.isInterest
            if (activity.isInterest)
                // A marked activity always gets the primary colour; the else branch restores the
                // layout's colours, so a recycled row doesn't keep the highlight.
                tvInterests.setTextColor(ContextCompat.getColor(root.context, R.color.primary_500))
            else
                tvInterests.setTextColor(holder.defaultInterestColors)
            // The edit button shows as selected only when a note has text; a null note and an
            // empty one both count as no note.
            btnEditNote.isSelected = !activity.myNote.isNullOrEmpty()

            // The listeners capture this activity object, so they are set again on every bind to
            // follow the row the holder now shows.
            itemPolls.setOnClickListener { openSpeakers(activity) }
            btnEditNote.setOnClickListener { openNoteDialog(activity) }
            tvInterests.setOnClickListener { toggleInterest(activity) }
        }
    }

    /**
     * Example: an activity loaded with interests 10 that the backend toggles to 11 shows 11 from
     * interestCounts. A reload brings a new object, which is absent from the map, so its own count
     * is shown.
     */
    fun interestCount(activity: Activity): Int = interestCounts[activity] ?: activity.interests

    /** Redraws the row of the activity with [activityId], wherever it is now. */
    fun notifyActivityChanged(activityId: Int) {
        // Found by id rather than by a stored position, because a list submitted meanwhile may
        // have moved or dropped the row; -1 means it is gone and nothing is redrawn.
        val position = differ.currentList.indexOfFirst { it.id == activityId }
        if (position != -1) notifyItemChanged(position)
    }

    private fun openNoteDialog(activity: Activity) {
        // The note is read now, not at bind time, so a note saved meanwhile is the one shown.
        val dialog = AddNoteDialogFragment(activity, fromDestination, activity.myNote ?: "")
        // The dialog writes a saved note into the activity itself; redraw the row once it is gone.
        dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) notifyActivityChanged(activity.id)
        })
        dialog.show(fragment.childFragmentManager, AddNoteDialogFragment.TAG)
    }

    private fun toggleInterest(activity: Activity) {
        // Set.add returns false when the id is already there, so a second tap before the reply
        // arrives does nothing; every final branch below removes the id again.
        if (!pendingInterest.add(activity.id)) return
        // viewLifecycleOwner requires the fragment's view to exist, which holds while a row can be
        // tapped; the coroutine and the observer end with that view.
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch {
            val result = agendaViewModel.setInterest(InterestBody(activity.id))
            // An object rather than a lambda, so the observer can remove itself with this once a
            // final status arrives.
            result.observe(owner, object : Observer<Resource<InterestResponse>> {
                override fun onChanged(response: Resource<InterestResponse>) {
                    when (response.status) {
                        // Loading changes nothing: the id stays pending and the observer stays
                        // registered.
                        Resource.Status.LOADING -> Unit
                        Resource.Status.SUCCESS -> {
                            result.removeObserver(this)
                            pendingInterest.remove(activity.id)
                            val updated = response.data?.activity
                            // A success status whose body says success is false, or that carries
                            // no activity, only shows the body's message and leaves the row as it
                            // was.
                            if (response.data?.success == true && updated != null) {
                                activity.isInterest = updated.isInterest
                                // Keyed by the object itself, so another object with the same id,
                                // from a later list, keeps showing its own count.
                                interestCounts[activity] = updated.interests
                                onInterestChanged(activity)
                            } else {
                                // A missing message becomes "error" in showMessage.
                                showMessage(response.data?.message)
                            }
                        }
                        Resource.Status.ERROR, Resource.Status.FAILURE -> {
                            result.removeObserver(this)
                            pendingInterest.remove(activity.id)
                            showMessage(response.message)
                        }
                    }
                }
            })
        }
    }

    private fun showMessage(message: String?) {
        // Once the fragment's view is gone, the message is dropped instead of shown.
        val view = fragment.view ?: return
        fragment.showErrorSnackBar(view, message ?: "error", true)
    }
}
