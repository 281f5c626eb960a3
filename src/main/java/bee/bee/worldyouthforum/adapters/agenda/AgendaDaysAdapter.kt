/*
 * Day tabs for the agenda. A submitted list goes through differ, and its list listener picks the
 * selected day once that list is committed. The selection is a single id, selectedDayId, which
 * rows compare with their day at bind time, so a change shows only through the notify calls that
 * follow it. Both ways to a selection, the listener and selectDay, end in showActivities, which
 * hands a copy of that day's activities to the activity adapter.
 */
package bee.bee.worldyouthforum.adapters.agenda

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.databinding.ItemAgendaDayHolderBinding
import bee.bee.worldyouthforum.models.agenda.Day
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaFragment

/**
 * The event's days. One day is selected at a time (the first one when a list arrives); the
 * selected day is highlighted and its activities are submitted to frag.agendaActivityAdapter,
 * which nothing else fills.
 */
class AgendaDaysAdapter(val frag: AgendaFragment) :
    RecyclerView.Adapter<AgendaDaysAdapter.DayViewHolder>() {

    object DayComparator : DiffUtil.ItemCallback<Day>() {
        override fun areItemsTheSame(oldItem: Day, newItem: Day): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Day, newItem: Day): Boolean {
            return oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, DayComparator)

    /**
     * Id of the selected day. It survives an emptied list (pull-to-refresh clears the days first),
     * so the same day stays selected after a reload if it is still there.
     */
    var selectedDayId: Int? = null
        /**
         * Changed only here, by the list listener and by selectDay.
         */
        private set

    /**
     * Registered at construction, so the very first committed list already selects a day.
     */
    init {
        // Runs whenever a submitted list is committed: keep the selection when the day is still
        // listed, otherwise fall back to the first day, and show that day's activities.
        differ.addListListener { _, current ->
            if (current.isEmpty()) return@addListListener
            // An empty list returns before this, keeping both the selection and the shown
            // activities. Example: days 4, 5 and 6 with selectedDayId 5 keep 5; a reload with only
            // 4 and 6 falls back to 4; a null selection, as on the first list, takes the first
            // day.
            val day = current.firstOrNull { it.id == selectedDayId } ?: current[0]
            // When the same day stays selected there is no full redraw; the diff has already
            // rebound the rows whose content changed.
            if (day.id != selectedDayId) {
                selectedDayId = day.id
                // The diff rebinds only changed rows; the highlight moved, so redraw them all.
                notifyItemRangeChanged(0, current.size)
            }
            // Runs even when the selection didn't change, so a reload's new activities for the
            // same day reach the activity list.
            showActivities(day)
        }
    }

    /**
     * Created before any bind, so the colours read here are the layout's originals, not the
     * selected white or primary.
     */
    class DayViewHolder(val binding: ItemAgendaDayHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /** The layout's own colours, restored when the row is not the selected day. */
        val defaultCardColor: ColorStateList = binding.root.cardBackgroundColor
        val defaultTitleColors: ColorStateList = binding.tvDayTitle.textColors
        val defaultDateColors: ColorStateList = binding.tvDayDate.textColors

        companion object {
            fun from(parent: ViewGroup): DayViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAgendaDayHolderBinding.inflate(layoutInflater, parent, false)
                return DayViewHolder(binding)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The days run across the top of the agenda, unless the layout already set a manager.
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder.from(parent)

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = differ.currentList[position]
        holder.binding.apply {
            tvDayTitle.text = day.title
            tvDayDate.text = day.date

            // Set in both cases because holders are recycled.
            val selected = day.id == selectedDayId
            root.isSelected = selected
            if (selected) {
                val primary = ContextCompat.getColor(root.context, R.color.primary_500)
                val white = ContextCompat.getColor(root.context, R.color.white)
                // The selected card gets the primary background with white title and date; the
                // else branch restores all three for recycled holders.
                root.setCardBackgroundColor(primary)
                tvDayTitle.setTextColor(white)
                tvDayDate.setTextColor(white)
            } else {
                root.setCardBackgroundColor(holder.defaultCardColor)
                tvDayTitle.setTextColor(holder.defaultTitleColors)
                tvDayDate.setTextColor(holder.defaultDateColors)
            }

            // The click captures this day object, but selectDay looks the row up by id, so a row
            // bound from an older list still selects the right day.
            root.setOnClickListener { selectDay(day) }
        }
    }

    /** Highlights [day] instead of the previous selection and shows its activities. */
    fun selectDay(day: Day) {
        val list = differ.currentList
        // -1 when nothing was selected yet or the old day left the list; then only the new row is
        // redrawn.
        val previous = list.indexOfFirst { it.id == selectedDayId }
        val next = list.indexOfFirst { it.id == day.id }
        // A day that is not in the current list is ignored, and the selection stays as it was.
        if (next == -1) return
        selectedDayId = day.id
        // Tapping the already selected day redraws just that row and shows its activities again.
        if (previous != -1 && previous != next) notifyItemChanged(previous)
        notifyItemChanged(next)
        // Takes the listed object, not the argument, so the activities come from the current list.
        showActivities(list[next])
    }

    /**
     * Writes to frag.agendaActivityAdapter, which must exist before this adapter commits its first
     * list.
     */
    private fun showActivities(day: Day) {
        // A new list each time: AsyncListDiffer ignores a list it already holds.
        frag.agendaActivityAdapter.differ.submitList(day.activities.toList())
    }
}
