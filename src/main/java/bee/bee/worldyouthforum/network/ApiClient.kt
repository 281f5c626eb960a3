/*
 * Holds one lazily built Retrofit service for ApiInterface, with Gson parsing and a default OkHttp
 * client. api uses double-checked locking: the volatile instance is read without a lock, and only
 * a miss takes the lock and builds. Changing baseUrl clears instance under the same lock, so the
 * next read of api builds against the new address.
 */
package bee.bee.worldyouthforum.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client for ApiInterface on first use and keeps it until baseUrl changes.
 */
object ApiClient {

    /** The replacement backend's default address on this machine. */
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8000/api/"

    @Volatile
    private var instance: ApiInterface? = null

    /**
     * Read from the system property "api.base.url" when set, else DEFAULT_BASE_URL. Paths in
     * ApiInterface have no leading slash, so a missing trailing slash is added. Setting it drops
     * the cached client, so the next call goes to the new address.
     */
    var baseUrl: String = withSlash(System.getProperty("api.base.url")?.takeIf { it.isNotBlank() }
        ?: DEFAULT_BASE_URL)
        set(value) {
            synchronized(this) {
                field = withSlash(value)
                instance = null
            }
        }

    val api: ApiInterface
        get() = instance ?: synchronized(this) {
            // Checks again inside the lock, so two threads that miss at once still build one
            // client.
            instance ?: build(baseUrl).also { instance = it }
        }

    private fun build(url: String): ApiInterface =
        Retrofit.Builder()
            .baseUrl(url)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)

    private fun withSlash(url: String): String = if (url.endsWith("/")) url else "$url/"
}
