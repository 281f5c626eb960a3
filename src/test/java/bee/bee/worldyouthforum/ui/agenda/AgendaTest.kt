/*
 * Each test starts the backend, signs in as the demo user, opens MainActivity on the agenda or a
 * menu card, and checks what is visible through AppDriver.texts while driving the main looper.
 * Marks and notes are made through the UI or directly with AgendaRepository. The backend's stored
 * notes are read back with MenuRepository to confirm what was actually sent. Teardown stops the
 * backend and logs out of the shared preferences, so the next test starts signed out. The helpers
 * at the end wrap taps, waits and the note dialog so that each step settles before the next.
 */
package bee.bee.worldyouthforum.ui.agenda

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.models.agenda.interest.InterestBody
import bee.bee.worldyouthforum.models.note.AddNoteBody
import bee.bee.worldyouthforum.repositories.AgendaRepository
import bee.bee.worldyouthforum.repositories.MenuRepository
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.agenda.nested_fragments.AddNoteDialogFragment
import bee.bee.worldyouthforum.utiles.Preferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** The agenda, the speakers of an activity, notes, my agenda and my notes, and their rules. */
@RunWith(RobolectricTestRunner::class)
class AgendaTest {
    private lateinit var server: BackendServer
    private lateinit var main: MainActivity
    /**
     * Set only by openAgenda, so only tests that open through it can recreate the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Signing in comes before any launch, so MainActivity starts with a stored session.
     */
    @Before fun start() { server = AppDriver.startBackend(); AppDriver.signIn() }
    @After fun stop() { server.stop(); Preferences.prefs.logout() }

    // ------------------------------------------------------------------ jobs

    @Test fun daysAndTheActivitiesOfThePickedDay() {
        openAgenda()
        see("Day 1", "2027-03-01", "Day 2", "Day 3", "Opening Ceremony", "Cities for Young People")
        // Picking the third day must replace the first day's activities, not add to them.
        tap(R.id.rvDays, 2); see("Machines That Help", "Closing Session")
        assertFalse(AppDriver.texts(main).contains("Opening Ceremony"))
        tap(R.id.rvDays, 1); see("Energy at Home and Abroad", "Learning Without Walls")
    }

    @Test fun interestReachesTheBackendAndShowsInMyAgenda() {
        openAgenda()
        // Marks the first and third activities, then waits until the third row's counter reads 1
        // interested and its view is selected.
        tap(R.id.rvActivity, 0, R.id.tvInterests); tap(R.id.rvActivity, 2, R.id.tvInterests)
        AppDriver.waitUntil("marked") { row(R.id.rvActivity, 2).findViewById<TextView>(R.id.tvInterests).run { text == "1 interested" && isSelected } }
        click(R.id.menuFragment); click(R.id.cvMyAgenda)
        see("Opening Ceremony", "Start Your First Project")
        assertFalse(AppDriver.texts(main).contains("Cities for Young People"))
    }

    @Test fun speakersOfAnActivityFromTheAgendaAndFromMyAgenda() {
        // Marks activity 4 on the backend before launch, so my agenda already lists it.
        interest(4)
        openAgenda()
        tap(R.id.rvActivity, 1); see("Cities for Young People", "Amelia Hart", "Sofia Lindqvist")
        assertEquals("speakersFragment", AppDriver.destination(main))
        back(); click(R.id.menuFragment); click(R.id.cvMyAgenda)
        tap(R.id.rvMyAgenda, 0); see("Energy at Home and Abroad", "Daniel Okoro", "Founder, GreenGrid Cooperative")
    }

    @Test fun noteAddedAndEditedFromTheAgenda() {
        openAgenda()
        tap(R.id.rvActivity, 1, R.id.btnEditNote); save("Ask about transport")
        assertEquals("Note saved", ShadowToast.getTextOfLatestToast())
        assertEquals(mapOf("Cities for Young People" to "Ask about transport"), storedNotes())
        // The note button is selected once that activity has a note.
        assertTrue(row(R.id.rvActivity, 1).findViewById<View>(R.id.btnEditNote).isSelected)
        tap(R.id.rvActivity, 1, R.id.btnEditNote)
        // recreate rebuilds the activity as a configuration change would. main is replaced so that
        // later lookups use the live views, and the restored dialog must still hold the saved
        // note.
        main = controller.recreate().get().also { AppDriver.settle() } // e.g. the screen turned
        assertEquals("Ask about transport", dialog().requireView().findViewById<TextView>(R.id.etNote).text.toString())
        save("Ask about bikes")
        // Saving again replaces the note instead of adding a second one.
        assertEquals(mapOf("Cities for Young People" to "Ask about bikes"), storedNotes())
    }

