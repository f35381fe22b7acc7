package e.c.b.e;

/**
 * A deferred action, run once with a().
 */
public interface b {
    void a();
}
