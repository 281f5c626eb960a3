/*
 * Shows the user's favourite posts from a paged list: each row gets its first photo loaded with
 * Coil, its title, description, time and a heart icon that reflects the post's like flag. Tapping
 * a row opens onePostFragment with the position and post, sharing the image for the transition.
 * Tapping the heart calls homeViewModel.doSetLike, flips the like flag on the loaded item, rebinds
 * the row, and, if the post is now unliked, sends a Remove event to menuViewModel. The fragment
 * supplies the context, the NavController and both view models.
 */
package bee.bee.worldyouthforum.adapters_paging.my_favorite_post

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters_paging.ModificationViewEvent
import bee.bee.worldyouthforum.databinding.ItemHomePostsBinding
import bee.bee.worldyouthforum.models.home.Posts
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.FavoritesFragment
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

class MyFavoritePostsAdapter(val frag: FavoritesFragment) :
    PagingDataAdapter<Posts, MyFavoritePostsAdapter.MyFavoritePostViewHolder>(PostComparator) {

    /**
     * Both drawables are read once, when the adapter is built; requireContext throws if the
     * fragment is not yet attached at that point.
     */
    private val favouriteOn = ContextCompat.getDrawable(frag.requireContext(), R.drawable.ic_favorite_on)
    private val favouriteOff = ContextCompat.getDrawable(frag.requireContext(), R.drawable.ic_favorite_off)

    override fun onBindViewHolder(holder: MyFavoritePostViewHolder, position: Int) {

        // getItem returns null for a placeholder; nothing is bound to such a row.
        val item = getItem(position)
        item?.let {
            holder.binding.apply {
                val loader: ImageLoader = Coil.imageLoader(ivPostImage.context)
                loader.enqueue(
                    ImageRequest.Builder(ivPostImage.context)
                        .data(item.photo.firstOrNull())
                        .target(ivPostImage)
                        .build()
                )
                tvTitle.text = item.title
                tvDescription.text = item.description
                tvTime.text = item.createdAt
                react(ivFavorite, item.like)
                // This name must equal the one paired with ivPostImage in the navigation extras
                // below.
                ViewCompat.setTransitionName(ivPostImage, "post_image")

                // position and item are captured at bind time; putSerializable accepts the post
                // because Posts is Serializable.
                root.setOnClickListener {
                    val bundle = Bundle().apply {
                        putInt("position", position)
                        putSerializable("post", item)
                    }
                    val extras = FragmentNavigatorExtras(ivPostImage to "post_image")
                    frag.findNavController().navigate(R.id.onePostFragment, bundle, null, extras)
                }
                // Each bind replaces the heart's listener, so the listener always holds the post
                // bound last.
                clickFavouriteHandler(holder, ivFavorite, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFavoritePostViewHolder {
        return MyFavoritePostViewHolder.from(parent)
    }

    /**
     * Chooses the heart drawable from the like flag alone; it is called again on every rebind.
     */
    private fun react(
        image: ImageView,
        isLike: Boolean
    ) {
        if (isLike) {
            image.setImageDrawable(favouriteOn)
        } else {
            image.setImageDrawable(favouriteOff)
        }
    }

    /**
     * with(image) makes setOnClickListener attach to the heart, not to the row.
     */
    private fun clickFavouriteHandler(
        holder: RecyclerView.ViewHolder,
        image: ImageView,
        post: Posts
    ) = with(image) {
        setOnClickListener {
            // The row's position now, not at bind time: removed rows shift the ones below (none
            // while the row itself is being removed).
            val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?: return@setOnClickListener
            val homeViewModel = frag.homeViewModel
            // doSetLike is called in both branches; only the local flag differs. A liked post
            // tapped becomes like = false, and an unliked one becomes like = true.
            if (snapshot()[position]!!.like) {
                homeViewModel.doSetLike(post)
                snapshot()[position]!!.like = false
            } else {
                homeViewModel.doSetLike(post)
                snapshot()[position]!!.like = true
            }
            // The rebind runs react with the changed flag, so the icon follows the mutation above.
            notifyItemChanged(position)
            Log.d("TAG", "clickFavouriteHandler: ${snapshot()[position]!!.like}")
            // Only unliking sends Remove. Tapping a liked post sends it, while liking again sends
            // nothing.
            if (!snapshot()[position]!!.like) frag.menuViewModel.onViewEvent(ModificationViewEvent.Remove(post))
        }
    }

    /**
     * Rows count as the same post when ids match. Contents are compared with equals, and the lint
     * check on that comparison is suppressed.
     */
    object PostComparator : DiffUtil.ItemCallback<Posts>() {
        override fun areItemsTheSame(oldItem: Posts, newItem: Posts): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Posts, newItem: Posts): Boolean {
            return oldItem == newItem
        }
    }

    class MyFavoritePostViewHolder(val binding: ItemHomePostsBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): MyFavoritePostViewHolder {
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = ItemHomePostsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MyFavoritePostViewHolder(binding)
            }
        }
    }
}
