/*
 * Runs the single screen of a storage-filling utility. The Android activity hosts the BA runtime,
 * waits for its first layout, and then raises activity_create and activity_resume into the static
 * subs further down. Those subs set the UI text and show free and total space for internal and
 * external storage. They pass fill and restore requests to the starter module through its static
 * fields and do no file writing here. Interstitial and native ads are built through JavaObject
 * reflection, and their listeners report back into processBA as named events such as aderror_fire,
 * FB_event and OnApp_event. State is shared through static fields and mostCurrent, so the subs
 * expect an instance that has already run afterFirstLayout and _globals.
 */
package com.zenvoza.full.fill.memory;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rootsoft.oslibrary.OSLibrary;

import de.amberhome.locale.AHLocale;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity host and event sink at once: the lifecycle overrides forward into processBA, and
 * processBA dispatches events back to the static underscore subs of this same class.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. It is set in onCreate and onResume and cleared in onPause. The
	 * static subs reach views and per-activity JavaObjects only through this field.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero width. Each onCreate resets it to false, so
	 * a recreated activity waits for its own layout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * sub as the first-time flag and cleared right after.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the module process globals are set only once per
     * process, even when the activity is created again.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate of the process. It outlives recreated
	 * activities and is what every static sub raises events and records exceptions through.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime. It stays null until afterFirstLayout builds it, and onResume treats
	 * null as a sign that creation is still waiting for layout.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem. onCreateOptionsMenu turns each entry into a platform menu
	 * item.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so only one instance stays alive, and the weak reference keeps the old activity collectable.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached lookup of whether an activity_keypress sub exists: null before the first key event,
     * then fixed for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads its sub table. A later
        // creation instead finishes a still-referenced earlier instance, provided it is not this
        // same object.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.zenvoza.full.fill.memory",
                    "com.zenvoza.full.fill.memory.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // Kept paused until afterFirstLayout has run activity_create and unpauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared so that no activityBA left over from a previous instance is seen before
        // afterFirstLayout publishes a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The starter helper also receives wl. The first 5 ms poll is posted here only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then runs afterFirstLayout
     * at most once per creation, because afterFirstLayout is set before the call.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops polling after the first success, or when onPause has cleared mostCurrent in
            // the meantime.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured pixels before any sub adds views. For
            // example, a 1080 x 1920 root gets params width 1080 and height 1920, so the
            // percentage sizes used later are taken from a fixed size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-activity runtime and then raises globals, activity_create and activity_resume
     * in that order. The order matters because _activity_create loads the layout into wrappers
     * that _globals has just created.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout. In that case
        // it does nothing.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.zenvoza.full.fill.memory",
                "com.zenvoza.full.fill.memory.main");
        // Held weakly, so the shared process runtime never keeps a dead activity reachable.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at zero for each new layout of this activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            // The SHELL event is raised only on the first creation in the process. CREATE is
            // raised on every creation, and the activity wrapper is then rebound for the shell.
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zenvoza.full.fill.memory.main", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, so that _globals, activity_create and the other modules see
        // their process state already set.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after the event, so activity_create sees true exactly once per process.
        isFirst = false;
        // activity_create runs app code. If this instance is no longer current afterwards, the
        // resume half is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // Called by reflection on API 11 and later, so the options menu is rebuilt with
                // any items added during create.
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Returns this class. CallSubDelayed uses it to target subs here, and _getba parses its string
	 * form.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Returns only true, meaning consumed, or null, meaning let the platform handle it. A hook
	 * gets the first chance, then activity_keypress if that sub exists.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and handed to activity_keypress on a
			// later handler turn. Other keys run synchronously, so their result decides whether
			// the key is consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return null;

	}
	/**
	 * Bridges a key code to activity_keypress, either posted through run or called directly
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		/**
		 * Key code carried from onKeyDownHandler to the posted run.
		 */
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the sub means handled. A false result on Back finishes
			// the activity. For example, _activity_keypress returns true for Back, so finish is
			// not reached from that sub.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A null result from the handler falls back to the platform behaviour for the key.
		Boolean res = onKeyDownHandler(keyCode, event);
		if (res != null)
			return res;
		else
			return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as onKeyDownHandler, with activity_keyup. It returns true when the sub returns
	 * null or true and otherwise null.
	 */
	private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return null;
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Boolean res = onKeyUpHandler(keyCode, event);
		if (res != null)
			return res;
		else
			return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        // Skips everything for an instance that never finished layout, or one that another
        // instance has already replaced.
        if (_activity == null || this != mostCurrent)
            return;
        // Any open message box is dismissed before the pause event is raised.
        Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed, so the pause sub can tell a finish apart from
        // going to the background.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // While paused no instance is current, and isAnyActivityVisible then reports false.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered. The next onCreate will finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
        // The reference is dropped once any instance is destroyed, so onCreate has nothing stale
        // to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
		if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of being raised inline, so it runs after this
        	// lifecycle call has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted resume event. It carries a weak reference to the instance that posted it, so it
     * neither keeps that instance alive nor resumes a different one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			// The message is dropped if the activity was paused or replaced between posting and
			// running.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Rechecked after logging, because the unpause above can let other queued work change
            // mostCurrent.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
        // Results go to processBA first, so waiting subs receive them before the hook sees the
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh per-activity wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is read with the same index as permissions, one result per requested name.
        for (int i = 0;i < permissions.length;i++) {
            // One event per permission, with whether it was granted. Events are queued rather than
            // raised inline.
            Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
	/**
	 * Queues a menu item. It only shows once onCreateOptionsMenu runs, which invalidateOptionsMenu
	 * in afterFirstLayout brings about.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, by reflection, only when an
            // activity_actionbarhomeclick sub exists. Any reflective failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without queued items the method returns false, and the platform then shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are shown in the action bar when room allows.
				        // This is set by reflection on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the BA culture. For example, eventName Help makes
			// the click raise help_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
		 // the action bar home button
		 if (item.getItemId() == android.R.id.home) {
			 processBA.raiseEvent(null, "activity_actionbarhomeclick");
			 return true;
		 }
		 else
			return super.onOptionsItemSelected(item); 
	}
	 @Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		super.onPrepareOptionsMenu(menu);
        // The hook runs on every prepare, and true keeps the menu shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
	}
	 @Override
	 protected void onStart() {
		 super.onStart();
           processBA.runHook("onstart", this, null);
	}
	 @Override
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so there is no dispatch cost otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click from the UI thread, with the item title as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The click is always reported as consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * True between onCreate or onResume and the next onPause, following mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        return main.mostCurrent != null;
    }

    public static void initializeProcessGlobals() {
        // The flag is set before the calls. A module that throws is therefore not retried on the
        // next creation; the exception is wrapped and rethrown instead.
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                // Process globals run in this order: main, srv, firebasemessaging, starter.
                main._process_globals();
                srv._process_globals();
                firebasemessaging._process_globals();
                starter._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set true by _process_globals and cleared at the end of the first _activity_resume. It keeps the
 * interstitial from showing on the first resume of the process.
 */
public static boolean _firstresume = false;
/**
 * Dialog and label strings for the rest of the screen. _setlanguage fills them; they stay empty
 * before it runs.
 */
public static String _stryes = "";
public static String _strnothanks = "";
public static String _strcancel = "";
public static String _strwarning = "";
public static String _strwifidisplayunsupported = "";
public static String _strexit = "";
public static String _strexitquestion = "";
public static String _strmoreapps = "";
public static String _strerror = "";
public static String _strwifidisplayfailed = "";
public static String _strchromecastmissing = "";
public static boolean _spareflag = false;
public static int _sparecount = 0;
/**
 * Set when Back shows an interstitial. The next _activity_resume clears it and opens the exit
 * dialog.
 */
public static boolean _exitpending = false;
public static boolean _spareswitch = false;
/**
 * Wraps this activity by context. It is used to call SetAdReLoad and withAdListener by name from
 * the static subs.
 */
public static JavaObject _nativeme = null;
/**
 * Static holder for the icon view of the loaded native ad, created anew in _fb_event.
 */
public static JavaObject _adiconview = null;
/**
 * Counts consecutive no-fill errors for the interstitial. _activity_create and _adfinish_fire
 * reset it to zero.
 */
public static int _aderrorcount = 0;
public static String _sparetext = "";
public static String _sparepath = "";
public static List _sparelist = null;
public static RuntimePermissions _runtimepermissions = null;
/**
 * Bytes left unfilled when a fill is requested. The fill size is free space minus this value.
 */
public static long _reservedbytes = 0L;
/**
 * Storage roots are resolved in each _activity_resume. The free and total size subs and the fill
 * and restore buttons all read them.
 */
public static String _internaldir = "";
public static String _externaldir = "";
public static String _defaultexternaldir = "";
/**
 * Per-instance wrappers. _globals replaces them for each new activity, and the main layout or the
 * ad subs bind them to real views.
 */
public LabelWrapper _label1 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button4 = null;
public ButtonWrapper _button5 = null;
public JavaObject _mobclickagent = null;
public JavaObject _interstitial = null;
public JavaObject _adrequestbuilder = null;
public JavaObject _adrequest = null;
public JavaObject _sparead = null;
public JavaObject _sparerequest = null;
public JavaObject _nativerequestbuilder = null;
public JavaObject _sparebuilder = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public JavaObject _fbnativead = null;
public JavaObject _fbadlistener = null;
public JavaObject _sparelistener = null;
public JavaObject _spareview = null;
public JavaObject _sparemanager = null;
public JavaObject _fbadoptionsview = null;
public JavaObject _sparelayout = null;
public JavaObject _sparemedia = null;
public JavaObject _fbnativeadsmanager = null;
public ImageViewWrapper _nativeadicon = null;
public ButtonWrapper _nativeadcalltoaction = null;
public LabelWrapper _nativeadtitle = null;
public LabelWrapper _nativeadbody = null;
public LabelWrapper _nativeadsocialcontext = null;
public LabelWrapper _nativesponsored = null;
public JavaObject _fbmediaview = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _panel2 = null;
public PanelWrapper _panel3 = null;
public JavaObject _mobileads = null;
public JavaObject _adloader = null;
public JavaObject _adloaderbuilder = null;
public JavaObject _appinstalllistener = null;
public JavaObject _contentlistener = null;
public JavaObject _builtadloader = null;
public JavaObject _appinstallad = null;
public JavaObject _appinstalladviewclass = null;
public JavaObject _contentad = null;
public JavaObject _contentadviewclass = null;
public JavaObject _nativeadview = null;
public JavaObject _admobmediaview = null;
public ImageViewWrapper _nativeimage = null;
public JavaObject _audiencenetwork = null;
public JavaObject _fbnativeadlayout = null;
public srv _srv = null;
public firebasemessaging _firebasemessaging = null;
public starter _starter = null;

/**
 * Loads the main layout and starts the ads. It then sets the language, loads analytics, checks the
 * app label, syncs the service with the checkbox and creates the home shortcut once.
 */
public static String _activity_create(boolean _firsttime) throws Exception {
    mostCurrent._activity.LoadLayout("main", mostCurrent.activityBA);
    _aderrorcount = 0;
    // _nativeme is process-wide, so its context is initialized only while it is still
    // uninitialized.
    if (Common.Not(_nativeme.IsInitialized())) {
        _nativeme.InitializeContext(processBA);
    }
    // _initads runs before _setlanguage. Ad loading is therefore already started when the button
    // texts are set.
    _initads();
    _setlanguage();
    try {
        // The analytics class is only bound here. If it is missing, later RunMethod calls throw
        // inside their own try blocks and are recorded.
        mostCurrent._mobclickagent.InitializeStatic("com.umeng.analytics.MobclickAgent");
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("5327720", "No UM", 0);
    }
    PackageManagerWrapper pm = new PackageManagerWrapper();
    String label = "";
    // If the label cannot be read, label stays empty. The comparison below then also ends the
    // activity.
    try {
        label = pm.GetApplicationLabel("com.zenvoza.full.fill.memory");
    } catch (Exception e) {
        processBA.setLastException(e);
        mostCurrent._activity.Finish();
    }
    // closes the app if its label does not match
    if (!label.equals("Full Fill Storage")) {
        mostCurrent._activity.Finish();
    }
    // The background service follows the restored checkbox state before the shortcut step.
    _updateservice();
    _createshortcut();
    return "";
}

/**
 * Handles Menu and Back. Each logs an analytics event and then shows a loaded interstitial or
 * requests one. Both keys return true, so they are consumed. Other keys return false and fall
 * through to default handling.
 */
public static boolean _activity_keypress(int _keycode) throws Exception {
    if (_keycode == KeyCodes.KEYCODE_MENU) {
        try {
            mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "menu_click"});
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        try {
            if (BA.ObjectToBoolean(mostCurrent._interstitial.RunMethod("isLoaded", (Object[]) Common.Null))) {
                Common.LogImpl("5589833", "ShowAD", 0);
                mostCurrent._interstitial.RunMethod("show", (Object[]) Common.Null);
            } else {
                Common.LogImpl("5589836", "LoadAD", 0);
                // A new load is requested only when none is in progress. This avoids stacking ad
                // requests on repeated key presses.
                if (Common.Not(BA.ObjectToBoolean(mostCurrent._interstitial.RunMethod("isLoading", (Object[]) Common.Null)))) {
                    mostCurrent._interstitial.RunMethod("loadAd", new Object[]{mostCurrent._adrequest.getObject()});
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("5589840", "No GP", 0);
        }
        return true;
    } else if (_keycode == KeyCodes.KEYCODE_BACK) {
        try {
            mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "back_click"});
        } catch (Exception e) {
            processBA.setLastException(e);
        }
        try {
            if (BA.ObjectToBoolean(mostCurrent._interstitial.RunMethod("isLoaded", (Object[]) Common.Null))) {
                Common.LogImpl("5589862", "ShowAD", 0);
                mostCurrent._interstitial.RunMethod("show", (Object[]) Common.Null);
                // the exit dialog is shown on the next resume
                _exitpending = true;
            } else {
                Common.LogImpl("5589866", "LoadAD", 0);
                if (Common.Not(BA.ObjectToBoolean(mostCurrent._interstitial.RunMethod("isLoading", (Object[]) Common.Null)))) {
                    mostCurrent._interstitial.RunMethod("loadAd", new Object[]{mostCurrent._adrequest.getObject()});
                }
                // Queued instead of called directly, so the modal exit dialog opens after the key
                // handling has returned.
                Common.CallSubDelayed(processBA, getObject(), "showExit");
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("5589871", "No GP", 0);
            // The exit dialog is still queued when the ad calls throw, so Back always leads to an
            // exit prompt.
            Common.CallSubDelayed(processBA, getObject(), "showExit");
        }
        return true;
    }
    return false;
}

/**
 * Reports the pause to analytics and releases the wake lock taken in _activity_resume. Failures
 * from the analytics call are only recorded.
 */
public static String _activity_pause(boolean _userclosed) throws Exception {
    try {
        mostCurrent._mobclickagent.RunMethod("onPause", new Object[]{_getcontext().getObject()});
    } catch (Exception e) {
        processBA.setLastException(e);
    }
    Phone.PhoneWakeState.ReleaseKeepAlive();
    return "";
}

/**
 * Rebuilds the info text: device lines first, then free and total space, with CR LF line ends. It
 * then sets the visibility of the external buttons, drives the interstitial and opens a pending
 * exit dialog.
 */
public static String _activity_resume() throws Exception {
    // The keep-alive taken here is released in _activity_pause, so it only lasts while the screen
    // is in front.
    Phone.PhoneWakeState.KeepAlive(processBA, true);
    OSLibrary os = new OSLibrary();
    os.Initialize(processBA, "osl");
    String info = "Brand Name: " + os.getBrand() + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    info = info + "Model Name: " + os.getModel() + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    info = info + "Device: " + os.getDevice() + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    info = info + "API: " + BA.NumberToString(os.getSDK()) + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    _internaldir = File.getDirInternal();
    // The default external root comes from the permission-free app directory. It is replaced below
    // when more than one directory exists.
    _externaldir = _runtimepermissions.GetSafeDirDefaultExternal("");
    _defaultexternaldir = File.getDirDefaultExternal();
    String[] extPaths = _runtimepermissions.GetAllSafeDirsExternal("");
    Common.LogImpl("5458771", "internal:" + _internaldir, 0);
    Common.LogImpl("5458772", "external:" + _externaldir, 0);
    Common.LogImpl("5458773", "external2:" + _defaultexternaldir, 0);
    for (int i = 0; i < extPaths.length; i++) {
        Common.LogImpl("5458775", "extpaths:" + extPaths[i], 0);
    }
    // prefers the last listed external directory (removable storage)
    if (extPaths.length > 1) {
        // With two listed directories, index 1 is used. With exactly one, _externaldir keeps the
        // value set above.
        _externaldir = extPaths[extPaths.length - 1];
        Common.LogImpl("5458779", "use:" + _externaldir, 0);
    }
    info = info + "Storage Space: Free/Total" + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    // Bytes become megabytes by dividing twice by 1024, formatted with no decimals. For example,
    // 5,368,709,120 free bytes shows as 5120 MB.
    info = info + "Internal: " + Common.NumberFormat(_getinternalfree() / 1024.0 / 1024.0, 0, 0) + " MB/"
            + Common.NumberFormat(_getinternaltotal() / 1024.0 / 1024.0, 0, 0) + " MB"
            + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    if (_hasexternalstorage()) {
        info = info + "External: " + Common.NumberFormat(_getexternalfree() / 1024.0 / 1024.0, 0, 0) + " MB/"
                + Common.NumberFormat(_getexternaltotal() / 1024.0 / 1024.0, 0, 0) + " MB"
                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    }
    mostCurrent._label1.setText(BA.ObjectToCharSequence(info));
    // The external fill and restore buttons show only when external storage exists and is
    // writable. In every other case both are hidden.
    if (_hasexternalstorage()) {
        if (File.getExternalWritable()) {
            mostCurrent._button4.setVisible(true);
            mostCurrent._button5.setVisible(true);
        } else {
            mostCurrent._button4.setVisible(false);
            mostCurrent._button5.setVisible(false);
        }
    } else {
        mostCurrent._button4.setVisible(false);
        mostCurrent._button5.setVisible(false);
    }
    try {
        mostCurrent._mobclickagent.RunMethod("onResume", new Object[]{_getcontext().getObject()});
    } catch (Exception e) {
        processBA.setLastException(e);
    }
    try {
        // Same show-or-load logic as the key handler, but only a suppressed show is skipped. A
        // load is still requested when no ad is ready.
        if (BA.ObjectToBoolean(mostCurrent._interstitial.RunMethod("isLoaded", (Object[]) Common.Null))) {
            Common.LogImpl("5458802", "ShowAD", 0);
            // no interstitial on the first resume or while the exit dialog is pending
            if (Common.Not(_firstresume) && Common.Not(_exitpending)) {
                mostCurrent._interstitial.RunMethod("show", (Object[]) Common.Null);
            }
        } else {
            Common.LogImpl("5458805", "LoadAD", 0);
            if (Common.Not(BA.ObjectToBoolean(mostCurrent._interstitial.RunMethod("isLoading", (Object[]) Common.Null)))) {
                mostCurrent._interstitial.RunMethod("loadAd", new Object[]{mostCurrent._adrequest.getObject()});
            }
        }
    } catch (Exception e) {
        processBA.setLastException(e);
        Common.LogImpl("5458809", "No GP", 0);
    }
    // Cleared after the ad decision, so from the second resume on a loaded interstitial is shown.
    _firstresume = false;
    if (_exitpending) {
        // Cleared before the dialog opens, so the prompt appears once per Back-triggered ad.
        _exitpending = false;
        _showexit();
    }
    return "";
}

/**
 * Only code 3 is acted on. The first and second no-fill each rebuild the interstitial, build a new
 * request, re-attach the listener through SetAdReLoad and load again. From the third on, nothing
 * happens until a load succeeds or the activity is created again. For example, codes 3, 3, 3 give
 * two reloads and then stop.
 */
public static String _aderror_fire(int _errorcode) throws Exception {
    // error code 3: no fill, retry up to two times
    if (_errorcode == 3) {
        _aderrorcount++;
        if (_aderrorcount == 1) {
            Common.LogImpl("51638405", "LoadAD2", 0);
            mostCurrent._interstitial.InitializeNewInstance("com.google.android.gms.ads.InterstitialAd",
                    new Object[]{_getactivity()});
            mostCurrent._interstitial.RunMethod("setAdUnitId", new Object[]{"ADMOB_INTERSTITIAL_AD_UNIT_ID"});
            _initadrequest();
            // A fresh InterstitialAd object needs its listener attached again, or load results
            // would no longer reach aderror_fire and adfinish_fire.
            _nativeme.RunMethod("SetAdReLoad",
                    new Object[]{mostCurrent._interstitial.getObject(), mostCurrent._adrequest.getObject()});
            mostCurrent._interstitial.RunMethod("loadAd", new Object[]{mostCurrent._adrequest.getObject()});
        }
        if (_aderrorcount == 2) {
            Common.LogImpl("51638413", "Load floor", 0);
            mostCurrent._interstitial.InitializeNewInstance("com.google.android.gms.ads.InterstitialAd",
                    new Object[]{_getactivity()});
            mostCurrent._interstitial.RunMethod("setAdUnitId", new Object[]{"ADMOB_INTERSTITIAL_AD_UNIT_ID"});
            _initadrequest();
            _nativeme.RunMethod("SetAdReLoad",
                    new Object[]{mostCurrent._interstitial.getObject(), mostCurrent._adrequest.getObject()});
            mostCurrent._interstitial.RunMethod("loadAd", new Object[]{mostCurrent._adrequest.getObject()});
        }
    }
    return "";
}

public static String _adfinish_fire(int _code) throws Exception {
    // A successful load resets the counter, so a later no-fill gets two retries again.
    _aderrorcount = 0;
    return "";
}

/**
 * Logs the callback name only and returns null to the caller.
 */
public static Object _admob_event(String _methodname, Object[] _args) throws Exception {
    Common.LogImpl("51572865", "ADMOB Event:" + _methodname, 0);
    return null;
}

/**
 * Starts or stops an internal fill. When neither a fill nor a restore runs, it first deletes every
 * file listed in the internal directory. It then asks starter to fill the remaining free space
 * minus the reserve and turns the button red.
 */
public static String _button1_click() throws Exception {
    try {
        mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "btn1_click"});
    } catch (Exception e) {
        processBA.setLastException(e);
    }
    if (Common.Not(starter._restorerunning) && Common.Not(starter._fillrunning)) {
        // Too little free space makes the click do nothing, but the early return still skips the
        // stop branch.
        if (_getinternalfree() > _reservedbytes) {
            // Deleting comes before free space is measured again below, so the freed bytes are
            // counted in the fill size.
            BA.IterableList files = File.ListFiles(_internaldir);
            int size = files.getSize();
            for (int i = 0; i < size; i++) {
                String name = BA.ObjectToString(files.Get(i));
                Common.LogImpl("5655379", "Del:" + name, 0);
                File.Delete(_internaldir, name);
            }
            starter._fillpath = _internaldir + "/fullfillmemory";
            // For example, 2,000,000,000 free bytes minus 1,048,576 reserved gives a fill request
            // of 1,998,951,424 bytes.
            starter._fillbytes = _getinternalfree() - _reservedbytes;
            starter._fillrequested = true;
            mostCurrent._button1.setTextColor(Colors.Red);
        }
        return "";
    }
    // a second click stops a running fill
    if (starter._fillrunning) {
        // Clearing the request flag is how a running fill is told to stop. The red colour is reset
        // at the same time.
        starter._fillrequested = false;
        mostCurrent._button1.setTextColor(Colors.White);
    }
    return "";
}

