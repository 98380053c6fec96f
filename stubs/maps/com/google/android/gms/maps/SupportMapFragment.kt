// Stand-in for the Google Maps SDK's SupportMapFragment (play-services-maps): the SDK needs Google
// Play services, which no host here has, so the served fragment never calls getMapAsync back.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * A fragment with a plain view that draws nothing and, as a map view does, takes the touches it
 * gets; its [GoogleMap] measures that view.
 */
class SupportMapFragment : Fragment() {

    private var map: GoogleMap? = null
    private val pendingCallbacks = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context).apply { isClickable = true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val googleMap = GoogleMap(view)
        map = googleMap
        pendingCallbacks.forEach { it.onMapReady(googleMap) }
        pendingCallbacks.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    /** Answers at once when the view exists, else once it is created. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        map?.let { callback.onMapReady(it) } ?: pendingCallbacks.add(callback)
    }
}
