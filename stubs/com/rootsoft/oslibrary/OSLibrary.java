// Replacement for the OSLibrary, written from this project's calls: the device's names and the
// storage figures of StatFs.
package com.rootsoft.oslibrary;

import android.os.Build;
import android.os.StatFs;

import anywheresoftware.b4a.BA;

public class OSLibrary {
    /** This project handles none of its events. */
    public void Initialize(BA ba, String eventName) {
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public int getSDK() {
        return Build.VERSION.SDK_INT;
    }

    public long getBlockSize(String path) {
        return new StatFs(path).getBlockSizeLong();
    }

    public long getAvailableBlocks(String path) {
        return new StatFs(path).getAvailableBlocksLong();
    }

    public long getBlockCount(String path) {
        return new StatFs(path).getBlockCountLong();
    }
}
