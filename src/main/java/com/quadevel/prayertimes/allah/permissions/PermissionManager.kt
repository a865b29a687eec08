/*
 * Asks for the storage permissions of the running Android version for one activity and reports
 * the outcome to a listener together with the caller's option and request code.
 *
 * The request channel is registered when the manager is made, as an Activity Result launcher
 * would be, so from() must be called in onCreate (before the activity is started). This build has
 * androidx.activity 1.0.0, which has no Activity Result API; the channel is therefore a headless
 * framework fragment. Its result is delivered to the fragment by the framework itself, so it
 * arrives even though the activities here override onRequestPermissionsResult without calling
 * super.
 */
package com.quadevel.prayertimes.allah.permissions

import android.app.Activity
import android.app.Fragment
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

@Suppress("DEPRECATION")
class PermissionManager(private val activity: ComponentActivity) {

    interface OnPermissionManagerListener {
        fun onPermissionGranted(option: Int, requestCode: Int)
        fun onPermissionReject(option: Int, requestCode: Int)
        fun onPermissionError()
    }

    private class PendingRequest(val option: Int, val requestCode: Int, val listener: OnPermissionManagerListener)

    private val requester: RequestFragment
    private var pending: PendingRequest? = null

    init {
        check(!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "PermissionManager must be created in onCreate, before the activity is started"
        }
        val fragmentManager = activity.fragmentManager
        var fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? RequestFragment
        if (fragment == null) {
            fragment = RequestFragment()
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow()
        }
        fragment.manager = this
        requester = fragment
    }

    /**
     * Storage permissions by SDK level: Storage14 from Android 14, Storage13 on Android 13,
     * Storage below. When all are granted already, onPermissionGranted(option, requestCode) is
     * called at once; otherwise the missing ones are requested through manager (this manager when
     * null) and the answer comes later: granted only if every one is granted, else reject.
     * onPermissionError is called when the request cannot be made.
     */
    fun checkPermissionStorage(
        option: Int,
        requestCode: Int = 3,
        manager: PermissionManager?,
        activity: Activity,
        listener: OnPermissionManagerListener
    ) {
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> Permission.Storage14
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Permission.Storage13
            else -> Permission.Storage
        }
        (manager ?: this).request(permission, option, requestCode, activity, listener)
    }

    private fun request(
        permission: Permission,
        option: Int,
        requestCode: Int,
        context: Activity,
        listener: OnPermissionManagerListener
    ) {
        val missing = permission.permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted(option, requestCode)
            return
        }
        if (requestCode < 0 || activity.isFinishing || !requester.isAdded) {
            listener.onPermissionError()
            return
        }
        pending = PendingRequest(option, requestCode, listener)
        try {
            requester.requestPermissions(missing.toTypedArray(), requestCode)
        } catch (e: RuntimeException) {
            Log.e(FRAGMENT_TAG, "Cannot request $missing", e)
            pending = null
            listener.onPermissionError()
        }
    }

    private fun onResult(requestCode: Int, grantResults: IntArray) {
        val request = pending ?: return
        if (request.requestCode != requestCode) {
            return
        }
        pending = null
        // Empty results mean the request was cancelled before the user answered.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            request.listener.onPermissionGranted(request.option, request.requestCode)
        } else {
            request.listener.onPermissionReject(request.option, request.requestCode)
        }
    }

    /** The headless fragment that carries the requests; the framework re-creates it on restore. */
    class RequestFragment : Fragment() {
        internal var manager: PermissionManager? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            manager?.onResult(requestCode, grantResults)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "PermissionManager"

        @JvmStatic
        fun from(activity: ComponentActivity): PermissionManager {
            return PermissionManager(activity)
        }
    }
}
