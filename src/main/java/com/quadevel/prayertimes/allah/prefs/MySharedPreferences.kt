/*
 * Wraps one SharedPreferences file in a single shared object. getInstance opens the file, named
 * after the app's package, once under a class lock, and returns the same sharePref every time. All
 * put and remove methods go through the core-ktx edit block, which applies changes asynchronously,
 * while the getters read straight from the file with fixed or caller-given defaults. Because
 * preferences is a lateinit companion field, getInstance must run before any other method, or the
 * first access throws UninitializedPropertyAccessException.
 */
package com.quadevel.prayertimes.allah.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The private constructor makes sharePref the only instance; its methods hold no state of their
 * own and all use the companion's preferences.
 */
class MySharedPreferences private constructor() {

    fun putString(key: String?, value: String?) {
        preferences.edit {
            putString(key, value)
        }
    }

    fun putBoolean(key: String?, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }

    /**
     * Stores the raw IEEE bit pattern as a long, so the value comes back exactly, including -0.0.
     * Read it only with getDouble_to_Long, since getLong returns the bits rather than the number.
     */
    fun putDouble_to_Long(key: String?, value: Double) {
        preferences.edit {
            putLong(key, java.lang.Double.doubleToLongBits(value))
        }
    }

    fun putLong(key: String?, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }

    fun putInt(key: String?, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }
    fun putStringSet(key: String?, value: Set<String>?) {
        preferences.edit {
            putStringSet(key, value)
        }
    }

    /**
     * The default is turned into bits and back, so a missing key returns value unchanged; a key
     * holding an int or a string makes getLong throw ClassCastException.
     */
    fun getDouble_to_Long(key: String?, value: Double): Double {
        return java.lang.Double.longBitsToDouble(preferences.getLong(key, java.lang.Double.doubleToLongBits(value)))
    }

    fun getString(key: String?, value: String?): String? {
        return preferences.getString(key, value)
    }

    fun getString(key: String?): String? {
        return preferences.getString(key, null)
    }

    /**
     * A missing key reads as false, so an explicit false and an absent key cannot be told apart;
     * getInt and getLong without a default do the same with 0.
     */
    fun getBoolean(key: String?): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun getLong(key: String?, value: Long): Long {
        return preferences.getLong(key, value)
    }

    fun getLong(key: String?): Long {
        return preferences.getLong(key, 0)
    }

    fun getInt(key: String?): Int {
        return preferences.getInt(key, 0)
    }

    fun getInt(key: String, value: Int): Int {
        return preferences.getInt(key, value)
    }

    fun remove(key: String?) {
        preferences.edit {
            remove(key)
        }
    }

    /**
     * Does the same as remove.
     */
    fun clearSharePreference(key: String?) {
        preferences.edit { remove(key) }
    }

    /**
     * Deletes every key in the file, not only the ones listed in the companion.
     */
    fun clearSharePreferences() {
        preferences.edit { clear() }
    }

    companion object {
        private const val PREF_KEY_IS_FIRST_TIME = "IS_FIRST_TIME"
        const val KEY_INTRO_FINISH = "Key_Intro_Finish"
        const val KEY_Curr_Timestamp = "Curr_Timestamp"
        const val KEY_Location_selection = "Location_selection"
        const val KEY_Login_help = "Login_help"
        const val KEY_User_UUID = "User_UUID"
        const val KEY_User_Name = "User_Name"
        const val KEY_Photo_Url = "Photo Url"
        const val KEY_User_Profile_Edit = "User_Profile_Edit"
        const val KEY_Is_Login = "Is_Login"
        const val KEY_Login_Type = "Login_Type"
        const val KEY_distance_Unit = "distance Unit"
        const val KEY_radius = "radius"
        const val KEY_Subscription_Product_id = "Subscription_Product_id"
        const val KEY_Ad_Remove_Count = "Ad_Remove_Count"
        const val KEY_timeFormat = "timeFormat"
        const val KEY_Is_first_time_fetch_Data = "Is_first_time_fetch_Data"
        const val KEY_Is_first_time_welcome_Activity = "Is_first_time_welcome_Activity"
        const val KEY_Push_notify_Token = "Push_notify_Token"
        const val KEY_Theme = "KEY_Theme"
        const val KEY_Latitude = "Latitude"
        const val KEY_Longitude = "Longitude"
        const val KEY_Altitude = "Altitude"
        const val KEY_Device_lang = "Device_lang"
        const val KEY_Device_lang_CONSTANT = "Device_lang_CONSTANT"
        const val KEY_Text_Size = "Text_Size"
        const val PREFERENCE_NAME = "Quran_SharedPreference"
        lateinit var preferences: SharedPreferences;

        val sharePref = MySharedPreferences()

        fun getInstance(context: Context): MySharedPreferences {
            // Double-checked lock: the outer test skips locking once the field is set, and the
            // inner test stops a thread that waited on the lock from reopening the file.
            if (!::preferences.isInitialized) {
                synchronized(MySharedPreferences::class.java) {
                    if (!::preferences.isInitialized) {
                        preferences =
                            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                    }
                }
            }
            return sharePref
        }


    }
}
