/*
 * Exercises the ArinParkSDK facade end to end against the stub server, one test per group of
 * calls: account, errors, catalogue, recharge, parking, and fines with history. The helpers
 * register a fixed account, log in, and top up credit by loading the payment URL the way a browser
 * would while StubServer.paymentsPaid is set. Amounts are integers such as 1500 or 120, and the
 * tests trace the credit balance through each charge and refund. StubServer.mails holds the
 * messages the server sends, which the tests read for the recovery code and the report.
 */
package com.daldara.arinpark.sdk

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.shared.entity.Plate
import com.daldara.arinpark.shared.entity.request.parking.ConfirmFinePaymentRequest
import com.daldara.arinpark.shared.entity.request.parking.ConfirmParkingRequest
import com.daldara.arinpark.shared.entity.request.parking.ConfirmUnparkingRequest
import com.daldara.arinpark.shared.entity.request.parking.MapStretchesRequest
import com.daldara.arinpark.shared.entity.request.parking.ParkingStatusRequest
import com.daldara.arinpark.shared.entity.request.parking.SectorsRequest
import com.daldara.arinpark.shared.entity.request.parking.StreetsRequest
import com.daldara.arinpark.shared.entity.request.parking.TimeStepsRequest
import com.daldara.arinpark.shared.entity.request.parking.UnparkingRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.ChangePasswordRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.FullUpdateRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.LoginRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.PlatesUpdateRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.QueryUserReportRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RechargeUserCreditRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RecoverPasswordRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RefundUserCreditRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RegisterRequest
import com.daldara.arinpark.shared.models.enums.parking.FineStatus
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.models.enums.parking.ParkingStatus
import com.daldara.arinpark.shared.network.MobilePaymentAPI
import com.daldara.arinpark.shared.utils.getCalendar
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * The shared layer's facade against the stubs/ server: what each group of calls encodes and decodes.
 * Robolectric only because Platform reads android.os.Build.
 */
@RunWith(RobolectricTestRunner::class)
class ArinParkSDKTest {
    /**
     * One SDK instance serves every test. Each request also takes city 61 as a separate argument.
     */
    private val sdk = ArinParkSDK()
    private val city = 61
    private val plate = "1234BCD"
    private val email = "ana@example.com"

    @Before
    fun startServer() {
        StubServer.start()
        StubServer.reset()
    }

    /**
     * Registers the fixed email with one plate and a phone. register() called a second time for
     * the same email fails.
     */
    private fun register(password: String = "secret1") = runBlocking {
        sdk.register(RegisterRequest(email, password, listOf(Plate(plate, 0)), "600123123"), city)
    }

    private fun login(password: String = "secret1") = runBlocking {
        sdk.login(LoginRequest("push", 1, email, password, "3.1.8"), city)
    }

    /**
     * register must come before login. The `!!` fails the test if login returns no token.
     */
    private fun token(): String {
        register()
        return login().result!!
    }

    /** Plays the browser: loads the payment page and returns the address it sends the browser on to. */
    private fun payPage(url: String): String =
        (URL(url).openConnection() as HttpURLConnection).run {
            // Redirects are not followed, so the Location header of the first response, which is
            // where the page would send the browser, can be read directly.
            instanceFollowRedirects = false
            getHeaderField("Location").also { disconnect() }
        }

    /**
     * paymentsPaid is set only around this one payment page, so later recharges in the same test
     * are treated as unpaid again.
     */
    private fun topUp(token: String, amount: Int) = runBlocking {
        StubServer.paymentsPaid = true
        payPage(sdk.rechargeUserCredit(RechargeUserCreditRequest(amount, "push", 1, 0, 1), token, city).result!!.urlPayTpv)
        StubServer.paymentsPaid = false
    }

    /**
     * Returns the raw balance as an integer, for example 1500 after a 1500 recharge.
     */
    private fun credit(token: String) = runBlocking { sdk.queryUserCredit(token, city).result }

