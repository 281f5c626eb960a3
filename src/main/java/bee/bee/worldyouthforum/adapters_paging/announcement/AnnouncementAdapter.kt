/*
 * Shows paged announcement notifications in a RecyclerView, filling each row's title, message and
 * creation time from an AnnouncementResponse.Data item. The paging library supplies items through
 * PagingDataAdapter, and PostComparator decides which rows changed when new data arrives.
 * NotificationViewHolder.from inflates each row's binding. The owning fragment is kept so its
 * context can resolve the link colour.
 */
package bee.bee.worldyouthforum.adapters_paging.announcement

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.databinding.ItemNotificationAnnouncementBinding
import bee.bee.worldyouthforum.models.announcement.AnnouncementResponse
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.AnnouncementFragment

class AnnouncementAdapter(val frag:AnnouncementFragment) :
    PagingDataAdapter<AnnouncementResponse.Data, AnnouncementAdapter.NotificationViewHolder>(PostComparator){

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholders that have not loaded yet, so those rows are left
        // unbound.
        item?:return
        holder.binding.apply {
            tvDescription.text=item.message
            tvTime.text=item.created_at
            tvTitle.text=item.title
            // requireContext throws if the fragment is no longer attached, so binding relies on
            // the fragment still being attached.
            tvDescription.setLinkTextColor(ContextCompat.getColor(frag.requireContext(), R.color.primary_500))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
         NotificationViewHolder.from(parent)


    class NotificationViewHolder(val binding: ItemNotificationAnnouncementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches the row view itself.
             */
            fun from(parent: ViewGroup): NotificationViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemNotificationAnnouncementBinding.inflate(layoutInflater, parent, false)
                return NotificationViewHolder(binding)
            }
        }
    }

    /**
     * Rows are matched by id, and a row with the same id is rebound only when equals reports that
     * its item changed.
     */
    object PostComparator : DiffUtil.ItemCallback<AnnouncementResponse.Data>() {
        //return true if two items represent the same object
        override fun areItemsTheSame(
            oldItem: AnnouncementResponse.Data,
            newItem: AnnouncementResponse.Data
        ): Boolean {
            return oldItem.id == newItem.id
        }

        //return true if the two items have the same data
        override fun areContentsTheSame(
            oldItem: AnnouncementResponse.Data,
            newItem: AnnouncementResponse.Data
        ): Boolean {
            return oldItem == newItem
        }
    }
}
