/*
 * Lists MyNote items through differ on the activity row layout. The three activity lines come from
 * the note's optional activity, and the count line carries the note text instead. Editing goes
 * through AddNoteDialogFragment; when the dialog is destroyed, notifyNoteChanged redraws the
 * note's row by id, so the row shows whatever the dialog wrote into it.
 */
package bee.bee.worldyouthforum.adapters.notes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.databinding.ItemNoteBinding
import bee.bee.worldyouthforum.models.note.MyNote
import bee.bee.worldyouthforum.ui.main.fragments.agenda.nested_fragments.AddNoteDialogFragment
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.NotesFragment

/**
 * This user's notes on item_note rows: the activity's title, location and "start - end", and the
 * note's text in the row's fourth line (tvInterests, not clickable here). btnEditNote opens the
 * note dialog on the note's activity.
 */
class NotesAdapter(val frag: NotesFragment) : RecyclerView.Adapter<NotesAdapter.NoteViewHolder>() {

    object NoteComparator : DiffUtil.ItemCallback<MyNote>() {
        override fun areItemsTheSame(oldItem: MyNote, newItem: MyNote): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MyNote, newItem: MyNote): Boolean {
            return oldItem == newItem
        }
    }

    val differ = AsyncListDiffer(this, NoteComparator)

    class NoteViewHolder(val binding: ItemNoteBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): NoteViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNoteBinding.inflate(layoutInflater, parent, false)
                return NoteViewHolder(binding)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.layoutManager == null)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder =
        NoteViewHolder.from(parent)

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val note = differ.currentList[position]
        val activity = note.activity
        holder.binding.apply {
            // With no activity, all three lines are cleared rather than left with a recycled row's
            // text.
            tvActivityTitle.text = activity?.title ?: ""
            tvLocation.text = activity?.location ?: ""
            tvTimeRange.text = if (activity != null) "${activity.startTime} - ${activity.endTime}" else ""

            // The note is the row's main text here, not a secondary line.
            tvInterests.text = note.note
            // Always black here, so the note keeps a single colour whatever the layout sets for
            // this view.
            tvInterests.setTextColor(ContextCompat.getColor(root.context, R.color.black))
            // Setting any click listener, even null, makes a view clickable, so isClickable is
            // turned off after this call and not before it.
            tvInterests.setOnClickListener(null)
            tvInterests.isClickable = false

            // A note without its activity can't be edited: the dialog saves by activity id.
            btnEditNote.visibility = if (activity != null) View.VISIBLE else View.GONE
            // The button is hidden when the note has no activity, so only a row with one can reach
            // the assertion below.
            btnEditNote.setOnClickListener {
                // The dialog starts from the note text this row was bound with and is told it came
                // from the notes screen.
                val dialog = AddNoteDialogFragment(note.activity!!, R.id.notesFragment, note.note)
                // The dialog writes a saved note into this note; redraw the row once it is gone.
                dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) notifyNoteChanged(note.id)
                })
                dialog.show(frag.childFragmentManager, AddNoteDialogFragment.TAG)
            }
        }
    }

    /** Redraws the row of the note with [noteId], wherever it is now. */
    fun notifyNoteChanged(noteId: Int) {
        // Found by id, because the list may have changed while the dialog was open; -1 means the
        // note is gone and nothing is redrawn.
        val position = differ.currentList.indexOfFirst { it.id == noteId }
        if (position != -1) notifyItemChanged(position)
    }
}
