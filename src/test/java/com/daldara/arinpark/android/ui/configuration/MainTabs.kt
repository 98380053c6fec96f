package com.daldara.arinpark.android.ui.configuration

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.init.views.InitActivity
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.daldara.arinpark.shared.entity.Plate
import com.daldara.arinpark.shared.entity.request.usermanagement.LoginRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RechargeUserCreditRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RegisterRequest
import com.daldara.arinpark.shared.utils.Store
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** What the settings, recharge, user data and vehicles tests share: a user prepared through the server, the app from its start. */
object MainTabs {
    val store: Store get() = GlobalContext.get().get()
    val sdk = ArinParkSDK()
    const val CITY = 61
    const val EMAIL = "ana@example.com"
    const val PASSWORD = "secret1"

    /** Registers and logs in a user through the server, tops up [credit] (page set paid), and keeps token and city in Store. */
    fun loggedIn(credit: Int = 0, plates: List<String> = listOf("1234BCD")): String = runBlocking {
        sdk.register(RegisterRequest(EMAIL, PASSWORD, plates.map { Plate(it, 0) }, "600123123", "Ana"), CITY)
        val token = login(PASSWORD)!!
        if (credit > 0) {
            StubServer.paymentsPaid = true
            val url = sdk.rechargeUserCredit(RechargeUserCreditRequest(credit, "push", 1, 0, 1), token, CITY).result!!.urlPayTpv
            (URL(url).openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; responseCode; disconnect() }
            StubServer.paymentsPaid = false
        }
        store.saveCity(sdk.getCities(CITY).result!!.cities.first { it.id == CITY })
        store.saveToken(token)
        token
    }

    fun login(password: String): String? = runBlocking { sdk.login(LoginRequest("push", 1, EMAIL, password, "3.1.8"), CITY).result }

    fun credit(token: String) = runBlocking { sdk.queryUserCredit(token, CITY).result }

    /** The launcher activity, then the activity it starts, on the tab [tab]. */
    fun startApp(tab: Int): MainActivity {
        val init = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(init).nextStartedActivity).setup().get()
        main.waitForScreen(R.id.fragment_map)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = tab
        return main
    }

    /**
     * The app's screen that [activity] started last. MainActivity also asks for the notification
     * permission as it starts, which opens the system's screen (an intent with no component); the
     * server's answer on the user can come before that or after it, so that one is passed over.
     */
    fun nextScreen(activity: Activity): Intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component != null }

    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun MainActivity.nav() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    fun MainActivity.waitForScreen(id: Int): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitFor {
            val screen = host.childFragmentManager.primaryNavigationFragment
            val destination = nav().currentDestination
            destination?.id == id && (destination as FragmentNavigator.Destination).className == screen?.javaClass?.name && screen.view?.isShown == true
        }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** Every text shown under [root], dialogs' and snack bars' included when given their window. */
    fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun MainActivity.shows(text: String) = texts(window.decorView).any { text in it }

    /** Taps row [position] of the list [id]. */
    fun View.tapRow(id: Int, position: Int) {
        val list = findViewById<RecyclerView>(id)!!
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An amount in cents as the app writes it. */
    fun euros(cents: Int): String = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("EUR") }.format(cents / 100.0)

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun Dialog?.message() = this!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
}
