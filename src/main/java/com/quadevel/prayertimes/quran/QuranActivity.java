/*
 * Streams recitation audio for one reciter, chapter by chapter, and lists the chapters from
 * string-array resources. Tapping a row, or the play, next or previous button, sets the zero-based
 * img_pos and the padded one-based pos_list, then calls play() one second later. play() builds an
 * mp3 URL from a base string, the reciter name and pos_list, replaces the static MediaPlayer and
 * starts it. It then runs a one-second handler loop that drives the seek bar and posts a
 * notification that reopens this activity with type "N". A row's menu button asks for storage
 * permission first; once granted, a popup offers downloading one or all chapters through
 * DownloadService, or adding the chapter to a playlist kept in Database1. The player and the
 * player views are static, so an instance opened from the notification can find a player that is
 * still running.
 */
package com.quadevel.prayertimes.quran;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.permissions.PermissionManager;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.support.NonScrollListView;
import com.quadevel.prayertimes.allah.utils.AppConstants;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.quran.adapter.Playlistadapter;
import com.quadevel.prayertimes.quran.model.CreatePlaylist;
import com.quadevel.prayertimes.quran.model.Playlist;
import com.quadevel.prayertimes.quran.service.Database1;
import com.quadevel.prayertimes.quran.service.DownloadService;
import com.quadevel.prayertimes.quran.service.NotificationService;
import com.quadevel.prayertimes.quran.service.Utils1;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QuranActivity extends AppCompatActivity
        implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        PermissionManager.OnPermissionManagerListener
{

    /**
     * Value of the "type" extra. "N" ("NT" for a translation) marks a launch from the playback notification, and any value
     * containing "T" selects the lbl_mainurl_quran base URL instead of lbl_mainurl.
     */
    String Type;
    NotificationManager nm;
    ListView lv_quran_chapters;
    /**
     * Static, and reassigned in every onCreate, so the static player callbacks always update the
     * views of the most recently created instance.
     */
    public static ImageView btn_prev, btn_play, btn_pause, btn_next;
    public static SeekBar seekBar1;
    public static TextView txt_totaltime, txt_curenttime, txt_songname, txt_artname;
    public String[] SURA_NAMES;
    public String[] SURA_DESC;
    public String[] SURA_AYAHS;
    public String[] SURA_NAMES_AR;
    MyBaseAdapter adapter;
    private final Handler handler = new Handler();
    String songname1, checkpsongname;
    /**
     * Static so it outlives the activity; onCreate with type "N" checks whether it is still
     * playing to restore the pause button and the progress loop.
     */
    public static MediaPlayer mediaPlayer;
    View mView = null;
    /**
     * Duration in milliseconds, read from the player each time the seek bar is touched.
     */
    private int lengthOfAudio;
    /**
     * Zero-based row whose menu button was tapped; it becomes pos_download once the storage
     * permission is granted.
     */
    int click_pos = 0;
    public static long totalDuration;
    public static long currentDuration;
    String url,share;
    /**
     * Padded one-based chapter number used by the download and playlist actions, for example
     * click_pos 4 gives download_pos 5 and "005".
     */
    String pos_download;
    int download_pos;
    /**
     * Kept as a running/paused flag for the player UI.
     */
    private boolean playPause;
    String title;
    AsyncTask<String, Void, Boolean> play;
    Playlistadapter myAdapter;
    ProgressDialog progressDialog;
    /**
     * Marks whether the player has not yet been started on this screen.
     */
    private boolean intialStage = true;
    ListView list_playlist;
    String country_name;
    Database1 db;
    TextView toolbar_title;
    String playlist;
    String songname = "", title_text = "";
    private int seekForwardTime = 5000;
    private int seekBackwardTime = 5000;
    /**
     * Whether this screen treats playback as active; the pause button does nothing unless it is
     * true.
     */
    boolean mplayer = false;
    /**
     * img_pos is the zero-based selected chapter, -1 when none is selected, and it picks which row
     * shows the highlighted speaker icon; position_list is the matching one-based number.
     */
    int img_pos = -1,position_list;
    LinearLayout viewGroup;
    /**
     * Parallel lists of playlist names and ids, filled from the database right before a playlist
     * picker is shown.
     */
    List<String> playList = new ArrayList<>();
    List<String> playListid = new ArrayList<>();
    /**
     * Three-digit, one-based chapter number placed in the stream URL, for example img_pos 0 gives
     * position_list 1 and "001".
     */
    String pos_list;
    SharedPreferences pref;
    SharedPreferences sp, sharedpref, sp1;
    SharedPreferences.Editor edit;
    String checkpname;
    Database1 dbHelper;
    /**
     * Set to 1 when the chosen chapter is already in the selected playlist, which blocks adding it
     * again.
     */
    int c = 0;
    QuranActivity quran;
    Intent service_intent;
    public final String PREFAPPNAME = "Quran_app";
    public final String PREFSONGNAME = "songname";
    String songpath;
    int decrement,increment;

