// Stand-in for the parking and account backend (the real server can't be had): the in-memory state
// and the logic behind every ParkingEndpoints / UserEndpoints path the app's clients call.
package stubserver

import com.daldara.arinpark.android.BuildConfig
import com.daldara.arinpark.shared.entity.Notification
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
import com.daldara.arinpark.shared.entity.request.usermanagement.QueryUserOperationRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.QueryUserReportRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RechargeUserCreditRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RecoverPasswordRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RefundUserCreditRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RegisterRequest
import com.daldara.arinpark.shared.entity.response.BaseListResponse
import com.daldara.arinpark.shared.entity.response.BaseResponse
import com.daldara.arinpark.shared.entity.response.ErrorResponse
import com.daldara.arinpark.shared.entity.response.parking.CitiesResponse
import com.daldara.arinpark.shared.entity.response.parking.MapStretchesResponse
import com.daldara.arinpark.shared.entity.response.parking.ParkingStatusResponse
import com.daldara.arinpark.shared.entity.response.parking.SectorResponse
import com.daldara.arinpark.shared.entity.response.parking.SectorsResponse
import com.daldara.arinpark.shared.entity.response.parking.StepResponse
import com.daldara.arinpark.shared.entity.response.parking.StreetsResponse
import com.daldara.arinpark.shared.entity.response.parking.TimeStepsResponse
import com.daldara.arinpark.shared.entity.response.parking.UnparkingResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.FinesHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.MonetaryHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.ParkingHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.QueryUserResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.RechargeUserCreditResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.RefundCreditResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.UserOperation
import com.daldara.arinpark.shared.models.enums.parking.FineStatus
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.models.enums.parking.ParkingStatus
import com.daldara.arinpark.shared.models.enums.parking.RechargeOperationType
import com.daldara.arinpark.shared.network.enums.ParkingEndpoints
import com.daldara.arinpark.shared.network.enums.UserEndpoints
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.random.Random

private const val MINUTE = 60_000L
private const val DAY = 86_400_000L
private val madrid = ZoneId.of("Europe/Madrid")
private val serverFormat = DateTimeFormatter.ofPattern("HHmmssddMMyy")

fun formatDate(millis: Long): String = Instant.ofEpochMilli(millis).atZone(madrid).format(serverFormat)
fun parseDate(text: String): Long = LocalDateTime.parse(text, serverFormat).atZone(madrid).toInstant().toEpochMilli()
private fun dayOf(text: String): LocalDate = LocalDateTime.parse(text, serverFormat).toLocalDate()

// The values of the app's ErrorType.WARNING and ErrorType.LOW (android/ui/utils/enums/ErrorType.kt).
private const val warning = 1
private const val LOW = 4

