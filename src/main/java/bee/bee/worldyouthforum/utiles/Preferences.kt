/*
 * Keeps the signed-in user's session and profile fields, the FCM id and a first-run flag in one
 * private SharedPreferences file, and shares them through the lazily built `prefs` instance. Each
 * typed property reads its own key, falling back to an empty string, 0 or true when the key is
 * missing. Each setter writes through its own editor with apply(). `logout` puts every key back to
 * those fallback values. `getFromSharedPrefs` is a generic reader that picks the SharedPreferences
 * getter from the runtime type of the default value and sends any other type to Gson.
 */
package bee.bee.worldyouthforum.utiles

import android.content.Context
import android.content.SharedPreferences
import bee.bee.worldyouthforum.base.BaseApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Preferences(context: Context) {

    @PublishedApi internal val gson: Gson = Gson()

    companion object {
        private const val PREFS_NAME = "bee.bee.wyf"
        // These strings are the keys stored on disk, so renaming one makes values saved under the
        // old key unreachable.
        const val IS_FIRST_TIME = "is_first_time"
        const val USER_TOKEN_PREF = "token"
        const val USER_TOKEN_EXPIRATION_PREF = "token_expiration"
        const val USER_ID_PREF = "user_id"
        const val USER_FULL_NAME_PREF = "user_full_name"
        const val USER_EMAIL_PREF = "user_email"
        const val USER_PHONE_PREF = "user_phone"
        const val USER_AGE_PREF = "user_age"
        const val USER_GENDER_PREF = "user_status"
        const val FCM_TOKEN_PREF = "fcmid"
        const val USER_AVATAR_PREF = "user_avatar"
        const val USER_BIO_PREF = "user_bio"

        // Built on first access, so BaseApplication.baseApp must already be set before anything
        // reads `prefs`.
        val prefs: Preferences by lazy {   Preferences(BaseApplication.baseApp) }
    }


    @PublishedApi internal val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Dispatch goes by defValue's runtime type, not by T. For example, defValue 0 calls getInt,
     * and a key saved with a different type makes that getter throw ClassCastException. A null
     * defValue or a custom object falls through to the Gson branch.
     */
    inline fun <reified T> getFromSharedPrefs(key: String, defValue: T): T {
        val result: Any? = when (defValue) {
            is Int -> sharedPrefs.getInt(key, defValue)
            is String -> sharedPrefs.getString(key, defValue)
            is Boolean -> sharedPrefs.getBoolean(key, defValue)
            is Float -> sharedPrefs.getFloat(key, defValue)
            is Long -> sharedPrefs.getLong(key, defValue)
            is MutableSet<*> -> sharedPrefs.getStringSet(key, setOf())
            else -> {
                // A missing key gives an empty string, which Gson turns into null. T is reified, so
                // the JSON is read as T itself, not as a map.
                val json = sharedPrefs.getString(key, "")
                // The anonymous TypeToken subclass keeps the full generic type of T, such as
                // List<Item>, so Gson builds that type and not raw maps.
                val type = object : TypeToken<T>() {}.type
                gson.fromJson(json, type)
            }
        }
        // The when yields Any?, so this cast restores T. It matches when defValue's runtime type
        // is T.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }


    var prefsToken: String
    get() {
        // getString is platform-typed, so the elvis keeps the property non-null even if null comes
        // back.
        return sharedPrefs.getString(USER_TOKEN_PREF, "") ?: ""
    }
    set(value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this setter already sees the new value.
        with(sharedPrefs.edit()) {
            putString(USER_TOKEN_PREF, value)
            apply()
        }
    }

    var prefsTokenExpiration: String
    get() {
        return sharedPrefs.getString(USER_TOKEN_EXPIRATION_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(USER_TOKEN_EXPIRATION_PREF, value)
            apply()
        }
    }

    var prefsFCMId: String
    get() {
        return sharedPrefs.getString(FCM_TOKEN_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(FCM_TOKEN_PREF, value)
            apply()
        }
    }

    var prefsUserId: Int
    get() {
        // 0 is the fallback for a missing id, and logout writes 0 back.
        return sharedPrefs.getInt(USER_ID_PREF, 0)
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putInt(USER_ID_PREF, value)
            apply()
        }
    }

    var prefsFullName: String
    get() {
        return sharedPrefs.getString(USER_FULL_NAME_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(USER_FULL_NAME_PREF, value)
            apply()
        }
    }

    var prefsUserEmail: String
    get() {
        return sharedPrefs.getString(USER_EMAIL_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(USER_EMAIL_PREF, value)
            apply()
        }
    }

    var prefsUserPhone: String
    get() {
        return sharedPrefs.getString(USER_PHONE_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(USER_PHONE_PREF, value)
            apply()
        }
    }

    var prefsAge: String
    get() {
        return sharedPrefs.getString(USER_AGE_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(USER_AGE_PREF, value)
            apply()
        }
    }

    var prefsGender: String
    get() {
        return sharedPrefs.getString(USER_GENDER_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(USER_GENDER_PREF, value)
            apply()
        }
    }

    var prefsUserAvatar: String
    get() {
        return sharedPrefs.getString(USER_AVATAR_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(USER_AVATAR_PREF, value)
            apply()
        }
    }

    var prefsBio: String
    get() {
        return sharedPrefs.getString(USER_BIO_PREF, "") ?: ""
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putString(USER_BIO_PREF, value)
            apply()
        }
    }

    var prefsFirstTime: Boolean
    get() {
        // Defaults to true, so a fresh install reads as a first run.
        return sharedPrefs.getBoolean(IS_FIRST_TIME, true)
    }
    set(value) {
        with(sharedPrefs.edit()) {
            putBoolean(IS_FIRST_TIME, value)
            apply()
        }
    }

    /**
     * Each assignment runs its own edit and apply, making twelve separate writes instead of one
     * atomic change. Keys are overwritten with their fallback values, not removed, so every getter
     * afterwards returns what it would on a fresh install.
     */
    fun logout() {
        prefsToken = ""
        prefsTokenExpiration = ""
        prefsFCMId = ""
        prefsUserId = 0
        prefsFullName = ""
        prefsUserEmail = ""
        prefsUserPhone = ""
        prefsAge = ""
        prefsGender = ""
        prefsUserAvatar = ""
        prefsBio = ""
        prefsFirstTime = true
    }

}
