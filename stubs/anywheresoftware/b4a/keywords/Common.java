// Replacement for B4A's keywords (Common), written from this project's calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Keyword helpers that mostly pass on to Android: dialogs, service starts, calls to other modules'
 * subs through BA, sizes scaled by Density or by the activity view's size, and bitmaps loaded from
 * assets or a folder.
 */
public class Common {
    public static final Object Null = null;
    public static float Density = 1;
    private static ProgressDialog progressDialog;

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void LogImpl(String line, String message, int color) {
        Log.i("B4A", message);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat format = java.text.NumberFormat.getInstance();
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        return format.format(number);
    }

    /**
     * The format argument is ignored in this stub, which gives only String.valueOf of the value,
     * unlike B4A, where a smart string's format specifier shapes the number.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.sharedProcessBA.lastException);
        return e;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** Starts a service module, given by name ("Srv") or by class. */
    public static void StartService(BA ba, Object service) {
        ba.context.startService(serviceIntent(ba, service));
    }

    public static void StopService(BA ba, Object service) {
        ba.context.stopService(serviceIntent(ba, service));
    }

    private static Intent serviceIntent(BA ba, Object service) {
        return new Intent(ba.context, service instanceof Class ? (Class<?>) service : ba.moduleClass((String) service));
    }

    /** Runs a sub of another module now; nothing happens while that module's activity is paused. */
    public static Object CallSub(BA ba, Object component, String sub) {
        BA target = BA.of(component);
        return target == null ? null : target.raiseEvent(null, sub);
    }

    /** Runs a sub of another module later on the message queue, after its activity resumes. */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        BA.handler.post(new Runnable() {
            public void run() {
                final BA target = BA.of(component);
                if (target != null)
                    target.runWhenResumed(new Runnable() {
                        public void run() {
                            target.raiseEvent(null, sub);
                        }
                    });
            }
        });
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    /** A modal dialog; returns the DialogResponse of the button pressed. Empty texts leave a button out. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        // The icon argument is not used in this stub, so no icon is shown, unlike B4A's Msgbox2.
        final int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, click);
        Msgbox.showModal(builder.create());
        return result[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.context, "", text, true, true);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
        InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
        try {
            AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
            bitmap.setObject(BitmapFactory.decodeStream(in));
            return bitmap;
        } finally {
            in.close();
        }
    }
}
