// Stand-in for the Google Maps SDK's LatLng (play-services-maps): the SDK needs Google Play
// services, which no host here has.
package com.google.android.gms.maps.model

/** A position in degrees. */
data class LatLng(val latitude: Double, val longitude: Double)
