/*
 * Packs six unrelated pieces of deferred SDK work into one Callable. Each constructor stores three
 * arguments in first, second and third and sets kind, and call() switches on kind to cast them
 * back and run the matching job. Kinds 0 and 5 delegate to static methods of the two
 * credentials-source classes, and 1 sends a start_vpn tracking event built from session state and
 * an exception. Kind 2 saves the last session and client configs, 3 builds a notification
 * description for a VPN state, and 4 resolves a host to an address.
 */
package app.vpn.tasks2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.b0_2;
import com.anchorfree.sdk.h_2;
import com.anchorfree.sdk.i0_2;
import com.anchorfree.sdk.l0_2;
import com.anchorfree.sdk.p_2;
import com.anchorfree.sdk.q_2;
import com.anchorfree.sdk.r_2;
import com.anchorfree.vpnsdk.vpnservice.j_2;
import com.google.gson.Gson;
import com.northghost.caketube.CaketubeCredentialsSource;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import errors.SdkException;
import errors.VpnException;
import model.NamedItem;
import network.HostResolver;
import network.VpnClient;
import session.SessionInfo;
import tasks.CancellationSignal;
import tasks.Task;

public final  class SdkCallable implements Callable {

    @SuppressWarnings({"unchecked", "checked"})
    @Override
    public Object call() throws SdkException, UnknownHostException {
        // The casts below hold only because kind is set by the constructor that stored matching
        // types; default serves kind 5, the only value with no case.
        switch (kind){
            case 0:
                return HydraCredentialsSource.e((HydraCredentialsSource) first, (Task) second, (ConnectionConfig) third);
            case 1: {
                p_2 tracker = (p_2) first;
                b0_2 sessionState = (b0_2) second;
                VpnException exception = (VpnException) third;
                List<NamedItem> items = sessionState.g.u;
                // Collects item names and joins them with commas: items a and b give "a,b", and an
                // empty list gives an empty string.
                ArrayList<Object> names = new ArrayList<>();
                for (NamedItem item : items) {
                    names.add(item.name());
                }
                String joinedNames = TextUtils.join(",", names);
                SessionInfo sessionInfo = sessionState.d;
                ClientInfo clientInfo = sessionState.h;
                // A missing session is sent as an empty string rather than null.
                String sessionString = sessionInfo == null ? "" : sessionInfo.asString();
                String virtualLocation = sessionState.b.getVirtualLocation();
                String trackerName = exception.toTrackerName();
                // The event's last four fields are left null.
                p_2.a_2 event = new p_2.a_2(trackerName, clientInfo, sessionString, joinedNames, virtualLocation,
                        null, null, null, null);
                Gson gson = new Gson();
                Bundle bundle = new Bundle();
                bundle.putString("internal_extra_action", "start_vpn");
                bundle.putString("internal_extra_data", gson.toJson(event));
                // The error code extra is always 0; the failure is described only by the tracker
                // name inside the JSON event.
                bundle.putLong("internal_extra_error_code", 0);
                tracker.b.a("start_vpn", bundle, "internal", MultiplexCallbacks.DEFAULT);
                return null;
            }
            case 2: {
                i0_2 sdk = (i0_2) first;
                SessionConfig sessionConfig = (SessionConfig) second;
                ClientInfo clientInfo = (ClientInfo) third;
                // Both configs are serialized with the same serializer and staged on one editor
                // under the last-start keys before a() is called once.
                q_2.a_2 editor = sdk.d.b();
                String configJson = sdk.e.i(sessionConfig);
                r_2.b_2 prefsEditor = (r_2.b_2) editor;
                prefsEditor.c("sdk:config:last-start", configJson);
                prefsEditor.c("sdk:config:last-start:client", sdk.e.i(clientInfo));
                prefsEditor.a();
                return null;
            }
            case 3: {
                l0_2 notificationManager = (l0_2) first;
                j_2 state = (j_2) second;
                NotificationConfig config = (NotificationConfig) third;
                notificationManager.a.debug("manageNotification: state %s", state.toString());
                // every connecting phase is shown as CONNECTING_VPN
                j_2 shownState = j_2.CONNECTING_VPN;
                if (state != j_2.CONNECTING_PERMISSIONS && state != j_2.CONNECTING_CREDENTIALS && state != shownState) {
                    shownState = state;
                }
                // Stays null, so nothing is shown, when config is null or disabled, or when title
                // and message both end up empty.
                Object notification = null;
                if (config != null && !config.isDisabled()) {
                    Context context = notificationManager.b_4;
                    // Ordinals pick the per-state config by getter: 1 connected, 2 CNL or idle, 3
                    // paused, 6 connecting; any other ordinal has none and falls back to defaults.
                    int ordinal = shownState.ordinal();
                    NotificationConfig.StateNotification stateConfig;
                    if (ordinal == 1) {
                        stateConfig = config.getConnectedConfig();
                    } else if (ordinal == 2) {
                        try {
                            h_2 sdk = notificationManager.c;
                            // Blocks the calling thread until the carrier check completes. TRUE
                            // picks the CNL config and anything else the idle config; any error
                            // thrown is logged and leaves no state config.
                            Task task = sdk.v.b().continueWith(new CarrierSupportCheck(sdk, 1), sdk.x, null);
                            task.waitForCompletion();
                            if (Boolean.TRUE.equals(task.getResult())) {
                                stateConfig = config.getCnlConfig();
                            } else {
                                stateConfig = config.getIdleConfig();
                            }
                        } catch (Throwable e) {
                            notificationManager.a.error(e);
                            stateConfig = null;
                        }
                    } else if (ordinal == 3) {
                        stateConfig = config.getPausedConfig();
                    } else if (ordinal == 6) {
                        stateConfig = config.getConnectingConfig();
                    } else {
                        stateConfig = null;
                    }

                    String title;
                    // Title falls back in order: state title, then config title, then the app
                    // label, taken from nonLocalizedLabel when labelRes is 0 and from resources
                    // otherwise.
                    if (stateConfig != null && !TextUtils.isEmpty(stateConfig.getTitle())) {
                        title = stateConfig.getTitle();
                    } else {
                        title = config.title();
                        if (title == null) {
                            ApplicationInfo applicationInfo = context.getApplicationInfo();
                            int labelRes = applicationInfo.labelRes;
                            if (labelRes == 0) {
                                title = applicationInfo.nonLocalizedLabel.toString();
                            } else {
                                title = context.getString(labelRes);
                            }
                        }
                    }

                    String message;
                    if (stateConfig != null && !TextUtils.isEmpty(stateConfig.getMessage())) {
                        message = stateConfig.getMessage();
                    } else {
                        // Only connected (1) and paused (3) have default messages, looked up by
                        // resource name in the app's package; other states get null.
                        int messageOrdinal = shownState.ordinal();
                        if (messageOrdinal == 1) {
                            message = context.getString(context.getResources().getIdentifier(
                                    "default_notification_connected_message", "string", context.getPackageName()));
                        } else if (messageOrdinal == 3) {
                            message = context.getString(context.getResources().getIdentifier(
                                    "default_notification_paused_message", "string", context.getPackageName()));
                        } else {
                            message = null;
                        }
                    }

                    // A smallIconId of 0 counts as unset, so the ic_vpn drawable from the app
                    // package is used.
                    int smallIcon = config.smallIconId() != 0 ? config.smallIconId()
                            : context.getResources().getIdentifier("ic_vpn", "drawable", context.getPackageName());

                    PendingIntent contentIntent = null;
                    // Any failure building the intent is logged and leaves contentIntent null; the
                    // notification is still built without it.
                    try {
                        Intent intent;
                        if (!TextUtils.isEmpty(config.getClickAction())) {
                            intent = new Intent(config.getClickAction());
                        } else {
                            // getLaunchIntentForPackage may return null, in which case no
                            // PendingIntent is made.
                            intent = context.getPackageManager()
                                    .getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
                        }
                        if (intent != null) {
                            // SINGLE_TOP with CLEAR_TOP reuses an existing activity instead of
                            // stacking a new one, and the extra marks launches from the
                            // notification.
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("anchorfree:sdk:extra:notification", true);
                            // UPDATE_CURRENT refreshes the extras of a matching existing
                            // PendingIntent; IMMUTABLE makes senders unable to fill in the intent.
                            contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        }
                    } catch (Exception e) {
                        notificationManager.a.error(e);
                    }

                    Bitmap icon = config.icon();
                    // Example: title "VPN" with a null message still builds a notification; both
                    // empty or null gives none.
                    if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(message)) {
                        String channelId = config.getChannelID();
                        notification = new l0_2.a_2(title, message, smallIcon, channelId, contentIntent, icon);
                    }
                }
                return notification;
            }
            case 4: {
                VpnClient client = (VpnClient) first;
                CancellationSignal signal = (CancellationSignal) second;
                String host = (String) third;
                InetAddress address = null;
                // A cancelled signal skips resolution and returns null.
                if (!signal.isCancelled()) {
                    // IPv4 literals are parsed by getByName without a lookup; an
                    // UnknownHostException from that branch isn't caught and propagates out of
                    // call().
                    if (Patterns.IP_ADDRESS.matcher(host).matches()) {
                        address = InetAddress.getByName(host);
                    } else {
                        try {
                            HostResolver resolver = client.resolver;
                            if (resolver != null) {
                                // Only the first resolved address is used; a null resolver or an
                                // empty list leaves the result null.
                                List<InetAddress> addresses = resolver.resolve(host);
                                if (!addresses.isEmpty()) {
                                    address = addresses.get(0);
                                }
                            }
                        } catch (UnknownHostException e) {
                            // A resolver failure is logged as a warning, and the method returns
                            // null instead of throwing.
                            client.logger.warn("Unable to resolve: " + host + " to IP address", e);
                        }
                    }
                }
                return address;
            }
            default:
                return CaketubeCredentialsSource.b((CaketubeCredentialsSource) first, (Task) second, (ConnectionConfig) third);
        }
    }

    /**
     * Untyped slots whose meaning depends on kind; call() casts them back to the constructor's
     * parameter types.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * Kind numbers don't follow constructor order: this one sets 0, and the following ones set 2,
     * 3, 1, 5 and 4.
     */
    public SdkCallable(HydraCredentialsSource first, Task second, ConnectionConfig third) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public SdkCallable(i0_2 first, SessionConfig second, ClientInfo third) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public SdkCallable(l0_2 first, j_2 second, NotificationConfig third) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public SdkCallable(p_2 first, b0_2 second, VpnException third) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public SdkCallable(CaketubeCredentialsSource first, Task second, ConnectionConfig third) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    public SdkCallable(VpnClient first, CancellationSignal second, String third) {
        this.kind = 4;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
