/*
 * Shows paged posts as rows with an image, title, description, time and a favourite icon. Paging
 * data is diffed with PostComparator, and onBindViewHolder fills each row from getItem. Tapping a
 * row opens onePostFragment with a shared image transition. Tapping the icon flips the like flag
 * on the cached item, and notifyItemChanged then rebinds the row so react redraws it. mainActivity
 * supplies the drawables, the nav controller and the view model.
 */
package bee.bee.worldyouthforum.adapters_paging.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.databinding.ItemHomePostsBinding
import bee.bee.worldyouthforum.models.home.Posts
import bee.bee.worldyouthforum.ui.main.MainActivity

import coil.load

class HomePostAdapter(val mainActivity: MainActivity) : PagingDataAdapter<Posts, HomePostAdapter.PostViewHolder>(PostComparator) {

    /**
     * Loaded once, when the adapter is built, and shared by every row; react only swaps between
     * these two.
     */
    private val favouriteOn = ContextCompat.getDrawable(mainActivity, R.drawable.ic_favorite_on)
    private val favouriteOff = ContextCompat.getDrawable(mainActivity, R.drawable.ic_favorite_off)

    object PostComparator : DiffUtil.ItemCallback<Posts>() {
        // Rows count as the same item when their ids match, so a changed post keeps its row
        // instead of being removed and reinserted.
        override fun areItemsTheSame(oldItem: Posts, newItem: Posts): Boolean {
            return oldItem.id == newItem.id
        }

        // Uses equals, so a row is rebound only when equals sees a difference.
        override fun areContentsTheSame(oldItem: Posts, newItem: Posts): Boolean {
            return oldItem == newItem
        }
    }

    class PostViewHolder(val binding: ItemHomePostsBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): PostViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemHomePostsBinding.inflate(layoutInflater, parent, false)
                return PostViewHolder(binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return PostViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // getItem returns null for a slot with no loaded item; the row is then left as it was.
        getItem(position)?.let { post ->
            post.apply {
                holder.binding.apply {
                    // An empty photo list passes null to load.
                    holder.binding.ivPostImage.load(post.photo.firstOrNull())
                    tvTitle.text = post.title
                    tvDescription.text = post.description
                    tvTime.text = post.createdAt

                    react(ivFavorite, post.like)

                    // Every row uses the same name, which is paired with the detail screen's image
                    // in the extras below.
                    ViewCompat.setTransitionName(ivPostImage, "post_image")
                    root.setOnClickListener {
                        val extras = FragmentNavigatorExtras(ivPostImage to "post_image")
                        val bundle = Bundle().apply {
                            // Read at tap time, so the index matches the row's current place.
                            putInt("position", holder.bindingAdapterPosition)
                            putSerializable("post", post)
                        }
                        mainActivity.navController.navigate(
                            R.id.onePostFragment,
                            bundle,
                            null,
                            extras
                        )
                    }
                    // Reattached on every bind so the listener uses this row's post; the position is
                    // read at the tap, as rows above may have been inserted or removed since.
                    clickFavouriteHandler(holder, ivFavorite, post)
                }
            }
        }
    }

    /**
     * Shows the filled icon for true and the empty one for false.
     */
    private fun react(image: ImageView, isLike: Boolean) {
        if (isLike) image.setImageDrawable(favouriteOn)
        else image.setImageDrawable(favouriteOff)
    }

    private fun clickFavouriteHandler(holder: PostViewHolder, image: ImageView, post: Posts) {
        image.setOnClickListener {
            // NO_POSITION means the row is no longer bound to an adapter slot, so the tap is
            // ignored.
            val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: return@setOnClickListener
            val homeViewModel = mainActivity.homeViewModel
            // Toggle the like flag on the cached item and ask the view model to sync it
            if (snapshot()[position]!!.like) {
                homeViewModel.doSetLike(post)
                snapshot()[position]!!.like = false
            } else {
                homeViewModel.doSetLike(post)
                snapshot()[position]!!.like = true
            }
            // Rebinding makes react redraw the icon from the flipped flag.
            notifyItemChanged(position)
            Log.d("TAG", "clickFavouriteHandler: ${snapshot()[position]!!.like}")
        }
    }
}
