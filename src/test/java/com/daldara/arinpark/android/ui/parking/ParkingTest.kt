/*
 * Tests the parking journey under Robolectric against a stub server that is started and reset
 * before each test. Each test logs in with loggedIn, starts the app through startApp, and then
 * walks the screens from the map, the street list or the zone list to the time steps, the
 * confirmation and the parking status. The helpers poll with waitFor, which advances the main
 * looper until a screen, list rows, map polygons or a snackbar appear. Some tests create a parking
 * through the SDK first with park, so the app opens on the status screen. Results are checked on
 * screen and also against the server through credit(token) and status(token).
 */
package com.daldara.arinpark.android.ui.parking

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.R
import com.daldara.arinpark.android.ui.configuration.MainTabs.credit
import com.daldara.arinpark.android.ui.configuration.MainTabs.loggedIn
import com.daldara.arinpark.android.ui.configuration.MainTabs.nextScreen
import com.daldara.arinpark.android.ui.init.views.InitActivity
import com.daldara.arinpark.android.ui.main.views.MainActivity
import com.daldara.arinpark.android.ui.parking.viewmodels.TimeStepsViewModel
import com.daldara.arinpark.shared.entity.request.parking.ConfirmParkingRequest
import com.daldara.arinpark.shared.entity.request.parking.ParkingStatusRequest
import com.daldara.arinpark.shared.entity.response.parking.MapStretchesResponse
import com.daldara.arinpark.shared.entity.response.parking.StepResponse
import com.daldara.arinpark.shared.models.enums.parking.ParkingStatus
import com.daldara.arinpark.shared.utils.Store
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.Slider
import com.google.firebase.provider.FirebaseInitProvider
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Currency
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Failure
import stubserver.StubServer

