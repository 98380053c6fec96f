// Stand-in for the Google Maps SDK's CameraUpdate (play-services-maps): the SDK needs Google Play
// services, which no host here has.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

/** Gives the camera target and zoom for a map view of the given size in pixels. */
class CameraUpdate internal constructor(
    internal val position: (width: Int, height: Int) -> Pair<LatLng, Float>
)
