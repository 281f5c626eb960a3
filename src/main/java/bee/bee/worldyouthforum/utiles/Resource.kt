/*
 * Pairs an optional payload and message with a status. The companion factories fix which fields
 * each status fills.
 */
package bee.bee.worldyouthforum.utiles

/**
 * A generic class that holds a value with its loading status.
 */
data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null
) {

    enum class Status { SUCCESS, ERROR, LOADING , FAILURE }
    companion object {

        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }


        /**
         * error and failed fill the same fields. Only the status differs, so callers must branch
         * on status to tell them apart.
         */
        fun <T> error(message: String, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        /**
         * The data argument has no default, so callers must pass it, even if only as null.
         */
        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data)
        }

        fun <T> failed(message: String, data: T? = null): Resource<T> {
            return Resource(Status.FAILURE, data, message)
        }
    }
}
