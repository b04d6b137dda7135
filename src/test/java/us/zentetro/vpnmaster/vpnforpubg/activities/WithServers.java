package us.zentetro.vpnmaster.vpnforpubg.activities;

import android.app.Application;

import ads.AdServiceHolder;
import adconfig.AdConfigHost;
import app.config.AdManager;
import app.vpn.tasks2.UnifiedSdkInitProvider;

import com.anchorfree.sdk.f0_2;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import partner.PartnerBackend;
import us.zentetro.vpnmaster.vpnforpubg.Phone;
import us.zentetro.vpnmaster.vpnforpubg.ProcessStateReset;

/** Base of the tests that run the app from its splash against the stand-in servers, as the launcher does. */
public abstract class WithServers extends ProcessStateReset {
    protected PartnerBackend backend;
    protected AdConfigHost adConfig;
    /** The remote-config document the Firestore stand-in serves. */
    protected File document;
    /** The VPN service the system binds for the SDK. */
    protected AFVpnService vpn;

    @Before
    public void startServers() throws Exception {
        backend = PartnerBackend.start(0);
        adConfig = AdConfigHost.start(0);
        document = File.createTempFile("remote-config", ".json");
        System.setProperty("firestore.data", document.getPath());
        // The partner's file storage is the partner-backend stand-in.
        System.setProperty("files.url", backend.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        vpn = Phone.prepare(app);
        Robolectric.buildContentProvider(UnifiedSdkInitProvider.class).create();
        // The SDK instance and the ad-config client are made once per process; a run before this one may have left them.
        f0_2.a.clear();
        AdServiceHolder.retrofit = null;
    }

    @After
    public void stopServers() {
        adConfig.stop();
        backend.stop();
        document.delete();
        System.clearProperty("firestore.data");
        System.clearProperty("files.url");
        System.clearProperty("adconfig.url");
        AdServiceHolder.retrofit = null;
        f0_2.a.clear();
        AdManager.defaultTimeInMinutes = 60;
        AdManager.extraTimeInMinutes = 30;
        AdManager.connectTimeOutInSeconds = 15;
        AdManager.extraBtnTitle = null;
    }

    protected void writeDocument(String json) throws Exception {
        Files.write(document.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
