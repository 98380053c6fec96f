// Stand-in for maps-utils' KmlPlacemark (android-maps-utils): the library draws through the Google
// Maps SDK, which needs Google Play services that no host here has.
package com.google.maps.android.data.kml

import com.google.maps.android.data.Geometry
import org.w3c.dom.Element

/** A Placemark element; its geometry is its Point, LineString or Polygon, else null. */
class KmlPlacemark internal constructor(element: Element) {
    val geometry: Geometry<*>? = element.childElements().firstNotNullOfOrNull { parseGeometry(it) }
}
