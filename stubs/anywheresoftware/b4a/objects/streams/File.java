// Replacement for B4A's File, written from this project's calls: the app's folders and files.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    /** The app's folder on the primary external storage, "" when there is none. */
    public static String getDirDefaultExternal() {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        return dir == null ? "" : dir.getPath();
    }

    /** Not a folder: it names the app's assets. */
    public static String getDirAssets() {
        return "AssetsDir";
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The names of the files and folders in dir. */
    public static List ListFiles(String dir) {
        List names = new List();
        names.Initialize();
        // A path that cannot be listed gives an empty list here, while B4A's ListFiles throws an
        // IOException when the path is not a folder.
        String[] files = new java.io.File(dir).list();
        if (files != null)
            for (String name : files)
                names.Add(name);
        return names;
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static String GetFileParent(String path) {
        return new java.io.File(path).getParent();
    }

    public static String GetName(String path) {
        return new java.io.File(path).getName();
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append)
            throws FileNotFoundException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            getObject().write(buffer, start, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
