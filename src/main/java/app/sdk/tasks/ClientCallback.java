/*
 * Bridges an API callback to a TaggedWrapper: each reply is first recorded against requestId in
 * the client's sessionProvider, and then the wrapper is completed with either the unwrapped result
 * or the error.
 */
package app.sdk.tasks;

import app.multi.TaggedWrapper;

import callbacks.Callback;
import errors.ApiError;
import model.RemoteConfigResponse;
import requests.Request;

public class ClientCallback implements Callback {

    public final PartnerApiClient apiClient;
    public final TaggedWrapper listener;
    public final String requestId;

    public ClientCallback(PartnerApiClient apiClient, String requestId, TaggedWrapper listener) {
        this.apiClient = apiClient;
        this.requestId = requestId;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Request request, Object result) {
        // The cast assumes every success carries a RemoteConfigResponse; any other type throws
        // ClassCastException before anything is recorded or completed.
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
