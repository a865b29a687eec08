/*
 * Stand-in for the Google Play services CancellationTokenSource (play-services-tasks is not on the
 * class path): hands out a token; nothing here cancels it.
 */
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private final CancellationToken token = new CancellationToken() {
        @Override
        public boolean isCancellationRequested() {
            return false;
        }

        @Override
        public CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
            return this;
        }
    };

    public CancellationToken getToken() {
        return token;
    }
}
