/*
 * Wraps a set of parking HTTP endpoints behind suspend functions that each return a decoded
 * BaseResponse. Every call follows one path: it joins baseUrl with an endpoint path, gets a new
 * client from getClient with the city id and an optional token, then sends either a GET or a JSON
 * POST of the request object. The client is closed once the body is decoded. The calls share only
 * the json configuration, so they need no order and can run concurrently.
 */
package com.daldara.arinpark.shared.network

import com.daldara.arinpark.shared.entity.request.parking.ConfirmFinePaymentRequest
import com.daldara.arinpark.shared.entity.request.parking.ConfirmParkingRequest
import com.daldara.arinpark.shared.entity.request.parking.ConfirmUnparkingRequest
import com.daldara.arinpark.shared.entity.request.parking.MapStretchesRequest
import com.daldara.arinpark.shared.entity.request.parking.ParkingStatusRequest
import com.daldara.arinpark.shared.entity.request.parking.SectorsRequest
import com.daldara.arinpark.shared.entity.request.parking.StreetsRequest
import com.daldara.arinpark.shared.entity.request.parking.TimeStepsRequest
import com.daldara.arinpark.shared.entity.request.parking.UnparkingRequest
import com.daldara.arinpark.shared.entity.response.BaseResponse
import com.daldara.arinpark.shared.entity.response.parking.CitiesResponse
import com.daldara.arinpark.shared.entity.response.parking.MapStretchesResponse
import com.daldara.arinpark.shared.entity.response.parking.ParkingStatusResponse
import com.daldara.arinpark.shared.entity.response.parking.SectorsResponse
import com.daldara.arinpark.shared.entity.response.parking.StreetsResponse
import com.daldara.arinpark.shared.entity.response.parking.TimeStepsResponse
import com.daldara.arinpark.shared.entity.response.parking.UnparkingResponse
import com.daldara.arinpark.shared.network.enums.ParkingEndpoints
import com.daldara.arinpark.shared.network.interfaces.IMobilePaymentAPI
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Ktor client for the parking and payment endpoints. Each call builds its own client, decodes the
 * BaseResponse, closes the client and returns the response. Read-only catalogue calls send no
 * bearer token. Confirmations and the parking-status query require one.
 */
class MobilePaymentAPI(override val baseUrl: String) : IMobilePaymentAPI {

    /**
     * This instance is built once per MobilePaymentAPI and reused by every client. isLenient also
     * lets the decoder accept relaxed JSON, such as unquoted keys or strings.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    // Builds a fresh client carrying the city id and, when present, the user token
    private fun getClient(token: String?, cityId: Int): HttpClient {
        return HttpClient {
            install(ContentNegotiation) {
                // Responses are decoded with this instance, which skips response fields that the
                // target class does not declare.
                json(json)
            }
            // defaultRequest values are added to every request sent through this client, so the
            // call sites never set these headers themselves.
            defaultRequest {
                // The Int is sent as its text form, so cityId 7 goes out as the header value "7".
                header("cityId", cityId)
                // With a null token no Authorization header is added; otherwise the header becomes
                // "Bearer " followed by the token.
                token?.let { bearerAuth(it) }
            }
        }
    }

    /**
     * This is the only GET. It sends no body, but the cityId header still goes out.
     */
    override suspend fun getCities(cityId: Int): BaseResponse<CitiesResponse> {
        val client = getClient(token = null, cityId = cityId)
        // The two strings are joined with no separator, so exactly one of baseUrl or the endpoint
        // path must supply the slash between them.
        val response = client.get(baseUrl + ParkingEndpoints.CITIES.path)
        // body() decodes the whole response before also runs, so closing the client here does not
        // cut off the result that is returned.
        return response.body<BaseResponse<CitiesResponse>>().also { client.close() }
    }

