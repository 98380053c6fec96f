/*
 * Loads three filtered history lists and sends an emailed report, exposing each result as a State
 * flow that the UI collects. Construction starts all three history queries at once, each in its
 * own coroutine, so they may finish in any order and each updates only its own flow. Each loader
 * reads the day window and that tab's operation types from the store, falls back to a fixed
 * default list when the store holds none, and then calls the matching SDK query with the stored
 * token and city. Report sending starts at Init rather than Loading, and initSendReport returns it
 * to Init.
 */
package com.daldara.arinpark.android.ui.history.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.usermanagement.QueryUserReportRequest
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.models.enums.parking.HistoricOperationType
import com.daldara.arinpark.shared.utils.SharedConstants
import com.daldara.arinpark.shared.utils.Store
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HistoryViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger,
) : ViewModel() {
    /**
     * The default lists are used only when the store's value for the tab is null; a stored empty
     * list is passed on as it is.
     */
    private val defaultParkingOperations = listOf(
        HistoricOperationType.PARKING.value,
        HistoricOperationType.PARKING_EXTENSION.value,
    )

    private val defaultMonetaryOperations = listOf(
        HistoricOperationType.RECHARGE.value,
        HistoricOperationType.REFUND.value,
        HistoricOperationType.BALANCE_REFUND.value,
    )

    private val defaultFineOperations = listOf(
        HistoricOperationType.FINE_PAYMENT.value,
        HistoricOperationType.UNPAID_FINES.value,
    )

    /**
     * Starts at Loading because init launches the query straight away, so the first value the UI
     * sees is already a loading state.
     */
    private val _stateParkings = MutableStateFlow<State>(State.Loading)
    val stateParkings: StateFlow<State> = _stateParkings

    private val _stateMonetary = MutableStateFlow<State>(State.Loading)
    val stateMonetary: StateFlow<State> = _stateMonetary

    private val _stateFines = MutableStateFlow<State>(State.Loading)
    val stateFines: StateFlow<State> = _stateFines

    /**
     * Starts at Init, not Loading, because nothing is sent until sendReport is called.
     */
    private val _stateSendReport = MutableStateFlow<State>(State.Init)
    val stateSendReport: StateFlow<State> = _stateSendReport

    init {
        getParkingHistory()
        getMonetaryHistory()
        getFinesHistory()
    }

    /**
     * A thrown exception, including the NullPointerException from !! when the token or city is
     * unset, skips onSuccess and goes to onFailure. A response that arrives with success false
     * goes to the else branch instead.
     */
    private fun getParkingHistory() = viewModelScope.launch {
        runCatching {
            _stateParkings.value = State.Loading
            val days = store.reportDays
            val operationTypes = store.operationTypesForParkingTab ?: defaultParkingOperations
            sdk.getHistoricParking(days, operationTypes, store.token!!, store.cityId!!)
        }.onSuccess { response ->
            if (response.success) {
                _stateParkings.value = State.Success(response.result)
            } else {
                response.error?.apply {
                    // The failure is logged under QUERY_HISTORIC_PARKING before it is published,
                    // so logs show which of the queries failed.
                    logger.sendErrorEvent(ActionType.QUERY_HISTORIC_PARKING, type, code, getLocalizedError())
                    _stateParkings.value = State.Error(code, type, getLocalizedError())
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            // No server code or type exists here, so both are 0, and a null localizedMessage
            // becomes an empty string.
            _stateParkings.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    /**
     * Same flow as the parking loader, but it reads the monetary tab's types from the store and
     * logs errors under QUERY_HISTORIC_RECHARGE.
     */
    private fun getMonetaryHistory() = viewModelScope.launch {
        runCatching {
            _stateMonetary.value = State.Loading
            val days = store.reportDays
            val operationTypes = store.operationTypesForMonetaryTab ?: defaultMonetaryOperations
            sdk.getHistoricMonetary(days, operationTypes, store.token!!, store.cityId!!)
        }.onSuccess { response ->
            if (response.success) {
                _stateMonetary.value = State.Success(response.result)
            } else {
                response.error?.apply {
                    logger.sendErrorEvent(ActionType.QUERY_HISTORIC_RECHARGE, type, code, getLocalizedError())
                    _stateMonetary.value = State.Error(code, type, getLocalizedError())
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            _stateMonetary.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    /**
     * Same flow again, with the fines tab's types and QUERY_HISTORIC_FINES as the logged action.
     */
    private fun getFinesHistory() = viewModelScope.launch {
        runCatching {
            _stateFines.value = State.Loading
            val days = store.reportDays
            val operationTypes = store.operationTypesForFinesTab ?: defaultFineOperations
            sdk.getHistoricFines(days, operationTypes, store.token!!, store.cityId!!)
        }.onSuccess { response ->
            if (response.success) {
                _stateFines.value = State.Success(response.result)
            } else {
                response.error?.apply {
                    logger.sendErrorEvent(ActionType.QUERY_HISTORIC_FINES, type, code, getLocalizedError())
                    _stateFines.value = State.Error(code, type, getLocalizedError())
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            _stateFines.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    /**
     * Only the email comes from the caller; the date range is read from the store when the call
     * runs. Each call launches a separate coroutine and none is cancelled, so with overlapping
     * calls the one that finishes last sets the state.
     */
    fun sendReport(email: String) = viewModelScope.launch {
        runCatching {
            _stateSendReport.value = State.Loading
            val request = QueryUserReportRequest(
                store.reportStartDate,
                store.reportEndDate,
                email,
                SharedConstants.REPORT_FORMAT
            )
            sdk.queryUserReport(request, store.token!!, store.cityId!!)
        }.onSuccess { response ->
            if (response.success) {
                _stateSendReport.value = State.Success(response.result)
            } else {
                response.error?.apply {
                    logger.sendErrorEvent(ActionType.QUERY_REPORT, type, code, getLocalizedError())
                    _stateSendReport.value = State.Error(code, type, getLocalizedError())
                }
            }
        }.onFailure {
            logger.sendCrash(it)
            _stateSendReport.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    /**
     * Unlike the loaders, this runs outside runCatching; unset report dates read as the store's
     * defaults.
     */
    fun getReportDates(): Pair<String, String> {
        return Pair(store.reportStartDate, store.reportEndDate)
    }

    /**
     * Returns the report flow to its starting value so a finished Success or Error is not shown
     * again when the UI next collects it.
     */
    fun initSendReport() {
        _stateSendReport.value = State.Init
    }
}
