/*
 * Callback type for work that a caller holds and starts later by calling run.
 */
package com.common.util;

/**
 * A deferred action, run once with run().
 */
public interface DeferredAction {
    void run();
}