    /**
     * Loaded from assets in onCreate and applied to the player labels and the list rows.
     */
    protected Typeface tf, tf_arabic;
    /**
     * Preference strings "0", "1" or "2", mapped in onResume to the indexes afont and efont.
     */
    protected String ar_font = "1", en_font = "1";
    protected String pref_time = "0", notify = "0";
    protected int afont = 1, efont = 1;
    /**
     * Indexed by efont: 0 small, 1 medium, 2 large; styleheader uses the same index for the
     * chapter number.
     */
    protected int[] style = {
            R.style.FontStyle_Small,
            R.style.FontStyle_Medium,
            R.style.FontStyle_Large,
    };
    protected int[] styleheader = {
            R.style.FontStyle_title_small,
            R.style.FontStyle_title_medium,
            R.style.FontStyle_title_large
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);

        FBAnalytics.onFirebaseEventLog(this, "quran_audio_item_page_visit");

        // Created once and not cancelable, so it stays on screen until code dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.toast_wait));
        tf = Typeface.createFromAsset(this.getAssets(), "fonts/XBZar.ttf");
        tf_arabic = Typeface.createFromAsset(this.getAssets(), "fonts/Aceh-Darusalam.ttf");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar.setTitle("");
        // Two preference stores: one named by PREFAPPNAME, and one named "Quran" that is private
        // to the app.
        sharedpref = getSharedPreferences(PREFAPPNAME, Context.MODE_APPEND);
        sp = getApplicationContext().getSharedPreferences("Quran", Context.MODE_PRIVATE);
        db = new Database1(this);

        // Storage permission
        AppConstants.permissionManager = PermissionManager.from(this);
        // Asks for storage at start with request code 3; onPermissionGranted then makes sure the
        // audio folder exists.
        AppConstants.permissionManager.checkPermissionStorage(AppConstants.OPTION_ONLY_PERMISSION, 3, AppConstants.permissionManager, this, this);

        lv_quran_chapters = (ListView) findViewById(R.id.lv_quran_chapters);
        // The adapter takes its row count from the chapter-name array, not from a fixed number.
        adapter = new MyBaseAdapter();

        lv_quran_chapters.setSmoothScrollbarEnabled(true);
        Log.d("listview","coming1");
        Log.d("listview","coming3");
        lv_quran_chapters.setAdapter(adapter);

        btn_next = (ImageView) findViewById(R.id.btn_next);
        btn_play = (ImageView) findViewById(R.id.btn_play);
        btn_prev = (ImageView) findViewById(R.id.btn_prev);
        btn_pause = (ImageView) findViewById(R.id.btn_pause);
        txt_curenttime = (TextView) findViewById(R.id.txt_curenttime);
        txt_totaltime = (TextView) findViewById(R.id.txt_totaltime);
        seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
        txt_songname = (TextView) findViewById(R.id.txt_songname);
        txt_artname = (TextView) findViewById(R.id.txt_artname);

