/*
 * Callable over source.a(): kind 0 returns true only when that value is neither null nor empty,
 * and any other kind returns the value itself.
 */
package app.sdk.tasks;

import android.text.TextUtils;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final com.anchorfree.sdk.a_2 source;

    public ResultCallable(com.anchorfree.sdk.a_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return !TextUtils.isEmpty(this.source.a());
            default:
                return this.source.a();
        }
    }
}
