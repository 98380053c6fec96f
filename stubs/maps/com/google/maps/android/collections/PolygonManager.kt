// Stand-in for maps-utils' PolygonManager (android-maps-utils): it works on the Google Maps SDK, which
// needs Google Play services that no host here has; this one adds to the stand-in GoogleMap.
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class PolygonManager(private val map: GoogleMap) {
    internal fun addPolygon(outerBoundary: List<LatLng>) {
        map.polygons.add(outerBoundary)
    }
}
