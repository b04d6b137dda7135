// Stand-in for androidx.appcompat's AppCompatActivity under its shrunk name: an android.app.Activity with the activity-result API.
package app.multi;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public class h_2 extends Activity {
    private final SparseArray<Registration<?, ?>> registrations = new SparseArray<>();
    private int nextRequestCode = 0x10000;

    /**
     * Registers a launcher: each launch starts an activity for result under a request code of its own,
     * and onActivityResult hands that result, parsed by the contract, to the callback.
     */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Request codes count up from 0x10000, while AndroidX picks them at random. AndroidX also
        // throws IllegalStateException on registering once the activity is STARTED, and this stub
        // does not.
        int requestCode = nextRequestCode++;
        Registration<I, O> registration = new Registration<>(requestCode, contract, callback);
        registrations.put(requestCode, registration);
        return registration;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Registration<?, ?> registration = registrations.get(requestCode);
        if (registration != null) {
            registration.deliver(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final class Registration<I, O> extends ActivityResultLauncher<I> {
        private final int requestCode;
        private final ActivityResultContract<I, O> contract;
        private final ActivityResultCallback<O> callback;

        Registration(int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input, ActivityOptionsCompat options) {
            // Always starts an activity, while AndroidX first tries contract.getSynchronousResult
            // and can deliver without launching.
            Intent intent = contract.createIntent(h_2.this, input);
            startActivityForResult(intent, requestCode, options == null ? null : options.toBundle());
        }

        @Override
        public void unregister() {
            registrations.remove(requestCode);
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }
}
