/*
 * Answers every path from one handler bound to the loopback address, choosing the reply by path
 * prefix, part count and query. Each reply is rebuilt from a fresh listing of the store, so files
 * added while it runs show up at once. Unlike the real services, it asks for no login or cookie,
 * and it reads no header but Host, which it uses only to build media URLs.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for the Instagram API and Facebook's pages (outside services that can't be had here): a
 * small HTTP server answering the requests the app makes, each answer computed from its store of
 * media files, {@code <store>/<account>/<file>.jpg|.mp4}. Every media URL it gives points back at
 * itself ({@code /media/<account>/<file>}). The app reaches it through {@link Redirect}.
 * <ul>
 * <li>{@code /api/v1/feed/reels_tray}: one tray entry per account, its files as story items;</li>
 * <li>{@code /api/v1/feed/reels_media?reel_ids=<id>}: that account's entry, or for a highlight's
 * id that highlight's entry, its image as the one item;</li>
 * <li>{@code /api/v1/highlights/<id>/highlights_tray}: one highlight per image of that account;</li>
 * <li>{@code /p|tv|reel/<account>/?__a=1}: a post of that account's files (a carousel when more
 * than one); an unknown account gives no items, as a private post does;</li>
 * <li>{@code /<account>/?__a=1}: the account's profile;</li>
 * <li>any other page, {@code /<account>/<form>/<file>}: a Facebook post page for that file, its
 * media as a JSON-LD {@code SocialMediaPosting} script ({@code ld}), as one escaped in a nonce
 * script ({@code nonce}) or as {@code og:} tags ({@code og}); a file not in the store gives a page
 * without media.</li>
 * </ul>
 * Start: {@code java -cp <class path> standin.StandInServer <port> <store>}.
 */
public final class StandInServer {

    public final File store;
    private final HttpServer server;

