/*
 * Runs three separate server calls: it queries the user's credit balance, asks for a
 * payment-terminal URL to recharge that credit, and refunds the remaining credit. Each call has
 * its own StateFlow, which goes from Init to Loading and then to Success or Error. Each call
 * starts a coroutine in viewModelScope, reads the token and city id from the store, calls the SDK,
 * and logs server errors and thrown exceptions through the logger. The refund sends the amount
 * saved by the last successful credit query, so getUserCredit should finish before
 * refundUserCredit.
 */
package com.daldara.arinpark.android.ui.recharge.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.usermanagement.RechargeUserCreditRequest
import com.daldara.arinpark.shared.entity.request.usermanagement.RefundUserCreditRequest
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.models.enums.parking.OperatingSystem
import com.daldara.arinpark.shared.utils.Store

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RechargeViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger
) : ViewModel() {

    /**
     * State of the credit query. Success holds the raw result, which can be null even though
     * userCredit then falls back to 0.
     */
    private val _stateCredit = MutableStateFlow<State>(State.Init)
    val stateCredit: StateFlow<State> = _stateCredit

    /**
     * State of the recharge request. Success holds whatever result the SDK returns for the
     * terminal URL.
     */
    private val _stateTpvUrl = MutableStateFlow<State>(State.Init)
    val stateTpvUrl: StateFlow<State> = _stateTpvUrl

    private val _stateRefundUserCredit = MutableStateFlow<State>(State.Init)
    val stateRefundUserCredit: StateFlow<State> = _stateRefundUserCredit

    // se almacena el credito consultado para que sea el que se devuelva en caso de que se pida el refund
    var userCredit = 0

    /**
     * If the token or city id is missing, the !! throws inside runCatching. The call then ends in
     * onFailure with Error(0, 0, message) instead of crashing the app.
     */
    fun getUserCredit(): Job = viewModelScope.launch {
        runCatching {
            _stateCredit.value = State.Loading
            val token = store.getToken()!!
            val cityId = store.getCityId()!!
            sdk.queryUserCredit(token, cityId)
        }.onSuccess { response ->
            response.run {
                if (this.success) {
                    // A null result stores 0, so a refund made afterwards asks for an amount of 0.
                    userCredit = result ?: 0
                    _stateCredit.value = State.Success(result)
                } else {
                    // When success is false and no error object is present, no new state is set
                    // and the flow stays at Loading.
                    error?.let {
                        logger.sendErrorEvent(
                            ActionType.QUERY_CREDIT,
                            it.type,
                            it.code,
                            it.getLocalizedError()
                        )
                        _stateCredit.value = State.Error(
                            it.code,
                            it.type,
                            it.getLocalizedError()
                        )
                    }
                }
            }
        }.onFailure {
            // Send crash
            logger.sendCrash(it)
            // Thrown exceptions have no server code or type, so both are 0, and the message is
            // empty when the exception has none.
            _stateCredit.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    /**
     * amount and operation are passed to the request unchanged, and simulate is always sent as 0.
     */
    fun getTpvUrl(amount: Int, operation: Int): Job = viewModelScope.launch {
        runCatching {
            _stateTpvUrl.value = State.Loading
            val request = RechargeUserCreditRequest(
                amount = amount,
                cloudToken = store.getCloudToken(),
                operatingSystem = OperatingSystem.ANDROID.value,
                simulate = 0,
                operation = operation
            )
            val token = store.getToken()!!
            val cityId = store.getCityId()!!
            sdk.rechargeUserCredit(request, token, cityId)
        }.onSuccess { response ->
            response.run {
                if (this.success)
                    _stateTpvUrl.value = State.Success(result)
                else {
                    error?.let {
                        logger.sendErrorEvent(
                            ActionType.RECHARGE,
                            it.type,
                            it.code,
                            it.getLocalizedError()
                        )
                        _stateTpvUrl.value = State.Error(
                            it.code,
                            it.type,
                            it.getLocalizedError()
                        )
                    }
                }
            }
        }.onFailure {
            // Send crash
            logger.sendCrash(it)
            _stateTpvUrl.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    // Se inicia el estado de la url del TPV
    fun initRecharge() {
        // Putting the flow back to Init lets collectors tell a new recharge apart from an earlier
        // Success or Error that they already handled.
        _stateTpvUrl.value = State.Init
    }

    /**
     * Se hace el refundRequest del crédito restante
     */
    fun refundUserCredit(): Job = viewModelScope.launch {
        runCatching {
            _stateRefundUserCredit.value = State.Loading
            // contractId gets the same city id that is also passed as cityId. The amount comes
            // from userCredit, which is 0 if no credit query has succeeded yet.
            val request = RefundUserCreditRequest(
                contractId = store.getCityId()!!,
                cloudToken = store.getCloudToken(),
                operatingSystem = OperatingSystem.ANDROID.value,
                amount = userCredit
            )
            val token = store.getToken()!!
            val cityId = store.getCityId()!!
            sdk.refundUserCredit(request, token, cityId)
        }.onSuccess { response ->
            response.run {
                // En caso de que la respuesta sea con éxito muestro el monto que fue devuelto
                if (this.success) {
                    // A missing result gives Success(null), so the screen must handle a refund
                    // amount that is null.
                    val refundAmount = result?.refundAmount
                    _stateRefundUserCredit.value = State.Success(refundAmount)
                } else {
                    error?.let {
                        logger.sendErrorEvent(
                            ActionType.REFUND_USER_CREDIT,
                            it.type,
                            it.code,
                            it.getLocalizedError()
                        )
                        _stateRefundUserCredit.value =
                            State.Error(it.code, it.type, it.getLocalizedError())
                    }
                }
            }
        }.onFailure {
            // En caso de que no exista internet salto aquí
            it.printStackTrace()
            // Send crash
            logger.sendCrash(it)
            // Same fallback as the other calls: code and type 0, with an empty message when the
            // exception has none.
            _stateRefundUserCredit.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    /**
     * Resetting to Init keeps an old refund result from being shown again when the screen collects
     * the flow once more.
     */
    fun initRefundUserCreditState() {
        this._stateRefundUserCredit.value = State.Init
    }
}
