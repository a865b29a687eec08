/*
 * The chapter reader: every ayah of one chapter in Arabic, transliteration and the eight
 * translations, read from the language databases ReadquranActivity fetched into the cache folder,
 * plus the chapter's recitation with a seek bar (service.MyService keeps the "now playing"
 * notification and drives the static seek bar and time views while it plays).
 *
 * Extras: "count", the chapter number as "1".."114" (ReadquranActivity, NotificationAlertActivity)
 * or "001".."114" (FragmentQuran), and "title", its name. Reopened without extras (the now-playing
 * notification) it shows the chapter last played.
 *
 * The databases (served by the stand-in host at dwnload_url) are SQLite files saved under temporary
 * names, so each is found by its prefix, e.g. "quran.english" matches "quran.english-1123.db".
 * Schema: quran.script.db has verses(sura INTEGER, ayah INTEGER, text TEXT, transliteration TEXT)
 * with the Arabic text; each translation database has verses(sura INTEGER, ayah INTEGER, text TEXT).
 * A language whose database is missing or unreadable is left out: its row views are hidden.
 */
package com.quadevel.prayertimes.allah;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quadevel.prayertimes.allah.utils.QuranInfo;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.service.MyService;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class IndividualChapter extends AppCompatActivity {

    /** Translation databases by name prefix ("quran.<lang>"; "trukish" as the served name). */
    static final String[] LANGUAGES = {"english", "french", "german", "indonesian", "malay", "spanish", "trukish", "urdu"};
    static final int[] LANGUAGE_VIEWS = {R.id.tv_ayah_english, R.id.tv_ayah_french, R.id.tv_ayah_german,
            R.id.tv_ayah_indonesian, R.id.tv_ayah_malay, R.id.tv_ayah_spanish, R.id.tv_ayah_turkish, R.id.tv_ayah_urdu};

    /** The player and views service.MyService updates every second while a chapter plays. */
    public static MediaPlayer mediaPlayer;
    public static long totalDuration, currentDuration;
    public static SeekBar seekBar;
    public static TextView txt_totaltime, txt_curenttime;

    static final String PREFS = "Quran";

    int sura;
    String title;
    /** Per ayah (index ayah-1); null arrays are languages left out. */
    String[] arabic, transliteration;
    final String[][] translations = new String[LANGUAGES.length][];

    private final int[] style = {R.style.FontStyle_Small, R.style.FontStyle_Medium, R.style.FontStyle_Large};
    private int afont = 1, efont = 1;
    private Typeface tfArabic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);

        SharedPreferences last = getSharedPreferences(PREFS, 0);
        String count = getIntent().getStringExtra("count");
        title = getIntent().getStringExtra("title");
        if (count == null) {
            count = last.getString("count", "1");
            title = last.getString("title", null);
        }
        sura = parseSura(count);
        if (title == null) {
            title = QuranInfo.SURA_NAMES[sura - 1];
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(sura + ". " + QuranInfo.SURA_NAMES_AR[sura - 1]);
        findViewById(R.id.btn_prev).setVisibility(View.GONE);
        findViewById(R.id.btn_next).setVisibility(View.GONE);
        findViewById(R.id.llBannerAd).setVisibility(View.GONE);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        afont = fontIndex(pref.getString("arabicfont", "1"));
        efont = fontIndex(pref.getString("englishfont", "1"));
        try {
            tfArabic = Typeface.createFromAsset(getAssets(), "fonts/Aceh-Darusalam.ttf");
        } catch (RuntimeException e) {
            tfArabic = Typeface.DEFAULT;
        }

        loadChapter();
        ((ListView) findViewById(R.id.lv_quran_chapters)).setAdapter(new AyahAdapter());

        seekBar = findViewById(R.id.seekBar1);
        txt_curenttime = findViewById(R.id.txt_curenttime);
        txt_totaltime = findViewById(R.id.txt_totaltime);
        ((TextView) findViewById(R.id.txt_songname)).setText(title);
        ((TextView) findViewById(R.id.txt_artname)).setText(getResources().getStringArray(R.array.array_recitation_name)[0]);
        findViewById(R.id.btn_play).setOnClickListener(v -> play());
        findViewById(R.id.btn_pause).setOnClickListener(v -> {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        });
    }

    /** "1" and "001" both give 1; anything outside 1..114 gives chapter 1. */
    static int parseSura(String count) {
        try {
            int n = Integer.parseInt(count.trim());
            return n >= 1 && n <= QuranInfo.SURA_NAMES.length ? n : 1;
        } catch (RuntimeException e) {
            return 1;
        }
    }

    private static int fontIndex(String value) {
        return "0".equals(value) ? 0 : "2".equals(value) ? 2 : 1;
    }

    /** Reads this chapter from every database found; a missing one leaves its array null. */
    void loadChapter() {
        int ayahs = QuranInfo.SURA_NUM_AYAHS[sura - 1];
        File script = findDatabase(getCacheDir(), "script");
        if (script != null) {
            String[][] both = read(script, "SELECT ayah, text, transliteration FROM verses WHERE sura = ?", ayahs, 2);
            if (both != null) {
                arabic = both[0];
                transliteration = both[1];
            }
        }
        for (int i = 0; i < LANGUAGES.length; i++) {
            File db = findDatabase(getCacheDir(), LANGUAGES[i]);
            if (db != null) {
                String[][] one = read(db, "SELECT ayah, text FROM verses WHERE sura = ?", ayahs, 1);
                translations[i] = one == null ? null : one[0];
            }
        }
    }

    /** The newest cached database whose name starts with "quran.<lang>" (journals skipped), or null. */
    static File findDatabase(File dir, String lang) {
        File found = null;
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File f : files) {
            String name = f.getName();
            if (name.startsWith("quran." + lang) && name.endsWith(".db") && f.length() > 0
                    && (found == null || f.lastModified() > found.lastModified())) {
                found = f;
            }
        }
        return found;
    }

    /** columns text columns after "ayah", per ayah; null when the file is no such database. */
    private String[][] read(File file, String sql, int ayahs, int columns) {
        String[][] out = new String[columns][ayahs];
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
             Cursor c = db.rawQuery(sql, new String[]{String.valueOf(sura)})) {
            boolean any = false;
            while (c.moveToNext()) {
                int ayah = c.getInt(0);
                if (ayah >= 1 && ayah <= ayahs) {
                    for (int k = 0; k < columns; k++) {
                        out[k][ayah - 1] = c.getString(k + 1);
                    }
                    any = true;
                }
            }
            return any ? out : null;
        } catch (SQLiteException e) {
            return null;
        }
    }

    /** Streams the chapter from the first reciter and starts service.MyService once it plays. */
    void play() {
        String url = getString(R.string.lbl_mainurl) + getResources().getStringArray(R.array.array_recitation)[0]
                + "/" + String.format(Locale.US, "%03d", sura) + ".mp3";
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                getSharedPreferences(PREFS, 0).edit().putString("title", title).putString("url", url)
                        .putString("share_url", url).putString("playlist", "0")
                        .putString("count", String.valueOf(sura)).apply();
                startService(new Intent(this, MyService.class));
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Utils.Toast(this, getString(R.string.toast_error));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (isFinishing() && mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            stopService(new Intent(this, MyService.class));
        }
        super.onDestroy();
    }

    /** One quransinglechapterlistitem row per ayah; the views of languages left out are hidden. */
    class AyahAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return QuranInfo.SURA_NUM_AYAHS[sura - 1];
        }

        @Override
        public Object getItem(int position) {
            return position + 1;
        }

        @Override
        public long getItemId(int position) {
            return position + 1;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                row = getLayoutInflater().inflate(R.layout.quransinglechapterlistitem, parent, false);
            }
            TextView ar = show(row, R.id.tv_ayah_arabic, arabic, position, style[afont]);
            ar.setTypeface(tfArabic);
            show(row, R.id.tv_ayah_transliteration, transliteration, position, style[efont]);
            for (int i = 0; i < LANGUAGES.length; i++) {
                show(row, LANGUAGE_VIEWS[i], translations[i], position, style[efont]);
            }
            return row;
        }

        private TextView show(View row, int id, String[] texts, int position, int appearance) {
            TextView view = row.findViewById(id);
            String text = texts == null ? null : texts[position];
            view.setTextAppearance(appearance);
            view.setText(text == null ? "" : "(" + (position + 1) + ") " + text);
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return view;
        }
    }
}
