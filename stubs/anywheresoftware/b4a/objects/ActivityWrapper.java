// Replacement for B4A's ActivityWrapper, written from this project's calls: the activity's
// BALayout, and LoadLayout, which builds a layout of res/layout and runs its designer script.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    /** Not in shell mode (BA.isShellModeRuntimeCheck), so nothing to do. */
    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void Finish() {
        ba.activity.finish();
    }

    /**
     * Inflates res/layout/<name> into the activity, binds each view to the activity's field _<id>
     * and to its subs <id>_click and <id>_checkedchange, then runs designerscripts.LS_<name>.
     */
    public void LoadLayout(String layout, BA ba) throws Exception {
        ViewGroup parent = getObject();
        int first = parent.getChildCount();
        LayoutInflater.from(ba.context).inflate(
                ba.context.getResources().getIdentifier(layout, "layout", ba.context.getPackageName()), parent, true);
        LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba, views);
        Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + layout)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, parent.getWidth(), parent.getHeight(), Common.Density);
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, final BA ba, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views)
            throws IllegalAccessException {
        final String name = view.getResources().getResourceEntryName(view.getId());
        ViewWrapper<View> vw = new ViewWrapper<View>();
        vw.setObject(view);
        views.put(name, new LayoutBuilder.ViewWrapperAndAnchor(vw));
        try {
            Field field = ba.activity.getClass().getField("_" + name);
            ((AbsObjectWrapper<View>) field.get(ba.activity)).setObject(view);
        } catch (NoSuchFieldException e) {
            // a view that the code does not name
        }
        if (ba.subExists(name + "_click"))
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(v, name + "_click");
                }
            });
        if (view instanceof CompoundButton && ba.subExists(name + "_checkedchange"))
            ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    ba.raiseEvent(button, name + "_checkedchange", checked);
                }
            });
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(((ViewGroup) view).getChildAt(i), ba, views);
    }
}
