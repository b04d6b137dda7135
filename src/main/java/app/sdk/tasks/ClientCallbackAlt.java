/*
 * Hands a remote config reply to a TaggedWrapper after logging its outcome: success or error is
 * first recorded under requestId in the client's sessionProvider, and then the wrapper gets the
 * result or the exception.
 */
package app.sdk.tasks;

import app.multi.TaggedWrapper;

import callbacks.Callback;
import errors.ApiError;
import model.RemoteConfigResponse;
import requests.Request;

public class ClientCallbackAlt implements Callback {

    public final PartnerApiClient apiClient;
    public final TaggedWrapper listener;
    public final String requestId;

    public ClientCallbackAlt(PartnerApiClient apiClient, String requestId, TaggedWrapper listener) {
        this.apiClient = apiClient;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Request request, Object result) {
        // A result that is not a RemoteConfigResponse fails the cast here, so the request is never
        // marked successful and the wrapper is left uncompleted.
        RemoteConfigResponse response = (RemoteConfigResponse) result;
        apiClient.sessionProvider.recordSuccess(requestId);
        listener.setResult(response.result);
    }

    @Override
    public void onFailure(ApiError error) {
        apiClient.sessionProvider.recordError(requestId, error);
        listener.setException(error);
    }
}