/** Each error the server gives, with its code, type and the four messages the app shows. */
enum class Failure(val code: Int, val type: Int, val en: String, val es: String, val eu: String, val fr: String) {
    SESSION(-23, LOW, "Your session has expired. Please log in again.", "Su sesión ha caducado. Inicie sesión de nuevo.", "Saioa iraungi da. Hasi saioa berriro.", "Votre session a expiré. Veuillez vous reconnecter."),
    INCOMPLETE(1, warning, "The data sent is incomplete or not valid.", "Los datos enviados están incompletos o no son válidos.", "Bidalitako datuak osatu gabe daude edo ez dira baliozkoak.", "Les données envoyées sont incomplètes ou invalides."),
    UNKNOWN_EMAIL(2, warning, "No account exists for this email.", "No existe ninguna cuenta con este correo.", "Ez dago konturik helbide honekin.", "Aucun compte n'existe pour cet e-mail."),
    WRONG_PASSWORD(3, warning, "Wrong password.", "Contraseña incorrecta.", "Pasahitz okerra.", "Mot de passe incorrect."),
    EMAIL_TAKEN(4, warning, "An account already exists for this email.", "Ya existe una cuenta con este correo.", "Badago kontu bat helbide honekin.", "Un compte existe déjà pour cet e-mail."),
    WRONG_CODE(5, warning, "The reset code is not valid.", "El código no es válido.", "Kodea ez da baliozkoa.", "Le code n'est pas valide."),
    UNKNOWN_CITY(6, warning, "Unknown city.", "Ciudad desconocida.", "Hiri ezezaguna.", "Ville inconnue."),
    UNKNOWN_SECTOR(7, warning, "Unknown sector.", "Sector desconocido.", "Sektore ezezaguna.", "Secteur inconnu."),
    NO_SECTOR_HERE(8, warning, "There is no regulated parking at this position.", "No hay estacionamiento regulado en esta posición.", "Ez dago aparkaleku araututik kokapen honetan.", "Il n'y a pas de stationnement réglementé à cet endroit."),
    NOT_YOUR_PLATE(9, warning, "The plate does not belong to your account.", "La matrícula no pertenece a su cuenta.", "Matrikula ez da zure kontuarena.", "La plaque n'appartient pas à votre compte."),
    PARKED_ELSEWHERE(10, warning, "The vehicle is already parked in another sector.", "El vehículo ya está estacionado en otro sector.", "Ibilgailua beste sektore batean aparkatuta dago jada.", "Le véhicule est déjà stationné dans un autre secteur."),
    MAX_TIME(11, warning, "The maximum parking time has been reached.", "Se ha alcanzado el tiempo máximo de estacionamiento.", "Aparkatzeko gehienezko denbora iritsi da.", "La durée maximale de stationnement est atteinte."),
    INVALID_STEP(12, warning, "The time and amount do not match the tariff.", "El tiempo y el importe no corresponden a la tarifa.", "Denbora eta zenbatekoa ez datoz bat tarifarekin.", "La durée et le montant ne correspondent pas au tarif."),
    NO_CREDIT(13, warning, "Not enough credit.", "Saldo insuficiente.", "Ez dago saldo nahikorik.", "Crédit insuffisant."),
    NOT_PARKED(14, warning, "The vehicle is not parked.", "El vehículo no está estacionado.", "Ibilgailua ez dago aparkatuta.", "Le véhicule n'est pas stationné."),
    UNKNOWN_FINE(15, warning, "Unknown fine.", "Denuncia desconocida.", "Isun ezezaguna.", "Amende inconnue."),
    FINE_NOT_PAYABLE(16, warning, "This fine cannot be paid.", "Esta denuncia no se puede pagar.", "Isun hau ezin da ordaindu.", "Cette amende ne peut pas être payée."),
    INVALID_AMOUNT(17, warning, "Invalid amount.", "Importe no válido.", "Zenbateko baliogabea.", "Montant invalide."),
}

class Fail(val failure: Failure) : Exception(failure.en)

fun fail(failure: Failure): Nothing = throw Fail(failure)

/** The state the server starts from ([seed]) and keeps in memory; [mail] writes a mail it would send. */
class Backend(private val seed: Seed, private val baseUrl: () -> String, private val mail: (String) -> Unit) {

    class User(
        val email: String, var password: String, var plates: List<Plate>, var phone: String, var names: String?,
        var firstSurname: String, var secondSurname: String, var nif: String,
    ) {
        var street = ""; var buildNumber = ""; var door = ""; var city = ""; var postalCode = ""; var province = ""
        var cloudToken: String? = null
        var notifications = Notification("1", "1", "500", "1", "10", "1")
        var credit = 0
        var savedCard = false
        var resetCode: String? = null
        fun owns(plate: String) = plates.any { it.plate.equals(plate, ignoreCase = true) }
    }

    class Parking(val cityId: Int, val plate: String, val sector: SeedSector, val start: Long, var end: Long, var time: Int, var quantity: Int) {
        var lastOp = HistoricOperationType.PARKING
        var lastOpAt = start
    }

    class Fine(val data: SeedFine, val date: Long) {
        var paid = false
    }

    class Op(
        val number: String, val email: String, val type: HistoricOperationType, val cityId: Int, val amount: Int, val at: Long,
        val plate: String? = null, val sector: SeedSector? = null, val start: Long? = null, val end: Long? = null,
        val parking: Parking? = null, val fine: Fine? = null,
    )

