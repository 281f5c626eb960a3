package bee.bee.worldyouthforum.adapters.speakers

import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.AllSpeakersFragment

/**
 * All the event's speakers (menu). Rows are display only; no speaker screen exists.
 */
class ActivitySpeakersAdapter(val frag: AllSpeakersFragment) : SpeakerRowsAdapter(frag)
