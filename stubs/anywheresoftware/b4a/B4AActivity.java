// Replacement for B4A's B4AActivity, written from this project's calls: the type of its activities.
package anywheresoftware.b4a;

public interface B4AActivity {
}