    class Order(val email: String, val amount: Int, val cityId: Int)

    private class Plan(val active: Parking?, val start: Long, val steps: List<StepResponse>)

    private class Refund(val minutes: Int, val amount: Int)

    private val json = Json { encodeDefaults = true }
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, String>()
    private val parkings = mutableListOf<Parking>()
    private val fines = seed.fines.map { Fine(it, System.currentTimeMillis() - it.daysAgo * DAY) }
    private val ops = mutableListOf<Op>()
    private val orders = mutableMapOf<String, Order>()
    private var counter = 0
    private val polygons = seed.cities.associate { it.city.id to stretchPolygons(it.stretches.data!!) }

    /** The JSON answer for an API path, or null when the path is none of the app's endpoints. */
    fun api(path: String, headerCity: Int?, token: String?, body: String): String? = try {
        route(path, headerCity ?: BuildConfig.CITY_DEFAULT, token, body)
    } catch (e: Fail) {
        error(e.failure)
    } catch (e: IllegalArgumentException) { // undecodable request (SerializationException)
        error(Failure.INCOMPLETE)
    } catch (e: DateTimeException) {
        error(Failure.INCOMPLETE)
    }

    private fun error(f: Failure) =
        json.encodeToString(BaseResponse<String>(false, null, ErrorResponse(f.code, f.type, f.en, f.es, f.eu, f.fr)))

    private inline fun <reified T> ok(value: T?): String = json.encodeToString(BaseResponse(true, value, null))

    private inline fun <reified T> String.read(): T = json.decodeFromString(this)

