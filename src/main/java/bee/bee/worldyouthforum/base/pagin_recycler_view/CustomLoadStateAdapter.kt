/*
 * A footer adapter for paged lists. LoadStateAdapter shows its single item only while the load
 * state is Loading or Error, and this view holder maps that state onto the spinner, the message
 * and the retry button. The retry lambda passes from the adapter into each holder once, when the
 * holder is created.
 */
package bee.bee.worldyouthforum.base.pagin_recycler_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import bee.bee.worldyouthforum.databinding.LoadStateFooterViewItemBinding

/**
 * The footer of the paged lists (withLoadStateFooter): a spinner while the next page loads, the
 * error and a Retry button, which calls [retry], when it fails.
 */
class CustomLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<CustomLoadStateAdapter.LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding =
            LoadStateFooterViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoadStateViewHolder(binding, retry)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    class LoadStateViewHolder(
        private val binding: LoadStateFooterViewItemBinding,
        retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once at creation, since the retry action is the same for every bind.
            binding.retryButton.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            if (loadState is LoadState.Error) {
                // A non-error state keeps the old text, but the message is hidden then, so stale
                // text never shows.
                binding.errorMsg.text = loadState.error.localizedMessage
            }
            // Loading and Error never hold together, so the spinner and the retry controls are
            // never visible at the same time.
            binding.progressBar.isVisible = loadState is LoadState.Loading
            binding.retryButton.isVisible = loadState is LoadState.Error
            binding.errorMsg.isVisible = loadState is LoadState.Error
        }
    }
}
