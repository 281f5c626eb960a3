/*
 * Sealed set of list modifications: edit or remove a given post, or insert a header or footer
 * item.
 */
package bee.bee.worldyouthforum.adapters_paging

import bee.bee.worldyouthforum.models.home.Posts

sealed class ModificationViewEvent {
    data class Edit(val item: Posts) : ModificationViewEvent()

    data class Remove(val item: Posts) : ModificationViewEvent()

    object InsertItemHeader : ModificationViewEvent()

    object InsertItemFooter : ModificationViewEvent()
}