    private fun route(path: String, headerCity: Int, token: String?, body: String): String? {
        val now = System.currentTimeMillis()
        return when (path) {
            ParkingEndpoints.CITIES.path -> seed.cities.map { it.city }.let { ok(CitiesResponse(it.size.toString(), it)) }
            ParkingEndpoints.STREETS.path -> ok(StreetsResponse(city(body.read<StreetsRequest>().cityId).streets))
            ParkingEndpoints.SECTORS.path -> sectors(body.read())
            ParkingEndpoints.QUERY_MAP_STRETCHES.path -> body.read<MapStretchesRequest>().let { r ->
                val stretches = city(r.cityId).stretches
                ok(if (r.version == stretches.version) MapStretchesResponse(null, null) else stretches)
            }
            ParkingEndpoints.PARKING_WITH_TIME_STEPS.path -> timeSteps(body.read(), now)
            ParkingEndpoints.CONFIRM_PARKING.path -> confirmParking(user(token), body.read(), now)
            ParkingEndpoints.QUERY_PARKING_STATUS.path -> parkingStatus(user(token), body.read(), now)
            ParkingEndpoints.QUERY_UNPARKING.path -> body.read<UnparkingRequest>().let { r ->
                val p = active(city(r.cityId).city.id, r.plate, now) ?: fail(Failure.NOT_PARKED)
                val back = refund(p, now)
                ok(UnparkingResponse(p.sector.tariff.tariffType, back.minutes, back.amount, formatDate(p.start), formatDate(now), back.amount > 0))
            }
            ParkingEndpoints.CONFIRM_UN_PARKING.path -> confirmUnparking(user(token), body.read(), now)
            ParkingEndpoints.CONFIRM_FINE_PAYMENT.path -> payFine(user(token), body.read(), now)
            UserEndpoints.LOGIN.path -> body.read<LoginRequest>().let { r ->
                val u = users[r.userName.lowercase()] ?: fail(Failure.UNKNOWN_EMAIL)
                if (u.password != r.password) fail(Failure.WRONG_PASSWORD)
                u.cloudToken = r.pushToken
                ok(newToken(u))
            }
            UserEndpoints.REGISTER.path -> body.read<RegisterRequest>().let { r ->
                val email = r.email.lowercase()
                if (email in users) fail(Failure.EMAIL_TAKEN)
                if ('@' !in email || r.password.isEmpty() || r.plates.isEmpty() || r.phone.isBlank()) fail(Failure.INCOMPLETE)
                users[email] = User(email, r.password, r.plates.map { Plate(it.plate.uppercase(), it.status) }, r.phone,
                    r.name, r.firstSurname ?: "", r.secondSurname ?: "", r.nif ?: "")
                ok(email)
            }
            UserEndpoints.UPDATE.path -> update(user(token), body)
            UserEndpoints.QUERY_USER.path -> user(token).let { u ->
                ok(QueryUserResponse(u.buildNumber, u.city, u.door, "", "", "", null, u.postalCode, u.province, u.street,
                    u.cloudToken, u.email, u.firstSurname, u.phone, u.names, u.nif, u.secondSurname, u.email, u.notifications, u.plates))
            }
            UserEndpoints.QUERY_USER_CREDIT.path -> ok(user(token).credit)
            UserEndpoints.QUERY_OPERATIONS.path -> operations(user(token), body.read(), now)
            UserEndpoints.QUERY_USER_REPORT.path -> report(user(token), body.read())
            UserEndpoints.RECOVER_PASSWORD.path -> body.read<RecoverPasswordRequest>().let { r ->
                val u = users[r.email.lowercase()] ?: fail(Failure.UNKNOWN_EMAIL)
                u.resetCode = (1..8).map { Random.nextInt(10) }.joinToString("")
                mail("To: ${u.email}\nSubject: Password reset\n\nYour password reset code is ${u.resetCode}")
                ok(u.email)
            }
            UserEndpoints.CHANGE_PASSWORD.path -> body.read<ChangePasswordRequest>().let { r ->
                val u = users[r.email.lowercase()] ?: fail(Failure.UNKNOWN_EMAIL)
                if (u.resetCode == null || r.recode != u.resetCode) fail(Failure.WRONG_CODE)
                if (r.password.isEmpty()) fail(Failure.INCOMPLETE)
                u.password = r.password
                u.resetCode = null
                ok(newToken(u))
            }
            UserEndpoints.RECHARGE_USER_CREDIT.path -> user(token).let { u ->
                val r = body.read<RechargeUserCreditRequest>()
                if (r.amount <= 0) fail(Failure.INVALID_AMOUNT)
                val order = nextNumber()
                orders[order] = Order(u.email, r.amount, headerCity)
                val operation = if (r.operation == RechargeOperationType.SAVED_CARD.value && u.savedCard) RechargeOperationType.SAVED_CARD
                else RechargeOperationType.NEW_CARD
                ok(RechargeUserCreditResponse("${baseUrl()}/TpvPayment?ORDER=$order&AMOUNT=${r.amount}&OPERATION=${operation.value}"))
            }
            UserEndpoints.CANCEL_ACCOUNT.path -> user(token).let { u ->
                users.remove(u.email)
                tokens.values.removeAll { it == u.email }
                ok(u.email)
            }
            UserEndpoints.REFUND_USER_CREDIT.path -> user(token).let { u ->
                val r = body.read<RefundUserCreditRequest>()
                val amount = u.credit
                u.credit = 0
                record(u, HistoricOperationType.BALANCE_REFUND, r.contractId, amount, now)
                ok(RefundCreditResponse(0, amount))
            }
            else -> null
        }
    }

    /**
     * The card-payment page's outcome for [order]: the address it sends the browser on to. Unpaid
     * (the billing default) adds nothing; paid credits the amount and saves the card.
     */
    fun pay(order: String?, paid: Boolean): String {
        val o = orders.remove(order)
        val u = o?.let { users[it.email] }
        if (o == null || u == null || !paid) return "/ResponseKO.aspx?ORDER=$order"
        u.credit += o.amount
        u.savedCard = true
        record(u, HistoricOperationType.RECHARGE, o.cityId, o.amount, System.currentTimeMillis())
        return "/ResponseOK.aspx?ORDER=$order"
    }

    private fun user(token: String?): User = token?.let { tokens[it] }?.let { users[it] } ?: fail(Failure.SESSION)

    private fun newToken(u: User) = UUID.randomUUID().toString().also { tokens[it] = u.email }

