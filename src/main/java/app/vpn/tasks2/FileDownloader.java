/*
 * Builds one HTTP client that retries on failure and has ten-second connect and read timeouts, and
 * keeps it with a shared logger.
 */
package app.vpn.tasks2;

import java.util.concurrent.TimeUnit;

import http.HttpClient;
import logging.Logger2;

public class FileDownloader {


    public static final Logger2 LOG = new Logger2("FileDownloader");

    public final HttpClient client;

    public FileDownloader() {
        HttpClient.HttpClientBuilder builder = new HttpClient.HttpClientBuilder();
        builder.retryOnFailure = true;
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        client = new HttpClient(builder);
    }

}
