/*
 * Robolectric tests of main's first screen: the layout positions taken as fractions of the
 * activity height, the device and storage text, the button labels and their visibility, and the
 * checkbox that starts srv. Further tests cover the localised texts, main closing when the
 * application label differs, and the install-shortcut broadcast sent only once. Storage sizes are
 * registered with Start.storage or Start.mountExternal before Start.start, because the label shows
 * them as soon as main is laid out.
 */
package com.zenvoza.full.fill.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start, the info, the service checkbox, the language, the shortcut. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Casts the wrapped view's layout params to BALayout's, whose left, top and height in pixels
     * the layout checks compare.
     */
    private static BALayout.LayoutParams params(ViewWrapper<?> view) {
        return (BALayout.LayoutParams) view.getObject().getLayoutParams();
    }

    private static String text(ViewWrapper<? extends android.widget.TextView> view) {
        return view.getObject().getText().toString();
    }

    @Test
    public void startLaysOutTheScreenAndShowsTheDeviceAndItsStorage() throws Exception {
        // 10 MB free out of 100 MB gives the line "Internal: 10 MB/100 MB".
        Start.storage(app.getFilesDir(), 10, 100);
        main m = Start.start();
        int height = m._activity.getObject().getHeight();
        BALayout.LayoutParams label = params(m._label1);
        // Label1 starts at 56% of the height, truncated; for example, 1000 px tall gives top 560.
        // Button1 and then button4 each follow 1% of the height (10 px) below the bottom of the
        // view above.
        assertEquals((int) (0.56 * height), label.top);
        assertEquals(label.top + label.height + (int) (0.01 * height), params(m._button1).top);
        assertEquals(params(m._button1).top + params(m._button1).height + (int) (0.01 * height), params(m._button4).top);
        // The call-to-action view starts one tenth of the height left of the right edge; for
        // example, 1000 px tall and 600 px wide gives left 500.
        assertEquals(m._activity.getObject().getWidth() - (int) (0.1 * height), params(m._nativeadcalltoaction).left);
        assertEquals("Brand Name: " + Build.BRAND + "\r\nModel Name: " + Build.MODEL + "\r\nDevice: " + Build.DEVICE
                + "\r\nAPI: 35\r\nStorage Space: Free/Total\r\nInternal: 10 MB/100 MB\r\n", text(m._label1));
        assertEquals("Fill Int. Storage", text(m._button1));
        assertEquals("Restore Int. Storage", text(m._button2));
        assertEquals("Fill Ext. Storage", text(m._button4));
        assertEquals("Restore Ext. Storage", text(m._button5));
        // Without writable external storage, button4 and panel1 are GONE.
        assertEquals(View.GONE, m._button4.getObject().getVisibility());
        assertEquals(View.GONE, m._panel1.getObject().getVisibility());
        assertFalse(m.isFinishing());
    }

    @Test
    public void writableExternalStorageAddsItsLineAndButtons() throws Exception {
        Start.storage(app.getFilesDir(), 10, 100);
        // With 5 MB free out of 50 MB mounted, an External line comes after the Internal one and
        // buttons 4 and 5 become visible.
        Start.mountExternal(5, 50);
        main m = Start.start();
        assertTrue(text(m._label1).endsWith("Internal: 10 MB/100 MB\r\nExternal: 5 MB/50 MB\r\n"));
        assertEquals(View.VISIBLE, m._button4.getObject().getVisibility());
        assertEquals(View.VISIBLE, m._button5.getObject().getVisibility());
    }

    @Test
    public void anotherApplicationLabelClosesMain() throws Exception {
        // Only the package's label changes here, and main is expected to finish during its start.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.nonLocalizedLabel = "Other Name";
        assertTrue(Start.start().isFinishing());
    }

    @Test
    public void checkbox1StartsAndStopsSrv() throws Exception {
        main m = Start.start();
        assertFalse(Start.running(srv.class));
        // The click toggles the checkbox; Start.run then creates and starts srv, or destroys it,
        // from the service intents that Robolectric recorded.
        m._checkbox1.getObject().performClick();
        Start.run(10);
        assertTrue(Start.running(srv.class));
        m._checkbox1.getObject().performClick();
        Start.run(10);
        assertFalse(Start.running(srv.class));
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseLocaleGivesChineseTexts() throws Exception {
        main m = Start.start();
        // The expected texts are escaped strings from the zh resources; _strexit is main's static
        // exit text and also switches to the zh text.
        assertEquals("\u586b\u6ee1\u5185\u90e8\u5b58\u50a8", text(m._button1));
        assertEquals("\u6062\u590d\u5916\u90e8\u5b58\u50a8", text(m._button5));
        assertEquals("\u9000\u51fa", main._strexit);
    }

    /**
     * Keeps only the recorded broadcasts with the launcher's INSTALL_SHORTCUT action.
     */
    private ArrayList<Intent> shortcuts() {
        ArrayList<Intent> sent = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents())
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction()))
                sent.add(i);
        return sent;
    }

    @Test
    public void firstRunSendsTheShortcutOnce() throws Exception {
        Start.start();
        assertEquals(1, shortcuts().size());
        Intent shortcut = shortcuts().get(0);
        assertEquals("Full Fill Storage", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Bitmap icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        // The shortcut icon is 48 dp square; for example, density 2 gives 96 px.
        int size = (int) (app.getResources().getDisplayMetrics().density * 48);
        assertEquals(size, icon.getWidth());
        assertEquals(size, icon.getHeight());
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(new ComponentName(app, main.class), target.getComponent());
        // Main is destroyed and a new one is built in the same process without newProcess, so the
        // second start must not send another shortcut.
        Start.controller.pause().stop().destroy();
        Start.controller = Robolectric.buildActivity(main.class).setup();
        Start.run(100);
        // MostCurrent has to point at the new activity, which shows that it really went through
        // its start.
        assertTrue(main.mostCurrent != null && main.mostCurrent == Start.controller.get());
        assertEquals(1, shortcuts().size());
    }
}