/**
 * Requests a restore of the internal directory. A click while a restore is pending, a restore runs
 * or a fill runs is ignored.
 */
public static String _button2_click() throws Exception {
    try {
        mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "btn2_click"});
    } catch (Exception e) {
        processBA.setLastException(e);
    }
    if (Common.Not(starter._restorerequested) && Common.Not(starter._restorerunning) && Common.Not(starter._fillrunning)) {
        starter._restorepath = _internaldir;
        starter._restorerequested = true;
    }
    return "";
}

/**
 * External twin of _button1_click. The whole body is skipped when external storage is not
 * writable.
 */
public static String _button4_click() throws Exception {
    try {
        mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "btn4_click"});
    } catch (Exception e) {
        processBA.setLastException(e);
    }
    if (File.getExternalWritable()) {
        if (Common.Not(starter._restorerunning) && Common.Not(starter._fillrunning)) {
            if (_getexternalfree() > _reservedbytes) {
                BA.IterableList files = File.ListFiles(_externaldir);
                int size = files.getSize();
                for (int i = 0; i < size; i++) {
                    String name = BA.ObjectToString(files.Get(i));
                    Common.LogImpl("5786450", "Del:" + name, 0);
                    File.Delete(_externaldir, name);
                }
                starter._fillpath = _externaldir + "/fullfillmemory";
                // Measured on _externaldir, the root chosen in _activity_resume.
                starter._fillbytes = _getexternalfree() - _reservedbytes;
                starter._fillrequested = true;
                mostCurrent._button4.setTextColor(Colors.Red);
            }
            return "";
        }
        if (starter._fillrunning) {
            starter._fillrequested = false;
            mostCurrent._button4.setTextColor(Colors.White);
        }
    }
    return "";
}

