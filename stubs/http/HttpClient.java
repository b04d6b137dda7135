// Stand-in for the VPN SDK's HTTP client (over OkHttp): sends partner-backend requests and hands each raw answer to its callback.
package http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import callbacks.Callback;
import errors.ApiError;
import i2.RemoteConfigResponse;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import requests.Request;

public class HttpClient {
    public final OkHttpClient okHttp;
    public final Connection connection = new Connection();

    public HttpClient(HttpClientBuilder builder) {
        this.okHttp = builder.okHttp.retryOnConnectionFailure(builder.retryOnFailure).addInterceptor(chain -> {
            // The partner's file storage (api-<prefix>.northghost.com) is the partner-backend stand-in when the
            // "files.url" setting names it.
            String files = System.getProperty("files.url");
            HttpUrl url = chain.request().url();
            if (files != null && url.host().endsWith(".northghost.com")) {
                HttpUrl to = HttpUrl.get(files);
                url = url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            }
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
    }

    /** GET baseUrl + path with the parameters in the query. */
    public void execute(String baseUrl, String path, Map<String, String> params, Callback<RemoteConfigResponse> callback) {
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        send(new okhttp3.Request.Builder().url(url.build()).get().build(), new Request("GET", baseUrl + path, params), callback);
    }

    /** POST baseUrl + path with the parameters as a form; a null value is sent empty. */
    public void request(String baseUrl, String path, Map<String, String> params, Callback<RemoteConfigResponse> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        send(new okhttp3.Request.Builder().url(baseUrl + path).post(form.build()).build(), new Request("POST", baseUrl + path, params), callback);
    }

    private void send(okhttp3.Request httpRequest, final Request request, final Callback<RemoteConfigResponse> callback) {
        okHttp.newCall(httpRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                callback.onFailure(new ApiError(error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response answer = response) {
                    callback.onSuccess(request, new RemoteConfigResponse(answer.body().string(), answer.code()));
                }
            }
        });
    }

    /** Cancels the calls in flight and lets the client's threads and connections go. */
    public void close() {
        okHttp.dispatcher().cancelAll();
        connection.disconnect();
        okHttp.dispatcher().executorService().shutdown();
    }

    /** The client's open connections. */
    public class Connection {
        /** Closes the idle ones; calls in flight keep theirs. */
        public void disconnect() {
            okHttp.connectionPool().evictAll();
        }
    }

    /** Timeouts, retrying and sockets of the client to build. */
    public static class HttpClientBuilder {
        public boolean retryOnFailure;
        public final OkHttpClient.Builder okHttp = new OkHttpClient.Builder();

        public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
            okHttp.connectTimeout(timeout, unit);
            return this;
        }

        public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
            okHttp.readTimeout(timeout, unit);
            return this;
        }
    }
}
