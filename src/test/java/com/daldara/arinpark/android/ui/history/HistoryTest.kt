/*
 * Tests the history tabs and the history settings from the app's start. prepare builds the data
 * through the server: sign up, a 5000 top-up, an hour's parking for 120 in sector 101, a 30 minute
 * extension for 60 and an ending with a refund. Each test starts the app and opens HISTORIC_DATA
 * or HISTORIC_SETTINGS from the settings tab. Expected values are read with the same SDK history
 * queries and compared with what the tabs show. tab(index) selects a tab and waits for its page.
 * setting(key) taps a preference by its title, and what it changes lands in Store, which the
 * history reads when it is next opened.
 */
package com.daldara.arinpark.android.ui.history

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.utils.enums.ConfigurationOption
import com.daldara.arinpark.android.ui.history.views.fragments.FineDetailFragment
import com.daldara.arinpark.android.ui.history.views.fragments.HistoryFragment
import com.daldara.arinpark.android.ui.history.views.fragments.ParkingDetailFragment
import com.daldara.arinpark.android.ui.history.views.fragments.RechargeDetailFragment
import com.daldara.arinpark.android.ui.history.views.fragments.RefundDetailFragment
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.utils.getCalendar
import com.daldara.arinpark.shared.utils.getFormattedAmount
import com.daldara.arinpark.shared.utils.getFormattedDate
import com.daldara.arinpark.shared.utils.getFormattedDatetime
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import com.daldara.arinpark.R as Strings

