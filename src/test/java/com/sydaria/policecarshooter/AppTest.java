/*
 * Checks under Robolectric that the app's manifest and generated resources agree with each other:
 * the label, icon, banner and Play services meta-data, the string values, two theme window flags
 * and the ad attributes. Every test reads from the same shared Application.
 */
package com.sydaria.policecarshooter;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.*;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startsFromItsManifest() throws Exception {
        PackageManager pm = app.getPackageManager();
        // GET_META_DATA is needed to fill info.metaData, which the version check below reads.
        ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(app.getString(R.string.app_name), info.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertNotNull(app.getDrawable(info.icon));
        assertNotNull(app.getDrawable(info.banner));
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version),
                info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void eachStringIdGivesItsOwnText() throws Exception {
        // Only fields named s plus one digit are checked, and each must resolve to its own name as
        // text, so R.string.s3 must give "s3". Because the fields are static, getInt(null) reads
        // them.
        for (Field f : R.string.class.getFields())
            if (f.getName().matches("s\\d")) assertEquals(f.getName(), app.getString(f.getInt(null)));
        assertEquals("Police Car Shooter", app.getString(R.string.app_name));
        assertTrue(app.getString(R.string.common_google_play_services_unknown_issue).contains("unknown"));
    }

    @Test
    public void themesGiveFullScreenAndTranslucentWindows() {
        // With a default of false, a theme that leaves the flag unset fails the assertion.
        assertTrue(app.obtainStyledAttributes(R.style.UnityThemeSelector,
                new int[] {android.R.attr.windowFullscreen}).getBoolean(0, false));
        assertTrue(app.obtainStyledAttributes(R.style.Theme_IAPTheme,
                new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false));
    }

    @Test
    public void adsAttrsReadFromAnAttributeSet() {
        // The set supplies only adSize and adUnitId, so adSizes is expected to read as null.
        TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit-1").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit-1", a.getString(R.styleable.AdsAttrs_adUnitId));
        assertNull(a.getString(R.styleable.AdsAttrs_adSizes));
    }
}
