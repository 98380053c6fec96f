// Stand-in for maps-utils' Geometry (android-maps-utils): the library draws through the Google
// Maps SDK, which needs Google Play services that no host here has.
package com.google.maps.android.data

interface Geometry<T> {
    val geometryObject: T
}
