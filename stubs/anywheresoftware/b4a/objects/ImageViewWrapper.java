// Replacement for B4A's ImageViewWrapper, written from this project's calls.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    /** This project gives no image view made in code an event sub. */
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
    }
}
