package app.gating;

/**
 * Abstract with only a static member, so it is never instantiated.
 */
public abstract class AdGate {
    // Always permits; callers ignore the result
    public static synchronized boolean isAllowed() {
        return true;
    }
}
