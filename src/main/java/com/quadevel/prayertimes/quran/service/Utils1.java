package com.quadevel.prayertimes.quran.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;

import java.util.Locale;

/** Static helpers of the audio downloads. */
public final class Utils1 {

    private Utils1() {
    }

    /**
     * A file name from a title: letters, digits and '-' stay as they are (the playlist looks for
     * "name-NNN.mp3"), '.', '_' and spaces too; any other character becomes '_'.
     */
    public static String CorrectFileName(String name) {
        StringBuilder b = new StringBuilder();
        for (char c : name.trim().toCharArray()) {
            b.append(Character.isLetterOrDigit(c) || c == '-' || c == '.' || c == '_' || c == ' ' ? c : '_');
        }
        return b.toString();
    }

    /** Whether a network connection is up. */
    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Bytes per second from the bytes read over elapsedMs milliseconds. */
    public static long CalculateSpeed(long elapsedMs, int bytes) {
        return elapsedMs <= 0 ? bytes : bytes * 1000L / elapsedMs;
    }

    /** A human size: "512 B", "1.5 KB", "1.2 MB", "1.0 GB"; negative (unknown) gives "0 B". */
    public static String ConvertByte(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double v = bytes;
        int i = -1;
        while (v >= 1024 && i < units.length - 1) {
            v /= 1024;
            i++;
        }
        return String.format(Locale.US, "%.1f %s", v, units[i]);
    }

    /** Unescapes HTML character references ("&amp;", "&#39;", ...) and "\\uXXXX" escapes. */
    @SuppressWarnings("deprecation")
    public static String ConvertNetChar(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                try {
                    b.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 5;
                    continue;
                } catch (RuntimeException e) {
                    // not an escape
                }
            }
            b.append(c);
        }
        return text.indexOf('&') < 0 ? b.toString() : Html.fromHtml(b.toString()).toString();
    }

    /**
     * The text between the first start and the next end after it (to the end of the text when end
     * does not follow); null when start is absent.
     */
    public static String JustAfter(String text, String start, String end) {
        if (text == null) {
            return null;
        }
        int from = text.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int to = text.indexOf(end, from);
        return to < 0 ? text.substring(from) : text.substring(from, to);
    }
}
