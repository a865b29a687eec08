/*
 * Groups Android runtime permission names into fixed sets, one object per feature, and maps a
 * single permission name back to a set that contains it. Each object hands its names to the vararg
 * constructor, so a caller can take the whole array and request every permission in it at once.
 * The storage sets split into legacy external-storage names and READ_MEDIA_* names, with camera
 * variants adding CAMERA in front.
 */
package com.quadevel.prayertimes.allah.permissions

import android.Manifest

/**
 * The vararg becomes an Array<String> property that keeps the names in the order given, ready to
 * pass whole to a permission request.
 */
sealed class Permission(vararg val permissions: String) {

    object Location :
        Permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    object Notification :
        Permission(Manifest.permission.POST_NOTIFICATIONS)


    object CameraStorage :
        Permission(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    object Storage :
        Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    object CameraStorage13 :
        Permission(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )

    object Storage13 :
        Permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)


    object CameraStorage14 :
        Permission(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )

    object Storage14 :
        Permission(
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )

    companion object {
        const val PERMISSION_OPTION_LOCATION_NORMAL = 1
        const val PERMISSION_OPTION_NOTIFICATION = 2
        const val PERMISSION_OPTION_STORAGE = 3
        const val PERMISSION_OPTION_STORAGE_CAMERA = 4

        /**
         * Returns the first branch whose name matches, so CAMERA always yields CameraStorage and
         * never its 13 or 14 variants, and READ_MEDIA_IMAGES yields Storage13 although Storage14
         * also lists it. Any name not listed throws IllegalArgumentException.
         */
        fun from(permission: String) = when (permission) {
            Manifest.permission.POST_NOTIFICATIONS -> Notification
            Manifest.permission.CAMERA -> CameraStorage
            Manifest.permission.READ_EXTERNAL_STORAGE -> Storage
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> Storage
            Manifest.permission.ACCESS_FINE_LOCATION -> Location
            Manifest.permission.ACCESS_COARSE_LOCATION -> Location
            Manifest.permission.READ_MEDIA_IMAGES -> Storage13
            Manifest.permission.READ_MEDIA_VIDEO -> Storage13
            // Only this name leads to Storage14.
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED -> Storage14
            else -> throw IllegalArgumentException("Unknown permission: $permission")
        }
    }
}
