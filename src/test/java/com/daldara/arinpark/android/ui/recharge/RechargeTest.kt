/*
 * Tests topping up credit through the payment page and refunding it from the settings screen,
 * using MainTabs' shared helpers against the stub server, which is reset before each test.
 * payFirstAmount opens the payment WebView, and followPaymentPage plays the browser's part by
 * fetching that page without following redirects and handing the Location header to the WebView's
 * client. StubServer.paymentsPaid decides whether that page reports a paid top-up. Outcomes are
 * checked in the tab's messages and credit text, and against credit(token) from the server.
 */
package com.daldara.arinpark.android.ui.recharge

import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.configuration.MainTabs.credit
import com.daldara.arinpark.android.ui.configuration.MainTabs.euros
import com.daldara.arinpark.android.ui.configuration.MainTabs.latestDialog
import com.daldara.arinpark.android.ui.configuration.MainTabs.loggedIn
import com.daldara.arinpark.android.ui.configuration.MainTabs.message
import com.daldara.arinpark.android.ui.configuration.MainTabs.shows
import com.daldara.arinpark.android.ui.configuration.MainTabs.startApp
import com.daldara.arinpark.android.ui.configuration.MainTabs.tapRow
import com.daldara.arinpark.android.ui.configuration.MainTabs.text
import com.daldara.arinpark.android.ui.configuration.MainTabs.waitFor
import com.daldara.arinpark.android.ui.configuration.MainTabs.waitForScreen
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.daldara.arinpark.android.ui.utils.enums.RechargeResult
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import com.daldara.arinpark.R as SharedR

/** Jobs 11 and 12: top up the credit through the payment page, refund it from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest {

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
    }

    private fun MainActivity.string(id: Int) = getString(id)

    /** On the recharge tab: taps the first amount (1,00 €) and waits for the payment page. */
    private fun MainActivity.payFirstAmount(savedCard: Boolean = false): WebView {
        val recharge = waitForScreen(R.id.fragment_recharge).requireView()
        // Waits until the credit text has a euro sign and no longer contains "__", so the balance
        // has loaded before an amount is tapped.
        waitFor { recharge.text(R.id.text_view_credit).contains("€") && !recharge.text(R.id.text_view_credit).contains("__") }
        // Set before the tap so that tap takes the saved-card choice into account.
        recharge.findViewById<android.widget.CheckBox>(R.id.check_box_use_saved_card)!!.isChecked = savedCard
        recharge.tapRow(R.id.recycler_view_amounts, 0)
        // With a saved card, a confirmation dialog comes first. Its message is checked and then
        // accepted.
        if (savedCard) {
            waitFor { latestDialog()?.isShowing == true }
            assertEquals(string(SharedR.string.recharge_confirm_dialog_message), latestDialog().message())
            (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        return waitForScreen(R.id.fragment_recharge_web_view).requireView().findViewById<WebView>(R.id.web_view_tpv)!!
    }

    /** The browser's part: fetch the page the web view was given and hand its next address to the web view's client. */
    private fun WebView.followPaymentPage(): String {
        // Redirects are not followed, so the Location header of the page's answer can be read.
        // Asking for the header sends the request.
        val page = URL(shadowOf(this).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val next = page.getHeaderField("Location")
        page.disconnect()
        // Passes the address to the client the way the WebView would on navigation. The address is
        // returned for the caller's checks.
        shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, next)
        return next
    }

    @Test
    fun anUnpaidPageShowsThePaymentErrorAndLeavesTheCredit() {
        val token = loggedIn(credit = 500)
        val activity = startApp(R.id.fragment_recharge)
        val next = activity.payFirstAmount().followPaymentPage()
        // An unpaid page points to ResponseKO.aspx. After going back, the tab shows the payment
        // error and the server still holds 500.
        assertTrue(next.contains("/ResponseKO.aspx"))
        activity.onBackPressed()
        activity.waitForScreen(R.id.fragment_recharge)
        waitFor { activity.shows(activity.string(SharedR.string.recharge_tpv_error)) }
        assertEquals(500, credit(token))
    }

    @Test
    fun aPaidPageShowsTheNewBalanceAndTheServerAgrees() {
        val token = loggedIn(credit = 500)
        val activity = startApp(R.id.fragment_recharge)
        // Set before paying, so the page reports a paid top-up.
        StubServer.paymentsPaid = true
        activity.payFirstAmount().followPaymentPage()
        val screen = activity.waitForScreen(R.id.fragment_recharge)
        val recharge = screen.requireView()
        waitFor { activity.shows(activity.string(SharedR.string.recharge_tpv_info)) }
        // The first amount adds 100 cents: 500 + 100 = 600.
        assertTrue(recharge.text(R.id.text_view_credit), recharge.text(R.id.text_view_credit).contains(euros(600)))
        assertEquals(600, credit(token))
        // The page's result may also come after the refetched credit: that balance already holds the top-up.
        waitFor { recharge.findViewById<View>(R.id.layout_loading)!!.visibility == View.GONE }
        // Delivers the OK result by hand after loading ends. The credit must stay 600, not rise to
        // 700.
        screen.setFragmentResult("request_recharge", bundleOf("recharge_result" to RechargeResult.OK.value))
        assertTrue(recharge.text(R.id.text_view_credit), recharge.text(R.id.text_view_credit).contains(euros(600)))
    }

    @Test
    fun aSavedCardAsksFirstThenOpensThePageForThatCard() {
        loggedIn(credit = 500) // a paid top-up saves the card
        val activity = startApp(R.id.fragment_recharge)
        val web = activity.payFirstAmount(savedCard = true)
        assertTrue(shadowOf(web).lastLoadedUrl.contains("OPERATION=109"))
    }

    @Test
    fun refundFromTheSettingsAsksThenReturnsTheWholeCredit() {
        val token = loggedIn(credit = 700)
        val activity = startApp(R.id.fragment_configuration)
        val settings = activity.waitForScreen(R.id.fragment_configuration).requireView()
        waitFor { settings.text(R.id.text_view_credit).contains(euros(700)) }
        // Taps the fourth account option (index 3) and accepts its dialog.
        settings.tapRow(R.id.recycler_view_account_options, 3)
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The success message embeds the refunded amount formatted as euros without the € sign.
        // Afterwards both the screen and the server read 0.
        waitFor { latestDialog()?.isShowing == true && latestDialog().message() == activity.getString(SharedR.string.settings_refund_success_alert_message, euros(700).replace("€", "")) }
        waitFor { settings.text(R.id.text_view_credit).contains(euros(0)) }
        assertEquals(0, credit(token))
    }
}
