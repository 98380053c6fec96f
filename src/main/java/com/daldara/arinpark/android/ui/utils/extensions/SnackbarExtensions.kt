/*
 * Shows a colored snackbar on a view. The resource overload resolves the text and delegates to the
 * string overload. That overload builds the snackbar, tints it by AlertType and shows it.
 */
package com.daldara.arinpark.android.ui.utils.extensions

import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.daldara.arinpark.R
import com.daldara.arinpark.android.ui.utils.enums.AlertType
import com.google.android.material.snackbar.Snackbar

fun View.snack(
    @StringRes messageRes: Int,
    type: AlertType = AlertType.INFO,
    isIndefinite: Boolean = false,
    actionText: String? = null,
) {
    val message = resources.getString(messageRes)
    snack(message, type, isIndefinite, actionText)
}

fun View.snack(
    message: String,
    type: AlertType = AlertType.INFO,
    isIndefinite: Boolean = false,
    actionText: String? = null,
) {
    val snackbar =
        if (isIndefinite) {
            // An indefinite snackbar stays on screen until dismissed. Tapping its action closes
            // it, because Snackbar dismisses itself after an action click even with an empty
            // handler.
            Snackbar
                .make(this, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionText) {
                    // The action only dismisses the snackbar
                }.setActionTextColor(ContextCompat.getColor(context, R.color.buttonsText))
        } else {
            // A snackbar that is not indefinite always uses LENGTH_LONG and ignores actionText.
            Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        }

    val backgroundColor =
        when (type) {
            AlertType.ERROR -> ContextCompat.getColor(context, R.color.colorError)
            AlertType.WARNING -> ContextCompat.getColor(context, R.color.valueOrange)
            AlertType.INFO -> ContextCompat.getColor(context, R.color.valueBlue)
        }

    snackbar.setBackgroundTint(backgroundColor)
    snackbar.show()
}
