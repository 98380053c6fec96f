/*
 * Holds the signed-in user's profile for the main screens and exposes loading progress as a
 * StateFlow of State. getUser queries the SDK with the stored token and city, builds a User from
 * the response, and makes sure a valid plate is selected in Store. Later edits go through
 * updateUser and updateVehicles, which change that same User in memory. The remaining members read
 * from or write to Store directly.
 */
package com.daldara.arinpark.android.ui.main.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.android.model.User
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.Parking
import com.daldara.arinpark.shared.entity.Plate
import com.daldara.arinpark.shared.entity.response.usermanagement.FinesHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.MonetaryHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.ParkingHistoric
import com.daldara.arinpark.shared.entity.response.usermanagement.QueryUserResponse
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.utils.Store
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val logger: AppLogger
) : ViewModel() {

    /**
     * Set only when getUser succeeds. userInfo, updateUser and updateVehicles throw
     * UninitializedPropertyAccessException before then.
     */
    private lateinit var user: User

    /**
     * Built by setParking from sector and tariff values plus the stored plate and city name; null
     * until then.
     */
    var parking: Parking? = null

    var selectedParking: ParkingHistoric? = null

    var selectedFine: FinesHistoric? = null

    var selectedMonetaryOperation: MonetaryHistoric? = null

    private val _state = MutableStateFlow<State>(State.Init)
    /**
     * Read-only view of _state; only this class emits Init, Loading, Success or Error.
     */
    val state: StateFlow<State> = _state

    /**
     * Runs on viewModelScope, so the query is cancelled when the ViewModel is cleared; the
     * returned Job lets callers wait for or cancel it.
     */
    fun getUser(): Job = viewModelScope.launch {
        runCatching {
            // Set inside runCatching, so a missing token or city id (the !! below throws
            // NullPointerException) is caught and ends in onFailure with State.Error(0, 0,
            // message).
            _state.value = State.Loading
            sdk.queryUser(token = store.getToken()!!, city = store.getCityId()!!)
        }.onSuccess { response ->
            if (response.success) {
                // If success is true but result is null, nothing runs here and the state stays
                // Loading; the same holds below when error is null.
                response.result?.let { queryUserResponse ->
                    user = toUser(queryUserResponse)
                    // Keeps the stored selection only if it matches one of the returned plates
                    // exactly. Example: stored "ABC123" with plates "XYZ9" and "ABC123" is kept;
                    // stored "OLD1" falls back to the first plate.
                    if (store.getSelectedPlate().isNullOrEmpty() || !queryUserResponse.plates.any {
                            it.plate == store.getSelectedPlate()
                        }) {
                        // The fallback is upper-cased before saving.
                        store.setSelectedPlate(queryUserResponse.plates[0].plate.uppercase())
                    }
                    // Saves the email already lower-cased by toUser.
                    store.setEmail(user.email)
                    _state.value = State.Success(true)
                }
            } else {
                // Server-reported errors are logged with the QUERY_USER action and surfaced with
                // their own code and type, unlike thrown exceptions, which use code and type 0.
                response.error?.let { error ->
                    logger.sendErrorEvent(
                        action = ActionType.QUERY_USER,
                        type = error.type,
                        code = error.code,
                        error = error.getLocalizedError()
                    )
                    _state.value =
                        State.Error(
                            code = error.code,
                            type = error.type,
                            message = error.getLocalizedError()
                        )
                }
            }
        }.onFailure { error ->
            logger.sendCrash(error)
            // An exception with no message yields an empty message string.
            _state.value = State.Error(0, 0, error.localizedMessage ?: "")
        }

    }

    fun setParking(
        sectorId: Int,
        sectorName: String,
        sectorColor: String,
        tariffType: Int,
        time: Int,
        amount: Int,
        initDate: String,
        endDate: String
    ) {
        // Throws NullPointerException if no plate is selected or no city name is stored; the plate
        // is taken at call time, so a later plate change does not alter this Parking.
        parking =
            Parking(
                sectorId = sectorId,
                sectorName = sectorName,
                sectorColor = sectorColor,
                tariffType = tariffType,
                plate = store.getSelectedPlate()!!,
                time = time,
                amount = amount,
                initDate = initDate,
                endDate = endDate,
                cityName = store.getCityName()!!
            )
    }

    /**
     * Returns the live User instance, so changes made by updateUser and updateVehicles are visible
     * through earlier reads.
     */
    val userInfo: User
        get() = user

    val selectedCityName: String?
        get() = store.getCityName()

    var selectedPlate: String?
        get() = store.getSelectedPlate()
        set(plate) {
            // Assigning null throws NullPointerException.
            store.setSelectedPlate(plate!!)
        }

    @Throws(InterruptedException::class)
    fun getCityLocation(): LatLng {
        // Requires both coordinates to be stored; a null value throws NullPointerException.
        return LatLng(
            store.getCityLatitude()!!,
            store.getCityLongitude()!!
        )
    }

    /**
     * Only the email is normalised (lower-cased); all other fields are copied as received.
     */
    private fun toUser(userQueryResponse: QueryUserResponse): User {
        return User(
            email = userQueryResponse.email.lowercase(),
            userName = userQueryResponse.userName,
            name = userQueryResponse.names,
            firstSurname = userQueryResponse.surname,
            secondSurname = userQueryResponse.secondarySurname,
            phone = userQueryResponse.mainPhone,
            nif = userQueryResponse.nif,
            street = userQueryResponse.street,
            buildNumber = userQueryResponse.buildNumber,
            door = userQueryResponse.door,
            city = userQueryResponse.city,
            postalCode = userQueryResponse.postalCode,
            province = userQueryResponse.province,
            plates = userQueryResponse.plates
        )
    }

    /**
     * Copies every profile field onto the existing User rather than replacing it, leaving plates
     * untouched; use updateVehicles for those.
     */
    fun updateUser(updatedUser: User) {
        user.email = updatedUser.email
        user.userName = updatedUser.userName
        user.name = updatedUser.name
        user.firstSurname = updatedUser.firstSurname
        user.secondSurname = updatedUser.secondSurname
        user.phone = updatedUser.phone
        user.nif = updatedUser.nif
        user.street = updatedUser.street
        user.buildNumber = updatedUser.buildNumber
        user.door = updatedUser.door
        user.city = updatedUser.city
        user.postalCode = updatedUser.postalCode
        user.province = updatedUser.province
    }

    fun updateVehicles(vehicles: List<Plate>) {
        // Replaces the plate list without touching the selected plate in Store.
        user.plates = vehicles
    }
}
