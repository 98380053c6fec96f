/*
 * Combines the parking-payment and user-management network calls behind one object by implementing
 * both interfaces and forwarding every call to one of two clients. Both clients are built from the
 * same baseUrl when this object is constructed, so all requests made through one instance share
 * that base address. Each method passes its arguments through unchanged and returns the client's
 * response as is, so any exception a client throws reaches the caller. All methods are suspend
 * functions and must be called from a coroutine.
 */
package com.daldara.arinpark.shared.network

import com.daldara.arinpark.Platform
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
import com.daldara.arinpark.shared.entity.response.parking.CitiesResponse
import com.daldara.arinpark.shared.entity.response.parking.MapStretchesResponse
import com.daldara.arinpark.shared.entity.response.parking.ParkingStatusResponse
import com.daldara.arinpark.shared.entity.response.parking.SectorsResponse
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
import com.daldara.arinpark.shared.network.interfaces.IMobilePaymentAPI
import com.daldara.arinpark.shared.network.interfaces.IUserManagement

/**
 * baseUrl is exposed through the overridden property and also handed to both clients; since it is
 * a val, reaching a different server needs a new instance.
 */
class ArinParkAPI(override val baseUrl: String): IMobilePaymentAPI, IUserManagement{
    private val isDebug = Platform().isDebug
    /**
     * Created eagerly from baseUrl and typed as the interface; every IMobilePaymentAPI method
     * below is forwarded here, so swapping the concrete client only touches this line.
     */
    private val paymentClient: IMobilePaymentAPI = MobilePaymentAPI(baseUrl)
    /**
     * Receives the same baseUrl as paymentClient and serves every IUserManagement method below.
     */
    private val userManagementClient: IUserManagement = UserManagementAPI(baseUrl)

    /**
     * Takes only a cityId, with no request body or token.
     */
    override suspend fun getCities(cityId: Int): BaseResponse<CitiesResponse> = paymentClient.getCities(cityId)
    override suspend fun getStreets(
        streetRequest: StreetsRequest,
        cityId: Int
    ): BaseResponse<StreetsResponse> = paymentClient.getStreets(streetRequest,cityId)
    override suspend fun getSectors(
        sectorRequest: SectorsRequest,
        cityId: Int
    ): BaseResponse<SectorsResponse> = paymentClient.getSectors(sectorRequest,cityId)
    /**
     * Unlike the other parking calls, this one takes no cityId, so anything city-specific has to
     * be carried inside the MapStretchesRequest itself.
     */
    override suspend fun queryMapStretches(request: MapStretchesRequest): BaseResponse<MapStretchesResponse> = paymentClient.queryMapStretches(request)
    override suspend fun getParkingTimeSteps(
        request: TimeStepsRequest,
        cityId: Int
    ): BaseResponse<TimeStepsResponse> = paymentClient.getParkingTimeSteps(request, cityId)
    /**
     * Only the four calls that confirm parking, query parking status, confirm unparking and pay a
     * fine take a token; the other parking calls here pass none.
     */
    override suspend fun confirmParkingOperation(
        confirmParkingRequest: ConfirmParkingRequest,
        token: String,
        cityId: Int
    ): BaseResponse<String> = paymentClient.confirmParkingOperation(confirmParkingRequest, token, cityId)
    override suspend fun queryParkingStatus(
        parkingStatusRequest: ParkingStatusRequest,
        token: String,
        cityId: Int
    ): BaseResponse<ParkingStatusResponse> = paymentClient.queryParkingStatus(parkingStatusRequest, token, cityId)
    /**
     * Querying an unparking takes no token while confirming it below does, so at this layer the
     * query can run before login but the confirmation cannot.
     */
    override suspend fun queryUnparking(
        request: UnparkingRequest,
        cityId: Int
    ): BaseResponse<UnparkingResponse> = paymentClient.queryUnparking(request, cityId)
    override suspend fun confirmUnparkingOperation(
        confirmUnparkingRequest: ConfirmUnparkingRequest,
        token: String,
        cityId: Int
    ): BaseResponse<String> = paymentClient.confirmUnparkingOperation(confirmUnparkingRequest, token, cityId)
    override suspend fun confirmFinePayment(
        confirmFinePaymentRequest: ConfirmFinePaymentRequest,
        token: String,
        cityId: Int
    ): BaseResponse<String> = paymentClient.confirmFinePayment(confirmFinePaymentRequest, token, cityId)
    /**
     * login, register, recoverPassword and changePassword take no token; every other
     * user-management call in this class requires one.
     */
    override suspend fun login(
        loginRequest: LoginRequest,
        cityId: Int
    ): BaseResponse<String> = userManagementClient.login(loginRequest, cityId)
    override suspend fun register(
        registerRequest: RegisterRequest,
        cityId: Int
    ): BaseResponse<String> = userManagementClient.register(registerRequest, cityId)
    override suspend fun update(
        fullUpdateRequest: FullUpdateRequest,
        token: String,
        cityId: Int
    ): BaseResponse<String> = userManagementClient.update(fullUpdateRequest, token, cityId)