/**
 * Requests a restore of the external directory, gated like _button2_click.
 */
public static String _button5_click() throws Exception {
    try {
        mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "btn5_click"});
    } catch (Exception e) {
        processBA.setLastException(e);
    }
    if (Common.Not(starter._restorerequested) && Common.Not(starter._restorerunning) && Common.Not(starter._fillrunning)) {
        starter._restorepath = _externaldir;
        starter._restorerequested = true;
    }
    return "";
}

/**
 * Each change of the checkbox starts or stops the background service at once.
 */
public static String _checkbox1_checkedchange(boolean _checked) throws Exception {
    _updateservice();
    return "";
}

/**
 * StartService when checked and StopService when unchecked. A failure is recorded in processBA and
 * does not stop the caller.
 */
public static String _updateservice() throws Exception {
    if (mostCurrent._checkbox1.getChecked()) {
        try {
            Common.StartService(processBA, "Srv");
        } catch (Exception e) {
            processBA.setLastException(e);
        }
    } else {
        try {
            Common.StopService(processBA, "Srv");
        } catch (Exception e) {
            processBA.setLastException(e);
        }
    }
    return "";
}

/**
 * Starts the consent flow. The call returns when the flow first waits for the form result.
 */
public static void _consentstateavailable() throws Exception {
    new ResumableSub_ConsentStateAvailable(null).resume(processBA, null);
}

/**
 * Empty body. The form result reaches ResumableSub_ConsentStateAvailable through its WaitFor on
 * this event name.
 */
public static void _consent_formresult(boolean _success, boolean _userprefersadfreeoption) throws Exception {
}

/**
 * Receives the Audience Network listener callbacks by method name. onError falls back to the
 * unified native ad, onAdLoaded fills the native ad views, onAdClicked is only counted. Other
 * names do nothing. Every path returns Null to the caller.
 */
public static Object _fb_event(String _methodname, Object[] _args) throws Exception {
    Common.LogImpl("52162689", "FB Event:" + _methodname, 0);
    if (_methodname.equals("onError")) {
        _loadunifiednativead();
        try {
            mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "fb_error"});
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("52162696", Common.LastException(mostCurrent.activityBA).getMessage(), 0);
        }
    } else if (_methodname.equals("onAdLoaded")) {
        // A load for an ad object other than the current _fbnativead is ignored.
        if (!_args[0].equals(mostCurrent._fbnativead.getObject()) || mostCurrent._fbnativead == null) {
            return null;
        }
        mostCurrent._fbnativead.RunMethod("unregisterView", (Object[]) Common.Null);
        // panel3 is detached from its parent so it can be re-added inside the full-screen
        // NativeAdLayout created next.
        mostCurrent._panel3.RemoveView();
        mostCurrent._fbnativeadlayout.InitializeStatic("com.facebook.ads.NativeAdLayout");
        mostCurrent._fbnativeadlayout.InitializeNewInstance("com.facebook.ads.NativeAdLayout",
                new Object[]{_getcontext().getObject()});
        mostCurrent._activity.AddView((View) mostCurrent._fbnativeadlayout.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._fbnativeadlayout.RunMethod("addView", new Object[]{mostCurrent._panel3.getObject()});
        mostCurrent._nativeadsocialcontext.setText(BA.ObjectToCharSequence(
                mostCurrent._fbnativead.RunMethod("getAdSocialContext", (Object[]) Common.Null)));
        mostCurrent._nativesponsored.setText(BA.ObjectToCharSequence(
                mostCurrent._fbnativead.RunMethod("getSponsoredTranslation", (Object[]) Common.Null)));
        mostCurrent._nativeadcalltoaction.setVisible(BA.ObjectToBoolean(
                mostCurrent._fbnativead.RunMethod("hasCallToAction", (Object[]) Common.Null)));
        mostCurrent._nativeadcalltoaction.setText(BA.ObjectToCharSequence(
                mostCurrent._fbnativead.RunMethod("getAdCallToAction", (Object[]) Common.Null)));
        mostCurrent._nativeadtitle.setText(BA.ObjectToCharSequence(
                mostCurrent._fbnativead.RunMethod("getAdvertiserName", (Object[]) Common.Null)));
        mostCurrent._nativeadbody.setText(BA.ObjectToCharSequence(
                mostCurrent._fbnativead.RunMethod("getAdBodyText", (Object[]) Common.Null)));
        _adiconview.InitializeStatic("com.facebook.ads.AdIconView");
        _adiconview = _adiconview.InitializeNewInstance("com.facebook.ads.AdIconView",
                new Object[]{_getcontext().getObject()});
        // The icon is a square 10 percent of the screen height. For example, on a 1920-pixel-high
        // screen it is 192 x 192 at the top left of panel1.
        mostCurrent._panel1.AddView((View) _adiconview.getObject(), 0, 0,
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(10.0F, mostCurrent.activityBA));
        mostCurrent._fbmediaview.InitializeStatic("com.facebook.ads.MediaView");
        mostCurrent._fbmediaview = mostCurrent._fbmediaview.InitializeNewInstance("com.facebook.ads.MediaView",
                new Object[]{_getcontext().getObject()});
        // The media view sits below a strip 3 percent of the height tall and spans 93 percent of
        // the width minus one dip. For example, on 1080 x 1920 at density 3 that is about 1001 px
        // wide, 480 px high, starting at y 57.
        mostCurrent._panel2.AddView((View) mostCurrent._fbmediaview.getObject(), 0,
                Common.PerYToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(93.0F, mostCurrent.activityBA) - Common.DipToCurrent(1),
                Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
        mostCurrent._fbadoptionsview.InitializeStatic("com.facebook.ads.AdOptionsView");
        mostCurrent._fbadoptionsview = mostCurrent._fbadoptionsview.InitializeNewInstance("com.facebook.ads.AdOptionsView",
                new Object[]{_getcontext().getObject(), mostCurrent._fbnativead.getObject(),
                        mostCurrent._fbnativeadlayout.getObject()});
        // The ad options view fills that top 3 percent strip of panel2 above the media view.
        mostCurrent._panel2.AddView((View) mostCurrent._fbadoptionsview.getObject(), 0, 0,
                Common.PerXToCurrent(93.0F, mostCurrent.activityBA) - Common.DipToCurrent(1),
                Common.PerYToCurrent(3.0F, mostCurrent.activityBA));
        mostCurrent._nativeadsocialcontext.BringToFront();
        mostCurrent._nativesponsored.BringToFront();
        List clickableViews = new List();
        clickableViews.Initialize();
        // Only the call-to-action button is registered as clickable. Taps elsewhere in the ad are
        // not passed to registerViewForInteraction.
        clickableViews.Add(mostCurrent._nativeadcalltoaction.getObject());
        mostCurrent._fbnativead.RunMethod("registerViewForInteraction",
                new Object[]{mostCurrent._panel1.getObject(), mostCurrent._fbmediaview.getObject(),
                        _adiconview.getObject(), clickableViews.getObject()});
        mostCurrent._panel1.setVisible(true);
        mostCurrent._panel2.setVisible(true);
        try {
            mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "fb_load"});
        } catch (Exception e) {
            processBA.setLastException(e);
        }
    } else if (_methodname.equals("onAdClicked")) {
        try {
            mostCurrent._mobclickagent.RunMethod("onEvent", new Object[]{_getcontext().getObject(), "fb_click"});
        } catch (Exception e) {
            processBA.setLastException(e);
        }
    }
    return Common.Null;
}

