/*
 * Maps Android layout resource ids and view tags to the binding class for each of nineteen
 * layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number
 * from 1 to 19. That number selects a switch case, which checks the root view's tag string before
 * constructing the matching binding with the given component and view. InnerLayoutIdLookup runs
 * the same relation backwards, from tag string to layout id, and InnerBrLookup turns
 * binding-variable ids into names. Layouts not listed here yield null or 0, and
 * collectDependencies returns the androidx base-adapters mapper as the one dependency.
 */
package com.quadevel.prayertimes.allah;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.databinding.ActivityCountdownBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityDetailsBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityDisclamerBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityDuasBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityGalleryBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityKalmaBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityMainBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityElroVikBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityRewardlistBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ActivityRewardsBindingImpl;
import com.quadevel.prayertimes.allah.databinding.AlertAddTxtnoteBindingImpl;
import com.quadevel.prayertimes.allah.databinding.AlertRewardActionBindingImpl;
import com.quadevel.prayertimes.allah.databinding.CalendarViewBindingImpl;
import com.quadevel.prayertimes.allah.databinding.FragmentCalendarBindingImpl;
import com.quadevel.prayertimes.allah.databinding.GalleryImageBindingImpl;
import com.quadevel.prayertimes.allah.databinding.KalmaDetailBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ListviewItemsRewardBindingImpl;
import com.quadevel.prayertimes.allah.databinding.LorveNiaSettingsBindingImpl;
import com.quadevel.prayertimes.allah.databinding.ToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is static and filled once in static initializers, so instances carry no state of
 * their own and any number of them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; 0
     * therefore always means the layout id has no binding here.
     */
    private static final int LAYOUT_ACTIVITYCOUNTDOWN = 1;

    private static final int LAYOUT_ACTIVITYDETAILS = 2;

    private static final int LAYOUT_ACTIVITYDISCLAMER = 3;

    private static final int LAYOUT_ACTIVITYDUAS = 4;

    private static final int LAYOUT_ACTIVITYGALLERY = 5;

    private static final int LAYOUT_ACTIVITYKALMA = 6;

    private static final int LAYOUT_ACTIVITYMAIN = 7;

    private static final int LAYOUT_ACTIVITYRAMADANGREETINGS = 8;

    private static final int LAYOUT_ACTIVITYREWARDLIST = 9;

    private static final int LAYOUT_ACTIVITYREWARDS = 10;

    private static final int LAYOUT_ALERTADDTXTNOTE = 11;

    private static final int LAYOUT_ALERTREWARDACTION = 12;

    private static final int LAYOUT_CALENDARVIEW = 13;

    private static final int LAYOUT_FRAGMENTCALENDAR = 14;

    private static final int LAYOUT_GALLERYIMAGE = 15;

    private static final int LAYOUT_KALMADETAIL = 16;

    private static final int LAYOUT_LISTVIEWITEMSREWARD = 17;

    private static final int LAYOUT_RAMADANREWARDSSETTINGS = 18;

    /**
     * The highest local number, equal to the capacity of 19 given to both lookup maps; adding a
     * layout means a new constant, a put below, a switch case and a tag entry in
     * InnerLayoutIdLookup.
     */
    private static final int LAYOUT_TOOLBAR = 19;

    /**
     * Keyed by R.layout resource id and valued by the local numbers above; the initial capacity of
     * 19 holds every entry without growing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each resource id must appear once, since a second put for the same id would overwrite
        // its local number and leave one switch case unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countdown, LAYOUT_ACTIVITYCOUNTDOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details, LAYOUT_ACTIVITYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclamer, LAYOUT_ACTIVITYDISCLAMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duas, LAYOUT_ACTIVITYDUAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kalma, LAYOUT_ACTIVITYKALMA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ramadan_greetings, LAYOUT_ACTIVITYRAMADANGREETINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewardlist, LAYOUT_ACTIVITYREWARDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards, LAYOUT_ACTIVITYREWARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_add_txtnote, LAYOUT_ALERTADDTXTNOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_reward_action, LAYOUT_ALERTREWARDACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_view, LAYOUT_CALENDARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_image, LAYOUT_GALLERYIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kalma_detail, LAYOUT_KALMADETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_items_reward, LAYOUT_LISTVIEWITEMSREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ramadan_rewards_settings, LAYOUT_RAMADANREWARDSSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId reads back 0, skips the whole block and ends at return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is required only for known layouts; because the check comes after the
            // lookup, views of other layouts pass through untagged.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with the one string accepted for that
            // layout, construct on a match and throw otherwise, so no case ever falls through to
            // the next.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCOUNTDOWN: {
                    if("layout/activity_countdown_0".equals(tag)) {
                        return new ActivityCountdownBindingImpl(component, view);
                    }
                    // A known layout with any other tag throws instead of returning null, and the
                    // message carries the received tag so the mismatch can be traced.
                    throw new IllegalArgumentException("The tag for activity_countdown is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDETAILS: {
                    if("layout/activity_details_0".equals(tag)) {
                        return new ActivityDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDISCLAMER: {
                    if("layout/activity_disclamer_0".equals(tag)) {
                        return new ActivityDisclamerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_disclamer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDUAS: {
                    if("layout/activity_duas_0".equals(tag)) {
                        return new ActivityDuasBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_duas is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYGALLERY: {
                    if("layout/activity_gallery_0".equals(tag)) {
                        return new ActivityGalleryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYKALMA: {
                    if("layout/activity_kalma_0".equals(tag)) {
                        return new ActivityKalmaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_kalma is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRAMADANGREETINGS: {
                    if("layout/activity_ramadan_greetings_0".equals(tag)) {
                        return new ActivityElroVikBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_ramadan_greetings is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREWARDLIST: {
                    if("layout/activity_rewardlist_0".equals(tag)) {
                        return new ActivityRewardlistBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rewardlist is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREWARDS: {
                    if("layout/activity_rewards_0".equals(tag)) {
                        return new ActivityRewardsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
                }
                case  LAYOUT_ALERTADDTXTNOTE: {
                    if("layout/alert_add_txtnote_0".equals(tag)) {
                        return new AlertAddTxtnoteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_add_txtnote is invalid. Received: " + tag);
                }
                case  LAYOUT_ALERTREWARDACTION: {
                    if("layout/alert_reward_action_0".equals(tag)) {
                        return new AlertRewardActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for alert_reward_action is invalid. Received: " + tag);
                }
                case  LAYOUT_CALENDARVIEW: {
                    if("layout/calendar_view_0".equals(tag)) {
                        return new CalendarViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for calendar_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCALENDAR: {
                    if("layout/fragment_calendar_0".equals(tag)) {
                        return new FragmentCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_GALLERYIMAGE: {
                    if("layout/gallery_image_0".equals(tag)) {
                        return new GalleryImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_image is invalid. Received: " + tag);
                }
                case  LAYOUT_KALMADETAIL: {
                    if("layout/kalma_detail_0".equals(tag)) {
                        return new KalmaDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kalma_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTVIEWITEMSREWARD: {
                    if("layout/listview_items_reward_0".equals(tag)) {
                        return new ListviewItemsRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for listview_items_reward is invalid. Received: " + tag);
                }
                case  LAYOUT_RAMADANREWARDSSETTINGS: {
                    if("layout/ramadan_rewards_settings_0".equals(tag)) {
                        return new LorveNiaSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ramadan_rewards_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_TOOLBAR: {
                    if("layout/tool_bar_0".equals(tag)) {
                        return new ToolBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, because the map holds only the values 1 to 19 and
        // every one of those cases returns or throws inside the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The explicit null test is needed because HashMap.get returns null for a missing key, and
        // unboxing that null would throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, under the name "_all"; any other id gets null from
        // SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new base-adapters mapper is created on every call rather than kept and reused.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * As a nested static class, it is initialized on the first use of sKeys rather than when the
     * outer class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Keys must match the literal tags compared in getDataBinder exactly; a tag changed in one
     * place but not the other makes getLayoutId and getDataBinder disagree about that layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

        static {
            // Values are the raw R.layout ids, not the local numbers 1 to 19, so getLayoutId can
            // return them directly as resource ids.
            sKeys.put("layout/activity_countdown_0", R.layout.activity_countdown);
            sKeys.put("layout/activity_details_0", R.layout.activity_details);
            sKeys.put("layout/activity_disclamer_0", R.layout.activity_disclamer);
            sKeys.put("layout/activity_duas_0", R.layout.activity_duas);
            sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
            sKeys.put("layout/activity_kalma_0", R.layout.activity_kalma);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_ramadan_greetings_0", R.layout.activity_ramadan_greetings);
            sKeys.put("layout/activity_rewardlist_0", R.layout.activity_rewardlist);
            sKeys.put("layout/activity_rewards_0", R.layout.activity_rewards);
            sKeys.put("layout/alert_add_txtnote_0", R.layout.alert_add_txtnote);
            sKeys.put("layout/alert_reward_action_0", R.layout.alert_reward_action);
            sKeys.put("layout/calendar_view_0", R.layout.calendar_view);
            sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
            sKeys.put("layout/gallery_image_0", R.layout.gallery_image);
            sKeys.put("layout/kalma_detail_0", R.layout.kalma_detail);
            sKeys.put("layout/listview_items_reward_0", R.layout.listview_items_reward);
            sKeys.put("layout/ramadan_rewards_settings_0", R.layout.ramadan_rewards_settings);
            sKeys.put("layout/tool_bar_0", R.layout.tool_bar);
        }
    }
}
