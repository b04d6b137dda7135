/*
 * Completes a tagged wrapper from the outcome of an OkHttp call. A 2xx response becomes the
 * result, still open, for the receiver to read and close. A transport failure or any other status
 * becomes an exception.
 */
package app.vpn.tasks2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ResponseCallback implements Callback {
    public final app.multi.TaggedWrapper completer;

    public ResponseCallback(FileDownloader fD, app.multi.TaggedWrapper taggedWrapper) {
        completer = taggedWrapper;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        completer.trySetException(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            completer.trySetResult(response);
        } else {
            // The response is not passed on here, so it is closed at this point to release the
            // connection before a ConnectionIOException built with 0 is reported.
            response.close();
            completer.trySetException(new ConnectionIOException(0));
        }
    }

}
