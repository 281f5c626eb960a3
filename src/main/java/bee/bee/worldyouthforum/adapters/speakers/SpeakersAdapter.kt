package bee.bee.worldyouthforum.adapters.speakers

import bee.bee.worldyouthforum.ui.main.fragments.agenda.nested_fragments.SpeakersFragment

/**
 * The speakers of one activity. Rows are display only; no speaker screen exists.
 */
class SpeakersAdapter(val frag: SpeakersFragment) : SpeakerRowsAdapter(frag)
