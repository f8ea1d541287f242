package com.lordalio.allnovels;

import h6.d_2;
import h6.i_2;

/**
 * Task completion listener; the subscribe task is passed to it when done.
 */
public final class TopicSubscribeListener implements d_2<Void> {

    @Override
    public final void f(final i_2<Void> task) {
        task.n();
    }
}
