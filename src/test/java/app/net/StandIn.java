package app.net;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.rxjava3.core.Observable;
import standin.Redirect;
import standin.StandInServer;

/** Test helper: the stand-in server on a fresh store, with the app's setting pointed at it. */
public final class StandIn extends ExternalResource {

    public final TemporaryFolder folder = new TemporaryFolder();
    public StandInServer server;
    private HttpServer recorder;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new StandInServer(folder.newFolder("store"), 0);
        System.setProperty(Redirect.PROPERTY, server.url());
    }

    @Override
    protected void after() {
        System.clearProperty(Redirect.PROPERTY);
        server.stop();
        if (recorder != null) recorder.stop(0);
        folder.delete();
    }

    /** Puts a media file in the store; its bytes are its own path. */
    public File media(String account, String name) throws IOException {
        File file = new File(new File(server.store, account), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), (account + "/" + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Sends the app's requests to a server that only records each one's path and cookie, answering 404. */
    public List<String> recordCookies() throws IOException {
        List<String> requests = new CopyOnWriteArrayList<>();
        recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("cookie"));
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        recorder.start();
        System.setProperty(Redirect.PROPERTY, "http://127.0.0.1:" + recorder.getAddress().getPort());
        return requests;
    }

    /** The first value of an observable that ends on the main thread, running the main looper meanwhile. */
    public static <T> T await(Observable<T> observable) throws Throwable {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        for (int i = 0; i < 2000 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (result.get() instanceof Throwable) throw (Throwable) result.get();
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}