    private fun city(id: Int) = seed.cities.find { it.city.id == id } ?: fail(Failure.UNKNOWN_CITY)

    private fun sector(c: SeedCity, id: Int) = c.zones.flatMap { it.sectors }.find { it.sectorId == id } ?: fail(Failure.UNKNOWN_SECTOR)

    private fun nextNumber() = "%08d".format(++counter)

    private fun record(
        u: User, type: HistoricOperationType, cityId: Int, amount: Int, at: Long, plate: String? = null, sector: SeedSector? = null,
        start: Long? = null, end: Long? = null, parking: Parking? = null, fine: Fine? = null,
    ) = Op(nextNumber(), u.email, type, cityId, amount, at, plate, sector, start, end, parking, fine).also { ops += it }

    private fun active(cityId: Int, plate: String, now: Long) =
        parkings.lastOrNull { it.cityId == cityId && it.plate.equals(plate, ignoreCase = true) && it.end > now }

    private fun sectors(r: SectorsRequest): String {
        val c = city(r.cityId)
        val all = c.zones.flatMap { z -> z.sectors.map { z to it } }
        val found = when {
            r.streetId != null -> all.filter { it.second.streets.contains(r.streetId!!) }
            r.latitude != null && r.longitude != null -> all.filter { polygons[c.city.id]!![it.second.stretch]!!.holds(r.latitude!!, r.longitude!!) }
                .ifEmpty { fail(Failure.NO_SECTOR_HERE) }
            else -> all
        }
        return ok(SectorsResponse(found.size, found.map { (z, s) -> SectorResponse(z.zoneId, z.zone, z.zoneColor, s.sectorId, s.sector, s.sectorColor) }))
    }

    /** A new parking's steps run from the tariff's minimum; an extension's add to the time already paid. */
    private fun plan(c: SeedCity, s: SeedSector, plate: String, from: Long?, now: Long): Plan {
        val active = active(c.city.id, plate, now)
        if (active != null && active.sector != s) fail(Failure.PARKED_ELSEWHERE)
        val t = s.tariff
        val start = active?.end ?: maxOf(now, from ?: now)
        val first = if (active == null) t.min else t.step
        val times = (first..t.max - (active?.time ?: 0) step t.step).toList()
        if (times.isEmpty()) fail(Failure.MAX_TIME)
        return Plan(active, start, times.map { StepResponse(it, t.amount(it), formatDate(start + it * MINUTE)) })
    }

    private fun timeSteps(r: TimeStepsRequest, now: Long): String {
        val c = city(r.cityId)
        val s = sector(c, r.sector)
        val plan = plan(c, s, r.plate, r.datetime?.let(::parseDate), now)
        val first = plan.steps.first()
        val last = plan.steps.last()
        return ok(TimeStepsResponse(
            s.tariff.tariffType, (if (plan.active == null) HistoricOperationType.PARKING else HistoricOperationType.PARKING_EXTENSION).value,
            first.quantity, last.quantity, first.time, last.time, first.datetime, last.datetime,
            formatDate(plan.active?.start ?: plan.start), plan.active?.quantity ?: 0, plan.active?.time ?: 0, plan.steps,
        ))
    }

    private fun confirmParking(u: User, r: ConfirmParkingRequest, now: Long): String {
        val c = city(r.cityId)
        val s = sector(c, r.sector)
        if (!u.owns(r.plate)) fail(Failure.NOT_YOUR_PLATE)
        val plan = plan(c, s, r.plate, null, now)
        if (r.tariffType != s.tariff.tariffType || plan.steps.none { it.time == r.time && it.quantity == r.quantity }) fail(Failure.INVALID_STEP)
        if (u.credit < r.quantity) fail(Failure.NO_CREDIT)
        u.credit -= r.quantity
        val p = plan.active?.apply {
            end += r.time * MINUTE
            time += r.time
            quantity += r.quantity
            lastOp = HistoricOperationType.PARKING_EXTENSION
            lastOpAt = now
        } ?: Parking(c.city.id, r.plate.uppercase(), s, now, now + r.time * MINUTE, r.time, r.quantity).also { parkings += it }
        return ok(record(u, p.lastOp, c.city.id, r.quantity, now, p.plate, s, p.end - r.time * MINUTE, p.end, p).number)
    }