    public StandInServer(File store, int port) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to give the app's {@code downloader.server} setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(new File(args.length > 1 ? args[1] : "store"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving " + server.store.getAbsolutePath() + " at " + server.url()
                + "; run the app with -D" + Redirect.PROPERTY + "=" + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        String query = Objects.toString(exchange.getRequestURI().getQuery(), "");
        String[] parts = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        try {
            if (path.startsWith("/media/") && parts.length == 3) {
                File file = new File(new File(store, parts[1]), parts[2]);
                if (!file.isFile()) send(exchange, 404, "text/plain", new byte[0]);
                else send(exchange, 200, file.getName().endsWith(".mp4") ? "video/mp4" : "image/jpeg", Files.readAllBytes(file.toPath()));
            } else if (path.equals("/api/v1/feed/reels_tray")) {
                JsonArray tray = new JsonArray();
                for (String account : accounts()) tray.add(reel(host, account));
                json(exchange, "tray", tray);
            } else if (path.equals("/api/v1/feed/reels_media")) {
                JsonArray reels = new JsonArray();
                for (String account : accounts()) {
                    // The query must equal reel_ids=<id> exactly, so a request that names several
                    // reels or carries other parameters gets an empty list, though the API takes
                    // several reel_ids.
                    if (query.equals("reel_ids=" + id(account))) reels.add(reel(host, account));
                    for (String file : files(account))
                        if (query.equals("reel_ids=" + highlightId(account, file))) reels.add(highlight(host, account, file));
                }
                json(exchange, "reels_media", reels);
            } else if (path.startsWith("/api/v1/highlights/") && parts.length == 5) {
                JsonArray tray = new JsonArray();
                for (String account : accounts()) if (parts[3].equals(id(account))) tray = highlights(host, account);
                json(exchange, "tray", tray);
            } else if (query.contains("__a=1") && parts.length == 2 && parts[0].matches("p|tv|reel")) {
                JsonArray items = new JsonArray();
                if (files(parts[1]).length > 0) items.add(post(host, parts[1]));
                json(exchange, "items", items.size() > 0 ? items : null);
            } else if (query.contains("__a=1") && parts.length == 1) {
                JsonObject graphql = new JsonObject();
                if (files(parts[0]).length > 0) graphql.add("user", user(host, parts[0]));
                json(exchange, "graphql", graphql);
            } else {
                send(exchange, 200, "text/html", facebookPage(host, parts).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String[] accounts() {
        String[] names = store.list((dir, name) -> new File(dir, name).isDirectory());
        if (names == null) return new String[0];
        Arrays.sort(names);
        return names;
    }

    private String[] files(String account) {
        String[] names = new File(store, account).list((dir, name) -> name.endsWith(".jpg") || name.endsWith(".mp4"));
        if (names == null) return new String[0];
        Arrays.sort(names);
        return names;
    }

    private static String id(String account) {
        // An id is the account name's String hash read as an unsigned number, not one the service
        // assigned; because String.hashCode is fixed by the language, the same name gives the same
        // id on every run.
        return Long.toString(account.hashCode() & 0xffffffffL);
    }

    private static String media(String host, String account, String file) {
        return host + "/media/" + account + "/" + file;
    }

    private JsonObject user(String host, String account) {
        JsonObject user = new JsonObject();
        user.addProperty("pk", id(account));
        user.addProperty("username", account);
        user.addProperty("full_name", account);
        user.addProperty("biography", files(account).length + " files");
        String picture = "";
        for (String file : files(account)) if (picture.isEmpty() && file.endsWith(".jpg")) picture = media(host, account, file);
        user.addProperty("profile_pic_url", picture);
        user.addProperty("profile_pic_url_hd", picture);
        return user;
    }

    /** Several sizes of one media URL, largest first, as the API lists them. */
    private static JsonArray versions(String url) {
        JsonArray versions = new JsonArray();
        // Gives only two widths, each with url and width but no height, which the API's candidate
        // entries also carry.
        for (int width : new int[]{1080, 320}) {
            JsonObject version = new JsonObject();
            version.addProperty("url", width == 1080 ? url : url + "?w=" + width);
            version.addProperty("width", width);
            versions.add(version);
        }
        return versions;
    }

    /** One media item: its image versions (for a video, a same-named .jpg if there is one) and video versions. */
    private JsonObject item(String host, String account, String file) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id(account + "/" + file));
        // Uses the file's modification time in seconds, not a posting time.
        item.addProperty("taken_at", new File(new File(store, account), file).lastModified() / 1000);
        String image = file.endsWith(".mp4") ? file.replaceAll("\\.mp4$", ".jpg") : file;
        if (new File(new File(store, account), image).isFile()) {
            JsonObject candidates = new JsonObject();
            candidates.add("candidates", versions(media(host, account, image)));
            item.add("image_versions2", candidates);
        }
        if (file.endsWith(".mp4")) item.add("video_versions", versions(media(host, account, file)));
        return item;
    }

    private JsonObject reel(String host, String account) {
        JsonObject reel = new JsonObject();
        reel.addProperty("id", id(account));
        reel.add("user", user(host, account));
        JsonArray items = new JsonArray();
        for (String file : files(account)) items.add(item(host, account, file));
        reel.add("items", items);
        return reel;
    }

    private JsonArray highlights(String host, String account) {
        JsonArray tray = new JsonArray();
        for (String file : files(account)) {
            if (!file.endsWith(".jpg")) continue;
            JsonObject url = new JsonObject();
            url.addProperty("url", media(host, account, file));
            JsonObject cover = new JsonObject();
            cover.add("cropped_image_version", url);
            JsonObject highlight = new JsonObject();
            highlight.addProperty("id", highlightId(account, file));
            highlight.addProperty("title", file.substring(0, file.length() - 4));
            highlight.addProperty("latest_reel_media", new File(new File(store, account), file).lastModified() / 1000);
            highlight.add("cover_media", cover);
            tray.add(highlight);
        }
        return tray;
    }

    private static String highlightId(String account, String file) {
        return "highlight:" + id(account + "/" + file);
    }

    /** The reel of the highlight made from an image: that image as its one item. */
    private JsonObject highlight(String host, String account, String file) {
        JsonObject reel = new JsonObject();
        reel.addProperty("id", highlightId(account, file));
        reel.add("user", user(host, account));
        JsonArray items = new JsonArray();
        items.add(item(host, account, file));
        reel.add("items", items);
        return reel;
    }

    private JsonObject post(String host, String account) {
        String[] files = files(account);
        JsonObject post = item(host, account, files[0]);
        if (files.length > 1) {
            JsonArray carousel = new JsonArray();
            for (String file : files) carousel.add(item(host, account, file));
            post.add("carousel_media", carousel);
        }
        post.add("user", user(host, account));
        JsonObject caption = new JsonObject();
        caption.addProperty("text", String.join(", ", files));
        post.add("caption", caption);
        return post;
    }

    private String facebookPage(String host, String[] parts) {
        StringBuilder page = new StringBuilder("<html><head><title>");
        boolean found = parts.length == 3 && new File(new File(store, parts[0]), parts[2]).isFile();
        page.append(found ? parts[0] : "Facebook").append("</title>");
        if (found) {
            String account = parts[0], file = parts[2], url = media(host, account, file);
            boolean video = file.endsWith(".mp4");
            String thumbnail = video && new File(new File(store, account), file.replaceAll("\\.mp4$", ".jpg")).isFile()
                    ? media(host, account, file.replaceAll("\\.mp4$", ".jpg")) : url;
            JsonObject content = new JsonObject();
            content.addProperty("contentUrl", url);
            if (video) content.addProperty("thumbnailUrl", thumbnail);
            JsonObject author = new JsonObject();
            author.addProperty("name", account);
            author.addProperty("image", user(host, account).get("profile_pic_url").getAsString());
            JsonObject posting = new JsonObject();
            posting.addProperty("@type", "SocialMediaPosting");
            posting.add(video ? "video" : "image", content);
            posting.add("author", author);
            if (parts[1].equals("ld")) {
                page.append("<script type=\"application/ld+json\">").append(posting).append("</script>");
            } else if (parts[1].equals("nonce")) {
                String nonce = String.format("%08x", (account + file).hashCode());
                String escaped = posting.toString().replace("\\", "\\\\").replace("\"", "\\\"");
                page.append("<script type=\"application/ld+json\" nonce=\"").append(nonce).append("\">").append(escaped).append("</script>");
            } else if (parts[1].equals("og")) {
                if (video) page.append("<meta property=\"og:video\" content=\"").append(url).append("\">");
                page.append("<meta property=\"og:image\" content=\"").append(thumbnail).append("\">");
            }
        }
        return page.append("</head><body></body></html>").toString();
    }

    private static void json(HttpExchange exchange, String key, com.google.gson.JsonElement value) throws IOException {
        JsonObject body = new JsonObject();
        if (value != null) body.add(key, value);
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
