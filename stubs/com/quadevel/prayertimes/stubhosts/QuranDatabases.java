// Stand-in data for the Quran language-database host (dwnload_url): builds the nine
// quran.<lang>.db files the chapter list fetches, as SQLite files, from the bundled text file
// quran.txt next to this class. The JDK has no SQLite, so the file format is written directly
// (format 4, UTF-8, 4096-byte pages, one table b-tree of leaf pages under at most one interior page).
package com.quadevel.prayertimes.stubhosts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Schema (what com.quadevel.prayertimes.allah.IndividualChapter queries):
 * <ul>
 *   <li>{@code quran.script.db}: {@code verses(sura INTEGER, ayah INTEGER, text TEXT, transliteration TEXT)},
 *       the Arabic text and its transliteration;
 *   <li>{@code quran.<lang>.db} (english, french, german, indonesian, malay, spanish, trukish, urdu):
 *       {@code verses(sura INTEGER, ayah INTEGER, text TEXT)}.
 * </ul>
 * Rows are in chapter and ayah order. A language without lines in the data file has no database.
 */
public final class QuranDatabases {

    /** The bundled data, read relative to the working directory (the build runs from the project root). */
    public static final Path DATA = Paths.get("stubs/com/quadevel/prayertimes/stubhosts/quran.txt");

    static final String SCRIPT_SQL =
            "CREATE TABLE verses(sura INTEGER, ayah INTEGER, text TEXT, transliteration TEXT)";
    static final String LANGUAGE_SQL = "CREATE TABLE verses(sura INTEGER, ayah INTEGER, text TEXT)";

    private static final int PAGE = 4096;
    private static Map<String, byte[]> built;

    private QuranDatabases() {
    }

    /** The database file of that name ("quran.english.db"), or null when there is none. */
    public static synchronized byte[] database(String name) throws IOException {
        if (built == null) {
            built = build(Files.readAllLines(DATA, StandardCharsets.UTF_8));
        }
        return built.get(name);
    }