        // Maps the seek bar's 0–100 progress to milliseconds as duration / 100 * progress; for
        // example a 200,000 ms track at progress 25 seeks to 2,000 * 25 = 50,000 ms.
        seekBar1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Seeking happens only while the player is playing; a paused or missing player
                    // leaves the touch to the bar alone.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        SeekBar sb = (SeekBar) v;
                        lengthOfAudio = mediaPlayer.getDuration();
                        mediaPlayer.seekTo((lengthOfAudio / 100) * sb.getProgress());
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        mediaPlayer.seekTo(currentPosition);
                        Log.i("on touch", currentPosition + " " + (lengthOfAudio / 100) * sb.getProgress());
                    }
                } catch (Exception e) {
                }
                // Returning false lets the SeekBar still handle the touch and move its thumb.
                return false;
            }
        });

        btn_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Pausing needs both the mplayer flag and a playing player; it also removes the
                // playback notification and swaps the button back to play.
                if (mplayer) {
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        notifycancel();
                        mplayer = false;
                        btn_pause.setVisibility(View.GONE);
                        btn_play.setVisibility(View.VISIBLE);
                    }

                }

            }
        });


        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // With an existing player, play resumes it where it stopped and reposts the
                // notification.
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    notification();
                    mplayer = true;
                    btn_pause.setVisibility(View.VISIBLE);
                    btn_play.setVisibility(View.GONE);
                } else {
                    LogUtils.i("play pos " + img_pos);
                    // With no player, play can start only if a chapter was already selected;
                    // img_pos is zero-based, so it is turned into the one-based, three-digit
                    // pos_list first.
                    if (img_pos >= 0) {
                        position_list = img_pos + 1;
                        pos_list = String.format("%03d", position_list);
                        LogUtils.i("QuranActivity toast_wait btn_play ");
                        Toast.makeText(QuranActivity.this, getString(R.string.toast_wait),
                                Toast.LENGTH_SHORT).show();
                        // The actual start waits one second after the "please wait" toast; the
                        // other selection paths use the same delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                play(img_pos);
                            }
                        }, 1000);

                    } else {
                        Toast.makeText(QuranActivity.this,
                                getString(R.string.toast_selectsong), Toast.LENGTH_SHORT).show();
                    }

                }
            }

        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                // img_pos moves first; chapter 114 is the limit here, so a tap on the last chapter
                // brings img_pos back to 113 and nothing is played.
                img_pos++;
                if (img_pos < 114) {
                    LogUtils.i("QuranActivity toast_wait btn_next ");
                    Toast.makeText(QuranActivity.this, getString(R.string.toast_wait), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    // Advances position_list and pos_list at once, for the log; the delayed
                    // runnable below rebuilds both from img_pos, so the URL follows img_pos + 1.
                    increment = position_list+1;
                    position_list = increment;
                    pos_list = String.format("%03d",increment++);
                    Log.d("next_position", pos_list);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // For example, going from img_pos 4 to 5 gives position_list 6 and
                            // pos_list "006".
                            position_list = img_pos+1;
                            pos_list = String.format("%03d",position_list);
                            play(img_pos);
                        }
                    }, 1000);

                    // Scrolls the list so the newly selected row comes into view.
                    lv_quran_chapters.smoothScrollToPosition(img_pos);
                } else {
                    img_pos = 113;
                }
            }
        });

        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {


                // Stepping back below the first chapter brings img_pos back to 0 without playing.
                img_pos--;
                if (img_pos >= 0) {
                    LogUtils.i("QuranActivity toast_wait btn_prev ");
                    Toast.makeText(QuranActivity.this, getString(R.string.toast_wait), Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    // Here the delayed play uses this pos_list, taken from img_pos, so it is right
                    // after a relaunch from the notification too; for example img_pos 4 gives "005".
                    decrement = img_pos+1;
                    position_list = decrement;
                    pos_list = String.format("%03d",decrement--);
                    Log.d("prev_position", pos_list);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play(img_pos);
                        }
                    }, 1000);
                    lv_quran_chapters.smoothScrollToPosition(img_pos);
                } else {
                    img_pos = 0;
                }
            }
        });
        try {

            // Extras: "name" is the reciter folder in the URLs, "type" selects the mode, "title"
            // sets the toolbar and "songname" sets the label.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                country_name = bundle.getString("name");
                Type = bundle.getString("type");
                title_text = bundle.getString("title");
                songname = bundle.getString("songname");

                LogUtils.i("QuranActivity onCreate title_text " + title_text);
                if (title_text != null && !title_text.equals("")) {
                    toolbar_title.setText(title_text);
                }
                LogUtils.i(" country name " + country_name);
                // A launch from the notification selects the chapter that was playing; if the
                // static player is still playing, the pause button, the progress loop and the
                // notification come back.
                if (Type.startsWith("N")) {
                    img_pos = bundle.getInt("pos");
                    txt_songname.setText(songname);
                    adapter.notifyDataSetChanged();
                    if(mediaPlayer!=null && mediaPlayer.isPlaying()) {
                        btn_pause.setVisibility(View.VISIBLE);
                        btn_play.setVisibility(View.GONE);
                        updateSeekProgress();
                        notification();
                    }
                    // Set true whether or not the player is playing, so a later pause tap still
                    // checks isPlaying().
                    mplayer = true;
                    lv_quran_chapters.smoothScrollToPosition(img_pos);
                } else {
                    // A normal launch releases any static player, then clears the timers and the
                    // static player reference, so the first play tap goes through chapter selection.
                    txt_totaltime.setText("0.00");
                    txt_curenttime.setText("0.00");
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = null;
                    mplayer = false;
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            LogUtils.i("QuranActivity onCreate catch msg " + e.getMessage());
        }

        txt_curenttime.setTypeface(tf);
        txt_totaltime.setTypeface(tf);
        txt_songname.setTypeface(tf);
        txt_artname.setTypeface(tf);

        // The banner loads unless the ad-removal preference is true; in that case its container is
        // hidden instead.
        boolean isAdRemove = MySharedPreferences.Companion.getInstance(QuranActivity.this).getBoolean("Ad_Remove_Count");


        LinearLayout llBannerAd = findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = findViewById(R.id.adContainerView);
        if (!isAdRemove) {
            AppAdmob.Companion.loadBannerAds(QuranActivity.this, adContainerView);

        }else {
            llBannerAd.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Starts NotificationService each time this activity is destroyed.
        startService(new Intent(this, NotificationService.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        menu.findItem(R.id.menu_create);
        menu.findItem(R.id.menu_load);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            // Rebuilds the playlist list from the database and opens the chooser, or shows a toast
            // when there are no playlists.
            case R.id.menu_load:
                playList.clear();
                List<CreatePlaylist> contacts1 = db.getAllPlaylist();
                for (CreatePlaylist cp : contacts1) {
                    String log1 = "Id: " + cp.getCpid() + " ,Name: " + cp.getCpname();
                    LogUtils.i("log" + log1);
                    String i = String.valueOf(cp.getCpid());
                    String name = (cp.getCpname()).toString();
                    playList.add(name);
                    playListid.add(i);
                }
                if (playList.size() > 0) {
                    popupmenulist();
                } else {
                    Toast.makeText(this, getString(R.string.lbl_playlist_available), Toast.LENGTH_LONG).show();
                }
                break;


            // Dialog for naming a new playlist; an empty name shows a toast and the dialog stays
            // open.
            case R.id.menu_create:
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_createplaylist);
                final EditText edit_playlistname = (EditText) dialog.findViewById(R.id.playlist_name);
                Button btn_save = (Button) dialog.findViewById(R.id.btn_yes);
                Button btn_cancel = (Button) dialog.findViewById(R.id.btn_no);

                btn_save.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String value = edit_playlistname.getEditableText().toString();
                        if (value.length() > 0) {
                            db.createPlaylist(new CreatePlaylist(value));
                            Toast.makeText(QuranActivity.this, getString(R.string.lbl_playlist) + " " + getString(R.string.lbl_created), Toast.LENGTH_LONG).show();
                            dialog.dismiss();

                        } else
                            Toast.makeText(QuranActivity.this, getString(R.string.lbl_create_playlist), Toast.LENGTH_LONG).show();
                    }
                });

                btn_cancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                dialog.show();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // Handled items also return the result of the superclass call.
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onResume() {
        // Reads the font size and notification preferences; a value other than "0", "1" or "2"
        // keeps the previous index.
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        ar_font = pref.getString("arabicfont", "1");
        en_font = pref.getString("englishfont", "1");
        notify = pref.getString("notification", "0");
        if (en_font.equals("0")) {
            efont = 0;
        } else if (en_font.equals("1")) {
            efont = 1;
        } else if (en_font.equals("2")) {
            efont = 2;
        }
        if (ar_font.equals("0")) {
            afont = 0;
        } else if (ar_font.equals("1")) {
            afont = 1;
        } else if (ar_font.equals("2")) {
            afont = 2;
        }
        pref_time = pref.getString("timeformat", "0");
        LogUtils.i("notification " + pref_time);
        // Redraws the rows so a changed font size applies right away.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Binds one row per chapter name. Every getView call inflates a new row without reusing
     * convertView; getItem and getItemId are not used and return null and 0.
     */
    public class MyBaseAdapter extends BaseAdapter {
        String formatted_excerpt;

        @Override
        public int getCount() {
            return Sura_Names_length();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = inflater.inflate(R.layout.quranchapterlistitem2, null);
            TextView tv_chapter_count = (TextView) row.findViewById(R.id.tv_chapter_count);
            TextView tv_chapter_title = (TextView) row.findViewById(R.id.tv_chapter_title);
            TextView tv_chapter_desc = (TextView) row.findViewById(R.id.tv_chapter_desc);
            TextView tv_chapter_title_arabic = (TextView) row.findViewById(R.id.tv_chapter_title_arabic);
            LinearLayout quranchapter = (LinearLayout) row.findViewById(R.id.quranchapterlist);
            ImageView img_menu = (ImageView) row.findViewById(R.id.img_menu);
            ImageView img_speaker = (ImageView) row.findViewById(R.id.img_speaker);

            // All four labels follow the English size index efont, including the Arabic title.
            tv_chapter_count.setTextAppearance(QuranActivity.this, styleheader[efont]);
            tv_chapter_title.setTextAppearance(QuranActivity.this, style[efont]);
            tv_chapter_desc.setTextAppearance(QuranActivity.this, style[efont]);
            tv_chapter_title_arabic.setTextAppearance(QuranActivity.this, style[efont]);
            // Rows are numbered from one, so position 0 shows "1.".
            tv_chapter_count.setText(String.valueOf(position + 1) + ".");
            tv_chapter_title.setText(Sura_Names(position));
            // Description followed by the verse count in brackets, both read from arrays at the
            // same index.
            tv_chapter_desc.setText(Sura_Desc(position) + " (" + Sura_Num_Ayahs(position) + ") ");
            tv_chapter_title_arabic.setTypeface(tf_arabic);
            tv_chapter_title_arabic.setText(Sura_Names_Ar(position));
            tv_chapter_count.setTypeface(tf);
            tv_chapter_title.setTypeface(tf);
            tv_chapter_desc.setTypeface(tf);
            tv_chapter_title_arabic.setTypeface(tf);

            // Only the row equal to img_pos gets the highlighted speaker icon; with -1 every row
            // gets the plain one.
            if (img_pos >= 0) {
                if (position == img_pos) {
                    img_speaker.setImageResource(R.drawable.music);
                } else {
                    img_speaker.setImageResource(R.drawable.music_black);
                }
                LogUtils.i(position + " img_pos " + img_pos);
            } else
                img_speaker.setImageResource(R.drawable.music_black);

            // Saves the tapped view and row, then checks storage permission; the popup opens from
            // the permission callback, anchored to mView.
            img_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    mView = arg0;
                    click_pos = position;
                    AppConstants.permissionManager.checkPermissionStorage(AppConstants.OPTION_WITH_READ_QURAN, 3, AppConstants.permissionManager, QuranActivity.this, QuranActivity.this);
                }

            });

            // Selecting a row marks it at once and starts that chapter one second later.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i("QuranActivity toast_wait vi ");
                    Toast.makeText(QuranActivity.this, getString(R.string.toast_wait), Toast.LENGTH_SHORT).show();
                    img_pos = position;
                    adapter.notifyDataSetChanged();
                    // For example, position 2 gives position_list 3 and pos_list "003".
                    position_list = position+1;
                    pos_list = String.format("%03d",position_list);
                    LogUtils.d(position+" position "+ pos_list);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            play(position);
                        }
                    }, 1000);

                }
            });

            return row;
        }

    }


    /**
     * Streams the chapter named by pos_list; the position argument is used only in the log. It
     * needs a network connection: offline it resets the player UI and shows an alert.
     */
    public void play(int position) {

        if (Utils.getInstance(this).isOnline()) {
            try {
                // An existing player is stopped if it is playing, then released and dropped, so
                // each chapter starts on a new MediaPlayer; its progress loop stops until the new
                // one is prepared.
                handler.removeCallbacks(r);
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        Log.i("", " player stop ");
                    }

                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // For example, reciter "abc" with pos_list "005" gives base + "abc/005.mp3", and
                // the label becomes "abc-005.mp3".
                if (Type.contains("T")){
                    url = getString(R.string.lbl_mainurl_quran) + country_name + "/" + pos_list + ".mp3";
                    songname = country_name + "-"+ pos_list + ".mp3";
                }else{
                    url = getString(R.string.lbl_mainurl) + country_name + "/" + pos_list + ".mp3";
                    songname = country_name + "-"+ pos_list + ".mp3";
                }
                // These listeners feed buffering into the seek bar's secondary progress and reset
                // the UI when the track finishes.
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnCompletionListener(this);
                LogUtils.i("QuranActivity play url " + url);
                mediaPlayer.setDataSource(url);
                // prepareAsync() loads the stream off the main thread; playback, the progress loops
                // and the notification start once the player is prepared.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        // Starts the one-second progress loop, then replaces the notification with id 0 by
                        // one naming the new chapter.
                        updateSeekProgress();
                        startService(new Intent(QuranActivity.this, com.quadevel.prayertimes.quran.service.MyService.class));
                        notifycancel();
                        notification();

                        mplayer = true;
                    }
                });
                // A stream that fails shows the error toast and releases and clears the player.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Toast.makeText(QuranActivity.this, getString(R.string.toast_error), Toast.LENGTH_SHORT).show();
                        mp.release();
                        mediaPlayer = null;
                        btn_play.setVisibility(View.VISIBLE);
                        btn_pause.setVisibility(View.GONE);
                        return true;
                    }
                });
                btn_pause.setVisibility(View.VISIBLE);
                btn_play.setVisibility(View.GONE);
                mediaPlayer.prepareAsync();
                sharedpref.edit().putString(PREFSONGNAME, songname).commit();
            } catch (IllegalArgumentException | SecurityException | IllegalStateException
                    | IOException e) {
                // Any setup failure shows a toast and clears the player, so the next play tap goes
                // back through chapter selection.
                Toast.makeText(QuranActivity.this, getString(R.string.toast_error), Toast.LENGTH_SHORT).show();
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = null;
                e.printStackTrace();

            }
        } else {

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    Log.i("", " player stop ");
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Offline branch: timers and seek bar reset, mplayer false, then the alert.
            txt_totaltime.setText("0.00");
            txt_curenttime.setText("0.00");
            mediaPlayer = null;
            mplayer = false;
            seekBar1.setProgress(0);
            showalert();
        }
        Log.d("if ", pos_list + " part " + position + " url " + url);
        // The label is set in both branches; offline it keeps the last song name.
        txt_songname.setText(songname);
    }


    /**
     * Dialog that cannot be dismissed by tapping outside; both buttons only close it.
     */
    public void showalert() {

        new MaterialDialog.Builder(this).title("No Internet Connection")
                .content("Enable your Network Connectivity").cancelable(false).positiveText("Ok")
                .positiveColor(Color.parseColor("#379e24")).negativeText(android.R.string.cancel).negativeColor(Color.parseColor("#379e24")).
                callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                    }

                }).build().show();


    }

    /**
     * Returns true when a running service's class name matches serviceClass, comparing full class
     * names.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Row menu with three actions. pos_download is set after this call returns, but the actions
     * read it only when tapped, so they see the chapter of the tapped row.
     */
    private void showFilterPopup(View v) {
        PopupMenu popupmenu = new PopupMenu(QuranActivity.this, v);
        // Inflating the Popup using xml file
        popupmenu.getMenuInflater().inflate(R.menu.sidemenulist, popupmenu.getMenu());
        //registering popup with OnMenuItemClickListener
        popupmenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.Download:
                        try {
                            Toast.makeText(QuranActivity.this, getText(R.string.Downloading), Toast.LENGTH_SHORT).show();
                            item.getItemId();
                            String title1 = "";
                            LogUtils.i("type"+Type);
                            // The download URL uses the same base-URL rule as play(), with
                            // pos_download in place of pos_list.
                            if (Type.contains("T")) {

                                url = getString(R.string.lbl_mainurl_quran) + country_name + "/" + pos_download + ".mp3";
                                Log.d("url for download Type t", url);
                                getFileName(country_name, "mp3");
                                title1 = country_name+ "-"+pos_download;
                            } else {
                                url = getString(R.string.lbl_mainurl) + country_name + "/" + pos_download + ".mp3";
                                LogUtils.i("recitationanme" +country_name);
                                LogUtils.i("recitationposition" + pos_download);
                                Log.d("url for download Type r", url);
                                getFileName(country_name, "mp3");
                                title1 = country_name+ "-"+pos_download;
                            }


                            // Unique target path in the audio folder, for example title "abc-005"
                            // gives ".../abc-005.mp3", or ".../abc-005_1.mp3" when that already
                            // exists.
                            String fileName = getFileName(title1, "mp3");
                            int start = url.indexOf("v=") + 2;
                            int end = start + 11;
                            // DownloadService receives the URL, the target path and the title;
                            // "no" is 1 here and 114 for a bulk download.
                            Intent intent = new Intent(QuranActivity.this, DownloadService.class);
                            intent.putExtra("Action", "NewDownload");
                            intent.putExtra("downloadUrl", url);
                            intent.putExtra("fileName", fileName);
                            intent.putExtra("quality", "160");
                            intent.putExtra("title", title1);
                            url.substring(start, end);
                            intent.putExtra("videoID", "1");
                            intent.putExtra("no", "1");
                            startService(intent);
                            Log.i("Downloading urll", url);
                        }catch (Exception e){
                            Toast.makeText(QuranActivity.this, getString(R.string.lbl_unable_download), Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }
                        return true;

                    // Sends one DownloadService request per chapter, 001 to 114, each with its own
                    // unique file path.
                    case R.id.DownloadAll:
                        try {
                            item.getItemId();
                            String songName = "";
                            String title1 = "";
                            int currentPosition=1;
                            for(int i=0;i<114; i++) {
                                // currentPosition runs one ahead of i, so i 0 gives "001" and i
                                // 113 gives "114".
                                String fnAurah = String.format("%03d",currentPosition);
                                if (Type.contains("T")){
                                    songName = country_name;
                                    url = getString(R.string.lbl_mainurl_quran) + country_name + "/" + fnAurah + ".mp3";
                                    Log.d("url for download", url + "");
                                    getFileName(songName, "mp3");
                                    title1 = country_name + "-"+fnAurah;
                                }else{
                                    songName = country_name;
                                    url = getString(R.string.lbl_mainurl) + country_name + "/"+ fnAurah + ".mp3";
                                    Log.d("url for download", url);
                                    getFileName(songName, "mp3");
                                    title1 = country_name + "-"+ fnAurah;
                                }

                                String fileName = getFileName(title1, "mp3");
                                int start = url.indexOf("v=") + 2;
                                int end = start + 11;
                                Intent intent = new Intent(QuranActivity.this, DownloadService.class);
                                intent.putExtra("Action", "NewDownload");
                                intent.putExtra("downloadUrl", url);
                                intent.putExtra("fileName", fileName);
                                intent.putExtra("quality", "160");
                                intent.putExtra("title", title1);
                                intent.putExtra("no", "114");
                                url.substring(start, end);
                                intent.putExtra("videoID", "1");
                                startService(intent);
                                Log.i("Downloading urll", url + "");
                                currentPosition = currentPosition+1;

                            }
                        }catch (Exception e){
                            Toast.makeText(QuranActivity.this, getString(R.string.lbl_unable_download), Toast.LENGTH_LONG).show();
                            Log.i("message", ""+e.getMessage());
                        }
                        return true;

                    // Reloads the saved playlists, showing a toast for each name, then opens the
                    // picker; with none, only the "no playlist" toast appears.
                    case R.id.Addtoplaylist:
                        popupmenu.dismiss();
                        playList.clear();
                        List<CreatePlaylist> contacts = db.getAllPlaylist();
                        for(CreatePlaylist cn : contacts ){
                            String log = "Id: "+cn.getCpid()+" ,Name: " + cn.getCpname() ;
                            LogUtils.i("log"+ log);
                            String i = String.valueOf(cn.getCpid());
                            String name = (cn.getCpname()).toString();
                            playList.add(name);
                            playListid.add(i);
                            Toast.makeText(QuranActivity.this,name,Toast.LENGTH_LONG).show();
                        }
                        if(playList.size()>0){
                            viewpopupmenu();
                        }else {
                            Toast.makeText(QuranActivity.this,getString(R.string.lbl_playlist_available),Toast.LENGTH_LONG).show();
                        }
                        return true;

                }
                return false;
            }
        });

        popupmenu.show(); //showing popup menu
    }

    /**
     * Playlist picker for the chapter in pos_download. A tap adds that chapter to the chosen
     * playlist unless it is already there, then closes the dialog; the button callbacks do
     * nothing.
     */
    public void viewpopupmenu() {
        final MaterialDialog dialog = new MaterialDialog.Builder(QuranActivity.this)
                .title(getString(R.string.addplaylist))
                .customView(R.layout.custom_popuplist1, true)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                    }
                }).build();

        View v = dialog.getCustomView();
        list_playlist = (NonScrollListView) v.findViewById(R.id.list_playlist);
        for (int i = 0; i < playList.size(); i++) {
            LogUtils.i("p " + playList.get(i));
        }
        myAdapter = new Playlistadapter(this, playList, playListid, efont);

        list_playlist.setAdapter(myAdapter );


        list_playlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // Rebuilds the stream URL and the song name, "reciter-NNN.mp3", that identify the
                // entry being added.
                if (Type.contains("T")) {
                    url = getString(R.string.lbl_mainurl_quran) + country_name + "/" + pos_download + ".mp3";
                    Log.d("url for download", url);
                    songname = country_name +"-"+ pos_download + ".mp3";
                } else {
                    url = getString(R.string.lbl_mainurl) + country_name + "/" + pos_download + ".mp3";
                    Log.d("url for download", url );
                    songname = country_name +"-"+ pos_download + ".mp3";
                }
                LogUtils.i("url", url);
                LogUtils.i("songname", songname);
                // Check whether the song is already in the selected playlist
                c = 0;
                List<Playlist> playlist =  db.getPlaylistDetails(playList.get(position2).toString());
                for (Playlist cn : playlist) {
                    String log = "Id: " + cn.getPid() + " ,Name: " + cn.getPsongname() +" ,pName: "+ cn.getPname() +" ,url: "+ cn.getPonlineurl() +" ,sdcardurl: "+ cn.getPsdcardurl();
                    LogUtils.i("log" + log);
                    checkpname = String.valueOf(cn.getPname());
                    if (checkpname.trim().equals(playList.get(position2).toString().trim())) {
                        checkpsongname = String.valueOf(cn.getPsongname());

                        if (checkpsongname.trim().equals(songname)) {
                            c = 1;
                        }
                    }
                }

                // Stores the local path when a file with this song name is in the audio folder,
                // otherwise null, so the playlist keeps both the online URL and any local copy.
                if (c == 0){

                    File path = AppConstants.Companion.createFolderAudio(QuranActivity.this);
                    File file = new File(path,songname);
                    songpath = file.getAbsolutePath();
                    if(file.exists())
                    {
                        Toast.makeText(QuranActivity.this,getString(R.string.lbl_song_available),Toast.LENGTH_LONG).show();
                        db.addPlaylist(new Playlist(songname, playList.get(position2).toString(),url,songpath));
                    }else {

                        songpath=null;
                        db.addPlaylist(new Playlist(songname, playList.get(position2).toString(),url,songpath));
                    }
                } else {

                    Toast.makeText(QuranActivity.this,getString(R.string.lbl_alrdy_available),Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    //to find the absolute path of the file name
    public String getFileName(String name, String ext) {

        File fldr = AppConstants.Companion.createFolderAudio(this);

        LogUtils.i(" fldr " + fldr);
        fldr.mkdirs();
        String path = fldr.getPath();
        if (!path.endsWith("/")) {
            path += "/";
        }
        String fileName = Utils1.CorrectFileName(name) + "." + ext;
        File file = new File(path + fileName);
        int counter = 0;
        // keeping the count for the same filename title so that there is no repetition of filename
        while (file.exists()) {
            counter++;
            String newName = Utils1.CorrectFileName(name) + "_" + counter + "." + ext;
            file = new File(path + newName);
            try {
                File newFile = File.createTempFile(path + newName, ".mp3", fldr);

                LogUtils.i(" newFile " + newFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file.getAbsolutePath();


    }

    /**
     * Shows how much of the stream has been buffered as the seek bar's secondary progress, using
     * the player's 0–100 percent.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        seekBar1.setSecondaryProgress(percent);
        LogUtils.i(" percent " + percent);
    }


    /**
     * Playlist chooser from the options menu; picking one stops and releases a playing player,
     * resets the seek bar and opens Activity_Songlist with the playlist name.
     */
    public void popupmenulist() {

        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getString(R.string.chooseplaylist))
                .customView(R.layout.custom_popuplist, true).build();

        View v = dialog.getCustomView();

        ListView listView = (NonScrollListView) v.findViewById(R.id.list_playlist);

        myAdapter = new Playlistadapter(this, playList, playListid, efont);
        listView.setAdapter(myAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    seekBar1.setProgress(0);
                }
                dialog.dismiss();
                Intent i = new Intent(QuranActivity.this, Activity_Songlist.class);
                i.putExtra("playlistname", playList.get(position).toString());
                startActivity(i);

            }
        });


        dialog.show();

    }


    /**
     * Leaving the screen stops and releases a playing player, removes its notification and stops
     * the progress loop.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            LogUtils.i("QuranActivity onBackPressed mediaPlayer "+mediaPlayer+" mediaPlayer.isPlaying() "+mediaPlayer.isPlaying());
            mediaPlayer.stop();
            mediaPlayer.release();
            notifycancel();
            handler.removeCallbacks(r);
        }
        super.onBackPressed();
    }

    /**
     * When a track ends, the player is cleared and the UI reset; with mediaPlayer null, the next
     * progress tick does nothing and does not reschedule itself.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            btn_play.setVisibility(View.VISIBLE);
            btn_pause.setVisibility(View.GONE);
            txt_totaltime.setText("0.00");
            txt_curenttime.setText("0.00");
            seekBar1.setProgress(0);

        } catch (IndexOutOfBoundsException | IllegalArgumentException | SecurityException | IllegalStateException e) {
        }
    }


    //Update Progress bar to seekBar
    public void updateSeekProgress() {
        try {

            if (mediaPlayer != null) {
                //Calculate the total duration of the audio
                totalDuration = mediaPlayer.getDuration();
                //Get current playing duration
                currentDuration = mediaPlayer.getCurrentPosition();
                int progress = getProgressPercentage(currentDuration, totalDuration);
                seekBar1.setProgress(progress);
                //display total duration
                txt_totaltime.setText("" + milliSecondsToTimer(totalDuration));
                //display the current playing position at moment
                txt_curenttime.setText("" + milliSecondsToTimer(currentDuration));

                // At 100 percent, every notification from this app is removed; nm is set by
                // notification(), and any exception here is ignored.
                if (progress == 100) {
                    nm.cancelAll();
                }
                // Running this thread after every 1 second
                handler.postDelayed(r, 1000);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Shared runnable, so onBackPressed can cancel the pending tick with removeCallbacks.
     */
    private final Runnable r = new Runnable() {
        @Override
        public void run() {
            updateSeekProgress();
        }
    };

    //Returns the progress percentage of the media player
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);
        //Calculating percentage
        percentage = (((double) currentSeconds) / totalSeconds) * 100;
        return percentage.intValue();
    }

    //Convert millisecond to Timer
    public String milliSecondsToTimer(long milliSeconds) {
        String finalTimerString = "";
        String secondsString = "";
        //Convert total duration to hours,minutes and seconds
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        //Add hours if there
        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        //prepending '0' to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString; // returning timer String
    }

    /**
     * Posts notification id 0 naming the current song. Tapping it reopens this activity with type
     * "N" ("NT" for a translation) and the reciter, title, song and img_pos, so onCreate can restore the selection;
     * CLEAR_TOP reuses an existing instance in the task.
     */
    public void notification() {

        Intent nintent = new Intent(this, QuranActivity.class);
        nintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        nintent.putExtra("name", country_name);
        nintent.putExtra("type", Type.contains("T") ? "NT" : "N");
        nintent.putExtra("title", title_text);
        nintent.putExtra("songname", songname);
        nintent.putExtra("pos", img_pos);
        final int NOTIFY_ID = 0; // ID of notification
        String id = "_00_1"; // channel id
        // FLAG_ONE_SHOT lets the pending intent fire only once; FLAG_UPDATE_CURRENT puts in the
        // latest extras.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, nintent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                com.sahaab.hijrical.R.drawable.ic_launcher);
        String title = getString(com.sahaab.hijrical.R.string.app_name); // channel name

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());

            notification = builder.setContentTitle(getString(R.string.lbl_notifytitle))
                    .setContentText(getString(R.string.lbl_notifyplay) + songname).setAutoCancel(true)
                    .setLargeIcon(icon)
                    .setChannelId(id)
                    .setSmallIcon(R.drawable.ic_notify).setContentIntent(pIntent)
                    .build();

            // From Android O a notification needs its channel; the channel is created, or kept if
            // it already exists, before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(notificationChannel);
            }
        // Overwrites the builder's flags with AUTO_CANCEL alone, so a tap removes the
        // notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
            nm.notify(NOTIFY_ID, notification);
    }

    /**
     * Removes the notification by the same id 0; before the first notification() call nm is null
     * and this does nothing.
     */
    public void notifycancel() {
        if (nm != null) {
            nm.cancel(0);
        }

    }

    /**
     * Path for the Utils.RC_LOCATION request code: it needs both of the first two grants before
     * opening the row menu and setting pos_download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == Utils.RC_LOCATION
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            showFilterPopup(mView);
            pos_download = String.format("%03d", download_pos = click_pos+1);
        }
    }

    /**
     * Request code 3 is the storage check: the audio folder is created, and when the check came
     * from a row's menu button the download popup opens for that row.
     */
    @Override
    public void onPermissionGranted(int option, int requestCode) {
        if (requestCode == 3) {
            AppConstants.Companion.createFolderAudio(this);
            if (option == AppConstants.OPTION_WITH_READ_QURAN) {
                showFilterPopup(mView);
                pos_download = String.format("%03d", download_pos = click_pos+1);
            }
        }
    }

    @Override
    public void onPermissionError() {

    }

    @Override
    public void onPermissionReject(int option, int requestCode) {

    }


    /**
     * The five lookups reload their array on every call and index it by zero-based row, so the
     * arrays must stay the same length and order.
     */
    public int Sura_Names_length()
    {
        SURA_NAMES = getResources().getStringArray(R.array.array_SURA_NAMES);
        return SURA_NAMES.length;
    }

    public String Sura_Names(int id)
    {
        SURA_NAMES = getResources().getStringArray(R.array.array_SURA_NAMES);
        return SURA_NAMES[id].toString();
    }

    public String Sura_Desc(int id)
    {
        SURA_DESC = getResources().getStringArray(R.array.array_SURA_DESC);
        return SURA_DESC[id].toString();
    }

    public String Sura_Num_Ayahs(int id) {
        SURA_AYAHS = getResources().getStringArray(R.array.array_SURA_NUM_AYAHS);
        return SURA_AYAHS[id].toString();
    }
    public String Sura_Names_Ar(int id) {
        SURA_NAMES_AR = getResources().getStringArray(R.array.array_SURA_NAMES_AR);
        return SURA_NAMES_AR[id].toString();
    }
}