/**
 * Current activity as seen by processBA, used as the interstitial's context.
 */
public static Object _getactivity() throws Exception {
    return new Reflection().GetActivity(processBA);
}

/**
 * Free bytes are available blocks times block size. For example, 1,000,000 blocks of 4096 bytes
 * give 4,096,000,000. It reads _externaldir, which is empty before the first resume.
 */
public static long _getexternalfree() throws Exception {
    OSLibrary os = new OSLibrary();
    os.Initialize(processBA, "osl");
    long blockSize = os.getBlockSize(_externaldir);
    return os.getAvailableBlocks(_externaldir) * blockSize;
}

public static long _getinternalfree() throws Exception {
    OSLibrary os = new OSLibrary();
    os.Initialize(processBA, "osl");
    long blockSize = os.getBlockSize(_internaldir);
    return os.getAvailableBlocks(_internaldir) * blockSize;
}

/**
 * Reads the static processBA field of this class by reflection. The class string is class
 * com.zenvoza.full.fill.memory.main, and dropping the class prefix leaves the class name that
 * InitializeStatic needs.
 */
public static JavaObject _getba() throws Exception {
    JavaObject module = new JavaObject();
    module.InitializeStatic(BA.ObjectToString(getObject()).substring("class ".length()));
    return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), module.GetField("processBA"));
}

/**
 * Application context taken from that processBA, used as the context for the ad and analytics
 * calls.
 */
public static JavaObject _getcontext() throws Exception {
    return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba().GetField("context"));
}

/**
 * Total bytes are block count times block size, measured on the same root as _getexternalfree.
 */
public static long _getexternaltotal() throws Exception {
    OSLibrary os = new OSLibrary();
    os.Initialize(processBA, "osl");
    long blockSize = os.getBlockSize(_externaldir);
    return os.getBlockCount(_externaldir) * blockSize;
}

public static long _getinternaltotal() throws Exception {
    OSLibrary os = new OSLibrary();
    os.Initialize(processBA, "osl");
    long blockSize = os.getBlockSize(_internaldir);
    return os.getBlockCount(_internaldir) * blockSize;
}

/**
 * Replaces every per-activity wrapper with a new, unbound one. It runs through initializeGlobals
 * before activity_create, so LoadLayout and the ad subs bind into objects of this instance only.
 */
public static String _globals() throws Exception {
    mostCurrent._label1 = new LabelWrapper();
    mostCurrent._button1 = new ButtonWrapper();
    mostCurrent._button2 = new ButtonWrapper();
    mostCurrent._button4 = new ButtonWrapper();
    mostCurrent._button5 = new ButtonWrapper();
    mostCurrent._mobclickagent = new JavaObject();
    mostCurrent._interstitial = new JavaObject();
    mostCurrent._adrequestbuilder = new JavaObject();
    mostCurrent._adrequest = new JavaObject();
    mostCurrent._sparead = new JavaObject();
    mostCurrent._sparerequest = new JavaObject();
    mostCurrent._nativerequestbuilder = new JavaObject();
    mostCurrent._sparebuilder = new JavaObject();
    mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
    mostCurrent._fbnativead = new JavaObject();
    mostCurrent._fbadlistener = new JavaObject();
    mostCurrent._sparelistener = new JavaObject();
    mostCurrent._spareview = new JavaObject();
    mostCurrent._sparemanager = new JavaObject();
    mostCurrent._fbadoptionsview = new JavaObject();
    mostCurrent._sparelayout = new JavaObject();
    mostCurrent._sparemedia = new JavaObject();
    mostCurrent._fbnativeadsmanager = new JavaObject();
    mostCurrent._nativeadicon = new ImageViewWrapper();
    mostCurrent._nativeadcalltoaction = new ButtonWrapper();
    mostCurrent._nativeadtitle = new LabelWrapper();
    mostCurrent._nativeadbody = new LabelWrapper();
    mostCurrent._nativeadsocialcontext = new LabelWrapper();
    mostCurrent._nativesponsored = new LabelWrapper();
    mostCurrent._fbmediaview = new JavaObject();
    mostCurrent._panel1 = new PanelWrapper();
    mostCurrent._panel2 = new PanelWrapper();
    mostCurrent._panel3 = new PanelWrapper();
    mostCurrent._mobileads = new JavaObject();
    mostCurrent._adloader = new JavaObject();
    mostCurrent._adloaderbuilder = new JavaObject();
    mostCurrent._appinstalllistener = new JavaObject();
    mostCurrent._contentlistener = new JavaObject();
    mostCurrent._builtadloader = new JavaObject();
    mostCurrent._appinstallad = new JavaObject();
    mostCurrent._appinstalladviewclass = new JavaObject();
    mostCurrent._contentad = new JavaObject();
    mostCurrent._contentadviewclass = new JavaObject();
    mostCurrent._nativeadview = new JavaObject();
    mostCurrent._admobmediaview = new JavaObject();
    mostCurrent._nativeimage = new ImageViewWrapper();
    mostCurrent._audiencenetwork = new JavaObject();
    mostCurrent._fbnativeadlayout = new JavaObject();
    return "";
}

/**
 * Closes the progress dialog and turns both fill buttons back to white, undoing the red set by the
 * fill clicks.
 */
public static String _hideprogress() throws Exception {
    Common.ProgressDialogHide();
    mostCurrent._button1.setTextColor(Colors.White);
    mostCurrent._button4.setTextColor(Colors.White);
    return "";
}

/**
 * Builds a new ad request into _adrequest, which every later interstitial load reuses until the
 * next call.
 */
public static String _initadrequest() throws Exception {
    mostCurrent._adrequestbuilder.InitializeNewInstance("com.google.android.gms.ads.AdRequest.Builder",
            (Object[]) Common.Null);
    ConsentManager consent = starter._consent;
    // non-personalized ads inside the EEA unless consent was given
    if (consent.getIsRequestLocationInEeaOrUnknown()) {
        JavaObject extras = new JavaObject();
        extras.InitializeNewInstance("android.os.Bundle", (Object[]) Common.Null);
        extras.RunMethod("putString", new Object[]{"npa", "1"});
        JavaObject adapter = new JavaObject();
        adapter.InitializeStatic("com.google.ads.mediation.admob.AdMobAdapter");
        // The non-personalized and unknown consent states add the same npa extras. Any other
        // state, and any location outside the EEA, builds a request without extras.
        if (consent.getConsentState().equals(consent.STATE_NON_PERSONALIZED)) {
            mostCurrent._adrequestbuilder.RunMethod("addNetworkExtrasBundle",
                    new Object[]{adapter.getObject(), extras.getObject()});
        } else if (consent.getConsentState().equals(consent.STATE_UNKNOWN)) {
            mostCurrent._adrequestbuilder.RunMethod("addNetworkExtrasBundle",
                    new Object[]{adapter.getObject(), extras.getObject()});
        }
    }
    mostCurrent._adrequest.setObject(mostCurrent._adrequestbuilder.RunMethod("build", (Object[]) Common.Null));
    return "";
}

/**
 * Initializes the mobile ads SDK and starts the unified native ad. It then creates the
 * interstitial for the current activity, builds the request, attaches the reload listener and
 * loads. It is called from _activity_create and again after consent, which replaces the
 * interstitial each time.
 */
public static String _initads() throws Exception {
    Common.LogImpl("52424833", "InitAD", 0);
    mostCurrent._mobileads.InitializeStatic("com.google.android.gms.ads.MobileAds");
    mostCurrent._mobileads.RunMethod("initialize",
            new Object[]{_getcontext().getObject(), "ADMOB_APP_ID"});
    _loadunifiednativead();
    mostCurrent._interstitial.InitializeNewInstance("com.google.android.gms.ads.InterstitialAd",
            new Object[]{_getactivity()});
    mostCurrent._interstitial.RunMethod("setAdUnitId", new Object[]{"ADMOB_INTERSTITIAL_AD_UNIT_ID"});
    _initadrequest();
    // The listener is attached before loadAd, so no load result is lost.
    _nativeme.RunMethod("SetAdReLoad",
            new Object[]{mostCurrent._interstitial.getObject(), mostCurrent._adrequest.getObject()});
    mostCurrent._interstitial.RunMethod("loadAd", new Object[]{mostCurrent._adrequest.getObject()});
    return "";
}

/**
 * Initializes the Audience Network SDK and loads one native ad. Its listener is created with
 * prefix FB, so the callbacks arrive in _fb_event.
 */
public static String _loadfbnativead() throws Exception {
    mostCurrent._audiencenetwork.InitializeStatic("com.facebook.ads.AudienceNetworkAds");
    mostCurrent._audiencenetwork.RunMethod("initialize", new Object[]{_getcontext().getObject()});
    mostCurrent._fbnativead.InitializeStatic("com.facebook.ads.NativeAd");
    mostCurrent._fbnativead = mostCurrent._fbnativead.InitializeNewInstance("com.facebook.ads.NativeAd",
            new Object[]{_getcontext().getObject(), "FB_NATIVE_PLACEMENT_ID"});
    // The listener is set before loadAd below; otherwise an early onAdLoaded would have no
    // receiver.
    mostCurrent._fbadlistener.setObject(mostCurrent._fbnativead.CreateEvent(processBA,
            "com.facebook.ads.NativeAdListener", "FB", false));
    mostCurrent._fbnativead.RunMethod("setAdListener", new Object[]{mostCurrent._fbadlistener.getObject()});
    mostCurrent._fbnativead.RunMethod("loadAd", (Object[]) Common.Null);
    return "";
}

