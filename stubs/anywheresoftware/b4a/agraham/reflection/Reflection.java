// Replacement for the Reflection library, written from this project's calls.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
    public Object GetActivity(BA ba) {
        return ba.currentActivity();
    }
}
