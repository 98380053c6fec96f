/*
 * Loads the time steps for one sector and exposes the result as a Loading, Success or Error state
 * for the screen to collect. A load starts as soon as the view model is created, and it can be run
 * again with a different plate. getCustomSteps is a separate pure helper that thins a step list
 * down to a few points and touches no state.
 */
package com.daldara.arinpark.android.ui.parking.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.parking.TimeStepsRequest
import com.daldara.arinpark.shared.entity.response.parking.StepResponse
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TimeStepsViewModel(
    private val sectorId: Int,
    private val datetime: String?,
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state before the first request answers.
     */
    private val _state = MutableStateFlow<State>(State.Loading)
    val stateLoadSteps: StateFlow<State> = _state

    init {
        getTimeSteps()
    }

    /**
     * Every exception inside runCatching, including a null cityId or selectedPlate failing its !!,
     * ends in onFailure and becomes Error(0, 0, message). A non-null plate argument takes the
     * place of the stored selected plate.
     */
    fun getTimeSteps(plate: String? = null): Job = viewModelScope.launch {
        runCatching {
            _state.value = State.Loading

            val timeStepsRequest = TimeStepsRequest(
                cityId = store.cityId!!,
                plate = plate ?: store.selectedPlate!!,
                sector = sectorId,
                datetime = datetime
            )

            sdk.getTimeSteps(timeStepsRequest, store.cityId!!)
        }.onSuccess { baseResponse ->
            if (baseResponse.success) {
                _state.value = State.Success(baseResponse.result)
            } else {
                baseResponse.error?.let { error ->
                    logger.sendErrorEvent(
                        ActionType.QUERY_TIME_STEPS,
                        error.type,
                        error.code,
                        error.getLocalizedError()
                    )
                    _state.value = State.Error(error.code, error.type, error.getLocalizedError())
                }
            }
        }.onFailure { e ->
            logger.sendCrash(e)
            _state.value = State.Error(0, 0, e.localizedMessage ?: "")
        }
    }

    /**
     * Expects a non-empty list ordered by time. It keeps the first step, then for each of 30, 45
     * and 60 the first following step that reaches it, then the last step. For times 10, 35, 50,
     * 70 it picks 35, 50 and 70, and it does not add 70 a second time because that datetime
     * already ends the list.
     */
    fun getCustomSteps(steps: List<StepResponse>): List<StepResponse> {
        val customSteps = listOf(30, 45, 60)
        val stepList = mutableListOf<StepResponse>()
        stepList.add(steps[0]) // always keep the first item

        for (i in customSteps.indices) {
            for (j in 0..steps.size - 2) { // stops at size - 2 so that steps[j + 1] stays in range
                if ((steps[j].time <= customSteps[i])
                    && (steps[j + 1].time >= customSteps[i])
                ) {
                    stepList.add(steps[j + 1])
                    break
                }
            }
        }

        if (stepList.last().datetime != steps.last().datetime) {
            stepList.add(steps.last()) // always keep the last item
        }
        return stepList
    }
}
