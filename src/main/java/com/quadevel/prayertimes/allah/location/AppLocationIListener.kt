/*
 * Receives a location fix, a resolvable settings failure, or an error message from location
 * lookups.
 */
package com.quadevel.prayertimes.allah.location

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException

interface AppLocationIListener {
    fun onGetLocation(location: Location)
    fun onGetLocationDismissed(error: ResolvableApiException)
    fun onGetLocationError(error: String)
}
