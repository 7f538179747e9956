/*
 * Routes many unrelated callback interfaces through one class. Each constructor stores a fixed
 * kind number together with the target object. Most callback methods cast target to the type their
 * kind expects and act on it. The methods shared by several kinds (apply, invoke(Object), execute
 * and then) switch on kind, so the constructor used decides which branch runs. Other callbacks,
 * such as onNativeAdLoaded, do not check kind, and a target of the wrong type fails at the cast
 * with a ClassCastException. The work ranges over an HTTP upload of a log batch, grouping cursor
 * rows, player listener notifications, display frame timing, native ad binding, gallery refresh,
 * crash report cleanup and page fetching.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.f_2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;
import com.meta.downloader.MainActivity;
import com.meta.downloader.R;
import com.meta.downloader.activities.GalleryActivity;
import com.meta.downloader.service.MyFirebaseMessagingService;

import app.storage.events.EventDatabase;
import app.storage.events.EventStore;
import app.storage.events.SqlTransactionTarget;
import app.storage.events.StorageOperation;

import app.ads.CenterCropHierarchyListener;

import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;

import playerutil.Flags;
import playerutil.ListenerList;
import playerutil.ValueConsumer;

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
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import video.FrameReleaseHelper;

import app.social.facebook.MediaInfo;
import app.social.facebook.PlaybackPlayer;
import app.social.facebook.PlayerController;

import source.PeriodSource;

import drm.DrmSessionProvider;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import crashreports.ReportPayload;
import crashreports.ReportSender;
import crashreports.ReportUtils;

import logmodel.BatchRequest;
import logmodel.LogResponse;
import logmodel.LogResponseParser;

import queue.WorkQueue;

import app.descriptor.EncodingFailure;
import app.descriptor.RequestEncoder;

import sync.SyncGuard;

import extractor.BinarySeeker;
import extractor.FlacStreamInfo;
import extractor.StreamExtractor;

import deferred.DeferredValue;
import deferred.ValueProvider;

import drmevents.SessionEventDispatcher;

import logging.Logger;

import jsonencoding.JsonWriterEncoder;

import encoding.PayloadEncoding;

import scheduling.StartupScheduler;

import transport.DeliveryContext;

import org.jsoup.Jsoup;
import org.jsoup.Connection;
import org.jsoup.nodes.Document;


import crash.CrashLogger;
import crash.NativeComponent;
import crash.NativeComponentLoader;

import selection.SelectionParameters;

import output.RendererOutput;

/**
 * Shared callback adapter: the constructor used picks {@code kind}, which selects the
 * behaviour applied to {@code target}.
 */
public final class TaskAdapter implements SyncGuard.CriticalSection, EventDatabase.DbFunction, ListenerList.Event, ListenerList.FinishedEvent, ValueConsumer, BinarySeeker.TimestampConverter, PeriodSource.Listener, com.google.android.exoplayer2.source.rtsp.b_2.a_2, f_2.c_2, DrmSessionProvider.Callback, FrameReleaseHelper.DisplayHelper.Listener, DeferredValue.Handler, OnCompleteListener, NativeAd.OnNativeAdLoadedListener, ActivityResultCallback, Preference.OnPreferenceChangeListener, Continuation, SingleOnSubscribe, WorkQueue.Callback {
    /**
     * Set once by the constructor. apply, invoke(Object), execute and then branch on it, so it
     * must agree with the real type stored in target.
     */
    public final int kind;
    /**
     * The single object the callbacks act on. Its type depends on kind: for example, kind 0 holds
     * a CctSender and kind 19 a CountDownLatch.
     */
    public final Object target;

    @Override
    public void invoke(Object paramObject, Flags flags) {
        // The raised flags are wrapped in one Events object and passed, with the player held in
        // target, to the listener in a single onEvents call.
        PlaybackPlayer player = (PlaybackPlayer)this.target;
        PlaybackPlayer.Listener listener = (PlaybackPlayer.Listener)paramObject;
        int i = PlayerController.INSTANCE_ID;
        listener.onEvents(player, new PlaybackPlayer.Events(flags));
    }

