/*
 * Gives fragments a layout chosen by annotation, a fixed setup order and shared helpers for list
 * screens. onCreateView reads the subclass's layout id and inflates it, and onViewCreated runs the
 * two hooks. onDestroyView drops the binding, the dialog and every view slot, so nothing holds the
 * old view tree while the fragment stays on the back stack. The list helpers only switch
 * visibility among the slots a screen has filled, and skip any slot left null. The adapter's item
 * count decides between the shimmer and the progress bar.
 */
package bee.bee.worldyouthforum.base.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.createProgressDialog
import bee.bee.worldyouthforum.base.makeColoredSnackBar
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import coil.request.ImageRequest
import java.util.concurrent.TimeUnit

/**
 * Base of the app's fragments. The layout comes from the subclass's [ActivityFragmentAnnoation]
 * and is inflated with DataBindingUtil; [initialization] and then [setListener] run in
 * onViewCreated, and [binding] is null again after onDestroyView.
 *
 * List screens hand their views to the slots ([root], [swipeRefresh], [shimmer], [emptyView],
 * [connectionLostView], [rv], [progress]) and then use [showProgress], [hideProgress],
 * [emptyListHandler], [connectionLostHandler] and [reconnect]; every slot may stay unset.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    /** The view's binding between onCreateView and onDestroyView, null otherwise. */
    var binding: T? = null
        /**
         * Only onCreateView and onDestroyView change it, so subclasses must check for null once
         * the view is gone.
         */
        private set

    abstract fun getTAG(): String

    /** The list adapter [setupRecyclerView] attaches; list screens override it. */
    open val rvAdapter: RecyclerView.Adapter<*>? = null

    /**
     * The view where connectionLostHandler stops climbing and shows its snackbar, and the view
     * reconnect makes visible again.
     */
    var root: View? = null
    var swipeRefresh: SwipeRefreshLayout? = null
    var shimmer: View? = null
    var emptyView: View? = null
    var connectionLostView: View? = null
    /**
     * setupRecyclerView fills this slot when it is still empty.
     */
    var rv: RecyclerView? = null
    var progress: ProgressBar? = null

    private var progressDialog: Dialog? = null

    /** Runs in onViewCreated, once [binding] is set. */
    abstract fun initialization()

    /** Runs in onViewCreated, after [initialization]. */
    abstract fun setListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reads the annotation of the runtime class. The annotation is not inherited, so it must
        // sit on the concrete fragment itself. Without it the fragment fails at once, with its
        // class name in the message.
        val annotation = javaClass.getAnnotation(ActivityFragmentAnnoation::class.java)
            ?: throw IllegalStateException("${javaClass.name} lacks @ActivityFragmentAnnoation")
        // Not attached here, because the FragmentManager adds the returned view to the container
        // itself.
        val inflated: T = DataBindingUtil.inflate(inflater, annotation.contentId, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time a view is created, including on return from the back stack, so both
        // hooks must set the new view up from scratch.
        initialization()
        setListener()
    }

    override fun onDestroyView() {
        dismissProgressDialog()
        // The slots point into the old view tree; clearing them keeps that tree from staying in
        // memory after the view is destroyed.
        root = null
        swipeRefresh = null
        shimmer = null
        emptyView = null
        connectionLostView = null
        rv = null
        progress = null
        binding = null
        super.onDestroyView()
    }

    //==============================================================================================
    // Dialogs, snackbars, keyboard
    //==============================================================================================

    /** Shows a modal spinner; a second call while it shows does nothing. */
    fun showProgressDialog() {
        if (progressDialog?.isShowing == true) return
        // requireContext throws when the fragment is not attached, so call this only while it is
        // attached.
        progressDialog = createProgressDialog(requireContext()).also { it.show() }
    }

    fun dismissProgressDialog() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }

    /** A long snackbar on [view], red when [isError], green otherwise. */
    fun showErrorSnackBar(view: View, message: String, isError: Boolean) {
        makeColoredSnackBar(view, message, isError, view.resources, maxLines = 3).show()
    }

    /** The form-check snackbar of login and register: red, with room for one line per field. */
    fun showAuthErrorSnackBar(view: View, message: String) {
        // Trimmed so that leading or trailing blanks and newlines do not use up any of the six
        // lines.
        makeColoredSnackBar(view, message.trim(), true, view.resources, maxLines = 6).show()
    }

    /** Hides the soft keyboard; does nothing when [fragment] has no view or no activity. */
    fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view ?: return
        val context = fragment.activity ?: return
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard however it was opened.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    //==============================================================================================
    // Transitions, images, navigation
    //==============================================================================================

    /**
     * Makes this screen the target of a shared-element transition (the "post_image" and
     * "avatar_image" names): sets the move transition and postpones the enter transition until the
     * view is about to draw (or at most [POSTPONE_TIMEOUT_MS]). Call it from [initialization].
     */
    fun setupTransition() {
        val move = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = move
        sharedElementReturnTransition = move
        // If the view has not drawn within the timeout, the transition starts anyway, so a
        // postponed screen is never left invisible.
        postponeEnterTransition(POSTPONE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        // view is null if this is called before onCreateView returns. The timeout alone then
        // starts the transition.
        view?.doOnPreDraw { startPostponedEnterTransition() }
    }

    /** Glide options of the avatar images: centre-cropped, the app icon when loading fails. */
    fun getOptions(): RequestOptions =
        RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.drawable.app_icon)

    /** Fade in/out for the menu's card navigations. */
    fun getNavOptions(): NavOptions =
        NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setExitAnim(android.R.anim.fade_out)
            .setPopEnterAnim(android.R.anim.fade_in)
            .setPopExitAnim(android.R.anim.fade_out)
            .build()

    /** Settings shared by the Coil avatar loads: cross-fade, the app icon when loading fails. */
    fun coilImageBuilder(builder: ImageRequest.Builder) {
        builder.crossfade(true)
        builder.error(R.drawable.app_icon)
    }

    //==============================================================================================
    // List screens
    //==============================================================================================

    /** Attaches [rvAdapter] to [rv] (with a vertical LinearLayoutManager when it has none). */
    fun setupRecyclerView(rv: RecyclerView) {
        // A manager already set, for example from the layout, is kept.
        if (rv.layoutManager == null) rv.layoutManager = LinearLayoutManager(rv.context)
        // rvAdapter is read at this moment, so it must already be built when this runs.
        rv.adapter = rvAdapter
        // The slot is filled only while empty, so a list stored earlier stays the one the helpers
        // toggle.
        if (this.rv == null) this.rv = rv
    }

    /** Pull-to-refresh on [swipeRefresh] runs [onRefresh]; [hideProgress] stops the spinner. */
    fun setupRefreshView(swipeRefresh: SwipeRefreshLayout, onRefresh: () -> Unit) {
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(swipeRefresh.context, R.color.primary_500))
        swipeRefresh.setOnRefreshListener { onRefresh() }
        // The same fill-only-when-empty rule as rv; the refresh spinner that hideProgress stops is
        // this one.
        if (this.swipeRefresh == null) this.swipeRefresh = swipeRefresh
    }

    /**
     * Loading: the shimmer stands in for an empty list; a list that already shows rows stays and
     * the [progress] bar shows instead (the shimmer when there is no progress bar).
     */
    fun showProgress() {
        emptyView?.visibility = View.GONE
        connectionLostView?.visibility = View.GONE
        val progressBar = progress
        // Example: a refresh over 20 rows shows the progress bar above the rows. With 0 rows, or
        // with no progress bar set, the shimmer replaces the list.
        if (progressBar != null && (rvAdapter?.itemCount ?: 0) > 0) {
            progressBar.visibility = View.VISIBLE
            shimmer?.visibility = View.GONE
            rv?.visibility = View.VISIBLE
        } else {
            progressBar?.visibility = View.GONE
            shimmer?.visibility = View.VISIBLE
            rv?.visibility = View.GONE
        }
    }

    /** Loading over: shimmer, progress bar and refresh spinner go, the list shows. */
    fun hideProgress() {
        // Also stops the pull-to-refresh spinner, which the swipe gesture starts and nothing else
        // clears.
        swipeRefresh?.isRefreshing = false
        shimmer?.visibility = View.GONE
        progress?.visibility = View.GONE
        rv?.visibility = View.VISIBLE
    }

    /** Shows [emptyView] when [list] is empty and the list otherwise. */
    fun emptyListHandler(list: List<*>) {
        // A list result means the connection works again, so the connection-lost view goes away.
        connectionLostView?.visibility = View.GONE
        if (list.isEmpty()) {
            emptyView?.visibility = View.VISIBLE
            rv?.visibility = View.GONE
        } else {
            emptyView?.visibility = View.GONE
            rv?.visibility = View.VISIBLE
        }
    }

    /**
     * No connection: hides the list, shimmer and progress, shows [connectionLostView] (and the
     * views between it and the fragment's view, which a caller may have hidden) and a snackbar
     * with [message].
     */
    fun connectionLostHandler(message: String) {
        swipeRefresh?.isRefreshing = false
        shimmer?.visibility = View.GONE
        progress?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        rv?.visibility = View.GONE
        // Makes each view visible while walking up from the lost view, so it shows even if a
        // caller hid a container above it. The walk stops at the fragment's view or root, or at
        // the top of the tree when neither is an ancestor.
        connectionLostView?.let { lost ->
            val top = view
            var current: View? = lost
            while (current != null) {
                current.visibility = View.VISIBLE
                if (current === top || current === root) break
                current = current.parent as? View
            }
        }
        (root ?: view)?.let { showErrorSnackBar(it, message, true) }
    }

    /** The connection-lost Try-again: hides [connectionLostView] and runs [action] (the reload). */
    fun reconnect(action: () -> Unit) {
        connectionLostView?.visibility = View.GONE
        // Undoes a root the screen may have hidden while offline, before the reload runs.
        root?.visibility = View.VISIBLE
        action()
    }

    companion object {
        /**
         * The upper limit, in milliseconds, on how long setupTransition holds back the enter
         * transition.
         */
        private const val POSTPONE_TIMEOUT_MS = 500L
    }
}
