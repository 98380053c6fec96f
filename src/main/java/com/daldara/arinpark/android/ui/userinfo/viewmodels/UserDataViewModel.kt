/*
 * Keeps an editable copy of the user's profile, checks each field as the screen reports it, and
 * sends everything to the SDK as one full update. Each validator writes accepted text into the
 * copy and sets a per-field flag, and combined flows turn those flags into isValidData for the UI.
 * updateUser builds the request from the copy plus any accepted new password, then reports
 * progress and outcome through state.
 */
package com.daldara.arinpark.android.ui.userinfo.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldara.arinpark.ArinParkSDK
import com.daldara.arinpark.Validator
import com.daldara.arinpark.android.model.User
import com.daldara.arinpark.android.ui.utils.AppLogger
import com.daldara.arinpark.android.ui.utils.State
import com.daldara.arinpark.android.ui.utils.enums.ValidationError
import com.daldara.arinpark.android.ui.utils.extensions.getLocalizedError
import com.daldara.arinpark.shared.entity.request.usermanagement.FullUpdateRequest
import com.daldara.arinpark.shared.models.enums.logger.ActionType
import com.daldara.arinpark.shared.models.enums.parking.OperatingSystem
import com.daldara.arinpark.shared.utils.Store
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class UserDataViewModel(
    val user: User,
    private val sdk: ArinParkSDK,
    private val store: Store,
    private val validator: Validator,
    private val logger: AppLogger
) : ViewModel() {

    /**
     * Holds the last password that passed both the length and complexity checks; null means the
     * update sends no password.
     */
    private var newPassword: String? = null

    /**
     * Goes from Init to Loading, then to Success or Error, on each updateUser call; state exposes
     * it read-only.
     */
    private val _state = MutableStateFlow<State>(State.Init)
    val state: StateFlow<State>
        get() = _state

    /**
     * Every flag starts false, so isValidData stays false until phone, NIF, street, city, postal
     * code and province have each been validated once, even if the copied values were already
     * correct.
     */
    private val _isValidPhone = MutableStateFlow(false)
    private val _isPasswordChangeEnabled = MutableStateFlow(false)
    private val _isValidPassword = MutableStateFlow(false)
    private val _isValidConfirmPassword = MutableStateFlow(false)
    private val _isValidNIF = MutableStateFlow(false)
    private val _isValidStreet = MutableStateFlow(false)
    private val _isValidCity = MutableStateFlow(false)
    private val _isValidPostalCode = MutableStateFlow(false)
    private val _isValidProvince = MutableStateFlow(false)

    /**
     * True whenever password change is off, so the two password flags are ignored then; when it is
     * on, both the new password and its confirmation must have passed.
     */
    private val _isValidPass = combine(
        _isPasswordChangeEnabled,
        _isValidPassword,
        _isValidConfirmPassword,
    ) { isPasswordChangeEnabled, isValidPassword, isValidConfirmPassword ->
        !isPasswordChangeEnabled || (isValidPassword && isPasswordChangeEnabled && isValidConfirmPassword)
    }

    private val _isValidAddress = combine(
        _isValidStreet,
        _isValidCity,
        _isValidPostalCode,
        _isValidProvince,
    ) { isValidStreet, isValidCity, isValidPostalCode, isValidProvince ->
        isValidStreet && isValidCity && isValidPostalCode && isValidProvince
    }

    /**
     * Example: valid phone, NIF and all four address parts with password change off gives true;
     * turning change on drops it to false until both password checks pass.
     */
    val isValidData = combine(
        _isValidPhone,
        _isValidPass,
        _isValidNIF,
        _isValidAddress,
    ) { isValidPhone, isValidPassword, isValidNIF, isValidAddress ->
        isValidPhone && isValidPassword && isValidNIF && isValidAddress
    }

    /**
     * A separate User built from the original's fields, with null as the last argument, so edits
     * here leave user unchanged.
     */
    private var updatedUser = User(
        user.email,
        user.userName,
        user.name,
        user.firstSurname,
        user.secondSurname,
        user.phone,
        user.nif,
        user.street,
        user.buildNumber,
        user.door,
        user.city,
        user.postalCode,
        user.province,
        null,
    )

    /**
     * Any exception from building the request, from the !! on a missing token or city id, or from
     * the SDK call ends in onFailure, which logs a crash and sets an Error with code and type 0.
     */
    fun updateUser(): Job = viewModelScope.launch {
        runCatching {
            _state.value = State.Loading
            val request = getUpdateRequestData()
            sdk.updateUser(request, store.getToken()!!, store.getCityId()!!)
        }.onSuccess { response ->
            if (response.success) {
                newPassword?.let { store.deletePassword() } // If user has its password updated, delete old password from secure preferences
                // The Success state carries the edited copy, not the original user.
                _state.value = State.Success(updatedUser)
            } else {
                response.error?.let {
                    // The same code, type and localized text go to the logger as an UPDATE event
                    // and to the Error state.
                    logger.sendErrorEvent(ActionType.UPDATE, it.type, it.code, it.getLocalizedError())
                    _state.value = State.Error(it.code, it.type, it.getLocalizedError())
                }
            }

        }.onFailure {
            logger.sendCrash(it)
            _state.value = State.Error(0, 0, it.localizedMessage ?: "")
        }
    }

    /**
     * These setters store any text and touch no flag, so they never affect isValidData.
     */
    fun setName(text: String) {
        updatedUser.name = text
    }

    fun setFirstSurname(text: String) {
        updatedUser.firstSurname = text
    }

    fun setSecondSurname(text: String) {
        updatedUser.secondSurname = text
    }

    fun setBuildNumber(text: String) {
        updatedUser.buildNumber = text
    }

    fun setDoor(text: String) {
        updatedUser.door = text
    }

    fun validatePhone(text: String): ValidationError? {
        return if (validator.isValidPhone(text)) {
            _isValidPhone.value = true
            // The copy only takes text that passed, so a rejected value leaves the last accepted
            // one in place, and that is what updateUser sends.
            updatedUser.phone = text
            null
        } else {
            _isValidPhone.value = false
            ValidationError.INVALID_PHONE
        }
    }

    /**
     * Turning change off drops the accepted password, so the next update sends none until
     * validatePassword passes again.
     */
    fun isPasswordChangeEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            newPassword = null
        }
        _isPasswordChangeEnabled.value = isEnabled
    }

    /**
     * Length is checked before complexity, so a short text reports INVALID_PASSWORD_LENGTH even if
     * it would also fail complexity.
     */
    fun validatePassword(text: String): ValidationError? {
        return if (validator.isValidPasswordLength(text)) {
            if (validator.isSecurePassword(text)) {
                _isValidPassword.value = true
                newPassword = text
                null
            } else {
                _isValidPassword.value = false
                ValidationError.INVALID_PASSWORD_COMPLEXITY
            }
        } else {
            _isValidPassword.value = false
            ValidationError.INVALID_PASSWORD_LENGTH
        }
    }

    /**
     * Only sets the confirmation flag and stores neither text; newPassword comes only from
     * validatePassword.
     */
    fun validateConfirmPassword(password: String, confirmPassword: String): ValidationError? {
        return if (validator.passwordsMatch(password, confirmPassword)) {
            _isValidConfirmPassword.value = true
            null
        } else {
            _isValidConfirmPassword.value = false
            ValidationError.PASSWORDS_NOT_MATCHING
        }
    }

    fun validateNIF(text: String): ValidationError? {
        return if (validator.isValidNif(text, true)) {
            _isValidNIF.value = true
            updatedUser.nif = text
            null
        } else {
            _isValidNIF.value = false
            ValidationError.INVALID_NIF
        }
    }

    /**
     * With isEmptyValid false, an empty street is rejected with INVALID_LENGTH; city, postal code
     * and province below use the same check.
     */
    fun validateStreet(text: String): ValidationError? {
        return if (validator.isValidLength(text, isEmptyValid = false)) {
            _isValidStreet.value = true
            updatedUser.street = text
            null
        } else {
            _isValidStreet.value = false
            ValidationError.INVALID_LENGTH
        }
    }

    fun validateCity(text: String): ValidationError? {
        return if (validator.isValidLength(text, isEmptyValid = false)) {
            _isValidCity.value = true
            updatedUser.city = text
            null
        } else {
            _isValidCity.value = false
            ValidationError.INVALID_LENGTH
        }
    }

    fun validatePostalCode(text: String): ValidationError? {
        return if (validator.isValidLength(text, isEmptyValid = false)) {
            _isValidPostalCode.value = true
            updatedUser.postalCode = text
            null
        } else {
            _isValidPostalCode.value = false
            ValidationError.INVALID_LENGTH
        }
    }

    fun validateProvince(text: String): ValidationError? {
        return if (validator.isValidLength(text, isEmptyValid = false)) {
            _isValidProvince.value = true
            updatedUser.province = text
            null
        } else {
            _isValidProvince.value = false
            ValidationError.INVALID_LENGTH
        }
    }

    /**
     * Called inside updateUser's runCatching, so an exception here also ends in the Error state.
     */
    private fun getUpdateRequestData(): FullUpdateRequest {
        // The password is null unless a new one passed validation while password change was
        // enabled. A null name is sent as "".
        return FullUpdateRequest(
            password = newPassword,
            buildNumber = updatedUser.buildNumber,
            city = updatedUser.city,
            door = updatedUser.door,
            postalCode = updatedUser.postalCode,
            province = updatedUser.province,
            street = updatedUser.street,
            cloudToken = store.cloudToken,
            email = updatedUser.email,
            surname = updatedUser.firstSurname,
            phone = updatedUser.phone,
            names = updatedUser.name ?: "",
            nif = updatedUser.nif,
            secondarySurname = updatedUser.secondSurname,
            userName = updatedUser.userName,
            os = OperatingSystem.ANDROID.value,
            notifications = null,
            plates = null
        )
    }

}
