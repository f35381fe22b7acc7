/*
 * Completion listener for a Void task that ignores the outcome; the constructor keeps neither its
 * code nor its context.
 */
package app.consent;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TaskCompleteNoOpListener implements OnCompleteListener<Void> {
    public TaskCompleteNoOpListener(String code, Context context) {

    }

    @Override
    public void onComplete(Task<Void> task) {
        // no-op
    }
}
