package javax.microedition.khronos.egl;

/**
 * The phone's GPU for the tests and the start (see EGLContext): the EGL calls the cropper makes,
 * without the platform's native constants that Robolectric cannot load.
 */
public interface EGL10 extends EGL {
    Object EGL_DEFAULT_DISPLAY = null;

    EGLDisplay eglGetDisplay(Object display);

    boolean eglInitialize(EGLDisplay display, int[] version);

    boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count);

    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

    boolean eglTerminate(EGLDisplay display);
}
