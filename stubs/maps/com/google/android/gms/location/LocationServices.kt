// Stand-in for the fused location provider's LocationServices (play-services-location): the
// provider reads the device's sensors through Google Play services, which no host here has.
package com.google.android.gms.location

import android.content.Context

object LocationServices {
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}
