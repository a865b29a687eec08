/*
 * Shows one date's list of 25 reward actions, each marked done or not done from a LorveNia record
 * stored through the SugarRecord ORM. onCreate reads the date from the launching intent, queries
 * records whose REWARDDATE matches it, copies the one record's 25 int flags into rewards_done and
 * hands that array to the adapter. Tapping an item opens a dialog where the user picks happy (1)
 * or sad (0). On OK, the choice is written into a new unsaved record, which is then saved with the
 * date, or into the loaded record, which is then updated. A list position indexes the title array,
 * the image array, rewards_done and every switch here in the same order. Back, home and the done
 * icon all start LorveNiaActivity and finish this one.
 */
package com.lorvenia.appsourcehub.lorvenia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lorvenia.appsourcehub.lorvenia.adapter.RewardsGridAdapter;
import com.lorvenia.appsourcehub.lorvenia.model.LorveNia;
import com.lorvenia.orm.SugarRecord;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.ActivityRewardlistBinding;
import com.quadevel.prayertimes.allah.databinding.AlertRewardActionBinding;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;

import java.util.List;

public class RewardList extends AppCompatActivity implements View.OnClickListener{

    ActivityRewardlistBinding binding;
    /**
     * Reassigned on every showAlert call; the dialog's card listeners read this field to swap the
     * face images.
     */
    AlertRewardActionBinding alertbinding;
    RewardsGridAdapter rewardsGridAdapter;
    /**
     * Unsaved record created in onCreate; saveRewards sets flags on it, and OK saves it when no
     * record exists yet for the date.
     */
    LorveNia lorveNia;
    /**
     * Loaded from resources in onCreate; index i must name the same action as image i and
     * rewards_done[i].
     */
    String[] arr_rewards_title;
    String selectedDate;
    /**
     * Holds 25 drawables in position order, matching cases 0 to 24 of the switches below.
     */
    int[] arr_rewards_imageid = {R.drawable.ic_send_iftar_snacks, R.drawable.ic_feed_homeless_person,
            R.drawable.ic_feed_poor_person, R.drawable.ic_greet_everyone_smile, R.drawable.ic_say_salaam_all,
            R.drawable.ic_donate_money_charity, R.drawable.ic_five_prayer_masjid, R.drawable.ic_one_quran_chapter,
            R.drawable.ic_more_quran_chapters, R.drawable.ic_contact_family_friend, R.drawable.ic_perform_taraweeh_prayer,
            R.drawable.ic_new_things_ramadan, R.drawable.ic_provide_food_iftar, R.drawable.ic_spend_10days_masjid,
            R.drawable.ic_memorize_ayat_quran, R.drawable.ic_invite_nonmuslim_openfast, R.drawable.ic_makedua_for_poor,
            R.drawable.ic_ramadan_msg_nonmuslims, R.drawable.ic_isha_fajar_masjid, R.drawable.ic_lesstv_read_islam,
            R.drawable.ic_ask_allah_forgiveness, R.drawable.ic_remind_parents_payzakat, R.drawable.ic_pay_your_zakat,
            R.drawable.ic_fruits_open_fast, R.drawable.ic_open_fast_nonmuslim};
    /**
     * Holds 25 done flags passed to the adapter; they stay false when no record exists for the
     * date, so every item starts as not done.
     */
    boolean[] rewards_done = new boolean[25];

