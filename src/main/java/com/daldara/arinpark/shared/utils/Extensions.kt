/*
 * Formats amounts, minute counts and server timestamps for display. Server timestamps use one
 * shared formatter fixed to the Madrid time zone with the pattern hours, minutes, seconds, day,
 * month and two-digit year, and every date helper here parses or formats through it.
 */
package com.daldara.arinpark.shared.utils

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Locale
import java.util.TimeZone

private val serverTimeZone = TimeZone.getTimeZone("Europe/Madrid")
private val serverDateFormat = SimpleDateFormat("HHmmssddMMyy", Locale.forLanguageTag("es-ES") ).apply { timeZone = serverTimeZone }
private val numberFormat = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("EUR") }

internal fun Int?.getFormattedAmount(): String{
    // A null amount counts as 0, and the value is read as hundredths, so 1250 becomes 12.5 and is
    // formatted as euros in the default locale.
    val amount = ((this ?: 0)/100.0)
    return numberFormat.format(amount)
}

internal val Int.formattedAmount: String get() = getFormattedAmount()

/**
 * 45 gives "45m", 135 gives "2h:15m" and 60 gives "1h:00m", because minutes are padded to two
 * digits only once an hour part exists.
 */
internal fun Int.getFormattedMinutes(): String {
    val hours = this / 60
    val minutes = this % 60
    return if(hours == 0)  "${minutes}m"
    else "${hours}h:${minutes.toString().padStart(2, '0')}m"
}

/**
 * Returns empty text for null input or for a string the server pattern cannot parse, and otherwise
 * shows the Madrid-zone time as day/month/year hour:minute.
 */
internal fun String?.getFormattedDatetime(): String {
    var timeText = ""
    if(this == null) return timeText
    val sdf = SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault())
    val calendar = Calendar.getInstance()
    try {
        calendar.time = serverDateFormat.parse(this)
        sdf.timeZone = serverTimeZone
        timeText = sdf.format(calendar.time)
    }catch (_: Exception){ }
    return timeText
}

internal fun String?.getFormattedDate(): String {
    var text = ""
    if(this == null) return text
    val sdf = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
    val calendar = Calendar.getInstance()
    try {
        calendar.time = serverDateFormat.parse(this)
        sdf.timeZone = serverTimeZone
        text = sdf.format(calendar.time)
    }catch (_: Exception){ }
    return text
}

/**
 * Returns -1 for null; otherwise returns the end time minus now, which turns negative once the end
 * has passed. A malformed string is not caught here, so the parse exception reaches the caller.
 */
internal fun String?.getRemainingMiliseconds(): Long {
    var remainingTime = -1L
    if(this == null) return remainingTime
    val calendar = Calendar.getInstance()
    calendar.timeZone = serverTimeZone
    val millisecondsNow = calendar.timeInMillis
    serverDateFormat.parse(this)?.let { endDate ->
        remainingTime = endDate.time - millisecondsNow
    }
    return remainingTime
}

/**
 * Changes the receiver's own time zone before formatting it with the server pattern.
 */
internal fun Calendar.getServerFormatDate(): String{
    timeZone = serverTimeZone
    return serverDateFormat.format(timeInMillis)
}

/**
 * Falls back to the current time if parsing fails.
 */
internal fun String.getCalendar(): Calendar{
    val calendar = Calendar.getInstance()
    try {
        serverDateFormat.timeZone = serverTimeZone
        val date = serverDateFormat.parse(this)
        calendar.time = date
    }catch (_: Exception){ }
    return calendar
}

/**
 * null stays null, an empty string gives an empty list and "1,2,3" gives [1, 2, 3]; entries are
 * not trimmed, so "1, 2" throws NumberFormatException.
 */
internal fun String?.toIntList(): List<Int>? =
    when(this){
        null -> null
        "" -> listOf()
        else -> this.split(",").map { it.toInt() }
    }
