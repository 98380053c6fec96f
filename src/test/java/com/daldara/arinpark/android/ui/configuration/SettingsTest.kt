/*
 * Drives the settings tab of the main screen under Robolectric against the stub server. Each test
 * first prepares a user with MainTabs.loggedIn, then settings() opens the app on the configuration
 * tab and waits until the screen is filled. Tests click fields or list rows and check which screen
 * or intent follows. leftForTheStart holds the exit check that log out and account deletion share:
 * InitActivity is started and MainActivity finishes.
 */
package com.daldara.arinpark.android.ui.configuration

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.configuration.MainTabs.PASSWORD
import com.daldara.arinpark.android.ui.configuration.MainTabs.euros
import com.daldara.arinpark.android.ui.configuration.MainTabs.latestDialog
import com.daldara.arinpark.android.ui.configuration.MainTabs.loggedIn
import com.daldara.arinpark.android.ui.configuration.MainTabs.login
import com.daldara.arinpark.android.ui.configuration.MainTabs.nextScreen
import com.daldara.arinpark.android.ui.configuration.MainTabs.startApp
import com.daldara.arinpark.android.ui.configuration.MainTabs.store
import com.daldara.arinpark.android.ui.configuration.MainTabs.tapRow
import com.daldara.arinpark.android.ui.configuration.MainTabs.text
import com.daldara.arinpark.android.ui.configuration.MainTabs.texts
import com.daldara.arinpark.android.ui.configuration.MainTabs.waitFor
import com.daldara.arinpark.android.ui.configuration.MainTabs.waitForScreen
import com.daldara.arinpark.android.ui.init.views.InitActivity
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import com.daldara.arinpark.R as SharedR

/** Jobs 18 and 19: the settings screen, its options and the about screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Runs before every test, before the test body registers the user. Start comes first so that
     * reset acts on a running server.
     */
    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
    }

    /**
     * Waiting for the credit text to be non-empty keeps assertions from reading name, plate or
     * city before the screen has been filled. The pair lets tests destructure it into activity and
     * view.
     */
    private fun settings(): Pair<MainActivity, android.view.View> {
        val activity = startApp(R.id.fragment_configuration)
        val view = activity.waitForScreen(R.id.fragment_configuration).requireView()
        waitFor { view.text(R.id.text_view_credit).isNotEmpty() }
        return activity to view
    }

    /** The screen started last must be InitActivity with [option], and MainActivity must be closing. */
    private fun MainActivity.leftForTheStart(option: String): Intent {
        // nextScreen skips intents without a component, so the notification permission screen
        // doesn't end up here in place of InitActivity.
        val started = nextScreen(this)
        assertEquals(InitActivity::class.java.name, started.component?.className)
        assertEquals(option, started.getStringExtra(InitActivity.INIT_OPTION))
        // A MainActivity that started InitActivity but stayed open would fail here.
        assertTrue(isFinishing)
        return started
    }

    @Test
    fun theScreenShowsNamePlateCreditAndCityAndEachOpensItsScreen() {
        // Two plates are registered, but the plate field must show only the first. The credit of
        // 300 cents is expected as euros(300), the default locale's currency format with EUR.
        loggedIn(credit = 300, plates = listOf("1234BCD", "5678FGH"))
        val (activity, view) = settings()
        assertEquals("Ana", view.text(R.id.text_view_name))
        assertEquals("1234BCD", view.text(R.id.text_view_plate))
        assertEquals(euros(300), view.text(R.id.text_view_credit))
        assertEquals(store.cityName, view.text(R.id.text_view_city))
        // Pairs each field with the destination its click must open.
        for ((field, screen) in listOf(
            R.id.text_view_name to R.id.fragment_user_data, R.id.text_view_plate to R.id.fragment_vehicles,
            R.id.text_view_credit to R.id.fragment_recharge_config, R.id.text_view_city to R.id.fragment_cities_config
        )) {
            // The configuration view is looked up again on each pass. waitForScreen first waits
            // until back navigation has made that screen current and shown again, so the click
            // lands on a live view.
            activity.waitForScreen(R.id.fragment_configuration).requireView().findViewById<android.view.View>(field)!!.performClick()
            activity.waitForScreen(screen)
            // Returns to the configuration destination, which the next pass waits for.
            activity.onBackPressed()
        }
    }

    @Test
    fun logOutReturnsToTheStartWithTheTokenCleared() {
        loggedIn()
        val (activity, view) = settings()
        view.findViewById<android.view.View>(R.id.text_view_logout)!!.performClick()
        val next = activity.leftForTheStart("LOGOUT")
        // The login screen reads the push token: start the manifest's providers (FirebaseApp's) as the host does.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.daldara.arinpark.android.firebaseinitprovider")
        // Building InitActivity from the intent MainActivity produced hands it the LOGOUT option.
        // The token must then be gone and the start flow must sit on the login screen.
        val init = Robolectric.buildActivity(InitActivity::class.java, next).setup().get()
        assertNull(store.getToken())
        assertEquals(R.id.fragment_login, init.findNavController(R.id.init_nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun aConfirmedDeleteCancelsTheAccountOnTheServerAndReturnsToTheStart() {
        loggedIn()
        val (activity, view) = settings()
        // Row 4 of the account options is tapped, and its confirmation dialog is accepted with the
        // positive button.
        view.tapRow(R.id.recycler_view_account_options, 4)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion goes through the server before the activity closes, so the test waits rather
        // than checking at once.
        waitFor { activity.isFinishing }
        activity.leftForTheStart("LOGOUT")
        // Logging in again with the same password yields no token, which shows the account is gone
        // on the server.
        assertNull(login(PASSWORD))
    }

    @Test
    fun shareRatePrivacyAndTermsStartTheirIntents() {
        loggedIn()
        val (activity, view) = settings()
        // Each intent is read right after its tap, so the list keeps tap order: share, privacy
        // policy, terms, then store page.
        val started = (1..4).map { row ->
            view.tapRow(R.id.recycler_view_other_options, row)
            shadowOf(activity).nextStartedActivity
        }
        // The chooser wraps the real share intent in EXTRA_INTENT. Its text must end with this
        // package's store id.
        val shared = started[0].getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, started[0].action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=${activity.packageName}"))
        // The other three intents are compared by their data strings only.
        assertEquals(
            listOf(activity.getString(SharedR.string.settings_privacy_policy_url), activity.getString(SharedR.string.settings_terms_of_use_url),
                "market://details?id=${activity.packageName}"),
            started.drop(1).map { it.dataString })
    }

    @Test
    fun aboutShowsTheCitysAndTheAppsContactOptions() {
        loggedIn()
        val (activity, view) = settings()
        // Row 0 of the other options opens the about screen.
        view.tapRow(R.id.recycler_view_other_options, 0)
        val about = activity.waitForScreen(R.id.fragment_about).requireView()
        // Collects the texts of every adapter position in order. findViewHolderForAdapterPosition
        // gives null for rows not laid out, so the !! holds only while the whole list is on
        // screen.
        fun rows(id: Int) = about.findViewById<RecyclerView>(id)!!.let { list ->
            (0 until list.adapter!!.itemCount).flatMap { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        }
        // The city rows must match the city that loggedIn saved in Store, in this order: name,
        // email, phone and address.
        assertEquals(listOf(store.cityName, store.cityEmail, store.cityPhone, store.cityAddress), rows(R.id.recycler_view_city_options))
        assertEquals(listOf(activity.getString(SharedR.string.about_arinpark_email)), rows(R.id.recycler_view_arinpark_options))
    }
}
