/*
 * Polls list fed through differ. Each row shows the title, createdAt as stored and a participant
 * phrase, and a tap navigates to the poll screen with the poll's id and title. The listener
 * captures the bound poll, so it is set again on every bind.
 */
package bee.bee.worldyouthforum.adapters.poll

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.databinding.ItemPollsBinding
import bee.bee.worldyouthforum.models.poll.Poll
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.PollsFragment
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.PollsFragmentDirections

/**
 * The polls: title, creation time and number of participants; a tap opens the poll.
 */
class PollsAdapter(val frag: PollsFragment) : RecyclerView.Adapter<PollsAdapter.PollsViewHolder>() {

    /**
     * Ids decide whether two items are the same poll; equals decides whether its row is rebound.
     */
    object PollComparator : DiffUtil.ItemCallback<Poll>() {
        override fun areItemsTheSame(oldItem: Poll, newItem: Poll): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Poll, newItem: Poll): Boolean {
            return oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, PollComparator)

    class PollsViewHolder(val binding: ItemPollsBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): PollsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPollsBinding.inflate(layoutInflater, parent, false)
                return PollsViewHolder(binding)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollsViewHolder =
        PollsViewHolder.from(parent)

    override fun onBindViewHolder(holder: PollsViewHolder, position: Int) {
        val poll = differ.currentList[position]
        holder.binding.apply {
            tvTitle.text = poll.title
            tvTimeAgo.text = poll.createdAt
            // participants is text and is trimmed only for this check: "1" and " 1" both give "1
            // participant", while "0" gives "0 participants" and "12" gives "12 participants".
            tvParticipated.text =
                if (poll.participants.trim() == "1") "1 participant" else "${poll.participants} participants"
            itemPolls.setOnClickListener {
                // The navigation uses the fragment's controller, so it runs from whatever
                // destination frag currently is.
                frag.findNavController()
                    .navigate(PollsFragmentDirections.toOnePollFragment(poll.id, poll.title))
            }
        }
    }
}
