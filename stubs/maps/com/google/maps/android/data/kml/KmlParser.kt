// Stand-in for maps-utils' KML parsing (android-maps-utils): the library draws through the Google
// Maps SDK, which needs Google Play services that no host here has. It reads the KML as a DOM.
package com.google.maps.android.data.kml

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.data.Geometry
import org.w3c.dom.Element

internal val Element.kmlName: String
    get() = localName ?: tagName

internal fun Element.childElements(): List<Element> =
    (0 until childNodes.length).map { childNodes.item(it) }.filterIsInstance<Element>()

private fun Element.child(name: String): Element? = childElements().firstOrNull { it.kmlName == name }

/** A coordinates text: "lng,lat[,alt]" tuples separated by whitespace. */
private fun Element.coordinates(): List<LatLng> =
    child("coordinates")!!.textContent.trim().split(Regex("\\s+")).map {
        val (longitude, latitude) = it.split(",")
        LatLng(latitude.toDouble(), longitude.toDouble())
    }

internal fun parseGeometry(element: Element): Geometry<*>? = when (element.kmlName) {
    "Point" -> KmlPoint(element.coordinates().first())
    "LineString" -> KmlLineString(element.coordinates())
    "Polygon" -> KmlPolygon(element.child("outerBoundaryIs")!!.child("LinearRing")!!.coordinates())
    else -> null
}
