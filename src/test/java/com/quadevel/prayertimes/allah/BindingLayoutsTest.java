/*
 * These tests inflate two layouts through their generated binding classes and check that the bound
 * fields point at the inflated views. One goes through view binding and one through
 * DataBindingUtil, and each exposes an included layout as a field.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.quadevel.prayertimes.allah.databinding.FragmentNamesBinding;
import com.quadevel.prayertimes.allah.databinding.KalmaDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's layouts inflate and bind through its view-binding and data-binding classes. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * The inflater is wrapped in AppTheme so theme-dependent widgets in the layouts can inflate.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void viewBindingFindsEveryViewAndTheBannerInclude() {
        FragmentNamesBinding names = FragmentNamesBinding.inflate(inflater);
        // The root view is the layout_allah view itself, so the binding's root and that field are
        // one object.
        assertSame(names.getRoot(), names.layoutAllah);
        // The banner include has its own binding, reached through llBannerAd.
        assertNotNull(names.llBannerAd.adContainerView);
        assertSame(names.txtNameEn, names.getRoot().findViewById(R.id.txt_name_en));
    }

    @Test
    public void dataBindingGoesThroughTheAppMapperWithTheToolbarInclude() {
        KalmaDetailBinding kalma = DataBindingUtil.inflate(inflater, R.layout.kalma_detail, null, false);
        assertNotNull(kalma);
        // The toolbar include is bound as a nested binding whose root keeps the id R.id.toolbar.
        assertEquals(R.id.toolbar, kalma.toolbar.getRoot().getId());
        assertNotNull(kalma.llBannerAd);
        assertSame(kalma.imgPlay, kalma.getRoot().findViewById(R.id.img_play));
    }
}
