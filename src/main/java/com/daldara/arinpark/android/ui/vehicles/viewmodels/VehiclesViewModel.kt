/*
 * Keeps the signed-in user's plate list for a vehicles screen and sends plate additions and
 * removals through the SDK. The init block fills an uppercased list from the user's plates. It
 * marks the one that matches the stored selected plate. addPlate and deletePlate both go through
 * updatePlates, which sends a full replacement list built from a copy and changes the local list
 * only when the response reports success. Progress and results go out through the state flow,
 * while validatePlate and isPlateDuplicated check input against the validator and the current
 * list.
 */
package com.daldara.arinpark.android.ui.vehicles.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.Validator
import com.daldara.arinpark.android.model.User
import com.daldara.arinpark.android.model.Vehicle
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ValidationError
import com.daldara.arinpark.android.ui.utils.enums.VehicleOperation
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.Plate
import com.daldara.arinpark.shared.entity.request.usermanagement.PlatesUpdateRequest
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VehiclesViewModel(
    private val userInfo: User,
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val validator: Validator,
    private val logger: AppLogger,
) : ViewModel() {
    /**
     * Starts at Init; each update sets Loading, then Success with the list or Error.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.Init)
    val state: StateFlow<State> get() = _state

    private val vehicleList: MutableList<Vehicle> = mutableListOf()
    /**
     * Hands out the backing list itself, so edits made through it change what later requests send.
     */
    val vehicles: MutableList<Vehicle> get() = vehicleList

    init {
        // With no plates on the user, the list stays empty.
        userInfo.plates?.let { plateList ->
            plateList.forEach {
                // With no selected plate stored, no plate is marked. The match ignores case, so
                // the selected plate is marked however either side is cased.
                if (it.plate.uppercase() != store.selectedPlate?.uppercase()) {
                    vehicleList.add(
                        Vehicle(
                            it.plate.uppercase(),
                            selected = false,
                            selectedToDelete = false
                        )
                    )
                } else {
                    vehicleList.add(
                        Vehicle(
                            it.plate.uppercase(),
                            selected = true,
                            selectedToDelete = false
                        )
                    )
                }
            }
        }
    }

    fun addPlate(plate: String) {
        updatePlates(VehicleOperation.ADD, plate)
    }

    fun deletePlate(plate: String) {
        updatePlates(VehicleOperation.REMOVE, plate)
    }

    private fun updatePlates(operation: VehicleOperation, plate: String) =
        viewModelScope.launch {
            // Setting Loading and the call both sit inside runCatching, so a null token or cityId
            // throws from the !! and ends in onFailure as an Error state.
            runCatching {
                _state.value = State.Loading
                sdk.updateUserPlates(
                    request = getUpdateRequestData(operation, plate),
                    store.token!!,
                    store.cityId!!
                )
            }.onSuccess {
                // The local list changes only after the server accepts, so it matches the list
                // that was sent.
                if (it.success) {
                    when (operation) {
                        VehicleOperation.ADD -> {
                            vehicleList.add(
                                Vehicle(
                                    plate.uppercase(),
                                    selected = false,
                                    selectedToDelete = false
                                )
                            )
                        }
                        VehicleOperation.REMOVE -> {
                            // Comparison is exact and stored plates are uppercase, so only an
                            // uppercase argument removes an entry.
                            vehicleList.removeIf { plateItem ->
                                plateItem.plate == plate
                            }
                        }
                        else -> {}
                    }
                    _state.value = State.Success(vehicleList)
                } else {
                    // If success is false and no error is given, no new state is set and the flow
                    // stays at Loading.
                    it.error?.let {
                        when(operation) {
                            VehicleOperation.ADD ->
                                logger.sendErrorEvent(ActionType.ADD_PLATE, it.type, it.code, it.getLocalizedError())
                            VehicleOperation.REMOVE ->
                                logger.sendErrorEvent(ActionType.DELETE_PLATE, it.type, it.code, it.getLocalizedError())
                            else -> {}
                        }
                        _state.value = State.Error(it.code, it.type, it.getLocalizedError())
                    }
                }
            }.onFailure {
                logger.sendCrash(it)
                // Code and type are both 0, and the message is empty when the throwable has none.
                _state.value = State.Error(0, 0, it.localizedMessage ?: "")
            }
        }

    /**
     * Builds the whole plate list the user should end up with, not a change. The operation is
     * applied to a copy, so vehicleList is untouched until the response succeeds. For example,
     * with AB1 and CD2 stored, adding "ef3" sends AB1, CD2 and EF3.
     */
    private fun getUpdateRequestData(operation: VehicleOperation, plate: String): PlatesUpdateRequest {
        val tmpList = vehicleList.toMutableList()
        when (operation) {
            VehicleOperation.ADD -> {
                tmpList.add(
                    Vehicle(
                        plate.uppercase(),
                        selected = false,
                        selectedToDelete = false
                    )
                )
            }
            VehicleOperation.REMOVE -> {
                tmpList.removeIf { it.plate == plate }
            }
            else -> {}
        }
        return PlatesUpdateRequest(
            email = userInfo.email,
            phone = userInfo.phone,
            userName = userInfo.userName,
            plates = tmpList.map {
                // Every plate goes out with status 0, and the selected flags are not sent.
                Plate(
                    plate = it.plate,
                    status = 0,
                )
            }
        )
    }

    // Domestic plates must match the validator's format; foreign plates must be non-blank and must not.
    fun validatePlate(text: String, isForeign: Boolean): ValidationError? {
        return when {
            // && binds before ||, giving two accepting cases. For example, a foreign plate that
            // passes isValidPlate gets INVALID_PLATE, and a blank foreign plate does too.
            !isForeign && validator.isValidPlate(text) ||
                    isForeign && text.isNotBlank() && !validator.isValidPlate(text) -> null
            else -> ValidationError.INVALID_PLATE
        }
    }

    /**
     * Only the input is uppercased, since stored plates already are, so "ab1" counts as a
     * duplicate of AB1.
     */
    fun isPlateDuplicated(plate: String) = vehicleList.any { it.plate == plate.uppercase() }
}
