/*
 * Turns a Retrofit call into a Resource so callers handle neither exceptions nor HTTP statuses.
 * safeApiCall checks connectivity, runs the supplied lambda and maps the result to one of three
 * outcomes: success with the body, error with the parsed server message, or failed for anything
 * else.
 */
package bee.bee.worldyouthforum.network

import bee.bee.worldyouthforum.models.auth.AuthResponse
import bee.bee.worldyouthforum.utiles.InternetConnection
import bee.bee.worldyouthforum.utiles.Resource

import com.google.gson.Gson

import java.io.IOException

import retrofit2.Response

abstract class BaseDataSource { // Get Generic response body

    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): Resource<T> {
        try {
            //check internet connection
            if (!InternetConnection.hasInternetConnection()) {
                return Resource.failed("Error in connection")
            }
            // get base data source response
            val response = apiCall.invoke()
            // check response is success
            if (response.isSuccessful) {
                // A 2xx reply with a null body returns the same failed result as having no
                // connection.
                return  Resource.success(response.body() ?: return Resource.failed("Error in connection"))
            }

            //catch error if response is Error

            val errorBody = response.errorBody()!!.charStream()
            val gson = Gson()
            // The error body is read as AuthResponse for every endpoint. A null or unparseable
            // body throws, and the catch below turns that into a failed result.
            val authResponse: AuthResponse = gson.fromJson(errorBody, AuthResponse::class.java)

            //  {"message":"The given data was invalid.","errors":{"email":["The email field is required."],"password":["The password field is required."],"name":["The name field is required."]}}
            val loginErrors =
                "${authResponse.message} ${errorsHandler(authResponse.errors?.email)} ${
                    errorsHandler(
                        authResponse.errors?.name
                    )
                } ${errorsHandler(authResponse.errors?.password)}"
            return Resource.error(loginErrors)
        } catch (throwable: Throwable) {
            return when (throwable) {
                is IOException -> {
                    Resource.failed("Error in connection, $throwable")
                }

                else -> {
                    Resource.failed("Error in connection, $throwable")
                }
            }
        }
    }

    /**
     * Joins a field's messages with a bare comma, so ["a","b"] gives "a,b", and a null list gives
     * "".
     */
    private fun errorsHandler(list: List<String?>?): String {
        var error = ""
        if (list != null) {
            error = list.joinToString(",")
        }
        return error
    }
}
