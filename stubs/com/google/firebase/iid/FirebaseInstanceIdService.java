/*
 * Stand-in for Firebase's legacy FirebaseInstanceIdService (no Firebase library is usable here): a
 * plain, unbound android.app.Service whose onTokenRefresh subclasses override; nothing here ever
 * refreshes the token.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
