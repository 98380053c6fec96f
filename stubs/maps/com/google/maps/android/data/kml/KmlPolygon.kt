// Stand-in for maps-utils' KmlPolygon (android-maps-utils): the library draws through the Google
// Maps SDK, which needs Google Play services that no host here has. Only the outer boundary is kept.
package com.google.maps.android.data.kml

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.data.Geometry

class KmlPolygon internal constructor(val outerBoundaryCoordinates: List<LatLng>) :
    Geometry<List<List<LatLng>>> {
    override val geometryObject: List<List<LatLng>> = listOf(outerBoundaryCoordinates)
}
