/*
 * Wraps a provider so its value is created at most once and then reused, using double-checked
 * locking on volatile fields. After the first successful get, the wrapped provider is set to null
 * so it can be garbage collected. checkRecursiveResult throws if a recursive get during creation
 * stored a different value first.
 */
package core.lazy;

import yb.a_2;

public final class ScopedProvider<T> implements a_2<T> {
  /**
   * A private sentinel marks "not yet computed", so a provider that returns null still has that
   * null cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile a_2<T> provider;
  public volatile Object value = UNINITIALIZED;

  public ScopedProvider(a_2<T> provider) {
    this.provider = provider;
  }

  @Override
  public T get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // The lock is reentrant, so provider.get may call this get on the same thread and store
          // a value first; an identical result is accepted, while a different one throws.
          checkRecursiveResult(value, result);
          value = result;
          provider = null;
        }
      }
    }
    return (T) result;
  }

  public static Object checkRecursiveResult(Object oldValue, Object newValue) {
    if (oldValue != UNINITIALIZED && oldValue != newValue) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + oldValue
              + " & "
              + newValue
              + ". This is likely due to a circular dependency.");
    }
    return newValue;
  }
}
