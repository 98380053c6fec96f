// Stand-in for the fused location provider (play-services-location): it reads the device's sensors
// through Google Play services, which no host here has. This one answers with the platform
// LocationManager's last known location.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationProviderClient internal constructor(private val context: Context) {

    /** The last known location of GPS, else network, else passive; null when none has one. */
    @Suppress("UNUSED_PARAMETER")
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken?): Task<Location> {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER
        ).firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
        return Tasks.forResult<Location>(location)
    }
}
