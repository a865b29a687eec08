/*
 * Stand-in for material-dialogs 0.9.x commons (com.afollestad.materialdialogs.prefs
 * .MaterialEditTextPreference). The real class shows its editor in a MaterialDialog; this one is
 * the framework EditTextPreference with the constructor preference-xml inflation uses, so
 * android:inputType and the other EditText attributes in the xml still apply.
 */
package com.afollestad.materialdialogs.prefs;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

public class MaterialEditTextPreference extends EditTextPreference {

    public MaterialEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