/**
 * Variant that loads through a NativeAdsManager, also reporting to _fb_event. _nextfbnativead
 * takes ads from it.
 */
public static String _loadfbnativeadsmanager() throws Exception {
    mostCurrent._audiencenetwork.InitializeStatic("com.facebook.ads.AudienceNetworkAds");
    mostCurrent._audiencenetwork.RunMethod("initialize", new Object[]{_getcontext().getObject()});
    mostCurrent._fbnativeadsmanager.InitializeStatic("com.facebook.ads.NativeAdsManager");
    mostCurrent._fbnativeadsmanager = mostCurrent._fbnativeadsmanager.InitializeNewInstance("com.facebook.ads.NativeAdsManager",
            new Object[]{_getcontext().getObject(), "FB_NATIVE_PLACEMENT_ID", 5});
    mostCurrent._fbnativead.InitializeStatic("com.facebook.ads.NativeAd");
    mostCurrent._fbadlistener.setObject(mostCurrent._fbnativead.CreateEvent(processBA,
            "com.facebook.ads.NativeAdsManager.Listener", "FB", false));
    mostCurrent._fbnativeadsmanager.RunMethod("setListener", new Object[]{mostCurrent._fbadlistener.getObject()});
    mostCurrent._fbnativeadsmanager.RunMethod("loadAds", (Object[]) Common.Null);
    return "";
}

/**
 * True when more than one app-specific external directory exists. Otherwise it is true only when
 * the primary external storage is mounted and reported removable. For example, a phone with only
 * built-in emulated storage gives false.
 */
public static boolean _hasexternalstorage() throws Exception {
    if (_runtimepermissions.GetAllSafeDirsExternal("").length > 1) {
        return true;
    }
    JavaObject environment = new JavaObject();
    environment.InitializeStatic("android.os.Environment");
    return environment.RunMethod("getExternalStorageState", (Object[]) Common.Null)
            .equals(environment.GetField("MEDIA_MOUNTED"))
            && BA.ObjectToBoolean(environment.RunMethod("isExternalStorageRemovable", (Object[]) Common.Null));
}

/**
 * Chooses texts by ISO 639-2 language code. zho gets its own button texts and dialog strings, and
 * every other language gets English.
 */
public static String _setlanguage() throws Exception {
    AHLocale locale = new AHLocale();
    locale.Initialize();
    if (locale.getISO3Language().equals("zho")) {
        mostCurrent._button1.setText(BA.ObjectToCharSequence("\u586b\u6ee1\u5185\u90e8\u5b58\u50a8"));
        mostCurrent._button2.setText(BA.ObjectToCharSequence("\u6062\u590d\u5185\u90e8\u5b58\u50a8"));
        mostCurrent._button4.setText(BA.ObjectToCharSequence("\u586b\u6ee1\u5916\u90e8\u5b58\u50a8"));
        mostCurrent._button5.setText(BA.ObjectToCharSequence("\u6062\u590d\u5916\u90e8\u5b58\u50a8"));
        _stryes = "\u662f";
        _strnothanks = "\u4e0d\u7528\u4e86";
        _strcancel = "\u4e0d\u7528\u4e86";
        _strwarning = "\u8b66\u544a!";
        _strwifidisplayunsupported = "\u5b89\u5353\u7248\u672c\u4f4e\u4e8e4.1,\u65e0\u6cd5\u652f\u6301\u65e0\u7ebf\u663e\u793a!";
        _strexit = "\u9000\u51fa";
        _strexitquestion = "\u9000\u51fa\u5b58\u50a8\u586b\u5145\u52a9\u624b?";
        _strmoreapps = "\u66f4\u591a\u5e94\u7528!";
        _strerror = "\u9519\u8bef";
        _strwifidisplayfailed = "\u4e0d\u80fd\u6253\u5f00\u65e0\u7ebf\u663e\u793a!";
        _strchromecastmissing = "\u4e0d\u80fd\u627e\u5230\u8c37\u6b4c\u6295\u5f71\u5e94\u7528! \u7acb\u523b\u53bb\u8c37\u6b4c\u5e02\u573a\u4e0b\u8f7d?";
    } else {
        mostCurrent._button1.setText(BA.ObjectToCharSequence("Fill Int. Storage"));
        mostCurrent._button2.setText(BA.ObjectToCharSequence("Restore Int. Storage"));
        mostCurrent._button4.setText(BA.ObjectToCharSequence("Fill Ext. Storage"));
        mostCurrent._button5.setText(BA.ObjectToCharSequence("Restore Ext. Storage"));
        _stryes = "Yes";
        _strnothanks = "No,Thanks";
        _strcancel = "Cancel";
        _strwarning = "Warning!";
        _strwifidisplayunsupported = "Android version less than 4.1 , don't support Wifi Display!";
        _strexit = "Exit";
        _strexitquestion = "Exit the Full Fill Storage?";
        _strmoreapps = "More APP!";
        _strerror = "Error";
        _strwifidisplayfailed = "Can not start Wifi Display!";
        _strchromecastmissing = "Can't find Chromecast App! Do you want to download from google play?";
    }
    return "";
}

/**
 * Starts the unified native ad flow. The call returns as soon as the flow waits for its first load
 * event.
 */
public static void _loadunifiednativead() throws Exception {
    new ResumableSub_LoadUnifiedNativeAd(null).resume(processBA, null);
}

/**
 * Empty body. The loaded ad reaches ResumableSub_LoadUnifiedNativeAd through its WaitFor on this
 * event name.
 */
public static void _unifiedadloaded_event(String _methodname, Object[] _args) throws Exception {
}

public static String _nativead_adopened() throws Exception {
    Common.LogImpl("52621441", "NativeAd_AdOpened", 0);
    return "";
}

public static String _nativead_failedtoreceivead(String _errorcode) throws Exception {
    Common.LogImpl("52555905", "NativeAd_FailedToReceiveAd: " + _errorcode, 0);
    return "";
}

public static String _nativead_receivead() throws Exception {
    Common.LogImpl("52686977", "NativeAd_ReceiveAd", 0);
    return "";
}

/**
 * Builds an app-install native ad view on the existing title, body, call-to-action and icon views.
 * It shows a media view when the ad has video and otherwise the first image, if any. It then adds
 * the ad view over panel2 and shows panels 1 and 2. It returns true whatever the method name.
 */