    @Test fun myAgendaListsTheMarkedActivitiesWithTheirNotes() {
        interest(1, 5)
        open(R.id.cvMyAgenda); see("Opening Ceremony", "Learning Without Walls")
        tap(R.id.rvMyAgenda, 1, R.id.btnEditNote); save("Front row")
        assertEquals(mapOf("Learning Without Walls" to "Front row"), storedNotes())
        assertTrue(row(R.id.rvMyAgenda, 1).findViewById<View>(R.id.btnEditNote).isSelected)
        // Tapping the counter in my agenda removes the mark, and with it the row.
        tap(R.id.rvMyAgenda, 0, R.id.tvInterests)
        AppDriver.waitUntil("un-marked row gone") { !AppDriver.texts(main).contains("Opening Ceremony") }
        see("Learning Without Walls")
    }

    @Test fun myNotesListsTheNotesAndEditsThem() {
        // Adds notes for activities 3 and 9 through the repository with the signed-in session,
        // without the UI.
        runBlocking { AgendaRepository().run { addNote(AddNoteBody(3, "Bring a laptop")); addNote(AddNoteBody(9, "Say goodbye")) } }
        open(R.id.cvNotes); see("Start Your First Project", "Bring a laptop", "Closing Session", "Say goodbye")
        tap(R.id.rvMyNotes, 0, R.id.btnEditNote); save("Bring a charger")
        see("Bring a charger", "Say goodbye")
        assertEquals(mapOf("Start Your First Project" to "Bring a charger", "Closing Session" to "Say goodbye"), storedNotes())
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test fun anEmptyNoteIsNotSentAndABlankOneIsRefusedByTheBackend() {
        openAgenda()
        // An empty note is refused on the device with a toast and nothing is sent.
        tap(R.id.rvActivity, 0, R.id.btnEditNote); save("")
        assertEquals("please add your note!", ShadowToast.getTextOfLatestToast())
        // A blank note passes the device check. After the backend refuses it, the dialog stays
        // open with Save enabled again and no note is stored.
        save("   ")
        val d = dialog()
        assertTrue(d.isAdded && d.requireView().findViewById<View>(R.id.btnSave).isEnabled)
        assertEquals(emptyMap<String, String>(), storedNotes())
    }

    @Test fun emptyListsShowTheEmptyLayout() {
        open(R.id.cvMyAgenda); emptyShown()
        back(); click(R.id.cvNotes); emptyShown()
        // The mark is made on the backend, so the list only shows it after going back and opening
        // it again.
        interest(2)
        back(); click(R.id.cvMyAgenda); see("Cities for Young People")
        // Removing the only mark must bring the empty layout back.
        tap(R.id.rvMyAgenda, 0, R.id.tvInterests); emptyShown()
    }

    @Test fun connectionLostLayoutAndTryAgain() {
        // Each screen is opened while offline and must show the connection-lost layout. Once back
        // online, Try again must load its content.
        offline(true); openAgenda(false); lostThenTryAgain("Day 1", "Opening Ceremony")
        offline(true); tap(R.id.rvActivity, 0); lostThenTryAgain("Amelia Hart", "Lucia Moreno")
        back(); click(R.id.menuFragment)
        for (card in listOf(R.id.cvMyAgenda, R.id.cvNotes)) {
            // This user has no marks or notes, so both cards end on their empty text after the
            // retry.
            offline(true); click(card); lostThenTryAgain("Nothing here yet"); back()
        }
    }

    @Test fun backendErrorsShowTheirMessageWithoutTheConnectionLostLayout() {
        openAgenda()
        // A mark that fails offline shows the error message on the screen that is already loaded.
        offline(true); tap(R.id.rvActivity, 1, R.id.tvInterests); see("Error in connection")
        // An unknown token makes the backend refuse with its own message.
        offline(false); Preferences.prefs.prefsToken = "Bearer unknown"
        tap(R.id.rvActivity, 0, R.id.tvInterests); see("Unauthenticated.")
        // Neither failed mark changed a counter.
        for (i in 0..1) assertEquals("0 interested", row(R.id.rvActivity, i).findViewById<TextView>(R.id.tvInterests).text)
        click(R.id.homeFragment); click(R.id.agendaFragment) // the agenda loads again, now refused
        // The load is over when the agenda is shown and its shimmer has gone.
        AppDriver.waitUntil("agenda refused") { AppDriver.destination(main) == "agendaFragment" && !shown(R.id.shimmer) }
        assertFalse(shown(R.id.connectionLostLayout) || AppDriver.texts(main).contains("Day 1"))
    }

    // ------------------------------------------------------------------ helpers

    private fun openAgenda(wait: Boolean = true) {
        // Stores controller and main, then switches to the agenda tab. With wait false the caller
        // checks the screen itself, as the offline path does.
        controller = AppDriver.launchMain(); main = controller.get(); click(R.id.agendaFragment)
        if (wait) see("Day 1", "Opening Ceremony")
    }

    private fun open(card: Int) { main = AppDriver.launchMain().get(); click(R.id.menuFragment); click(card) }
    /**
     * findViewById searches the whole activity, so the id must belong to the view wanted among
     * everything attached. Each click is followed by the default 300 ms settle.
     */
    private fun click(id: Int) { main.findViewById<View>(id).performClick(); AppDriver.settle() }
    private fun screen() = AppDriver.screen(main)
    private fun shown(id: Int) = screen().requireView().findViewById<View>(id).isShown
    /**
     * Passes when each string is a substring of some visible text, not necessarily the same one.
     * The joined strings name the wait if it times out.
     */
    private fun see(vararg s: String) =
        AppDriver.waitUntil(s.joinToString()) { AppDriver.texts(main).let { t -> s.all { x -> t.any { it.contains(x) } } } }

    private fun row(list: Int, i: Int): View {
        val rv = main.findViewById<RecyclerView>(list)
        // A RecyclerView only binds rows near the visible range, so each round scrolls to i and
        // retries until its holder exists.
        AppDriver.waitUntil("row $i") { rv.scrollToPosition(i); rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun tap(list: Int, i: Int, view: Int? = null) {
        // Clicks either the whole row or, when view is given, that child of the row.
        row(list, i).let { if (view == null) it else it.findViewById(view) }.performClick(); AppDriver.settle()
    }

    /**
     * The note dialog is a child fragment of the screen fragment, so only dialogs of the current
     * screen count.
     */
    private fun dialogs() = screen().childFragmentManager.fragments.filterIsInstance<AddNoteDialogFragment>()
    /**
     * single throws unless exactly one note dialog is open.
     */
    private fun dialog() = dialogs().single()

    private fun back() { main.onBackPressed(); AppDriver.settle() }

    private fun save(note: String) {
        // Sets the text and clicks Save in one pass over the dialog's view.
        dialog().requireView().run { findViewById<TextView>(R.id.etNote).text = note; findViewById<View>(R.id.btnSave).performClick() }
        // The send is over when the dialog has closed or Save is enabled again, which covers both
        // success and refusal.
        AppDriver.waitUntil("the note sent") { dialogs().isEmpty() || dialog().requireView().findViewById<View>(R.id.btnSave).isEnabled }
        AppDriver.settle()
    }

    /**
     * The shimmer must be gone as well, so a list that is still loading is not taken as empty.
     */
    private fun emptyShown() = AppDriver.waitUntil("empty layout") { shown(R.id.emptyListLayout) && !shown(R.id.shimmer) }

    private fun lostThenTryAgain(vararg after: String) {
        // The layout must appear before its texts are checked.
        AppDriver.waitUntil("connection lost") { shown(R.id.connectionLostLayout) }
        see("No connection", "Error in connection")
        offline(false); click(R.id.btnTryAgain); see(*after)
        // After the retry neither the lost layout nor the loading shimmer may remain.
        assertFalse(shown(R.id.connectionLostLayout) || shown(R.id.shimmer))
    }

    private fun offline(off: Boolean) = AppDriver.offline(off)

    /**
     * A new repository is used for each id, and runBlocking returns only after every mark is done.
     */
    private fun interest(vararg ids: Int) = runBlocking { ids.forEach { AgendaRepository().setInterest(InterestBody(it)) } }
    /**
     * Maps each stored note by its activity's title, e.g. {Cities for Young People=Ask about
     * transport}; a note without an activity throws.
     */
    private fun storedNotes() = runBlocking { MenuRepository().getMyNotes() }.data!!.note.associate { it.activity!!.title to it.note }
}
