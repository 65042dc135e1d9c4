// Replacement for B4A's LayoutBuilder, written from this project's calls: what a designer script
// (designerscripts.LS_<layout>) is handed.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    /** The rate scales AutoScale calls; this project's scripts make none, so it is not kept. */
    public static void setScaleRate(double rate) {
    }

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }
}
