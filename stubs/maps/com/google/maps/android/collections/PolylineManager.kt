// Stand-in for maps-utils' PolylineManager (android-maps-utils): it works on the Google Maps SDK, which
// needs Google Play services that no host here has; this one adds to the stand-in GoogleMap.
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class PolylineManager(private val map: GoogleMap) {
    internal fun addPolyline(points: List<LatLng>) {
        map.polylines.add(points)
    }
}
