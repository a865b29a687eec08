/*
 * Binds the views of the fragment_donate layout to typed fields, so callers reach each button,
 * card, image, spinner and text view without doing their own id lookups. Callers get an instance
 * from one of the inflate methods, which inflate the layout and hand its root to bind, or they
 * call bind directly on a root they already have. bind looks up each required id under that root
 * in a fixed order and throws on the first one it cannot find, so a binding it returns has every
 * field set. The banner-ad area is held as a nested ActivityAdsBannerBinding rather than as a bare
 * view.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class FragmentDonateBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, and getRoot hands it out. bind casts the view it
   * receives to RelativeLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDonate;

  @NonNull
  public final Button btnSupportUs;

  @NonNull
  public final LinearLayout cardsBlock;

  @NonNull
  public final CardView cvBecomeSupporter;

  @NonNull
  public final CardView cvCommunitySupport;

  @NonNull
  public final CardView cvRemoveAds;

  @NonNull
  public final CardView cvServerSupport;

  @NonNull
  public final FrameLayout flSupportUs;

  @NonNull
  public final ImageView ivBecomeSupporter;

  @NonNull
  public final ImageView ivCommunitySupport;

  @NonNull
  public final ImageView ivRemoveAds;

  @NonNull
  public final ImageView ivServerSupport;

  @NonNull
  public final ImageView ivSupportUs;

  /**
   * Unlike the other fields, this holds a binding, not a view. bind finds the llBannerAd view and
   * wraps it with ActivityAdsBannerBinding.bind, so the banner's inner views are reached through
   * this object.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final LinearLayout lyDonate;

  @NonNull
  public final Spinner spinnerDonate;

  @NonNull
  public final TextView tvBecomeSupporter;

  @NonNull
  public final TextView tvBecomeSupporterVal;

  @NonNull
  public final TextView tvCommunitySupport;

  @NonNull
  public final TextView tvCommunitySupportVal;

  @NonNull
  public final TextView tvGooglePlay;

  @NonNull
  public final TextView tvGooglePlayCaption;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvRemoveAdsVal;

  @NonNull
  public final TextView tvServerSupport;

  @NonNull
  public final TextView tvServerSupportVal;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * checked every argument for null. The constructor itself only stores the references and checks
   * nothing.
   */
  private FragmentDonateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDonate,
      @NonNull Button btnSupportUs, @NonNull LinearLayout cardsBlock,
      @NonNull CardView cvBecomeSupporter, @NonNull CardView cvCommunitySupport,
      @NonNull CardView cvRemoveAds, @NonNull CardView cvServerSupport,
      @NonNull FrameLayout flSupportUs, @NonNull ImageView ivBecomeSupporter,
      @NonNull ImageView ivCommunitySupport, @NonNull ImageView ivRemoveAds,
      @NonNull ImageView ivServerSupport, @NonNull ImageView ivSupportUs,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull LinearLayout lyDonate,
      @NonNull Spinner spinnerDonate, @NonNull TextView tvBecomeSupporter,
      @NonNull TextView tvBecomeSupporterVal, @NonNull TextView tvCommunitySupport,
      @NonNull TextView tvCommunitySupportVal, @NonNull TextView tvGooglePlay,
      @NonNull TextView tvGooglePlayCaption, @NonNull TextView tvRemoveAds,
      @NonNull TextView tvRemoveAdsVal, @NonNull TextView tvServerSupport,
      @NonNull TextView tvServerSupportVal) {
    this.rootView = rootView;
    this.btnDonate = btnDonate;
    this.btnSupportUs = btnSupportUs;
    this.cardsBlock = cardsBlock;
    this.cvBecomeSupporter = cvBecomeSupporter;
    this.cvCommunitySupport = cvCommunitySupport;
    this.cvRemoveAds = cvRemoveAds;
    this.cvServerSupport = cvServerSupport;
    this.flSupportUs = flSupportUs;
    this.ivBecomeSupporter = ivBecomeSupporter;
    this.ivCommunitySupport = ivCommunitySupport;
    this.ivRemoveAds = ivRemoveAds;
    this.ivServerSupport = ivServerSupport;
    this.ivSupportUs = ivSupportUs;
    this.llBannerAd = llBannerAd;
    this.lyDonate = lyDonate;
    this.spinnerDonate = spinnerDonate;
    this.tvBecomeSupporter = tvBecomeSupporter;
    this.tvBecomeSupporterVal = tvBecomeSupporterVal;
    this.tvCommunitySupport = tvCommunitySupport;
    this.tvCommunitySupportVal = tvCommunitySupportVal;
    this.tvGooglePlay = tvGooglePlay;
    this.tvGooglePlayCaption = tvGooglePlayCaption;
    this.tvRemoveAds = tvRemoveAds;
    this.tvRemoveAdsVal = tvRemoveAdsVal;
    this.tvServerSupport = tvServerSupport;
    this.tvServerSupportVal = tvServerSupportVal;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout instead of View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // the attach flag given to the inflater is always false. When attaching is asked for, the
    // addView call below does it instead, which means parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so a missing id is reported the
    // same way in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentDonateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and breaks out of this block if the result is null, so
    // after the block id names the first missing view. For example, if btnDonate is found but
    // btnSupportUs is not, id is R.id.btnSupportUs at the break and none of the later lookups run.
    missingId: {
      id = R.id.btnDonate;
      Button btnDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnDonate == null) {
        break missingId;
      }

      id = R.id.btnSupportUs;
      Button btnSupportUs = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportUs == null) {
        break missingId;
      }

      id = R.id.cards_block;
      LinearLayout cardsBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardsBlock == null) {
        break missingId;
      }

      id = R.id.cv_become_supporter;
      CardView cvBecomeSupporter = ViewBindings.findChildViewById(rootView, id);
      if (cvBecomeSupporter == null) {
        break missingId;
      }

      id = R.id.cv_community_support;
      CardView cvCommunitySupport = ViewBindings.findChildViewById(rootView, id);
      if (cvCommunitySupport == null) {
        break missingId;
      }

      id = R.id.cv_remove_ads;
      CardView cvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (cvRemoveAds == null) {
        break missingId;
      }

      id = R.id.cv_server_support;
      CardView cvServerSupport = ViewBindings.findChildViewById(rootView, id);
      if (cvServerSupport == null) {
        break missingId;
      }

      id = R.id.fl_support_us;
      FrameLayout flSupportUs = ViewBindings.findChildViewById(rootView, id);
      if (flSupportUs == null) {
        break missingId;
      }

      id = R.id.iv_become_supporter;
      ImageView ivBecomeSupporter = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeSupporter == null) {
        break missingId;
      }

      id = R.id.iv_community_support;
      ImageView ivCommunitySupport = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunitySupport == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads;
      ImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.iv_server_support;
      ImageView ivServerSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivServerSupport == null) {
        break missingId;
      }

      id = R.id.ivSupportUs;
      ImageView ivSupportUs = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportUs == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      // This is fetched as a plain View because its content comes from the included banner layout.
      // It is wrapped into its own binding only after the null check passes.
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.ly_donate;
      LinearLayout lyDonate = ViewBindings.findChildViewById(rootView, id);
      if (lyDonate == null) {
        break missingId;
      }

      id = R.id.spinnerDonate;
      Spinner spinnerDonate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDonate == null) {
        break missingId;
      }

      id = R.id.tv_become_supporter;
      TextView tvBecomeSupporter = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeSupporter == null) {
        break missingId;
      }

      id = R.id.tv_become_supporter_val;
      TextView tvBecomeSupporterVal = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeSupporterVal == null) {
        break missingId;
      }

      id = R.id.tv_community_support;
      TextView tvCommunitySupport = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunitySupport == null) {
        break missingId;
      }

      id = R.id.tv_community_support_val;
      TextView tvCommunitySupportVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunitySupportVal == null) {
        break missingId;
      }

      id = R.id.tv_google_play;
      TextView tvGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePlay == null) {
        break missingId;
      }

      id = R.id.tv_google_play_caption;
      TextView tvGooglePlayCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePlayCaption == null) {
        break missingId;
      }

      id = R.id.tv_remove_ads;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tv_remove_ads_val;
      TextView tvRemoveAdsVal = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAdsVal == null) {
        break missingId;
      }

      id = R.id.tv_server_support;
      TextView tvServerSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvServerSupport == null) {
        break missingId;
      }

      id = R.id.tv_server_support_val;
      TextView tvServerSupportVal = ViewBindings.findChildViewById(rootView, id);
      if (tvServerSupportVal == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded, and the cast of the root to
      // RelativeLayout happens here, after all the id checks.
      return new FragmentDonateBinding((RelativeLayout) rootView, btnDonate, btnSupportUs,
          cardsBlock, cvBecomeSupporter, cvCommunitySupport, cvRemoveAds, cvServerSupport,
          flSupportUs, ivBecomeSupporter, ivCommunitySupport, ivRemoveAds, ivServerSupport,
          ivSupportUs, binding_llBannerAd, lyDonate, spinnerDonate, tvBecomeSupporter,
          tvBecomeSupporterVal, tvCommunitySupport, tvCommunitySupportVal, tvGooglePlay,
          tvGooglePlayCaption, tvRemoveAds, tvRemoveAdsVal, tvServerSupport, tvServerSupportVal);
    }
    // getResourceName turns the numeric id held at the break into its full resource name, so the
    // error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix followed by that name, for example the name of cards_block
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
