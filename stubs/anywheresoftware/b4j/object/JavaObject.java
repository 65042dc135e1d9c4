// Replacement for the JavaObject library, written from this project's calls: classes, methods and
// fields reached by name through reflection, and interfaces whose calls raise events.
package anywheresoftware.b4j.object;

import android.app.Activity;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Static members are then reached through the class itself. */
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : classFor(className).getConstructors())
            if (fits(c.getParameterTypes(), args)) {
                setObject(c.newInstance(args));
                return this;
            }
        throw new NoSuchMethodException(className + ": no constructor for these arguments");
    }

    /** The current activity, else the module's context. */
    public JavaObject InitializeContext(BA ba) {
        Activity activity = ba.currentActivity();
        setObject(activity != null ? activity : ba.context);
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods())
            if (m.getName().equals(name) && fits(m.getParameterTypes(), args))
                return m.invoke(target, args);
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.setObject(RunMethod(name, args));
        return result;
    }

    public Object GetField(String name) throws Exception {
        Object target = getObject();
        return (target instanceof Class ? (Class<?>) target : target.getClass()).getField(name).get(target);
    }

    /** Each call of the interface raises <eventName>_event (methodName, args) at once and returns its result. */
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultValue)
            throws ClassNotFoundException {
        return createEvent(ba, interfaceName, eventName, defaultValue, false);
    }

    /** As CreateEvent, but the event is raised later on the message queue. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultValue)
            throws ClassNotFoundException {
        return createEvent(ba, interfaceName, eventName, defaultValue, true);
    }

    private Object createEvent(final BA ba, final String interfaceName, String eventName, final Object defaultValue,
            final boolean fromUI) throws ClassNotFoundException {
        final Object sender = getObject();
        final String event = eventName + "_event";
        Class<?> type = classFor(interfaceName);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class)
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : interfaceName;
                Object[] params = {method.getName(), args};
                if (fromUI) {
                    ba.raiseEventFromUI(sender, event, params);
                    return defaultValue;
                }
                Object result = ba.raiseEvent2(sender, false, event, false, params);
                return result == null ? defaultValue : result;
            }
        });
    }

    /** A nested class may be written with a dot: AdLoader.Builder. */
    private static Class<?> classFor(String className) throws ClassNotFoundException {
        String name = className;
        while (true) {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                int dot = name.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(className);
                name = name.substring(0, dot) + "$" + name.substring(dot + 1);
            }
        }
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != (args == null ? 0 : args.length))
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i].isPrimitive() ? MethodType.methodType(types[i]).wrap().returnType() : types[i];
            if (args[i] == null ? types[i].isPrimitive() : !type.isInstance(args[i]))
                return false;
        }
        return true;
    }
}
