/*
 * One list of announcements, parsed by property name with no annotations; each Data is one
 * announcement.
 */
package bee.bee.worldyouthforum.models.announcement

/**
 * Property names are also the data keys here, so created_at keeps its snake_case spelling.
 */
data class AnnouncementResponse(
    val data: List<Data>
) {
    data class Data(
        val id: Int,
        val title: String,
        val message: String,
        val created_at: String
    )
}
