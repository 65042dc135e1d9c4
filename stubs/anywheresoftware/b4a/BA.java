// Replacement for B4A's runtime class BA, written from this project's calls: a module's context,
// its subs raised as events by name, Wait For, and the paused state of an activity.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    private final String packageName;
    private final HashMap<String, Method> htSubs;
    private final HashMap<String, ArrayList<Object[]>> waitFors = new HashMap<>();
    private final ArrayList<Runnable> afterResume = new ArrayList<>();
    private boolean activityPaused;

    /** An activity's BA (processBA given) shares the subs and the process state of its module. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.packageName = packageName;
        applicationContext = context.getApplicationContext();
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
    }

    /** The subs are the module's static methods _name, raised as event "name". */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Resumes the sub waiting for the event, else runs the sub of that name. While the activity is
     * paused only events allowed during the pause run.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (processBA != null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        event = event.toLowerCase(cul);
        if (activityPaused && !allowDuringPause) {
            LogInfo("ignoring event: " + event);
            return null;
        }
        try {
            ArrayList<Object[]> waiting = waitFors.get(event);
            if (waiting != null)
                for (Object[] w : waiting)
                    if (w[0] == null || w[0] == sender) {
                        waiting.remove(w);
                        ((ResumableSub) w[1]).resume(this, params);
                        return null;
                    }
            Method sub = htSubs.get(event);
            if (sub == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Error in sub " + event, e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Error in sub " + event, e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        raiseEventFromDifferentThread(sender, null, 0, event, false, params);
    }

    /** Raises the event later on the message queue. */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** Parks the sub until the event is raised (by the sender, when one is given). */
    public void waitFor(String event, ResumableSub sub, Object sender) {
        String key = event.toLowerCase(cul);
        if (!waitFors.containsKey(key))
            waitFors.put(key, new ArrayList<Object[]>());
        waitFors.get(key).add(new Object[] {sender, sub});
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
        if (!paused) {
            for (Runnable r : afterResume)
                handler.post(r);
            afterResume.clear();
        }
    }

    /** Runs the call now, or after the next resume while the activity is paused. */
    public void runWhenResumed(Runnable call) {
        if (activityPaused)
            afterResume.add(call);
        else
            call.run();
    }

    /** The activity of this BA, else the one that its process showed last. */
    public Activity currentActivity() {
        if (activity != null)
            return activity;
        BA shown = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return shown == null ? null : shown.activity;
    }

    public Class<?> moduleClass(String module) {
        try {
            return Class.forName(packageName + "." + module.toLowerCase(cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The processBA of a module class, null until the module has started. */
    public static BA of(Object module) {
        try {
            return (BA) ((Class<?>) module).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** This project registers no hooks. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** This project starts no activity for a result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(long number) {
        return String.valueOf(number);
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public Exception lastException;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
