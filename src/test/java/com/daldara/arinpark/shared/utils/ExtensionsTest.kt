/*
 * Pins down the shared formatting and parsing extensions: cents as euros, minutes as hours and
 * minutes, server date strings, time remaining, and stored integer lists.
 */
package com.daldara.arinpark.shared.utils

import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ExtensionsTest {
    // Keeps the digits and the decimal separator, whatever the default locale's currency layout.
    private fun String.number() = filter { it.isDigit() || it == '.' || it == ',' }.replace(',', '.')

    @Test
    fun centsAreShownAsEuros() {
        // 250 cents formats as 2.50. A null amount formats as 0.00.
        assertEquals("2.50", 250.getFormattedAmount().number())
        assertEquals("0.00", (null as Int?).getFormattedAmount().number())
        assertEquals(1999.getFormattedAmount(), 1999.formattedAmount)
    }

    @Test
    fun minutesGainHoursPastSixty() {
        assertEquals("45m", 45.getFormattedMinutes())
        // 125 minutes is 2 hours and 5 minutes, with the minutes zero-padded. Under 60 there is no
        // hour part.
        assertEquals("2h:05m", 125.getFormattedMinutes())
    }

    @Test
    fun serverDatesAreMadridTimeBothWays() {
        val madrid = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid")).apply {
            set(2025, Calendar.MARCH, 15, 14, 30, 5)
            set(Calendar.MILLISECOND, 0)
        }
        // Written first, before any read, so the format's zone can't come from an earlier parse.
        assertEquals("143005150325", (madrid.clone() as Calendar).getServerFormatDate())
        // Parsing the written string gives back the same instant, so write and read use the same
        // Madrid zone.
        assertEquals(madrid.timeInMillis, "143005150325".getCalendar().timeInMillis)
        assertEquals("15/03/25 14:30", "143005150325".getFormattedDatetime())
        assertEquals("15/03/25", "143005150325".getFormattedDate())
        // An unparseable string gives an empty string rather than an exception.
        assertEquals("", "not a date".getFormattedDatetime())
    }

    @Test
    fun remainingTimeCountsToTheServerDate() {
        val inTenMinutes = Calendar.getInstance().apply { add(Calendar.MINUTE, 10) }.getServerFormatDate()
        val remaining = inTenMinutes.getRemainingMiliseconds()
        // The server string has whole seconds only, so up to a second is lost, and the range
        // allows a few more for the time the test takes.
        assertTrue("$remaining", remaining in 595_000L..600_000L)
        // A null date gives -1.
        assertEquals(-1L, null.getRemainingMiliseconds())
    }

    @Test
    fun storedTypeListsDecode() {
        // The order of the comma-separated text is kept. Empty text gives an empty list, and null
        // gives null.
        assertEquals(listOf(5, 1), "5,1".toIntList())
        assertEquals(emptyList<Int>(), "".toIntList())
        assertNull(null.toIntList())
    }
}
