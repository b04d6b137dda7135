/*
 * Holds the HTTP client, session bookkeeping and stored settings used by the task classes, and
 * offers two asynchronous entry points that return Tasks. fetch sends one request and completes a
 * TaggedWrapper's Task through ResponseCallback, which records the outcome against a fresh request
 * id. loadCredentials chains a settings-based callable, a mapping step and an error-mapping step
 * on executor.
 */
package app.sdk.tasks;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.celpher.PartnerCelpher;

import app.multi.TaggedWrapper;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import tasks.Task;
import callbacks.Callback;
import config.ParserConfig;
import errors.ApiError;
import http.HttpClient;
import model.Credentials;
import parsing.ResponseParser;
import requests.HttpRequestSender;
import requests.Request;
import servers.ServerInfo;
import session.SessionProvider;
import store.SessionStore;

public class PartnerApiClient implements HttpRequestSender {
    public final ClientInfo clientInfo;
    public final PartnerCelpher celpher;
    public final Executor executor;
    public final HttpClient httpClient;
    public final String packageName;
    public final String appVersion;
    /**
     * Read by DispatchTask's credentials branch for the stored country, connection type and
     * version.
     */
    public final com.anchorfree.sdk.i_2 preferences;
    public final ResponseParser responseParser;
    public final String sdkVersion;
    /**
     * Issues request ids and receives each success or error; the callbacks share it through this
     * client.
     */
    public final SessionProvider sessionProvider;
    public final SessionStore sessionStore;
    public final com.anchorfree.sdk.a_2 settings;

    /**
     * The parser and the package name are taken from context once, at construction.
     */
    public PartnerApiClient(Context context, HttpClient httpClient, SessionStore sessionStore, ClientInfo clientInfo, com.anchorfree.sdk.a_2 settings, com.anchorfree.sdk.i_2 preferences, String appVersion, String sdkVersion, ParserConfig parserConfig, SessionProvider sessionProvider, PartnerCelpher partnerCelpher, Executor executor) {
        this.httpClient = httpClient;
        this.sessionStore = sessionStore;
        this.clientInfo = clientInfo;
        this.settings = settings;
        this.preferences = preferences;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.sessionProvider = sessionProvider;
        this.celpher = partnerCelpher;
        this.executor = executor;
        this.responseParser = new ResponseParser(context, parserConfig);
        this.packageName = context.getPackageName();
    }

    public <T> Task<T> fetch(String path, Map<String, String> params, Class<T> responseType) {
        TaggedWrapper wrapper = new TaggedWrapper(3);
        // The same id goes to httpClient and to ResponseCallback, so the recorded outcome lines up
        // with the request that was sent.
        String requestId = this.sessionProvider.nextRequestId();
        this.httpClient.execute(requestId, path, params, new JsonCallback<>(this.sessionStore, responseType, new ResponseCallback<>(this.sessionProvider, requestId, wrapper, null)));
        // The returned Task is the wrapper's payload. It completes later, when ResponseCallback
        // calls setResult or setException; the cast is unchecked.
        return (Task) wrapper.payload;
    }

    public final Task<ServerInfo> loadCredentials(Credentials credentials) {
        com.anchorfree.sdk.a_2 settings = this.settings;
        Objects.requireNonNull(settings);
        // The steps run in order: the settings-based ResultCallable, then ResultMapper with these
        // credentials on executor, then ErrorMapper attached through continueWith on the same
        // executor.
        Task loaded = Task.fromCallable(new ResultCallable(settings, 1));
        ResultMapper mapper = new ResultMapper(this, credentials, 1);
        return loaded.then(new d2.j_2(loaded, null, mapper), this.executor, null).continueWith(new ErrorMapper(this, credentials, 1), this.executor, null);
    }

    public static class ResponseCallback<T> implements Callback<T> {
        public final SessionProvider sessionProvider;
        public final String requestId;
        public final TaggedWrapper resultHolder;

        /**
         * The trailing ClientCallback argument is not stored; fetch passes null for it.
         */
        public ResponseCallback(SessionProvider sessionProvider, String requestId, TaggedWrapper resultHolder, ClientCallback unused) {
            this.sessionProvider = sessionProvider;
            this.requestId = requestId;
            this.resultHolder = resultHolder;
        }

        @Override
        public void onSuccess(Request request, T result) {
            // Recording comes before completion, so by the time the Task completes the session
            // already holds this outcome.
            sessionProvider.recordSuccess(requestId);
            resultHolder.setResult(result);
        }

        @Override
        public void onFailure(ApiError error) {
            sessionProvider.recordError(requestId, error);
            resultHolder.setException(error);
        }
    }
}
