// Replacement for B4A's ServiceHelper, written from this project's calls: the starter service
// runs before an activity's create goes on.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        private static final ArrayList<Runnable> waitingForLayout = new ArrayList<Runnable>();

        /**
         * True when the starter service already runs. Else it is started and false is returned:
         * waitForLayout is posted when the starter calls runWaitForLayouts.
         */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean unused) {
            Class<?> starter = processBA.moduleClass("starter");
            if (BA.of(starter) != null)
                return true;
            waitingForLayout.add(waitForLayout);
            processBA.context.startService(new Intent(processBA.context, starter));
            return false;
        }

        public static void runWaitForLayouts() {
            for (Runnable r : waitingForLayout)
                BA.handler.post(r);
            waitingForLayout.clear();
        }
    }
}
