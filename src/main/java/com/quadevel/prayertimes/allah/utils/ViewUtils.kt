/*
 * Shows platform AlertDialogs that all carry the launcher icon and differ only in which buttons
 * they have. Each helper configures an AlertDialog.Builder from the caller's title, message,
 * labels and listeners, then shows it at once. The helpers share no state. The three-, two- and
 * one-button variants catch any exception and log it under their own tag rather than rethrowing
 * it.
 */
package com.quadevel.prayertimes.allah.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import com.quadevel.prayertimes.allah.R

class ViewUtils {

    companion object {
        const val TAG = "ViewUtils"

        /**
         * Uses only string resources, so callers pass just a context. The OK button has an empty
         * listener, so tapping it does nothing beyond the dialog's default dismissal. There is no
         * try block here, so an exception from building or showing reaches the caller, unlike in
         * the other helpers.
         */
        fun showAlertDialogInterNet(context: Context) {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setIcon(R.drawable.ic_launcher)
            alertDialog.setTitle(context.getString(R.string.dialog_Title_No_Internet_connection))
            alertDialog.setMessage(context.getString(R.string.dialog_check_internet_connection))
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(R.string.lbl_ok)
            ) { _, _ -> }
            alertDialog.show()
        }

        /**
         * Each label and listener goes to the builder unchanged, and buttons appear in positive,
         * negative, neutral slots. A null listener means that button only dismisses the dialog.
         */
        fun showAlertDialogAllThreebutton(context: Context?, str_Positive: String?,
                                          str_Negative: String?,str_Neutral: String?,
                                          str_title: String?, str_message: String?,
                                          positiveButtonListener: DialogInterface.OnClickListener?,
                                          negativeButtonListener: DialogInterface.OnClickListener?,
                                          neutralButtonListener: DialogInterface.OnClickListener?) {
            try {
                AlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(str_title)
                    .setMessage(str_message)
                    .setPositiveButton(str_Positive, positiveButtonListener)
                    .setNegativeButton(str_Negative, negativeButtonListener)
                    .setNeutralButton(str_Neutral,neutralButtonListener)
                    .show()
            } catch (e: Exception) {
                // The log tag is a literal with trailing spaces, not TAG, so filtering logs by TAG
                // misses these entries.
                Log.e("DialogAllThreeButton  ", e.toString())
            }
        }

        /**
         * Works like the three-button helper without the neutral slot. A failure is logged and
         * swallowed, so the caller cannot tell whether the dialog appeared.
         */
        fun showAlertDialogBothButton(context: Context?, str_Positive: String?,
                                      str_Negative: String?, str_title: String?, str_message: String?,
                                      positiveButtonListener: DialogInterface.OnClickListener?,
                                      negativeButtonListener: DialogInterface.OnClickListener?) {
            try {
                AlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(str_title)
                    .setMessage(str_message)
                    .setPositiveButton(str_Positive, positiveButtonListener)
                    .setNegativeButton(str_Negative, negativeButtonListener)
                    .show()
            } catch (e: Exception) {
                Log.e("DialogBothButton  ", e.toString())
            }
        }

        /**
         * Only the positive button is added to the dialog.
         */
        fun showAlertDialogPositiveButton(
            context: Context?, str_Positive: String?,
            str_Negative: String?, str_title: String?, str_message: String?,
            positiveButtonListener: DialogInterface.OnClickListener?
        ) {
            // A null context returns here before the builder runs, so nothing is shown or logged.
            if (context == null) return
            try {

                AlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(str_title)
                    .setMessage(str_message)
                    .setPositiveButton(str_Positive, positiveButtonListener)
                    .show()

            } catch (e: Exception) {
                Log.e("DialogPositiveButton  ", e.toString())
            }
        }

        /**
         * Only the negative button is attached, with str_Negative as its label. Errors are logged
         * under their own literal tag.
         */
        fun showAlertDialogNegativeButton(context: Context?, str_Positive: String?,
                                          str_Negative: String?, str_title: String?, str_message: String?,
                                          negativeButtonListener: DialogInterface.OnClickListener?) {
            try {

                AlertDialog.Builder(context)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle(str_title)
                    .setMessage(str_message)
                    .setNegativeButton(str_Negative, negativeButtonListener)
                    .show()

            } catch (e: Exception) {
                Log.e("DialogNegativeButton  ", e.toString())
            }
        }

    }
}
