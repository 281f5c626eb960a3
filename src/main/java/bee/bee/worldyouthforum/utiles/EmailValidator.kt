package bee.bee.worldyouthforum.utiles

/**
 * A plain regex rather than android.util.Patterns, so it behaves the same on the JVM.
 */
object EmailValidator {

    private val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    fun isEmailValid(email: String): Boolean = EMAIL_REGEX.matches(email)
}
