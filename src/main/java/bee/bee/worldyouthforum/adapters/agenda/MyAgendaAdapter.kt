/*
 * The my-agenda screen's activity rows. Interest goes through the my-agenda fragment's view model
 * and a row opens the speakers screen; after a toggle the row is redrawn while the activity is
 * still marked, and dropped from the list once it is not.
 */
package bee.bee.worldyouthforum.adapters.agenda

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.models.all_speakers.Activity
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaViewModel
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.MyAgendaFragment
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.MyAgendaFragmentDirections

/**
 * The activities this user marked as interesting. Un-marking one removes it from the list.
 * Built with the fragment, so nothing here touches the fragment's context or view models until a
 * row is bound or tapped.
 */
class MyAgendaAdapter(val frag: MyAgendaFragment) :
    ActivityRowsAdapter(frag, R.id.myAgendaFragment) {

    override val agendaViewModel: AgendaViewModel
        get() = frag.agendaViewModel

    override fun openSpeakers(activity: Activity) {
        // This direction carries no argument, while the speakers screen requires "activity".
        frag.findNavController().navigate(
            MyAgendaFragmentDirections.toSpeakersFragment().actionId,
            bundleOf("activity" to activity)
        )
    }

    override fun onInterestChanged(activity: Activity) {
        // Still marked, the row just redraws with its new count.
        if (activity.isInterest) {
            super.onInterestChanged(activity)
        } else {
            // Filtered by id, so the row goes even if the list holds a different object for that
            // activity; the diff removes it as a deleted item.
            val remaining = differ.currentList.filter { it.id != activity.id }
            // The filtered list is handed to emptyListHandler right away, because differ commits
            // it only later.
            differ.submitList(remaining)
            // The last one gone shows the empty layout.
            frag.emptyListHandler(remaining)
        }
    }
}
