// Stand-in for the Google Maps SDK's GoogleMap (play-services-maps): the SDK needs Google Play
// services, which no host here has. It draws nothing; it keeps the camera and the shapes added.
package com.google.android.gms.maps

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class GoogleMap internal constructor(private val view: View) {

    var mapType = MAP_TYPE_NORMAL
    var isMyLocationEnabled = false
    val uiSettings = UiSettings()

    var cameraTarget = LatLng(0.0, 0.0)
        private set
    var cameraZoom = 2f
        private set

    /** Shapes added by the maps-utils managers, for a test to read. */
    val markers = mutableListOf<LatLng>()
    val polygons = mutableListOf<List<LatLng>>()
    val polylines = mutableListOf<List<LatLng>>()

    /** The listener the SDK would call on a tap on the map. */
    private var clickListener: OnMapClickListener? = null

    private var minZoom = 2f
    private var maxZoom = 21f
    private var targetBounds: LatLngBounds? = null

    val projection: Projection
        get() = Projection(cameraTarget, cameraZoom, view.width, view.height)

    fun clear() {
        markers.clear()
        polygons.clear()
        polylines.clear()
    }

    fun setMinZoomPreference(minZoomPreference: Float) {
        minZoom = minZoomPreference
        moveTo(cameraTarget, cameraZoom)
    }

    fun setMaxZoomPreference(maxZoomPreference: Float) {
        maxZoom = maxZoomPreference
        moveTo(cameraTarget, cameraZoom)
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        clickListener = listener
    }

    /** The camera target is kept inside [bounds]; null lifts the restriction. */
    fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?) {
        targetBounds = bounds
        moveTo(cameraTarget, cameraZoom)
    }

    fun moveCamera(update: CameraUpdate) {
        val (target, zoom) = update.position(view.width, view.height)
        moveTo(target, zoom)
    }

    /** Moves at once: nothing is drawn, so there is nothing to animate. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    private fun moveTo(target: LatLng, zoom: Float) {
        cameraTarget = targetBounds?.let {
            LatLng(
                target.latitude.coerceIn(it.southwest.latitude, it.northeast.latitude),
                target.longitude.coerceIn(it.southwest.longitude, it.northeast.longitude)
            )
        } ?: target
        cameraZoom = zoom.coerceIn(minZoom, maxZoom)
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}
