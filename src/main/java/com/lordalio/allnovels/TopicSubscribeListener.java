/*
 * Completion listener for the "all" topic subscription task; it only queries whether the task has
 * completed.
 */
package com.lordalio.allnovels;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TopicSubscribeListener implements OnCompleteListener<Void> {

    @Override
    public final void onComplete(final Task<Void> task) {
        task.isComplete();
    }
}
