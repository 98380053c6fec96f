/*
 * Tests the pending fines screen from the app's start, using AppDriver. Setup registers and logs
 * in a user through the stub server. Each test then starts the app, opens FINES from the settings
 * tab and waits in listedFines for the list to settle. The seeded fine app.fineNumber costs 4000
 * cents: a 5000 top-up leaves 1000 after paying it, while a 1000 top-up gets refused.
 * payFromDetail holds the steps shared up to confirming the payment.
 */
package com.daldara.arinpark.android.ui.fines

import android.view.View
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.configuration.MainTabs.nextScreen
import com.daldara.arinpark.android.ui.utils.enums.ConfigurationOption
import com.daldara.arinpark.android.ui.fines.views.FinesFragment
import com.daldara.arinpark.android.ui.history.AppDriver
import com.daldara.arinpark.android.ui.history.rows
import com.daldara.arinpark.android.ui.history.shows
import com.daldara.arinpark.android.ui.history.tapRow
import com.daldara.arinpark.android.ui.history.text
import com.daldara.arinpark.android.ui.history.views.fragments.FineDetailFragment
import com.daldara.arinpark.android.ui.init.views.InitActivity
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Pending fines, from the app's start: the seeded fine on the user's plate, listed and paid from credit. */
@RunWith(RobolectricTestRunner::class)
class FinesTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own driver, token and
     * activity.
     */
    private val app = AppDriver()

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
        // Fills app.token, which topUp, startApp and credit() all need.
        app.signUp()
    }

    private fun listedFines(): List<List<String>> {
        // An empty list is only accepted once "No records" shows, so a list that hasn't loaded yet
        // isn't mistaken for an empty one.
        app.waitUntil { app.screen is FinesFragment && app.screen.view?.run { rows().isNotEmpty() || shows("No records") } == true }
        return app.screen.requireView().rows()
    }

    /**
     * Returns the detail view so the caller can check the pay button after the server answers. The
     * assertion makes sure the tap really opened the detail screen.
     */
    private fun payFromDetail(): View {
        app.startApp()
        app.open(ConfigurationOption.FINES)
        listedFines()
        app.screen.requireView().tapRow(app.fineNumber)
        app.idle()
        assertTrue(app.screen is FineDetailFragment)
        val detail = app.screen.requireView()
        detail.findViewById<View>(R.id.button_pay)!!.performClick()
        app.accept()
        return detail
    }

    @Test
    fun theFineIsListedShowsItsDetailAndPayingItLowersTheCreditAndEmptiesTheList() {
        app.topUp(5000)
        // The date comes from the same server query the screen makes. single() fails if the server
        // has more than one group or more than one fine.
        val date = runBlocking { app.sdk.getPendingFines(30, app.token, app.city) }.result!!.groupedResults.values.single().single()
            .fineProcessingDate.getFormattedDatetime()
        app.startApp()
        app.open(ConfigurationOption.FINES)
        // One row is expected: the fine number, its processing date and 4000 as an amount.
        assertEquals(listOf(listOf(app.fineNumber, date, 4000.getFormattedAmount())), listedFines())

        app.screen.requireView().tapRow(app.fineNumber)
        app.idle()
        val detail = app.screen.requireView()
        assertTrue(detail.text(R.id.text_view_article).endsWith("OMC 12.3: sin ticket"))
        assertTrue(detail.text(R.id.text_view_place).endsWith("Calle Mayor 12"))
        assertTrue(detail.text(R.id.text_view_date).endsWith(date))
        assertTrue(detail.text(R.id.text_view_amount).endsWith(4000.getFormattedAmount()))

        detail.findViewById<View>(R.id.button_pay)!!.performClick()
        app.accept()
        // Only after the success message do the checks run: the pay button is hidden and credit is
        // 5000 − 4000 = 1000.
        app.waitUntil { app.root.shows(app.activity.getString(com.daldara.arinpark.R.string.pending_fines_successful_payment)) }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.button_pay)!!.visibility)
        assertEquals(1000, app.credit())

        app.back()
        // Going back reloads the list, which must now be empty.
        assertEquals(emptyList<List<String>>(), listedFines())
    }

    @Test
    fun withTooLittleCreditTheServersErrorShowsAndTheFineStays() {
        // 1000 is less than the fine's 4000, so the server refuses the payment.
        app.topUp(1000)
        val detail = payFromDetail()
        app.waitUntil { app.root.shows("Not enough credit.") }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.button_pay)!!.visibility)
        // After the refusal, the pay button stays and the credit is unchanged at 1000.
        assertEquals(1000, app.credit())

        app.back()
        // The refused fine is still listed.
        assertEquals(listOf(app.fineNumber), listedFines().map { it[0] })
    }

    @Test
    fun anExpiredSessionReturnsToTheStart() {
        app.startApp()
        app.open(ConfigurationOption.FINES)
        listedFines()
        app.screen.requireView().tapRow(app.fineNumber)
        app.idle()
        StubServer.reset() // the server forgets the session
        app.back() // the list asks again
        // The reload fails on the lost session, and the app closes the main screen. nextScreen
        // skips the permission intent when finding InitActivity.
        app.waitUntil { app.activity.isFinishing }
        assertEquals(InitActivity::class.java.name, nextScreen(app.activity).component?.className)
    }
}
