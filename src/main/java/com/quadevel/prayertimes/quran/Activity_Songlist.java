/*
 * Plays one playlist: its chapters in the order they were added, each from the downloaded file
 * when it is in the audio folder, else from its online URL. The player and its views are static,
 * for MyService1, which posts the now-playing notification and drives the seek bar; the
 * notification reopens this screen without extras, which keeps the playlist already shown.
 */
package com.quadevel.prayertimes.quran;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.quran.model.Playlist;
import com.quadevel.prayertimes.quran.service.Database1;
import com.quadevel.prayertimes.quran.service.MyService1;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Activity_Songlist extends AppCompatActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Null whenever nothing is loaded: play() releases and clears the old player first, and
     * assigns the new one only after prepare and start succeed, so a source that fails to load
     * leaves it null.
     */
    public static MediaPlayer mediaPlayer1;
    /**
     * Both are in milliseconds and are refreshed once a second by tick.
     */
    public static long totalDuration1, currentDuration1;
    public static SeekBar seekBar2;
    public static TextView txt_totaltime1, txt_curenttime1;

    String playlistname;
    List<Playlist> songs = new ArrayList<>();
    /** Zero-based row playing, -1 before the first. */
    int current = -1;
    ListView list;
    TextView txt_songname;
    ImageView btn_play, btn_pause, btn_next, btn_prev;
    private final Handler handler = new Handler();
    /**
     * Reschedules itself every 1000 ms only while a player exists, so setting mediaPlayer1 to null
     * ends the loop. Progress is a percentage, for example 45000 of 180000 ms gives 25. The
     * totalDuration1 > 0 check keeps a zero duration from being a divisor.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer1 != null) {
                totalDuration1 = mediaPlayer1.getDuration();
                currentDuration1 = mediaPlayer1.getCurrentPosition();
                seekBar2.setProgress(totalDuration1 > 0 ? (int) (currentDuration1 * 100 / totalDuration1) : 0);
                txt_totaltime1.setText(timer(totalDuration1));
                txt_curenttime1.setText(timer(currentDuration1));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        list = findViewById(R.id.lv_quran_chapters);
        seekBar2 = findViewById(R.id.seekBar1);
        txt_totaltime1 = findViewById(R.id.txt_totaltime);
        txt_curenttime1 = findViewById(R.id.txt_curenttime);
        txt_songname = findViewById(R.id.txt_songname);
        btn_play = findViewById(R.id.btn_play);
        btn_pause = findViewById(R.id.btn_pause);
        btn_next = findViewById(R.id.btn_next);
        btn_prev = findViewById(R.id.btn_prev);
        btn_pause.setVisibility(View.GONE);
        findViewById(R.id.llBannerAd).setVisibility(View.GONE);

        // The extra comes first, and the saved name is the fallback; play() writes that name to
        // the same preferences each time a row starts.
        playlistname = getIntent().getStringExtra("playlistname");
        if (playlistname == null) {
            playlistname = getSharedPreferences("Quran_app1", 0).getString("playlistname", null);
        }
        // With no name from either source, songs stays the empty list, so play, next and previous
        // do nothing.
        if (playlistname != null) {
            songs = new Database1(this).getPlaylistDetails(playlistname);
            ((TextView) findViewById(R.id.toolbar_title)).setText(playlistname);
        }
        list.setAdapter(new SongAdapter());

        // A paused player is resumed where it stopped; with no player, the current row starts
        // again, or row 0 while current is still -1.
        btn_play.setOnClickListener(v -> {
            if (mediaPlayer1 != null) {
                mediaPlayer1.start();
                showPlaying(true);
            } else if (!songs.isEmpty()) {
                play(Math.max(current, 0));
            }
        });
        btn_pause.setOnClickListener(v -> {
            if (mediaPlayer1 != null && mediaPlayer1.isPlaying()) {
                mediaPlayer1.pause();
                showPlaying(false);
            }
        });
        // Next and previous stop at the ends of the list instead of wrapping around.
        btn_next.setOnClickListener(v -> {
            if (current + 1 < songs.size()) play(current + 1);
        });
        btn_prev.setOnClickListener(v -> {
            if (current > 0) play(current - 1);
        });
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Turns the percentage back into milliseconds, for example 50 of 240000 ms seeks
                // to 120000; the long cast keeps duration times progress from overflowing an int
                // on long files.
                if (fromUser && mediaPlayer1 != null) mediaPlayer1.seekTo((int) (mediaPlayer1.getDuration() * (long) progress / 100));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    /** The local file of a playlist entry when it was downloaded, else its online URL. */
    public static String source(Playlist p) {
        // The local path is used only when it is non-null and the file exists there.
        return p.getPsdcardurl() != null && new File(p.getPsdcardurl()).exists() ? p.getPsdcardurl() : p.getPonlineurl();
    }

    /** Plays row position; the next row follows when it ends. */
    public void play(int position) {
        // An out-of-range position throws here, before any state changes. current is set before
        // the load, so if the load fails next and previous still count from this row.
        Playlist song = songs.get(position);
        current = position;
        // Releasing first means only one player holds audio at a time.
        if (mediaPlayer1 != null) {
            mediaPlayer1.release();
            mediaPlayer1 = null;
        }
        try {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(source(song));
            player.setOnCompletionListener(this);
            // prepare() is synchronous, so an online URL blocks here until the player is ready.
            player.prepare();
            player.start();
            mediaPlayer1 = player;
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.toast_error), Toast.LENGTH_SHORT).show();
            return;
        }
        txt_songname.setText(song.getPsongname());
        // Stores the playlist name that onCreate falls back to when it is opened without extras.
        getSharedPreferences("Quran_app1", 0).edit().putString("songname1", song.getPsongname())
                .putString("playlistname", playlistname).apply();
        // Stopped and started again only after mediaPlayer1 and the saved song name are set for
        // the new row.
        stopService(new Intent(this, MyService1.class));
        startService(new Intent(this, MyService1.class));
        showPlaying(true);
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
        // Removing the pending tick first keeps one loop running; without it, each call to play
        // would add another one-second loop.
        handler.removeCallbacks(tick);
        tick.run();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After the last row the player is released and cleared, which also ends the tick loop.
        if (current + 1 < songs.size()) {
            play(current + 1);
        } else {
            mp.release();
            mediaPlayer1 = null;
            showPlaying(false);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        // Playback stops only when the screen is really closing. On a configuration change
        // isFinishing is false, and the static player keeps playing for the recreated screen.
        if (isFinishing() && mediaPlayer1 != null) {
            mediaPlayer1.release();
            mediaPlayer1 = null;
            stopService(new Intent(this, MyService1.class));
        }
        super.onDestroy();
    }

    /**
     * Exactly one of the play and pause buttons is visible at a time.
     */
    private void showPlaying(boolean playing) {
        btn_pause.setVisibility(playing ? View.VISIBLE : View.GONE);
        btn_play.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    /**
     * Only hours are optional and minutes are not padded: 65000 ms gives "1:05", and 3725000 ms
     * (3725 s) gives "1:2:05".
     */
    static String timer(long ms) {
        long s = ms / 1000;
        return (s >= 3600 ? s / 3600 + ":" : "") + (s % 3600) / 60 + ":" + String.format("%02d", s % 60);
    }

    /**
     * Numbers the rows from 1 and marks the current row with the music icon; play() refreshes the
     * rows through notifyDataSetChanged.
     */
    class SongAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return songs.size();
        }

        @Override
        public Playlist getItem(int position) {
            return songs.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the playlist entry's own id instead of the row position.
            return songs.get(position).getPid();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.activity_songlist, parent, false);
            ((TextView) row.findViewById(R.id.tv_chapter_count)).setText((position + 1) + ".");
            ((TextView) row.findViewById(R.id.tv_songname)).setText(songs.get(position).getPsongname());
            ((ImageView) row.findViewById(R.id.img_speaker)).setImageResource(position == current ? R.drawable.music : R.drawable.music_black);
            // Set on every bind because recycled rows are reused, so each listener captures the
            // position being shown.
            row.setOnClickListener(v -> play(position));
            return row;
        }
    }
}
