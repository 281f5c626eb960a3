/*
 * Robolectric tests of the polls list and a single poll, driven by touches on visible text rather
 * than by view ids, on a screen 1000dp tall. Each test starts a BackendServer and signs in; stop()
 * tears down a Front, if one was made, and then the server. Tests that read what the app posts, or
 * that script an answer, create a Front over the server and use its posted list and canned map.
 * openPolls launches MainActivity and taps Menu, then Polls. tap() finds a text with find(),
 * scrolls it on screen and sends a down and an up at its centre; checked() lists the radio buttons
 * that are checked and shown.
 */
package bee.bee.worldyouthforum.ui.polls

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.testing.Front
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Preferences
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The polls list and one poll, run as a user does: MainActivity with a stored session,
 * Menu tab, Polls card, taps on the rows and answers, against the replacement backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class PollsTest {
    private lateinit var server: BackendServer
    /**
     * Null unless a test creates one, so stop() calls it with ?.
     */
    private var front: Front? = null
    private lateinit var main: Activity

    @Before fun start() { server = AppDriver.startBackend(); AppDriver.signIn() }
    @After fun stop() { front?.stop(); server.stop() }

    @Test fun pollsListShowsEachPollAndOpensTheTappedOne() {
        openPolls()
        val shown = AppDriver.texts(main)
        for (row in listOf("Plan the forum with us", "Day 1 feedback", "Pick the forum logo"))
            assertTrue(shown.toString(), shown.contains(row))
        // The count of 0 comes from pollJson, which sends the number of users with stored answers
        // as a string.
        assertTrue(shown.containsAll(listOf("2027-03-01 18:00:00", "0 participants")))
        tap("Day 1 feedback")
        waitFor("Were the rooms easy to find?")
        assertEquals("onePollFragment", AppDriver.destination(main))
        assertTrue(AppDriver.texts(main).containsAll(listOf("Day 1 feedback", "How was the opening ceremony?", "Not for me")))
        back()
        tap("Plan the forum with us")
        waitFor("How will you attend?")
        // Opening another poll must replace the first poll's questions, not keep them on screen.
        assertFalse(AppDriver.texts(main).contains("Were the rooms easy to find?"))
    }

    @Test fun answeringAPollShowsTheSuccessAndReopeningShowsTheAnswers() {
        openPolls()
        tap("Plan the forum with us")
        // One choice per question, picked by its text.
        tap("Technology"); tap("Online")
        tap("Submit")
        waitFor("Thank you!")
        // Advances the main looper's clock by two seconds so delayed work runs after "Thank you!".
        // The test then expects to be back on the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // participate stored this user's answers, so the poll now counts one participant.
        waitFor("1 participant")
        assertEquals("pollsFragment", AppDriver.destination(main))
        assertFalse(AppDriver.texts(main).contains("Questions"))
        tap("Plan the forum with us")
        waitFor("Technology")
        // pollJson sends my_answer for each question, and the reopened poll shows those choices
        // already checked.
        assertEquals(listOf("Technology", "Online"), checked())
        // The stored answers are preselected, so Submit is enabled at once.
        assertTrue(submit().isEnabled)
    }

    @Test fun submitWaitsForAChoiceAndSendsUnansweredQuestionsAsZero() {
        front = Front(server)
        openPolls()
        tap("Day 1 feedback")
        waitFor("Not for me")
        // With no choice made, Submit is disabled. The dispatched tap is then ignored, so nothing
        // is posted.
        assertFalse(submit().isEnabled)
        tap("Submit")
        assertTrue(front!!.posted.isEmpty())
        tap("Good")
        assertTrue(submit().isEnabled)
        tap("Submit")
        waitFor("Thank you!")
        // Only question 3 was answered (answer 8); questions 4 and 5 are sent with answer_id 0,
        // which participate skips rather than rejects.
        assertEquals(listOf("poll/2/participate {\"answers\":[{\"question_id\":3,\"answer_id\":8}," +
            "{\"question_id\":4,\"answer_id\":0},{\"question_id\":5,\"answer_id\":0}]}"), front!!.posted)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        tap("Day 1 feedback")
        waitFor("Not for me")
        // Skipped questions are not stored, so only "Good" comes back checked.
        assertEquals(listOf("Good"), checked())
    }

    @Test fun aPollTheBackendRefusesShowsItsMessage() {
        front = Front(server)
        openPolls()
        tap("Pick the forum logo")
        // The GET of a closed poll answers with success false and the message "This poll is
        // closed."; the app shows that message and not the questions.
        waitFor("This poll is closed.")
        assertFalse(AppDriver.texts(main).contains("Which logo do you like best?"))
        back()
        // The next participate of poll 1 gets status 403 and this body, so the app must show the
        // server's message instead of the success text.
        front!!.canned["poll/1/participate"] = 403 to "{\"message\":\"The poll closed meanwhile.\"}"
        tap("Plan the forum with us")
        tap("Health"); tap("Submit")
        waitFor("The poll closed meanwhile.")
        assertFalse(AppDriver.texts(main).contains("Thank you!"))
        // An unknown poll, as a notification opens it.
        val intent = Intent(AppDriver.app, MainActivity::class.java)
            .putExtra("type", "poll").putExtra("poll_id", "99").putExtra("activity_id", "0").putExtra("title", "Gone")
        // Launches from a notification-style intent for an unknown poll_id; pollOr404 answers 404
        // "Poll not found.". main is replaced so later reads see the new activity.
        main = AppDriver.launchMain(intent).get()
        // Matched by prefix and given up to 30000 ms.
        AppDriver.waitUntil("404 message", 30000) { AppDriver.texts(main).any { it.startsWith("Poll not found.") } }
    }

    /**
     * The list and the poll screen each show "Try again" while offline, and reload once back
     * online.
     */
    @Test fun connectionLostShowsTryAgainWhichReloads() {
        AppDriver.offline()
        openPolls(waitForRows = false)
        waitFor("Try again")
        AppDriver.offline(false)
        tap("Try again")
        waitFor("Pick the forum logo")
        AppDriver.offline()
        tap("Day 1 feedback")
        waitFor("Try again")
        assertFalse(AppDriver.texts(main).contains("Not for me"))
        AppDriver.offline(false)
        tap("Try again")
        waitFor("Not for me")
    }

    /**
     * The server has no session for this token, so it answers 401 "Unauthenticated."; neither the
     * connection-lost layout nor any row may show.
     */
    @Test fun anExpiredSessionShowsTheBackendsMessageAndAnEmptyListTheEmptyView() {
        Preferences.prefs.prefsToken = "Bearer expired"
        openPolls(waitForRows = false)
        waitFor("Unauthenticated.")
        assertFalse(AppDriver.texts(main).any { it == "Try again" || it == "Day 1 feedback" })
        AppDriver.signIn()
        // After signing in again, the canned answer gives the polls list zero rows. Going back and
        // tapping Polls reloads it.
        front = Front(server).apply { canned["polls"] = 200 to "{\"data\":[]}" }
        back(); tap("Polls")
        waitFor("Nothing here yet")
    }

    /**
     * "Pick the forum logo" marks a loaded list. Tests that expect an error pass false so they
     * don't wait for rows.
     */
    private fun openPolls(waitForRows: Boolean = true) {
        main = AppDriver.launchMain().get()
        tap("Menu"); tap("Polls")
        if (waitForRows) waitFor("Pick the forum logo")
    }

    private fun back() { main.onBackPressed(); AppDriver.settle() }

    /**
     * Unlike AppDriver.texts, this uses find(), so a text must match exactly after trimming and be
     * shown. On timeout the screen's description is appended.
     */
    private fun waitFor(text: String) = try { AppDriver.waitUntil("'$text'", 15000) { find(text) != null } }
        catch (e: AssertionError) { throw AssertionError(e.message + "\n" + AppDriver.describe(main)) }

    /**
     * Depth-first from the decor view in child order, returning the first TextView whose trimmed
     * text equals the given one.
     */
    private fun find(text: String): View? {
        fun walk(v: View): View? = when {
            // isShown is false when the view or any ancestor is hidden, so a hidden subtree is
            // pruned whole.
            !v.isShown -> null
            v is TextView && v.text.trim() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(main.window.decorView)
    }

    /** A finger's tap on the text: scrolled into view, then touched down and up at its centre. */
    private fun tap(text: String) {
        waitFor(text)
        val v = find(text)!!
        // The true flag asks scrolling parents to bring the whole view on screen at once, before
        // its position is read.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        AppDriver.idle()
        // Window coordinates of the view after the scroll. Its centre in those coordinates is what
        // the decor view's dispatchTouchEvent takes.
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        // Down and up share one timestamp, so the press has no duration and reads as a tap.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Sent through the decor view so normal dispatch applies, including a disabled view
            // ignoring the tap.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        AppDriver.settle()
    }

    /**
     * Throws if no shown view has the text "Submit".
     */
    private fun submit() = find("Submit")!!

    /**
     * Texts of the checked radio buttons that are shown, in tree order.
     */
    private fun checked(): List<String> {
        fun walk(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is RadioButton -> if (v.isChecked) listOf(v.text.toString()) else emptyList()
            v is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(main.window.decorView)
    }
}
