package app.vpn.tasks2;

import java.util.concurrent.TimeUnit;

import http.HttpClient;
import logging.Logger2;

public class FileDownloader {


    public static final Logger2 LOG = new Logger2("FileDownloader");

    public final HttpClient client;

    public FileDownloader() {
        HttpClient.HttpClientBuilder httpEngine = new HttpClient.HttpClientBuilder();
        // Connect and read each time out after 10 seconds, so a stalled download fails instead of
        // hanging.
        httpEngine.retryOnFailure = true;
        httpEngine.connectTimeout(10, TimeUnit.SECONDS);
        httpEngine.readTimeout(10, TimeUnit.SECONDS);
        client = new HttpClient(httpEngine);
    }

}
