/*
 * Part of the Google Mobile Ads stand-in (no served play-services-ads fits the app's calls): how
 * every ad load here ends. Like the real SDK it answers later on the main thread, never inside the
 * load call, and the answer is always a "no fill" LoadAdError (code 3).
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class NoFill {
    private NoFill() {
    }

    /** Posts {@code onFailed} with a "no fill" error to the main looper. */
    public static void deliver(Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(LoadAdError.noFill()));
    }
}
