/*
 * Routes many small callback interfaces through one class. Each constructor stores one target
 * object and an int type code. Each callback method casts the target to the class that belongs to
 * that code and runs the matching branch, so an instance only works for the callbacks its type
 * supports. Some methods switch on the type, and others assume a single type. No state is shared
 * between instances, and the class keeps no state of its own apart from the two final fields.
 */
package app.vpn.tasks2;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;

import com.anchorfree.pingtool.VpnRouter;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.xbill.DNS.DecorateInfo;

import account.LoginResult;
import androidx.activity.result.ActivityResult;
import ads.AdManager;
import ads.InterstitialManager;
import ads.ProceedListener;
import auth.AuthMethod;
import cct.CctBackend;
import cctmodel.Json;
import cctmodel.JsonResponse;
import cctmodel.LogPayload;
import connector.Connector;
import crash.CrashLogger;
import crash.NativeComponent;
import crash.NativeHolder;
import encoders.DataEncoder;
import encoders.EncodingException;
import encoding.Encoding;
import errors.VpnException;
import errorutil.ErrorUtils;
import http.Pipeline;
import hydra.StateUpdate;
import deferred.DeferredValue;
import json.JsonEncoder;
import logging.Logger;
import persistence.Checker;
import persistence.Flags;
import persistence.Parser;
import persistence.Reader;
import remote.Session;
import reports.CrashReport;
import app.vpn.tasks2.ExecutorHolder;
import reports.ReportUploader;
import scheduling.Flusher;
import scheduling.Scheduler;
import snapshots.Snapshot;
import app.listeners.SplashCallback;
import storage.Cleaner;
import storage.Migrator;
import storage.Pruner;
import store.Storage;
import h4.r_2;
import vpn.client.Dispatcher;
import tunnel.VpnTunnel;
import us.zentetro.vpnmaster.vpnforpubg.activities.TrafficActivity;
import us.zentetro.vpnmaster.vpnforpubg.admanager.AppOpenManager;
import vpnstate.Event;
import vpntasks.ServerTask;

/*
 * Single implementation behind many small callbacks. The constructor stores the
 * target and a type value; each method uses the type to pick the branch for that target.
 * */
