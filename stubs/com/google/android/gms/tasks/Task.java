// Stand-in for Google Play services' Task: a result or a failure that arrives later.
package com.google.android.gms.tasks;

/**
 * Has only these three accessors, while Play services' Task also takes completion listeners and
 * continuations.
 */
public abstract class Task<TResult> {
    /** Whether the task completed with a result. */
    public abstract boolean isSuccessful();

    /** The result of a successful task. */
    public abstract TResult getResult();

    /** The failure of a failed task, or null. */
    public abstract Exception getException();
}
