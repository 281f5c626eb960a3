/*
 * Holds a recipient's avatar, id and name, mapped by Gson from matching JSON keys, and is
 * Serializable for Java serialization.
 */
package bee.bee.worldyouthforum.models.notification.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class To(
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
) : Serializable {
}
