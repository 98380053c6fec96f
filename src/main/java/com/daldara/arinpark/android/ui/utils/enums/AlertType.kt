/*
 * Three severity levels; View.snack uses them to choose a snackbar's background color.
 */
package com.daldara.arinpark.android.ui.utils.enums

enum class AlertType {
    INFO,
    WARNING,
    ERROR
}
