package com.quadevel.prayertimes.allah.preference;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.R;

import java.lang.reflect.Method;

/**
 * An androidx Fragment that shows an {@code android.preference} tree (the framework's
 * PreferenceFragment is tied to android.app.Fragment). Preferences live in the default
 * SharedPreferences. The list is the {@code @android:id/list} of the layout
 * {@code preference_list_fragment}; its wizard buttons are hidden.
 *
 * <p>{@code PreferenceManager(Activity,int)}, {@code inflateFromResource} and
 * {@code PreferenceScreen.bind(ListView)} are public in the platform; {@code setPreferences} and
 * {@code dispatchActivityResult/Stop/Destroy} are package-private and are called by reflection.
 */
public class PreferenceFragment extends Fragment {

    /** First request code the PreferenceManager hands to preferences that start activities. */
    private static final int FIRST_REQUEST_CODE = 100;

    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;
    private ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.preference_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int id : new int[]{R.id.back_button, R.id.button_bar, R.id.next_button, R.id.skip_button}) {
            View v = view.findViewById(id);
            if (v != null) v.setVisibility(View.GONE);
        }
        list = view.findViewById(android.R.id.list);
        list.setEmptyView(view.findViewById(android.R.id.empty));
        bindPreferences();
    }

    @Override
    public void onStop() {
        super.onStop();
        call("dispatchActivityStop", new Class<?>[0]);
    }

    @Override
    public void onDestroyView() {
        if (list != null) list.setAdapter(null);
        list = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        call("dispatchActivityDestroy", new Class<?>[0]);
    }

    /** Forwards results to preferences that started an activity through the manager. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        call("dispatchActivityResult", new Class<?>[]{int.class, int.class, Intent.class},
                requestCode, resultCode, data);
    }

    /** Inflates the xml and adds its preferences to the current screen (creating it if none). */
    public void addPreferencesFromResource(int preferencesResId) {
        PreferenceManager pm = manager();
        PreferenceScreen screen = pm.inflateFromResource(requireActivity(), preferencesResId, preferenceScreen);
        if (screen != preferenceScreen) {
            call("setPreferences", new Class<?>[]{PreferenceScreen.class}, screen);
            preferenceScreen = screen;
        }
        bindPreferences();
    }

    public Preference findPreference(CharSequence key) {
        return preferenceManager == null ? null : preferenceManager.findPreference(key);
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    private PreferenceManager manager() {
        if (preferenceManager == null) {
            preferenceManager = new PreferenceManager(requireActivity(), FIRST_REQUEST_CODE);
        }
        return preferenceManager;
    }

    private void bindPreferences() {
        if (list != null && preferenceScreen != null) {
            preferenceScreen.bind(list);
        }
    }

    private void call(String name, Class<?>[] types, Object... args) {
        if (preferenceManager == null) return;
        try {
            Method m = PreferenceManager.class.getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(preferenceManager, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("PreferenceManager." + name, e);
        }
    }
}
