/*
 * Binds speaker rows from an AsyncListDiffer: callers submit a list to differ, which compares it
 * with the current one off the main thread and then notifies this adapter, while getItemCount and
 * onBindViewHolder read its currentList. Each bind fills the two text views and starts an avatar
 * load whose request settings come from the owning fragment, and the row's spinner follows that
 * load's outcome.
 */
package bee.bee.worldyouthforum.adapters.speakers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.ItemSpeakerBinding
import bee.bee.worldyouthforum.models.all_speakers.Speaker

import coil.load

/**
 * Speaker rows (item_speaker) shared by the speakers of an activity and the list of all speakers:
 * name, job title and the avatar, with progressAvatar shown until the avatar has loaded or failed
 * (the app icon then). Nothing here touches the fragment before a row is bound.
 */
abstract class SpeakerRowsAdapter(private val fragment: BaseFragment<*>) : RecyclerView.Adapter<SpeakerRowsAdapter.SpeakerViewHolder>() {

    /**
     * A matching id means the same row, so an edited speaker is animated as a change rather than a
     * remove and an insert.
     */
    object SpeakerComparator : DiffUtil.ItemCallback<Speaker>() {
        override fun areItemsTheSame(oldItem: Speaker, newItem: Speaker): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Speaker, newItem: Speaker): Boolean {
            // Equality decides whether a matched row is bound again; an equal speaker keeps its
            // views as they are.
            return oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, SpeakerComparator)

    class SpeakerViewHolder(val binding: ItemSpeakerBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): SpeakerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSpeakerBinding.inflate(layoutInflater, parent, false)
                return SpeakerViewHolder(binding)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Set only when the list has no manager yet, so a manager from the layout or the fragment
        // is kept.
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder =
        SpeakerViewHolder.from(parent)

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        val speaker = differ.currentList[position]
        holder.binding.apply {
            tvName.text = speaker.name
            tvJobTitle.text = speaker.jobTitle

            // Shown again on every bind because a recycled holder may still carry GONE from an
            // earlier row's finished load.
            progressAvatar.visibility = View.VISIBLE
            ivAvatar.load(speaker.avatar) {
                // Adds crossfade and the app-icon error image to this request before the listener
                // below is attached.
                fragment.coilImageBuilder(this)
                listener(
                    onSuccess = { _, _ -> progressAvatar.visibility = View.GONE },
                    onError = { _, _ -> progressAvatar.visibility = View.GONE }
                )
            }
        }
    }
}
