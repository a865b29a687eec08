/*
 * Shows a month calendar with the stored Ramadan start and end days marked, plus a bottom panel
 * with the note and reward icons saved for the chosen day. onActivityCreated builds the embedded
 * CalendarFragment, marks the two dates, loads today's panel and commits the calendar after a
 * short delay. Tapping a day stores it in selectedDate as yyyy-MM-dd and reruns updateBottomView,
 * whose background query fills rc_detail before refreshBottomView draws it; showNoteAlert later
 * reads and writes that same list. A long press opens RewardList for the day, a left_right_clicked
 * broadcast resets the panel, and a reward result is put into the calendar's extra data before a
 * redraw.
 */
package com.lorvenia.appsourcehub.lorvenia.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorvenia.appsourcehub.lorvenia.RewardList;
import com.lorvenia.appsourcehub.lorvenia.adapter.ImageAdapter;
import com.lorvenia.appsourcehub.lorvenia.model.LorveNia;
import com.lorvenia.orm.SugarRecord;
import com.lorvenia.roomorama.caldroid.CaldroidListener;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.databinding.AlertAddTxtnoteBinding;
import com.quadevel.prayertimes.allah.databinding.FragmentCalendarBinding;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import hirondelle.date4j.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Needs a host activity that implements OnFragmentInteractionListener, which onAttach enforces.
 */