    @Test
    fun account() = runBlocking<Unit> {
        assertEquals(email, register().result)
        assertFalse(register().success) // the email is taken now
        val token = login().result!!
        sdk.queryUser(token, city).result!!.run {
            assertEquals(email, this.email)
            assertEquals("600123123", mainPhone)
            assertEquals(listOf(plate), plates.map { it.plate })
        }

        // The plate update replaces the whole list, and the order sent is the order queryUser
        // returns.
        val plates = listOf(Plate(plate, 0), Plate("5678FGH", 0))
        assertTrue(sdk.updateUserPlates(PlatesUpdateRequest(email, "600123123", email, plates), token, city).success)
        // The first argument, "secret2", becomes the new password, which is why login with
        // "secret1" fails afterwards.
        val update = FullUpdateRequest("secret2", "4", "Valdemora", "B", "20000", "Gipuzkoa", "Calle Mayor", "push", email,
            "Ruiz", "600999999", "Ana", "12345678Z", "Sanz", email, 1, null, null)
        assertTrue(sdk.updateUser(update, token, city).success)
        sdk.queryUser(token, city).result!!.run {
            assertEquals(listOf(plate, "5678FGH"), this.plates.map { it.plate })
            assertEquals("Ana", names)
            assertEquals("Calle Mayor", street)
            assertEquals("600999999", mainPhone)
        }
        assertFalse(login("secret1").success)
        assertTrue(login("secret2").success)

        assertTrue(sdk.forgetPassword(RecoverPasswordRequest(email), city).success)
        // The recovery code is the eight digits that follow "code is" in the last mail sent.
        val code = Regex("code is (\\d{8})").find(StubServer.mails.last())!!.groupValues[1]
        // Adds 1 to each digit modulo 10, so every digit differs from the real code. For example,
        // "12345679" becomes "23456780".
        val wrongCode = code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        assertFalse(sdk.changePasswordRequest(ChangePasswordRequest(email, "secret3", wrongCode), city).success)
        // A correct code returns a new token, and that token already works for queryUser.
        val newToken = sdk.changePasswordRequest(ChangePasswordRequest(email, "secret3", code), city).result!!
        assertEquals(email, sdk.queryUser(newToken, city).result!!.email)

        // After cancelling, the old token is refused with error type 4 and the last password no
        // longer logs in.
        assertTrue(sdk.cancelAccount(newToken, city).success)
        assertEquals(4, sdk.queryUser(token, city).error!!.type) // ErrorType.LOW: the app returns to its start
        assertFalse(login("secret3").success)
    }

    @Test
    fun serverErrorCarriesCodeTypeAndFourMessages() {
        register()
        // A failed call has success false and a null result, and it carries an error code, a type
        // and a message in English, Spanish, Basque and French.
        login("wrong").run {
            assertFalse(success)
            assertNull(result)
            assertEquals(3, error!!.code)
            assertEquals(1, error!!.type) // ErrorType.WARNING: shown where it happened
            assertEquals("Wrong password.", error!!.message_EN)
            assertEquals("Contraseña incorrecta.", error!!.message_ES)
            assertEquals("Pasahitz okerra.", error!!.message_EU)
            assertEquals("Mot de passe incorrect.", error!!.message_FR)
        }
    }