    private fun parkingStatus(u: User, r: ParkingStatusRequest, now: Long): String {
        val c = city(r.cityId)
        if (!u.owns(r.plate)) fail(Failure.NOT_YOUR_PLATE)
        val p = parkings.lastOrNull { it.cityId == c.city.id && it.plate.equals(r.plate, ignoreCase = true) }
            ?: return ok<ParkingStatusResponse>(null)
        val parked = p.end > now
        val t = p.sector.tariff
        return ok(ParkingStatusResponse(
            if (parked) ParkingStatus.PARKED else ParkingStatus.UN_PARKED, if (parked && p.time + t.step <= t.max) 1 else 0,
            t.tariffId, t.tariffType, p.lastOp.value, formatDate(p.start), formatDate(p.end), p.quantity, p.time,
            p.sector.sectorId, p.sector.sectorColor, p.sector.sector, if (parked && refund(p, now).amount > 0) 1 else 0, formatDate(p.lastOpAt),
        ))
    }

    /** Time is charged by started steps, never less than the tariff's minimum; the rest goes back. */
    private fun refund(p: Parking, now: Long): Refund {
        val t = p.sector.tariff
        val elapsed = ((now - p.start + MINUTE - 1) / MINUTE).toInt()
        val used = maxOf(t.min, (elapsed + t.step - 1) / t.step * t.step)
        return if (used >= p.time) Refund(0, 0) else Refund(p.time - used, maxOf(0, p.quantity - t.amount(used)))
    }

    private fun confirmUnparking(u: User, r: ConfirmUnparkingRequest, now: Long): String {
        val c = city(r.cityId)
        if (!u.owns(r.plate)) fail(Failure.NOT_YOUR_PLATE)
        val p = active(c.city.id, r.plate, now) ?: fail(Failure.NOT_PARKED)
        val back = refund(p, now)
        val amount = r.quantity.coerceIn(0, back.amount)
        u.credit += amount
        p.end = now
        p.time -= back.minutes
        p.quantity -= amount
        return ok(record(u, HistoricOperationType.REFUND, c.city.id, amount, now, p.plate, p.sector, p.start, now, p).number)
    }

    private fun payFine(u: User, r: ConfirmFinePaymentRequest, now: Long): String {
        val f = fines.find { it.data.fineNumber == r.fine && it.data.contractId == r.cityId } ?: fail(Failure.UNKNOWN_FINE)
        if (!u.owns(f.data.plate)) fail(Failure.NOT_YOUR_PLATE)
        if (f.paid) fail(Failure.FINE_NOT_PAYABLE)
        if (r.quantity != f.data.amount) fail(Failure.INVALID_AMOUNT)
        if (u.credit < f.data.amount) fail(Failure.NO_CREDIT)
        u.credit -= f.data.amount
        f.paid = true
        return ok(record(u, HistoricOperationType.FINE_PAYMENT, f.data.contractId, f.data.amount, now, f.data.plate, fine = f).number)
    }

    /** One path serves both: a full update carries the personal data, a plates update only the plates. */
    private fun update(u: User, body: String): String {
        if ("names" in json.parseToJsonElement(body).jsonObject) {
            val r = body.read<FullUpdateRequest>()
            r.password?.let { if (it.isEmpty()) fail(Failure.INCOMPLETE) else u.password = it }
            u.names = r.names; u.firstSurname = r.surname; u.secondSurname = r.secondarySurname; u.phone = r.phone; u.nif = r.nif
            u.street = r.street ?: ""; u.buildNumber = r.buildNumber ?: ""; u.door = r.door ?: ""
            u.city = r.city ?: ""; u.postalCode = r.postalCode ?: ""; u.province = r.province ?: ""
            u.cloudToken = r.cloudToken
            r.notifications?.let { u.notifications = it }
            r.plates?.takeIf { it.isNotEmpty() }?.let { u.plates = it }
        } else {
            val r = body.read<PlatesUpdateRequest>()
            if (r.plates.isEmpty()) fail(Failure.INCOMPLETE)
            u.plates = r.plates.map { Plate(it.plate.uppercase(), it.status) }
        }
        return ok(u.email)
    }

