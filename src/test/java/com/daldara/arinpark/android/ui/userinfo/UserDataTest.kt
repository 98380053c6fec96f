/*
 * Drives the settings screen's user-data form in a Robolectric app against the stub server. Each
 * test logs in, opens the app on the settings screen, and uses userData to tap the name field and
 * wait for the form. The test then types into the form, waits for the update button's enabled
 * state and taps it. It checks the result both on the settings screen and on the server: through
 * sdk.queryUser for the saved fields, or through login for the password.
 */
package com.daldara.arinpark.android.ui.userinfo

import android.view.View
import android.widget.CheckBox
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.configuration.MainTabs.CITY
import com.daldara.arinpark.android.ui.configuration.MainTabs.PASSWORD
import com.daldara.arinpark.android.ui.configuration.MainTabs.loggedIn
import com.daldara.arinpark.android.ui.configuration.MainTabs.login
import com.daldara.arinpark.android.ui.configuration.MainTabs.sdk
import com.daldara.arinpark.android.ui.configuration.MainTabs.startApp
import com.daldara.arinpark.android.ui.configuration.MainTabs.text
import com.daldara.arinpark.android.ui.configuration.MainTabs.waitFor
import com.daldara.arinpark.android.ui.configuration.MainTabs.waitForScreen
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 16: personal and tax data, and a new password, saved from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class UserDataTest {

    @Before
    fun startServer() {
        // Runs before every test, so start and then reset are called on the stub before any
        // account is made.
        StubServer.start()
        StubServer.reset()
    }

    /**
     * Waits until the credit text is filled, which shows the settings screen has loaded the
     * account, and only then taps the name. It returns the user-data view once the province field
     * is attached, because that field is the last one fillTaxData types into.
     */
    private fun MainActivity.userData(): View {
        val settings = waitForScreen(R.id.fragment_configuration).requireView()
        waitFor { settings.text(R.id.text_view_credit).isNotEmpty() }
        settings.findViewById<View>(R.id.text_view_name)!!.performClick()
        val view = waitForScreen(R.id.fragment_user_data).requireView()
        waitFor { view.findViewById<View>(R.id.text_input_province)?.isAttachedToWindow == true }
        return view
    }

    /**
     * The `!!` calls make a test fail at once if the layout id is missing or the layout has no
     * inner edit text.
     */
    private fun View.type(id: Int, text: String) = findViewById<TextInputLayout>(id)!!.editText!!.setText(text)

    /**
     * Fills every tax and address field. Both tests need this, because without an address the
     * update button stays disabled.
     */
    private fun View.fillTaxData() {
        type(R.id.text_input_nif, "12345678Z")
        type(R.id.text_input_street, "Calle Mayor")
        type(R.id.text_input_number, "3")
        type(R.id.text_input_city, "Valdemora")
        type(R.id.text_input_postal_code, "48001")
        type(R.id.text_input_province, "Bizkaia")
    }

    @Test
    fun personalAndTaxDataAreSavedOnceValid() {
        // The token from loggedIn lets the test read the stored user back from the server after
        // the save.
        val token = loggedIn()
        val activity = startApp(R.id.fragment_configuration)
        val view = activity.userData()
        val update = view.findViewById<View>(R.id.button_update)!!
        assertFalse(update.isEnabled) // a new account has no address yet
        view.type(R.id.text_input_name, "Ana María")
        view.type(R.id.text_input_phone, "600999888")
        view.fillTaxData()
        // A two-digit phone makes the form invalid again, so the button must turn off even though
        // every other field is valid.
        view.type(R.id.text_input_phone, "12")
        // waitFor polls until the condition holds, so the button's state can be updated after
        // setText returns.
        waitFor { !update.isEnabled }
        view.type(R.id.text_input_phone, "600999888")
        waitFor { update.isEnabled }
        update.performClick()
        val settings = activity.waitForScreen(R.id.fragment_configuration).requireView()
        assertEquals("Ana María", settings.text(R.id.text_view_name))
        // Reads the account straight from the server, so the assertion proves the values were sent
        // and stored, not only shown.
        val user = runBlocking { sdk.queryUser(token, CITY).result!! }
        assertEquals(listOf("Ana María", "600999888", "12345678Z", "Calle Mayor", "3", "Valdemora", "48001", "Bizkaia"),
            listOf(user.names, user.mainPhone, user.nif, user.street, user.buildNumber, user.city, user.postalCode, user.province))
    }

    @Test
    fun aTickedNewPasswordReplacesTheOldOne() {
        loggedIn()
        val activity = startApp(R.id.fragment_configuration)
        val view = activity.userData()
        view.fillTaxData()
        view.findViewById<CheckBox>(R.id.check_box_change_password)!!.isChecked = true
        view.type(R.id.text_input_password, "newpass2")
        view.type(R.id.text_input_confirm_password, "newpass2")
        val update = view.findViewById<View>(R.id.button_update)!!
        waitFor { update.isEnabled }
        update.performClick()
        activity.waitForScreen(R.id.fragment_configuration)
        // Once the save is done the old password no longer logs in, and the new one does.
        assertNull(login(PASSWORD))
        assertNotNull(login("newpass2"))
    }
}
