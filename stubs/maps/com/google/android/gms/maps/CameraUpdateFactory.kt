// Stand-in for the Google Maps SDK's CameraUpdateFactory (play-services-maps): the SDK needs Google
// Play services, which no host here has.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.log2

object CameraUpdateFactory {

    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { _, _ -> latLng to zoom }

    /** The bounds' centre, at the largest zoom that fits the bounds inside the view less [padding]. */
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { width, height ->
        val spanX = worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude)
        val spanY = worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude)
        val fit = minOf((width - 2 * padding) / spanX, (height - 2 * padding) / spanY)
        // A single point fits at any zoom (infinite); the map holds the zoom to its preferences.
        bounds.center to if (fit > 0) log2(fit).toFloat() else 0f
    }
}