    override suspend fun getStreets(
        request: StreetsRequest,
        cityId: Int,
    ): BaseResponse<StreetsResponse> {
        // This is a POST without a token. Its shape is repeated by the other POST calls below.
        val fullUrl = baseUrl + ParkingEndpoints.STREETS.path
        val client = getClient(token = null, cityId = cityId)
        val response = client.post(fullUrl) {
            // Declaring JSON makes ContentNegotiation serialize the request object with the shared
            // json instance instead of sending it raw.
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<StreetsResponse>>().also { client.close() }
    }

    override suspend fun getSectors(
        request: SectorsRequest,
        cityId: Int,
    ): BaseResponse<SectorsResponse> {
        val fullUrl = baseUrl + ParkingEndpoints.SECTORS.path
        val client = getClient(token = null, cityId = cityId)
        val response = client.post(fullUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<SectorsResponse>>().also { client.close() }
    }

    /**
     * No separate cityId parameter exists here, so the header value is taken from the request's
     * own cityId field.
     */
    override suspend fun queryMapStretches(request: MapStretchesRequest): BaseResponse<MapStretchesResponse> {
        val client = getClient(token = null, cityId = request.cityId)
        val fullUrl = baseUrl + ParkingEndpoints.QUERY_MAP_STRETCHES.path
        val response = client.post(fullUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<MapStretchesResponse>>().also { client.close() }
    }

    /**
     * This call is anonymous like the other catalogue lookups, and only the cityId header
     * identifies the caller's city.
     */
    override suspend fun getParkingTimeSteps(
        request: TimeStepsRequest,
        cityId: Int,
    ): BaseResponse<TimeStepsResponse> {
        val fullUrl = baseUrl + ParkingEndpoints.PARKING_WITH_TIME_STEPS.path
        val client = getClient(token = null, cityId = cityId)
        val response = client.post(fullUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<TimeStepsResponse>>().also { client.close() }
    }

    /**
     * The token is non-null, so this POST always carries a bearer header. The payload is decoded
     * as a plain String inside BaseResponse.
     */
    override suspend fun confirmParkingOperation(
        request: ConfirmParkingRequest,
        token: String,
        cityId: Int,
    ): BaseResponse<String> {
        val fullUrl = baseUrl + ParkingEndpoints.CONFIRM_PARKING.path
        val client = getClient(token = token, cityId = cityId)
        val response = client.post(fullUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * This is the one query that takes a token, so the status returned is tied to the
     * authenticated user.
     */
    override suspend fun queryParkingStatus(
        request: ParkingStatusRequest,
        token: String,
        cityId: Int,
    ): BaseResponse<ParkingStatusResponse> {
        val fullUrl = baseUrl + ParkingEndpoints.QUERY_PARKING_STATUS.path
        val client = getClient(token = token, cityId = cityId)
        val response = client.post(fullUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<ParkingStatusResponse>>().also { client.close() }
    }

    /**
     * Unlike confirmUnparkingOperation, this query passes a null token, so it is sent without an
     * Authorization header.
     */
    override suspend fun queryUnparking(
        request: UnparkingRequest,
        cityId: Int,
    ): BaseResponse<UnparkingResponse> {
        val fullUrl = baseUrl + ParkingEndpoints.QUERY_UNPARKING.path
        val client = getClient(token = null, cityId = cityId)
        val response = client.post(fullUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<UnparkingResponse>>().also { client.close() }
    }

    /**
     * This pairs with queryUnparking. It sends the user's token along with the confirmation and,
     * like the other confirmations, decodes a String payload.
     */
    override suspend fun confirmUnparkingOperation(
        request: ConfirmUnparkingRequest,
        token: String,
        cityId: Int,
    ): BaseResponse<String> {
        val fullUrl = baseUrl + ParkingEndpoints.CONFIRM_UN_PARKING.path
        val client = getClient(token = token, cityId = cityId)
        val response = client.post(fullUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<String>>().also { client.close() }
    }

    /**
     * This follows the confirmation pattern: a bearer token, a JSON body and a
     * BaseResponse<String> result, with the client closed after decoding.
     */
    override suspend fun confirmFinePayment(
        request: ConfirmFinePaymentRequest,
        token: String,
        cityId: Int,
    ): BaseResponse<String> {
        val fullUrl = baseUrl + ParkingEndpoints.CONFIRM_FINE_PAYMENT.path
        val client = getClient(token = token, cityId = cityId)
        val response = client.post(fullUrl) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return response.body<BaseResponse<String>>().also { client.close() }
    }
}
