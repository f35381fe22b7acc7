package app.consent;

import android.content.Context;

import e.d.b.b.m.d_2;
import e.d.b.b.m.i_2;

/**
 * Ignores task completion; the constructor arguments are accepted but never stored.
 */
public class TaskCompleteNoOpListener implements d_2<Void> {
    public TaskCompleteNoOpListener(String code, Context context) {

    }

    @Override
    public void onComplete(i_2<Void> task) {
        // no-op
    }
}
