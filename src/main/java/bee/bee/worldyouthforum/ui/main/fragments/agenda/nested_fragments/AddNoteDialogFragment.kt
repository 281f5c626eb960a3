/*
 * A dialog that lets the user write or edit a note for one agenda activity and send it to the
 * server through the agenda view model. The activity, the id of the screen that opened it and any
 * existing note come in the fragment arguments and are read in onCreate. Save shows a spinner
 * while the request is loading. On success the dialog closes, shows the server's message and
 * writes the returned note into the cached data of the screen that opened it.
 */
package bee.bee.worldyouthforum.ui.main.fragments.agenda.nested_fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.databinding.FragmentAddNoteDialogBinding
import bee.bee.worldyouthforum.models.all_speakers.Activity
import bee.bee.worldyouthforum.models.note.AddNoteBody
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaViewModel
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModel
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.MyAgendaFragment
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.NotesFragment
import bee.bee.worldyouthforum.utiles.Resource

class AddNoteDialogFragment() : DialogFragment() {

    /**
     * The agenda item being annotated, not the host Android activity; it is assigned in onCreate
     * from the arguments.
     */
    private lateinit var activity: Activity
    /**
     * Navigation destination id of the opening screen, compared against R.id values in
     * onNoteAdded; a value matching none of them, such as the default 0, updates no cache.
     */
    private var fromDestination = 0
    /**
     * Existing note text used to prefill the editor; an empty string means a new note.
     */
    private var note: String = ""

    /**
     * The values travel in the arguments, so the framework can recreate the dialog (rotation,
     * process restore) through the no-argument constructor; onCreate reads them back.
     */
    constructor(activity: Activity, fromDestination: Int, note: String = "") : this() {
        arguments = bundleOf("activity" to activity, "fromDestination" to fromDestination, "note" to note)
    }

    companion object {
        const val TAG = "AddNoteDialogFragment"
    }

    private var _binding: FragmentAddNoteDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; it throws once _binding is cleared.
     */
    private val binding get() = _binding!!
    /**
     * Resolved on first use from the static MainActivity instance, so that activity must already
     * be set.
     */
    internal val agendaViewModel: AgendaViewModel by lazy { MainActivity.mainActivity!!.agendaViewModel }
    private val menuViewModel: MenuViewModel by lazy { MainActivity.mainActivity!!.menuViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            // The stored value must be Serializable, and the cast fails if the key holds anything
            // other than an Activity.
            activity = getSerializable("activity") as Activity
            fromDestination = getInt("fromDestination")
            // A missing or null note falls back to an empty string.
            note = getString("note") ?: ""
        }
        // Called in onCreate so the style is set before the dialog window is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddNoteDialogBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Prefilling lets an existing note be edited rather than retyped.
            etNote.setText(Editable.Factory.getInstance().newEditable(note))
            // close
            btnClose.setOnClickListener {
                dismiss()
            }

