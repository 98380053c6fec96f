/*
 * Checks that LinkTextView accepts a null text after a real one and reads back as an empty string.
 */
package com.daldara.arinpark.shared.views

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LinkTextViewTest {
    @Test
    fun nullTextClearsTheLink() {
        val view = LinkTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        view.text = "Forgot your password?"
        view.text = null
        assertEquals("", view.text.toString())
    }
}
