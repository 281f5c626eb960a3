/*
 * The agenda screen's activity rows. Interest goes through the agenda fragment's view model, and a
 * row opens speakers through the agenda graph's direction with the activity as its argument; after
 * a toggle the row is only redrawn.
 */
package bee.bee.worldyouthforum.adapters.agenda

import androidx.navigation.fragment.findNavController

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.models.all_speakers.Activity
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaFragment
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaFragmentDirections
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaViewModel

/**
 * The activities of the day picked in AgendaDaysAdapter, which submits them to [differ].
 */
class AgendaActivityAdapter(val frag: AgendaFragment) :
    ActivityRowsAdapter(frag, R.id.agendaFragment) {

    override val agendaViewModel: AgendaViewModel
        get() = frag.agendaViewModel

    override fun openSpeakers(activity: Activity) {
        frag.findNavController().navigate(AgendaFragmentDirections.toSpeakersFragment(activity))
    }
}
