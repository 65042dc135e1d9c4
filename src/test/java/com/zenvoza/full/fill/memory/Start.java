package com.zenvoza.full.fill.memory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The host's part, as Android does it: a new process starts main by the launcher intent, each
 * service that the app starts is created and started, and the message queue runs. Run alone
 * (the README's start), it registers a small storage, prints main's views and writes
 * target/screen.png; -Dsteps=button1,back,... clicks those views or presses those keys in turn,
 * and -Danswer=Yes presses that button on each modal dialog.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    static ActivityController<? extends Activity> controller;
    private static final HashMap<String, Service> services = new HashMap<>();

    @Test
    public void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storage(app.getFilesDir(), 20, 64);
        mountExternal(12, 32);
        Activity activity = start();
        print(activity);
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty())
                continue;
            if (System.getProperty("answer") != null)
                answer(System.getProperty("answer"));
            if (step.equals("back") || step.equals("menu"))
                key(step.equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
            else
                activity.findViewById(app.getResources().getIdentifier(step, "id", app.getPackageName())).performClick();
            run(1000);
            System.out.println("-- after " + step + (activity.isFinishing() ? ": main is closed" : ""));
            print(activity);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }

    private static void print(Activity activity) {
        print(activity.getWindow().getDecorView());
        for (java.io.File dir : new java.io.File[] {activity.getFilesDir(), activity.getExternalFilesDir(null)})
            if (new java.io.File(dir, "fullfillmemory").exists())
                System.out.println(dir + "/fullfillmemory: " + new java.io.File(dir, "fullfillmemory").length() + " bytes");
    }

    private static void print(View view) {
        if (view.getId() > 0 && view.getId() >> 24 == 0x7f) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId())
                    + (view.isShown() ? "" : " (hidden)") + text.replace("\r\n", " | "));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }

    /** Registers the free and total megabytes of the storage that holds dir. */
    static void storage(java.io.File dir, int freeMb, int totalMb) {
        ShadowStatFs.registerStats(dir, totalMb * 256, freeMb * 256, freeMb * 256);
    }

    /** External storage mounted, writable and removable. */
    static java.io.File mountExternal(int freeMb, int totalMb) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        java.io.File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        storage(dir, freeMb, totalMb);
        return dir;
    }

    static void key(int keyCode) {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    /**
     * The user's press on the button with this text of the next modal dialog. Posted before the
     * step that opens the dialog, it runs inside the dialog's modal loop.
     */
    static void answer(final String button) {
        BA.handler.post(new Runnable() {
            int tries = 50;

            public void run() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                for (int which = -1; dialog != null && dialog.isShowing() && which >= -3; which--)
                    if (dialog.getButton(which) != null && dialog.getButton(which).getText().toString().equals(button)) {
                        System.out.println("dialog \"" + shadowOf(dialog).getTitle() + "\": "
                                + shadowOf(dialog).getMessage() + " -> " + button);
                        dialog.getButton(which).performClick();
                        return;
                    }
                if (--tries > 0)
                    BA.handler.post(this);
            }
        });
    }

    /** Starts the app in a new process and runs it until main's screen is laid out. */
    static main start() throws Exception {
        newProcess();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        run(100);
        return main.mostCurrent;
    }

    /** The app's static state as when its classes load in a new process. */
    private static void newProcess() throws Exception {
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        java.lang.reflect.Field globalsRun = main.class.getDeclaredField("processGlobalsRun");
        globalsRun.setAccessible(true);
        globalsRun.setBoolean(null, false);
        starter.processBA = null;
        services.clear();
    }

    static boolean running(Class<? extends Service> service) {
        return services.containsKey(service.getName());
    }

    /** Runs the message queue for ms milliseconds, creating and starting the services asked for. */
    static void run(long ms) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < ms; t += 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                String name = intent.getComponent().getClassName();
                if (!services.containsKey(name))
                    services.put(name, Robolectric.buildService(
                            Class.forName(name).asSubclass(Service.class), intent).create().get());
                services.get(name).onStartCommand(intent, 0, 1);
            }
            while ((intent = shadowOf(app).getNextStoppedService()) != null) {
                Service service = services.remove(intent.getComponent().getClassName());
                if (service != null)
                    service.onDestroy();
            }
        }
    }
}
