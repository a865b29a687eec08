package com.quadevel.prayertimes.allah.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.prefs.MaterialEditTextPreference;
import com.quadevel.prayertimes.allah.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferenceFragmentTest {

    /** Test-only host, like ActivitySettings.SettingsFragment. */
    public static class AdjustFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.adjust);
        }
    }

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void adjustInflatesWithStoredDefaultsAndBindsTheList() {
        AppCompatActivity activity = activity();
        PreferenceManager.setDefaultValues(activity, R.xml.adjust, false);

        AdjustFragment fragment = new AdjustFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        Preference method = fragment.findPreference("method");
        assertTrue(method instanceof ListPreference);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("method", null));
        assertEquals("1", ((ListPreference) method).getValue());
        assertEquals("University of Islamic Sciences, Karachi", ((ListPreference) method).getEntry());
        assertTrue(fragment.findPreference("daylight") instanceof MaterialEditTextPreference);
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(activity).getString("daylight", null));
        for (String key : new String[]{"preferences_access", "preferences_data_collection", "juristic",
                "higherLatitudes", "timezone", "hijriday", "notification", "ring_tone", "latlng",
                "change_city_auto", "change_city_manual", "change_ramadan_start_date",
                "change_ramadan_end_date", "timeformat", "arabicfont", "englishfont"}) {
            assertNotNull(key, fragment.findPreference(key));
        }
        assertSame(PreferenceManager.getDefaultSharedPreferences(activity),
                fragment.getPreferenceScreen().getSharedPreferences());

        ListView list = fragment.requireView().findViewById(android.R.id.list);
        assertNotNull(list.getAdapter());
        assertTrue(list.getAdapter().getCount() > 0);
    }

    @Test
    public void materialDialogItemCallbackGetsTheChosenIndex() {
        AppCompatActivity activity = activity();
        List<Object[]> calls = new ArrayList<>();
        new MaterialDialog.Builder(activity)
                .title(R.string.rt)
                .items(R.array.types)
                .itemsCallback((dialog, view, which, text) -> calls.add(new Object[]{dialog, view, which, text}))
                .build()
                .show();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        ListView list = shown.getListView();
        assertEquals(2, list.getCount());
        View row = list.getChildAt(1);
        assertNotNull(row);
        shadowOf(shown).clickOnItem(1); // performItemClick on the dialog's ListView

        assertEquals(1, calls.size());
        assertSame(row, calls.get(0)[1]);
        assertEquals(1, calls.get(0)[2]);
        assertEquals("Azan", calls.get(0)[3].toString());
        assertNotNull(calls.get(0)[0]);
        assertTrue(!shown.isShowing());
    }
}
