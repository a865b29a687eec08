/*
 * Looks up a device location through the fused location provider and hands it to one stored
 * listener. Both start methods save the listener and a new client in companion state, then ask for
 * either the cached last fix or a one-shot current fix. A null result goes on to a settings check.
 * If the check succeeds, repeating updates start and arrive through the shared callback; if it
 * fails with a resolvable exception, that exception goes to the listener. All state lives in the
 * companion, so each start call replaces the listener that any running updates report to, and
 * removeLocationUpdates stops those updates.
 */
package com.quadevel.prayertimes.allah.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.quadevel.prayertimes.allah.utils.AppLog

class AppFusedLocation {
    companion object {
        private val TAG = AppFusedLocation::class.java.simpleName
        /**
         * Built only in setLocationSettings and read with !! in requestLocationUpdates, which
         * therefore expects the settings check to have run first.
         */
        private var mLocationRequest: LocationRequest? = null
        private var fusedLocationClient : FusedLocationProviderClient?=null
        /**
         * One shared listener that each start call overwrites, so fixes from updates already
         * running go to the latest caller.
         */
        private var locationListener: AppLocationIListener? = null
        /**
         * 10 * 1000L is 10 000 ms between updates, and the fastest interval below is 5 000 ms.
         */
        private const val locationInterval = 10 * 1000L
        private const val locationFastestInterval = 5 * 1000L
        private const val locationPriority = Priority.PRIORITY_HIGH_ACCURACY

        @SuppressLint("MissingPermission")
        fun startLastLocationDetection(
            context: Context?,
            activity: AppCompatActivity?,
            getLocationListener: AppLocationIListener
        ) {
            // With no context no client can be made, and the listener is not stored either.
            if (context == null) return
            locationListener = getLocationListener
            try {
                fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(context)
                // The cached last fix can be null when the provider has none yet; that case goes
                // on to the settings check instead of reaching the listener.
                fusedLocationClient?.lastLocation?.addOnSuccessListener { locationData: Location? ->
                    if (locationData == null) {
                        AppLog.e("${TAG} startLastLocationDetection location :: null")
                        setLocationSettings(context, activity)
                    } else {
                        AppLog.e("${TAG} startLastLocationDetection Latitude ${locationData.latitude}")
                        AppLog.e("${TAG} startLastLocationDetection Longitude ${locationData.longitude}")
                        locationListener?.onGetLocation(locationData)
                    }
                }
            } catch (se: SecurityException) {
                AppLog.e("${TAG} startLastLocationDetection ${se}")
            } catch (e: Exception) {
                AppLog.e("${TAG} startLastLocationDetection $e")
            }
        }

        @SuppressLint("MissingPermission")
        fun startCurrentLocationDetection(
            context: Context?,
            activity: AppCompatActivity?,
            getLocationListener: AppLocationIListener
        ) {
            if (context == null) return
            locationListener = getLocationListener
            try {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                // Asks for one fresh fix at high accuracy instead of the cached one.
                fusedLocationClient?.getCurrentLocation(
                    locationPriority,
                    // Token that never reports a cancellation
                    object : CancellationToken() {
                        // Registering a cancel listener returns an unrelated new token and never
                        // calls that listener, so this request cannot be cancelled.
                        override fun onCanceledRequested(p0: OnTokenCanceledListener): CancellationToken {
                            return CancellationTokenSource().token
                        }

                        override fun isCancellationRequested(): Boolean {
                            return false
                        }
                    })?.addOnSuccessListener { locationData: Location? ->
                    if (locationData == null) {
                        AppLog.e("$TAG startCurrentLocationDetection location :: null")
                        setLocationSettings(context, activity)
                    } else {
                        AppLog.e("$TAG startCurrentLocationDetection Latitude ${locationData.latitude}")
                        AppLog.e("$TAG startCurrentLocationDetection  Longitude ${locationData.longitude}")
                        locationListener?.onGetLocation(locationData)
                    }
                }
            } catch (se: SecurityException) {
                AppLog.e("${TAG} startCurrentLocationDetection ${se}")
            } catch (e: Exception) {
                AppLog.e("${TAG} startCurrentLocationDetection $e")
            }
        }

        private fun setLocationSettings(context: Context?, activity: AppCompatActivity?) {
            // The settings check needs a live activity; without one, a null fix ends here and the
            // listener is never told.
            if (activity == null || activity.isFinishing) return
            // Clears any updates tied to the shared callback before a new request is set up.
            fusedLocationClient?.removeLocationUpdates(locationCallback)
            mLocationRequest = LocationRequest.create().apply {
                interval = locationInterval
                fastestInterval = locationFastestInterval
                priority = locationPriority
            }
            val builder = LocationSettingsRequest.Builder()
            // The !! holds because the lines above have just assigned the request.
            builder.addLocationRequest(mLocationRequest!!)
            val client: SettingsClient = LocationServices.getSettingsClient(activity)
            val locationSettingsResponseTask = client.checkLocationSettings(builder.build())
            // Only a successful check starts repeating updates; a failed check is left to the
            // failure listener below.
            locationSettingsResponseTask.addOnCompleteListener { task ->
                if (task.isSuccessful && task.isComplete) {
                    requestLocationUpdates()
                }
            }
            locationSettingsResponseTask.addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    locationListener?.onGetLocationDismissed(e)
                }
            }
        }

        @SuppressLint("MissingPermission")
        fun requestLocationUpdates() {
            // Returns when neither start method has created a client.
            if (fusedLocationClient == null) return
            try {
                fusedLocationClient?.requestLocationUpdates(
                    mLocationRequest!!,
                    locationCallback,
                    Looper.myLooper()!!
                )
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }

        /**
         * Does nothing when no client has been created.
         */
        fun removeLocationUpdates() {
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        }

        private val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Only the newest fix in the delivered batch is passed on.
                val locationData: Location? = locationResult.lastLocation
                if (locationData == null) {
                    AppLog.e(TAG + " LocationCallback Latitude :: null")
                } else {
                    locationListener?.onGetLocation(locationData)
                    AppLog.e(TAG + " LocationCallback Latitude :: " + locationData.latitude)
                    AppLog.e(TAG + " LocationCallback Longitude :: " + locationData.longitude)
                }
            }
        }
    }
}
