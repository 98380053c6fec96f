package com.daldara.arinpark.android.ui.account

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.EnrolledFinger
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.configuration.MainTabs.nextScreen
import com.daldara.arinpark.android.ui.init.views.InitActivity
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.daldara.arinpark.shared.entity.Plate
import com.daldara.arinpark.shared.entity.request.usermanagement.LoginRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RegisterRequest
import com.daldara.arinpark.shared.entity.response.parking.CityResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.QueryUserResponse
import com.daldara.arinpark.shared.utils.Store
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.provider.FirebaseInitProvider
import devicestandin.AndroidKeyStoreStandIn
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubserver.StubServer

/**
 * Account entry from the app's start against the stubs/ server: city choice, register, log in,
 * reset the password, FAQ, and the start routes that end on these screens.
 */
@RunWith(RobolectricTestRunner::class)
class AccountEntryTest {
    private val store: Store get() = GlobalContext.get().get()
    private val sdk = ArinParkSDK()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // What the host does before the app runs: start the manifest's providers (FirebaseApp's).
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.daldara.arinpark.android.firebaseinitprovider")
        StubServer.start()
        StubServer.reset()
    }

    // --- the start routes that need these screens ---

    @Test
    fun aNewInstallPicksACityFromTheServerAndThenLandsOnLogin() {
        val activity = start()
        assertEquals(R.id.fragment_cities, destination(activity))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_cities)!!
        waitUntil { list.childCount == 2 }
        assertEquals(listOf("Valdemora", "Montealto"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.text_view_name)!!.text.toString() })
        // The city's photo comes from the images base, on the server.
        waitUntil { list.getChildAt(1)?.findViewById<ImageView>(R.id.image_view_photo)?.drawable != null }
        assertFalse(upShown(activity))
        list.getChildAt(1).performClick()
        assertEquals(62, store.getCityId())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)

        // With no token the main screen leaves for the start, which opens the login with no
        // message: there was no session to expire.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil { main.isFinishing }
        val login = Robolectric.buildActivity(InitActivity::class.java, nextScreen(main)).setup().get().also { idle() }
        assertEquals(R.id.fragment_login, destination(login))
        assertEquals(emptyList<String>(), snacks(login))
        assertFalse(upShown(login))
        click(login, R.id.text_view_no_account)
        assertTrue(upShown(login))
    }

    @Test
    fun aLogoutClearsTheTokenAndAForcedOneAlsoSaysWhy() {
        saveCity()
        store.saveToken("token")
        val logout = start("LOGOUT")
        assertNull(store.getToken())
        assertEquals(R.id.fragment_login, destination(logout))
        assertEquals(emptyList<String>(), snacks(logout))

        store.saveToken("token")
        val forced = start("FORCED_LOGOUT")
        assertNull(store.getToken())
        assertEquals(R.id.fragment_login, destination(forced))
        assertEquals(listOf(app.getString(com.daldara.arinpark.R.string.login_token_error)), snacks(forced))
    }

    // --- register ---

    @Test
    fun aNewUserRegistersWithTheOptionalDataAndSeesTheActivationMessage() {
        saveCity()
        val activity = openRegister()
        fillMainData(activity, "Ana@Example.com")
        click(activity, R.id.button_register)
        assertEquals(R.id.fragment_register_user, destination(activity))
        type(activity, R.id.text_input_nif, "1234")
        assertFalse(activity.findViewById<View>(R.id.button_update)!!.isEnabled)
        type(activity, R.id.text_input_name, "Ana")
        type(activity, R.id.text_input_first_surname, "Ruiz")
        type(activity, R.id.text_input_nif, "12345678z")
        assertTrue(activity.findViewById<View>(R.id.button_update)!!.isEnabled)
        click(activity, R.id.button_update)

        waitUntil { destination(activity) == R.id.fragment_login }
        assertEquals(listOf(app.getString(com.daldara.arinpark.R.string.login_activation_message)), snacks(activity))
        val user = queryUser("ana@example.com", "secret1")
        assertEquals(listOf("Ana", "Ruiz", "12345678Z", "1234BCD"), listOf(user.names, user.surname, user.nif, user.plates[0].plate))
    }

    @Test
    fun skippingTheOptionalStepRegistersTheMainDataAlone() {
        saveCity()
        val activity = openRegister()
        fillMainData(activity, "luis@example.com")
        click(activity, R.id.button_register)
        click(activity, R.id.text_view_skip_step)

        waitUntil { destination(activity) == R.id.fragment_login }
        assertEquals(listOf(app.getString(com.daldara.arinpark.R.string.login_activation_message)), snacks(activity))
        assertEquals(null, queryUser("luis@example.com", "secret1").names)
    }

    @Test
    fun aTakenEmailShowsTheServersErrorAndStaysOnTheStep() {
        saveCity()
        runBlocking { sdk.register(RegisterRequest("ana@example.com", "other1", listOf(Plate("1234BCD", 0)), "600123123"), 61) }
        val activity = openRegister()
        fillMainData(activity, "ana@example.com")
        click(activity, R.id.button_register)
        click(activity, R.id.text_view_skip_step)

        waitUntil { snacks(activity).isNotEmpty() }
        assertEquals(listOf("An account already exists for this email."), snacks(activity))
        assertEquals(R.id.fragment_register_user, destination(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_loading)!!.visibility)
    }

    @Test
    fun anInvalidEmailOrAShortPasswordKeepsTheButtonsDisabledWithTheFieldsError() {
        saveCity()
        val login = start()
        type(login, R.id.text_input_email, "ana@example")
        type(login, R.id.text_input_password, "x")
        assertError(login, R.id.text_input_email, com.daldara.arinpark.R.string.register_invalid_email)
        assertFalse(login.findViewById<View>(R.id.button_login)!!.isEnabled)
        type(login, R.id.text_input_email, "ana@example.com")
        type(login, R.id.text_input_password, "")
        assertError(login, R.id.text_input_password, com.daldara.arinpark.R.string.login_empty_password)
        assertFalse(login.findViewById<View>(R.id.button_login)!!.isEnabled)

        click(login, R.id.text_view_no_account)
        fillMainData(login, "ana@example.com")
        assertTrue(login.findViewById<View>(R.id.button_register)!!.isEnabled)
        for ((password, error) in listOf("abc1" to com.daldara.arinpark.R.string.register_invalid_length_password,
                "abcdefg" to com.daldara.arinpark.R.string.register_invalid_secure_password)) {
            type(login, R.id.text_input_password, password)
            type(login, R.id.text_input_confirm_password, password)
            assertError(login, R.id.text_input_password, error)
            assertFalse(login.findViewById<View>(R.id.button_register)!!.isEnabled)
        }
        type(login, R.id.text_input_password, "secret1")
        assertError(login, R.id.text_input_confirm_password, com.daldara.arinpark.R.string.register_password_not_match)
        type(login, R.id.text_input_confirm_password, "secret1")
        type(login, R.id.text_input_plate, "12")
        assertError(login, R.id.text_input_plate, com.daldara.arinpark.R.string.register_invalid_plate)
        assertFalse(login.findViewById<View>(R.id.button_register)!!.isEnabled)
    }

    // --- log in ---

    @Test
    fun aWrongPasswordShowsTheServersMessageAndTheRightOneOpensTheMainScreen() {
        saveCity()
        register("ana@example.com", "secret1")
        val activity = start()
        type(activity, R.id.text_input_email, "Ana@example.com")
        type(activity, R.id.text_input_password, "wrong1")
        click(activity, R.id.button_login)
        waitUntil { snacks(activity).isNotEmpty() }
        assertEquals(listOf("Wrong password."), snacks(activity))
        assertNull(store.getToken())

        type(activity, R.id.text_input_password, "secret1")
        click(activity, R.id.button_login)
        // This host reports a fingerprint enrolled: enabling it is offered first, and closing goes on.
        waitUntil { destination(activity) == R.id.fragment_enable_biometric }
        click(activity, R.id.image_view_close)
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(store.getToken()!!.isNotEmpty())
    }

    @Test
    fun aLoginWithNoCitySetAndNoFingerprintGoesOnToTheCities() {
        register("ana@example.com", "secret1")
        noFingerprint()
        val activity = start("LOGOUT")
        type(activity, R.id.text_input_email, "ana@example.com")
        type(activity, R.id.text_input_password, "secret1")
        click(activity, R.id.button_login)
        waitUntil { destination(activity) == R.id.fragment_cities }
        assertFalse(activity.isFinishing)

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_cities)!!
        waitUntil { list.childCount == 2 }
        list.getChildAt(0).performClick()
        assertEquals(61, store.getCityId())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    // --- reset the password ---

    @Test
    fun theResetSendsACodeAndTheSecondStepSetsTheNewPasswordAndLogsIn() {
        saveCity()
        register("ana@example.com", "secret1")
        noFingerprint()
        val activity = start()
        click(activity, R.id.text_view_reset_password)
        assertFalse(activity.findViewById<View>(R.id.button_send_reset_code)!!.isEnabled)
        type(activity, R.id.text_input_email, "nobody@example.com")
        click(activity, R.id.button_send_reset_code)
        waitUntil { snacks(activity).isNotEmpty() }
        assertEquals(listOf("No account exists for this email."), snacks(activity))

        type(activity, R.id.text_input_email, "Ana@Example.com")
        click(activity, R.id.button_send_reset_code)
        waitUntil { destination(activity) == R.id.fragment_reset_password_second_step }
        val code = StubServer.mails.single().substringAfterLast("code is ").trim()

        type(activity, R.id.text_input_reset_code, code.drop(1))
        type(activity, R.id.text_input_password, "newpass2")
        type(activity, R.id.text_input_confirm_password, "newpass2")
        assertError(activity, R.id.text_input_reset_code, com.daldara.arinpark.R.string.forget_password_invalid_reset_code)
        assertFalse(activity.findViewById<View>(R.id.button_reset_password)!!.isEnabled)
        type(activity, R.id.text_input_reset_code, code)
        assertTrue(activity.findViewById<View>(R.id.button_reset_password)!!.isEnabled)
        click(activity, R.id.button_reset_password)

        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(store.getToken()!!.isNotEmpty())
        assertEquals("ana@example.com", queryUser("ana@example.com", "newpass2").email)
    }

    // --- FAQ ---

    @Test
    fun theFaqOpensFromLoginAndFromRegister() {
        saveCity()
        val activity = start()
        click(activity, R.id.btn_faq)
        assertEquals(R.id.fragment_faqs, destination(activity))
        activity.onBackPressed()
        idle()
        click(activity, R.id.text_view_no_account)
        click(activity, R.id.btn_faq)
        assertEquals(R.id.fragment_faqs, destination(activity))
    }

    @Test
    fun theFaqOpensFromTheMainTabs() {
        saveCity()
        register("ana@example.com", "secret1")
        store.saveToken(runBlocking { sdk.login(LoginRequest("", 1, "ana@example.com", "secret1", "3.1.8"), 61).result!! })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.fragment_faqs
        idle()
        assertEquals(R.id.fragment_faqs, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    // --- helpers ---

    // --- biometric login, on the device stand-ins of stubs/device ---

    @Test
    fun biometricLoginStoresThePasswordAndTheFingerLogsInWithIt() {
        AndroidKeyStoreStandIn.install()
        saveCity()
        register("ana@example.com", "secret1")
        val login = start()
        type(login, R.id.text_input_email, "ana@example.com")
        type(login, R.id.text_input_password, "secret1")
        click(login, R.id.button_login)
        waitUntil { destination(login) == R.id.fragment_enable_biometric }
        click(login, R.id.button_accept)
        assertTrue(EnrolledFinger.touch(login as FragmentActivity))
        waitUntil { login.isFinishing }
        assertTrue(store.password!!.isNotEmpty())
        assertFalse(store.password!!.contains("secret1"))

        // The next start after a logout asks for the finger at once and logs in with the stored
        // password, for the email the main screen stored when it loaded the user.
        store.setEmail("ana@example.com")
        val again = start("LOGOUT")
        assertTrue(EnrolledFinger.touch(again as FragmentActivity))
        waitUntil { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(store.getToken()!!.isNotEmpty())

        // A cancelled prompt leaves the plain login working.
        val cancelled = start("LOGOUT")
        assertTrue(EnrolledFinger.cancel(cancelled as FragmentActivity))
        type(cancelled, R.id.text_input_email, "ana@example.com")
        type(cancelled, R.id.text_input_password, "secret1")
        click(cancelled, R.id.button_login)
        waitUntil { cancelled.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(cancelled).nextStartedActivity.component?.className)

        // Without usable biometrics the stored password is dropped and no prompt shows.
        noFingerprint()
        val plain = start("LOGOUT")
        assertNull(store.password)
        assertFalse(EnrolledFinger.touch(plain as FragmentActivity))
    }

    private fun start(initOption: String? = null): Activity {
        val intent = Intent(app, InitActivity::class.java).apply { initOption?.let { putExtra(InitActivity.INIT_OPTION, it) } }
        return Robolectric.buildActivity(InitActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun openRegister(): Activity = start().also { click(it, R.id.text_view_no_account) }

    private fun noFingerprint() =
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)

    private fun saveCity() =
        store.saveCity(CityResponse("", 61, "", "Valdemora", "", "", -2.0, 43.3, "", "300"))

    private fun register(email: String, password: String) = runBlocking {
        sdk.register(RegisterRequest(email, password, listOf(Plate("1234BCD", 0)), "600123123"), 61)
    }

    private fun queryUser(email: String, password: String): QueryUserResponse = runBlocking {
        val token = sdk.login(LoginRequest("", 1, email, password, "3.1.8"), 61).result!!
        sdk.queryUser(token, 61).result as QueryUserResponse
    }

    private fun fillMainData(activity: Activity, email: String) {
        type(activity, R.id.text_input_email, email)
        type(activity, R.id.text_input_password, "secret1")
        type(activity, R.id.text_input_confirm_password, "secret1")
        type(activity, R.id.text_input_plate, "1234 bcd")
        type(activity, R.id.text_input_phone, "600123123")
        activity.findViewById<CheckBox>(R.id.check_box_accept_privacy_policy)!!.isChecked = true
        activity.findViewById<CheckBox>(R.id.check_box_accept_terms_of_use)!!.isChecked = true
        idle()
    }

    private fun destination(activity: Activity) =
        activity.findNavController(R.id.init_nav_host_fragment).currentDestination?.id

    private fun type(activity: Activity, layout: Int, text: String) {
        activity.findViewById<TextInputLayout>(layout)!!.editText!!.setText(text)
        idle()
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    private fun assertError(activity: Activity, layout: Int, message: Int) =
        assertEquals(app.getString(message), activity.findViewById<TextInputLayout>(layout)!!.error?.toString())

    /** The texts of the snackbars on screen. */
    private fun snacks(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.id == com.google.android.material.R.id.snackbar_text) found += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return found
    }

    private fun upShown(activity: Activity) =
        (activity as AppCompatActivity).supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run (and its clock move) until the server's answer has been shown. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }
}