public static Object _onapp_event(String _methodname, Object[] _args) throws Exception {
    if (_methodname.equals("onAppInstallAdLoaded")) {
        mostCurrent._appinstallad.setObject(_args[0]);
        JavaObject videoController = mostCurrent._appinstallad.RunMethodJO("getVideoController", (Object[]) Common.Null);
        mostCurrent._appinstalladviewclass.InitializeStatic("com.google.android.gms.ads.formats.NativeAppInstallAdView");
        mostCurrent._nativeadview = mostCurrent._appinstalladviewclass.InitializeNewInstance(
                "com.google.android.gms.ads.formats.NativeAppInstallAdView",
                new Object[]{_getcontext().getObject()});
        mostCurrent._nativeadview.RunMethod("setHeadlineView", new Object[]{mostCurrent._nativeadtitle.getObject()});
        mostCurrent._nativeadview.RunMethod("setBodyView", new Object[]{mostCurrent._nativeadbody.getObject()});
        mostCurrent._nativeadview.RunMethod("setCallToActionView",
                new Object[]{mostCurrent._nativeadcalltoaction.getObject()});
        mostCurrent._nativeadview.RunMethod("setIconView", new Object[]{mostCurrent._nativeadicon.getObject()});
        mostCurrent._nativeadview.RunMethodJO("getHeadlineView", (Object[]) Common.Null).RunMethod("setText",
                new Object[]{mostCurrent._appinstallad.RunMethod("getHeadline", (Object[]) Common.Null)});
        mostCurrent._nativeadview.RunMethodJO("getBodyView", (Object[]) Common.Null).RunMethod("setText",
                new Object[]{mostCurrent._appinstallad.RunMethod("getBody", (Object[]) Common.Null)});
        mostCurrent._nativeadview.RunMethodJO("getCallToActionView", (Object[]) Common.Null).RunMethod("setText",
                new Object[]{mostCurrent._appinstallad.RunMethod("getCallToAction", (Object[]) Common.Null)});
        mostCurrent._nativeadview.RunMethodJO("getIconView", (Object[]) Common.Null).RunMethodJO("setImageDrawable",
                new Object[]{mostCurrent._appinstallad.RunMethodJO("getIcon", (Object[]) Common.Null)
                        .RunMethod("getDrawable", (Object[]) Common.Null)});
        // The video check comes from the ad's video controller. Without video, an ad with an empty
        // image list adds no media area.
        if (BA.ObjectToBoolean(videoController.RunMethod("hasVideoContent", (Object[]) Common.Null))) {
            mostCurrent._admobmediaview.InitializeStatic("com.google.android.gms.ads.formats.MediaView");
            mostCurrent._admobmediaview = mostCurrent._admobmediaview.InitializeNewInstance(
                    "com.google.android.gms.ads.formats.MediaView", new Object[]{_getcontext().getObject()});
            mostCurrent._nativeadview.RunMethod("setMediaView", new Object[]{mostCurrent._admobmediaview.getObject()});
            mostCurrent._panel2.AddView((View) mostCurrent._admobmediaview.getObject(), 0,
                    Common.PerYToCurrent(3.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(93.0F, mostCurrent.activityBA) - Common.DipToCurrent(1),
                    Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
        } else {
            List images = new List();
            images.setObject((java.util.List) mostCurrent._appinstallad.RunMethod("getImages", (Object[]) Common.Null));
            if (images.getSize() > 0) {
                mostCurrent._nativeimage.Initialize(mostCurrent.activityBA, "im");
                mostCurrent._nativeadview.RunMethod("setImageView", new Object[]{mostCurrent._nativeimage.getObject()});
                JavaObject image = new JavaObject();
                image.setObject(images.Get(0));
                mostCurrent._nativeadview.RunMethodJO("getImageView", (Object[]) Common.Null).RunMethodJO("setImageDrawable",
                        new Object[]{image.RunMethod("getDrawable", (Object[]) Common.Null)});
                mostCurrent._panel2.AddView(mostCurrent._nativeimage.getObject(), 0,
                        Common.PerYToCurrent(3.0F, mostCurrent.activityBA),
                        Common.PerXToCurrent(93.0F, mostCurrent.activityBA) - Common.DipToCurrent(1),
                        Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
            }
        }
        mostCurrent._nativeadview.RunMethod("setNativeAd", new Object[]{mostCurrent._appinstallad.getObject()});
        // The ad view is sized to panel2's current width and height, so panel2 must already be
        // laid out.
        mostCurrent._panel2.AddView((View) mostCurrent._nativeadview.getObject(), 0, 0,
                mostCurrent._panel2.getWidth(), mostCurrent._panel2.getHeight());
        mostCurrent._panel1.setVisible(true);
        mostCurrent._panel2.setVisible(true);
    }
    return true;
}

/**
 * Content native ad counterpart of _onapp_event. It always adds the image view, fills the first
 * image when present, and shows the logo only when the ad has one.
 */
public static Object _oncontent_event(String _methodname, Object[] _args) throws Exception {
    if (_methodname.equals("onContentAdLoaded")) {
        mostCurrent._contentad.setObject(_args[0]);
        mostCurrent._contentadviewclass.InitializeStatic("com.google.android.gms.ads.formats.NativeContentAdView");
        mostCurrent._nativeadview = mostCurrent._contentadviewclass.InitializeNewInstance(
                "com.google.android.gms.ads.formats.NativeContentAdView",
                new Object[]{_getcontext().getObject()});
        mostCurrent._nativeadview.RunMethod("setHeadlineView", new Object[]{mostCurrent._nativeadtitle.getObject()});
        mostCurrent._nativeimage.Initialize(mostCurrent.activityBA, "im");
        mostCurrent._nativeadview.RunMethod("setImageView", new Object[]{mostCurrent._nativeimage.getObject()});
        mostCurrent._panel2.AddView(mostCurrent._nativeimage.getObject(), 0,
                Common.PerYToCurrent(3.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(93.0F, mostCurrent.activityBA) - Common.DipToCurrent(1),
                Common.PerYToCurrent(25.0F, mostCurrent.activityBA));
        mostCurrent._nativeadview.RunMethod("setBodyView", new Object[]{mostCurrent._nativeadbody.getObject()});
        mostCurrent._nativeadview.RunMethod("setCallToActionView",
                new Object[]{mostCurrent._nativeadcalltoaction.getObject()});
        mostCurrent._nativeadview.RunMethod("setLogoView", new Object[]{mostCurrent._nativeadicon.getObject()});
        mostCurrent._nativeadview.RunMethod("setAdvertiserView",
                new Object[]{mostCurrent._nativeadsocialcontext.getObject()});
        mostCurrent._nativeadview.RunMethodJO("getHeadlineView", (Object[]) Common.Null).RunMethod("setText",
                new Object[]{mostCurrent._contentad.RunMethod("getHeadline", (Object[]) Common.Null)});
        mostCurrent._nativeadview.RunMethodJO("getBodyView", (Object[]) Common.Null).RunMethod("setText",
                new Object[]{mostCurrent._contentad.RunMethod("getBody", (Object[]) Common.Null)});
        mostCurrent._nativeadview.RunMethodJO("getCallToActionView", (Object[]) Common.Null).RunMethod("setText",
                new Object[]{mostCurrent._contentad.RunMethod("getCallToAction", (Object[]) Common.Null)});
        mostCurrent._nativeadview.RunMethodJO("getAdvertiserView", (Object[]) Common.Null).RunMethod("setText",
                new Object[]{mostCurrent._contentad.RunMethod("getAdvertiser", (Object[]) Common.Null)});
        List images = new List();
        images.setObject((java.util.List) mostCurrent._contentad.RunMethod("getImages", (Object[]) Common.Null));
        if (images.getSize() > 0) {
            JavaObject image = new JavaObject();
            image.setObject(images.Get(0));
            mostCurrent._nativeadview.RunMethodJO("getImageView", (Object[]) Common.Null).RunMethodJO("setImageDrawable",
                    new Object[]{image.RunMethod("getDrawable", (Object[]) Common.Null)});
        }
        JavaObject logo = mostCurrent._contentad.RunMethodJO("getLogo", (Object[]) Common.Null);
        // The logo view is hidden when the ad returns no logo or an uninitialized one, so no empty
        // icon is left showing.
        if (logo != null && logo.IsInitialized()) {
            mostCurrent._nativeadicon.setVisible(true);
            mostCurrent._nativeadview.RunMethodJO("getLogoView", (Object[]) Common.Null).RunMethodJO("setImageDrawable",
                    new Object[]{logo.RunMethod("getDrawable", (Object[]) Common.Null)});
        } else {
            mostCurrent._nativeadicon.setVisible(false);
        }
        mostCurrent._nativeadview.RunMethod("setNativeAd", new Object[]{mostCurrent._contentad.getObject()});
        mostCurrent._panel2.AddView((View) mostCurrent._nativeadview.getObject(), 0, 0,
                mostCurrent._panel2.getWidth(), mostCurrent._panel2.getHeight());
        mostCurrent._panel1.setVisible(true);
        mostCurrent._panel2.setVisible(true);
    }
    return true;
}

/**
 * Called once per process through initializeProcessGlobals. It sets _firstresume to true so the
 * first resume shows no interstitial, and creates the process-wide JavaObject, List and
 * permissions helpers.
 */
public static String _process_globals() throws Exception {
    _firstresume = true;
    _stryes = "";
    _strnothanks = "";
    _strcancel = "";
    _strwarning = "";
    _strwifidisplayunsupported = "";
    _strexit = "";
    _strexitquestion = "";
    _strmoreapps = "";
    _strerror = "";
    _strwifidisplayfailed = "";
    _strchromecastmissing = "";
    _spareflag = false;
    _sparecount = 0;
    _exitpending = false;
    _spareswitch = true;
    _nativeme = new JavaObject();
    _adiconview = new JavaObject();
    _aderrorcount = 0;
    _sparetext = "";
    _sparepath = "";
    _sparelist = new List();
    _runtimepermissions = new RuntimePermissions();
    // 1 MB left free when filling
    _reservedbytes = 1048576L;
    _internaldir = "";
    _externaldir = "";
    _defaultexternaldir = "";
    return "";
}

/**
 * Builds an AdLoader for app-install ads, content ads or both. The listeners are created on the UI
 * thread with prefixes OnApp and OnContent, so loads arrive in _onapp_event and _oncontent_event.
 * The request gets the same consent extras as _initadrequest.
 */
public static String _loadadmobnativead(boolean _appinstall, boolean _content) throws Exception {
    mostCurrent._adloader.InitializeStatic("com.google.android.gms.ads.AdLoader");
    mostCurrent._adloaderbuilder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",
            new Object[]{_getcontext().getObject(), "ADMOB_NATIVE_AD_UNIT_ID"});
    if (_appinstall) {
        mostCurrent._appinstalllistener.setObject(mostCurrent._adloader.CreateEventFromUI(processBA,
                "com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener", "OnApp",
                Common.Null));
        mostCurrent._adloaderbuilder.RunMethod("forAppInstallAd", new Object[]{mostCurrent._appinstalllistener.getObject()});
    }
    if (_content) {
        mostCurrent._contentlistener.setObject(mostCurrent._adloader.CreateEventFromUI(processBA,
                "com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener", "OnContent",
                Common.Null));
        mostCurrent._adloaderbuilder.RunMethod("forContentAd", new Object[]{mostCurrent._contentlistener.getObject()});
    }
    // withAdListener is reached through _nativeme, so load failures for this loader are only
    // logged.
    _nativeme.RunMethod("withAdListener", new Object[]{mostCurrent._adloaderbuilder.getObject()});
    mostCurrent._builtadloader = mostCurrent._adloaderbuilder.RunMethodJO("build", (Object[]) Common.Null);
    mostCurrent._nativerequestbuilder.InitializeNewInstance("com.google.android.gms.ads.AdRequest.Builder",
            (Object[]) Common.Null);
    ConsentManager consent = starter._consent;
    if (consent.getIsRequestLocationInEeaOrUnknown()) {
        JavaObject extras = new JavaObject();
        extras.InitializeNewInstance("android.os.Bundle", (Object[]) Common.Null);
        extras.RunMethod("putString", new Object[]{"npa", "1"});
        JavaObject adapter = new JavaObject();
        adapter.InitializeStatic("com.google.ads.mediation.admob.AdMobAdapter");
        if (consent.getConsentState().equals(consent.STATE_NON_PERSONALIZED)) {
            mostCurrent._nativerequestbuilder.RunMethod("addNetworkExtrasBundle",
                    new Object[]{adapter.getObject(), extras.getObject()});
        } else if (consent.getConsentState().equals(consent.STATE_UNKNOWN)) {
            mostCurrent._nativerequestbuilder.RunMethod("addNetworkExtrasBundle",
                    new Object[]{adapter.getObject(), extras.getObject()});
        }
    }
    mostCurrent._builtadloader.RunMethod("loadAd",
            new Object[]{mostCurrent._nativerequestbuilder.RunMethodJO("build", (Object[]) Common.Null).getObject()});
    return "";
}

/**
 * Calls loadAd on the current ad and then replaces _fbnativead with the manager's next ad.
 */
public static String _nextfbnativead() throws Exception {
    mostCurrent._fbnativead.RunMethod("loadAd", (Object[]) Common.Null);
    mostCurrent._fbnativead.setObject(mostCurrent._fbnativeadsmanager.RunMethod("nextNativeAd", (Object[]) Common.Null));
    return "";
}

/**
 * Sends a launcher install-shortcut broadcast once per install. A stored preference flag is set
 * right after sending, whether or not the launcher accepted the shortcut.
 */
public static String _createshortcut() throws Exception {
    preferenceactivity.PreferenceManager preferences = new preferenceactivity.PreferenceManager();
    if (!preferences.GetBoolean("ffsshortcutinstalled")) {
        Common.LogImpl("52228229", "SC", 0);
        IntentWrapper target = new IntentWrapper();
        target.Initialize("", "");
        target.SetComponent("com.zenvoza.full.fill.memory/.main");
        IntentWrapper shortcut = new IntentWrapper();
        shortcut.Initialize("", "");
        shortcut.PutExtra("android.intent.extra.shortcut.INTENT", target.getObject());
        shortcut.PutExtra("android.intent.extra.shortcut.NAME", "Full Fill Storage");
        // The assets icon is scaled to the launcher size by shortcutIcon before being sent.
        shortcut.PutExtra("android.intent.extra.shortcut.ICON",
                mostCurrent.shortcutIcon(Common.LoadBitmap(File.getDirAssets(), "icons.png").getObject()));
        shortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        Phone.SendBroadcastIntent(shortcut.getObject());
        preferences.SetBoolean("ffsshortcutinstalled", true);
    }
    return "";
}

/**
 * Modal exit prompt with Yes and the more-apps text as its two buttons; the empty cancel text
 * gives no third button. Yes finishes the activity, the more-apps answer shows or loads an
 * interstitial, and any other result does nothing.
 */
public static String _showexit() throws Exception {
    int result = Common.Msgbox2(BA.ObjectToCharSequence(_strexitquestion), BA.ObjectToCharSequence(_strexit), _stryes, "",
            _strmoreapps, (Bitmap) Common.Null, mostCurrent.activityBA);
    if (result == DialogResponse.POSITIVE) {
        mostCurrent._activity.Finish();
    } else if (result == DialogResponse.NEGATIVE) {
        try {
            if (BA.ObjectToBoolean(mostCurrent._interstitial.RunMethod("isLoaded", (Object[]) Common.Null))) {
                Common.LogImpl("5393224", "ShowAD", 0);
                mostCurrent._interstitial.RunMethod("show", (Object[]) Common.Null);
            } else {
                Common.LogImpl("5393227", "LoadAD", 0);
                if (Common.Not(BA.ObjectToBoolean(mostCurrent._interstitial.RunMethod("isLoading", (Object[]) Common.Null)))) {
                    mostCurrent._interstitial.RunMethod("loadAd", new Object[]{mostCurrent._adrequest.getObject()});
                }
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("5393231", "No GP", 0);
        }
    }
    return "";
}

/**
 * Shows a progress dialog that _hideprogress closes.
 */
public static String _showprogress() throws Exception {
    Common.ProgressDialogShow(mostCurrent.activityBA, BA.ObjectToCharSequence("Fill Storage..."));
    return "";
}

public static String _unifiednativead_adopened() throws Exception {
    Common.LogImpl("52883585", "UnifiedNativeAd_AdOpened", 0);
    return "";
}

public static String _unifiednativead_failedtoreceivead(String _errorcode) throws Exception {
    Common.LogImpl("52818049", "UnifiedNativeAd_FailedToReceiveAd: " + _errorcode, 0);
    return "";
}

public static String _unifiednativead_receivead() throws Exception {
    Common.LogImpl("52949121", "UnifiedNativeAd_ReceiveAd", 0);
    return "";
}

/**
 * Refreshes only the storage lines of the info label, with the same MB formula as _activity_resume
 * but without the device lines.
 */
public static String _updateinfo() throws Exception {
    String info = "Storage Space: Free/Total" + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    info = info + "Internal: " + Common.NumberFormat(_getinternalfree() / 1024.0 / 1024.0, 0, 0) + " MB/"
            + Common.NumberFormat(_getinternaltotal() / 1024.0 / 1024.0, 0, 0) + " MB"
            + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    if (_hasexternalstorage()) {
        info = info + "External: " + Common.NumberFormat(_getexternalfree() / 1024.0 / 1024.0, 0, 0) + " MB/"
                + Common.NumberFormat(_getexternaltotal() / 1024.0 / 1024.0, 0, 0) + " MB"
                + BA.ObjectToString(Common.Chr(13)) + BA.ObjectToString(Common.Chr(10));
    }
    mostCurrent._label1.setText(BA.ObjectToCharSequence(info));
    return "";
}

// called by name through JavaObject; reports interstitial load results back as events
public void SetAdReLoad(InterstitialAd ad, AdRequest request) {
    // The listener is replaced on each call. Loads are reported as adfinish_fire and failures as
    // aderror_fire with the error code, both raised from the UI thread.
    ad.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            BA.Log("onAdLoaded");
            main.processBA.raiseEventFromUI(this, "adfinish_fire", 0);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            BA.Log("onAdFailedToLoad:" + errorCode);
            main.processBA.raiseEventFromUI(this, "aderror_fire", errorCode);
        }
    });
}

// called by name through JavaObject
public void withAdListener(AdLoader.Builder builder) {
    // Failures of the native loader are logged and raise no event.
    builder.withAdListener(new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
            BA.Log("onAdFailedToLoad2:" + errorCode);
        }
    });
}