    @Test
    fun aParkingAnswerWithAFieldTheAppDoesNotDeclareIsStillRead() = runBlocking<Unit> {
        // Port 0 lets the system choose a free port, and server.address.port reads it back for the
        // URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"isSuccess":true,"value":{"contractsNumber":"1","contractlist":[],"total":1},"error":null}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // The JSON "contractsNumber" value "1" is read into the num field even though the body
            // carries fields beyond those the test reads.
            assertEquals("1", MobilePaymentAPI("http://127.0.0.1:${server.address.port}/").getCities(city).result!!.num)
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun catalogue() = runBlocking<Unit> {
        val cities = sdk.getCities(city).result!!.cities
        assertEquals(listOf(61, 62), cities.map { it.id })
        assertEquals("Valdemora", cities[0].name)
        assertEquals(listOf("Calle Mayor", "Paseo del Puerto", "Avenida del Ensanche"),
            sdk.getStreets(StreetsRequest(city), city).result!!.streetsList.map { it.name })

        // All three filters are null, so every sector comes back, grouped by zone name.
        val all = sdk.getSectors(SectorsRequest(city, null, null, null), city).result!!.groupedResults
        assertEquals(mapOf("Zona Azul" to listOf("Centro", "Puerto"), "Zona Verde" to listOf("Ensanche")),
            all.mapValues { (_, sectors) -> sectors.map { it.sectorName } })
        // Filtering by street id 2 leaves only sector 102.
        val street = sdk.getSectors(SectorsRequest(city, null, null, 2), city).result!!.groupedResults
        assertEquals(listOf(102), street.values.flatten().map { it.sectorId })
        // These coordinates fall in sector 201. The point at 43.4, -2.0 below matches none and
        // gets error code 8.
        val here = sdk.getSectors(SectorsRequest(city, 43.2980, -2.0000, null), city).result!!.groupedResults
        assertEquals(listOf(201), here.values.flatten().map { it.sectorId })
        assertEquals(8, sdk.getSectors(SectorsRequest(city, 43.4, -2.0, null), city).error!!.code)

        // Version "0" asks for the full data. Passing back the version it returned then yields
        // null version and data, meaning there is nothing newer.
        val stretches = sdk.queryMapStretches(MapStretchesRequest(city, "0")).result!!
        assertTrue(stretches.data!!.contains("<Placemark id=\"S201\">"))
        sdk.queryMapStretches(MapStretchesRequest(city, stretches.version!!)).result!!.run {
            assertNull(version)
            assertNull(data)
        }
    }

    @Test
    fun recharge() = runBlocking<Unit> {
        val token = token()
        // Operation 109 is not put into the URL while no card is saved, and billing still answers
        // unpaid here, so the balance stays 0.
        val newCard = sdk.rechargeUserCredit(RechargeUserCreditRequest(1500, "push", 1, 0, 109), token, city).result!!.urlPayTpv
        assertFalse(newCard.contains("OPERATION=109")) // no card saved yet
        assertFalse(payPage(newCard).contains("/ResponseOK.aspx")) // billing answers unpaid
        assertEquals(0, credit(token))

        StubServer.paymentsPaid = true
        val paid = sdk.rechargeUserCredit(RechargeUserCreditRequest(1500, "push", 1, 0, 1), token, city).result!!.urlPayTpv
        assertTrue(payPage(paid).contains("/ResponseOK.aspx"))
        assertEquals(1500, credit(token))
        // After a paid recharge, a card is saved, and the next 109 request carries OPERATION=109
        // in its URL.
        assertTrue(sdk.rechargeUserCredit(RechargeUserCreditRequest(500, "push", 1, 0, 109), token, city).result!!.urlPayTpv
            .contains("OPERATION=109"))

        // Refunding all 1500 brings the balance back to 0. The 30-day monetary history then lists
        // one recharge and one balance refund, each 1500.
        assertEquals(1500, sdk.refundUserCredit(RefundUserCreditRequest(city, "push", 1, 1500), token, city).result!!.refundAmount)
        assertEquals(0, credit(token))
        val money = sdk.getHistoricMonetary(30, listOf(HistoricOperationType.RECHARGE.value, HistoricOperationType.BALANCE_REFUND.value), token, city)
        assertEquals(mapOf("RECHARGE" to listOf(1500), "BALANCE_REFUND" to listOf(1500)),
            money.result!!.groupedResults.mapValues { (_, items) -> items.map { it.paymentAmount } })
    }

    @Test
    fun parking() = runBlocking<Unit> {
        val token = token()
        // For sector 101 the allowed time is 10 to 120 minutes, and the 60-minute step costs 120.
        val steps = sdk.getTimeSteps(TimeStepsRequest(city, plate, 101, null), city).result!!
        assertEquals(10 to 120, steps.timeAmountMin to steps.timeAmountMax)
        val hour = steps.steps.first { it.time == 60 }
        assertEquals(120, hour.quantity)
        val park = ConfirmParkingRequest(city, plate, 101, hour.quantity, hour.time, steps.tariffType, "push", 1)
        // Code 13 means the balance cannot cover the cost. After a 1000 top-up, 600 minutes, which
        // is past the 120 maximum, gets code 12 instead.
        assertEquals(13, sdk.confirmParkingOperation(park, token, city).error!!.code) // not enough credit

        topUp(token, 1000)
        assertEquals(12, sdk.confirmParkingOperation(park.copy(time = 600, quantity = 1200), token, city).error!!.code)
        assertTrue(sdk.confirmParkingOperation(park, token, city).success)
        // 1000 - 120 = 880.
        assertEquals(880, credit(token))
        sdk.queryParkingStatus(ParkingStatusRequest(city, plate), token, city).result!!.run {
            assertEquals(ParkingStatus.PARKED, status)
            assertEquals(101 to "Centro", sector to sectorName)
            assertEquals(60 to 120, accumulatedTime to accumulatedQuantity)
            // The parking window is exactly 60 minutes, 3,600,000 ms, from start to end.
            assertEquals(60 * 60_000L, dateEnd.getCalendar().timeInMillis - dateInitial.getCalendar().timeInMillis)
        }

        val extension = sdk.getTimeSteps(TimeStepsRequest(city, plate, 101, null), city).result!!
        assertEquals(HistoricOperationType.PARKING_EXTENSION.value, extension.operationType)
        // Asked again for the same plate and sector, the steps become an extension limited to 5 to
        // 60 minutes.
        assertEquals(5 to 60, extension.timeAmountMin to extension.timeAmountMax) // 60 of the 120 minutes are paid
        assertTrue(sdk.confirmParkingOperation(ConfirmParkingRequest(city, plate, 101, 60, 30, 1, "push", 1), token, city).success)
        // Another 60 for 30 minutes: 880 - 60 = 820.
        assertEquals(820, credit(token))

        val back = sdk.queryUnparking(UnparkingRequest(city, plate), city).result!!
        // The 180 paid in total is refunded less 20.
        assertEquals(180 - 20, back.payAmount) // the tariff's 10 minutes stay charged
        assertTrue(back.moneyReturned)
        assertTrue(sdk.confirmUnparkingOperation(ConfirmUnparkingRequest(city, plate, back.payAmount, "push", 1), token, city).success)
        // 820 + 160 = 980. The plate then reads UN_PARKED.
        assertEquals(980, credit(token))
        assertEquals(ParkingStatus.UN_PARKED, sdk.queryParkingStatus(ParkingStatusRequest(city, plate), token, city).result!!.status)

        val history = sdk.getHistoricParking(30, listOf(HistoricOperationType.PARKING.value, HistoricOperationType.PARKING_EXTENSION.value), token, city)
        // The history values are sorted because the order across groups is not fixed; they hold
        // the 60 extension and the 120 parking.
        assertEquals(listOf(60, 120), history.result!!.groupedResults.values.flatten().map { it.paymentAmount!! }.sorted())
    }

    @Test
    fun finesAndHistory() = runBlocking<Unit> {
        val token = token()
        // A new account has exactly one pending fine, payable, on the registered plate.
        val fine = sdk.getPendingFines(30, token, city).result!!.groupedResults.values.flatten().single()
        assertEquals(plate to FineStatus.PAYABLE, fine.plate to fine.fineStatus)
        assertEquals("Calle Mayor", fine.fineStreet)
        val pay = ConfirmFinePaymentRequest(city, fine.fineNumber!!, fine.paymentAmount!!, "push", 1)
        assertEquals(13, sdk.confirmFinePayment(pay, token, city).error!!.code) // not enough credit
        // A failed payment leaves the fine pending.
        assertEquals(1, sdk.getPendingFines(30, token, city).result!!.groupedResults.size)

        topUp(token, 5000)
        assertTrue(sdk.confirmFinePayment(pay, token, city).success)
        // A 5000 top-up less the fine leaves 1000, so the fine cost 4000.
        assertEquals(1000, credit(token))
        assertTrue(sdk.getPendingFines(30, token, city).result!!.groupedResults.isEmpty())
        val paid = sdk.getHistoricFines(30, listOf(HistoricOperationType.FINE_PAYMENT.value), token, city)
        assertEquals(listOf(fine.fineNumber), paid.result!!.groupedResults.values.flatten().map { it.fineNumber })

        // The two date strings mark the report's start and end. The call returns the address the
        // report was mailed to.
        assertEquals("report@example.com",
            sdk.queryUserReport(QueryUserReportRequest("000000010125", "235959311299", "report@example.com", 1), token, city).result)
        StubServer.mails.last().run {
            assertTrue(startsWith("To: report@example.com"))
            assertTrue(contains("000000010125 - 235959311299"))
            assertTrue(contains(": 2 operation(s)")) // the recharge and the fine payment
        }
    }
}
