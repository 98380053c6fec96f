// Stand-in for the fused location provider's Priority (play-services-location): the provider reads
// the device's sensors through Google Play services, which no host here has.
package com.google.android.gms.location

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}
