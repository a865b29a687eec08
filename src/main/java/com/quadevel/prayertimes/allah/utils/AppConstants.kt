/*
 * Holds app-wide mutable state in a companion object: folder handles filled in by the create
 * methods, numeric option codes, a shared PermissionManager slot and a Places key. The folder
 * methods pick a base directory, append the app_dir string resource, create the folder if absent
 * and store it in the matching static field. createFolderAudio calls createFolderApp first, so
 * folderAppMain is always refreshed before folderAudio is built beneath it.
 */
package com.quadevel.prayertimes.allah.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import com.quadevel.prayertimes.allah.R
import com.quadevel.prayertimes.allah.permissions.PermissionManager
import java.io.File

class AppConstants {

    companion object {
        var folderAppMain: File? = null

        var folderAudio: File? = null

        var folderShare: File? = null

        var Folder_Type_Quran_Audio = "Quran"

        const val DEVICE_TYPE_ANDROID =   "Android"


        /**
         * Option codes 11 to 16 are distinct integers; being var, they can be reassigned at
         * runtime.
         */
        @JvmField
        var OPTION_ONLY_PERMISSION = 11

        @JvmField
        var OPTION_WITH_READ_QURAN = 12

        @JvmField
        var OPTION_WITH_RECITATION = 13

        @JvmField
        var OPTION_WITH_TRANSLATION = 14

        @JvmField
        var OPTION_WITH_SAVE = 15

        @JvmField
        var OPTION_WITH_SHARE= 16

        @JvmField
        var permissionManager: PermissionManager? = null

        var placeApiKey: String = ""


        fun createFolderShare(context: Context): File? {
            // On Android 10 and higher, use the public Documents directory.
            var downloadDirectory: File? = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            if (Build.VERSION.SDK_INT >= 29) {
                downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            }
            // If the base directory is null, File treats the null parent as absent and builds a
            // path from app_dir alone.
            folderShare = File(downloadDirectory?.absolutePath, context.getString(R.string.app_dir))

            AppLog.e("createFolderShare  " + folderShare?.absolutePath)

            if (folderShare?.exists()!!.not()) {
                // mkdirs also creates any missing parents; its result is not checked, so the
                // returned File may not exist.
                folderShare?.mkdirs()
            }
            return folderShare
        }

        fun createFolderApp(activity: AppCompatActivity): File {
            var downloadDirectory = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (Build.VERSION.SDK_INT >= 29) {
                downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            }

            folderAppMain = File(downloadDirectory?.absolutePath, activity.getString(R.string.app_dir))

            if (folderAppMain?.exists()!!.not()) {
                // mkdir creates only the last level, so the Downloads base must already exist; the
                // File is returned whether or not creation worked.
                if (folderAppMain!!.mkdir()) {
                    AppLog.e("folderAppMain created created")
                }
            }
            return folderAppMain!!
        }

        fun createFolderAudio(activity: AppCompatActivity): File? {
            folderAppMain = createFolderApp(activity)
            // For example, with Downloads base D and app_dir A, the audio folder becomes
            // D/A/Quran.
            folderAudio = File(folderAppMain?.absolutePath, Folder_Type_Quran_Audio)

            if (folderAudio!!.exists().not()) {
                if (folderAudio!!.mkdir()) {
                    AppLog.e("createFolderAudio created")
                }
            }


            return folderAudio
        }

    }
}
