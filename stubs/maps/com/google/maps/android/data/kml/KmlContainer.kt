// Stand-in for maps-utils' KmlContainer (android-maps-utils): the library draws through the Google
// Maps SDK, which needs Google Play services that no host here has.
package com.google.maps.android.data.kml

import org.w3c.dom.Element

/** A Document or Folder element (or the kml root): its placemarks and nested containers. */
class KmlContainer internal constructor(element: Element) {
    val placemarks: Iterable<KmlPlacemark> =
        element.childElements().filter { it.kmlName == "Placemark" }.map { KmlPlacemark(it) }
    val containers: Iterable<KmlContainer> =
        element.childElements().filter { it.kmlName == "Document" || it.kmlName == "Folder" }
            .map { KmlContainer(it) }
}
