/*
 * Shows sponsors as item_sponsor rows through an AsyncListDiffer. A caller submits a list to
 * differ, which compares it with the shown one using SponsorComparator and sends the row changes
 * back to this adapter. Item count and binding both read differ.currentList, so rows always match
 * the last committed list and never one still being diffed.
 */
package bee.bee.worldyouthforum.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.databinding.ItemSponsorBinding
import bee.bee.worldyouthforum.models.menu.Sponsor
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.SponsorsFragment

import coil.load

/**
 * The event's sponsors: logo and name. Rows are display only.
 */
class SponsersAdapter(val frag: SponsorsFragment) :
    RecyclerView.Adapter<SponsersAdapter.SponsorViewHolder>() {

    /**
     * Matching ids mark the same sponsor, so a sponsor that moves keeps its row; equals decides
     * whether that row is rebound, so any changed field redraws it.
     */
    object SponsorComparator : DiffUtil.ItemCallback<Sponsor>() {
        override fun areItemsTheSame(oldItem: Sponsor, newItem: Sponsor): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Sponsor, newItem: Sponsor): Boolean {
            return oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, SponsorComparator)

    class SponsorViewHolder(val binding: ItemSponsorBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): SponsorViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemSponsorBinding.inflate(layoutInflater, parent, false)
                return SponsorViewHolder(binding)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a list with no manager gets a vertical one; a manager already set by the layout or
        // the fragment is kept.
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorViewHolder =
        SponsorViewHolder.from(parent)

    override fun onBindViewHolder(holder: SponsorViewHolder, position: Int) {
        val sponsor = differ.currentList[position]
        holder.binding.apply {
            tvSponsorName.text = sponsor.name
            // Coil starts an asynchronous load into the view; when a recycled row is bound again,
            // the new request replaces the one that view was running, so an old logo doesn't land
            // on the new sponsor.
            ivSponsor.load(sponsor.logo)
        }
    }
}
