/*
 * Covers the plates list reached from the settings screen. vehicles waits for the account to load,
 * taps the plate field and returns the vehicles screen. rows reads the plate text from each
 * laid-out row of the list, and serverPlates reads the same list from the server through
 * sdk.queryUser. The tests compare the two after adding a plate, deleting a plate and picking the
 * plate in use, which is held in store.selectedPlate.
 */
package com.daldara.arinpark.android.ui.vehicles

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.configuration.MainTabs.CITY
import com.daldara.arinpark.android.ui.configuration.MainTabs.loggedIn
import com.daldara.arinpark.android.ui.configuration.MainTabs.sdk
import com.daldara.arinpark.android.ui.configuration.MainTabs.startApp
import com.daldara.arinpark.android.ui.configuration.MainTabs.store
import com.daldara.arinpark.android.ui.configuration.MainTabs.tapRow
import com.daldara.arinpark.android.ui.configuration.MainTabs.text
import com.daldara.arinpark.android.ui.configuration.MainTabs.waitFor
import com.daldara.arinpark.android.ui.configuration.MainTabs.waitForScreen
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.daldara.arinpark.android.ui.utils.enums.ValidationError
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 17: the user's plates, from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class VehiclesTest {

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
    }

    private fun MainActivity.vehicles(): View {
        val settings = waitForScreen(R.id.fragment_configuration).requireView()
        // The credit text being non-empty marks the settings screen as loaded before the plate
        // field is tapped.
        waitFor { settings.text(R.id.text_view_credit).isNotEmpty() }
        settings.findViewById<View>(R.id.text_view_plate)!!.performClick()
        return waitForScreen(R.id.fragment_vehicles).requireView()
    }

    /** The plates the list shows; null for a row not laid out yet. */
    private fun View.rows(): List<String?> = findViewById<RecyclerView>(R.id.recycler_view_vehicles)!!.let { list ->
        (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)?.itemView?.text(R.id.text_view_plate) }
    }

    /**
     * Returns only the plate strings, in server order, for comparison with the list rows.
     */
    private fun serverPlates(token: String) = runBlocking { sdk.queryUser(token, CITY).result!!.plates.map { it.plate } }

    @Test
    fun listsThePlatesAndAddsOnlyAValidNewOne() {
        val token = loggedIn(plates = listOf("1234BCD", "5678FGH"))
        val activity = startApp(R.id.fragment_configuration)
        val view = activity.vehicles()
        assertEquals(listOf("1234BCD", "5678FGH"), view.rows())
        val input = view.findViewById<TextInputLayout>(R.id.text_input_new_plate)!!
        val add = view.findViewById<View>(R.id.button_add)!!

        // A two-character plate sets the INVALID_PLATE error as soon as it is typed and keeps the
        // add button disabled.
        input.editText!!.setText("12")
        assertEquals(activity.getString(ValidationError.INVALID_PLATE.stringId), input.error)
        assertFalse(add.isEnabled)

        // "1234 bcd" is reported as DUPLICATE_PLATE against the stored "1234BCD", so the check
        // ignores case and the space.
        input.editText!!.setText("1234 bcd")
        add.performClick()
        assertEquals(activity.getString(ValidationError.DUPLICATE_PLATE.stringId), input.error)

        // Lowercase input is accepted and stored upper-cased, so the server ends up with
        // "9012JKL".
        input.editText!!.setText("9012jkl")
        add.performClick()
        // The new row can appear after the click returns, so the test polls for a third row.
        waitFor { view.rows().size == 3 }
        assertEquals(listOf("1234BCD", "5678FGH", "9012JKL"), serverPlates(token))
    }

    @Test
    fun deletesAPlateAndPicksThePlateInUse() {
        val token = loggedIn(plates = listOf("1234BCD", "5678FGH", "9012JKL"))
        val activity = startApp(R.id.fragment_configuration)
        val view = activity.vehicles()
        // Tapping row 1 makes "5678FGH" the selected plate.
        view.tapRow(R.id.recycler_view_vehicles, 1)
        assertEquals("5678FGH", store.selectedPlate)

        val list = view.findViewById<RecyclerView>(R.id.recycler_view_vehicles)!!
        // Row 2 is "9012JKL". Its trash icon only reveals a delete button in the same row, and the
        // actual removal needs the second tap below.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.image_view_delete)!!.performClick()
        fun deleteButton() = list.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<View>(R.id.button_delete)
        // deleteButton looks the view holder up again on every call, so it picks up the row as it
        // is when the button becomes shown.
        waitFor { deleteButton()?.isShown == true }
        deleteButton()!!.performClick()
        waitFor { view.rows() == listOf("1234BCD", "5678FGH") }
        assertEquals(listOf("1234BCD", "5678FGH"), serverPlates(token))

        // Going back shows the selected plate "5678FGH" on settings, so deleting a different plate
        // leaves the selection as it was.
        activity.onBackPressed()
        assertEquals("5678FGH", activity.waitForScreen(R.id.fragment_configuration).requireView().text(R.id.text_view_plate))
    }
}
