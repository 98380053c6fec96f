/*
 * Helpers for forms, server errors and navigation. They show a ValidationError on a text field,
 * pick an ErrorResponse message by device language, and navigate only when the current destination
 * can carry out the requested action.
 */
package com.daldara.arinpark.android.ui.utils.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.daldara.arinpark.android.ui.utils.enums.ValidationError
import com.daldara.arinpark.shared.entity.response.ErrorResponse
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

fun TextInputLayout.setValidationError(error: ValidationError?) {
    // Passing null clears the field's error text.
    this.error = error?.let { context.getString(it.stringId) }
}

fun ErrorResponse.getLocalizedError(): String =
    when (Locale.getDefault().language.uppercase()) {
        "ES" -> this.message_ES
        "FR" -> this.message_FR
        "EU" -> this.message_EU
        else -> this.message_EN
    }

fun NavController.navigateSafe(
    @IdRes resId: Int,
    args: Bundle? = null,
) {
    // If the current destination has no such action, destinationId becomes 0 and no navigation
    // happens.
    val action = currentDestination?.getAction(resId)
    val destinationId = action?.destinationId ?: 0
    currentDestination?.let {
        // When the current destination is itself a graph, the target is looked up from it.
        // Otherwise the lookup starts from its parent graph.
        val currentNode =
            it as? NavGraph
                ?: it.parent
        // Navigates only when the action exists and its target is found. Otherwise the call does
        // nothing instead of letting navigate throw for an unknown action.
        if (destinationId != 0 && currentNode?.findNode(destinationId) != null) {
            this.navigate(resId, args)
        }
    }
}
