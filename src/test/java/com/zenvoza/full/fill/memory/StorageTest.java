/*
 * Robolectric tests that fill and restore through main's buttons. They check the file
 * fullfillmemory, which the starter writes in 1 MB chunks, at most four per timer tick, and
 * deletes on restore. Free space is registered with Start.storage before start. The fill size is
 * fixed when it is requested, so re-registering a smaller space halfway through changes only what
 * the refreshed label shows.
 */
package com.zenvoza.full.fill.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.widget.Button;

import anywheresoftware.b4a.keywords.constants.Colors;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Fill and restore, internal and external, through main's buttons. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * One chunk of the starter, so file sizes compare in whole chunks.
     */
    private static final long MB = 1048576;
    private final Application app = RuntimeEnvironment.getApplication();
    private final File internalFill = new File(app.getFilesDir(), "fullfillmemory");

    @Test
    public void fillInternalLeavesOneMegabyteFreeThenRestoreDeletesTheFile() throws Exception {
        // With 6 MB free the fill leaves 1 MB, so it writes 5 MB: four chunks on one tick and the
        // last one on the next.
        Start.storage(app.getFilesDir(), 6, 64);
        main m = Start.start();
        Button button1 = m._button1.getObject();
        button1.performClick();
        assertEquals(Colors.Red, button1.getCurrentTextColor());
        // 25 ms covers at least one 20 ms tick, which opens the file and shows the progress
        // dialog.
        Start.run(25);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Fill Storage...", shadowOf(progress).getMessage().toString());
        // 1 MB free is re-registered so that the label refreshed when the fill ends can be
        // checked.
        Start.storage(app.getFilesDir(), 1, 64);
        Start.run(200);
        assertEquals(5 * MB, internalFill.length());
        assertFalse(progress.isShowing());
        assertEquals(Colors.White, button1.getCurrentTextColor());
        assertEquals("Storage Space: Free/Total\r\nInternal: 1 MB/64 MB\r\n", m._label1.getObject().getText().toString());
        // Restore is requested and then deleted on a later tick.
        m._button2.getObject().performClick();
        Start.run(50);
        assertFalse(internalFill.exists());
    }

    @Test
    public void secondClickStopsTheFillAndARestoreMeanwhileIsIgnored() throws Exception {
        // 41 MB free means a 40 MB fill, ten ticks of four chunks, so after 50 ms (about two
        // ticks, at most 8 MB) it is still running.
        Start.storage(app.getFilesDir(), 41, 64);
        main m = Start.start();
        m._button1.getObject().performClick();
        Start.run(50);
        assertTrue(starter._fillrunning);
        // A restore pressed during a fill is not recorded.
        m._button2.getObject().performClick();
        assertFalse(starter._restorerequested);
        // The second click clears the request at once and turns the text white again; the next
        // tick sees the cleared request, ends the fill and keeps the partial file.
        m._button1.getObject().performClick();
        assertEquals(Colors.White, m._button1.getObject().getCurrentTextColor());
        Start.run(50);
        assertFalse(starter._fillrunning);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(internalFill.length() > 0 && internalFill.length() < 40 * MB);
        assertTrue(internalFill.exists());
    }

    @Test
    public void aFailedWriteEndsTheFill() throws Exception {
        Start.storage(app.getFilesDir(), 6, 64);
        main m = Start.start();
        m._button1.getObject().performClick();
        // a storage that is full: each write fails
        Files.createSymbolicLink(internalFill.toPath(), Paths.get("/dev/full"));
        Start.run(100);
        assertFalse(starter._fillrunning);
        assertFalse(starter._fillrequested);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Colors.White, m._button1.getObject().getCurrentTextColor());
    }

    @Test
    public void oneMegabyteFreeStartsNothing() throws Exception {
        // With 1 MB free, leaving 1 MB would mean writing nothing, so no fill is requested.
        Start.storage(app.getFilesDir(), 1, 64);
        main m = Start.start();
        m._button1.getObject().performClick();
        Start.run(100);
        assertFalse(starter._fillrequested);
        assertFalse(internalFill.exists());
    }

    @Test
    public void fillAndRestoreExternal() throws Exception {
        Start.storage(app.getFilesDir(), 10, 64);
        // 3 MB free out of 32 MB gives a 2 MB fill in the external files directory; internal
        // storage stays untouched.
        File external = Start.mountExternal(3, 32);
        main m = Start.start();
        m._button4.getObject().performClick();
        Start.run(200);
        File fill = new File(external, "fullfillmemory");
        assertEquals(2 * MB, fill.length());
        assertFalse(internalFill.exists());
        m._button5.getObject().performClick();
        Start.run(50);
        assertFalse(fill.exists());
    }
}
