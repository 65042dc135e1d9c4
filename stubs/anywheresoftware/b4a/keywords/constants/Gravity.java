// Replacement for B4A's Gravity constants, written from this project's calls.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER;
}
