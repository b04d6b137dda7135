// Stand-in for the VPN SDK's completion helpers (shrunk name c_2).
package com.anchorfree.sdk;

import app.multi.TaggedWrapper;
import callbacks.RunnableListener;
import callbacks.SessionCallback;
import errors.VpnException;
import tasks.Task;

public class c_2 {
    /** A completion listener whose task finishes when it is told the action completed or failed. */
    public static class b_2 implements RunnableListener {
        private final TaggedWrapper source = new TaggedWrapper(3);

        @Override
        public void complete() {
            source.trySetResult(null);
        }

        @Override
        public void error(VpnException error) {
            source.trySetException(error);
        }

        /** The task of the outcome. */
        public Task<Void> c() {
            return (Task<Void>) source.payload;
        }
    }

    /** A result callback whose task finishes with the result it is given, or fails with the error. */
    public static class a_2<T> implements SessionCallback<T> {
        private final TaggedWrapper source = new TaggedWrapper(3);

        @Override
        public void onSuccess(T result) {
            source.trySetResult(result);
        }

        @Override
        public void onError(VpnException error) {
            source.trySetException(error);
        }

        /** The task of the outcome. */
        public Task<T> c() {
            return (Task<T>) source.payload;
        }

        /** c() under the name other callers use. */
        public Task<T> getTask() {
            return c();
        }
    }
}