/**
 * History and history settings, from the app's start, after the user topped up 50,00, parked an
 * hour (1,20), extended it 30 minutes (0,60) and ended the parking (1,60 back).
 */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * A fresh driver for each test instance. The activity is only set once startApp has run.
     */
    private val app = AppDriver()
    /**
     * Works only after startApp, since it goes through app.activity.
     */
    private fun string(id: Int) = app.activity.getString(id)
    /**
     * Lowercases the key and capitalizes its first letter, so "HELLO WORLD" becomes "Hello world",
     * as the group headers show them.
     */
    private fun title(group: String) = group.lowercase().replaceFirstChar { it.titlecase() }

    /**
     * The order matters: signUp sets the token that topUp and the operations use.
     */
    @Before
    fun prepare() {
        StubServer.start()
        StubServer.reset()
        app.signUp()
        app.topUp(5000)
        app.parkExtendAndEnd()
    }

    /** Shows tab [index] of the history and waits for its list; its page. */
    private fun tab(index: Int): View {
        // HistoryFragment must be on top before its tab layout is looked up.
        app.waitUntil { app.screen is HistoryFragment }
        val history = app.screen
        history.requireView().findViewById<TabLayout>(R.id.tab_layout_historic)!!.getTabAt(index)!!.select()
        // The page is looked up by the fragment tag "f" plus the index, each time it is called,
        // because the page fragment and its view can be created after the tab is selected.
        val page = { history.childFragmentManager.findFragmentByTag("f$index")?.view }
        // A page counts as loaded when it has rows or shows the no-records text.
        app.waitUntil { page()?.run { rows().isNotEmpty() || shows(string(Strings.string.historic_no_records)) } == true }
        return page()!!
    }

    /**
     * The visible group headers, in screen order.
     */
    private fun View.groups() = all(R.id.text_view_group).map { (it as TextView).text.toString() }

    /**
     * Taps the row that holds the given text, then lets navigation run. The returned view belongs
     * to the new top screen, the detail.
     */
    private fun openDetail(page: View, row: String): View {
        page.tapRow(row)
        app.idle()
        return app.screen.requireView()
    }

    private fun setting(key: String) {
        val settings = app.screen as PreferenceFragmentCompat
        // Scrolling first makes the preference's row bound, so its title can be found and tapped.
        settings.scrollToPreference(key)
        val title = settings.findPreference<androidx.preference.Preference>(key)!!.title.toString()
        app.waitUntil { settings.requireView().shows(title) }
        // tapText walks up from the title to the first view with a click listener, which is the
        // preference row.
        settings.requireView().tapText(title)
        app.idle()
    }

    @Test
    fun eachTabListsTheOperationsUnderTheirDatesAndEachOpensItsOwnDetail() {
        // The fine is paid before the app starts, so the fines tab must show it as paid.
        app.payFine()
        // The expected data is fetched before the app starts, from the same queries, so the screen
        // is compared with what the server holds.
        val parkings = runBlocking { app.sdk.getHistoricParking(30, listOf(1, 2), app.token, app.city) }.result!!.groupedResults
        val money = runBlocking { app.sdk.getHistoricMonetary(30, listOf(3, 4, 5), app.token, app.city) }.result!!.groupedResults
        val fines = runBlocking { app.sdk.getHistoricFines(30, listOf(6, 7), app.token, app.city) }.result!!.groupedResults
        // The parking tab has one group. Of its rows, the one of type PARKING is the first
        // parking, not the extension.
        val parking = parkings.values.single().single { it.operationType == HistoricOperationType.PARKING }
        val refund = money.getValue("REFUND").single()
        val recharge = money.getValue("RECHARGE").single()
        val fine = fines.values.single().single()
        app.startApp()
        app.open(ConfigurationOption.HISTORIC_DATA)

        var page = tab(0)
        val groupList = page.findViewById<RecyclerView>(R.id.recycler_view_parkings_history)!!
        groupList.adapter!!.notifyDataSetChanged() // the groups are bound again, as on a refresh
        // Waits for the rebind to finish its layout before counting decorations.
        app.waitUntil { !groupList.isLayoutRequested }
        // Every group's inner records list must have exactly one item decoration. A rebind that
        // added one more would show 2.
        assertEquals(List(parkings.size) { 1 }, page.all(R.id.recycler_view_records).map { (it as RecyclerView).itemDecorationCount })
        assertEquals(parkings.keys.map(::title), page.groups())
        // Row columns are start date, end date and paid amount, in the server's order.
        assertEquals(parkings.values.single().map {
            listOf(it.parkingStartDate.getFormattedDatetime(), it.parkingEndDate.getFormattedDatetime(), it.paymentAmount.getFormattedAmount())
        }, page.rows())
        // Both amounts are listed: 120 for the parking and 60 for the extension.
        assertEquals(setOf(60, 120).map { it.getFormattedAmount() }.toSet(), page.rows().map { it[2] }.toSet())
        openDetail(page, 120.getFormattedAmount()).run {
            assertTrue(app.screen is ParkingDetailFragment)
            assertEquals(string(Strings.string.historic_operation_type_parking), text(R.id.text_view_operation))
            assertTrue(text(R.id.text_view_plate).endsWith(app.plate))
            assertTrue(text(R.id.text_view_start_date).endsWith(parking.parkingStartDate.getFormattedDatetime()))
            assertTrue(text(R.id.text_view_amount).endsWith(120.getFormattedAmount()))
            assertTrue(text(R.id.text_view_sector).endsWith("Centro"))
        }
        app.back()

        // In the money tab, group headers come from string resources. The refund row shows the
        // parking start date, and the recharge row shows its recharge date.
        page = tab(1)
        val rows = mapOf(
            "REFUND" to listOf(refund.parkingStartDate.getFormattedDatetime(), refund.operationNumber, 160.getFormattedAmount()),
            "RECHARGE" to listOf(recharge.rechargeDate.getFormattedDatetime(), recharge.operationNumber, 5000.getFormattedAmount()),
        )
        val names = mapOf("REFUND" to string(Strings.string.historic_refunds), "RECHARGE" to string(Strings.string.historic_recharges))
        assertEquals(money.keys.map(names::getValue), page.groups())
        assertEquals(money.keys.map(rows::getValue), page.rows())
        openDetail(page, 5000.getFormattedAmount()).run {
            assertTrue(app.screen is RechargeDetailFragment)
            assertTrue(text(R.id.text_view_number).endsWith(recharge.operationNumber!!))
            assertTrue(text(R.id.text_view_amount).endsWith(5000.getFormattedAmount()))
        }
        app.back()
        // The tab is selected again after going back, so the page view is looked up afresh rather
        // than reused.
        openDetail(tab(1), 160.getFormattedAmount()).run {
            assertTrue(app.screen is RefundDetailFragment)
            assertTrue(text(R.id.text_view_number).endsWith(refund.operationNumber!!))
            assertTrue(text(R.id.text_view_amount).endsWith(160.getFormattedAmount()))
            assertTrue(text(R.id.text_view_sector).endsWith("Centro"))
        }
        app.back()

        // The fines group header is title-cased like the parking ones. A paid fine shows status 3
        // and hides its pay button.
        page = tab(2)
        assertEquals(fines.keys.map(::title), page.groups())
        assertEquals(listOf(listOf(app.fineNumber, fine.fineProcessingDate.getFormattedDatetime(), 4000.getFormattedAmount())), page.rows())
        openDetail(page, app.fineNumber).run {
            assertTrue(app.screen is FineDetailFragment)
            assertTrue(text(R.id.text_view_status).endsWith(string(Strings.string.historic_fine_status_3)))
            assertTrue(text(R.id.text_view_article).endsWith("OMC 12.3: sin ticket"))
            assertEquals(View.GONE, findViewById<View>(R.id.button_pay)!!.visibility)
        }
    }

    @Test
    fun anUnpaidFineOffersPaymentFromItsDetailAndADaysValueOfOneHidesIt() {
        // payFine isn't called here, so the fine stays unpaid: status 1 and a visible pay button.
        app.startApp()
        app.open(ConfigurationOption.HISTORIC_DATA)
        openDetail(tab(2), app.fineNumber).run {
            assertTrue(text(R.id.text_view_status).endsWith(string(Strings.string.historic_fine_status_1)))
            assertEquals(View.VISIBLE, findViewById<View>(R.id.button_pay)!!.visibility)
        }

        app.open(ConfigurationOption.HISTORIC_SETTINGS)
        setting("history_days")
        // The days preference opens an edit-text dialog. Accepting "1" must store 1 in
        // Store.reportDays.
        app.dialog.findViewById<EditText>(android.R.id.edit)!!.setText("1")
        app.accept()
        assertEquals(1, app.store.reportDays)

        app.open(ConfigurationOption.HISTORIC_DATA)
        assertEquals(emptyList<List<String>>(), tab(2).rows()) // the fine is two days old
        assertEquals(2, tab(0).rows().size) // today's parking and extension stay
    }

    @Test
    fun untickingATypeRemovesItFromItsTab() {
        app.startApp()
        app.open(ConfigurationOption.HISTORIC_SETTINGS)
        // Each tap unticks a type. With the extension and the refund off, only PARKING stays in
        // the parking tab's list.
        setting("parking_extension")
        setting("refund")
        assertEquals(listOf(HistoricOperationType.PARKING.value), app.store.operationTypesForParkingTab)

        app.open(ConfigurationOption.HISTORIC_DATA)
        // The parking tab keeps only the 120 parking, and the money tab keeps only the 5000
        // recharge.
        assertEquals(listOf(120.getFormattedAmount()), tab(0).rows().map { it[2] })
        assertEquals(listOf(5000.getFormattedAmount()), tab(1).rows().map { it[2] })
    }

    @Test
    fun theReportIsMailedToTheUserForTheDatesPickedInSettings() {
        app.startApp()
        app.open(ConfigurationOption.HISTORIC_SETTINGS)
        // The dates are taken before the dialogs open, so they can be compared with the pickers'
        // limits, which allow a minute either way.
        val today = Calendar.getInstance()
        val tenDaysAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -10) }
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }

        setting("report_start_date")
        (app.dialog as DatePickerDialog).run {
            // start not after end (today until set: Store reads it from the clock)
            assertTrue(datePicker.maxDate - app.store.reportEndDate.getCalendar().timeInMillis in -60_000L..60_000L)
            // updateDate takes a month from 0 to 11, the same range Calendar.MONTH gives.
            updateDate(tenDaysAgo.get(Calendar.YEAR), tenDaysAgo.get(Calendar.MONTH), tenDaysAgo.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.idle()
        setting("report_end_date")
        (app.dialog as DatePickerDialog).run {
            // The end picker can't go before the start just chosen.
            assertEquals(app.store.reportStartDate.getCalendar().timeInMillis, datePicker.minDate)
            assertTrue(datePicker.maxDate - today.timeInMillis in -60_000L..60_000L) // end not after today
            updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        app.idle()
        val start = app.store.reportStartDate
        val end = app.store.reportEndDate
        // The stored dates must show as the picked days in day/month/two-digit-year form.
        assertEquals(listOf(tenDaysAgo, yesterday).map { String.format("%1\$td/%1\$tm/%1\$ty", it) }, listOf(start, end).map { it.getFormattedDate() })
        assertTrue(app.screen.requireView().shows(start.getFormattedDate()))

        app.open(ConfigurationOption.HISTORIC_DATA)
        // Tapping Generate opens a confirmation that quotes the chosen range.
        app.screen.requireView().findViewById<View>(R.id.button_generate_report)!!.performClick()
        app.idle()
        assertTrue(app.dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("${start.getFormattedDate()} to ${end.getFormattedDate()}"))
        app.accept()
        // After the success message, the server's last mail must go to the user's email and carry
        // the stored start and end dates joined by " - ".
        app.waitUntil { app.root.shows(string(Strings.string.historic_form_generated)) }
        StubServer.mails.last().run {
            assertTrue(startsWith("To: ${app.email}"))
            assertTrue(contains("$start - $end"))
        }
    }
}
