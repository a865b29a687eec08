/*
 * Pages through the names read from Database one entry at a time, showing each one's
 * pronunciation, translation, numbered counter and an asset image, with an audio clip toggled by
 * one button. onCreateView sets up the banner ad and creates the single MediaPlayer.
 * onActivityCreated applies the theme, loads the rows and wires the arrow and play buttons. All of
 * these share the index id, limited to 0..99. The player is released in onDestroyView and the
 * database is closed in onStop.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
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
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FragmentNames extends Fragment {

    String[] city_name;
    AdapterCalender adapter;
    ListView list;
    EditText editsearch;
    ImageView img_tone, img_slider_next, img_slider_previous;
    LinearLayout lyt_content;
    MediaPlayer player;
    String type = "country";
    ArrayList<Country> arraylist = new ArrayList<>();
    ImageView img_allah;
    /**
     * id is the position in dblist shown on screen; the arrow handlers keep it within 0..99.
     */
    int id = 0, interflag = 2;
    TextView txt_name_ar, txt_name_en, txt_counter;
    private Database db;
    private Cursor employees;
    List<AllahNames> dblist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = (View) inflater.inflate(R.layout.fragment_names,
                container, false);

        boolean isRemoveAds = MySharedPreferences.Companion.getInstance(getActivity()).getBoolean("Ad_Remove_Count");
        LinearLayout llAds = rootView.findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = rootView.findViewById(R.id.adContainerView);

        if (!isRemoveAds) {
            AppAdmob.Companion.loadBannerAds((AppCompatActivity) getActivity(), adContainerView);
        } else {
            llAds.setVisibility(View.GONE);
        }


        // This one player is reused by every playTone call through reset, so it must exist before
        // the play button is wired.
        player = new MediaPlayer();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player created in onCreateView once the view is gone.
        player.release();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FBAnalytics.onFirebaseEventLog(getActivity(),
                "allah_names_page_visit");

        // Theme 0 uses the default background; any other value N loads the drawable named
        // "themeN", e.g. 5 gives "theme5", or clears the background if none exists.
        long position_prefrence = Utils.getInstance(getActivity()).loadLong("user_theme");
        LinearLayout layout_allah = (LinearLayout) getView().findViewById(R.id.layout_allah);
        LogUtils.i("position_prefrence" + position_prefrence);
        if (position_prefrence == 0) {
            layout_allah.setBackgroundResource(R.drawable.bg_main);
        } else {

            String theme_path = "theme" + position_prefrence;
            String pkgname = getActivity().getPackageName();
            int resID = getResources().getIdentifier(pkgname + ":drawable/" + theme_path, null, null);
            layout_allah.setBackgroundResource(resID);
        }

        txt_name_ar = (TextView) getView().findViewById(R.id.txt_name_ar);
        txt_name_en = (TextView) getView().findViewById(R.id.txt_name_en);
        txt_counter = (TextView) getView().findViewById(R.id.txt_counter);

        db = new Database(getActivity());
        // The handlers read dblist at indexes up to 99.
        dblist = db.getAllahNames();

        // The upper text view receives the pronunciation (language_eu), not Arabic. The counter
        // shows the row's own id field rather than the list position.
        txt_name_ar.setText(dblist.get(0).language_eu);
        txt_name_en.setText(dblist.get(0).language_en);
        txt_counter.setText(getString(R.string.txt_counter, dblist.get(0).id));

        lyt_content = (LinearLayout) getView().findViewById(R.id.lyt_content);
        img_tone = (ImageView) getView().findViewById(R.id.img_tone);
        img_allah = (ImageView) getView().findViewById(R.id.img_allah);
        img_slider_next = (ImageView) getView().findViewById(
                R.id.img_slider_next);
        img_slider_previous = (ImageView) getView().findViewById(
                R.id.img_slider_previous);

        // The image file name comes from the row's name field; see loadImageFromAsset.
        img_allah.setImageDrawable(loadImageFromAsset(dblist.get(0).name));

        LogUtils.i("", "" + dblist.get(0).name);
        changeSliderView();

        img_slider_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interflag++;
                Animation slide_left_out = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.push_left_out);
                lyt_content.startAnimation(slide_left_out);

                // Delayed by 150 ms so the slide-out animation finishes before the content
                // changes; isAdded skips the update if the fragment was removed meanwhile.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        id++;
                        // From id 99 a tap would reach 100; it is held at 99, where
                        // changeSliderView hides the arrow.
                        if (id >= 99) {
                            id = 99;
                        }

                        txt_name_ar.setText(dblist.get(id).language_eu);
                        txt_name_en.setText(dblist.get(id).language_en);
                        txt_counter.setText(getString(R.string.txt_counter, dblist.get(id).id));
                        img_allah.setImageDrawable(loadImageFromAsset(dblist.get(id).name));

                        Animation slide_left_in = AnimationUtils
                                .loadAnimation(getActivity(), R.anim.push_left_in);
                        lyt_content.startAnimation(slide_left_in);
                        changeSliderView();

                    }
                };
                // Navigation does not stop playback, so a clip keeps playing while another name is
                // shown.
                new Handler().postDelayed(r, 150);

            }
        });

        img_slider_previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interflag++;

                Animation slide_right_out = AnimationUtils.loadAnimation(
                        getActivity(), R.anim.push_right_out);
                lyt_content.startAnimation(slide_right_out);

                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        id--;
                        // From id 0 a tap would give -1; it is held at the first entry.
                        if (id <= 0) {
                            id = 0;
                        }
                        txt_name_ar.setText(dblist.get(id).language_eu);
                        txt_name_en.setText(dblist.get(id).language_en);
                        img_allah.setImageDrawable(loadImageFromAsset(dblist.get(id).name));
                        txt_counter.setText(getString(R.string.txt_counter, dblist.get(id).id));

                        Animation slide_right_in = AnimationUtils
                                .loadAnimation(getActivity(), R.anim.push_right_in);
                        lyt_content.startAnimation(slide_right_in);
                        changeSliderView();
                    }
                };
                new Handler().postDelayed(r, 150);

            }
        });

        img_tone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                playTone(id);
            }
        });

    }

    /**
     * Toggles playback of "sound/<name>.mp3": if a clip is playing it is stopped and the play icon
     * returns. Otherwise the player is reset, loaded with row id's clip and started, and the icon
     * becomes stop. The asset is opened in both branches.
     */
    public void playTone(int id) {
        try {
            AssetFileDescriptor afd = getActivity().getAssets().openFd("sound/" + dblist.get(id).name + ".mp3");

            if (player.isPlaying()) {
                 player.stop();

                img_tone.setImageResource(R.drawable.play);
            } else {

                player.stop();
                player.reset();

                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
                player.start();
                img_tone.setImageResource(R.drawable.stop);
            }
            // Closed after either branch; the player keeps its own reference to the data it was
            // given.
            afd.close();

            // Restores the play icon when a clip ends by itself.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    img_tone.setImageResource(R.drawable.play);
                }
            });

        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Drawable from "images/<name>_480.jpg", e.g. name "x" gives "images/x_480.jpg". On
     * IOException it returns null, which setImageDrawable shows as an empty image.
     */
    public Drawable loadImageFromAsset(String imgName) {
        Drawable dr;
        try {
            InputStream stream = getActivity().getAssets().open(
                    "images/" + imgName + "_480.jpg");
            dr = Drawable.createFromStream(stream, null);
            return dr;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Hides the previous arrow at index 0 and the next arrow at 99; INVISIBLE keeps their space in
     * the layout.
     */
    public void changeSliderView() {
        LogUtils.i("FragmentNames changeSliderView id " + id);

        if (id <= 0) {
            img_slider_previous.setVisibility(View.INVISIBLE);
        } else {
            img_slider_previous.setVisibility(View.VISIBLE);
        }
        if (id >= 99) {
            img_slider_next.setVisibility(View.INVISIBLE);
        } else {
            img_slider_next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the database opened in onActivityCreated; after this the handlers read only
        // dblist.
        db.close();
    }

}