public class FragmentCalendar extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Shared yyyy-MM-dd format. The same string form is used for selectedDate, the stored Ramadan
     * dates, the REWARDDATE query and the date sent to RewardList, so changing it would stop these
     * values from matching each other.
     */
    SimpleDateFormat ramadan_format;
    private CalendarFragment calendarFragment;

    LorveNia lorveNia;
    ArrayList<Integer> mThumbIds;
    /**
     * Records found for the date last loaded by updateBottomView(Date). It stays null until the
     * first background query finishes, and both refreshBottomView and showNoteAlert read it.
     */
    List<LorveNia> rc_detail;
    ImageAdapter imageAdapter;

    FragmentCalendarBinding binding;
    String ramadan_start;
    String ramadan_end;
    Date ramadanStart;
    Date ramadanEnd;
    InputMethodManager imm;
    AlertAddTxtnoteBinding alertbinding;
    /**
     * Day shown in the panel, as yyyy-MM-dd, starting as today; the note dialog saves against it.
     */
    String selectedDate;
    ProgressDialog progressDialog;

    private OnFragmentInteractionListener mListener;
    /**
     * Request code that onActivityResult requires before it accepts a reward result.
     */
    int REQ_CODE_SELECT_REWARDS = 1234;

    public FragmentCalendar() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentCalendar.
     */
    public static FragmentCalendar newInstance(String param1, String param2) {
        FragmentCalendar fragment = new FragmentCalendar();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; otherwise both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Only inflates the layout and hides the keyboard; all calendar setup waits for
     * onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);

        // Kept in imm so the note dialog can later raise and lower the keyboard through the same
        // manager.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.binding.getRoot().getWindowToken(), 0);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        calendarFragment = new CalendarFragment();
        lorveNia = new LorveNia();
        ramadan_format = new SimpleDateFormat("yyyy-MM-dd");
        mThumbIds = new ArrayList<>();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.please_wait));
        // With saved state, Caldroid restores itself from the bundle under this key; otherwise it
        // starts on the current month and year.
        if (savedInstanceState != null) {
            calendarFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // Calendar.MONTH is zero-based while these arguments count months from 1, so March is
            // read as 2 and passed as 3.
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", false);
            args.putBoolean("sixWeeksInCalendar", true);
            calendarFragment.setArguments(args);
        }
        LogUtils.i("FragmentCalendar  RAMADAN_START_DATE " + Utils.getInstance(getActivity()).getString("ramadan_start_date"));
        LogUtils.i("FragmentCalendar  RAMADAN_END_DATE " + Utils.getInstance(getActivity()).getString("ramadan_end_date"));
        // Both Ramadan bounds are read as yyyy-MM-dd strings from Utils storage. If one fails to
        // parse, its stack trace is printed and its Date stays null, and that null is what
        // setCustomResourceForDates receives.
        ramadan_start = Utils.getInstance(getActivity()).getString("ramadan_start_date");
        try {
            ramadanStart = ramadan_format.parse(ramadan_start);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ramadan_end = Utils.getInstance(getActivity()).getString("ramadan_end_date");
        try {
            ramadanEnd = ramadan_format.parse(ramadan_end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtils.i("FragmentCalendar  ramadan_start " + ramadan_start + " ramadan_end " + ramadan_end);
        LogUtils.i("FragmentCalendar  ramadanStart " + ramadanStart + " ramadanEnd " + ramadanEnd);
        // Must run after both dates are parsed, since it marks ramadanStart and ramadanEnd on the
        // calendar.
        setCustomResourceForDates();
        final Calendar calendar = Calendar.getInstance();

        LogUtils.i("FragmentCalendar onActivityCreated calendar.getTime().toString() " + calendar.getTime().toString());
        // The panel starts on today, so the note row works before the user taps any day.
        selectedDate = ramadan_format.format(calendar.getTime());
        LogUtils.i("FragmentCalendar onActivityCreated selectedDate " + selectedDate);
        updateBottomView(calendar.getTime());

        // The transaction is built now but committed 500 ms later on the main thread.
        // commitAllowingStateLoss lets that late commit go through even if the activity has saved
        // its state by then, where a plain commit would throw.
        final FragmentTransaction t = getActivity().getSupportFragmentManager().beginTransaction();
        t.replace(R.id.ly_calendar, calendarFragment);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.pbLoading.setVisibility(View.VISIBLE);
                t.commitAllowingStateLoss();

            }
        }, 500);


        // This listener is attached below, still inside this method, so it is in place before the
        // delayed commit runs.
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, final View view) {

                // Each tap stores the day, shows the spinner and starts a new panel load, then
                // tints the tapped cell and redraws.
                String str_date = ramadan_format.format(date);
                selectedDate = str_date;
                LogUtils.i("FragmentCalendar onSelectDate selectedDate " + selectedDate);
                binding.pbLoading.setVisibility(View.VISIBLE);
                updateBottomView(date);
                LogUtils.i("FragmentCalendar  onSelectDate date " + date);
                LogUtils.i("FragmentCalendar  onSelectDate str_date " + str_date);
                view.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.caldroid_sky_blue));
                // Clearing first keeps a single selection, and passing the same date as start and
                // end selects just that one day.
                calendarFragment.clearSelectedDates();
                calendarFragment.setSelectedDates(date, date);
                calendarFragment.refreshView();
            }

            @Override
            public void onChangeMonth(int month, int year) {
                String text = "month: " + month + " year: " + year;

            }

            @Override
            public void onLongClickDate(Date date, View view) {
                // Sends the day as yyyy-MM-dd and then finishes the host activity, so this screen
                // is closed once RewardList opens.
                Intent intent = new Intent(getActivity(), RewardList.class);
                intent.putExtra("extra_selected_date", ramadan_format.format(date));
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onCaldroidViewCreated() {
                calendarFragment.getLeftArrowButton();

            }

            @Override
            public void onDateClick(Date date, View view) {
            }

        };

        // Setup Caldroid
        calendarFragment.setCaldroidListener(listener);

        // The dialog opens for whatever day selectedDate holds at the moment of the click.
        binding.tvTxtNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoteAlert(selectedDate);
            }
        });

        // From API 33 a receiver registered at runtime needs an export flag, and
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app. The receiver stays
        // registered until onDestroy.
        if (android.os.Build.VERSION.SDK_INT >= 33) getContext().registerReceiver(receiver, new IntentFilter("left_right_clicked"), Context.RECEIVER_NOT_EXPORTED);
        else getContext().registerReceiver(receiver, new IntentFilter("left_right_clicked"));

    }


    /**
     * Callback the host activity implements; onButtonPressed forwards a Uri to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the listener fails at once with a RuntimeException naming
        // that context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Does nothing when no listener is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Colours the Ramadan start day with colorPrimary and the end day with colorPrimaryDark, and
     * gives both days white text.
     */
    private void setCustomResourceForDates() {
        Calendar cal = Calendar.getInstance();

        // Min date is last 7 days
        cal.add(Calendar.DATE, -7);
        Date minDate = cal.getTime();

        // Max date is next 7 days
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 7);
        Date maxDate = cal.getTime();

        if (calendarFragment != null) {
            ColorDrawable red = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            ColorDrawable green = new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));


            calendarFragment.setBackgroundDrawableForDate(red,
                    ramadanStart);
            calendarFragment.setBackgroundDrawableForDate(green,
                    ramadanEnd);
            calendarFragment.setTextColorForDate(R.color.white,
                    ramadanStart);
            calendarFragment.setTextColorForDate(R.color.white,
                    ramadanEnd);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("FragmentCalendar onActivityResult data " + data + " requestCode " + requestCode + " resultCode " + resultCode);
        // A result is used only when all three hold: data is non-null, the request code is 1234,
        // and the result is RESULT_OK.
        if (data != null && requestCode == REQ_CODE_SELECT_REWARDS && resultCode == Activity.RESULT_OK) {
            LogUtils.i("FragmentCalendar onActivityResult if (requestCode == REQ_CODE_SELECT_REWARDS && resultCode == Activity.RESULT_OK)");
            if (data.getExtras() != null) {
                // Expects a serialized LorveNia under extra_rewards_list.
                LorveNia rewards = (LorveNia) data.getExtras().getSerializable("extra_rewards_list");
                LogUtils.i("FragmentCalendar onActivityResult Reward_date " + rewards.getReward_date());
                // Puts the record under calendar_extra_data in the map from getExtraData, then
                // redraws. CalendarFragment passes its extraData to each CalendarAdapter it
                // builds.
                calendarFragment.getExtraData().put("calendar_extra_data", rewards);
                calendarFragment.refreshView();
            }
        }
    }

    /**
     * Returns a new, empty map on every call.
     */
    private HashMap<String, LorveNia> getEvents(DateTime minDate, DateTime maxDate) {
        HashMap<String, LorveNia> map = new HashMap<String, LorveNia>();
        return map;
    }

    /**
     * Sets the header to the abbreviated month and day, a comma, then the four-digit year, and
     * loads that day's records in the background.
     */
    public void updateBottomView(Date date) {
        final SimpleDateFormat formattert = new SimpleDateFormat("MMM dd");
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        binding.tvSelectedDate.setText(formattert.format(date) + ", " + formatter.format(date));
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs on a worker thread. The result replaces rc_detail, which the other panel
                // methods read afterwards.
                rc_detail = LorveNia.find(LorveNia.class, "REWARDDATE=?", ramadan_format.format(date));
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Skips drawing if the fragment has been detached by the time the query returns,
                // since getString and the views need a host.
                if (getActivity() != null) {
                    refreshBottomView();
                }
            }
        }.execute();
    }

    /**
     * Draws the panel from rc_detail, so it must run only after the query has set that list.
     */
    public void refreshBottomView() {

        // Only exactly one record counts as a saved day. Zero records, or several, both show the
        // add-note prompt and the empty rewards text.
        if (rc_detail.size() == 1) {
            String txt_note = rc_detail.get(0).getTxt_note();
            LogUtils.i("FragmentCalendar updateBottomView txt_note " + txt_note);
            if (txt_note != null && !txt_note.equals("")) {
                binding.tvTxtNote.setText("" + txt_note);
            } else {
                binding.tvTxtNote.setText(getString(R.string.add_txt_note));
            }
            LorveNia rd = rc_detail.get(0);
            // Drops the icons of the previously shown day so they do not pile up.
            if (mThumbIds.size() > 0) {
                mThumbIds.clear();
            }

            // Each reward flag equal to 1 adds its icon in this fixed order, and any other value
            // adds nothing. A record with only the first and third flags at 1 yields two icons:
            // iftar snacks, then poor person.
            if (rd.getSend_iftar_snacks() == 1) {
                mThumbIds.add(R.drawable.ic_send_iftar_snacks);
            }
            if (rd.getFeed_homeless_person() == 1) {
                mThumbIds.add(R.drawable.ic_feed_homeless_person);
            }
            if (rd.getFeed_poor_person() == 1) {
                mThumbIds.add(R.drawable.ic_feed_poor_person);
            }
            if (rd.getGreet_everyone_smile() == 1) {
                mThumbIds.add(R.drawable.ic_greet_everyone_smile);
            }
            if (rd.getSay_salam_all() == 1) {
                mThumbIds.add(R.drawable.ic_say_salaam_all);
            }
            if (rd.getDonate_money_charity() == 1) {
                mThumbIds.add(R.drawable.ic_donate_money_charity);
            }
            if (rd.getFive_prayer_masjid() == 1) {
                mThumbIds.add(R.drawable.ic_five_prayer_masjid);
            }
            if (rd.getOne_quran_chapter() == 1) {
                mThumbIds.add(R.drawable.ic_one_quran_chapter);
            }
            if (rd.getMore_quran_chapters() == 1) {
                mThumbIds.add(R.drawable.ic_more_quran_chapters);
            }
            if (rd.getContact_family_friend() == 1) {
                mThumbIds.add(R.drawable.ic_contact_family_friend);
            }
            if (rd.getPerform_taraweeh_prayer() == 1) {
                mThumbIds.add(R.drawable.ic_perform_taraweeh_prayer);
            }
            if (rd.getNew_things_ramadan() == 1) {
                mThumbIds.add(R.drawable.ic_new_things_ramadan);
            }
            if (rd.getProvide_food_iftar() == 1) {
                mThumbIds.add(R.drawable.ic_provide_food_iftar);
            }
            if (rd.getSpend_10days_masjid() == 1) {
                mThumbIds.add(R.drawable.ic_spend_10days_masjid);
            }
            if (rd.getMemorize_ayat_quran() == 1) {
                mThumbIds.add(R.drawable.ic_memorize_ayat_quran);
            }
            if (rd.getInvite_nonmuslim_openfast() == 1) {
                mThumbIds.add(R.drawable.ic_invite_nonmuslim_openfast);
            }
            if (rd.getMakedua_for_poor() == 1) {
                mThumbIds.add(R.drawable.ic_makedua_for_poor);
            }
            if (rd.getRamadan_msg_nonmuslims() == 1) {
                mThumbIds.add(R.drawable.ic_ramadan_msg_nonmuslims);
            }
            if (rd.getIsha_fajar_masjid() == 1) {
                mThumbIds.add(R.drawable.ic_isha_fajar_masjid);
            }
            if (rd.getLesstv_read_islam() == 1) {
                mThumbIds.add(R.drawable.ic_lesstv_read_islam);
            }
            if (rd.getAsk_allah_forgiveness() == 1) {
                mThumbIds.add(R.drawable.ic_ask_allah_forgiveness);
            }
            if (rd.getRemind_parents_payzakat() == 1) {
                mThumbIds.add(R.drawable.ic_remind_parents_payzakat);
            }
            if (rd.getPay_your_zakat() == 1) {
                mThumbIds.add(R.drawable.ic_pay_your_zakat);
            }
            if (rd.getFruits_open_fast() == 1) {
                mThumbIds.add(R.drawable.ic_fruits_open_fast);
            }
            if (rd.getOpen_fast_nonmuslim() == 1) {
                mThumbIds.add(R.drawable.ic_open_fast_nonmuslim);
            }
            LogUtils.i("FragmentCalendar updateBottomView mThumbIds size " + mThumbIds.size());
            // A fresh ImageAdapter is built on each refresh. With no flags set, the grid is hidden
            // and the empty text is shown instead.
            if (mThumbIds.size() > 0) {
                imageAdapter = new ImageAdapter(getActivity(), mThumbIds);
                binding.gvRewards.setAdapter(imageAdapter);
                binding.gvRewards.setVisibility(View.VISIBLE);
                binding.tvEmptyRewards.setVisibility(View.GONE);
            } else {
                binding.gvRewards.setVisibility(View.GONE);
                binding.tvEmptyRewards.setVisibility(View.VISIBLE);
            }
        } else {

            binding.tvTxtNote.setText(getString(R.string.add_txt_note));
            binding.gvRewards.setVisibility(View.GONE);
            binding.tvEmptyRewards.setVisibility(View.VISIBLE);
        }
        // Runs on both branches. The spinner and loading layout stay up for 2000 ms before the
        // main panel appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.pbLoading.setVisibility(View.GONE);
                binding.rlFeedMain.setVisibility(View.VISIBLE);
                binding.lyLoading.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * Opens a dialog to add or edit the note for selected_date. It is prefilled from rc_detail
     * only when exactly one record with a non-empty note exists.
     */
    public void showNoteAlert(final String selected_date) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The fragment root is given as parent only for layout params; attachToRoot false keeps
        // the dialog view out of that tree.
        alertbinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.alert_add_txtnote, (ViewGroup) this.binding.getRoot(), false);
        final View view = alertbinding.getRoot();
        builder.setView(view);
        alertbinding.tvAppName.setText(getString(com.sahaab.hijrical.R.string.app_name));
        // The prompt string is formatted with the yyyy-MM-dd date.
        alertbinding.tvAddNote.setText(getString(R.string.str_add_txtnote, selected_date));
        if (rc_detail.size() == 1) {
            if (rc_detail.get(0).getTxt_note() != null && !rc_detail.get(0).getTxt_note().equals("")) {
                alertbinding.etTxtNote.setText("" + rc_detail.get(0).getTxt_note());
            }

        }
        // Back presses and outside taps do not close the dialog. Only OK with a valid note, or
        // Cancel, dismisses it.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // SHOW_FORCED raises the keyboard here, and the same toggle after dismissal lowers it
        // again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        alertbinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a warning, and the dialog stays open.
                String txtNote = alertbinding.etTxtNote.getText().toString();
                if (txtNote != null && !txtNote.equals("")) {
                    LogUtils.i("FragmentCalendar showNoteAlert txtNote.length() " + txtNote.length());
                    // A note must be 1 to 149 characters. A 150-character note fails the < 150
                    // test, shows a warning and keeps the dialog open.
                    if ((txtNote.length() < 150)) {
                        // A single record is updated in place. With no record, a new one holding
                        // just the note and date is saved. With several records nothing is
                        // written, yet the dialog still closes.
                        if (rc_detail.size() == 1) {
                            rc_detail.get(0).setTxt_note(txtNote);
                            binding.tvTxtNote.setText("" + txtNote);
                            rc_detail.get(0).update();
                        } else if (rc_detail.size() == 0) {
                            lorveNia = new LorveNia();
                            lorveNia.setTxt_note(txtNote);
                            lorveNia.setReward_date(selected_date);
                            binding.tvTxtNote.setText("" + txtNote);
                            SugarRecord.saveInTx(lorveNia);
                        }
                        alertDialog.dismiss();
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.str_warn_txtnote_150), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.str_warn_txtnote), Toast.LENGTH_SHORT).show();
                }
            }
        });


        alertbinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onActivityCreated.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Handles left_right_clicked by showing the spinner, resetting the panel at once, and hiding
     * the spinner and loading layout after 2000 ms.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i("FragmentCalendar BroadcastReceiver onReceive ");
            binding.pbLoading.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.rlFeedMain.setVisibility(View.VISIBLE);
                    binding.pbLoading.setVisibility(View.GONE);
                    binding.lyLoading.setVisibility(View.GONE);
                }
            }, 2000);
            updateBottomView();
        }
    };

    /**
     * Resets the panel to its prompts without running a query. rc_detail and selectedDate keep
     * their previous values, so the note dialog still targets the last loaded day.
     */
    public void updateBottomView() {
        binding.tvSelectedDate.setText(getString(R.string.select_date));
        binding.tvTxtNote.setText(getString(R.string.add_txt_note));
        // Swaps in the empty rewards text only when the grid is currently showing.
        if (binding.gvRewards.getVisibility() == View.VISIBLE) {
            binding.gvRewards.setVisibility(View.GONE);
            binding.tvEmptyRewards.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the spinner, returns its arguments unchanged from the background step, and hides the
     * spinner when it finishes.
     */
    public class getCalendarDate extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            binding.pbLoading.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return objects;
        }

        @Override
        protected void onPostExecute(Object objects) {
            binding.pbLoading.setVisibility(View.GONE);
            super.onPostExecute(objects);
        }
    }


}
