/*
 * Declares the suspend account calls: login, registration, password recovery and change, account
 * cancellation, profile, credit and plate updates, credit recharge and refund, reports, and
 * operation history. Single-value results come wrapped in BaseResponse and the four history
 * queries come wrapped in BaseListResponse. Every call takes a city id, and the calls acting on an
 * existing account also take a token string.
 */
package com.daldara.arinpark.shared.network.interfaces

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
import com.daldara.arinpark.shared.entity.response.usermanagement.FinesHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.MonetaryHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.ParkingHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.QueryUserResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.RechargeUserCreditResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.RefundCreditResponse
import com.daldara.arinpark.shared.entity.response.usermanagement.UserOperation

interface IUserManagement {
    val baseUrl : String
    /**
     * login, register, recoverPassword and changePassword take no token, so none of them depends
     * on a prior call's token.
     */
    suspend fun login(request: LoginRequest, cityId: Int) : BaseResponse<String>
    suspend fun register(request: RegisterRequest, cityId: Int) : BaseResponse<String>
    suspend fun recoverPassword(request: RecoverPasswordRequest, cityId: Int) : BaseResponse<String>
    /**
     * Needs only the token and city id, with no request body, as queryUser and queryUserCredit do.
     */
    suspend fun cancelAccount(token: String, cityId: Int) : BaseResponse<String>
    suspend fun queryUser(token: String, cityId: Int) : BaseResponse<QueryUserResponse>
    /**
     * Credit comes back as an Int; getFormattedAmount in Extensions renders such a value by
     * dividing it by 100, so 1250 shows as 12.50 euros.
     */
    suspend fun queryUserCredit(token: String, cityId: Int) : BaseResponse<Int>
    suspend fun rechargeUserCredit(request: RechargeUserCreditRequest, token: String, cityId: Int) : BaseResponse<RechargeUserCreditResponse>
    suspend fun updatePlates(request: PlatesUpdateRequest, token: String, cityId: Int) : BaseResponse<String>
    /**
     * Sends a FullUpdateRequest, while updatePlates sends only a PlatesUpdateRequest.
     */
    suspend fun update(request: FullUpdateRequest, token: String, cityId: Int) : BaseResponse<String>
    suspend fun refundUserCredit(request: RefundUserCreditRequest, token: String, cityId: Int) : BaseResponse<RefundCreditResponse>
    /**
     * The report arrives as a single String payload.
     */
    suspend fun queryUserReport(request: QueryUserReportRequest, token: String, cityId: Int) : BaseResponse<String>
    suspend fun changePassword(request: ChangePasswordRequest, cityId: Int) : BaseResponse<String>
    /**
     * This call and the three history queries below share QueryUserOperationRequest and differ
     * only in the item type of the returned list.
     */
    suspend fun queryOperation(request: QueryUserOperationRequest, token: String, cityId: Int) : BaseListResponse<UserOperation>
    suspend fun queryParkingHistoricItems(request: QueryUserOperationRequest, token: String, cityId: Int) : BaseListResponse<ParkingHistoric>
    suspend fun queryMonetaryHistoricItems(request: QueryUserOperationRequest, token: String, cityId: Int) : BaseListResponse<MonetaryHistoric>
    suspend fun queryFinesHistoricItems(request: QueryUserOperationRequest, token: String, cityId: Int) : BaseListResponse<FinesHistoric>
}
