/*
 * These tests open the settings screen under Robolectric and check that its choices reach the rest
 * of the app. Changing the calculation method or time zone there changes the Sehri time a freshly
 * built home screen shows. On first run, OK leads to the home screen. The method list pairs names
 * with PrayTime constants, and the data-collection switch starts off. The Adhan dialog saves its
 * spinner pick through Utils.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.SwitchPreference;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** Prayer settings: what is chosen there is what the prayer times are computed with. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    /**
     * The fragment is looked up in R.id.content_frame, so the activity must already be set up, or
     * the lookup returns null and the cast gives null.
     */
    private ActivitySettings.SettingsFragment open(ActivitySettings screen) {
        return (ActivitySettings.SettingsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
    }

    /**
     * A new ActivityHome is built on each call, so each reading comes from whatever settings are
     * stored at that moment rather than from an earlier screen.
     */
    private String sehriShownAtHome() {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        return ((TextView) home.findViewById(R.id.title_mid_time)).getText().toString();
    }

    @Test
    public void theMethodAndTimeZoneChosenHereAreReadByThePrayerTimes() {
        Utils utils = Utils.getInstance(RuntimeEnvironment.getApplication());
        utils.saveString("user_lat", "24.8607");
        utils.saveString("user_lng", "67.0011");
        utils.saveString(Utils.TIME_ZONE, "Asia/Karachi");
        // Position and zone are saved before the first reading, so this baseline uses Karachi with
        // the default method.
        String karachiMethod = sehriShownAtHome();

        ActivitySettings screen = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        ((ListPreference) open(screen).findPreference("method")).setValue("5");
        String egyptMethod = sehriShownAtHome();
        assertNotEquals(karachiMethod, egyptMethod);

        ((ListPreference) open(screen).findPreference("timezone")).setValue("Asia/Dubai");
        String dubaiClock = sehriShownAtHome();
        // Karachi is UTC+5 and Dubai UTC+4, so the same Sehri instant reads one hour earlier:
        // "05:12" under Karachi should become "04:12", and the test compares 5 - 1 with 4 from the
        // first two characters.
        assertEquals(Integer.parseInt(egyptMethod.substring(0, 2)) - 1,
                Integer.parseInt(dubaiClock.substring(0, 2)));
    }

    @Test
    public void onFirstRunOkGoesHome() {
        // The "menu_show" extra marks the first-run form of the screen, the one that shows the OK
        // menu item.
        Intent firstRun = new Intent(RuntimeEnvironment.getApplication(), ActivitySettings.class)
                .putExtra("menu_show", true);
        ActivitySettings screen = Robolectric.buildActivity(ActivitySettings.class, firstRun).setup().get();
        shadowOf(screen).clickMenuItem(R.id.menu_ok);

        assertEquals(ActivityHome.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void methodNamesAndTheDataCollectionSummarySayWhatIsStored() {
        ActivitySettings.SettingsFragment settings = open(Robolectric.buildActivity(ActivitySettings.class).setup().get());
        ListPreference method = (ListPreference) settings.findPreference("method");
        // The display name's index in the entries is used to pick the stored value, so entries and
        // entryValues must stay in the same order for this to hold.
        List<CharSequence> names = Arrays.asList(method.getEntries());
        assertEquals(String.valueOf(PrayTime.Tehran),
                method.getEntryValues()[names.indexOf("Institute of Geophysics, University of Tehran")]);
        assertEquals(String.valueOf(PrayTime.Custom), method.getEntryValues()[names.indexOf("Custom")]);

        SwitchPreference data = (SwitchPreference) settings.findPreference("preferences_data_collection");
        assertFalse(data.isChecked());
        assertEquals("Enable data collection", data.getSummary().toString());
    }

    @Test
    public void theAdhanDialogHasOnlyItsOwnButtonsAndSaveKeepsThePick() {
        ActivitySettings.SettingsFragment settings = open(Robolectric.buildActivity(ActivitySettings.class).setup().get());
        settings.Azanalert(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button builderOk = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The dialog uses its own layout's save button, so the builder's positive button must be
        // absent or hidden.
        assertTrue(builderOk == null || builderOk.getVisibility() != View.VISIBLE);

        ((Spinner) dialog.findViewById(R.id.spin_alarm)).setSelection(4);
        // Saving both dismisses the dialog and stores the spinner position (4 here) under the key
        // the fragment exposes.
        dialog.findViewById(R.id.btn_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, Utils.getInstance(RuntimeEnvironment.getApplication())
                .loadPreferences(ActivitySettings.SettingsFragment.TAG_AZAN_POS_SPIN_ALARM));
    }
}