    @Override
    public void accept(Object param1Object) {
        // Target holds the exception given to the kind 10 constructor, and every listener passed
        // in receives that same instance.
        Exception exception = (Exception)this.target;
        ((SessionEventDispatcher.Listener)param1Object).onSessionError(exception);
    }

    @Override
    public Object apply(Object paramObject) {
        // Kind 0 performs one HTTP upload for a CctSender. Every other kind, in practice the Map
        // from the kind 6 constructor, groups cursor rows by id. Any throwable leaves through
        // sneakyThrow, so apply need not declare the checked I/O exceptions thrown below.
        try {
            switch (this.kind) {
                default: {
                    Map map = (Map)this.target;
                    Cursor cursor = (Cursor)paramObject;
                    PayloadEncoding encoding = EventDatabase.DEFAULT_ENCODING;
                    // Column 0 is the id, and columns 1 and 2 become the two Metadata strings.
                    // Rows sharing an id collect into one set, so two rows with id 5 both go into
                    // the set stored under 5. An empty cursor leaves the map untouched, and null
                    // is returned either way.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to Long both for the lookup and for the put, so the
                        // map's keys are Long values.
                        Set set = (Set)map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new EventDatabase.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
                case 0: {
                    CctSender sender = (CctSender)this.target;
                    CctSender.HttpRequest request = (CctSender.HttpRequest)paramObject;
                    Objects.requireNonNull(sender);
                    Logger.debug("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection)request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the sender.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(sender.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // status check below and is returned with its Location instead.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[] { "3.1.0" }));
                    // The request body is gzip-compressed JSON. Accept-Encoding also allows a gzip
                    // response, which is handled further down.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is added only when the request carries a key.
                    if (apiKey != null)
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    // The batch is encoded as JSON through a writer over the gzip stream. The gzip
                    // and connection output streams are closed when this block ends, before the
                    // response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        RequestEncoder encoder = sender.encoder;
                        BatchRequest payload = request.payload;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        ((JsonWriterEncoder)encoder).encode(payload, bufferedWriter);
                    } catch (ConnectException | UnknownHostException unknownHostException) {
                        Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", unknownHostException);
                        return new CctSender.HttpResponse(500, null, 0L);
                    } catch (EncodingFailure | IOException encodingFailure) {
                        Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodingFailure);
                        return new CctSender.HttpResponse(400, null, 0L);
                    }
                    int i = httpURLConnection.getResponseCode();
                    Logger.info("CctTransportBackend", "Status Code: " + i);
                    Logger.info("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    Logger.info("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    // For a redirect, the Location header becomes the response URL. new URL throws
                    // on a missing or malformed header, and that exception escapes through
                    // sneakyThrow.
                    if (i == 302 || i == 301 || i == 307)
                        return new CctSender.HttpResponse(i, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                    // Any other status except 200 is returned as it is, with no URL and a zero
                    // wait.
                    if (i != 200)
                        return new CctSender.HttpResponse(i, null, 0L);
                    // The body is unwrapped from gzip only when the response's Content-Encoding
                    // says gzip. The parsed nextRequestMillis is returned alongside the 200.
                    try (InputStream inputStream = httpURLConnection.getInputStream();
                         InputStream contentStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        long nextRequestMillis = ((LogResponse)LogResponseParser.parse(new BufferedReader(new InputStreamReader(contentStream)))).nextRequestMillis;
                        return new CctSender.HttpResponse(i, null, nextRequestMillis);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the I/O above are rethrown unchanged but undeclared.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void invoke(Object paramObject) {
        // Kind 7 reports new media info to the listener. Every other kind treats target as
        // SelectionParameters, which the kind 9 constructor supplies.
        switch (this.kind) {
            case 7: {
                MediaInfo mediaInfo = (MediaInfo)this.target;
                PlaybackPlayer.Listener listener = (PlaybackPlayer.Listener)paramObject;
                int i = PlayerController.INSTANCE_ID;
                listener.onMediaInfoChanged(mediaInfo);
                return;
            }
            default: {
                SelectionParameters parameters = (SelectionParameters)this.target;
                PlaybackPlayer.Listener listener = (PlaybackPlayer.Listener)paramObject;
                int i = PlayerController.INSTANCE_ID;
                listener.onSelectionParametersChanged(parameters);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Object paramObject) {
        GalleryActivity galleryActivity = (GalleryActivity)this.target;
        ActivityResult result = (ActivityResult)paramObject;
        int i = GalleryActivity.DEFAULT_FLAG;
        Objects.requireNonNull(galleryActivity);
        // A cancelled or failed result, or one without data, changes nothing.
        if (result.getResultCode() != Activity.RESULT_OK)
            return;
        Intent intent = result.getData();
        if (intent == null)
            return;
        // A missing extra defaults to false, so the cards refresh only when the returning screen
        // reports deleted items.
        boolean bool = intent.getBooleanExtra("KEY_IS_ITEMS_DELETED", false);
        String str = intent.getStringExtra("folderName");
        if (bool) {
            // A deletion result without a folder name fails here with a NullPointerException.
            Objects.requireNonNull(str);
            // Only three folder names refresh a card. An unknown name skips the card refresh, but
            // the loading animation is still updated.
            switch (str) {
                case "Facebook":
                    galleryActivity.updateFacebookCard();
                    break;
                case "Whatsapp":
                    galleryActivity.updateWhatsappCard();
                    break;
                case "Instagram":
                    galleryActivity.updateInstagramCard();
                    break;
                default:
                    break;
            }
            galleryActivity.updateLoadingAnimation();
        }
    }

    @Override
    public Object execute() {
        // Kinds 1 and 2 return a value read from their target. Any other kind, in practice the
        // StartupScheduler of kind 3, reschedules stored work and returns null.
        switch (this.kind) {
            case 1:
                return ((EventStore)this.target).getMaxRows();
            case 2:
                return ((SqlTransactionTarget)this.target).getEncoder();
            default: {
                StartupScheduler startupScheduler = (StartupScheduler)this.target;
                // Each active delivery context loaded from the store is passed to the scheduler
                // again with the argument 1. If none are loaded, nothing is scheduled.
                for (DeliveryContext context : startupScheduler.store.loadActiveContexts())
                    startupScheduler.scheduler.schedule(context, 1);
                return null;
            }
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        String url = (String)this.target;
        // The page is fetched and parsed on the subscribing thread. The emitter gets either the
        // parsed Document or the exception, so the Single always ends with exactly one of the two.
        try {
            // The stored URL is passed through Redirect.url before the connection is made.
            Connection connection = Jsoup.connect(standin.Redirect.url(url));
            // A fixed user agent string is sent in place of the library's default.
            connection.userAgent("Mozilla");
            Document document = connection.get();
            emitter.onSuccess(document);
        } catch (Exception exception) {
            emitter.onError(exception);
        }
    }

    public void onDisplayChanged(Display paramDisplay) {
        FrameReleaseHelper frameReleaseHelper = (FrameReleaseHelper)this.target;
        Objects.requireNonNull(frameReleaseHelper);
        if (paramDisplay != null) {
            // The vsync duration is one second in nanoseconds divided by the refresh rate. At 60
            // Hz, 1e9 / 60 truncates to 16,666,666 ns.
            frameReleaseHelper.vsyncDurationNs = (long)(1.0E9D / paramDisplay.getRefreshRate());
            // The offset is 80 percent of the duration. Multiplying before dividing keeps integer
            // precision: 16,666,666 * 80 / 100 = 13,333,332 ns.
            frameReleaseHelper.vsyncOffsetNs = frameReleaseHelper.vsyncDurationNs * 80L / 100L;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields are set to Long.MIN_VALUE + 1, replacing any earlier
        // rate-based values.
        frameReleaseHelper.vsyncDurationNs = -9223372036854775807L;
        frameReleaseHelper.vsyncOffsetNs = -9223372036854775807L;
    }

    @Override
    public void handle(ValueProvider provider) {
        NativeComponentLoader loader = (NativeComponentLoader)this.target;
        Objects.requireNonNull(loader);
        // Log level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3))
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        // Runs once the deferred native component is available and stores the provided component
        // in the loader's holder.
        loader.component.set((NativeComponent)provider.get());
    }

    @Override
    public void onNativeAdLoaded(NativeAd paramNativeAd) {
        MainActivity mainActivity = (MainActivity)this.target;
        NativeAd nativeAd = mainActivity.nativeAd;
        // The ad held from an earlier load is destroyed before its reference is overwritten.
        if (nativeAd != null)
            nativeAd.destroy();
        mainActivity.nativeAd = paramNativeAd;
        NativeAdView nativeAdView = (NativeAdView)mainActivity.getLayoutInflater().inflate(R.layout.native_ad, null);
        MediaView mediaView = (MediaView)nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        mediaView.setOnHierarchyChangeListener(new CenterCropHierarchyListener(mainActivity));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        ((MaterialTextView)nativeAdView.getHeadlineView()).setText(paramNativeAd.getHeadline());
        if (paramNativeAd.getBody() == null) {
            // A missing body or call to action hides its view as INVISIBLE (4), which keeps its
            // layout space. A missing icon uses GONE (8) and gives the space up.
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            ((MaterialTextView)nativeAdView.getBodyView()).setText(paramNativeAd.getBody());
        }
        if (paramNativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            ((MaterialTextView)nativeAdView.getCallToActionView()).setText(paramNativeAd.getCallToAction());
        }
        if (paramNativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView)nativeAdView.getIconView()).setImageDrawable(paramNativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(0);
        }
        // The ad is attached only after every asset view is registered and filled. The container
        // is then emptied, so only the newest ad view stays shown.
        nativeAdView.setNativeAd(paramNativeAd);
        mainActivity.binding.adContainer.removeAllViews();
        mainActivity.binding.adContainer.addView(nativeAdView);
    }

    @Override
    public void onComplete(Task task) {
        MyFirebaseMessagingService service = (MyFirebaseMessagingService)this.target;
        int i = MyFirebaseMessagingService.NOTIFICATION_ID;
        Objects.requireNonNull(service);
        // Only success or failure is logged, never the token itself. A successful task with a null
        // result logs nothing.
        if (!task.isSuccessful()) {
            Log.e(service.tag, "getInstanceId failed", task.getException());
        } else if (task.getResult() != null) {
            Log.i(service.tag, "TOKEN received");
        }
    }

    /** Kind 22: the theme list applies the chosen night mode as soon as it changes. */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The list's entry values must be numeric strings, or parseInt throws
        // NumberFormatException. Returning true lets the preference store the new value.
        AppCompatDelegate.setDefaultNightMode(Integer.parseInt((String) newValue));
        return true;
    }

    @Override
    public Object then(Task task) {
        // Kind 18 reports whether a crash report was enqueued and deletes its file on success.
        // Every other kind, in practice the latch of kind 19, counts the latch down whatever the
        // task's outcome.
        switch (this.kind) {
            case 18: {
                Objects.requireNonNull((ReportSender)this.target);
                boolean sent;
                if (task.isSuccessful()) {
                    ReportPayload payload = (ReportPayload)task.getResult();
                    CrashLogger logger = CrashLogger.DEFAULT_LOGGER;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + payload.getSessionId());
                    File file = payload.getReportFile();
                    // The result stays true once the report is enqueued, even if deleting the
                    // local file fails. That case only logs a warning.
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath());
                    }
                    sent = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                    sent = false;
                }
                return sent;
            }
            default: {
                CountDownLatch latch = (CountDownLatch)this.target;
                ExecutorService executor = ReportUtils.EXECUTOR;
                latch.countDown();
                return null;
            }
        }
    }

    /**
     * Overload resolution on the argument's static type picks the kind. Every later callback
     * depends on the caller having used the constructor that matches it.
     */
    public TaskAdapter(StreamExtractor paramStreamExtractor) {
        this.kind = 12;
        this.target = paramStreamExtractor;
    }

    public TaskAdapter(StorageOperation paramStorageOperation) {
        this.kind = 4;
        this.target = paramStorageOperation;
    }

    public TaskAdapter(MyFirebaseMessagingService paramMyFirebaseMessagingService) {
        this.kind = 23;
        this.target = paramMyFirebaseMessagingService;
    }

    public TaskAdapter(CctSender paramCctSender) {
        this.kind = 0;
        this.target = paramCctSender;
    }

    public TaskAdapter(ReportSender paramReportSender) {
        this.kind = 18;
        this.target = paramReportSender;
    }

    public TaskAdapter(StartupScheduler paramStartupScheduler) {
        this.kind = 3;
        this.target = paramStartupScheduler;
    }

    public TaskAdapter(RendererOutput paramRendererOutput) {
        this.kind = 15;
        this.target = paramRendererOutput;
    }

    public TaskAdapter(NativeComponentLoader paramNativeComponentLoader) {
        this.kind = 17;
        this.target = paramNativeComponentLoader;
    }

    public TaskAdapter(EventStore paramEventStore) {
        this.kind = 1;
        this.target = paramEventStore;
    }

    public TaskAdapter(FrameReleaseHelper paramFrameReleaseHelper) {
        this.kind = 16;
        this.target = paramFrameReleaseHelper;
    }

    public TaskAdapter(SelectionParameters paramSelectionParameters) {
        this.kind = 9;
        this.target = paramSelectionParameters;
    }

    public TaskAdapter(WorkQueue paramWorkQueue) {
        this.kind = 25;
        this.target = paramWorkQueue;
    }

    /**
     * A Map target selects the grouping branch of apply, which fills this map in place with
     * id-keyed sets.
     */
    public TaskAdapter(Map paramMap) {
        this.kind = 6;
        this.target = paramMap;
    }

    public TaskAdapter(RtspMediaSource paramRtspMediaSource) {
        this.kind = 14;
        this.target = paramRtspMediaSource;
    }

    public TaskAdapter(SqlTransactionTarget paramSqlTransactionTarget) {
        this.kind = 2;
        this.target = paramSqlTransactionTarget;
    }

    public TaskAdapter(MediaInfo paramMediaInfo) {
        this.kind = 7;
        this.target = paramMediaInfo;
    }

    public TaskAdapter(PlaybackPlayer paramPlaybackPlayer) {
        this.kind = 8;
        this.target = paramPlaybackPlayer;
    }

    public TaskAdapter(f_2.d_2 paramd_2) {
        this.kind = 13;
        this.target = paramd_2;
    }

    public TaskAdapter(FlacStreamInfo paramFlacStreamInfo) {
        this.kind = 11;
        this.target = paramFlacStreamInfo;
    }

    public TaskAdapter(SQLiteDatabase paramSQLiteDatabase) {
        this.kind = 5;
        this.target = paramSQLiteDatabase;
    }

    public TaskAdapter(MainActivity paramMainActivity) {
        this.kind = 20;
        this.target = paramMainActivity;
    }

    /**
     * A String target is the URL that subscribe connects to and parses.
     */
    public TaskAdapter(String paramString) {
        this.kind = 24;
        this.target = paramString;
    }

    /**
     * The latch is counted down once for each call to then, whether the task succeeded or not.
     */
    public TaskAdapter(CountDownLatch paramCountDownLatch) {
        this.kind = 19;
        this.target = paramCountDownLatch;
    }

    public TaskAdapter(ListPreference paramListPreference) {
        this.kind = 22;
        this.target = paramListPreference;
    }

    /**
     * A stored exception is handed by accept to each session listener.
     */
    public TaskAdapter(Exception paramException) {
        this.kind = 10;
        this.target = paramException;
    }

    public TaskAdapter(GalleryActivity paramGalleryActivity) {
        this.kind = 21;
        this.target = paramGalleryActivity;
    }

    @Override
    public long toTargetTime(long paramLong) {
        // The seeker's target time is converted to a sample number by the stream info. Only the
        // kind 11 constructor supplies the FlacStreamInfo this cast needs.
        return ((FlacStreamInfo)this.target).getSampleNumber(paramLong);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any throwable passes through
        // unwrapped. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(t) so the compiler accepts the statement as ending the method.
        throw (T) thrown;
    }
}
