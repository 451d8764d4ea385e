package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * The phone's GPU for the tests and the start: Robolectric loads javax classes from the plain
 * class path and has no EGL, so this EGL initializes and offers no configurations (the cropper
 * then uses its default texture size).
 */
public abstract class EGLContext {
    public static EGL getEGL() {
        return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("eglGetConfigs")) ((int[]) args[3])[0] = 0;
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? true : type == int.class ? 0 : null;
                });
    }

    public abstract GL getGL();
}
