package com.zenvoza.full.fill.memory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The starter service, created before main's first layout. It holds the fill and restore requests
 * that main's buttons set and does that work, one job at a time, on the ticks of its timer.
 */
public class starter extends Service {
    public static BA processBA;

    @Override
    public void onCreate() {
        super.onCreate();
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.zenvoza.full.fill.memory",
                    "com.zenvoza.full.fill.memory.starter");
            processBA.loadHtSubs(this.getClass());
        }
        main.initializeProcessGlobals();
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
        // main's create goes on once the starter is created
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static boolean _fillrequested = false;
public static boolean _fillrunning = false;
public static String _fillpath = "";
public static long _fillbytes = 0L;
public static boolean _restorerequested = false;
public static boolean _restorerunning = false;
public static String _restorepath = "";
public static ConsentManager _consent = null;
public static Timer _jobtimer = null;
public static File.OutputStreamWrapper _fillout = null;
public static long _filled = 0L;
public static byte[] _chunk = null;

public static String _process_globals() throws Exception {
    _fillrequested = false;
    _fillrunning = false;
    _fillpath = "";
    _fillbytes = 0L;
    _restorerequested = false;
    _restorerunning = false;
    _restorepath = "";
    _consent = new ConsentManager();
    _jobtimer = new Timer();
    _fillout = new File.OutputStreamWrapper();
    _filled = 0L;
    _chunk = null;
    return "";
}

public static String _service_create() throws Exception {
    _consent.Initialize(processBA, "consent");
    _consent.RequestInfoUpdate("ADMOB_PUBLISHER_ID");
    _jobtimer.Initialize(processBA, "jobtimer", 20);
    _jobtimer.setEnabled(true);
    return "";
}

public static String _consent_infoupdated(boolean _success) throws Exception {
    Common.CallSubDelayed(processBA, main.getObject(), "ConsentStateAvailable");
    return "";
}

/**
 * One job at a time: a running fill writes its next chunks; else a requested fill starts, else a
 * requested restore runs.
 */
public static String _jobtimer_tick() throws Exception {
    if (_fillrunning) {
        _writechunks();
    } else if (_fillrequested) {
        _fillrunning = true;
        _filled = 0L;
        _chunk = new byte[1048576];
        _fillout = File.OpenOutput(File.GetFileParent(_fillpath), File.GetName(_fillpath), false);
        Common.CallSub(processBA, main.getObject(), "ShowProgress");
    } else if (_restorerequested) {
        _restorerunning = true;
        File.Delete(_restorepath, "fullfillmemory");
        _restorerunning = false;
        _restorerequested = false;
        Common.CallSub(processBA, main.getObject(), "UpdateInfo");
    }
    return "";
}

/**
 * Writes up to four 1 MB chunks a tick, so the screen and a second click stay alive. A cleared
 * request (main's stop), the last byte or a failed write (storage full) ends the fill; what was
 * written stays.
 */
public static String _writechunks() throws Exception {
    for (int i = 0; i < 4; i++) {
        if (Common.Not(_fillrequested) || _filled >= _fillbytes) {
            _endfill();
            return "";
        }
        int length = (int) Math.min(_chunk.length, _fillbytes - _filled);
        try {
            _fillout.WriteBytes(_chunk, 0, length);
        } catch (Exception e) {
            processBA.setLastException(e);
            _endfill();
            return "";
        }
        _filled += length;
    }
    return "";
}

public static String _endfill() throws Exception {
    _fillout.Close();
    _chunk = null;
    _fillrunning = false;
    _fillrequested = false;
    Common.CallSub(processBA, main.getObject(), "HideProgress");
    Common.CallSub(processBA, main.getObject(), "UpdateInfo");
    return "";
}
}
