// Stand-in for the Google Maps SDK's UiSettings (play-services-maps): the SDK needs Google Play
// services, which no host here has. The flags are only kept.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
    var isZoomControlsEnabled = false
    var isRotateGesturesEnabled = true
}