    /**
     * Query result for the selected date: size 0 means a new record must be saved, size 1 means
     * that record is edited; for any other size nothing is loaded or persisted, only rewards_done
     * changes in memory.
     */
    List<LorveNia> rc_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewardlist);
        setSupportActionBar(binding.toolbar);

        // Calls the String overload of setTitle defined below, which blanks the action bar title
        // and shows the text in tvTitle.
        setTitle(getString(com.sahaab.hijrical.R.string.app_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow drawable is tinted white with SRC_ATOP before it becomes the up
        // indicator.
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        arr_rewards_title = getResources().getStringArray(R.array.arr_rewards_title);

        // The clicked list position goes straight to showAlert, which uses it as the index into
        // the titles, rewards_done and the field switches.
        binding.lvRewards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                showAlert(pos);
            }
        });

        // Extras may be absent; then selectedDate stays null and the query below runs with a null
        // argument.
        Bundle bundle = getIntent().getExtras();

        lorveNia = new LorveNia();
        // When the stored flag is true, the banner row is hidden; otherwise AppAdmob loads a
        // banner into adContainerView.
        boolean ad_removed = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd = findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = (LinearLayout) findViewById(R.id.adContainerView);
        if(!ad_removed) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView);
        }else{
            llBannerAd.setVisibility(View.GONE);
        }

        if(bundle != null){
            selectedDate = bundle.getString("extra_selected_date");
        }

        // Looks up records whose REWARDDATE column equals selectedDate, bound as the query's
        // single argument.
        rc_detail = LorveNia.find(LorveNia.class, "REWARDDATE=?",
                selectedDate);

        // Only a stored 1 marks an item done; 0 or any other value gives false, for example
        // getFeed_poor_person() returning 1 sets rewards_done[2] to true.
        if(rc_detail.size() == 1){
            if(rc_detail.get(0).getSend_iftar_snacks() == 1) rewards_done[0] = true;
            else rewards_done[0] = false;
            if(rc_detail.get(0).getFeed_homeless_person() == 1) rewards_done[1] = true;
            else rewards_done[1] = false;
            if(rc_detail.get(0).getFeed_poor_person() == 1) rewards_done[2] = true;
            else rewards_done[2] = false;
            if(rc_detail.get(0).getGreet_everyone_smile() == 1) rewards_done[3] = true;
            else rewards_done[3] = false;
            if(rc_detail.get(0).getSay_salam_all() == 1) rewards_done[4] = true;
            else rewards_done[4] = false;
            if(rc_detail.get(0).getDonate_money_charity() == 1) rewards_done[5] = true;
            else rewards_done[5] = false;
            if(rc_detail.get(0).getFive_prayer_masjid() == 1) rewards_done[6] = true;
            else rewards_done[6] = false;
            if(rc_detail.get(0).getOne_quran_chapter() == 1) rewards_done[7] = true;
            else rewards_done[7] = false;
            if(rc_detail.get(0).getMore_quran_chapters() == 1) rewards_done[8] = true;
            else rewards_done[8] = false;
            if(rc_detail.get(0).getContact_family_friend() == 1) rewards_done[9] = true;
            else rewards_done[9] = false;
            if(rc_detail.get(0).getPerform_taraweeh_prayer() == 1) rewards_done[10] = true;
            else rewards_done[10] = false;
            if(rc_detail.get(0).getNew_things_ramadan() == 1) rewards_done[11] = true;
            else rewards_done[11] = false;
            if(rc_detail.get(0).getProvide_food_iftar() == 1) rewards_done[12] = true;
            else rewards_done[12] = false;
            if(rc_detail.get(0).getSpend_10days_masjid() == 1) rewards_done[13] = true;
            else rewards_done[13] = false;
            if(rc_detail.get(0).getMemorize_ayat_quran() == 1) rewards_done[14] = true;
            else rewards_done[14] = false;
            if(rc_detail.get(0).getInvite_nonmuslim_openfast() == 1) rewards_done[15] = true;
            else rewards_done[15] = false;
            if(rc_detail.get(0).getMakedua_for_poor() == 1) rewards_done[16] = true;
            else rewards_done[16] = false;
            if(rc_detail.get(0).getRamadan_msg_nonmuslims() == 1) rewards_done[17] = true;
            else rewards_done[17] = false;
            if(rc_detail.get(0).getIsha_fajar_masjid() == 1) rewards_done[18] = true;
            else rewards_done[18] = false;
            if(rc_detail.get(0).getLesstv_read_islam() == 1) rewards_done[19] = true;
            else rewards_done[19] = false;
            if(rc_detail.get(0).getAsk_allah_forgiveness() == 1) rewards_done[20] = true;
            else rewards_done[20] = false;
            if(rc_detail.get(0).getRemind_parents_payzakat() == 1) rewards_done[21] = true;
            else rewards_done[21] = false;
            if(rc_detail.get(0).getPay_your_zakat() == 1) rewards_done[22] = true;
            else rewards_done[22] = false;
            if(rc_detail.get(0).getFruits_open_fast() == 1) rewards_done[23] = true;
            else rewards_done[23] = false;
            // Index 24 is the last of the 25 flags, matching the length of rewards_done and the
            // image array.
            if(rc_detail.get(0).getOpen_fast_nonmuslim() == 1) rewards_done[24] = true;
            else rewards_done[24] = false;
        }

        // The adapter gets the rewards_done array that the OK handler later writes, followed by
        // notifyDataSetChanged to redraw.
        rewardsGridAdapter = new RewardsGridAdapter(this, arr_rewards_title,
                arr_rewards_imageid, rewards_done);
        binding.lvRewards.setAdapter(rewardsGridAdapter);

        // Clicks on the done icon are handled by this activity's onClick.
        binding.ivDone.setOnClickListener(this);

    }

    /**
     * Builds and shows the choice dialog for one list position, preselects the stored state, and
     * on OK stores the choice in memory and the database.
     */
    public void showAlert(final int pos){
        // Default used only when a record exists and pos falls outside 0 to 24 in the switch
        // below.
        int selected_status = 0;
        // A one-element array so the anonymous listeners can write it; -1 means no face was tapped
        // in this dialog.
        final int[] chosen_state = {-1};
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Not cancelable, so only OK or Cancel closes it.
        alert.setCancelable(false);

        View root;
        // The activity root is passed for layout parameters with attachToRoot false; setView
        // attaches the view to the dialog.
        alertbinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alert_reward_action, (ViewGroup) binding.getRoot(), false);
        root = alertbinding.getRoot();
        alert.setView(root);

        alertbinding.tvAppName.setText(getString(com.sahaab.hijrical.R.string.app_name));
        alertbinding.tvRewardName.setText(getString(R.string.str_reward_action, arr_rewards_title[pos]));

        // Preselection happens only when a record exists; for a new date neither face starts
        // highlighted.
        if(rc_detail.size() == 1){
            // Positions map to getters in the same order as in onCreate.
            switch (pos){
                case 0:
                    selected_status = rc_detail.get(0).getSend_iftar_snacks();
                    break;
                case 1:
                    selected_status = rc_detail.get(0).getFeed_homeless_person();
                    break;
                case 2:
                    selected_status = rc_detail.get(0).getFeed_poor_person();
                    break;
                case 3:
                    selected_status = rc_detail.get(0).getGreet_everyone_smile();
                    break;
                case 4:
                    selected_status = rc_detail.get(0).getSay_salam_all();
                    break;
                case 5:
                    selected_status = rc_detail.get(0).getDonate_money_charity();
                    break;
                case 6:
                    selected_status = rc_detail.get(0).getFive_prayer_masjid();
                    break;
                case 7:
                    selected_status = rc_detail.get(0).getOne_quran_chapter();
                    break;
                case 8:
                    selected_status = rc_detail.get(0).getMore_quran_chapters();
                    break;
                case 9:
                    selected_status = rc_detail.get(0).getContact_family_friend();
                    break;
                case 10:
                    selected_status = rc_detail.get(0).getPerform_taraweeh_prayer();
                    break;
                case 11:
                    selected_status = rc_detail.get(0).getNew_things_ramadan();
                    break;
                case 12:
                    selected_status = rc_detail.get(0).getProvide_food_iftar();
                    break;
                case 13:
                    selected_status = rc_detail.get(0).getSpend_10days_masjid();
                    break;
                case 14:
                    selected_status = rc_detail.get(0).getMemorize_ayat_quran();
                    break;
                case 15:
                    selected_status = rc_detail.get(0).getInvite_nonmuslim_openfast();
                    break;
                case 16:
                    selected_status = rc_detail.get(0).getMakedua_for_poor();
                    break;
                case 17:
                    selected_status = rc_detail.get(0).getRamadan_msg_nonmuslims();
                    break;
                case 18:
                    selected_status = rc_detail.get(0).getIsha_fajar_masjid();
                    break;
                case 19:
                    selected_status = rc_detail.get(0).getLesstv_read_islam();
                    break;
                case 20:
                    selected_status = rc_detail.get(0).getAsk_allah_forgiveness();
                    break;
                case 21:
                    selected_status = rc_detail.get(0).getRemind_parents_payzakat();
                    break;
                case 22:
                    selected_status = rc_detail.get(0).getPay_your_zakat();
                    break;
                case 23:
                    selected_status = rc_detail.get(0).getFruits_open_fast();
                    break;
                case 24:
                    selected_status = rc_detail.get(0).getOpen_fast_nonmuslim();
                    break;
            }
            // 0 highlights the sad face, 1 the happy face, and any other stored value highlights
            // neither; chosen_state stays -1 until a card is tapped.
            if(selected_status == 0){
                alertbinding.ivSad.setImageResource(R.drawable.ic_sad_selected);
            }else if(selected_status == 1){
                alertbinding.ivHappy.setImageResource(R.drawable.ic_happy_selected);
            }
        }

        // Happy sets chosen_state to 1 and clears the sad highlight, so only one face shows as
        // selected.
        alertbinding.cvHappy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertbinding.ivSad.setImageResource(R.drawable.ic_sad);
                alertbinding.ivHappy.setImageResource(R.drawable.ic_happy_selected);
                int state = 1;
                chosen_state[0] = state;
            }
        });

        // Sad sets chosen_state to 0 and clears the happy highlight.
        alertbinding.cvSad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertbinding.ivSad.setImageResource(R.drawable.ic_sad_selected);
                alertbinding.ivHappy.setImageResource(R.drawable.ic_happy);
                int state = 0;
                chosen_state[0] = state;
            }
        });

        alert.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Without a tapped face, no flag and no rewards_done entry changes, though the
                // save or update below still runs.
                if(chosen_state[0] != -1){
                    if(rc_detail.size() == 0){
                        // rc_detail is not queried again after a save, so later OKs in the same
                        // screen keep taking this branch with the same lorveNia object.
                        saveRewards(pos, chosen_state[0]);
                    }else
                    if(rc_detail.size() == 1){
                        updateRewards(pos, chosen_state[0]);
                    }
                    // Updated whatever the size of rc_detail, so the list redraws with the new
                    // choice; for example choosing sad sets rewards_done[pos] to false.
                    rewards_done[pos] = chosen_state[0] == 1;
                }
                // A new record gets the selected date before saveInTx; an existing record is
                // written back with update(); either way the adapter then redraws.
                if(rc_detail.size() == 0){
                    lorveNia.setReward_date(selectedDate);
                    SugarRecord.saveInTx(lorveNia);
                    rewardsGridAdapter.notifyDataSetChanged();
                }else
                if(rc_detail.size() == 1){
                    rc_detail.get(0).update();
                    rewardsGridAdapter.notifyDataSetChanged();
                }
            }
        });

        // Cancel closes the dialog without touching rewards_done, the record or the database.
        alert.setNegativeButton(getString(R.string.str_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Writes state into the field of the loaded record that matches pos; the OK handler persists
     * it afterwards, and positions outside 0 to 24 change nothing.
     */
    public void updateRewards(int pos, int state){
        switch (pos){
            case 0:
                rc_detail.get(0).setSend_iftar_snacks(state);
                break;
            case 1:
                rc_detail.get(0).setFeed_homeless_person(state);
                break;
            case 2:
                rc_detail.get(0).setFeed_poor_person(state);
                break;
            case 3:
                rc_detail.get(0).setGreet_everyone_smile(state);
                break;
            case 4:
                rc_detail.get(0).setSay_salam_all(state);
                break;
            case 5:
                rc_detail.get(0).setDonate_money_charity(state);
                break;
            case 6:
                rc_detail.get(0).setFive_prayer_masjid(state);
                break;
            case 7:
                rc_detail.get(0).setOne_quran_chapter(state);
                break;
            case 8:
                rc_detail.get(0).setMore_quran_chapters(state);
                break;
            case 9:
                rc_detail.get(0).setContact_family_friend(state);
                break;
            case 10:
                rc_detail.get(0).setPerform_taraweeh_prayer(state);
                break;
            case 11:
                rc_detail.get(0).setNew_things_ramadan(state);
                break;
            case 12:
                rc_detail.get(0).setProvide_food_iftar(state);
                break;
            case 13:
                rc_detail.get(0).setSpend_10days_masjid(state);
                break;
            case 14:
                rc_detail.get(0).setMemorize_ayat_quran(state);
                break;
            case 15:
                rc_detail.get(0).setInvite_nonmuslim_openfast(state);
                break;
            case 16:
                rc_detail.get(0).setMakedua_for_poor(state);
                break;
            case 17:
                rc_detail.get(0).setRamadan_msg_nonmuslims(state);
                break;
            case 18:
                rc_detail.get(0).setIsha_fajar_masjid(state);
                break;
            case 19:
                rc_detail.get(0).setLesstv_read_islam(state);
                break;
            case 20:
                rc_detail.get(0).setAsk_allah_forgiveness(state);
                break;
            case 21:
                rc_detail.get(0).setRemind_parents_payzakat(state);
                break;
            case 22:
                rc_detail.get(0).setPay_your_zakat(state);
                break;
            case 23:
                rc_detail.get(0).setFruits_open_fast(state);
                break;
            case 24:
                rc_detail.get(0).setOpen_fast_nonmuslim(state);
                break;
        }
    }

    /**
     * Sets the matching field on the unsaved lorveNia only; the OK handler adds the date and saves
     * it, and positions outside 0 to 24 change nothing.
     */
    public void saveRewards(int pos, int status){
        switch (pos){
            case 0:
                lorveNia.setSend_iftar_snacks(status);
                break;
            case 1:
                lorveNia.setFeed_homeless_person(status);
                break;
            case 2:
                lorveNia.setFeed_poor_person(status);
                break;
            case 3:
                lorveNia.setGreet_everyone_smile(status);
                break;
            case 4:
                lorveNia.setSay_salam_all(status);
                break;
            case 5:
                lorveNia.setDonate_money_charity(status);
                break;
            case 6:
                lorveNia.setFive_prayer_masjid(status);
                break;
            case 7:
                lorveNia.setOne_quran_chapter(status);
                break;
            case 8:
                lorveNia.setMore_quran_chapters(status);
                break;
            case 9:
                lorveNia.setContact_family_friend(status);
                break;
            case 10:
                lorveNia.setPerform_taraweeh_prayer(status);
                break;
            case 11:
                lorveNia.setNew_things_ramadan(status);
                break;
            case 12:
                lorveNia.setProvide_food_iftar(status);
                break;
            case 13:
                lorveNia.setSpend_10days_masjid(status);
                break;
            case 14:
                lorveNia.setMemorize_ayat_quran(status);
                break;
            case 15:
                lorveNia.setInvite_nonmuslim_openfast(status);
                break;
            case 16:
                lorveNia.setMakedua_for_poor(status);
                break;
            case 17:
                lorveNia.setRamadan_msg_nonmuslims(status);
                break;
            case 18:
                lorveNia.setIsha_fajar_masjid(status);
                break;
            case 19:
                lorveNia.setLesstv_read_islam(status);
                break;
            case 20:
                lorveNia.setAsk_allah_forgiveness(status);
                break;
            case 21:
                lorveNia.setRemind_parents_payzakat(status);
                break;
            case 22:
                lorveNia.setPay_your_zakat(status);
                break;
            case 23:
                lorveNia.setFruits_open_fast(status);
                break;
            case 24:
                lorveNia.setOpen_fast_nonmuslim(status);
                break;
        }
    }

    /**
     * The action bar title is blanked so that only tvTitle in the layout shows the text.
     */
    public void setTitle(String title){
        getSupportActionBar().setTitle("");
        binding.tvTitle.setText(title);
    }

    /**
     * The up button starts LorveNiaActivity and finishes this one; true is returned for every
     * item, handled or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if(item.getItemId() == android.R.id.home){
            startActivity(new Intent(this, LorveNiaActivity.class));
            finish();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the done icon is registered with this listener, in onCreate.
        if(view.getId() == R.id.iv_done){
            startActivity(new Intent(this, LorveNiaActivity.class));
            finish();
        }
    }

    /**
     * Replaces the default back behaviour with the same navigation as the up button and the done
     * icon; super is not called.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LorveNiaActivity.class));
        finish();
    }
}
