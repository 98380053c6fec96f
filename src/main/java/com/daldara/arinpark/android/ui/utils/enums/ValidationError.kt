/*
 * Names the validation failures for the login, registration, password reset and plate forms. Each
 * failure carries the string resource shown as its message.
 */
package com.daldara.arinpark.android.ui.utils.enums

import androidx.annotation.StringRes
import com.daldara.arinpark.R

/**
 * setValidationError in ApplicationExtensions reads stringId to set a TextInputLayout's error
 * text.
 */
enum class ValidationError(
    @StringRes val stringId: Int,
) {
    INVALID_EMAIL(R.string.register_invalid_email),
    EMPTY_PASSWORD(R.string.login_empty_password),
    INVALID_PASSWORD_LENGTH(R.string.register_invalid_length_password),
    INVALID_PASSWORD_COMPLEXITY(R.string.register_invalid_secure_password),
    PASSWORDS_NOT_MATCHING(R.string.register_password_not_match),
    INVALID_PLATE(R.string.register_invalid_plate),
    INVALID_RESET_CODE(R.string.forget_password_invalid_reset_code),
    INVALID_LENGTH(R.string.register_invalid_length),
    INVALID_PHONE(R.string.register_invalid_phone),
    INVALID_NIF(R.string.register_invalid_nif),
    DUPLICATE_PLATE(R.string.settings_plates_duplicated_plate),
}
