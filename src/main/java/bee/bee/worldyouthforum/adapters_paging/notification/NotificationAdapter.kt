/*
 * Shows paged notifications through a PagingDataAdapter, which diffs pages with
 * NotificationComparator and may hand back null for placeholders. Each bound row gets a click
 * listener. The listener routes through the fragment's NavController by the payload's type and
 * passes the ids in a Bundle.
 */
package bee.bee.worldyouthforum.adapters_paging.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.databinding.ItemNotificationAnnouncementBinding
import bee.bee.worldyouthforum.models.notification.response_screen.Data
import bee.bee.worldyouthforum.ui.main.fragments.notification.NotificationFragment

/**
 * Rows of the notifications screen: title, time and message. A tap opens what the notification is
 * about, by its data.type, as MainActivity does for a push notification: "poll" the poll (pollId,
 * pollTitle), "activity" my agenda (activityId), "announcement" the announcements.
 */
class NotificationAdapter(val fragment: NotificationFragment) :
    PagingDataAdapter<Data, NotificationAdapter.NotificationViewHolder>(NotificationComparator) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder.from(parent)

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        // Placeholders (null) are left unbound.
        val item = getItem(position) ?: return
        holder.binding.apply {
            tvTitle.text = item.data.title
            tvTime.text = item.created_at
            tvDescription.text = item.data.message
            // Set on every bind so that a recycled row opens the item it shows now, not the one it
            // showed before.
            root.setOnClickListener { open(item) }
        }
    }

    private fun open(item: Data) {
        val navController = fragment.findNavController()
        // A type matching none of the branches, or a null one, falls through, so the tap does
        // nothing.
        when (item.data.type) {
            "poll" -> navController.navigate(R.id.onePollFragment, Bundle().apply {
                // These keys are the names the destination looks up; if a key is renamed here but
                // not there, the value arrives missing.
                putString("pollTitle", item.data.title)
                putInt("pollId", item.data.poll_id)
            })
            "activity" -> navController.navigate(R.id.myAgendaFragment, Bundle().apply {
                // The id goes in as an Int, so it must also be read back as an Int; a read of any
                // other type misses it.
                putInt("activityId", item.data.activity_id)
            })
            "announcement" -> navController.navigate(R.id.announcementFragment)
        }
    }

    class NotificationViewHolder(val binding: ItemNotificationAnnouncementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): NotificationViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemNotificationAnnouncementBinding.inflate(layoutInflater, parent, false)
                return NotificationViewHolder(binding)
            }
        }
    }

    object NotificationComparator : DiffUtil.ItemCallback<Data>() {
        /**
         * Rows match by id, so a refreshed page updates a notification in place. Full equality
         * then decides whether its views are bound again.
         */
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean =
            oldItem == newItem
    }
}
