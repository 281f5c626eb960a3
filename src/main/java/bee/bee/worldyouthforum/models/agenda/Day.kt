package bee.bee.worldyouthforum.models.agenda

import bee.bee.worldyouthforum.models.all_speakers.Activity

/**
 * date stays a raw string such as "2027-03-01"; activities use the shared Activity model.
 */
data class Day(
    val id: Int,
    val title: String,
    val date: String,
    val activities: List<Activity>
)
