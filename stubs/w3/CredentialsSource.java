// Stand-in for the VPN SDK's credentials source: loads the credentials a start connects with.
package w3;

import android.os.Bundle;

import tasks.CancellationSignal;
import tasks.Task;

public interface CredentialsSource {
    Task load(Bundle extras, CancellationSignal token);

    /** Loads the credentials for the key ahead of a start; a source that keeps none loads nothing. */
    default void preloadCredentials(String key, Bundle extras) {
    }
}
