package com.daldara.arinpark.android.ui.history

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.configuration.views.ConfigurationFragment
import com.daldara.arinpark.android.ui.init.views.InitActivity
import com.daldara.arinpark.android.ui.main.viewmodels.MainViewModel
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ConfigurationOption
import com.daldara.arinpark.shared.entity.Plate
import com.daldara.arinpark.shared.entity.request.parking.ConfirmFinePaymentRequest
import com.daldara.arinpark.shared.entity.request.parking.ConfirmParkingRequest
import com.daldara.arinpark.shared.entity.request.parking.ConfirmUnparkingRequest
import com.daldara.arinpark.shared.entity.request.parking.UnparkingRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.LoginRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RechargeUserCreditRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RegisterRequest
import com.daldara.arinpark.shared.entity.response.parking.CityResponse
import com.daldara.arinpark.shared.utils.Store
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Prepares a user's operations through the stubs/ server, starts the app from its launcher and
 * drives its screens (the fines and history tests).
 */
class AppDriver {
    val sdk = ArinParkSDK()
    val city = 61
    val plate = "1234BCD"
    val email = "ana@example.com"
    val fineNumber = "F61-000123"
    lateinit var token: String
    lateinit var activity: MainActivity
    val store: Store get() = GlobalContext.get().get()

    fun signUp() = runBlocking {
        sdk.register(RegisterRequest(email, "secret1", listOf(Plate(plate, 0)), "600123123"), city)
        token = sdk.login(LoginRequest("push", 1, email, "secret1", "3.1.8"), city).result!!
    }

    /** Tops the credit up through the payment page, paid (test code only). */
    fun topUp(amount: Int) = runBlocking {
        StubServer.paymentsPaid = true
        val url = sdk.rechargeUserCredit(RechargeUserCreditRequest(amount, "push", 1, 0, 1), token, city).result!!.urlPayTpv
        (URL(url).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            responseCode
            disconnect()
        }
        StubServer.paymentsPaid = false
    }

    /** Parks an hour in sector 101 (1,20), extends it 30 minutes (0,60) and ends it with a refund. */
    fun parkExtendAndEnd() = runBlocking {
        check(sdk.confirmParkingOperation(ConfirmParkingRequest(city, plate, 101, 120, 60, 1, "push", 1), token, city).success)
        check(sdk.confirmParkingOperation(ConfirmParkingRequest(city, plate, 101, 60, 30, 1, "push", 1), token, city).success)
        val back = sdk.queryUnparking(UnparkingRequest(city, plate), city).result!!
        check(sdk.confirmUnparkingOperation(ConfirmUnparkingRequest(city, plate, back.payAmount, "push", 1), token, city).success)
    }

    fun payFine() = runBlocking {
        check(sdk.confirmFinePayment(ConfirmFinePaymentRequest(city, fineNumber, 4000, "push", 1), token, city).success)
    }

    fun credit() = runBlocking { sdk.queryUserCredit(token, city).result }

    /** Launcher with the user's session and city saved, then the main screen it opens, with the user loaded. */
    fun startApp(): MainActivity {
        store.saveCity(CityResponse("", city, "", "Valdemora", "", "", -2.0, 43.3, "", "300"))
        store.saveToken(token)
        val init = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(init).nextStartedActivity).setup().get()
        waitUntil { activity.getViewModel<MainViewModel>().state.value is State.Success<*> }
        return activity
    }

    /** Opens a screen as the user does: the settings tab, then its [option]. */
    fun open(option: ConfigurationOption) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.fragment_configuration
        val label = activity.getString(option.stringId)
        waitUntil { screen is ConfigurationFragment && screen.view?.isShown == true }
        screen.requireView().tapText(label)
        idle()
    }

    fun back() {
        activity.onBackPressed()
        idle()
    }

    /** The screen on top of the main navigation. */
    val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    val root: View get() = activity.window.decorView

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Lets the main looper run (server answers, frames) until [condition] holds, for at most 10 s. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            idle()
            Thread.sleep(10)
        }
    }

    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    fun accept() {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}

fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

fun View.shows(text: String) = texts().any { it.contains(text) }

/** The visible views with [id] under this view. */
fun View.all(id: Int): List<View> = if (visibility != View.VISIBLE) emptyList() else
    (if (this.id == id) listOf(this) else emptyList()) +
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(id) } else emptyList()

/** The rows of the record lists under this view: first, second and third column. */
fun View.rows(): List<List<String>> = all(R.id.text_view_first_field).map { first ->
    val row = first.parent as View
    listOf(R.id.text_view_first_field, R.id.text_view_second_field, R.id.text_view_third_field)
        .map { row.findViewById<TextView>(it)!!.text.toString() }
}

/** Taps the list row with a column showing [text]. */
fun View.tapRow(text: String) {
    all(R.id.text_view_first_field).map { it.parent as View }.first { row -> row.texts().contains(text) }.performClick()
}

fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

/** Taps the visible text [text] where it takes taps (the row holding it). */
fun View.tapText(text: String) {
    var view = textViews().first { it.text.toString() == text } as View
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

private fun View.textViews(): List<TextView> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(this)
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textViews() }
    else -> emptyList()
}
