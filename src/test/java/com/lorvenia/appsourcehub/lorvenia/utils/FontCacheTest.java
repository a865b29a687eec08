package com.lorvenia.appsourcehub.lorvenia.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lorvenia.orm.SugarContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontCacheTest {

    @After
    public void tearDown() {
        SugarContext.terminate();
    }

    @Test
    public void fontsAreLoadedOnceAndOverridingTheDefaultNeverThrows() {
        SugarContext.init(RuntimeEnvironment.getApplication());
        FontsOverride.setDefaultFont(RuntimeEnvironment.getApplication(), "MONOSPACE", "Raleway-Light.ttf");
        FontsOverride.setDefaultFont(RuntimeEnvironment.getApplication(), "NO_SUCH_FIELD", "Raleway-Light.ttf");
        FontsOverride.setDefaultFont(RuntimeEnvironment.getApplication(), "MONOSPACE", "missing.ttf");

        FontCache.getInstance().addFont("tvfont", "Raleway-Light.ttf");
        FontCache.getInstance().addFont("etfont", "Raleway-Light.ttf");
        assertNotNull(FontCache.getInstance().get("tvfont"));
        assertSame(FontCache.getInstance().get("tvfont"), FontCache.getInstance().get("etfont"));
        assertNull(FontCache.getInstance().get("unknown"));
    }
}
