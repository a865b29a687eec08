/*
 * Wraps the inflated fragment_prayer layout in one object whose thirty-one public final fields
 * give typed access to its views: eight image views, eight LinearLayout containers, fourteen text
 * views and the RelativeLayout root, also exposed as layoutprayer. Both inflate overloads end in
 * bind, which is also the entry point for an already inflated root. bind checks each required ID
 * under the root in turn. It either returns a fully populated binding or throws naming the first
 * ID not found. Unlike the Quran and Themes bindings, this one has no nested bindings, so every
 * field is a plain view.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class FragmentPrayerBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; bind stores the same object again in layoutprayer.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six alarm_ image views share their suffixes (asar, fajar, isha, maghrib, shorook, zuheer)
   * with the six lyt_ containers and the six _time and _title text pairs below. This gives one
   * matching set of views per suffix, and adding a seventh set means touching the fields,
   * constructor and bind together.
   */
  @NonNull
  public final ImageView alarmAsar;

  @NonNull
  public final ImageView alarmFajar;

  @NonNull
  public final ImageView alarmIsha;

  @NonNull
  public final ImageView alarmMaghrib;

  @NonNull
  public final ImageView alarmShorook;

  @NonNull
  public final ImageView alarmZuheer;

  /**
   * The same R.id.img_slider_next and R.id.img_slider_previous constants are also bound by
   * FragmentNamesBinding, so both layouts must keep views with these IDs.
   */
  @NonNull
  public final ImageView imgSliderNext;

  @NonNull
  public final ImageView imgSliderPrevious;

  /**
   * Not looked up: holds the root itself, so this field and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout layoutprayer;

  @NonNull
  public final LinearLayout lytAsar;

  @NonNull
  public final LinearLayout lytFajar;

  @NonNull
  public final LinearLayout lytIsha;

  @NonNull
  public final LinearLayout lytMaghrib;

  /**
   * lytPrayerAllTime and lytPrayerTime are the two containers without a matching suffix; bind only
   * requires that both IDs exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout lytPrayerAllTime;

  @NonNull
  public final LinearLayout lytPrayerTime;

  @NonNull
  public final LinearLayout lytShorook;

  @NonNull
  public final LinearLayout lytZuheer;

  @NonNull
  public final TextView txtAsarTime;

  @NonNull
  public final TextView txtAsarTitle;

  /**
   * txtDate and txtLocation are the only text views outside the suffix pairs.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtFajarTime;

  @NonNull
  public final TextView txtFajarTitle;

  @NonNull
  public final TextView txtIshaTime;

  @NonNull
  public final TextView txtIshaTitle;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtMaghribTime;

  @NonNull
  public final TextView txtMaghribTitle;

  @NonNull
  public final TextView txtShorookTime;

  @NonNull
  public final TextView txtShorookTitle;

  @NonNull
  public final TextView txtZuheerTime;

  @NonNull
  public final TextView txtZuheerTitle;

  /**
   * Private so only bind creates instances. It takes the root plus the thirty-one views in the
   * same alphabetical order as the fields. Because many parameters share a type, a swapped
   * argument here would still compile yet bind the wrong view to a field.
   */
  private FragmentPrayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alarmAsar,
      @NonNull ImageView alarmFajar, @NonNull ImageView alarmIsha, @NonNull ImageView alarmMaghrib,
      @NonNull ImageView alarmShorook, @NonNull ImageView alarmZuheer,
      @NonNull ImageView imgSliderNext, @NonNull ImageView imgSliderPrevious,
      @NonNull RelativeLayout layoutprayer, @NonNull LinearLayout lytAsar,
      @NonNull LinearLayout lytFajar, @NonNull LinearLayout lytIsha, @NonNull LinearLayout lytMaghrib,
      @NonNull LinearLayout lytPrayerAllTime, @NonNull LinearLayout lytPrayerTime,
      @NonNull LinearLayout lytShorook, @NonNull LinearLayout lytZuheer, @NonNull TextView txtAsarTime,
      @NonNull TextView txtAsarTitle, @NonNull TextView txtDate, @NonNull TextView txtFajarTime,
      @NonNull TextView txtFajarTitle, @NonNull TextView txtIshaTime, @NonNull TextView txtIshaTitle,
      @NonNull TextView txtLocation, @NonNull TextView txtMaghribTime,
      @NonNull TextView txtMaghribTitle, @NonNull TextView txtShorookTime,
      @NonNull TextView txtShorookTitle, @NonNull TextView txtZuheerTime,
      @NonNull TextView txtZuheerTitle) {
    this.rootView = rootView;
    this.alarmAsar = alarmAsar;
    this.alarmFajar = alarmFajar;
    this.alarmIsha = alarmIsha;
    this.alarmMaghrib = alarmMaghrib;
    this.alarmShorook = alarmShorook;
    this.alarmZuheer = alarmZuheer;
    this.imgSliderNext = imgSliderNext;
    this.imgSliderPrevious = imgSliderPrevious;
    this.layoutprayer = layoutprayer;
    this.lytAsar = lytAsar;
    this.lytFajar = lytFajar;
    this.lytIsha = lytIsha;
    this.lytMaghrib = lytMaghrib;
    this.lytPrayerAllTime = lytPrayerAllTime;
    this.lytPrayerTime = lytPrayerTime;
    this.lytShorook = lytShorook;
    this.lytZuheer = lytZuheer;
    this.txtAsarTime = txtAsarTime;
    this.txtAsarTitle = txtAsarTitle;
    this.txtDate = txtDate;
    this.txtFajarTime = txtFajarTime;
    this.txtFajarTitle = txtFajarTitle;
    this.txtIshaTime = txtIshaTime;
    this.txtIshaTitle = txtIshaTitle;
    this.txtLocation = txtLocation;
    this.txtMaghribTime = txtMaghribTime;
    this.txtMaghribTitle = txtMaghribTitle;
    this.txtShorookTime = txtShorookTime;
    this.txtShorookTitle = txtShorookTitle;
    this.txtZuheerTime = txtZuheerTime;
    this.txtZuheerTitle = txtZuheerTitle;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is also the value of layoutprayer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached;
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies layout parameters, but attaching is left to the explicit addView below
    // rather than to the inflater.
    View root = inflater.inflate(R.layout.fragment_prayer, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so the flag needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on any break it still names the view that was not
    // found. Checks run alphabetically by field name and stop at the first failure, leaving later
    // views unchecked.
    missingId: {
      id = R.id.alarm_asar;
      ImageView alarmAsar = ViewBindings.findChildViewById(rootView, id);
      if (alarmAsar == null) {
        break missingId;
      }

      id = R.id.alarm_fajar;
      ImageView alarmFajar = ViewBindings.findChildViewById(rootView, id);
      if (alarmFajar == null) {
        break missingId;
      }

      id = R.id.alarm_isha;
      ImageView alarmIsha = ViewBindings.findChildViewById(rootView, id);
      if (alarmIsha == null) {
        break missingId;
      }

      id = R.id.alarm_maghrib;
      ImageView alarmMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (alarmMaghrib == null) {
        break missingId;
      }

      id = R.id.alarm_shorook;
      ImageView alarmShorook = ViewBindings.findChildViewById(rootView, id);
      if (alarmShorook == null) {
        break missingId;
      }

      id = R.id.alarm_zuheer;
      ImageView alarmZuheer = ViewBindings.findChildViewById(rootView, id);
      if (alarmZuheer == null) {
        break missingId;
      }

      id = R.id.img_slider_next;
      ImageView imgSliderNext = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderNext == null) {
        break missingId;
      }

      id = R.id.img_slider_previous;
      ImageView imgSliderPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderPrevious == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws a
      // ClassCastException here, after the eight image lookups succeeded, instead of the
      // missing-ID exception.
      RelativeLayout layoutprayer = (RelativeLayout) rootView;

      id = R.id.lyt_asar;
      LinearLayout lytAsar = ViewBindings.findChildViewById(rootView, id);
      if (lytAsar == null) {
        break missingId;
      }

      id = R.id.lyt_fajar;
      LinearLayout lytFajar = ViewBindings.findChildViewById(rootView, id);
      if (lytFajar == null) {
        break missingId;
      }

      id = R.id.lyt_isha;
      LinearLayout lytIsha = ViewBindings.findChildViewById(rootView, id);
      if (lytIsha == null) {
        break missingId;
      }

      id = R.id.lyt_maghrib;
      LinearLayout lytMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lytMaghrib == null) {
        break missingId;
      }

      id = R.id.lyt_prayer_all_time;
      LinearLayout lytPrayerAllTime = ViewBindings.findChildViewById(rootView, id);
      if (lytPrayerAllTime == null) {
        break missingId;
      }

      id = R.id.lyt_prayer_time;
      LinearLayout lytPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (lytPrayerTime == null) {
        break missingId;
      }

      id = R.id.lyt_shorook;
      LinearLayout lytShorook = ViewBindings.findChildViewById(rootView, id);
      if (lytShorook == null) {
        break missingId;
      }

      id = R.id.lyt_zuheer;
      LinearLayout lytZuheer = ViewBindings.findChildViewById(rootView, id);
      if (lytZuheer == null) {
        break missingId;
      }

      // The fourteen text view checks start here. For example, with only txt_location absent,
      // every lookup through txt_isha_title succeeds and the txt_location check breaks. The
      // exception message then carries that ID's resource name.
      id = R.id.txt_asar_time;
      TextView txtAsarTime = ViewBindings.findChildViewById(rootView, id);
      if (txtAsarTime == null) {
        break missingId;
      }

      id = R.id.txt_asar_title;
      TextView txtAsarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAsarTitle == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_fajar_time;
      TextView txtFajarTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFajarTime == null) {
        break missingId;
      }

      id = R.id.txt_fajar_title;
      TextView txtFajarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFajarTitle == null) {
        break missingId;
      }

      id = R.id.txt_isha_time;
      TextView txtIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (txtIshaTime == null) {
        break missingId;
      }

      id = R.id.txt_isha_title;
      TextView txtIshaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtIshaTitle == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_maghrib_time;
      TextView txtMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMaghribTime == null) {
        break missingId;
      }

      id = R.id.txt_maghrib_title;
      TextView txtMaghribTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMaghribTitle == null) {
        break missingId;
      }

      id = R.id.txt_shorook_time;
      TextView txtShorookTime = ViewBindings.findChildViewById(rootView, id);
      if (txtShorookTime == null) {
        break missingId;
      }

      id = R.id.txt_shorook_title;
      TextView txtShorookTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShorookTitle == null) {
        break missingId;
      }

      id = R.id.txt_zuheer_time;
      TextView txtZuheerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtZuheerTime == null) {
        break missingId;
      }

      id = R.id.txt_zuheer_title;
      TextView txtZuheerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtZuheerTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and the root cast held, so every field of the new
      // binding is non-null.
      return new FragmentPrayerBinding((RelativeLayout) rootView, alarmAsar, alarmFajar, alarmIsha,
          alarmMaghrib, alarmShorook, alarmZuheer, imgSliderNext, imgSliderPrevious, layoutprayer,
          lytAsar, lytFajar, lytIsha, lytMaghrib, lytPrayerAllTime, lytPrayerTime, lytShorook,
          lytZuheer, txtAsarTime, txtAsarTitle, txtDate, txtFajarTime, txtFajarTitle, txtIshaTime,
          txtIshaTitle, txtLocation, txtMaghribTime, txtMaghribTitle, txtShorookTime,
          txtShorookTitle, txtZuheerTime, txtZuheerTitle);
    }
    // getResourceName turns the saved numeric ID into its resource name for the message; the
    // thrown type is NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
