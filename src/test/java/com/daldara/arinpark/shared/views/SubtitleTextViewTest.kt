/*
 * Builds a SubtitleTextView with no attributes and checks its font, size and colour. The expected
 * values come from the app's font resource, 24 for the size and a fixed colour.
 */
package com.daldara.arinpark.shared.views

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.daldara.arinpark.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubtitleTextViewTest {
    @Test
    fun takesItsFontSizeAndColourFromTheLinkedResources() {
        val context = RuntimeEnvironment.getApplication()
        val view = SubtitleTextView(context, Robolectric.buildAttributeSet().build())
        // assertSame requires the very object ResourcesCompat returns for the font, not only an
        // equal one.
        assertSame(ResourcesCompat.getFont(context, R.font.nunito_semibold), view.typeface)
        assertEquals(24f, view.textSize) // 24sp at the default mdpi density
        // The colour must match "#616161" exactly, alpha included.
        assertEquals(Color.parseColor("#616161"), view.currentTextColor)
    }
}
