/*
 * Declares the suspend network calls for parking: sectors, streets, cities, time steps and map
 * stretches, parking status and unparking queries, and confirmations of parking, unparking and
 * fine payments. Every call returns its payload inside BaseResponse, so callers unwrap one
 * envelope type. Nine of the ten calls take a city id, and four also take a token string.
 */
package com.daldara.arinpark.shared.network.interfaces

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

interface IMobilePaymentAPI {
    /**
     * Implementations expose the address they resolve requests against, so callers can read it
     * without knowing the concrete class.
     */
    val baseUrl : String
    /**
     * Lookups such as this one and getStreets take no token, unlike the four token-carrying calls
     * below.
     */
    suspend fun getSectors(request: SectorsRequest, cityId: Int) : BaseResponse<SectorsResponse>
    suspend fun getStreets(request: StreetsRequest, cityId: Int) : BaseResponse<StreetsResponse>
    suspend fun queryParkingStatus(request: ParkingStatusRequest, token: String, cityId: Int) : BaseResponse<ParkingStatusResponse>
    /**
     * Takes only the city id, with no request body.
     */
    suspend fun getCities(cityId: Int) : BaseResponse<CitiesResponse>
    suspend fun getParkingTimeSteps(request: TimeStepsRequest, cityId: Int) : BaseResponse<TimeStepsResponse>
    /**
     * The confirmation calls here and below wrap a plain String payload rather than a structured
     * response.
     */
    suspend fun confirmParkingOperation(request: ConfirmParkingRequest, token: String, cityId: Int) : BaseResponse<String>
    /**
     * Only call without a city id, so the request body alone selects what is returned.
     */
    suspend fun queryMapStretches(request: MapStretchesRequest) : BaseResponse<MapStretchesResponse>
    /**
     * Takes no token, while the matching confirmUnparkingOperation requires one.
     */
    suspend fun queryUnparking(request: UnparkingRequest, cityId: Int) : BaseResponse<UnparkingResponse>
    suspend fun confirmUnparkingOperation(request: ConfirmUnparkingRequest, token: String, cityId: Int) : BaseResponse<String>
    suspend fun confirmFinePayment(request: ConfirmFinePaymentRequest, token: String, cityId: Int) : BaseResponse<String>
}
