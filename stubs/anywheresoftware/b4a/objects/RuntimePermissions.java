// Replacement for B4A's RuntimePermissions, written from this project's calls: the app's own
// folders on external storage, which need no permission.
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class RuntimePermissions {
    /** The app's folder on the primary external storage, else File.DirInternal. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        return dir == null ? File.getDirInternal() : new java.io.File(dir, subFolder).getPath();
    }

    /** The app's folder on each external storage that is there, the primary one first. */
    public String[] GetAllSafeDirsExternal(String subFolder) {
        ArrayList<String> dirs = new ArrayList<String>();
        for (java.io.File dir : BA.applicationContext.getExternalFilesDirs(null))
            if (dir != null)
                dirs.add(new java.io.File(dir, subFolder).getPath());
        return dirs.toArray(new String[0]);
    }
}
