/*
 * Forwards lifecycle events to DevSiteAdapter: ON_CREATE calls onCreate and ON_DESTROY calls
 * onDestroy, while ON_ANY dispatches and every other event do nothing. When a MethodCallsLogger is
 * given, each call first passes through approveCall, so one event does not run the same method
 * twice.
 */
package com.renmebex.developerconsole.devsite;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DevSiteAdapter_LifecycleAdapter implements GeneratedAdapter {

    public final DevSiteAdapter adapter;

    public DevSiteAdapter_LifecycleAdapter(DevSiteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                adapter.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                adapter.onDestroy();
            }
            return;
        }
    }
}
