/*
 * Wraps the user-management HTTP endpoints behind the IUserManagement interface, using a Ktor
 * client with kotlinx JSON. Every public method follows the same path. It joins baseUrl with the
 * path of one UserEndpoints entry and builds a client from getClient with the caller's token (or
 * null) and the city id. It then sends the request, decodes the body into the expected response
 * type and closes the client. Methods that take a request object POST it as JSON, while queryUser,
 * queryUserCredit and cancelAccount send a GET with no body. Only the shared Json settings persist
 * between calls, so the methods need no particular order.
 */
package com.daldara.arinpark.shared.network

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
import com.daldara.arinpark.shared.network.enums.UserEndpoints
import com.daldara.arinpark.shared.network.interfaces.IUserManagement

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.Json

/**
 * Each call builds a fresh HttpClient from getClient, so the token and city given to that call
 * apply only to that one request, and closes it once the answer is decoded.
 */
class UserManagementAPI(override val baseUrl: String) : IUserManagement {
    /**
     * Every client built in getClient shares this configuration. ignoreUnknownKeys lets the server
     * send fields that the response classes lack without the decode throwing.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    // Builds a client that sends the city and, when present, the user's token with every request
    private fun getClient(token: String?, cityId: Int): HttpClient =
        HttpClient {
            // Registers the JSON converter so that setBody can serialize request objects and
            // body<T>() can deserialize answers into these class types.
            install(ContentNegotiation) {
                json(json)
            }

            defaultRequest {
                // This header is skipped when token is null, which is how login, register,
                // recoverPassword and changePassword send their calls without authorization. A
                // token "abc" yields the header value "Bearer abc".
                token?.let { header(HttpHeaders.Authorization, "Bearer $it") }
                // This header is added to every call, with or without a token. A cityId of 7 is
                // sent as the header value 7.
                header("X-City-Id", cityId)
            }
        }

    /**
     * Posts the credentials without a token and returns the server's BaseResponse carrying a
     * String payload.
     */
    override suspend fun login(request: LoginRequest, cityId: Int): BaseResponse<String> {
        // This is plain string concatenation, so the separating slash must come from either
        // baseUrl or the endpoint path. For example, a base "base" and a path "/p" give "base/p".
        // The same pattern appears in every method below.
        val url = baseUrl + UserEndpoints.LOGIN.path
        val client = getClient(null, cityId)

        // close() runs inside also, after body<>() has read the answer, so the client stays open
        // until decoding finishes and the decoded value is what gets returned.
        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * Follows the same flow as login: no token, a JSON body and a String payload.
     */
    override suspend fun register(request: RegisterRequest, cityId: Int): BaseResponse<String> {
        val url = baseUrl + UserEndpoints.REGISTER.path
        val client = getClient(null, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * The token parameter is non-null here, so getClient always adds the Authorization header for
     * this and every other method that takes a token.
     */
    override suspend fun update(request: FullUpdateRequest, token: String, cityId: Int): BaseResponse<String> {
        val url = baseUrl + UserEndpoints.UPDATE.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * Posts to the same UPDATE endpoint as update. The only difference is the body type,
     * PlatesUpdateRequest instead of FullUpdateRequest.
     */
    override suspend fun updatePlates(request: PlatesUpdateRequest, token: String, cityId: Int): BaseResponse<String> {
        val url = baseUrl + UserEndpoints.UPDATE.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * Returns a list wrapper. The three historic queries below post the same request type to the
     * same QUERY_OPERATIONS endpoint and differ only in the element type the answer is decoded
     * into.
     */
    override suspend fun queryOperation(request: QueryUserOperationRequest, token: String, cityId: Int): BaseListResponse<UserOperation> {
        val url = baseUrl + UserEndpoints.QUERY_OPERATIONS.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseListResponse<UserOperation>>().also { client.close() }
    }

    /**
     * Sends a request identical to queryOperation's but decodes the items as MonetaryHistoric,
     * with ignoreUnknownKeys dropping any fields that class lacks.
     */
    override suspend fun queryMonetaryHistoricItems(request: QueryUserOperationRequest, token: String, cityId: Int): BaseListResponse<MonetaryHistoric> {
        val url = baseUrl + UserEndpoints.QUERY_OPERATIONS.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseListResponse<MonetaryHistoric>>().also { client.close() }
    }

    /**
     * Uses the same endpoint and request type again, this time decoding the items as
     * FinesHistoric.
     */
    override suspend fun queryFinesHistoricItems(request: QueryUserOperationRequest, token: String, cityId: Int): BaseListResponse<FinesHistoric> {
        val url = baseUrl + UserEndpoints.QUERY_OPERATIONS.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseListResponse<FinesHistoric>>().also { client.close() }
    }

    /**
     * Uses the same endpoint and request type again, this time decoding the items as
     * ParkingHistoric.
     */
    override suspend fun queryParkingHistoricItems(request: QueryUserOperationRequest, token: String, cityId: Int): BaseListResponse<ParkingHistoric> {
        val url = baseUrl + UserEndpoints.QUERY_OPERATIONS.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseListResponse<ParkingHistoric>>().also { client.close() }
    }

    /**
     * A GET with no body, so the request carries nothing but the token and city headers.
     */
    override suspend fun queryUser(token: String, cityId: Int): BaseResponse<QueryUserResponse> {
        val url = baseUrl + UserEndpoints.QUERY_USER.path
        val client = getClient(token, cityId)

        return client
            .get {
                url(url)
            }
            .body<BaseResponse<QueryUserResponse>>().also { client.close() }
    }

    /**
     * A GET whose payload decodes as a plain Int, so the credit must arrive as a whole JSON number
     * for decoding to succeed.
     */
    override suspend fun queryUserCredit(token: String, cityId: Int): BaseResponse<Int> {
        val url = baseUrl + UserEndpoints.QUERY_USER_CREDIT.path
        val client = getClient(token, cityId)

        return client
            .get {
                url(url)
            }
            .body<BaseResponse<Int>>().also { client.close() }
    }

    /**
     * POSTs the report request and gets back a String payload rather than a structured type.
     */
    override suspend fun queryUserReport(request: QueryUserReportRequest, token: String, cityId: Int): BaseResponse<String> {
        val url = baseUrl + UserEndpoints.QUERY_USER_REPORT.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * Takes no token parameter, so like login it passes null and sends only the city header with
     * the JSON body.
     */
    override suspend fun recoverPassword(request: RecoverPasswordRequest, cityId: Int): BaseResponse<String> {
        val url = baseUrl + UserEndpoints.RECOVER_PASSWORD.path
        val client = getClient(null, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * Also takes no token, so the request carries only the city header and the JSON body, with no
     * Authorization header.
     */
    override suspend fun changePassword(request: ChangePasswordRequest, cityId: Int): BaseResponse<String> {
        val url = baseUrl + UserEndpoints.CHANGE_PASSWORD.path
        val client = getClient(null, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * An authenticated POST whose answer is decoded as a RechargeUserCreditResponse payload inside
     * BaseResponse.
     */
    override suspend fun rechargeUserCredit(
        request: RechargeUserCreditRequest,
        token: String,
        cityId: Int
    ): BaseResponse<RechargeUserCreditResponse> {
        val url = baseUrl + UserEndpoints.RECHARGE_USER_CREDIT.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<RechargeUserCreditResponse>>().also { client.close() }
    }

    /**
     * Sent as a GET with no body, so the request carries nothing but the token and city headers.
     */
    override suspend fun cancelAccount(token: String, cityId: Int): BaseResponse<String> {
        val url = baseUrl + UserEndpoints.CANCEL_ACCOUNT.path
        val client = getClient(token, cityId)

        return client
            .get {
                url(url)
            }
            .body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * An authenticated POST built like rechargeUserCredit, but with the refund request type and a
     * RefundCreditResponse payload.
     */
    override suspend fun refundUserCredit(
        request: RefundUserCreditRequest,
        token: String,
        cityId: Int
    ): BaseResponse<RefundCreditResponse> {
        val url = baseUrl + UserEndpoints.REFUND_USER_CREDIT.path
        val client = getClient(token, cityId)

        return client
            .post {
                url(url)
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<BaseResponse<RefundCreditResponse>>().also { client.close() }
    }
}