    override suspend fun updatePlates(
        platesRequest: PlatesUpdateRequest,
        token: String,
        cityId: Int
    ): BaseResponse<String> = userManagementClient.updatePlates(platesRequest, token, cityId)

    /**
     * This and the next three calls take the same QueryUserOperationRequest but return
     * BaseListResponse with different element types, so the method chosen, not the request,
     * decides the shape of the result.
     */
    override suspend fun queryOperation(
        request: QueryUserOperationRequest,
        token: String,
        cityId: Int
    ): BaseListResponse<UserOperation> = userManagementClient.queryOperation(request, token, cityId)

    override suspend fun queryParkingHistoricItems(
        request: QueryUserOperationRequest,
        token: String,
        cityId: Int
    ): BaseListResponse<ParkingHistoric> = userManagementClient.queryParkingHistoricItems(request, token, cityId)

    override suspend fun queryFinesHistoricItems(
        request: QueryUserOperationRequest,
        token: String,
        cityId: Int
    ): BaseListResponse<FinesHistoric> = userManagementClient.queryFinesHistoricItems(request, token, cityId)

    override suspend fun queryMonetaryHistoricItems(
        request: QueryUserOperationRequest,
        token: String,
        cityId: Int
    ): BaseListResponse<MonetaryHistoric> = userManagementClient.queryMonetaryHistoricItems(request, token, cityId)

    /**
     * Returns a single String payload rather than a list, though it takes the same token and
     * cityId arguments as the operation queries above.
     */
    override suspend fun queryUserReport(
        request: QueryUserReportRequest,
        token: String,
        cityId: Int
    ): BaseResponse<String> = userManagementClient.queryUserReport(request, token, cityId)

    /**
     * Takes only the token and cityId; no separate user identifier is passed.
     */
    override suspend fun queryUser(token: String, cityId: Int): BaseResponse<QueryUserResponse> = userManagementClient.queryUser(token, cityId)

    /**
     * The credit comes back as an Int inside BaseResponse; no unit or scaling is applied here.
     */
    override suspend fun queryUserCredit(token: String, cityId: Int): BaseResponse<Int> = userManagementClient.queryUserCredit(token, cityId)

    override suspend fun recoverPassword(
        request: RecoverPasswordRequest,
        cityId: Int
    ): BaseResponse<String> = userManagementClient.recoverPassword(request, cityId)

    override suspend fun changePassword(
        request: ChangePasswordRequest,
        cityId: Int
    ): BaseResponse<String> = userManagementClient.changePassword(request, cityId)

    /**
     * Recharge and refund return typed responses, while cancelAccount between them returns only a
     * String payload.
     */
    override suspend fun rechargeUserCredit(
        request: RechargeUserCreditRequest,
        token: String,
        cityId: Int
    ): BaseResponse<RechargeUserCreditResponse> = userManagementClient.rechargeUserCredit(request, token, cityId)

    /**
     * Takes no request body; only the token and cityId are sent to the client.
     */
    override suspend fun cancelAccount(
        token: String,
        cityId: Int
    ): BaseResponse<String> = userManagementClient.cancelAccount(token, cityId)

    override suspend fun refundUserCredit(
        request: RefundUserCreditRequest,
        token: String,
        cityId: Int
    ): BaseResponse<RefundCreditResponse> = userManagementClient.refundUserCredit(request, token, cityId)
}