public final class MultiTaskAdapter implements

        com.anchorfree.sdk.a0_2.a_2, com.anchorfree.sdk.d0_2.a_2, vpnstate.Listener,
        VpnRouter, DecorateInfo,  resources.Closer, persistence.LockGuard.Section, Storage.Handler, Storage.Converter, deferred.Deferred.Handler, v6.a_2, listeners.Listener, listeners.ErrorMapper, remote.Flow.Listener,
        gtasks.Mapper, Pipeline.Listener, androidx.activity.result.ActivityResultCallback, AppOpenManager.Listener, protection.Protector {

 /**
  * Every method casts this object to the class that goes with the type code, so calling a method
  * that does not match the instance's type throws a ClassCastException.
  */
 public final Object target;
 /**
  * Fixed by the constructor. For example, a Cursor passed to apply is read as context rows when
  * the code is 14 and as a blob for the Parser when the code is 21.
  */
 public final int type;


 public MultiTaskAdapter(SQLiteDatabase target) {
  this.type = 13;
  this.target = target;
 }

 public MultiTaskAdapter(ParcelFileDescriptor target) {
  this.type = 4;
  this.target = target;
 }


 public MultiTaskAdapter(com.google.firebase.remoteconfig.internal.a_2.a_3 target) {
  this.type = 23;
  this.target = target;
 }

 public MultiTaskAdapter(AdManager target) {
  this.type = 27;
  this.target = target;
 }


 public MultiTaskAdapter(InterstitialManager target) {
  this.type = 28;
  this.target = target;
 }


 public MultiTaskAdapter(ProceedListener target) {
  this.type = 26;
  this.target = target;
 }


 public MultiTaskAdapter(Reader target) {
  this.type = 20;
  this.target = target;
 }


 public MultiTaskAdapter(Parser target) {
  this.type = 21;
  this.target = target;
 }





 public MultiTaskAdapter(TrafficActivity target) {
  this.type = 25;
  this.target = target;
 }


 public MultiTaskAdapter(Connector target) {
  this.type = 2;
  this.target = target;
 }


 public MultiTaskAdapter(Dispatcher target) {
  this.type = 3;
  this.target = target;
 }


 public MultiTaskAdapter(com.anchorfree.sdk.e_2 target) {
  this.type = 0;
  this.target = target;
 }


 public MultiTaskAdapter(com.anchorfree.sdk.k0_2 target) {
  this.type = 1;
  this.target = target;
 }

 public MultiTaskAdapter(com.anchorfree.vpnsdk.transporthydra.d_2 target) {
  this.type = 5;
  this.target = target;
 }


 public MultiTaskAdapter(AFVpnService target) {
  this.type = 6;
  this.target = target;
 }


 public MultiTaskAdapter(CctBackend target) {
  this.type = 7;
  this.target = target;
 }


 public MultiTaskAdapter(Pruner target) {
  this.type = 8;
  this.target = target;
 }


 public MultiTaskAdapter(Scheduler target) {
  this.type = 9;
  this.target = target;
 }


 public MultiTaskAdapter(Cleaner target) {
  this.type = 10;
  this.target = target;
 }


 public MultiTaskAdapter(Flusher target) {
  this.type = 11;
  this.target = target;
 }


 public MultiTaskAdapter(Migrator target) {
  this.type = 12;
  this.target = target;
 }


 public MultiTaskAdapter(NativeHolder target) {
  this.type = 15;
  this.target = target;
 }


 /**
  * Keys are looked up with boxed Long context ids, so the map must hold Long keys to Set values;
  * an Integer key with the same number would not match.
  */
 public MultiTaskAdapter(Map target) {
  this.type = 14;
  this.target = target;
 }


 public MultiTaskAdapter(ReportUploader target) {
  this.type = 16;
  this.target = target;
 }


 /**
  * The latch is counted down once each time then is called on a type 17 instance.
  */
 public MultiTaskAdapter(CountDownLatch target) {
  this.type = 17;
  this.target = target;
 }


 public MultiTaskAdapter(Checker target) {
  this.type = 19;
  this.target = target;
 }


 public MultiTaskAdapter(Session.Callback target) {
  this.type = 22;
  this.target = target;
 }

 public MultiTaskAdapter(Pipeline target) {
  this.type = 24;
  this.target = target;
 }

 /**
  * Handles types 7, 14 and 20 by case, and treats every other type as the Parser case. A checked
  * exception thrown in any branch leaves through the catch at the end unwrapped, even though apply
  * declares no exceptions.
  */
 @Override
 public Object apply(Object input) {
  try {
  switch (this.type) {
   case 7: {
    CctBackend backend = (CctBackend) target;
     CctBackend.Request request = (CctBackend.Request) input;
     Logger.debugf("CctTransportBackend", "Making request to: %s", request.url);
     // Redirects are not followed automatically; a 301, 302 or 307 comes back as a Response
     // carrying the Location URL so the caller can decide what to do.
     HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
     httpURLConnection.setConnectTimeout(30000);
     httpURLConnection.setReadTimeout(backend.readTimeout);
     httpURLConnection.setDoOutput(true);
     httpURLConnection.setInstanceFollowRedirects(false);
     httpURLConnection.setRequestMethod("POST");
     httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.1"));
     httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
     httpURLConnection.setRequestProperty("Content-Type", "application/json");
     httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
     String apiKey = request.apiKey;
     if (apiKey != null) {
      httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
     }
     // Closing the gzip stream at the end of this block writes the gzip trailer, so the body is
     // complete before getResponseCode sends the request.
     try (OutputStream outputStream = httpURLConnection.getOutputStream();
          GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
      DataEncoder encoder = backend.encoder;
      LogPayload logRequest = request.payload;
      BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
      ((JsonEncoder) encoder).encode(logRequest, bufferedWriter);
     } catch (ConnectException | UnknownHostException e2) {
      Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e2);
      return new CctBackend.Response(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
     } catch (IOException | EncodingException e) {
      Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
      return new CctBackend.Response(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
     }
     // Once the request is sent, every outcome returns a Response instead of throwing. The status
     // code picks the result: a redirect, a non-200 code with zero wait, or 200 with the parsed
     // wait time.
     int responseCode = httpURLConnection.getResponseCode();
     Logger.debug("CctTransportBackend", "Status Code: " + responseCode);
     Logger.debug("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
     Logger.debug("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
     if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
      String headerField = httpURLConnection.getHeaderField("Location");
      return new CctBackend.Response(responseCode, new URL(headerField),0L);
     }
     if (responseCode != HttpURLConnection.HTTP_OK) {
      return new CctBackend.Response(responseCode, null,  0L);
     }
     try (InputStream inputStream = httpURLConnection.getInputStream()) {
      InputStream stream = inputStream;
      // The body is decompressed only when the server labels it gzip; otherwise the raw stream is
      // read as JSON.
      if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
       stream = new GZIPInputStream(inputStream);
      }
      CctBackend.Response response;
      // The gzip wrapper is not a resource of the outer try, so it is closed here by hand on both
      // success and failure. A second error raised while closing is attached to the first as
      // suppressed.
      try {
       BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream));
       long millis = ((JsonResponse) Json.parse(bufferedReader)).waitMillis;
       response = new CctBackend.Response(responseCode, null, millis);
      } catch (Throwable th) {
       if (stream != null) {
        try {
         stream.close();
        } catch (Throwable th3) {
         th.addSuppressed(th3);
        }
       }
       throw th;
      }
      if (stream != null) {
       stream.close();
      }
      return response;
     }

   }
   // Groups cursor rows into the target map by the context id in column 0. For example, rows (5,
   // "a", "x") and (5, "b", "y") leave the map as {5: {Row(a, x), Row(b, y)}}. The method returns
   // null, because the map it fills is the result.
   case 14: {
    Map hashMap = (Map) target;
    Cursor cursor = (Cursor) input;
    Encoding encoding = Storage.ENCODING;
    while (cursor.moveToNext()) {
     long contextId = cursor.getLong(0);
     Set set = (Set) hashMap.get(contextId);
     if (set == null) {
      set = new HashSet();
      hashMap.put(contextId, set);
     }
     set.add(new Storage.Row(cursor.getString(1), cursor.getString(2), null));
    }
    return null;
   }
   // Passes the int in column 0 and the blob in column 1 of the current row to the Reader. The
   // cursor is not moved here, so the caller has to position it first.
   case 20: {
    Reader reader = (Reader) this.target;
    Cursor cursor = (Cursor) input;
    return reader.decode(cursor.getInt(0), cursor.getBlob(1));
   }
   default: {
    Parser parser = (Parser) target;
    Cursor cursor = (Cursor) input;
    return parser.parse(cursor.getBlob(0));
   }
  }
  } catch (Throwable th) {
   throw sneakyThrow(th);
  }
 }


 /**
  * Used only by type 5 instances. The Integer state is not applied here; it is wrapped in a
  * StateUpdate and run on the transport's executor field D. A value that is not an Integer throws
  * a ClassCastException.
  */
 @Override
 public void accept(Object value) {
  com.anchorfree.vpnsdk.transporthydra.d_2 transport = (com.anchorfree.vpnsdk.transporthydra.d_2) target;
  Integer state = (Integer) value;
  transport.D.execute(new StateUpdate(transport, state));

 }


 @Override
 public void onEvent(Event event) {
  switch (this.type) {
   // The event itself is ignored; any event only makes the connector refresh.
   case 2: {
    Connector connector = (Connector) target;
    int i = Connector.MODE;
    connector.refresh();
    return;
   }
   // Every type other than 2 is treated as the VPN service. The event is queued as a ServerTask on
   // the static executor Q, so handling does not happen inside this call.
   default: {
    AFVpnService service = (AFVpnService) target;
    Executor executor = AFVpnService.Q;
    AFVpnService.Q.execute(new ServerTask(service, event));
    return;
   }
  }
 }


 @Override
 public void close() {
  // Used by type 4. An IOException while closing the descriptor is logged and not rethrown, so
  // callers never see a failed close.
  ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) target;
  try {
   parcelFileDescriptor.close();
  } catch (IOException e) {
   VpnTunnel.LOG.logException(e);
  }
 }


 @Override
 public void protect(int socket) {
  Dispatcher dispatcher = (Dispatcher) target;
  dispatcher.protectSocket(socket);
 }


 /**
  * Used by type 0 to decide, from an error, whether to try again; the result is a task holding a
  * Boolean. An error that unwraps to something other than PartnerApiException resolves to TRUE.
  * For PartnerApiException, SERVER_UNAVAILABLE resolves to TRUE, and so does PARSE_EXCEPTION with
  * code 200. A 401 whose content is not one of the four limit or suspension values triggers a new
  * login. Anything else, such as 403 with USER_SUSPENDED, resolves to FALSE.
  */
 @Override
 public tasks.Task d(int attempt, Throwable error) {
  com.anchorfree.sdk.e_2 manager = (com.anchorfree.sdk.e_2) target;
  VpnException exception = VpnException.unWrap(ErrorUtils.unwrapCause(error));
  if (exception instanceof PartnerApiException) {
   PartnerApiException partnerApiException = (PartnerApiException) exception;
   if (!(partnerApiException.getCode() == 200 && (partnerApiException.getContent().equals("SERVER_UNAVAILABLE") || partnerApiException.getContent().equals("PARSE_EXCEPTION")))) {
    if ("SERVER_UNAVAILABLE".equals(partnerApiException.getContent())) {
     return tasks.Task.forResult(Boolean.TRUE);
    }
    if (!("USER_SUSPENDED".equals(partnerApiException.getContent()) || "SESSIONS_EXCEED".equals(partnerApiException.getContent()) || "TRAFFIC_EXCEED".equals(partnerApiException.getContent()) || "DEVICES_EXCEED".equals(partnerApiException.getContent()) || partnerApiException.getCode() != 401)) {
     // log in again with the stored login type and token, then decide on the retry
     String token = manager.c.e(String.format("%s:%s", "hydra_login_token", manager.a.getCarrierId()), "");
     // Both values are stored per carrier under keys of the form name:carrierId, and an empty
     // string is returned when nothing is stored.
     String loginType = manager.c.e(String.format("%s:%s", "hydra_login_type", manager.a.getCarrierId()), "");
     // With no stored login type the code falls through to FALSE. With one, the answer comes from
     // LoginRetry.AFTER_LOGIN applied to the login task, run at once on that task's completing
     // thread.
     if (!TextUtils.isEmpty(loginType)) {
      com.anchorfree.sdk.c_2.a_2<LoginResult> loginCallback = new com.anchorfree.sdk.c_2.a_2<>();
      manager.f(new AuthMethod(loginType, token), loginCallback);
      return loginCallback.c().continueWith(LoginRetry.AFTER_LOGIN, tasks.Task.IMMEDIATE, null);
     }
    }
    return tasks.Task.forResult(Boolean.FALSE);
   }
   return tasks.Task.forResult(Boolean.TRUE);
  }
    return tasks.Task.forResult(Boolean.TRUE);
 }


 @Override
 public void onActivityResult(Object value) {
  // Used by type 25.
  TrafficActivity activity = (TrafficActivity) this.target;
  ActivityResult result = (ActivityResult) value;
  int i = TrafficActivity.REQUEST_CODE;
  // Other codes leave resultOk as it was, since it is never reset here.
  if (result.resultCode == Activity.RESULT_OK) {
   activity.resultOk = true;
  }

 }


 /**
  * Type 8 prunes and type 10 cleans, each returning that call's result. Type 9 starts the
  * scheduler's worker and returns null. Every other type is treated as a Flusher.
  */
 @Override
 public Object execute() {
  switch (this.type) {
   case 8:
    return ((Pruner) target).prune();
   case 9:
    ((Scheduler) target).worker.start();
    return null;
   case 10:
    return ((Cleaner) target).clean();
   default: {
    Flusher flusher = (Flusher) target;
    // Schedules every context the store loads through the flusher's scheduler, then returns null.
    Iterator it = flusher.store.loadContexts().iterator();
    while (it.hasNext()) {
     flusher.scheduler.schedule((r_2) it.next(), 1);
    }
    return null;
   }
  }
 }


 @Override
 public void handle(DeferredValue provider) {
  NativeHolder holder = (NativeHolder) this.target;
  // The message appears only when debug logging is on for that tag.
  if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
   Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
  }
  // The provider's value is cast to NativeComponent and stored in the holder, replacing anything
  // that was set before.
  holder.component.set((NativeComponent) provider.get());

 }


 /**
  * Ignores the target and builds a new Result with the same fixed values on every call.
  */
 @Override
 public Object get() {
    int flags = Flags.DEFAULT_FLAGS;
    return new Checker.Result(true, 0,0);
 }


 /**
  * Ignores the input value and returns an already completed task whose result is the stored
  * fetcher.
  */
 @Override
 public v6.i_2 map(Object value) {
  com.google.firebase.remoteconfig.internal.a_2.a_3 fetcher = (com.google.firebase.remoteconfig.internal.a_2.a_3) target;
  int[] iArr = com.google.firebase.remoteconfig.internal.a_2.j;
  return v6.l_2.forResult(fetcher);
 }


 @Override
 public Object then(v6.i_2 task) {
  switch (this.type) {
   // A successful enqueue returns true even if the report file cannot be deleted; that case is
   // only logged as a warning. A failed task returns false, and its exception is logged.
   case 16: {
    if (task.isSuccessful()) {
     CrashReport crashReport = (CrashReport) task.getResult();
     CrashLogger crashLogger = CrashLogger.INSTANCE;
     crashLogger.debug("Crashlytics report successfully enqueued to DataTransport: " + crashReport.getSessionId());
     File file = crashReport.getReportFile();
     if (file.delete()) {
      crashLogger.debug("Deleted report file: " + file.getPath());
     } else {
      crashLogger.warning("Crashlytics could not delete report file: " + file.getPath());
     }
     return true;
    }
    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
    return false;
   }
   // The task's outcome is ignored; completion, success or failure alike, only releases one count
   // of the latch.
   case 17: {
    ExecutorService executorService = ExecutorHolder.EXECUTOR;
    ((CountDownLatch) target).countDown();
    return null;
   }
   // Builds a QuerySnapshot from the task's Snapshot result. It pairs that result with a new
   // instance of the target's type made from the target's a and b_4 fields, and passes b_4 again
   // as the last argument.
   default: {
    com.google.firebase.firestore.f_2 firestoreContext = (com.google.firebase.firestore.f_2) target;
    return new com.google.firebase.firestore.QuerySnapshot(new com.google.firebase.firestore.f_2(firestoreContext.a, firestoreContext.b_4), (Snapshot) task.getResult(), firestoreContext.b_4);
   }
  }
 }


 /**
  * Used by type 26. A null target does nothing; otherwise the listener, which must be a
  * SplashCallback, is told to proceed.
  */
 public void cancel() {
  ProceedListener listener = (ProceedListener) target;
  if (listener != null) {
   ((SplashCallback) listener).onProceed();
  }
 }

 // rethrows checked exceptions from the callbacks above without wrapping them
 @SuppressWarnings("unchecked")
 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
  // Because of type erasure the cast to T does nothing at run time, so the original Throwable is
  // thrown unchanged. The declared return type only lets callers write throw before the call.
  throw (T) thrown;
 }
}