            // save
            btnSave.setOnClickListener {
                hideKeyboard(this@AddNoteDialogFragment)
                val savedNote = etNote.text.toString()
                // Only a zero-length note is rejected; a note of spaces passes.
                if(savedNote.isNotEmpty())
                {
                    // The note is keyed by the activity id, and onNoteAdded later matches on that
                    // same id.
                    val addNoteBody = AddNoteBody(activity.id, savedNote)

                    lifecycleScope.launchWhenCreated {
                        // Each tap on Save starts a new request and a new observer, tied to the
                        // fragment's lifecycle rather than the view's.
                        agendaViewModel.addNote(addNoteBody).observe(this@AddNoteDialogFragment, Observer {

                            when (it.status) {
                                Resource.Status.LOADING -> {
                                    // Disabling Save while loading blocks repeated submissions
                                    // until a final status re-enables it.
                                    showProgress(this@apply)
                                    Log.d(
                                        TAG, "LOADING: data >>> " + it.data
                                                + " message " + it.message
                                    )

                                }
                                Resource.Status.SUCCESS -> {
                                    dismiss()
                                    hideProgress(this@apply)
                                    Toast.makeText(
                                        requireContext(),
                                        it.data!!.message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // Uses the note text returned by the server, not the local
                                    // text, so the cache matches what was stored.
                                    onNoteAdded(
                                        it.data!!.note.note
                                    )
                                    Log.d(
                                        TAG, "SUCCESS: data >>> " + it.data
                                                + " message " + it.message
                                    )
                                }
                                // ERROR and FAILURE only re-enable Save and log; the dialog stays
                                // open and the user sees no message.
                                Resource.Status.ERROR -> {
                                    hideProgress(this@apply)
                                    Log.d(
                                        TAG, "ERROR: data >>> " + it.data
                                                + " message " + it.message
                                    )

                                }
                                Resource.Status.FAILURE -> {
                                    hideProgress(this@apply)
                                    Log.d(
                                        TAG, "FAILURE: data >>> " + it.data
                                                + " message " + it.message
                                    )

                                }
                                else -> Unit
                            }
                        })
                    }
                }
                else
                    Toast.makeText(requireContext(), "please add your note!", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Writes the new note into the cached list of whichever screen opened the dialog, chosen by
     * fromDestination. For example, if fromDestination equals R.id.notesFragment, it walks myNotes
     * and replaces the text of each note whose activity id matches.
     */
    internal fun onNoteAdded(newNote: String) {
        lifecycleScope.launchWhenCreated {
            when(fromDestination)
            {
                R.id.agendaFragment->{
                    // Assumes the agenda has already loaded; a null value or null data throws.
                    val response = agendaViewModel.agenda.value!!.data!!

                    // Scans every day and sets the note on every activity whose id matches, not
                    // just the first match.
                    for (agenda in response.agenda.days) {
                        for (activity in agenda.activities) {
                            if (activity.id == this@AddNoteDialogFragment.activity.id)
                                activity.myNote=newNote
                        }
                    }
                }
                R.id.myAgendaFragment->{
                 // Requires myAgenda to hold loaded data; otherwise the double-bang throws.
                 val response = menuViewModel.myAgenda.value!!.data!!
                        for (activity in response.activities) {
                            if (activity.id == this@AddNoteDialogFragment.activity.id) {
                                activity.myNote=newNote
                                // Resubmits the same, now mutated, list to a newly created
                                // fragment's adapter.
                                MyAgendaFragment()
                                 .rvAdapter.differ.submitList(response.activities)
                            }
                        }
                }
                R.id.notesFragment->{
                    val response = menuViewModel.myNotes.value!!.data!!

                    for (note in response.note) {
                        // Each note must have an activity; a null one throws here.
                        if(note.activity!!.id==activity.id)
                        {
                            note.note=newNote
                          NotesFragment()
                              .rvAdapter.differ.submitList(response.note)

                        }
                    }
                }
            }
        }
    }


    /**
     * Paired with hideProgress; together they toggle Save and the spinner.
     */
    internal fun showProgress(binding: FragmentAddNoteDialogBinding) {
        binding.btnSave.isEnabled = false
        binding.progress.visibility = View.VISIBLE
    }

    internal fun hideProgress(binding: FragmentAddNoteDialogBinding) {
        binding.btnSave.isEnabled = true
        binding.progress.visibility = View.GONE
    }

    /**
     * Does nothing if the fragment has no view or is detached from its host.
     */
    private fun hideKeyboard(fragment: Fragment) {
        val view = fragment.view
        if (view != null) {
            // Here activity is the Fragment's host Android activity, not the agenda field of the
            // same name, because it is read through a Fragment reference.
            val context = fragment.activity
            if (context != null) {
                hideKeyboard(context, view)
            }
        }
    }

    private fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard unconditionally for the window that holds this view.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
