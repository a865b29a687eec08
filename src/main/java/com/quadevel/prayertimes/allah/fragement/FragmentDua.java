/*
 * Shows a fixed set of eight fasting invocations one at a time, with a title, a 1-based position
 * counter, the text in the language picked on a radio group, and an optional audio recitation.
 * onCreateView inflates the layout and sets up the banner ad; onActivityCreated applies the theme,
 * loads the invocation rows from Database and wires the arrow, play and stop buttons. The shared
 * index id selects both the title entry and the dblist row, and every handler reads it. Navigation
 * stops any playing audio, then updates the view after a short delay. The player is released when
 * the view is destroyed and the database is closed in onStop.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.adapter.AdapterCalender;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.database.Database;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.model.AllahNames;
import com.quadevel.prayertimes.allah.model.Country;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FragmentDua extends Fragment implements RadioGroup.OnCheckedChangeListener  {

    String[] city_name;
    AdapterCalender adapter;
    ListView list;
    EditText editsearch;
    ImageView img_tone, img_stop, img_slider_next, img_slider_previous;
    LinearLayout lyt_content;
    MediaPlayer player;
    String type = "country";
    ArrayList<Country> arraylist = new ArrayList<>();
    ImageView img_allah;
    /**
     * id indexes both title and dblist and stays in 0..7; counter is the 1-based position shown to
     * the user, kept equal to id + 1 by the navigation handlers.
     */
    int id = 0;
    int counter = 1;
    TextView txt_counter;
    TextView txt_name_en, txt_name_all;
    private Database db;
    List<AllahNames> dblist;
    RadioGroup radioGroup;

    /**
     * Titles are indexed by id, so the eight entries (0..7) must match the upper clamp of 7 used
     * in the next handler and in changeSliderView.
     */
    String[] title = {
            "Invocations for breaking the fast",
            "Invocations before eating",
            "Invocations after eating",
            "A dinner guest's invocation for his host",
            "Invocation for someone who gives you drink or offers it to you",
            "Invocation for a family who invites you to break your fast with them",
            "Invocation for someone who offers you food when you are fasting, which you decline",
            "What to say when you are fasting and someone is rude to you",};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dua, container, false);

        // When the stored "Ad_Remove_Count" flag is true the whole banner row is hidden; otherwise
        // a banner is loaded into the inner container.
        boolean isRemoveAds = MySharedPreferences.Companion.getInstance(getActivity()).getBoolean("Ad_Remove_Count");
        LinearLayout llAds = view.findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = view.findViewById(R.id.adContainerView);

        if (!isRemoveAds) {
            AppAdmob.Companion.loadBannerAds((AppCompatActivity) getActivity(), adContainerView);
        } else {
            llAds.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A player exists from the start so that stopTone, which the arrow handlers call before
        // any playback, always has an object to query; playTone replaces it.
        player = new MediaPlayer();
        FBAnalytics.onFirebaseEventLog(getActivity(),
                "ramdan_dua_page_visit");

        txt_name_all = (TextView) getView().findViewById(R.id.txt_name_all);
        txt_name_en = (TextView) getView().findViewById(R.id.txt_name_en);
        txt_counter = (TextView) getView().findViewById(R.id.txt_counter);

       radioGroup = (RadioGroup)getView().findViewById(R.id.radio_group);
       radioGroup.setOnCheckedChangeListener(this);

        // Theme 0 uses the default background; any other value N resolves a drawable named
        // "themeN", e.g. 3 gives "theme3".
        long position_prefrence = Utils.getInstance(getActivity()).loadLong("user_theme");
        LinearLayout layoutdua= (LinearLayout)getView().findViewById(R.id.layoutdua);
        LogUtils.i("position_prefrence"+position_prefrence);
        if (position_prefrence == 0) {
            layoutdua.setBackgroundResource(R.drawable.bg_main);
        } else {

            String theme_path = "theme" + position_prefrence;
            String pkgname = getActivity().getPackageName();
            // getIdentifier returns 0 when no drawable has that name, and setBackgroundResource(0)
            // then clears the background.
            int resID = getResources().getIdentifier(pkgname + ":drawable/" + theme_path, null, null);
            layoutdua.setBackgroundResource(resID);
        }

        db = new Database(getActivity());
        // The rows are read by the same id as title, so setRadioGroupId and playTone can reach
        // index 7.
        dblist = db.getAllDuas();

        // The first screen always shows the Arabic text of row 0, whatever radio button is
        // checked, until the selection changes or the user navigates.
        txt_name_all.setText(dblist.get(0).language_ar);
        txt_name_en.setText(title[id]);
        txt_counter.setText(getString(R.string.txt_counter_dua, counter));

        lyt_content = (LinearLayout) getView().findViewById(R.id.lyt_content);
        img_tone = (ImageView) getView().findViewById(R.id.img_tone);
        img_stop = (ImageView) getView().findViewById(R.id.img_stop);
        img_slider_next = (ImageView) getView().findViewById(R.id.img_slider_next);
        img_slider_previous = (ImageView) getView().findViewById(R.id.img_slider_previous);

        LogUtils.i("", "" + dblist.get(0).name);
        changeSliderView();

        img_slider_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Animation slide_left_out = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out);
                lyt_content.startAnimation(slide_left_out);

                // Runs 150 ms later so the slide-out animation plays before the content changes;
                // isAdded stops it from touching views if the fragment was removed in the
                // meantime.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        id++;
                        counter++;
                        // At id 7, a tap gives id 8 and counter 9, which are clamped back to 7 and
                        // 8; changeSliderView normally hides the arrow before this can happen.
                        if (id >= 7) {
                            id = 7;
                            counter = 8;
                        }

                        // Reloads the text for the new id in whichever language is currently
                        // checked.
                        getRadioGroupId();
                        txt_name_en.setText(title[id]);
                        txt_counter.setText(getString(R.string.txt_counter_dua, counter));
                        Animation slide_left_in = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);
                        lyt_content.startAnimation(slide_left_in);
                        changeSliderView();
                    }
                };
                new Handler().postDelayed(r, 150);
                // Runs right away on the tap, before the delayed update, so audio for the old
                // invocation stops while the animation plays.
                stopTone();
            }
        });

        img_slider_previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Animation slide_right_out = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out);
                lyt_content.startAnimation(slide_right_out);

                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        id--;
                        counter--;
                        // From id 0, a tap would give -1 and counter 0; both are reset to the
                        // first entry.
                        if (id <= 0) {
                            id = 0;
                            counter = 1;
                        }

                        txt_name_en.setText(title[id]);
                        getRadioGroupId();
                        txt_counter.setText(getString(R.string.txt_counter_dua, counter));
                        Animation slide_right_in = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
                        lyt_content.startAnimation(slide_right_in);
                        changeSliderView();
                    }
                };
                new Handler().postDelayed(r, 150);
                stopTone();
            }
        });

        img_tone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playTone(id);
            }
        });

        img_stop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stopTone();
            }
        });
    }

    /**
     * Acts only while audio is playing; it then swaps the stop icon back to the play icon.
     */
    public void stopTone() {
        if (player.isPlaying()) {
            player.stop();
            img_tone.setVisibility(View.VISIBLE);
            img_stop.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the currently checked button to setRadioGroupId so navigation shows the new entry in
     * the chosen language.
     */
    public void getRadioGroupId() {

        int selectedId = radioGroup.getCheckedRadioButtonId();
        setRadioGroupId(selectedId);
    }

    /**
     * Pronunciation shows language_eu, Arabic shows language_ar and translation shows language_en
     * of row id; any other id leaves the text unchanged.
     */
    public void setRadioGroupId(int checkedId) {
        if (checkedId == R.id.menu_pronun) {
            txt_name_all.setText(dblist.get(id).language_eu);
            LogUtils.i("FragmentDua setRadioGroupId pronun " + dblist.get(id).language_eu
                    + " Name " + dblist.get(id).getName());
        } else if (checkedId == R.id.menu_arabic) {
            txt_name_all.setText(dblist.get(id).language_ar);
        } else if (checkedId == R.id.menu_translation) {
            txt_name_all.setText(dblist.get(id).language_en);
        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

        setRadioGroupId(checkedId);

    }

    /**
     * For a row named "x" this plays asset "dua/x.mp3". A fresh player is built on each tap, so a
     * second tap restarts from the start. The descriptor is closed once setDataSource has taken
     * its range. On IOException the error is printed and the icons stay as they were.
     */
    public void playTone(int id) {
        try {
            AssetFileDescriptor afd = getActivity().getAssets().openFd( "dua/"+dblist.get(id).name+ ".mp3");

            try {
                if (player != null) {
                    player.release();
                }
                player = new MediaPlayer();
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            player.prepare();
            player.start();
            img_tone.setVisibility(View.GONE);
            img_stop.setVisibility(View.VISIBLE);
            // Swaps the icons back when the clip ends by itself.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    LogUtils.i("FragmentDua onCompletion ");
                    img_stop.setVisibility(View.GONE);
                    img_tone.setVisibility(View.VISIBLE);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the previous arrow at the first entry and the next arrow at entry 7; INVISIBLE keeps
     * their layout space so the content does not shift.
     */
    public void changeSliderView() {
        if (id <= 0) {
            img_slider_previous.setVisibility(View.INVISIBLE);
        } else {
            img_slider_previous.setVisibility(View.VISIBLE);
        }
        if (id >= 7) {
            img_slider_next.setVisibility(View.INVISIBLE);
        } else {
            img_slider_next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The database opened in onActivityCreated is closed here; the handlers afterwards read
        // only dblist.
        db.close();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared to null after release so a later call does not release it twice.
        if (player != null) {
            player.release();
            player = null;
        }
    }


}
