/*
 * Sets up Firebase and App Check with the Play Integrity provider on a background IO coroutine, so
 * the caller returns before either step is done.
 */
package com.quadevel.prayertimes.allah.utils

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppCheck {
    companion object {
        const val TAG = "AppCheck"
        fun setAppCheck(context: Context?){
            // A null context leaves Firebase uninitialized and returns quietly.
            if (context==null)return
            try {
                // A new scope is made on each call and not kept, so nothing can cancel or await
                // this work.
                CoroutineScope(Dispatchers.IO).launch {
                    FirebaseApp.initializeApp(context)
                    val firebaseAppCheck = FirebaseAppCheck.getInstance()
                    firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
                }
            }catch (e:Exception){
                AppLog.e("AppCheck PlayIntegrityAppCheckProviderFactory initializeApp " +e)
            }


        }
    }
}
