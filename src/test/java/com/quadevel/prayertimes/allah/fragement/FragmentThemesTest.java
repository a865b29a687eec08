/*
 * Robolectric tests of the FragmentThemes activity and its two lists, themes and compass skins.
 * Choosing a row stores its position through Utils as "user_theme" or "user_compass" and finishes
 * the screen. A theme row does so by starting ActivityHome and a skin row by returning RESULT_OK.
 * The last test checks the headings and scrolling on a phone-sized screen.
 */
package com.quadevel.prayertimes.allah.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;
import android.widget.ListView;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The themes screen: a theme row restarts Home with the new background, a skin row returns OK. */
@RunWith(RobolectricTestRunner.class)
public class FragmentThemesTest {

    /**
     * Built through setup() in a field initialiser, so each test gets a fresh, resumed activity.
     */
    private final FragmentThemes themes = Robolectric.buildActivity(FragmentThemes.class).setup().get();

    private static void choose(ListView list, int position) {
        // Builds the row view from the adapter and passes the position as both position and id,
        // then fires the list's item click.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void choosingAThemeStoresItAndRestartsHome() {
        ListView list = themes.findViewById(R.id.themeslistview);
        // There are 16 themes, and the chosen position is stored as is: row 3 gives user_theme 3.
        assertEquals(16, list.getAdapter().getCount());

        choose(list, 3);

        assertEquals(3, Utils.getInstance(themes).loadLong("user_theme"));
        Intent next = shadowOf(themes).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(themes.isFinishing());
    }

    @Test
    public void choosingACompassSkinStoresItAndReturnsOk() {
        ListView list = themes.findViewById(R.id.compasslistview);
        assertEquals(7, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(2, null, list).findViewById(R.id.title);
        // Position 2 is the skin titled "Compass Two", and that position is what gets stored.
        assertEquals("Compass Two", title.getText().toString());

        choose(list, 2);

        assertEquals(2, Utils.getInstance(themes).loadLong("user_compass"));
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());
        assertTrue(themes.isFinishing());
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void onAPhoneBothListsScrollIntoViewUnderTheirHeadings() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Themes", ((TextView) themes.findViewById(R.id.themename)).getText().toString());
        assertEquals("Compass skins", ((TextView) themes.findViewById(R.id.compassthemename)).getText().toString());
        ListView skins = themes.findViewById(R.id.compasslistview);
        // The skins list's grandparent is the ScrollView. Scrolling to the list's bottom must
        // bring its last row on screen.
        ScrollView scroll = (ScrollView) ((View) skins.getParent()).getParent();
        scroll.scrollTo(0, skins.getBottom());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(skins.getChildAt(skins.getChildCount() - 1).getGlobalVisibleRect(new Rect()));
        // The content under layout_allah is at least as tall as the scroll view showing it.
        assertTrue(themes.findViewById(R.id.layout_allah).getHeight() >= scroll.getHeight());
    }
}