    /** The user's operations of the listed types, and the unpaid fines of the user's plates, newest first. */
    private fun operations(u: User, r: QueryUserOperationRequest, now: Long): String {
        val since = now - r.daysFromNow * DAY
        val unpaid = if (HistoricOperationType.UNPAID_FINES.value !in r.operationTypes) emptyList()
        else fines.filter { !it.paid && u.owns(it.data.plate) }.map {
            Op(it.data.fineNumber, u.email, HistoricOperationType.UNPAID_FINES, it.data.contractId, it.data.amount, it.date, it.data.plate, fine = it)
        }
        val items = (ops.filter { it.email == u.email && it.type.value in r.operationTypes } + unpaid).filter { it.at >= since }
        return json.encodeToString(BaseListResponse(true, items.sortedByDescending { it.at }.map { item(it, now) }, null))
    }

    /** One item fits every list the operations path serves: the keys of all four item classes. */
    private fun item(op: Op, now: Long): JsonObject {
        val f = op.fine?.data
        val s = op.sector ?: f?.let { fine -> seed.cities.flatMap { it.zones }.flatMap { it.sectors }.find { it.sectorId == fine.sectorId } }
        val cityName = seed.cities.find { it.city.id == op.cityId }?.city?.name
        val sectorId = s?.sectorId?.toString()
        val status = op.parking?.let { if (it.end > now) ParkingStatus.PARKED else ParkingStatus.UN_PARKED }
        val fineStatus = op.fine?.let { if (it.paid) FineStatus.NOT_PAYABLE else FineStatus.PAYABLE }
        val start = op.start?.let(::formatDate)
        val end = op.end?.let(::formatDate)
        val fineDate = op.fine?.date?.let(::formatDate)
        val parts = listOf(
            json.encodeToJsonElement(UserOperation(null, op.cityId, cityName, op.number, op.type, op.amount, null, 0, formatDate(op.at),
                sectorId, s?.sectorColor, f?.article, f?.carColor, f?.carMake, f?.fineNumber, fineDate, fineStatus, f?.street,
                f?.streetNumber, op.plate, start, end, status)),
            json.encodeToJsonElement(ParkingHistoric(op.cityId, op.plate, start, end, status, s?.sector, sectorId, cityName, op.number, op.type, op.amount)),
            json.encodeToJsonElement(MonetaryHistoric(op.number, op.type, op.amount, formatDate(op.at), start, end, s?.sector, sectorId, cityName)),
            json.encodeToJsonElement(FinesHistoric(op.cityId, sectorId, s?.sector, s?.sectorColor, f?.article, f?.carColor, f?.carMake,
                f?.fineNumber, fineDate, fineStatus, f?.street, f?.streetNumber, op.plate, cityName, op.type, op.amount)),
        )
        return JsonObject(parts.fold(emptyMap()) { all, part -> all + part.jsonObject })
    }

    /** Writes the report mail: the user's operations from the start date's day to the end date's day. */
    private fun report(u: User, r: QueryUserReportRequest): String {
        val from = dayOf(r.dateStart)
        val to = dayOf(r.dateEnd)
        val lines = ops.filter { op ->
            op.email == u.email && Instant.ofEpochMilli(op.at).atZone(madrid).toLocalDate().let { it >= from && it <= to }
        }.map { "${it.number}  ${it.type}  ${formatDate(it.at)}  ${it.amount}  ${it.plate ?: ""}  ${it.sector?.sector ?: ""}" }
        mail("To: ${r.mail}\nSubject: Operations report ${r.dateStart} - ${r.dateEnd} (format ${r.reportFormat})\n\n" +
            "Account: ${u.email}\nFrom ${r.dateStart} to ${r.dateEnd}: ${lines.size} operation(s)\n" + lines.joinToString("\n"))
        return ok(r.mail)
    }
}
