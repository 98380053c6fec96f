// Stand-in for the Google Maps SDK's OnMapReadyCallback (play-services-maps): the SDK needs Google
// Play services, which no host here has.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