/**
 * Returns a square bitmap 48 dp on a side. For example, at density 2.625 the size is 126 px. The
 * input is returned unchanged when it already has that size.
 */
public Bitmap shortcutIcon(Bitmap bitmap) {
    int size = (int) (getResources().getDisplayMetrics().density * 48.0F);
    if (bitmap.getWidth() != size || bitmap.getHeight() != size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }
    return bitmap;
}

/**
 * Maps ad listener callbacks to events named from a lower-cased prefix. It is created by class
 * name in ResumableSub_LoadUnifiedNativeAd with UnifiedNativeAd, so the events reach the
 * _unifiednativead_ subs.
 */
public static class MyAdListener extends AdListener {
    String eventName;

    public MyAdListener(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    @Override
    public void onAdClosed() {
        main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adclosed", false, null);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is passed as a String, which matches the String parameter of the
        // _failedtoreceivead subs.
        main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_failedtoreceivead", false,
                new Object[]{String.valueOf(errorCode)});
    }

    @Override
    public void onAdLeftApplication() {
        main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adleftapplication", false, null);
    }

    @Override
    public void onAdOpened() {
        main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_adopened", false, null);
    }

    @Override
    public void onAdLoaded() {
        main.processBA.raiseEventFromDifferentThread(null, null, 0, eventName + "_receivead", false, null);
    }
}

/**
 * State machine for the unified native ad. State 0 builds and loads the AdLoader and then waits.
 * State 23 stores the event result. States 6 to 22 build the ad view tree and attach it to the
 * activity. Returning from resume leaves state where the next resume continues.
 */
public static class ResumableSub_LoadUnifiedNativeAd extends BA.ResumableSub {
    String _adunitid = "";
    JavaObject _ctxt = null;
    Object _onunifiedadloadedlistener = null;
    JavaObject _listener = null;
    JavaObject _videooptions = null;
    String _methodname = "";
    Object[] _args = null;
    JavaObject _nativeunifiedad = null;
    JavaObject _nativeunifiedadview = null;
    PanelWrapper _pnativeadview = null;
    PanelWrapper _content = null;
    LabelWrapper _lblheadline = null;
    LabelWrapper _lblbody = null;
    LabelWrapper _lblcalltoaction = null;
    JavaObject _logo = null;
    PanelWrapper _logoview = null;
    PanelWrapper _contenttv = null;
    JavaObject _vid = null;
    List _images = null;
    main parent;

