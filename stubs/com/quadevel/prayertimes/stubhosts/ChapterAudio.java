// Stand-in for the chapter audio hosts (lbl_mainurl, lbl_mainurl_quran of hosts.xml).
package com.quadevel.prayertimes.stubhosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code <prefix><name>/<NNN>.mp3} for any reciter or translation name and chapter 001..114: a small
 * valid MP3 (MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono, {@link #FRAMES} frames of silence, about
 * 1.5 s), the same bytes for every chapter. GET, HEAD and POST (a download that set doOutput posts);
 * with {@code Range: bytes=a-[b]} the answer is 206 with Content-Range, 416 past the end; every
 * answer carries Content-Length and Accept-Ranges. Anything else under the prefix is 404.
 */
public final class ChapterAudio implements HttpHandler {

    /** Frames in the file; each is 1152 samples (26.1 ms at 44.1 kHz). */
    public static final int FRAMES = 58;
    /** 144 * 128000 / 44100, no padding. */
    public static final int FRAME_LENGTH = 417;
    /** The Range header of the latest request, null when it had none (for tests). */
    public static volatile String lastRange;

    private static final Pattern PATH = Pattern.compile("([A-Za-z0-9_.-]+)/(\\d{3})\\.mp3");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final byte[] MP3 = mp3();

    private final String prefix;

    public ChapterAudio(String prefix) {
        this.prefix = prefix;
    }

    /** The file every chapter serves. */
    public static byte[] mp3() {
        byte[] file = new byte[FRAMES * FRAME_LENGTH];
        for (int f = 0; f < FRAMES; f++) {
            int at = f * FRAME_LENGTH;
            file[at] = (byte) 0xFF;     // sync
            file[at + 1] = (byte) 0xFB; // sync, MPEG-1, Layer III, no CRC
            file[at + 2] = (byte) 0x90; // 128 kbit/s, 44100 Hz, no padding
            file[at + 3] = (byte) 0xC4; // mono, not copyrighted, original
            // 17 bytes of side information, all zero: main_data_begin 0 and no main data, i.e. silence.
        }
        return file;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            Matcher path = PATH.matcher(exchange.getRequestURI().getPath().substring(prefix.length()));
            int chapter = path.matches() ? Integer.parseInt(path.group(2)) : 0;
            String range = exchange.getRequestHeaders().getFirst("Range");
            lastRange = range;
            if (chapter < 1 || chapter > 114) {
                text(exchange, 404, "not found");
                return;
            }
            if (!method.equals("GET") && !method.equals("HEAD") && !method.equals("POST")) {
                text(exchange, 405, "GET only");
                return;
            }
            exchange.getRequestBody().readAllBytes();
            int total = MP3.length, from = 0, to = total - 1, code = 200;
            Matcher r = range == null ? null : RANGE.matcher(range.trim());
            if (r != null && r.matches()) {
                from = Integer.parseInt(r.group(1));
                if (!r.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(r.group(2)));
                }
                if (from >= total || from > to) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + total);
                    text(exchange, 416, "range not satisfiable");
                    return;
                }
                code = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
            }
            int length = to - from + 1;
            exchange.getResponseHeaders().set("Content-Type", "audio/mpeg");
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
                exchange.sendResponseHeaders(code, -1);
                return;
            }
            exchange.sendResponseHeaders(code, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(MP3, from, length);
            }
        } finally {
            exchange.close();
        }
    }

    private static void text(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
