// Replacement for B4A's LabelWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    /** This project gives no label made in code an event sub. */
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ba.context));
    }
}
