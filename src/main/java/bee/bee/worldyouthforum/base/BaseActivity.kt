/*
 * Gives activities a fixed creation order and shared UI helpers. The subclass passes its binding
 * inflater to the constructor, and onCreate calls the hooks around inflation so that each hook can
 * rely on what ran before it. The progress dialog is the only state. showProgressDialog and
 * hideProgressDialog keep at most one instance, and onDestroy clears it. The dialog and snackbar
 * builders at the end of the file are shared with BaseFragment, so both bases look the same.
 */
package bee.bee.worldyouthforum.base

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the app's activities. [inflate] makes the activity's binding (e.g.
 * `ActivityMainBinding::inflate`); onCreate sets it as the content view, then runs
 * [initialization] and [setListener], in that order.
 */
abstract class BaseActivity<T : ViewBinding>(private val inflate: (LayoutInflater) -> T) :
    AppCompatActivity() {

    /** The content view's binding, set in onCreate before [initialization]. */
    lateinit var binding: T
        /**
         * Only onCreate assigns it. Reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private set

    private var progressDialog: Dialog? = null

    abstract fun getTAG(): String

    /** Runs after super.onCreate, before the content view is inflated. */
    abstract fun beforeCreatingView()

    /** Runs once the content view is set. */
    abstract fun initialization()

    /** Runs after [initialization]. */
    abstract fun setListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so it is the place for work that must come before the
        // content view is inflated.
        beforeCreatingView()
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initialization()
        setListener()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so that the dialog's window does not outlive the
        // activity.
        hideProgressDialog()
        super.onDestroy()
    }

    /** A two-button confirmation dialog; [positiveAction] runs after the positive button closes it. */
    fun showActionDialog(
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        positiveAction: () -> Unit
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed first, so an action that opens another dialog or
                // navigates away does not find this one still open.
                positiveAction()
            }
            .setNegativeButton(negativeButtonText) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Shows a modal spinner; a second call while it shows does nothing. */
    fun showProgressDialog(context: Context) {
        // Stops a second spinner from stacking when two loads start together. A dialog that has
        // already been dismissed falls through and is replaced.
        if (progressDialog?.isShowing == true) return
        progressDialog = createProgressDialog(context).also { it.show() }
    }

    fun hideProgressDialog() {
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        // Cleared even when the dialog is not showing, so the next show builds a fresh dialog on
        // the context it is given.
        progressDialog = null
    }

    /** A long snackbar on [view], red when [isError], green otherwise. */
    fun showErrorSnackBar(view: View, message: String, isError: Boolean, resources: Resources) {
        makeColoredSnackBar(view, message, isError, resources, maxLines = 3).show()
    }
}

/** A non-cancelable dialog holding only a spinner, for the progress dialogs of both bases. */
internal fun createProgressDialog(context: Context): Dialog =
    Dialog(context).apply {
        // The ProgressBar is the dialog's whole content, so only the spinner shows.
        setContentView(ProgressBar(context))
        // Back presses and outside touches cannot close it; only an explicit hide or dismiss call
        // removes it.
        setCancelable(false)
        // A transparent window background leaves the spinner without a dialog frame around it.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

/** The snackbar behind showErrorSnackBar / showAuthErrorSnackBar of both bases. */
internal fun makeColoredSnackBar(
    view: View,
    message: String,
    isError: Boolean,
    resources: Resources,
    maxLines: Int
): Snackbar {
    // The caller must call show on the result; here that is showErrorSnackBar or
    // showAuthErrorSnackBar.
    val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    val color = ResourcesCompat.getColor(
        resources,
        if (isError) android.R.color.holo_red_dark else android.R.color.holo_green_dark,
        null
    )
    snackBar.view.setBackgroundColor(color)
    // Looked up by the Material text id. If that view is missing, only the background colour is
    // applied.
    snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.let {
        it.setTextColor(Color.WHITE)
        // Lets longer messages wrap up to this many lines instead of being cut at the snackbar's
        // default.
        it.maxLines = maxLines
    }
    return snackBar
}
