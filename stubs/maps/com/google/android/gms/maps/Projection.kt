// Stand-in for the Google Maps SDK's Projection (play-services-maps): the SDK needs Google Play
// services, which no host here has.
package com.google.android.gms.maps

import android.graphics.Point
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sinh

/**
 * Web Mercator: at zoom z the world is 256 * 2^z pixels wide, and the centre pixel of the map view
 * ([width] x [height]) shows the camera [target].
 */
class Projection internal constructor(
    private val target: LatLng,
    private val zoom: Float,
    private val width: Int,
    private val height: Int
) {
    fun fromScreenLocation(point: Point): LatLng {
        val scale = 2.0.pow(zoom.toDouble())
        val x = worldX(target.longitude) + (point.x - width / 2.0) / scale
        val y = worldY(target.latitude) + (point.y - height / 2.0) / scale
        return LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * y / WORLD)))), x / WORLD * 360 - 180)
    }

    fun toScreenLocation(location: LatLng): Point {
        val scale = 2.0.pow(zoom.toDouble())
        return Point(
            (width / 2.0 + (worldX(location.longitude) - worldX(target.longitude)) * scale).roundToInt(),
            (height / 2.0 + (worldY(location.latitude) - worldY(target.latitude)) * scale).roundToInt()
        )
    }
}

/** World width in pixels at zoom 0. */
private const val WORLD = 256.0

/** Pixel column of a longitude at zoom 0. */
internal fun worldX(longitude: Double) = (longitude + 180) / 360 * WORLD

/** Pixel row of a latitude at zoom 0 (north is up, row 0). */
internal fun worldY(latitude: Double): Double {
    val sinLatitude = sin(Math.toRadians(latitude))
    return (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * WORLD
}
