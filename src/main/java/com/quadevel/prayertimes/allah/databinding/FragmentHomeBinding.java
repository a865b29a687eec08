/*
 * Wraps the home screen layout so callers reach its child views through typed final fields instead
 * of repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated tree to bind, and both routes end in bind. Bind looks up
 * every required child by id in a fixed order and stops at the first absent one. On success it
 * passes all the found views to the private constructor, and the resulting object holds only
 * references, with no other state. A missing child aborts the whole binding with a
 * NullPointerException that names the absent id, so no partly filled binding is ever returned.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

/**
 * Every public field is final and non-null once bind returns, so callers can read any of them
 * without checks; the fields refer to the live views, so changes made through a field show in the
 * inflated tree directly.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alarm;

  @NonNull
  public final ImageView imgEndTime;

  @NonNull
  public final ImageView imgMidTime;

  @NonNull
  public final ImageView imgSliderNext;

  @NonNull
  public final ImageView imgSliderPrevious;

  @NonNull
  public final ImageView imgStartTime;

  @NonNull
  public final ImageView ivEditIftar;

  @NonNull
  public final ImageView ivEditImsak;

  @NonNull
  public final ImageView ivEditSuhoor;

  @NonNull
  public final ImageView ivIftarAlarm;

  @NonNull
  public final ImageView ivIftarAlarmtone;

  @NonNull
  public final ImageView ivIftarDaylight;

  @NonNull
  public final ImageView ivImsakAlarm;

  @NonNull
  public final ImageView ivImsakAlarmtone;

  @NonNull
  public final ImageView ivImsakDaylight;

  @NonNull
  public final ImageView ivSuhoorAlarm;

  @NonNull
  public final ImageView ivSuhoorAlarmtone;

  @NonNull
  public final ImageView ivSuhoorDaylight;

  /**
   * Never looked up by id: bind fills it by casting the root itself, so layoutAllah and getRoot()
   * return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout layoutAllah;

  /**
   * Holds a nested binding rather than a view; bind builds it with ActivityAdsBannerBinding.bind
   * from the view found under the llBannerAd id, and the banner's children are reached through
   * that object.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  /**
   * Bind looks up each of these containers by its own id, separately from the iv and tv fields
   * with the same suffix, so the code checks no nesting between them.
   */
  @NonNull
  public final LinearLayout lyIftarAlarm;

  @NonNull
  public final LinearLayout lyIftarAlarmtone;

  @NonNull
  public final LinearLayout lyIftarDaylight;

  @NonNull
  public final LinearLayout lyImsakAlarm;

  @NonNull
  public final LinearLayout lyImsakAlarmtone;

  @NonNull
  public final LinearLayout lyImsakDaylight;

  @NonNull
  public final LinearLayout lySuhoorAlarm;

  @NonNull
  public final LinearLayout lySuhoorAlarmtone;

  @NonNull
  public final LinearLayout lySuhoorDaylight;

  /**
   * These three slots are typed FrameLayout while most other containers are LinearLayout; if the
   * layout changes the class behind one of these ids, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout lytFastingEndTime;

  @NonNull
  public final FrameLayout lytFastingMidTime;

  @NonNull
  public final FrameLayout lytFastingStartTime;

  @NonNull
  public final LinearLayout lytFastingTime;

  @NonNull
  public final LinearLayout lytLocation;

  @NonNull
  public final TextView titleEnd;

  @NonNull
  public final TextView titleEndTime;

  @NonNull
  public final TextView titleMid;

  @NonNull
  public final TextView titleMidTime;

  @NonNull
  public final TextView titleStart;

  @NonNull
  public final TextView titleStartTime;

  @NonNull
  public final TextView tvIftarAlarm;

  @NonNull
  public final TextView tvIftarAlarmtone;

  @NonNull
  public final TextView tvIftarDaylight;

  @NonNull
  public final TextView tvImsakAlarm;

  @NonNull
  public final TextView tvImsakAlarmtone;

  @NonNull
  public final TextView tvImsakDaylight;

  @NonNull
  public final TextView tvSuhoorAlarm;

  @NonNull
  public final TextView tvSuhoorAlarmtone;

  @NonNull
  public final TextView tvSuhoorDaylight;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLocation;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed that
   * every argument is non-null; the constructor itself checks nothing.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView alarm,
      @NonNull ImageView imgEndTime, @NonNull ImageView imgMidTime,
      @NonNull ImageView imgSliderNext, @NonNull ImageView imgSliderPrevious,
      @NonNull ImageView imgStartTime, @NonNull ImageView ivEditIftar,
      @NonNull ImageView ivEditImsak, @NonNull ImageView ivEditSuhoor,
      @NonNull ImageView ivIftarAlarm, @NonNull ImageView ivIftarAlarmtone,
      @NonNull ImageView ivIftarDaylight, @NonNull ImageView ivImsakAlarm,
      @NonNull ImageView ivImsakAlarmtone, @NonNull ImageView ivImsakDaylight,
      @NonNull ImageView ivSuhoorAlarm, @NonNull ImageView ivSuhoorAlarmtone,
      @NonNull ImageView ivSuhoorDaylight, @NonNull LinearLayout layoutAllah,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull LinearLayout lyIftarAlarm,
      @NonNull LinearLayout lyIftarAlarmtone, @NonNull LinearLayout lyIftarDaylight,
      @NonNull LinearLayout lyImsakAlarm, @NonNull LinearLayout lyImsakAlarmtone,
      @NonNull LinearLayout lyImsakDaylight, @NonNull LinearLayout lySuhoorAlarm,
      @NonNull LinearLayout lySuhoorAlarmtone, @NonNull LinearLayout lySuhoorDaylight,
      @NonNull FrameLayout lytFastingEndTime, @NonNull FrameLayout lytFastingMidTime,
      @NonNull FrameLayout lytFastingStartTime, @NonNull LinearLayout lytFastingTime,
      @NonNull LinearLayout lytLocation, @NonNull TextView titleEnd, @NonNull TextView titleEndTime,
      @NonNull TextView titleMid, @NonNull TextView titleMidTime, @NonNull TextView titleStart,
      @NonNull TextView titleStartTime, @NonNull TextView tvIftarAlarm,
      @NonNull TextView tvIftarAlarmtone, @NonNull TextView tvIftarDaylight,
      @NonNull TextView tvImsakAlarm, @NonNull TextView tvImsakAlarmtone,
      @NonNull TextView tvImsakDaylight, @NonNull TextView tvSuhoorAlarm,
      @NonNull TextView tvSuhoorAlarmtone, @NonNull TextView tvSuhoorDaylight,
      @NonNull TextView txtDate, @NonNull TextView txtLocation) {
    // Arguments are assigned purely by position, and many neighbouring parameters share a type, so
    // swapping two in the call at the end of bind still compiles but wires a field to the wrong
    // view; a new view needs a field, a parameter, a lookup and an argument, all in matching
    // positions.
    this.rootView = rootView;
    this.alarm = alarm;
    this.imgEndTime = imgEndTime;
    this.imgMidTime = imgMidTime;
    this.imgSliderNext = imgSliderNext;
    this.imgSliderPrevious = imgSliderPrevious;
    this.imgStartTime = imgStartTime;
    this.ivEditIftar = ivEditIftar;
    this.ivEditImsak = ivEditImsak;
    this.ivEditSuhoor = ivEditSuhoor;
    this.ivIftarAlarm = ivIftarAlarm;
    this.ivIftarAlarmtone = ivIftarAlarmtone;
    this.ivIftarDaylight = ivIftarDaylight;
    this.ivImsakAlarm = ivImsakAlarm;
    this.ivImsakAlarmtone = ivImsakAlarmtone;
    this.ivImsakDaylight = ivImsakDaylight;
    this.ivSuhoorAlarm = ivSuhoorAlarm;
    this.ivSuhoorAlarmtone = ivSuhoorAlarmtone;
    this.ivSuhoorDaylight = ivSuhoorDaylight;
    this.layoutAllah = layoutAllah;
    this.llBannerAd = llBannerAd;
    this.lyIftarAlarm = lyIftarAlarm;
    this.lyIftarAlarmtone = lyIftarAlarmtone;
    this.lyIftarDaylight = lyIftarDaylight;
    this.lyImsakAlarm = lyImsakAlarm;
    this.lyImsakAlarmtone = lyImsakAlarmtone;
    this.lyImsakDaylight = lyImsakDaylight;
    this.lySuhoorAlarm = lySuhoorAlarm;
    this.lySuhoorAlarmtone = lySuhoorAlarmtone;
    this.lySuhoorDaylight = lySuhoorDaylight;
    this.lytFastingEndTime = lytFastingEndTime;
    this.lytFastingMidTime = lytFastingMidTime;
    this.lytFastingStartTime = lytFastingStartTime;
    this.lytFastingTime = lytFastingTime;
    this.lytLocation = lytLocation;
    this.titleEnd = titleEnd;
    this.titleEndTime = titleEndTime;
    this.titleMid = titleMid;
    this.titleMidTime = titleMidTime;
    this.titleStart = titleStart;
    this.titleStartTime = titleStartTime;
    this.tvIftarAlarm = tvIftarAlarm;
    this.tvIftarAlarmtone = tvIftarAlarmtone;
    this.tvIftarDaylight = tvIftarDaylight;
    this.tvImsakAlarm = tvImsakAlarm;
    this.tvImsakAlarmtone = tvImsakAlarmtone;
    this.tvImsakDaylight = tvImsakDaylight;
    this.tvSuhoorAlarm = tvSuhoorAlarm;
    this.tvSuhoorAlarmtone = tvSuhoorAlarmtone;
    this.tvSuhoorDaylight = tvSuhoorDaylight;
    this.txtDate = txtDate;
    this.txtLocation = txtLocation;
  }

  /**
   * Returns the same view that was passed to bind, cast to LinearLayout, so it is also the object
   * held in layoutAllah.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater turns none of the root element's layout
   * attributes into layout parameters and nothing is attached; the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since parent.addView is then called
   * on it; with a parent and attachToParent false, the root gets layout parameters generated from
   * parent but is left unattached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than parent; bind must receive that root, and attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a child is missing the exception is thrown after
      // the view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout with all the listed ids beneath it; it
   * only reads the tree and never inflates, so it also serves a view inflated elsewhere from the
   * same layout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block is left in exactly two ways: by the return at its end when every lookup
    // succeeded, or by a break that lands on the error path with id still set to the failing
    // lookup. Example: if img_mid_time is absent, alarm and img_end_time are found, id is set to
    // R.id.img_mid_time, the null check breaks out, and the exception names img_mid_time without
    // trying any later id.
    missingId: {
      id = R.id.alarm;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of the wrong class under this id fails here with ClassCastException, and only an absent id
      // takes the break.
      ImageView alarm = ViewBindings.findChildViewById(rootView, id);
      if (alarm == null) {
        break missingId;
      }

      id = R.id.img_end_time;
      ImageView imgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (imgEndTime == null) {
        break missingId;
      }

      id = R.id.img_mid_time;
      ImageView imgMidTime = ViewBindings.findChildViewById(rootView, id);
      if (imgMidTime == null) {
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

      id = R.id.img_start_time;
      ImageView imgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTime == null) {
        break missingId;
      }

      id = R.id.iv_edit_iftar;
      ImageView ivEditIftar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditIftar == null) {
        break missingId;
      }

      id = R.id.iv_edit_imsak;
      ImageView ivEditImsak = ViewBindings.findChildViewById(rootView, id);
      if (ivEditImsak == null) {
        break missingId;
      }

      id = R.id.iv_edit_suhoor;
      ImageView ivEditSuhoor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSuhoor == null) {
        break missingId;
      }

      id = R.id.iv_iftar_alarm;
      ImageView ivIftarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivIftarAlarm == null) {
        break missingId;
      }

      id = R.id.iv_iftar_alarmtone;
      ImageView ivIftarAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (ivIftarAlarmtone == null) {
        break missingId;
      }

      id = R.id.iv_iftar_daylight;
      ImageView ivIftarDaylight = ViewBindings.findChildViewById(rootView, id);
      if (ivIftarDaylight == null) {
        break missingId;
      }

      id = R.id.iv_imsak_alarm;
      ImageView ivImsakAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivImsakAlarm == null) {
        break missingId;
      }

      id = R.id.iv_imsak_alarmtone;
      ImageView ivImsakAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (ivImsakAlarmtone == null) {
        break missingId;
      }

      id = R.id.iv_imsak_daylight;
      ImageView ivImsakDaylight = ViewBindings.findChildViewById(rootView, id);
      if (ivImsakDaylight == null) {
        break missingId;
      }

      id = R.id.iv_suhoor_alarm;
      ImageView ivSuhoorAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivSuhoorAlarm == null) {
        break missingId;
      }

      id = R.id.iv_suhoor_alarmtone;
      ImageView ivSuhoorAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (ivSuhoorAlarmtone == null) {
        break missingId;
      }

      id = R.id.iv_suhoor_daylight;
      ImageView ivSuhoorDaylight = ViewBindings.findChildViewById(rootView, id);
      if (ivSuhoorDaylight == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so it can never be reported missing; a root
      // of another class fails with ClassCastException before any later lookup runs.
      LinearLayout layoutAllah = (LinearLayout) rootView;

      // Looked up as a plain View because its type is given by the nested binding; the nested bind
      // call runs only after this null check, so it never receives null.
      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.ly_iftar_alarm;
      LinearLayout lyIftarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lyIftarAlarm == null) {
        break missingId;
      }

      id = R.id.ly_iftar_alarmtone;
      LinearLayout lyIftarAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (lyIftarAlarmtone == null) {
        break missingId;
      }

      id = R.id.ly_iftar_daylight;
      LinearLayout lyIftarDaylight = ViewBindings.findChildViewById(rootView, id);
      if (lyIftarDaylight == null) {
        break missingId;
      }

      id = R.id.ly_imsak_alarm;
      LinearLayout lyImsakAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lyImsakAlarm == null) {
        break missingId;
      }

      id = R.id.ly_imsak_alarmtone;
      LinearLayout lyImsakAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (lyImsakAlarmtone == null) {
        break missingId;
      }

      id = R.id.ly_imsak_daylight;
      LinearLayout lyImsakDaylight = ViewBindings.findChildViewById(rootView, id);
      if (lyImsakDaylight == null) {
        break missingId;
      }

      id = R.id.ly_suhoor_alarm;
      LinearLayout lySuhoorAlarm = ViewBindings.findChildViewById(rootView, id);
      if (lySuhoorAlarm == null) {
        break missingId;
      }

      id = R.id.ly_suhoor_alarmtone;
      LinearLayout lySuhoorAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (lySuhoorAlarmtone == null) {
        break missingId;
      }

      id = R.id.ly_suhoor_daylight;
      LinearLayout lySuhoorDaylight = ViewBindings.findChildViewById(rootView, id);
      if (lySuhoorDaylight == null) {
        break missingId;
      }

      id = R.id.lyt_fasting_end_time;
      FrameLayout lytFastingEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lytFastingEndTime == null) {
        break missingId;
      }

      id = R.id.lyt_fasting_mid_time;
      FrameLayout lytFastingMidTime = ViewBindings.findChildViewById(rootView, id);
      if (lytFastingMidTime == null) {
        break missingId;
      }

      id = R.id.lyt_fasting_start_time;
      FrameLayout lytFastingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lytFastingStartTime == null) {
        break missingId;
      }

      id = R.id.lyt_fasting_time;
      LinearLayout lytFastingTime = ViewBindings.findChildViewById(rootView, id);
      if (lytFastingTime == null) {
        break missingId;
      }

      id = R.id.lyt_location;
      LinearLayout lytLocation = ViewBindings.findChildViewById(rootView, id);
      if (lytLocation == null) {
        break missingId;
      }

      id = R.id.title_end;
      TextView titleEnd = ViewBindings.findChildViewById(rootView, id);
      if (titleEnd == null) {
        break missingId;
      }

      id = R.id.title_end_time;
      TextView titleEndTime = ViewBindings.findChildViewById(rootView, id);
      if (titleEndTime == null) {
        break missingId;
      }

      id = R.id.title_mid;
      TextView titleMid = ViewBindings.findChildViewById(rootView, id);
      if (titleMid == null) {
        break missingId;
      }

      id = R.id.title_mid_time;
      TextView titleMidTime = ViewBindings.findChildViewById(rootView, id);
      if (titleMidTime == null) {
        break missingId;
      }

      id = R.id.title_start;
      TextView titleStart = ViewBindings.findChildViewById(rootView, id);
      if (titleStart == null) {
        break missingId;
      }

      id = R.id.title_start_time;
      TextView titleStartTime = ViewBindings.findChildViewById(rootView, id);
      if (titleStartTime == null) {
        break missingId;
      }

      id = R.id.tv_iftar_alarm;
      TextView tvIftarAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvIftarAlarm == null) {
        break missingId;
      }

      id = R.id.tv_iftar_alarmtone;
      TextView tvIftarAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (tvIftarAlarmtone == null) {
        break missingId;
      }

      id = R.id.tv_iftar_daylight;
      TextView tvIftarDaylight = ViewBindings.findChildViewById(rootView, id);
      if (tvIftarDaylight == null) {
        break missingId;
      }

      id = R.id.tv_imsak_alarm;
      TextView tvImsakAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvImsakAlarm == null) {
        break missingId;
      }

      id = R.id.tv_imsak_alarmtone;
      TextView tvImsakAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (tvImsakAlarmtone == null) {
        break missingId;
      }

      id = R.id.tv_imsak_daylight;
      TextView tvImsakDaylight = ViewBindings.findChildViewById(rootView, id);
      if (tvImsakDaylight == null) {
        break missingId;
      }

      id = R.id.tv_suhoor_alarm;
      TextView tvSuhoorAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvSuhoorAlarm == null) {
        break missingId;
      }

      id = R.id.tv_suhoor_alarmtone;
      TextView tvSuhoorAlarmtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSuhoorAlarmtone == null) {
        break missingId;
      }

      id = R.id.tv_suhoor_daylight;
      TextView tvSuhoorDaylight = ViewBindings.findChildViewById(rootView, id);
      if (tvSuhoorDaylight == null) {
        break missingId;
      }

      // The order of lookups decides which id the exception reports when several are absent: with
      // both txt_date and txt_location missing, only txt_date is named.
      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is cast again for the first
      // argument, so the root field and layoutAllah end up as the same object.
      return new FragmentHomeBinding((LinearLayout) rootView, alarm, imgEndTime, imgMidTime,
          imgSliderNext, imgSliderPrevious, imgStartTime, ivEditIftar, ivEditImsak, ivEditSuhoor,
          ivIftarAlarm, ivIftarAlarmtone, ivIftarDaylight, ivImsakAlarm, ivImsakAlarmtone,
          ivImsakDaylight, ivSuhoorAlarm, ivSuhoorAlarmtone, ivSuhoorDaylight, layoutAllah,
          binding_llBannerAd, lyIftarAlarm, lyIftarAlarmtone, lyIftarDaylight, lyImsakAlarm,
          lyImsakAlarmtone, lyImsakDaylight, lySuhoorAlarm, lySuhoorAlarmtone, lySuhoorDaylight,
          lytFastingEndTime, lytFastingMidTime, lytFastingStartTime, lytFastingTime, lytLocation,
          titleEnd, titleEndTime, titleMid, titleMidTime, titleStart, titleStartTime, tvIftarAlarm,
          tvIftarAlarmtone, tvIftarDaylight, tvImsakAlarm, tvImsakAlarmtone, tvImsakDaylight,
          tvSuhoorAlarm, tvSuhoorAlarmtone, tvSuhoorDaylight, txtDate, txtLocation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full name of the
    // form package:type/entry, so the message ends in something like id/txt_location rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a caller receives either every view or
    // none; the exception is unchecked, and bind declares nothing in its signature.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
