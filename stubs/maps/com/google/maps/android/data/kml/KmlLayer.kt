// Stand-in for maps-utils' KmlLayer (android-maps-utils): the library draws through the Google
// Maps SDK, which needs Google Play services that no host here has. It parses the KML for real and
// adds its points, polygons and line strings to the stand-in GoogleMap through the managers.
package com.google.maps.android.data.kml

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory

/**
 * The map and context go unused (the managers hold the map), as do the ground overlay manager and
 * images cache, for which callers pass null.
 */
@Suppress("UNUSED_PARAMETER")
class KmlLayer(
    map: GoogleMap,
    stream: InputStream,
    context: Context,
    private val markerManager: MarkerManager,
    private val polygonManager: PolygonManager,
    private val polylineManager: PolylineManager,
    groundOverlayManager: Any?,
    imagesCache: Any?
) {
    private val root = KmlContainer(
        DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(stream).documentElement
    )

    /** The top-level Document and Folder containers. */
    val containers: Iterable<KmlContainer>
        get() = root.containers

    fun addLayerToMap() = addToMap(root)

    private fun addToMap(container: KmlContainer) {
        for (placemark in container.placemarks) {
            when (val geometry = placemark.geometry) {
                is KmlPoint -> markerManager.addMarker(geometry.geometryObject)
                is KmlPolygon -> polygonManager.addPolygon(geometry.outerBoundaryCoordinates)
                is KmlLineString -> polylineManager.addPolyline(geometry.geometryObject)
            }
        }
        container.containers.forEach { addToMap(it) }
    }
}
