/*
 * Pairs an image request with an optional spinner: load shows the spinner, then starts a Glide
 * request whose listener hides it from whichever callback fires. Both callbacks return false, so
 * Glide itself still puts the image, or the error image from the options, into the view. With a
 * null progressBar the show and hide steps do nothing and only the image loads.
 */
package bee.bee.worldyouthforum.utiles.glide

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Loads an image URL into [imageView] with Glide, showing [progressBar] until the load ends,
 * whether it succeeds or fails.
 */
class GlideImageLoader(private val imageView: ImageView, private val progressBar: ProgressBar?) {

    fun load(url: String?, options: RequestOptions) {
        // The spinner is shown before the request starts, because an image from Glide's memory
        // cache can call onResourceReady before into returns, and showing it afterwards would
        // leave it visible.
        onStarted()
        Glide.with(imageView)
            .load(url)
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    onFinished()
                    // false: Glide still sets the error drawable of the options.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    onFinished()
                    return false
                }
            })
            .into(imageView)
    }

    private fun onStarted() {
        progressBar?.visibility = View.VISIBLE
    }

    private fun onFinished() {
        progressBar?.visibility = View.GONE
    }
}
