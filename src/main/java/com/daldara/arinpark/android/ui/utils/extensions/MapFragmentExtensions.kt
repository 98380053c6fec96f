package com.daldara.arinpark.android.ui.utils.extensions

import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.SupportMapFragment

/**
 * True only if the touch lies within an on-screen zoom button; any failure, such as no view yet,
 * returns false.
 */
fun SupportMapFragment.isTouchOnZoomButton(event: MotionEvent): Boolean {
    return try {
        // Get the view hierarchy
        val mapView = requireView()

        // Find the zoom controls
        val zoomIn = mapView.findViewWithTag<View>("GoogleMapZoomInButton")
        val zoomOut = mapView.findViewWithTag<View>("GoogleMapZoomOutButton")

        // Return true if we found the zoom buttons and the touch was on them
        listOfNotNull(zoomIn, zoomOut).any { view ->
            val bounds =
                IntArray(2).also {
                    view.getLocationOnScreen(it)
                }
            val left = bounds[0]
            val top = bounds[1]
            val right = left + view.width
            val bottom = top + view.height

            // Raw coordinates are screen-relative, matching getLocationOnScreen; edges count as
            // inside.
            event.rawX >= left &&
                event.rawX <= right &&
                event.rawY >= top &&
                event.rawY <= bottom
        }
    } catch (e: Throwable) {
        false
    }
}
