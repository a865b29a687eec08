/*
 * Stand-in for material-dialogs 0.9.x (com.afollestad.materialdialogs.MaterialDialog). The real
 * library needs the support library, which clashes with androidx here. This keeps only the
 * Builder members the app calls and shows a plain android.app.AlertDialog: title, content, a
 * simple item list whose ListCallback gets (dialog, item view, index, text), positive/negative
 * buttons with their colours and ButtonCallback, and a custom view (optionally in a ScrollView).
 * Like the library, a dialog closes itself after an item or button is chosen.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * Unlike the library, where MaterialDialog is itself a Dialog subclass, this stub only wraps an
 * AlertDialog, so Dialog methods cannot be called on it; only show, dismiss and getCustomView
 * exist.
 */
public class MaterialDialog {

    /** Called with the chosen row of an items list. */
    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    /** Button presses; each method does nothing unless overridden. */
    public abstract static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    private final AlertDialog dialog;
    private final View customView;

    private MaterialDialog(Builder b) {
        AlertDialog.Builder ab = new AlertDialog.Builder(b.context);
        if (b.title != null) ab.setTitle(b.title);
        if (b.content != null) ab.setMessage(b.content);
        ab.setCancelable(b.cancelable);
        final ButtonCallback buttons = b.buttonCallback;
        if (b.positiveText != null) {
            ab.setPositiveButton(b.positiveText, (d, w) -> {
                if (buttons != null) buttons.onPositive(this);
            });
        }
        if (b.negativeText != null) {
            ab.setNegativeButton(b.negativeText, (d, w) -> {
                if (buttons != null) buttons.onNegative(this);
            });
        }
        final CharSequence[] items = b.items;
        if (items != null) {
            ab.setItems(items, null);
        }
        if (b.customViewRes != 0) {
            customView = LayoutInflater.from(b.context).inflate(b.customViewRes, null, false);
            if (b.wrapInScrollView) {
                ScrollView scroll = new ScrollView(b.context);
                scroll.addView(customView);
                ab.setView(scroll);
            } else {
                ab.setView(customView);
            }
        } else {
            customView = null;
        }
        dialog = ab.create();
        if (items != null) {
            // The AlertDialog's own listener only gets the index; this one also passes the row.
            final ListCallback listCallback = b.listCallback;
            ListView list = dialog.getListView();
            list.setOnItemClickListener((parent, view, position, id) -> {
                dialog.dismiss();
                if (listCallback != null) listCallback.onSelection(this, view, position, items[position]);
            });
        }
        final Integer positiveColor = b.positiveColor, negativeColor = b.negativeColor;
        if (positiveColor != null || negativeColor != null) {
            dialog.setOnShowListener(d -> {
                color(DialogInterface.BUTTON_POSITIVE, positiveColor);
                color(DialogInterface.BUTTON_NEGATIVE, negativeColor);
            });
        }
    }

    private void color(int which, Integer color) {
        Button button = dialog.getButton(which);
        if (button != null && color != null) button.setTextColor(color);
    }

    /** The view given to {@link Builder#customView}, or null. */
    public View getCustomView() {
        return customView;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Integer positiveColor;
        private Integer negativeColor;
        private ButtonCallback buttonCallback;
        private CharSequence[] items;
        private ListCallback listCallback;
        private int customViewRes;
        private boolean wrapInScrollView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder items(int itemsRes) {
            this.items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeText(int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.buttonCallback = callback;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
