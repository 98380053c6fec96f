/*
 * Checks for the Recharge and Register sections that fromString maps an entry's own value string
 * back to that same entry.
 */
package com.daldara.arinpark.shared.localized

import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizedTextTest {
    @Test
    fun eachSectionMapsItsOwnTextBackToItsEntry() {
        assertEquals(LocalizedText.Recharge.CONFIRM_DIALOG_ACCEPT_BUTTON,
            LocalizedText.Recharge.fromString(LocalizedText.Recharge.CONFIRM_DIALOG_ACCEPT_BUTTON.value))
        assertEquals(LocalizedText.Register.INVALID_PLATE, LocalizedText.Register.fromString(LocalizedText.Register.INVALID_PLATE.value))
    }
}