    public ResumableSub_LoadUnifiedNativeAd(main parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                    break;
                case 0: {
                    state = 1;
                    _adunitid = "ADMOB_NATIVE_AD_UNIT_ID";
                    _ctxt = new JavaObject();
                    _ctxt.InitializeContext(main.processBA);
                    main.mostCurrent._adloaderbuilder = new JavaObject();
                    main.mostCurrent._adloaderbuilder.InitializeNewInstance("com.google.android.gms.ads.AdLoader.Builder",
                            new Object[]{_ctxt.getObject(), _adunitid});
                    // The listener raises UnifiedAdLoaded events from the UI thread. WaitFor below
                    // captures them by the matching lower-case name and the builder as sender.
                    _onunifiedadloadedlistener = main.mostCurrent._adloaderbuilder.CreateEventFromUI(main.processBA,
                            "com/google/android/gms/ads/formats/UnifiedNativeAd.OnUnifiedNativeAdLoadedListener"
                                    .replace("/", "."), "UnifiedAdLoaded", Common.Null);
                    main.mostCurrent._adloaderbuilder.RunMethod("forUnifiedNativeAd",
                            new Object[]{_onunifiedadloadedlistener});
                    _listener = new JavaObject();
                    _listener.InitializeNewInstance(B4AApplication.getPackageName() + ".main$MyAdListener",
                            new Object[]{"UnifiedNativeAd"});
                    main.mostCurrent._adloaderbuilder.RunMethod("withAdListener", new Object[]{_listener.getObject()});
                    _videooptions = new JavaObject();
                    _videooptions.InitializeNewInstance("com.google.android.gms.ads.formats.NativeAdOptions.Builder",
                            (Object[]) Common.Null);
                    main.mostCurrent._adloaderbuilder.RunMethod("withNativeAdOptions",
                            new Object[]{_videooptions.RunMethodJO("setAdChoicesPlacement", new Object[]{2})
                                    .RunMethodJO("build", (Object[]) Common.Null).getObject()});
                    main.mostCurrent._adloader = new JavaObject();
                    main.mostCurrent._adloader.setObject(main.mostCurrent._adloaderbuilder.RunMethod("build",
                            (Object[]) Common.Null));
                    main.mostCurrent._nativerequestbuilder = new JavaObject();
                    main.mostCurrent._nativerequestbuilder.InitializeNewInstance("com/google/android/gms/ads/AdRequest.Builder"
                            .replace("/", "."), (Object[]) Common.Null);
                    main.mostCurrent._adloader.RunMethod("loadAd",
                            new Object[]{main.mostCurrent._nativerequestbuilder.RunMethod("build", (Object[]) Common.Null)});
                    Common.WaitFor("unifiedadloaded_event", main.processBA, this,
                            main.mostCurrent._adloaderbuilder.getObject());
                    // State 23 is where the next resume, delivered with the event result, starts.
                    state = 23;
                    break;
                }
                case 1:
                    state = 6;
                    // With null args, case 3 leaves resume with state 6 instead of building the
                    // views.
                    if (_args == null) {
                        state = 3;
                    }
                    continue;
                case 3:
                    state = 6;
                    break;
                case 6: {
                    state = 7;
                    _nativeunifiedad = new JavaObject();
                    _nativeunifiedad.setObject(_args[0]);
                    _nativeunifiedadview = new JavaObject();
                    _nativeunifiedadview.InitializeNewInstance("com/google/android/gms/ads/formats/UnifiedNativeAdView"
                            .replace("/", "."), new Object[]{_ctxt.getObject()});
                    _pnativeadview = new PanelWrapper();
                    _pnativeadview.setObject((ViewGroup) _nativeunifiedadview.getObject());
                    _content = new PanelWrapper();
                    _content.Initialize(main.mostCurrent.activityBA, "");
                    // The content panel is full width and 42 percent of the height plus 3 dip. For
                    // example, on 1080 x 1920 it is 1080 x 806 px plus 3 dip.
                    _pnativeadview.AddView(_content.getObject(), 0, 0,
                            Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(42.0F, main.mostCurrent.activityBA) + Common.DipToCurrent(3));
                    _lblheadline = new LabelWrapper();
                    _lblheadline.Initialize(main.mostCurrent.activityBA, "");
                    _lblheadline.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getHeadline", (Object[]) Common.Null)));
                    _lblheadline.setPadding(new int[]{0, 0, 0, 0});
                    _lblheadline.setColor(Colors.White);
                    _lblheadline.setTextColor(Colors.Black);
                    _lblheadline.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
                    _lblheadline.setTextSize(13.0F);
                    // The headline starts after a square logo 10 percent of the height wide and
                    // leaves the same width on the right for the call to action. On 1080 x 1920
                    // that is x 192, width 696, height 96.
                    _content.AddView(_lblheadline.getObject(),
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA), 0,
                            Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA)
                                    - Common.PerYToCurrent(20.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                    _nativeunifiedadview.RunMethod("setHeadlineView", new Object[]{_lblheadline.getObject()});
                    _lblbody = new LabelWrapper();
                    _lblbody.Initialize(main.mostCurrent.activityBA, "");
                    _lblbody.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getBody", (Object[]) Common.Null)));
                    _lblbody.setPadding(new int[]{0, 0, 0, 0});
                    _lblbody.setColor(Colors.White);
                    _lblbody.setTextColor(Colors.Black);
                    _lblbody.setTypeface(TypefaceWrapper.DEFAULT);
                    _lblbody.setTextSize(11.0F);
                    _content.AddView(_lblbody.getObject(),
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA),
                            Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA)
                                    - Common.PerYToCurrent(20.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(5.0F, main.mostCurrent.activityBA));
                    _nativeunifiedadview.RunMethod("setBodyView", new Object[]{_lblbody.getObject()});
                    _lblcalltoaction = new LabelWrapper();
                    _lblcalltoaction.Initialize(main.mostCurrent.activityBA, "");
                    _lblcalltoaction.setText(BA.ObjectToCharSequence(_nativeunifiedad.RunMethod("getCallToAction", (Object[]) Common.Null)));
                    _lblcalltoaction.setPadding(new int[]{0, 0, 0, 0});
                    _lblcalltoaction.setColor(Colors.Blue);
                    _lblcalltoaction.setTextColor(Colors.White);
                    _lblcalltoaction.setTypeface(TypefaceWrapper.DEFAULT);
                    _lblcalltoaction.setTextSize(12.0F);
                    _lblcalltoaction.setGravity(Gravity.CENTER);
                    // The call to action is a square 10 percent of the height wide, at the right
                    // edge. On 1080 x 1920 that is x 888, size 192.
                    _content.AddView(_lblcalltoaction.getObject(),
                            Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA)
                                    - Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA), 0,
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA));
                    _nativeunifiedadview.RunMethod("setCallToActionView", new Object[]{_lblcalltoaction.getObject()});
                    _logo = new JavaObject();
                    _logo.setObject(_nativeunifiedad.RunMethod("getIcon", (Object[]) Common.Null));
                    continue;
                }
                case 7:
                    state = 12;
                    // An ad with an icon gets it as the background of a logo panel registered as
                    // the icon view. Without one, a plain white panel only fills the slot.
                    if (_logo.IsInitialized()) {
                        state = 9;
                        continue;
                    }
                    state = 11;
                    continue;
                case 9: {
                    state = 12;
                    _logoview = new PanelWrapper();
                    _logoview.Initialize(main.mostCurrent.activityBA, "");
                    _logoview.setBackground((Drawable) _logo.RunMethod("getDrawable", (Object[]) Common.Null));
                    _content.AddView(_logoview.getObject(), 0, 0,
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA));
                    _nativeunifiedadview.RunMethod("setIconView", new Object[]{_logoview.getObject()});
                    continue;
                }
                case 11: {
                    state = 12;
                    _logoview = new PanelWrapper();
                    _logoview.Initialize(main.mostCurrent.activityBA, "");
                    _logoview.setColor(Colors.White);
                    _content.AddView(_logoview.getObject(), 0, 0,
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(10.0F, main.mostCurrent.activityBA));
                    continue;
                }
                case 12:
                    state = 13;
                    _contenttv = new PanelWrapper();
                    _contenttv.Initialize(main.mostCurrent.activityBA, "");
                    // The media area starts at 12 percent of the height plus 3 dip, below the logo
                    // row, and is 30 percent of the height tall.
                    _content.AddView(_contenttv.getObject(), 0,
                            Common.PerYToCurrent(12.0F, main.mostCurrent.activityBA) + Common.DipToCurrent(3),
                            Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(30.0F, main.mostCurrent.activityBA));
                    _vid = new JavaObject();
                    _vid.setObject(_nativeunifiedad.RunMethod("getVideoController", (Object[]) Common.Null));
                    continue;
                case 13:
                    state = 22;
                    // The media view is chosen whenever the ad returns a video controller object,
                    // not only when video content exists.
                    if (_vid.IsInitialized()) {
                        state = 15;
                        continue;
                    }
                    state = 17;
                    continue;
                case 15: {
                    state = 22;
                    main.mostCurrent._admobmediaview = new JavaObject();
                    main.mostCurrent._admobmediaview.InitializeNewInstance("com/google/android/gms/ads/formats/MediaView"
                            .replace("/", "."), new Object[]{_ctxt.getObject()});
                    _contenttv.setColor(Colors.White);
                    _contenttv.AddView((View) main.mostCurrent._admobmediaview.getObject(), 0, 0,
                            Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(30.0F, main.mostCurrent.activityBA));
                    _nativeunifiedadview.RunMethod("setMediaView", new Object[]{main.mostCurrent._admobmediaview.getObject()});
                    continue;
                }
                case 17:
                    state = 18;
                    _images = new List();
                    _images.setObject((java.util.List) _nativeunifiedad.RunMethod("getImages", (Object[]) Common.Null));
                    continue;
                case 18:
                    state = 21;
                    // Without a video controller, a MediaView is used as the image view only when
                    // the ad has at least one image. Otherwise the media area stays empty.
                    if (_images.IsInitialized() && _images.getSize() > 0) {
                        state = 20;
                    }
                    continue;
                case 20: {
                    state = 21;
                    main.mostCurrent._admobmediaview = new JavaObject();
                    main.mostCurrent._admobmediaview.InitializeNewInstance("com/google/android/gms/ads/formats/MediaView"
                            .replace("/", "."), new Object[]{_ctxt.getObject()});
                    _contenttv.setColor(Colors.White);
                    _contenttv.AddView((View) main.mostCurrent._admobmediaview.getObject(), 0, 0,
                            Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(30.0F, main.mostCurrent.activityBA));
                    _nativeunifiedadview.RunMethod("setImageView", new Object[]{main.mostCurrent._admobmediaview.getObject()});
                    continue;
                }
                case 21:
                    state = 22;
                    continue;
                case 22: {
                    state = -1;
                    _nativeunifiedadview.RunMethod("setNativeAd", new Object[]{_nativeunifiedad.getObject()});
                    _pnativeadview.setColor(Colors.Black);
                    // The whole ad is added at the top of the activity, 44 percent of the height
                    // plus 3 dip tall, over a black background.
                    main.mostCurrent._activity.AddView(_pnativeadview.getObject(), 0, 0,
                            Common.PerXToCurrent(100.0F, main.mostCurrent.activityBA),
                            Common.PerYToCurrent(44.0F, main.mostCurrent.activityBA) + Common.DipToCurrent(3));
                    continue;
                }
                case 23:
                    state = 1;
                    // Event arguments arrive as method name and argument array; args[0] is the
                    // loaded ad used in state 6.
                    _methodname = (String) result[0];
                    _args = (Object[]) result[1];
                    continue;
                default:
                    continue;
            }
            return;
        }
    }
}

/**
 * State machine for consent. When the state is unknown and the location is in the EEA or unknown,
 * it shows the form and waits for consent_formresult. Then, inside that area, non-personalized or
 * unknown consent runs _initads again so the ads are rebuilt with the npa request.
 */
public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
    ConsentManager _consent = null;
    boolean _success = false;
    boolean _userprefersadfreeoption = false;
    main parent;

    public ResumableSub_ConsentStateAvailable(main parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        while (true) {
            switch (state) {
                case -1:
                    break;
                case 0: {
                    state = 1;
                    _consent = starter._consent;
                    Common.LogImpl("52359298", "ConsentStateAvailable:" + _consent.getConsentState(), 0);
                    continue;
                }
                case 1:
                    state = 10;
                    if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN)
                            && _consent.getIsRequestLocationInEeaOrUnknown()) {
                        state = 3;
                    }
                    continue;
                case 3:
                    state = 4;
                    // The form's answer comes back as the consent_formresult event that the
                    // WaitFor below captures. State 20 then stores success and the ad-free choice.
                    _consent.ShowConsentForm(main.processBA,
                            "https://privacy.example/privacy-policy", true, true, false);
                    Common.WaitFor("consent_formresult", main.processBA, this, null);
                    state = 20;
                    break;
                case 4:
                    state = 9;
                    // A failed form logs the last recorded exception. In both outcomes the flow
                    // continues to the re-initialization check.
                    if (_success) {
                        state = 6;
                        continue;
                    }
                    state = 8;
                    continue;
                case 6:
                    state = 9;
                    Common.LogImpl("52359305",
                            "Consent form result: " + Common.SmartStringFormatter("", _consent.getConsentState())
                                    + ", AdFree: " + Common.SmartStringFormatter("", _userprefersadfreeoption), 0);
                    continue;
                case 8:
                    state = 9;
                    Common.LogImpl("52359307",
                            "Error: " + Common.SmartStringFormatter("",
                                    Common.LastException(main.mostCurrent.activityBA).getObject()), 0);
                    continue;
                case 9:
                    state = 10;
                    continue;
                case 10:
                    state = 19;
                    if (_consent.getIsRequestLocationInEeaOrUnknown()) {
                        state = 12;
                    }
                    continue;
                case 12:
                    state = 13;
                    continue;
                case 13:
                    state = 18;
                    // Personalized consent, or a location outside the EEA, skips
                    // re-initialization. The ads loaded by _activity_create stay in place.
                    if (_consent.getConsentState().equals(_consent.STATE_NON_PERSONALIZED)) {
                        state = 15;
                        continue;
                    }
                    if (_consent.getConsentState().equals(_consent.STATE_UNKNOWN)) {
                        state = 17;
                    }
                    continue;
                case 15: {
                    state = 18;
                    main._initads();
                    continue;
                }
                case 17: {
                    state = 18;
                    main._initads();
                    continue;
                }
                case 18:
                    state = 19;
                    continue;
                case 19:
                    state = -1;
                    continue;
                case 20:
                    state = 4;
                    // Form result values in event order: success first, then whether the user
                    // prefers the ad-free option.
                    _success = (Boolean) result[0];
                    _userprefersadfreeoption = (Boolean) result[1];
                    continue;
                default:
                    continue;
            }
            return;
        }
    }
}
}
