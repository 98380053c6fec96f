// Stand-in for maps-utils' KmlLineString (android-maps-utils): the library draws through the
// Google Maps SDK, which needs Google Play services that no host here has.
package com.google.maps.android.data.kml

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.data.Geometry

class KmlLineString internal constructor(override val geometryObject: List<LatLng>) :
    Geometry<List<LatLng>>
