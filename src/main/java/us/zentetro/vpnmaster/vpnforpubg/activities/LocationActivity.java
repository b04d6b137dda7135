/*
 * Shows the device's public address and location as an IP-geolocation service reports them.
 * onCreate binds the four text views, fills them through showLocation(null), then sends one
 * asynchronous Retrofit request parsed with Gson. The answer goes back to showLocation on the UI
 * thread. Nothing retries the request, so after a failure the screen stays as it was first filled.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.listeners.BackClickListener;
import app.multi.h_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

import us.zentetro.vpnmaster.vpnforpubg.R;
import us.zentetro.vpnmaster.vpnforpubg.model.GeoResponse;

/**
 * Location screen: where the internet sees this device, as the IP-geolocation service reports it
 * (IP address, city and region, country, ISP). Until the answer comes, or if it never does, each
 * line reads "Unknown".
 */
public final class LocationActivity extends h_2 {

    /**
     * The IP-geolocation service; "json" answers for the caller's own address. The "geo.url" setting
     * points a run at another.
     */
    public static String geoBaseUrl = "http://ip-api.com/";

    /**
     * The map LocationSelectListener hands over once it is ready.
     */
    public g.r_2 loadedItem;

    public TextView txtIpAddress;
    public TextView txtCity;
    public TextView txtCountry;
    public TextView txtIsp;

    /**
     * The service's one call.
     */
    public interface GeoApi {
        @GET("json")
        Call<GeoResponse> lookup();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_location, null, false);
        txtIpAddress = Views.require(view, R.id.txtIpAddress);
        txtCity = Views.require(view, R.id.txtCity);
        txtCountry = Views.require(view, R.id.txtCountry);
        txtIsp = Views.require(view, R.id.txtIsp);
        setContentView(view);

        Views.require(view, R.id.btnBack).setOnClickListener(new BackClickListener(this));
        // Called before the request so the lines read placeholders while the request runs. It
        // needs the four fields assigned above.
        showLocation(null);

        // When the "geo.url" system property is set, it replaces geoBaseUrl. Retrofit requires the
        // base URL to end in "/" so that "json" resolves under it.
        GeoApi api = new Retrofit.Builder().baseUrl(System.getProperty("geo.url", geoBaseUrl)).addConverterFactory(GsonConverterFactory.create()).build().create(GeoApi.class);
        api.lookup().enqueue(new Callback<GeoResponse>() {
            @Override
            public void onResponse(Call<GeoResponse> call, Response<GeoResponse> response) {
                // body() is null for a non-success status, and showLocation then fills the
                // placeholders again.
                GeoResponse body = response.body();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLocation(body);
                    }
                });
            }

            @Override
            public void onFailure(Call<GeoResponse> call, Throwable t) {
                // The lines keep reading "Unknown".
            }
        });
    }

    /**
     * Fills the lines from the answer; null or missing values read "Unknown".
     */
    public final void showLocation(GeoResponse geo) {
        if (geo == null) {
            // An empty GeoResponse lets the same lines below run when no answer came.
            geo = new GeoResponse();
        }
        txtIpAddress.setText("IP: " + orUnknown(geo.getQuery()));
        // City and region are always joined with ", ". Each missing part shows the unknown string,
        // so a reply without either gives that string twice.
        txtCity.setText(orUnknown(geo.getCity()) + ", " + orUnknown(geo.getRegionName()));
        txtCountry.setText(orUnknown(geo.getCountry()));
        txtIsp.setText(orUnknown(geo.getIsp()));
    }

    private String orUnknown(String value) {
        // An empty string counts as missing, the same as null.
        return value == null || value.isEmpty() ? getString(R.string.unknown) : value;
    }
}
