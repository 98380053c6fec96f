/*
 * Confirms a parking operation through the SDK and exposes the outcome to the UI as a StateFlow.
 * Each confirmParking call moves the state to Loading, then to Success or Error. The request
 * combines the caller's sector, quantity, time and tariff with the city, plate and tokens held in
 * the shared Store. Server-reported errors are logged as error events, and thrown exceptions are
 * sent as crashes.
 */
package com.daldara.arinpark.android.ui.parking.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.parking.ConfirmParkingRequest
import com.daldara.arinpark.shared.entity.response.BaseResponse
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.models.enums.parking.OperatingSystem
import com.daldara.arinpark.shared.utils.Store
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ConfirmParkingViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger,
) : ViewModel() {

    /**
     * Holds Init until the first call, and only this class writes it.
     */
    private val _state = MutableStateFlow<State>(State.Init)
    val state: StateFlow<State> = _state

    /**
     * Returns the launched Job so the caller can cancel or await it.
     */
    fun confirmParking(sectorId: Int, quantity: Int, time: Int, tariffType: Int): Job =
        viewModelScope.launch {
            // Anything thrown here, including a null Store field hitting !!, ends in onFailure.
            kotlin.runCatching {
                _state.value = State.Loading
                val confirmParkingRq = ConfirmParkingRequest(
                    store.cityId!!,
                    store.selectedPlate!!,
                    sectorId,
                    quantity,
                    time,
                    tariffType,
                    store.cloudToken,
                    OperatingSystem.ANDROID.value,
                )
                sdk.confirmParkingOperation(confirmParkingRq, store.token!!, store.cityId!!)
            }.onSuccess { result: BaseResponse<*> ->
                if (result.success) {
                    _state.value = State.Success(result.result)
                } else {
                    // The same code, type and localized text go to both the logged event and the
                    // Error state.
                    result.error?.also {
                        logger.sendErrorEvent(
                            ActionType.CONFIRM_PARKING,
                            it.type,
                            it.code,
                            it.getLocalizedError()
                        )
                        _state.value = State.Error(it.code, it.type, it.getLocalizedError())
                    }
                }
            }.onFailure {
                logger.sendCrash(it)
                // Thrown exceptions carry no server code, so both codes are set to 0.
                _state.value = State.Error(0, 0, it.localizedMessage ?: "")
            }
        }

}
