/*
 * Turns each call into a suspend method over one shared ArinParkAPI client built from baseUrl, and
 * returns the client's response object. Most methods pass their arguments through unchanged. The
 * sector call and the three history calls rebuild the response: they copy success and error and
 * replace the list result with a map from a text key to the entries that have that key. The
 * private grouped extension does this for the history lists, with month supplying their key, while
 * getSectors does the same inline for its nested list. The SDK keeps no state between calls.
 */
package com.daldara.arinpark

import com.daldara.arinpark.android.BuildConfig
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
import com.daldara.arinpark.shared.entity.response.parking.GroupedSectorsResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.GroupedHistoricFineResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.GroupedHistoricMonetaryResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.GroupedHistoricParkingResponse
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.network.ArinParkAPI
import com.daldara.arinpark.shared.utils.getCalendar
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The facade the view models call, each method through one ArinParkAPI on baseUrl. Answers come
 * as the API gives them, except where the screens read them grouped: sectors by zone name, the
 * parking and fine lists by month ("JANUARY 2025") and the money list by operation type name.
 */
class ArinParkSDK(baseUrl: String = BuildConfig.API_URL) {
    /**
     * Built once per SDK instance, with the default base URL taken from the build config. Koin
     * keeps a single SDK, so the whole app shares this client.
     */
    private val api = ArinParkAPI(baseUrl)

    suspend fun getCities(cityId: Int) = api.getCities(cityId)
    suspend fun getStreets(request: StreetsRequest, cityId: Int) = api.getStreets(request, cityId)
    /**
     * groupBy keeps the first-seen order of zones, and of the sectors within each zone. For
     * example, sectors A in "North", B in "South" and C in "North" give {"North": [A, C], "South":
     * [B]}. A null result stays null, and success and error pass through untouched.
     */
    suspend fun getSectors(request: SectorsRequest, cityId: Int) = api.getSectors(request, cityId)
        .run { BaseResponse(success, result?.let { GroupedSectorsResponse(it.sectors.groupBy { sector -> sector.zoneName }) }, error) }
    suspend fun queryMapStretches(request: MapStretchesRequest) = api.queryMapStretches(request)
    suspend fun getTimeSteps(request: TimeStepsRequest, cityId: Int) = api.getParkingTimeSteps(request, cityId)
    suspend fun confirmParkingOperation(request: ConfirmParkingRequest, token: String, cityId: Int) = api.confirmParkingOperation(request, token, cityId)
    suspend fun queryParkingStatus(request: ParkingStatusRequest, token: String, cityId: Int) = api.queryParkingStatus(request, token, cityId)
    suspend fun queryUnparking(request: UnparkingRequest, cityId: Int) = api.queryUnparking(request, cityId)
    suspend fun confirmUnparkingOperation(request: ConfirmUnparkingRequest, token: String, cityId: Int) = api.confirmUnparkingOperation(request, token, cityId)
    suspend fun confirmFinePayment(body: ConfirmFinePaymentRequest, token: String, cityId: Int) = api.confirmFinePayment(body, token, cityId)

    /**
     * These four calls carry no token. Every call from queryUser down takes the session token as
     * well as the city id.
     */
    suspend fun login(request: LoginRequest, cityId: Int) = api.login(request, cityId)
    suspend fun register(request: RegisterRequest, cityId: Int) = api.register(request, cityId)
    suspend fun forgetPassword(request: RecoverPasswordRequest, cityId: Int) = api.recoverPassword(request, cityId)
    suspend fun changePasswordRequest(request: ChangePasswordRequest, cityId: Int) = api.changePassword(request, cityId)
    suspend fun queryUser(token: String, city: Int) = api.queryUser(token, city)
    suspend fun queryUserCredit(token: String, cityId: Int) = api.queryUserCredit(token, cityId)
    suspend fun rechargeUserCredit(request: RechargeUserCreditRequest, token: String, cityId: Int) = api.rechargeUserCredit(request, token, cityId)
    suspend fun refundUserCredit(request: RefundUserCreditRequest, token: String, cityId: Int) = api.refundUserCredit(request, token, cityId)
    suspend fun cancelAccount(token: String, cityId: Int) = api.cancelAccount(token, cityId)
    suspend fun updateUser(request: FullUpdateRequest, token: String, cityId: Int) = api.update(request, token, cityId)
    suspend fun updateUserPlates(request: PlatesUpdateRequest, token: String, cityId: Int) = api.updatePlates(request, token, cityId)
    suspend fun queryUserReport(request: QueryUserReportRequest, token: String, cityId: Int) = api.queryUserReport(request, token, cityId)

    /**
     * The request carries the day span and the type codes as given. Entries are keyed by the month
     * of their parking start, and entries with a null start date share the empty key.
     */
    suspend fun getHistoricParking(days: Int, types: List<Int>, token: String, cityId: Int) =
        api.queryParkingHistoricItems(QueryUserOperationRequest(days, types), token, cityId).grouped({ it.parkingStartDate.month() }, ::GroupedHistoricParkingResponse)
    /**
     * Keyed by the text of each entry's operation type rather than by month, so there is one key
     * per operation type found.
     */
    suspend fun getHistoricMonetary(days: Int, types: List<Int>, token: String, cityId: Int) =
        api.queryMonetaryHistoricItems(QueryUserOperationRequest(days, types), token, cityId).grouped({ it.operationType.toString() }, ::GroupedHistoricMonetaryResponse)
    suspend fun getHistoricFines(days: Int, types: List<Int>, token: String, cityId: Int) =
        api.queryFinesHistoricItems(QueryUserOperationRequest(days, types), token, cityId).grouped({ it.fineProcessingDate.month() }, ::GroupedHistoricFineResponse)
    /**
     * The fines historic of the unpaid type only.
     */
    suspend fun getPendingFines(days: Int, token: String, cityId: Int) =
        getHistoricFines(days, listOf(HistoricOperationType.UNPAID_FINES.value), token, cityId)

    /**
     * Shared by the three history calls. A non-null list is grouped by key, keeping first-seen
     * order, and the map is handed to the group constructor. A null result stays null, and success
     * and error pass through, so callers check them just as for the ungrouped call.
     */
    private fun <T, R> BaseListResponse<T>.grouped(key: (T) -> String, group: (Map<String, List<T>>) -> R) =
        BaseResponse(success, result?.let { group(it.groupBy(key)) }, error)

    /**
     * A new SimpleDateFormat is made per call, since that class isn't thread-safe. The month name
     * comes from the device locale, so the same date gives different keys in different languages.
     * A null string, or a null calendar from getCalendar, gives the empty key.
     */
    private fun String?.month() =
        this?.getCalendar()?.let { SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(it.time).uppercase() } ?: ""
}
