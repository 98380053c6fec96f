/*
 * Runs three parking calls through the SDK and publishes each one's progress on its own StateFlow,
 * which moves from Init to Loading and then to Success or Error. Every call reads the city id and
 * selected plate from the shared Store, and the status and confirm calls also pass the token. A
 * missing Store value throws inside runCatching and so ends as an Error state. confirmUnparking
 * sends the pay amount recorded by the last successful queryUnparking, so it should run after that
 * call. Until then it sends zero, or an earlier value.
 */
package com.daldara.arinpark.android.ui.parking.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.parking.ConfirmUnparkingRequest
import com.daldara.arinpark.shared.entity.request.parking.ParkingStatusRequest
import com.daldara.arinpark.shared.entity.request.parking.UnparkingRequest
import com.daldara.arinpark.shared.entity.response.parking.UnparkingResponse
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.models.enums.parking.OperatingSystem
import com.daldara.arinpark.shared.utils.Store

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ParkingStatusViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger,
): ViewModel() {

    // Pay amount from the last unparking query, sent along when confirming
    private var quantity: Int = 0

    private val _stateParking = MutableStateFlow<State>(State.Init)
    val stateParking: StateFlow<State> = _stateParking

    private val _stateUnparking = MutableStateFlow<State>(State.Init)
    val stateUnparking: StateFlow<State> = _stateUnparking

    private val _stateConfirmUnparking = MutableStateFlow<State>(State.Init)
    val stateConfirmUnparking: StateFlow<State> = _stateConfirmUnparking

    /**
     * Setting Loading inside runCatching means any exception from the !! reads or the SDK call
     * lands in onFailure and never escapes the coroutine.
     */
    fun queryParkingStatus() = viewModelScope.launch {
        runCatching {
            _stateParking.value = State.Loading
            sdk.queryParkingStatus(
                ParkingStatusRequest(
                    store.cityId!!,
                    store.selectedPlate!!,
                ),
                store.token!!,
                store.cityId!!,
            )
        }.onSuccess { response ->
            if (response.success) {
                _stateParking.value = State.Success(response.result)
            } else {
                // If the response fails but carries no error object, nothing is assigned and the
                // flow stays in Loading.
                response.error?.let {
                    logger.sendErrorEvent(ActionType.QUERY_PARKING, it.type, it.code, it.getLocalizedError())
                    _stateParking.value = State.Error(it.code, it.type, it.getLocalizedError())
                }
            }
        }.onFailure { e ->
            logger.sendCrash(e)
            // Codes 0 and 0 mark a local exception rather than a server error, and the message
            // falls back to empty when the exception has none.
            _stateParking.value = State.Error(0, 0, e.localizedMessage ?: "")
        }
    }

    fun queryUnparking() = viewModelScope.launch {
        runCatching {
            _stateUnparking.value = State.Loading
            sdk.queryUnparking(
                UnparkingRequest(
                    store.cityId!!,
                    store.selectedPlate!!,
                ),
                store.cityId!!,
            )
        }.onSuccess { response ->
            if (response.success) {
                // If result is not an UnparkingResponse, the cast throws, onFailure sets Error,
                // and quantity keeps its previous value. For example, after an earlier success
                // with 150, it stays 150.
                quantity = (response.result as UnparkingResponse).payAmount
                _stateUnparking.value = State.Success(response.result)
            } else {
                response.error?.let {
                    logger.sendErrorEvent(ActionType.UN_PARKING, it.type, it.code, it.getLocalizedError())
                    _stateUnparking.value = State.Error(it.code, it.type, it.getLocalizedError())
                }
            }
        }.onFailure { e ->
            logger.sendCrash(e)
            _stateUnparking.value = State.Error(0, 0, e.localizedMessage ?: "")
        }
    }

    fun confirmUnparking() = viewModelScope.launch {
        runCatching {
            _stateConfirmUnparking.value = State.Loading
            // Unlike cityId and the token, cloudToken is passed without a non-null assertion, so a
            // missing value is sent as is rather than failing the call.
            sdk.confirmUnparkingOperation(
                ConfirmUnparkingRequest(
                    store.cityId!!,
                    store.selectedPlate!!,
                    quantity,
                    store.cloudToken,
                    OperatingSystem.ANDROID.value,
                ),
                store.token!!,
                store.cityId!!,
            )
        }.onSuccess { response ->
            if (response.success) {
                _stateConfirmUnparking.value = State.Success(response.result)
            } else {
                response.error?.let {
                    logger.sendErrorEvent(ActionType.CONFIRM_UN_PARKING, it.type, it.code, it.getLocalizedError())
                    _stateConfirmUnparking.value = State.Error(it.code, it.type, it.getLocalizedError())
                }
            }
        }.onFailure { e ->
            logger.sendCrash(e)
            _stateConfirmUnparking.value = State.Error(0, 0, e.localizedMessage ?: "")
        }
    }

    /**
     * Returns the status flow to Init so a collector can tell a fresh screen from an old Success
     * or Error.
     */
    fun initParking() {
        _stateParking.value = State.Init
    }

    /**
     * Both unparking flows reset together because confirmation follows the query as one sequence.
     * quantity is not reset, so it keeps the last paid amount until the next successful query.
     */
    fun initUnparking() {
        _stateUnparking.value = State.Init
        _stateConfirmUnparking.value = State.Init
    }
}
