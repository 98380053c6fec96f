/*
 * Fetches pending fines and sends fine payments through the SDK, and publishes the progress of
 * each request on two StateFlows for the UI. Each call launches in viewModelScope and first sets
 * Loading. It then sets Success with the result, or Error with the response's code, type and
 * localized message when success is false, or Error with the exception message when the call
 * throws. The token and city id are read from Store; if either is null, the !! throws inside
 * runCatching and the call ends in that exception branch.
 */
package com.daldara.arinpark.android.ui.fines.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.parking.ConfirmFinePaymentRequest
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.models.enums.parking.OperatingSystem
import com.daldara.arinpark.shared.utils.Store
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FinesViewModel(private val sdk: ArinParkSDK, private val store: Store, private val logger: AppLogger) : ViewModel() {
    // STATES
    private val _stateFines: MutableStateFlow<State> = MutableStateFlow(State.Loading)
    /**
     * Starts as Loading so the screen shows progress before the first fetch, while payment below
     * starts as Init until payFine runs.
     */
    val stateFines: StateFlow<State> = _stateFines

    private val _stateFinePayment: MutableStateFlow<State> = MutableStateFlow(State.Init)
    val stateFinePayment: StateFlow<State> = _stateFinePayment

    /**
     * The Job is returned so the caller can cancel or join this request.
     */
    fun getFinesHistory(): Job = viewModelScope.launch {
        runCatching {
            _stateFines.value = State.Loading

            // store.reportDays is passed on as the history window.
            sdk.getPendingFines(
                store.reportDays,
                store.token!!,
                store.cityId!!
            )
        }.onSuccess {
            if (it.success)
                _stateFines.value = State.Success(it.result)
            else {
                it.error?.let { error ->
                    logger.sendErrorEvent(ActionType.QUERY_HISTORIC_FINES, error.type, error.code, error.getLocalizedError())
                    _stateFines.value = State.Error(error.code, error.type, error.getLocalizedError())
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            // Exceptions are reported as crashes, and the message is empty when the throwable has
            // none.
            _stateFines.value = State.Error(message = it.localizedMessage ?: "")
        }
    }

    fun payFine(
        cityId: Int?,
        number: String?,
        amount: Int?
    ): Job = viewModelScope.launch {
        runCatching {
            _stateFinePayment.value = State.Loading

            // cityId in the body comes from the caller while the request's cityId comes from
            // Store; all values forced with !! must be non-null.
            sdk.confirmFinePayment(
                body = ConfirmFinePaymentRequest(
                    cityId = cityId!!,
                    fine = number!!,
                    quantity = amount!!,
                    cloudToken = store.cloudToken,
                    os = OperatingSystem.ANDROID.value
                ),
                token = store.token!!,
                cityId = store.cityId!!
            )
        }.onSuccess {
            if (it.success)
                _stateFinePayment.value = State.Success(it.result)
            else {
                it.error?.let { error ->
                    logger.sendErrorEvent(ActionType.PAY_FINE, error.type, error.code, error.getLocalizedError())
                    _stateFinePayment.value = State.Error(error.code, error.type, error.getLocalizedError())
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            _stateFinePayment.value = State.Error(message = it.localizedMessage ?: "")
        }
    }
}
