package com.zenvoza.full.fill.memory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service "Srv", started and stopped by main's checkbox1: a started service and nothing more.
 */
public class srv extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

public static String _process_globals() throws Exception {
    return "";
}
}