    /** Every database the data lines give, by file name. */
    static Map<String, byte[]> build(List<String> lines) {
        Map<String, TreeMap<Long, String[]>> byDb = new HashMap<>();
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", 4);
            String lang = f[0].trim();
            long key = Long.parseLong(f[1].trim()) * 1000 + Long.parseLong(f[2].trim());
            boolean script = lang.equals("arabic") || lang.equals("transliteration");
            String db = "quran." + (script ? "script" : lang) + ".db";
            String[] texts = byDb.computeIfAbsent(db, k -> new TreeMap<>()).computeIfAbsent(key, k -> new String[2]);
            texts[lang.equals("transliteration") ? 1 : 0] = f[3].trim();
        }
        Map<String, byte[]> files = new HashMap<>();
        for (Map.Entry<String, TreeMap<Long, String[]>> e : byDb.entrySet()) {
            boolean script = e.getKey().equals("quran.script.db");
            List<Object[]> rows = new ArrayList<>();
            for (Map.Entry<Long, String[]> r : e.getValue().entrySet()) {
                long sura = r.getKey() / 1000, ayah = r.getKey() % 1000;
                rows.add(script ? new Object[]{sura, ayah, r.getValue()[0], r.getValue()[1]}
                        : new Object[]{sura, ayah, r.getValue()[0]});
            }
            files.put(e.getKey(), sqlite(script ? SCRIPT_SQL : LANGUAGE_SQL, rows));
        }
        return files;
    }

    // ---- SQLite file format ----

    /** A database with one table "verses" (created by createSql) holding rows, rowids 1..n. */
    static byte[] sqlite(String createSql, List<Object[]> rows) {
        List<List<byte[]>> leaves = new ArrayList<>();
        List<Long> lastRowid = new ArrayList<>();
        List<byte[]> leaf = new ArrayList<>();
        int free = PAGE - 8;
        for (int i = 0; i < rows.size(); i++) {
            byte[] payload = record(rows.get(i));
            if (payload.length > PAGE - 35) {
                throw new IllegalArgumentException("row " + (i + 1) + " needs overflow pages");
            }
            byte[] cell = concat(varint(payload.length), varint(i + 1), payload);
            if (cell.length + 2 > free) {
                leaves.add(leaf);
                lastRowid.add((long) i);
                leaf = new ArrayList<>();
                free = PAGE - 8;
            }
            leaf.add(cell);
            free -= cell.length + 2;
        }
        leaves.add(leaf);
        int pages = 1 + leaves.size() + (leaves.size() > 1 ? 1 : 0);
        byte[] file = new byte[pages * PAGE];

        byte[] magic = "SQLite format 3\0".getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(magic, 0, file, 0, magic.length);
        put(file, 16, PAGE, 2);
        file[18] = 1;                 // write version: legacy
        file[19] = 1;                 // read version: legacy
        file[21] = 64;                // payload fractions, fixed by the format
        file[22] = 32;
        file[23] = 32;
        put(file, 24, 1, 4);          // change counter
        put(file, 28, pages, 4);      // pages in the file
        put(file, 40, 1, 4);          // schema cookie
        put(file, 44, 4, 4);          // schema format 4
        put(file, 56, 1, 4);          // UTF-8
        put(file, 92, 1, 4);          // version-valid-for = change counter
        put(file, 96, 3040001, 4);

        byte[] master = record(new Object[]{"table", "verses", "verses", 2L, createSql});
        writePage(file, 0, 100, 0x0D, List.of(concat(varint(master.length), varint(1), master)), 0);
        if (leaves.size() == 1) {
            writePage(file, 1, 0, 0x0D, leaves.get(0), 0);
        } else {
            List<byte[]> children = new ArrayList<>();
            for (int i = 0; i < leaves.size() - 1; i++) {
                byte[] child = new byte[4];
                put(child, 0, 3 + i, 4);
                children.add(concat(child, varint(lastRowid.get(i))));
            }
            writePage(file, 1, 0, 0x05, children, 3 + leaves.size() - 1);
            for (int i = 0; i < leaves.size(); i++) {
                writePage(file, 2 + i, 0, 0x0D, leaves.get(i), 0);
            }
        }
        return file;
    }

    /** A b-tree page (0-based index): header at headerAt, cells packed from the page end. */
    private static void writePage(byte[] file, int index, int headerAt, int type, List<byte[]> cells, int rightMost) {
        int start = index * PAGE;
        int h = start + headerAt;
        int pointer = h + (type == 0x05 ? 12 : 8);
        int content = start + PAGE;
        for (byte[] cell : cells) {
            content -= cell.length;
            System.arraycopy(cell, 0, file, content, cell.length);
            put(file, pointer, content - start, 2);
            pointer += 2;
        }
        if (pointer > content) {
            throw new IllegalStateException("page overfull");
        }
        file[h] = (byte) type;
        put(file, h + 3, cells.size(), 2);
        put(file, h + 5, content - start, 2);
        if (type == 0x05) {
            put(file, h + 8, rightMost, 4);
        }
    }

    /** A record: header (its size, one serial type per value), then the values. */
    private static byte[] record(Object[] values) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Object v : values) {
            if (v == null) {
                types.writeBytes(varint(0));
            } else if (v instanceof Long) {
                long n = (Long) v;
                if (n == 0 || n == 1) {
                    types.writeBytes(varint(8 + n));
                } else {
                    int size = n == (byte) n ? 1 : n == (short) n ? 2 : n == (int) n ? 4 : 8;
                    types.writeBytes(varint(size == 8 ? 6 : size == 4 ? 4 : size));
                    byte[] b = new byte[size];
                    for (int i = 0; i < size; i++) {
                        b[i] = (byte) (n >> (8 * (size - 1 - i)));
                    }
                    body.writeBytes(b);
                }
            } else {
                byte[] text = v.toString().getBytes(StandardCharsets.UTF_8);
                types.writeBytes(varint(2L * text.length + 13));
                body.writeBytes(text);
            }
        }
        int size = types.size() + 1;
        while (varint(size).length + types.size() != size) {
            size = varint(size).length + types.size();
        }
        return concat(varint(size), types.toByteArray(), body.toByteArray());
    }

    /** SQLite's big-endian varint (values below 2^56). */
    private static byte[] varint(long v) {
        byte[] low = new byte[9];
        int n = 0;
        do {
            low[n++] = (byte) (v & 0x7f);
            v >>>= 7;
        } while (v != 0);
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            out[i] = (byte) (low[n - 1 - i] | (i < n - 1 ? 0x80 : 0));
        }
        return out;
    }

    private static void put(byte[] b, int at, long value, int size) {
        for (int i = 0; i < size; i++) {
            b[at + i] = (byte) (value >> (8 * (size - 1 - i)));
        }
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        return out.toByteArray();
    }
}