/** Jobs 7 to 10 (map, streets and zones, time and payment, parking status) from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ParkingTest {
    /**
     * The getter runs GlobalContext.get().get() on every access, so the Store is resolved from
     * whatever Koin context is current at that moment instead of being held from construction.
     */
    private val store: Store get() = GlobalContext.get().get()
    private val sdk = ArinParkSDK()
    /**
     * The same city id is passed to every SDK call and every Store lookup in this class.
     */
    private val city = 61

    /**
     * Runs before each test, so every test starts from the server's state after reset.
     */
    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
    }

    /** The launcher activity, then the activity it starts. */
    private fun startApp(): MainActivity {
        val init = Robolectric.buildActivity(InitActivity::class.java).setup().get()
        // MainActivity is built from the intent InitActivity started, so it receives whatever
        // extras InitActivity put there. This relies on InitActivity having started an activity
        // during setup.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(init).nextStartedActivity).setup().get()
    }

    /**
     * Checks the condition before each round, so a condition that is already true returns at once.
     * Otherwise it fails with "timed out" after 30 s of wall-clock time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Idling the looper runs posted and delayed UI work, and the sleep lets background
            // threads such as network calls make progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
    }

    /**
     * Returns the fragment on top of the nav host, or null before the first fragment transaction.
     */
    private fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun MainActivity.waitForScreen(id: Int): Fragment {
        val nav = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The fragment transaction follows the destination change a little later.
        waitFor { nav.currentDestination?.id == id && screen()?.javaClass?.name == (nav.currentDestination as FragmentNavigator.Destination).className && screen()?.view != null }
        return screen()!!
    }

    /** The text of the screen's own view [id], not of a list row that reuses the id. */
    private fun Fragment.text(id: Int): String {
        // Searches depth first, in child order, and returns the first view with a matching id. It
        // never descends into a RecyclerView. If the matching view is not a TextView, the cast
        // throws.
        fun find(view: View): TextView? = if (view.id == id) view as TextView
            else (view as? ViewGroup)?.takeIf { it !is RecyclerView }?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(requireView())!!.text.toString()
    }

    private fun Fragment.map(): GoogleMap {
        var map: GoogleMap? = null
        (childFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    /** The rows a list shows, once laid out. */
    private fun Fragment.rows(id: Int): List<View> {
        // Returns only the rows that are attached and laid out, not every adapter item. An empty
        // list makes waitFor time out.
        val list = requireView().findViewById<RecyclerView>(id)!!
        waitFor { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Returns null while no snackbar is shown.
     */
    private fun MainActivity.snack(): String? =
        window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Formats with the default locale's currency pattern but with the euro as the currency. For
     * example, euros(40) formats 0.4 as forty cents.
     */
    private fun euros(cents: Int) = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("EUR") }.format(cents / 100.0)

    /** Minutes between two dates as the screens show them. */
    private fun minutesBetween(from: String, to: String) =
        SimpleDateFormat("dd/MM/yy HH:mm").run { (parse(to)!!.time - parse(from)!!.time) / 60_000 }

    private fun Fragment.minutesLeft(): Long {
        val chronometer = requireView().findViewById<android.widget.Chronometer>(R.id.chronometer_time_left)!!
        // base minus now is the time until the countdown reaches zero. Adding 30 s before the
        // integer division rounds to the nearest minute: 19 min 40 s gives (1180000+30000)/60000 =
        // 20.
        return (chronometer.base - SystemClock.elapsedRealtime() + 30_000) / 60_000
    }

    /** A finger's tap, down and up, at the screen point where the map shows ([latitude], [longitude]). */
    private fun MainActivity.tapMap(latitude: Double, longitude: Double) {
        val screen = waitForScreen(R.id.fragment_map)
        // Waits for polygons so the stretches are drawn and the projection matches the shown
        // camera.
        waitFor { screen.map().polygons.isNotEmpty() }
        val point = screen.map().projection.toScreenLocation(LatLng(latitude, longitude))
        // The projection gives pixels relative to the map view. Adding the view's window origin
        // gives window coordinates, which dispatchTouchEvent on the activity expects.
        val origin = IntArray(2).also { screen.childFragmentManager.findFragmentById(R.id.fragment_map)!!.requireView().getLocationInWindow(it) }
        val (x, y) = (origin[0] + point.x).toFloat() to (origin[1] + point.y).toFloat()
        val down = SystemClock.uptimeMillis()
        // Down and up are sent at the same point 50 ms apart, so the gesture reads as a tap rather
        // than a drag.
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun park(token: String, plate: String, minutes: Int, cents: Int) = runBlocking {
        // Creates the parking straight through the SDK, bypassing the screens. runBlocking waits
        // for the suspend call, and result!! fails the test if the SDK gives no result.
        sdk.confirmParkingOperation(ConfirmParkingRequest(city, plate, 101, cents, minutes, 1, "push", 1), token, city).result!!
    }

    @Test
    fun aValidTokenOpensTheFirstTabAndWithNoParkingTheMapDrawsTheStretchesThenFromStoresCache() {
        loggedIn()
        val activity = startApp()
        val map = activity.waitForScreen(R.id.fragment_map)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation_view)!!.visibility)
        // The first download must give three polygons, after which Store holds version 2024.1.
        waitFor { map.map().polygons.size == 3 }
        assertEquals("2024.1", store.getCityStretchVersion(city))

        // Same version: the server sends nothing and the map draws what Store keeps.
        val kml = store.getCityStretchKml(city)
        // Cuts the cached KML just before the placemark with id S102 and closes the document.
        // Exactly one polygon on the next start means the map drew this edited cache rather than
        // fresh data.
        val firstPlacemarkOnly = kml.substringBefore("<Placemark id=\"S102\">") + "</Document></kml>"
        store.saveCityStretches(city, MapStretchesResponse("2024.1", firstPlacemarkOnly))
        val again = startApp().waitForScreen(R.id.fragment_map)
        waitFor { again.map().polygons.size == 1 }
    }

    @Test
    fun aTokenTheServerRefusesLogsOutByForceToTheLogin() {
        loggedIn()
        // Replaces the token loggedIn saved. MainActivity must then finish and start InitActivity.
        store.saveToken("expired")
        val main = startApp()
        waitFor { main.isFinishing }
        val next = nextScreen(main)
        assertEquals(InitActivity::class.java.name, next.component?.className)
        // The login screen reads the push token: start the manifest's providers (FirebaseApp's) as the host does.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.daldara.arinpark.android.firebaseinitprovider")
        // Builds the login side from the intent MainActivity started, and then checks that the
        // token was cleared and that the login destination received login_type 2.
        val init = Robolectric.buildActivity(InitActivity::class.java, next).setup().get()
        assertTrue(store.getToken().isNullOrEmpty())
        val nav = init.findNavController(R.id.init_nav_host_fragment)
        assertEquals(R.id.fragment_login, nav.currentDestination?.id)
        assertEquals(2, nav.currentBackStackEntry?.arguments?.getInt("login_type"))
    }

    @Test
    fun aTapInsideAStretchAndTheCurrentPositionOpenTheSectorsStepsAndATapOutsideWarns() {
        loggedIn()
        val activity = startApp()
        // This point lies outside every stretch, so the snackbar must show the server's failure
        // text.
        activity.tapMap(43.299, -1.9975)
        waitFor { activity.snack() == Failure.NO_SECTOR_HERE.en }

        // This point lies inside the Centro stretch, and back returns to the map.
        activity.tapMap(43.3005, -2.001)
        assertEquals("Centro", activity.waitForScreen(R.id.fragment_time_steps).text(R.id.text_view_sector_name))
        activity.onBackPressed()

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The GPS fix at 43.298, -2.0 lies in Ensanche. Location permission must be granted first
        // for the position button to use it.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.298
            longitude = -2.0
            time = System.currentTimeMillis()
        })
        activity.waitForScreen(R.id.fragment_map).click(R.id.button_position)
        assertEquals("Ensanche", activity.waitForScreen(R.id.fragment_time_steps).text(R.id.text_view_sector_name))
    }

    @Test
    fun theStreetListAndTheZoneListLeadToTheirSectors() {
        loggedIn()
        val activity = startApp()
        activity.waitForScreen(R.id.fragment_map).click(R.id.button_streets)
        val streets = activity.waitForScreen(R.id.fragment_streets).rows(R.id.recycler_view_streets)
        assertEquals(listOf("Calle Mayor", "Paseo del Puerto", "Avenida del Ensanche"), streets.map { it.text(R.id.text_view_name) })
        streets[0].performClick()
        // The sectors screen for the first street shows a single zone row, and its sectors sit in
        // a nested list inside that row.
        val zone = activity.waitForScreen(R.id.fragment_sectors).rows(R.id.recycler_view_sectors).single()
        val sectors = (zone.findViewById<RecyclerView>(R.id.recycler_view_sectors)!!).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        assertEquals(listOf("Centro", "Puerto"), sectors.map { it.text(R.id.text_view_name) })
        sectors[1].performClick()
        assertEquals("Puerto", activity.waitForScreen(R.id.fragment_time_steps).text(R.id.text_view_sector_name))

        // Steps back from time steps, to sectors, to streets, and then to the map.
        repeat(3) { activity.onBackPressed() }
        activity.waitForScreen(R.id.fragment_map).click(R.id.button_zones)
        val zoneList = activity.waitForScreen(R.id.fragment_sectors).requireView().findViewById<RecyclerView>(R.id.recycler_view_sectors)!!
        // Rebinding every row, then waiting for layout, lets the decoration-count check below
        // catch a decoration that is added again on each bind: each nested list must still have
        // exactly one.
        zoneList.adapter!!.notifyDataSetChanged() // the rows are bound again, as on a refresh
        waitFor { !zoneList.isLayoutRequested }
        val zones = activity.waitForScreen(R.id.fragment_sectors).rows(R.id.recycler_view_sectors)
        assertEquals(listOf("Zona Azul", "Zona Verde"), zones.map { it.text(R.id.text_view_name) })
        assertEquals(listOf(1, 1), zones.map { it.findViewById<RecyclerView>(R.id.recycler_view_sectors)!!.itemDecorationCount })
        // Opens the first sector of the second zone, Zona Verde.
        zones[1].findViewById<RecyclerView>(R.id.recycler_view_sectors)!!.getChildAt(0).performClick()
        assertEquals("Ensanche", activity.waitForScreen(R.id.fragment_time_steps).text(R.id.text_view_sector_name))
    }

    @Test
    fun aStepByListAndBySliderAndAnotherPlateAreConfirmedPaidAndShownWithTheirTimeLeft() {
        // The credit is 1000 cents, and with two plates the steps screen starts on the first one.
        val token = loggedIn(credit = 1000, plates = listOf("1234BCD", "5678FGH"))
        val activity = startApp()
        activity.tapMap(43.3005, -2.001)
        var steps = activity.waitForScreen(R.id.fragment_time_steps)
        assertEquals("1234BCD", steps.text(R.id.text_view_plate))
        // Times 10 to 120 every 5 minutes: the list keeps the first, those reaching 30, 45 and 60, and the last.
        val rows = steps.rows(R.id.recycler_view_steps)
        assertEquals(listOf("10m", "30m", "45m", "1h:00m", "2h:00m"), rows.map { it.text(R.id.text_view_time) })
        // rows[1] is 30m. The final-date text starts with the chosen duration, followed by " - ".
        rows[1].performClick()
        assertEquals("30m", steps.text(R.id.text_view_final_date).substringBefore(" - "))
        // With steps 10, 15, 20, … the slider value 2 giving 20m fits a slider that picks steps by
        // index.
        steps.requireView().findViewById<Slider>(R.id.slider_time)!!.value = 2f
        assertEquals("20m", steps.text(R.id.text_view_final_date).substringBefore(" - "))

        // Tapping the plate opens the plate list. Choosing the second row returns to a new steps
        // screen showing that plate.
        steps.click(R.id.text_view_plate)
        activity.waitForScreen(R.id.fragment_plates).rows(R.id.recycler_view_plates)[1].performClick()
        steps = activity.waitForScreen(R.id.fragment_time_steps)
        assertEquals("5678FGH", steps.text(R.id.text_view_plate))
        // Called only to wait until the new list is laid out before the slider is moved.
        steps.rows(R.id.recycler_view_steps)
        steps.requireView().findViewById<Slider>(R.id.slider_time)!!.value = 2f
        steps.click(R.id.button_confirm)

        val confirm = activity.waitForScreen(R.id.fragment_confirm_parking)
        // Twenty minutes cost 40 cents, and the start and end dates must be 20 minutes apart.
        assertEquals(listOf("Centro", "5678FGH", "20m", euros(40)), listOf(R.id.text_view_sector_value, R.id.text_view_plate_value,
            R.id.text_view_time_value, R.id.text_view_quantity_value).map { confirm.text(it) })
        assertEquals(20, minutesBetween(confirm.text(R.id.text_view_init_date_value), confirm.text(R.id.text_view_end_date_value)))
        // The confirm button is pressed only after the photo image has its drawable.
        waitFor { confirm.requireView().findViewById<ImageView>(R.id.image_view_photo)!!.drawable != null }
        confirm.click(R.id.button_confirm)

        val status = activity.waitForScreen(R.id.fragment_parking_status)
        waitFor { status.requireView().findViewById<View>(R.id.layout_main)!!.visibility == View.VISIBLE }
        assertEquals(listOf("Centro", "5678FGH", "Valdemora"),
            listOf(R.id.text_view_sector_value, R.id.text_view_plate_value, R.id.text_view_city_value).map { status.text(it) })
        assertEquals(20, status.minutesLeft())
        // The credit is 1000 − 40 = 960.
        assertEquals(960, credit(token))
    }

    @Test
    fun theQuickStepsAreTheFirstTheOnesReaching30And45And60AndTheLastEachOnce() {
        // Built by hand to test getCustomSteps alone, without any screen.
        val model = TimeStepsViewModel(101, null, sdk, store, GlobalContext.get().get())
        // Builds 16 steps, each priced at twice its minutes. tariff(15) gives 15, 30, … 240. For
        // tariff(10), 50 is the first step reaching 45, and 160 is the last step.
        fun tariff(minutes: Int) = (1..16).map { StepResponse(it * minutes, it * minutes * 2, "step $it") }
        assertEquals(listOf(15, 30, 45, 60, 240), model.getCustomSteps(tariff(15)).map { it.time })
        assertEquals(listOf(10, 30, 50, 60, 160), model.getCustomSteps(tariff(10)).map { it.time })
    }

    @Test
    fun tooLittleCreditShowsTheServersError() {
        loggedIn(credit = 10)
        val activity = startApp()
        activity.tapMap(43.3005, -2.001)
        val steps = activity.waitForScreen(R.id.fragment_time_steps)
        // Waits for the steps list. No step is tapped, so whatever the screen selected by default
        // is confirmed.
        steps.rows(R.id.recycler_view_steps)
        steps.click(R.id.button_confirm)
        activity.waitForScreen(R.id.fragment_confirm_parking).click(R.id.button_confirm)
        waitFor { activity.snack() == Failure.NO_CREDIT.en }
    }

    @Test
    fun extendingAddsTheChosenStepAndLowersTheCredit() {
        val token = loggedIn(credit = 1000)
        // Ten minutes for 20 cents, so the app opens on the status screen.
        park(token, "1234BCD", 10, 20)
        val activity = startApp()
        var status = activity.waitForScreen(R.id.fragment_parking_status)
        waitFor { status.requireView().findViewById<View>(R.id.layout_main)!!.visibility == View.VISIBLE }
        assertEquals(10, status.minutesLeft())
        status.click(R.id.button_extend)

        val steps = activity.waitForScreen(R.id.fragment_time_steps)
        val first = steps.rows(R.id.recycler_view_steps)[0]
        // The first step offered for an extension is 5m.
        assertEquals("5m", first.text(R.id.text_view_time))
        first.performClick()
        steps.click(R.id.button_confirm)
        activity.waitForScreen(R.id.fragment_confirm_parking).click(R.id.button_confirm)

        status = activity.waitForScreen(R.id.fragment_parking_status)
        waitFor { status.requireView().findViewById<View>(R.id.layout_main)!!.visibility == View.VISIBLE }
        assertEquals(15, status.minutesLeft())
        // The 5-minute extension cost 10 cents: 1000 − 20 − 10 = 970.
        assertEquals(970, credit(token))
    }

    /** Parks [minutes] for [cents], starts the app, asks to end the parking and accepts its dialog; the dialog's message. */
    private fun endAndAccept(token: String, minutes: Int, cents: Int): String {
        park(token, "1234BCD", minutes, cents)
        val activity = startApp()
        val status = activity.waitForScreen(R.id.fragment_parking_status)
        waitFor { status.requireView().findViewById<View>(R.id.layout_main)!!.visibility == View.VISIBLE }
        status.click(R.id.button_unpark)
        // The dialog appears asynchronously. Its message is read before the positive button closes
        // it, and the app then returns to the map.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.waitForScreen(R.id.fragment_map)
        return message
    }

    /**
     * Asks the server for plate 1234BCD in this class's city.
     */
    private fun status(token: String) = runBlocking { sdk.queryParkingStatus(ParkingStatusRequest(city, "1234BCD"), token, city).result!!.status }

    @Test
    fun endingEarlyReturnsTheServersAmountAndTheStatusThenReadsNotParked() {
        val token = loggedIn(credit = 1000)
        // Ten minutes (the tariff's minimum, 0.20) are charged; the other 1.00 comes back.
        assertTrue(endAndAccept(token, 60, 120).contains(euros(100)))
        // Parking cost 120 and 100 came back: 1000 − 120 + 100 = 980.
        assertEquals(980, credit(token))
        assertEquals(ParkingStatus.UN_PARKED, status(token))
    }

    @Test
    fun withNothingToRefundTheDialogSaysTheParkingGoesOnAndItDoes() {
        val token = loggedIn(credit = 1000)
        // The string comes from the shared module's R rather than the app's. A 10-minute parking
        // leaves nothing to refund, so this message appears and the parking stays PARKED.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.daldara.arinpark.R.string.parking_refund_not_possible_dialog_message),
            endAndAccept(token, 10, 20))
        assertEquals(ParkingStatus.PARKED, status(token))
        assertEquals(1000 - 20, credit(token))
    }
}
