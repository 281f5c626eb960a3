/*
 * Builds one page per photo URL and uses the page's root view as the key object the pager keeps
 * for it. instantiateItem inflates a page, adds it to the container and returns its root;
 * isViewFromObject compares by identity; destroyItem removes that same object, so all three must
 * agree that the view is the key.
 */
package bee.bee.worldyouthforum.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import bee.bee.worldyouthforum.databinding.ViewpagerItemBinding

import coil.imageLoader
import coil.load

/**
 * The photos of one post, one page each, with the page's progress shown until its photo has loaded
 * or failed.
 *
 * @param context used for the image loader; pages are inflated from the pager's own (themed) context.
 */
class ViewPagerOnePostAdapter(
    private val context: Context,
    private val photos: List<String>
) : PagerAdapter() {

    override fun getCount(): Int = photos.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding =
            ViewpagerItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.apply {
            // Both listener branches hide the spinner, so a photo that fails to load doesn't leave
            // it turning.
            progress.visibility = View.VISIBLE
            // The loader comes from the constructor's context, not from the image view's own
            // context.
            imageView.load(photos[position], context.imageLoader) {
                listener(
                    onSuccess = { _, _ -> progress.visibility = View.GONE },
                    onError = { _, _ -> progress.visibility = View.GONE }
                )
            }
        }
        // The page is added to the container before it is returned, as the pager expects from
        // instantiateItem.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
