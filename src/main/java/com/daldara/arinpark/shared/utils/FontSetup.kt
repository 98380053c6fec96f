/*
 * Groups a size, a color and a font; only the color can be reassigned.
 */
package com.daldara.arinpark.shared.utils

import dev.icerock.moko.resources.ColorResource
import dev.icerock.moko.resources.FontResource

class FontSetup(
    val size: FontSizes,
    var colorResource: ColorResource,
    val font: FontResource
)
