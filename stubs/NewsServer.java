// NewsServer: a small stand-in for the news site's REST API that the app reads
// (<base>/wp-json/roax/v1/... and the wp/v2/... fallback). JDK only, one file.
// Stories, sections, authors, tags, pages and newsletters come from news-data.json; users, sessions,
// comments, saved stories, follows, reading history and the rest live in memory. Every answer is
// computed from the request and that state. Sign-in is by e-mail: the link token and the one-time
// code are printed here on stdout. Google and passkeys refuse (stand-in); billing answers unpaid.
// Run: java stubs/NewsServer.java PORT [stubs/news-data.json]     (listens on 127.0.0.1 only)
import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.*;
import javax.imageio.ImageIO;

@SuppressWarnings({"unchecked", "rawtypes"})
public class NewsServer {
    // ---------------------------------------------------------------- JSON (reader and writer)
    static Object parse(String s) { int[] i = {0}; Object v = val(s, i); ws(s, i); if (i[0] != s.length()) throw new IllegalArgumentException("trailing data"); return v; }
    static void ws(String s, int[] i) { while (i[0] < s.length() && Character.isWhitespace(s.charAt(i[0]))) i[0]++; }
    static Object val(String s, int[] i) {
        ws(s, i);
        if (i[0] >= s.length()) throw new IllegalArgumentException("unexpected end");
        char c = s.charAt(i[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>(); i[0]++; ws(s, i);
            if (s.charAt(i[0]) == '}') { i[0]++; return m; }
            while (true) {
                ws(s, i); String k = (String) val(s, i); ws(s, i);
                if (s.charAt(i[0]++) != ':') throw new IllegalArgumentException("expected :");
                m.put(k, val(s, i)); ws(s, i);
                char d = s.charAt(i[0]++);
                if (d == '}') return m;
                if (d != ',') throw new IllegalArgumentException("expected , or }");
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>(); i[0]++; ws(s, i);
            if (s.charAt(i[0]) == ']') { i[0]++; return l; }
            while (true) {
                l.add(val(s, i)); ws(s, i);
                char d = s.charAt(i[0]++);
                if (d == ']') return l;
                if (d != ',') throw new IllegalArgumentException("expected , or ]");
            }
        }
        if (c == '"') {
            StringBuilder b = new StringBuilder(); i[0]++;
            while (true) {
                char d = s.charAt(i[0]++);
                if (d == '"') return b.toString();
                if (d != '\\') { b.append(d); continue; }
                char e = s.charAt(i[0]++);
                switch (e) {
                    case 'n' -> b.append('\n'); case 't' -> b.append('\t'); case 'r' -> b.append('\r');
                    case 'b' -> b.append('\b'); case 'f' -> b.append('\f');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16)); i[0] += 4; }
                    default -> b.append(e);
                }
            }
        }
        for (String w : new String[]{"true", "false", "null"})
            if (s.startsWith(w, i[0])) { i[0] += w.length(); return w.equals("null") ? null : Boolean.valueOf(w.equals("true")); }
        int st = i[0];
        while (i[0] < s.length() && "+-.eE0123456789".indexOf(s.charAt(i[0])) >= 0) i[0]++;
        String n = s.substring(st, i[0]);
        if (n.isEmpty()) throw new IllegalArgumentException("bad value at " + st);
        return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
    }
    static String json(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }
    static void write(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof String s) {
            b.append('"');
            for (char c : s.toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else if (o instanceof Map<?, ?> m) {
            b.append('{'); boolean f = true;
            for (Map.Entry<?, ?> e : m.entrySet()) { if (!f) b.append(','); f = false; write(b, String.valueOf(e.getKey())); b.append(':'); write(b, e.getValue()); }
            b.append('}');
        } else if (o instanceof Collection<?> l) {
            b.append('['); boolean f = true;
            for (Object x : l) { if (!f) b.append(','); f = false; write(b, x); }
            b.append(']');
        } else if (o instanceof Double d) b.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf(d.longValue()) : String.valueOf(d));
        else b.append(o);
    }
    static Map<String, Object> M(Object... kv) { Map<String, Object> m = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]); return m; }
    static String S(Map m, String k) { Object v = m == null ? null : m.get(k); return v == null ? "" : String.valueOf(v); }
    static int I(Map m, String k) { Object v = m == null ? null : m.get(k); return v instanceof Number n ? n.intValue() : v == null ? 0 : toInt(String.valueOf(v), 0); }
    static double D(Map m, String k) { Object v = m == null ? null : m.get(k); return v instanceof Number n ? n.doubleValue() : 0; }
    static boolean B(Map m, String k) { Object v = m == null ? null : m.get(k); return v instanceof Boolean x ? x : v instanceof Number n ? n.intValue() != 0 : "1".equals(v) || "true".equals(v); }
    static List<Object> L(Map m, String k) { Object v = m == null ? null : m.get(k); return v instanceof List l ? l : new ArrayList<>(); }
    static Map<String, Object> O(Object v) { return v instanceof Map m ? m : null; }
    static int toInt(String s, int d) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return d; } }

    // ---------------------------------------------------------------- errors (WordPress shape)
    static final class ApiError extends RuntimeException {
        final int status; final String code; final Map<String, Object> data;
        ApiError(int status, String code, String msg, Map<String, Object> data) { super(msg); this.status = status; this.code = code; this.data = data; }
    }
    static ApiError err(int status, String code, String msg) { return new ApiError(status, code, msg, M("status", status)); }
    static ApiError fields(String msg, Object fields) { return new ApiError(400, "rest_invalid_param", msg, M("status", 400, "fields", fields)); }
    static ApiError badParam(String k) { return new ApiError(400, "rest_invalid_param", "Invalid parameter(s): " + k, M("status", 400, "params", M(k, "Invalid value."))); }
    static ApiError noRoute() { return err(404, "rest_no_route", "No route was found matching the URL and request method."); }

    // ---------------------------------------------------------------- state
    static final SecureRandom RND = new SecureRandom();
    static final long START = System.currentTimeMillis() / 1000;
    static Map<String, Object> site, prices;
    static List<Map<String, Object>> sections = new ArrayList<>(), authors, tags, pages, newsletters, reasons;
    static final Map<Integer, Map<String, Object>> stories = new LinkedHashMap<>();   // newest first
    static final Map<String, Map<String, Object>> secBySlug = new HashMap<>();       // top and sub sections
    static final Map<String, String> topOf = new HashMap<>();                           // section slug -> top slug
    static final Map<Integer, Map<String, Object>> authorById = new HashMap<>(), tagById = new HashMap<>();
    static final List<Map<String, Object>> comments = new ArrayList<>(), notes = new ArrayList<>();
    static final Map<Integer, User> users = new LinkedHashMap<>();
    static final Map<String, Session> sessions = new ConcurrentHashMap<>();
    static final Map<String, Object[]> pending = new HashMap<>();   // link token or code -> {email, expiry}
    static final Map<String, Object[]> tickets = new HashMap<>();   // 2-step ticket -> {userId, expiry, tries}
    static final Map<Integer, Map<String, String>> reactions = new HashMap<>();   // post -> device -> reaction
    static final Map<String, Integer> adStats = new TreeMap<>();
    static final List<Map<String, Object>> forms = new ArrayList<>();
    static final Map<String, Set<String>> subscribers = new HashMap<>();
    static final Map<Integer, Integer> views = new HashMap<>();
    static final Map<String, Integer> searched = new HashMap<>();   // query (lower case) -> how often it was searched
    static final ArrayDeque<Long> badLinks = new ArrayDeque<>();   // times of recent wrong sign-in codes
    static int nextId = 9000, nextSession = 1;

    static final class User {
        int id; String email, name, handle = "", bio = "", job = "", industry = "", avatar = "", password, invite, totpCode, google = "";
        int invitedBy; long created = now(); boolean totp, historyPaused, member;
        List<String> recovery = new ArrayList<>();
        Map<String, Object> prefs = M("al_breaking", true, "al_rplus", false, "al_authors", true, "al_topics", true);
        LinkedHashMap<Integer, Long> saved = new LinkedHashMap<>();
        List<long[]> reads = new ArrayList<>();                    // {postId, at, seconds, progress}
        Set<Integer> followAuthors = new LinkedHashSet<>(), followTopics = new LinkedHashSet<>(), interests = new LinkedHashSet<>();
        Map<Integer, String> hidden = new LinkedHashMap<>();
        List<Map<String, Object>> notices = new ArrayList<>(), corrections = new ArrayList<>();
        Set<Integer> hiddenNotes = new HashSet<>();
        Map<Integer, String> reports = new HashMap<>();
    }
    static final class Session { String token, label, ip; int id, user; long login = now(); }

    static long now() { return System.currentTimeMillis() / 1000; }
    static synchronized int newId() { return nextId++; }
    static String token(int bytes) { byte[] b = new byte[bytes]; RND.nextBytes(b); return HexFormat.of().formatHex(b); }
    static String code6() { return String.format("%06d", RND.nextInt(1_000_000)); }
    static String hash(String s) { try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))); } catch (Exception e) { throw new RuntimeException(e); } }
    static String iso(long t) { return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx").format(Instant.ofEpochSecond(t).atOffset(ZoneOffset.UTC)); }
    static String gmt(long t) { return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(Instant.ofEpochSecond(t).atOffset(ZoneOffset.UTC)); }
    static String text(String html) { return html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim(); }
    static String initials(String name) { return Arrays.stream(name.trim().split("\\s+")).filter(w -> !w.isEmpty()).limit(2).map(w -> w.substring(0, 1).toUpperCase()).collect(Collectors.joining()); }
    static void notice(User u, String title, String text, String url) { u.notices.add(M("id", newId(), "title", title, "text", text, "url", url, "at", now())); }

    static void load(Path file) throws IOException {
        Map<String, Object> d = (Map) parse(Files.readString(file));
        site = O(d.get("site")); prices = O(d.get("prices")); site.put("blocked_hosts", L(d, "blocked_hosts"));
        authors = (List) L(d, "authors"); tags = (List) L(d, "tags"); pages = (List) L(d, "pages");
        newsletters = (List) L(d, "newsletters"); reasons = (List) L(d, "report_reasons");
        for (Object o : L(d, "sections")) {
            Map<String, Object> s = O(o); sections.add(s); secBySlug.put(S(s, "slug"), s); topOf.put(S(s, "slug"), S(s, "slug"));
            for (Object x : L(s, "subs")) { secBySlug.put(S(O(x), "slug"), O(x)); topOf.put(S(O(x), "slug"), S(s, "slug")); O(x).put("color", s.get("color")); }
        }
        for (Map<String, Object> a : authors) authorById.put(I(a, "id"), a);
        for (Map<String, Object> t : tags) tagById.put(I(t, "id"), t);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : L(d, "stories")) {
            Map<String, Object> s = O(o);
            long at = START - Math.round(D(s, "hours_ago") * 3600);
            s.put("at", at); long first = at;
            for (Object v : L(s, "versions")) { long vat = START - Math.round(D(O(v), "hours_ago") * 3600); O(v).put("at", vat); first = Math.min(first, vat); }
            s.put("published", first);
            List<Map<String, Object>> made = new ArrayList<>();
            for (Object c : L(s, "comments")) {
                Map<String, Object> cm = O(c); int parent = cm.containsKey("reply_to") ? I(made.get(I(cm, "reply_to")), "id") : 0;
                Map<String, Object> nc = M("id", newId(), "post", I(s, "id"), "parent", parent, "user", 0, "name", S(cm, "name"), "text", S(cm, "text"),
                        "at", Math.min(now(), START - Math.round(D(cm, "hours_ago") * 3600)), "likes", I(cm, "likes"), "status", "approved", "image", 0);
                made.add(nc); comments.add(nc);
            }
            s.remove("comments"); list.add(s);
        }
        list.sort((a, b) -> Long.compare(I(b, "at"), I(a, "at")));
        for (Map<String, Object> s : list) stories.put(I(s, "id"), s);
        for (Map<String, Object> a : authors) {   // each author's latest story becomes a pinned community note
            list.stream().filter(s -> L(s, "authors").contains((long) I(a, "id"))).findFirst().ifPresent(s ->
                notes.add(M("id", newId(), "user", -I(a, "id"), "text", "New from me: " + S(s, "sub") + ".", "kind", "story", "story", I(s, "id"),
                        "at", (long) I(s, "at") + 60, "pinned", false, "likes", new LinkedHashSet<Integer>(), "hidden", false)));
        }
    }

    // ---------------------------------------------------------------- request
    static final class Req {
        String method, path, base, host; Map<String, String> q = new LinkedHashMap<>(); Map<String, Object> body = new LinkedHashMap<>();
        Headers h; User user; Session session; boolean badToken; int files;
        String p(String k) { Object v = q.containsKey(k) ? q.get(k) : body.get(k); return v == null ? "" : v instanceof String s ? s : json(v).replaceAll("^\"|\"$", ""); }
        int pi(String k, int d) { String v = p(k); return v.isEmpty() ? d : toInt(v, Integer.MIN_VALUE) == Integer.MIN_VALUE ? bad(k) : toInt(v, d); }
        boolean pb(String k) { String v = p(k); return v.equals("true") || v.equals("1"); }
        User need() {
            if (user == null) throw badToken ? err(401, "roax_auth", "Your session has ended. Please sign in again.") : err(401, "rest_not_logged_in", "You are not currently logged in.");
            return user;
        }
        static int bad(String k) { throw badParam(k); }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) { System.err.println("usage: java stubs/NewsServer.java PORT [stubs/news-data.json]"); System.exit(2); }
        Path data = Path.of(args.length > 1 ? args[1] : Files.exists(Path.of("stubs/news-data.json")) ? "stubs/news-data.json" : "news-data.json");
        load(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", NewsServer::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("NewsServer: " + stories.size() + " stories from " + data + " on http://127.0.0.1:" + server.getAddress().getPort()
                + "  (app setting: -Droax.base=http://127.0.0.1:" + server.getAddress().getPort() + ")");
    }

    static void handle(HttpExchange ex) throws IOException {
        int status = 200; Object out; byte[] raw = null; String type = "application/json; charset=UTF-8";
        Req r = new Req();
        try {
            r.method = ex.getRequestMethod(); r.h = ex.getRequestHeaders();
            r.host = Optional.ofNullable(r.h.getFirst("Host")).orElse("127.0.0.1"); r.base = "http://" + r.host;
            String path = ex.getRequestURI().getRawPath();
            if (ex.getRequestURI().getRawQuery() != null)
                for (String kv : ex.getRequestURI().getRawQuery().split("&")) {
                    if (kv.isEmpty()) continue; int e = kv.indexOf('=');
                    r.q.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), StandardCharsets.UTF_8), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
                }
            byte[] in = ex.getRequestBody().readAllBytes();
            String ct = Optional.ofNullable(r.h.getFirst("Content-Type")).orElse("");
            if (ct.startsWith("multipart/form-data")) multipart(r, in, ct);
            else if (in.length > 0) {
                Object b;
                try { b = parse(new String(in, StandardCharsets.UTF_8)); } catch (Exception e) { throw err(400, "invalid_json", "Invalid JSON body passed."); }
                if (b instanceof Map m) r.body = m; else throw err(400, "invalid_json", "The JSON body must be an object.");
            }
            String auth = r.h.getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                Session s = sessions.get(auth.substring(7).trim());
                if (s != null && users.containsKey(s.user)) { r.session = s; r.user = users.get(s.user); } else r.badToken = true;
            }
            if (path.startsWith("/img/")) { raw = image(path.substring(5)); type = "image/png"; out = null; }
            else if (path.startsWith("/audio/")) { raw = audio(path.substring(7)); type = "audio/wav"; out = null; }
            else if (!path.startsWith("/wp-json/")) throw err(404, "rest_no_route", "Only /wp-json/, /img/ and /audio/ are served here.");
            else synchronized (NewsServer.class) { out = route(r, path.substring(9)); }
        } catch (ApiError e) {
            status = e.status; out = M("code", e.code, "message", e.getMessage(), "data", e.data);
        } catch (Exception e) {
            e.printStackTrace(); status = 500; out = M("code", "internal_server_error", "message", "Stand-in error: " + e, "data", M("status", 500));
        }
        if (raw == null) raw = json(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        System.out.println(r.method + " " + ex.getRequestURI() + " -> " + status + (r.user != null ? "  [user " + r.user.id + "]" : ""));
        ex.sendResponseHeaders(status, raw.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(raw); }
    }

    static void multipart(Req r, byte[] in, String ct) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4).replaceAll("\r\n$", "");
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) { if (!value.isEmpty()) r.files++; }
            else r.body.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    // A story's audio as a silent 8 kHz mono WAV of its length: /audio/<id>-<seconds>.wav
    static byte[] audio(String name) {
        var m = java.util.regex.Pattern.compile("\\d+-(\\d{1,3})\\.wav").matcher(name);
        if (!m.matches()) throw err(404, "rest_no_route", "No such audio.");
        int n = 8000 * Integer.parseInt(m.group(1));
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    // Solid-colour placeholder pictures: /img/<key>-<w>x<h>.png
    static final Map<String, byte[]> imgCache = new ConcurrentHashMap<>();
    static byte[] image(String name) throws IOException {
        var m = java.util.regex.Pattern.compile("([a-z0-9]+)-(\\d{1,4})x(\\d{1,4})\\.png").matcher(name);
        if (!m.matches()) throw err(404, "rest_no_route", "No such image.");
        int w = Math.min(2000, Integer.parseInt(m.group(2))), h = Math.min(2000, Integer.parseInt(m.group(3)));
        return imgCache.computeIfAbsent(name, k -> {
            BufferedImage img = new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            Map<String, Object> st = stories.get(toInt(m.group(1), 0));
            Color c = st != null ? Color.decode(S(secBySlug.get(S(st, "section")), "color")) : new Color(m.group(1).hashCode() | 0x404040);
            g.setColor(c); g.fillRect(0, 0, w, h); g.setColor(c.brighter()); g.fillPolygon(new int[]{0, w, w}, new int[]{h, h / 3, h}, 3); g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", bo); } catch (IOException e) { throw new UncheckedIOException(e); }
            return bo.toByteArray();
        });
    }

    // ---------------------------------------------------------------- routing
    static final Set<String> NAMESPACES = Set.of("roax", "acme", "brand", "kestrel", "newsapp", "newsdesk", "portal", "sample", "example");

    static Object route(Req r, String path) {
        String[] p = path.replaceAll("/+$", "").split("/");
        if (p.length >= 2 && p[0].equals("wp") && p[1].equals("v2")) return wp(r, Arrays.copyOfRange(p, 2, p.length));
        if (p.length < 3 || !NAMESPACES.contains(p[0]) || !p[1].equals("v1")) throw noRoute();
        String[] a = Arrays.copyOfRange(p, 2, p.length);
        String m = r.method, key = String.join("/", a).replaceAll("/\\d+(?=/|$)", "/#");
        int id = a.length > 1 && a[a.length - 1].matches("\\d+") ? Integer.parseInt(a[a.length - 1]) : a.length > 2 && a[a.length - 2].matches("\\d+") ? Integer.parseInt(a[a.length - 2]) : 0;
        boolean get = m.equals("GET"), post = m.equals("POST"), del = m.equals("DELETE");
        switch (key) {
            case "app/config": if (get) return config(r); break;
            case "app/home": if (get) return home(r); break;
            case "app/posts": if (get) return posts(r); break;
            case "app/post/#": if (get) return postDetail(r, story(id)); break;
            case "app/stamp/#": if (get) { Map<String, Object> s = story(id); return M("id", id, "modified", iso(I(s, "at"))); } break;
            case "app/author/#": case "app/profile/#": if (get) return authorPage(r, id); break;
            case "app/history/#": if (get) return history(r, story(id)); break;
            case "app/history/#/compare": if (get) return compare(r, story(id)); break;
            case "app/page": if (get) return page(r); break;
            case "app/resolve": if (get) return resolve(r, r.p("url")); break;
            case "app/link":
                if (get) return linkPreview(r);
                if (post) return signInWithLink(r);
                break;
            case "app/breaking": if (get) return M("story", stories.values().stream().filter(s -> B(s, "breaking") && now() - I(s, "at") < 12 * 3600).findFirst().map(s -> card(r, s)).orElse(null)); break;
            case "app/search": if (get) return search(r); break;
            case "app/search/suggest": if (get) return suggest(r); break;
            case "app/search/click": if (post) { views.merge(I(r.body, "id"), 1, Integer::sum); return M("ok", true); } break;
            case "app/search/start": if (get || post) return M("popular", searched.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(6).map(Map.Entry::getKey).toList(), "topics", tags.stream().limit(6).map(NewsServer::topicOf).toList(), "stories", cards(r, mostRead().stream().limit(5).toList())); break;
            case "app/foryou": if (post) return forYou(r, r.body); break;
            case "foryou": if (get) { r.need(); return forYou(r, M("page", r.pi("page", 1))); } break;
            case "app/angle/#": if (get) return angle(r, story(id)); break;
            case "app/community": if (get) return community(r); if (post) return M("note", noteJson(r, newNote(r))); break;
            case "app/community/#": if (get) return M("note", noteJson(r, note(id))); if (del) return deleteNote(r, note(id)); break;
            case "app/community/#/like": if (get || post) return like(r, note(id)); break;
            case "app/community/#/report": if (post) return reportNote(r, note(id)); break;
            case "app/community/unhide": if (post) { User u = r.need(); int n = u.hiddenNotes.size(); u.hiddenNotes.clear(); return M("shown", n); } break;
            case "app/community/report-status": if (get) return M("blocked", false, "message", ""); break;
            case "app/community/report-reasons": if (get) return M("reasons", reasons); break;
            case "app/google/nonce": if (post) return M("client_id", "stand-in.apps.example", "nonce", token(16)); break;
            case "app/google": if (post) throw err(501, "roax_google_unavailable", "Google sign-in isn’t available on this test server. Use e-mail sign-in."); break;
            case "app/logout": if (post) { if (r.session != null) sessions.remove(r.session.token); return M("ok", true); } break;
            case "auth/email": if (get || post) return emailSignIn(r); break;
            case "auth/reset": if (post) return reset(r); break;
            case "auth/2fa": if (post) return twoStep(r); break;
            case "auth/passkey/options": case "auth/passkey": case "passkeys/options":
                if (post) throw err(501, "roax_passkeys_unavailable", "Passkeys aren’t available on this test server. Use e-mail sign-in.");
                break;
            case "passkeys": r.need(); if (get) return M("items", List.of()); if (post) throw err(501, "roax_passkeys_unavailable", "Passkeys aren’t available on this test server."); break;
            case "passkeys/#/delete": if (post) { r.need(); throw err(404, "roax_not_found", "No such passkey."); } break;
            case "me": if (get) return me(r.need()); break;
            case "me/newsletters": if (get) return myNewsletters(r.need()); break;
            case "me/prefs": if (post) return prefs(r); break;
            case "me/profile": if (post) return profile(r); break;
            case "me/avatar": if (post) { User u = r.need(); if (S(r.body, "action").equals("remove")) u.avatar = ""; return M("avatar", u.avatar); } break;
            case "me/history-pause": if (post) { User u = r.need(); u.historyPaused = r.pb("paused"); return M("paused", u.historyPaused); } break;
            case "me/email": if (post) return changeEmail(r); break;
            case "me/delete": if (post) return deleteAccount(r); break;
            case "saved": if (get) return savedList(r); if (post) return save(r); break;
            case "view": if (post) { User u = r.need(); int pid = I(r.body, "post_id"); story(pid); views.merge(pid, 1, Integer::sum); if (!u.historyPaused) u.reads.add(new long[]{pid, now(), 0, 0}); return M("ok", true); } break;
            case "reading": if (post) return reading(r); break;
            case "topics": if (get) return topics(r); break;
            case "interests": if (post) return interests(r); break;
            case "follow": if (post) return follow(r); break;
            case "hide": if (post) return hide(r); break;
            case "hidden": if (get) return r.need().hidden.entrySet().stream().map(e -> M("id", e.getKey(), "name", e.getValue())).toList(); break;
            case "continue": if (get) return continueReading(r); break;
            case "history": if (get) return historyList(r); if (del) { r.need().reads.clear(); return M("ok", true); } break;
            case "journey": if (get) return journey(r); break;
            case "notices/account": if (get) return notices(r); break;
            case "react/#": if (get || post) return react(r, id); break;
            case "translate": if (post) return translate(story(I(r.body, "post_id")), S(r.body, "lang")); break;
            case "corrections": if (get) return r.need().corrections; if (post) return correction(r); break;
            case "comments": if (get) return commentList(r); if (post) return postComment(r); break;
            case "comments/#": if (post) return editComment(r, id); if (del) return deleteComment(r, id); break;
            case "comments/#/like": if (post) return likeComment(r, id); break;
            case "comments/#/report": if (post) return reportComment(r, id); break;
            case "comments/image": if (post) { r.need(); if (r.files == 0) throw fields("Choose a picture to upload.", List.of("image")); return M("id", newId()); } break;
            case "gifts": r.need(); if (get) return M("items", List.of(), "left", 0, "member", false); if (post) { story(I(r.body, "post_id")); throw err(403, "roax_members_only", "Gift links are for members. This account is not subscribed."); } break;
            case "gifts/#": if (del) { r.need(); throw err(404, "roax_not_found", "No such gift link."); } break;
            case "giftpass/redeem": if (post) { r.need(); throw fields("That gift code isn’t valid.", List.of("code")); } break;
            case "invite": if (get) { User u = r.need(); return M("code", u.invite, "url", r.base + "/invite/" + u.invite, "count", users.values().stream().filter(x -> x.invitedBy == u.id).count()); } break;
            case "invite/redeem": if (post) return redeem(r); break;
            case "billing": if (get) { User u = r.need(); return M("member", u.member, "paid", false, "status", "none", "plan", "", "renews", 0, "history", List.of()); } break;
            case "billing/pause": case "billing/resume": case "billing/cancel": if (post) { r.need(); throw err(400, "roax_no_subscription", "There is no subscription on this account."); } break;
            case "checkout": if (post) { r.need(); String plan = S(r.body, "plan"); if (plan.isEmpty()) throw fields("Choose a plan.", List.of("plan")); return M("paid", false, "status", "unpaid", "plan", plan, "url", ""); } break;
            case "security": if (get) return security(r); break;
            case "security/password": if (post) return setPassword(r); break;
            case "security/2fa/setup": case "security/2fa/enable": case "security/2fa/disable": if (post) return twoStepSettings(r, a[2]); break;
            case "security/google/disconnect": if (post) { User u = r.need(); checkPassword(u, S(r.body, "password")); u.google = ""; return M("ok", true); } break;
            case "security/sessions/others": if (post) { User u = r.need(); sessions.values().removeIf(s -> s.user == u.id && s != r.session); return M("ok", true); } break;
            case "security/sessions/#": if (del) { User u = r.need(); if (!sessions.values().removeIf(s -> s.user == u.id && s.id == id)) throw err(404, "roax_not_found", "No such session."); return M("ok", true); } break;
            case "forms/contact": if (post) return contact(r); break;
            case "forms/tips": if (post) return tip(r); break;
            case "newsletter/subscribe": if (post) return subscribe(r); break;
            case "home-version": if (get) return homeVersion(); break;
            case "desk/story/#": if (post) { Map<String, Object> s = story(id); s.put("title", S(r.body, "title")); s.put("at", Math.max(now(), I(s, "at") + 1)); return card(r, s); } break;   // the newsroom edits a story: a new edition
            case "adstat": if (post) return adstat(r); break;
        }
        throw noRoute();
    }

    // ---------------------------------------------------------------- stories
    static Map<String, Object> story(int id) {
        Map<String, Object> s = stories.get(id);
        if (s == null) throw err(404, "rest_post_invalid_id", "Invalid post ID.");
        return s;
    }
    static String top(Map<String, Object> s) { return topOf.getOrDefault(S(s, "section"), S(s, "section")); }
    static String url(Req r, Map<String, Object> s) { return r.base + "/" + top(s) + "/" + S(s, "slug") + "/"; }
    static String img(Req r, Object key, int w, int h) { return r.base + "/img/" + key + "-" + w + "x" + h + ".png"; }
    static Map<String, Object> topicOf(Map<String, Object> t) { return M("id", I(t, "id"), "name", S(t, "name"), "slug", S(t, "slug"), "type", "tag"); }
    static List<Integer> ids(Map s, String k) { return L(s, k).stream().map(x -> ((Number) x).intValue()).toList(); }
    static long commentCount(int post, User viewer) { return comments.stream().filter(c -> I(c, "post") == post && visible(c, viewer)).count(); }
    static boolean visible(Map<String, Object> c, User u) { return S(c, "status").equals("approved") || (u != null && I(c, "user") == u.id); }

    static Map<String, Object> card(Req r, Map<String, Object> s) {
        int id = I(s, "id");
        Map<String, Object> sec = secBySlug.get(S(s, "section"));
        return M("id", id, "post_id", id, "title", S(s, "title"), "url", url(r, s), "kicker", S(sec, "name"), "sub", S(s, "sub"),
                "section", S(s, "section"), "date", iso(I(s, "published")), "modified", iso(I(s, "at")),
                "minutes", Math.max(1, Math.round(text(S(s, "html")).split(" ").length / 230.0)),
                "exclusive", B(s, "exclusive"), "live", B(s, "live"), "video", B(s, "video"), "duration", S(s, "duration"),
                "authors", ids(s, "authors").stream().map(a -> S(authorById.get(a), "name")).toList(), "author_ids", ids(s, "authors"),
                "image", M("thumb", img(r, id, 200, 200), "card", img(r, id, 800, 450), "wide", img(r, id, 1600, 900), "w", 1600, "h", 900,
                        "alt", S(s, "title"), "caption", S(s, "sub"), "credit", "Northfield Times"),
                "topics", ids(s, "tags").stream().map(t -> M("id", t, "name", S(tagById.get(t), "name"))).toList(),
                "reasons", new ArrayList<>());
    }
    static List<Object> cards(Req r, Collection<Map<String, Object>> l) { return l.stream().map(s -> (Object) card(r, s)).collect(Collectors.toList()); }
    static List<Map<String, Object>> mostRead() {
        return stories.values().stream().sorted(Comparator.comparingInt((Map<String, Object> s) -> -(I(s, "popularity") + 10 * views.getOrDefault(I(s, "id"), 0)))).toList();
    }
    static boolean inSection(Map<String, Object> s, String slug) { return S(s, "section").equals(slug) || top(s).equals(slug); }

    static Map<String, Object> page(List<?> all, Req r, int defPer, String key) {
        int per = r.pi("per_page", defPer), page = r.pi("page", 1);
        if (per < 1 || per > 100) Req.bad("per_page");
        if (page < 1) Req.bad("page");
        int total = all.size(), pages = Math.max(1, (total + per - 1) / per);
        List<?> slice = all.subList(Math.min(total, (page - 1) * per), Math.min(total, page * per));
        return M("page", page, "pages", pages, "total", total, key, new ArrayList<>(slice));
    }

    static Object posts(Req r) {
        Stream<Map<String, Object>> st = stories.values().stream();
        Map<String, Object> topic = null;
        String section = r.p("section"), tag = r.p("tag"), search = r.p("search").toLowerCase(Locale.ROOT), ids = r.p("ids");
        if (!section.isEmpty()) {
            Map<String, Object> sec = secBySlug.get(section);
            if (sec == null) throw err(404, "rest_term_invalid", "Section not found.");
            st = st.filter(s -> inSection(s, section));
            topic = M("id", I(sec, "id"), "name", S(sec, "name"), "slug", section, "type", "section", "following", r.user != null && r.user.followTopics.contains(I(sec, "id")));
        }
        if (!tag.isEmpty()) {
            Map<String, Object> t = tags.stream().filter(x -> S(x, "slug").equals(tag) || S(x, "id").equals(tag)).findFirst().orElseThrow(() -> err(404, "rest_term_invalid", "Topic not found."));
            st = st.filter(s -> ids(s, "tags").contains(I(t, "id")));
            topic = topicOf(t); topic.put("following", r.user != null && r.user.followTopics.contains(I(t, "id")));
        }
        if (!r.p("author").isEmpty()) { int a = r.pi("author", 0); st = st.filter(s -> ids(s, "authors").contains(a)); }
        if (!search.isBlank()) st = st.filter(s -> score(s, words(search)) > 0);
        List<Map<String, Object>> list = st.collect(Collectors.toList());
        if (!ids.isEmpty()) {
            List<Integer> want = Arrays.stream(ids.split(",")).map(x -> toInt(x, -1)).filter(x -> x > 0).toList();
            list = want.stream().map(stories::get).filter(s -> s != null).collect(Collectors.toList());
        }
        if (topic != null) topic.put("count", list.size());
        Map<String, Object> res = page(cards(r, list), r, 20, "stories");
        if (topic != null) res.put("topic", topic);
        return res;
    }

    static Map<String, Object> adsFor(Req r) {
        if (r.user != null && r.user.member) return null;
        return M("top", M("slot", "home-top", "img", img(r, "adtop", 728, 90), "w", 728, "h", 90, "alt", "Subscribe to the Northfield Times", "url", r.base + "/subscribe/"),
                "rail", List.of(M("slot", "home-rail", "img", img(r, "adrail", 300, 250), "w", 300, "h", 250, "alt", "Our newsletters", "url", r.base + "/newsletters/")),
                "end", M("slot", "story-end", "img", img(r, "adend", 600, 200), "w", 600, "h", 200, "alt", "Support local reporting", "url", r.base + "/subscribe/"));
    }

    static Object home(Req r) {
        List<Map<String, Object>> all = new ArrayList<>(stories.values());
        Map<String, Object> lead = all.get(0);
        List<Object> sectionRows = new ArrayList<>();
        for (Map<String, Object> sec : sections) {
            List<Map<String, Object>> in = all.stream().filter(s -> inSection(s, S(sec, "slug"))).limit(5).toList();
            if (!in.isEmpty()) sectionRows.add(M("slug", S(sec, "slug"), "title", S(sec, "title"), "label", S(sec, "name"), "style", S(sec, "style"), "stories", cards(r, in)));
        }
        Map<String, Object> nl = newsletters.stream().filter(n -> r.user == null || !subscribers.getOrDefault(S(n, "list"), Set.of()).contains(r.user.email)).findFirst().orElse(null);
        Map<String, Object> ads = adsFor(r);
        if (ads != null) ads.remove("end");
        return M("home_v", homeVersion().get("v"), "fest", null, "promo", null,
                "lead", card(r, lead), "more", cards(r, all.subList(1, 4)),
                "top", cards(r, all.stream().skip(1).sorted(Comparator.comparingLong(s -> -commentCount(I(s, "id"), null))).limit(5).toList()),
                "latest", cards(r, all.subList(0, Math.min(10, all.size()))),
                "briefing", cards(r, all.stream().filter(s -> text(S(s, "html")).split(" ").length < 120).limit(5).toList()),
                "most", cards(r, mostRead().stream().limit(5).toList()),
                "sections", sectionRows, "ad_free", ads == null, "ads", ads,
                "newsletter", nl == null ? null : M("list", S(nl, "list"), "title", S(nl, "title"), "text", S(nl, "text"), "email", r.user == null ? "" : r.user.email),
                "foryou", r.user == null ? List.of() : L(forYou(r, M("page", 1)), "stories").stream().limit(6).toList(),
                "community", notes.stream().filter(n -> !B(n, "hidden")).sorted(Comparator.comparingLong(n -> -(long) I(n, "at"))).limit(3).map(n -> noteJson(r, n)).toList());
    }

    static Map<String, Object> homeVersion() {
        long newest = stories.values().stream().mapToLong(s -> I(s, "at")).max().orElse(0);
        return M("v", Long.toString(newest, 36) + "-" + stories.size(), "every", 120, "idle", 30, "away", 10, "on", true);
    }

    static Object config(Req r) {
        return M("name", S(site, "name"), "home", r.base + "/", "legacy", false, "imprint", S(site, "imprint"),
                "sections", sections.stream().map(s -> M("id", I(s, "id"), "slug", S(s, "slug"), "name", S(s, "name"),
                        "subs", L(s, "subs").stream().map(x -> M("id", I(O(x), "id"), "slug", S(O(x), "slug"), "name", S(O(x), "name"))).toList())).toList(),
                "trending", tags.stream().sorted(Comparator.comparingLong(t -> -stories.values().stream().filter(s -> ids(s, "tags").contains(I(t, "id"))).count())).limit(5).map(NewsServer::topicOf).toList(),
                "newsletters", newsletters, "pages", pages.stream().map(p -> M("slug", S(p, "slug"), "title", S(p, "title"))).toList(),
                "signin", M("password", false, "google", false, "passkeys", false), "prices", prices, "flash", null,
                "languages", LANGS);
    }
    static final List<Map<String, Object>> LANGS = List.of(M("code", "de", "name", "Deutsch"), M("code", "es", "name", "Español"));

    /** A stand-in machine translation into an offered language: each text of the story marked with the language's code. */
    static Object translate(Map<String, Object> s, String lang) {
        Map<String, Object> l = LANGS.stream().filter(x -> S(x, "code").equals(lang)).findFirst().orElseThrow(() -> err(400, "roax_bad_lang", "That language isn’t offered."));
        String mark = "[" + lang + "] ";
        return M("machine", true, "lang", lang, "name", S(l, "name"), "title", mark + S(s, "title"), "dek", mark + S(s, "sub"),
                "points", L(s, "points").stream().map(x -> mark + x).toList(), "html", S(s, "html").replace("<p>", "<p>" + mark), "service", "Stand-in");
    }

    static Object postDetail(Req r, Map<String, Object> s) {
        int id = I(s, "id");
        Map<String, Object> out = card(r, s);
        boolean locked = B(s, "exclusive") && (r.user == null || !r.user.member);
        String html = S(s, "html");
        if (locked) html = html.substring(0, html.indexOf("</p>") + 4);
        List<Map<String, Object>> au = ids(s, "authors").stream().map(a -> M("id", a, "name", S(authorById.get(a), "name"), "title", S(authorById.get(a), "title"),
                "avatar", img(r, "a" + a, 96, 96), "staff", true, "following", r.user != null && r.user.followAuthors.contains(a))).toList();
        Map<String, Object> ads = adsFor(r);
        out.putAll(M("dek", S(s, "sub"), "html", html, "locked", locked, "points", L(s, "points"), "audio", I(s, "audio_secs") > 0 ? r.base + "/audio/" + id + "-" + I(s, "audio_secs") + ".wav" : null, "audio_secs", I(s, "audio_secs"), "correction", "",
                "tags", ids(s, "tags").stream().map(t -> S(tagById.get(t), "name")).toList(),
                "comments", M("open", B(s, "comments_open"), "count", commentCount(id, r.user)),
                "next", cards(r, stories.values().stream().filter(x -> x != s && top(x).equals(top(s))).limit(4).toList()),
                "pick", mostRead().stream().filter(x -> x != s).findFirst().map(x -> card(r, x)).orElse(null),
                "css", List.of(), "fonts", M("css", "", "links", List.of()), "ad_free", ads == null, "ads", ads == null ? null : M("end", ads.get("end")),
                "author", au.isEmpty() ? null : au.get(0), "authors", au, "versions", L(s, "versions").size() + 1,
                "published", iso(I(s, "published")), "timeline", List.of(), "saved", r.user != null && r.user.saved.containsKey(id)));
        return out;
    }

    static Object authorPage(Req r, int id) {
        Map<String, Object> a = authorById.get(id);
        if (a == null) {
            User u = users.get(id);
            if (u == null) throw err(404, "rest_user_invalid_id", "Invalid user ID.");
            return M("id", u.id, "name", u.name, "handle", u.handle, "title", u.job, "bio", u.bio, "avatar", u.avatar, "initials", initials(u.name),
                    "url", "", "count", 0, "page", 1, "pages", 1, "following", false, "stories", List.of(),
                    "notes", notes.stream().filter(n -> I(n, "user") == u.id && !B(n, "hidden")).map(n -> noteJson(r, n)).toList());
        }
        List<Map<String, Object>> mine = stories.values().stream().filter(s -> ids(s, "authors").contains(id)).toList();
        Map<String, Object> pg = page(cards(r, mine), r, 20, "stories");
        return M("id", id, "name", S(a, "name"), "title", S(a, "title"), "bio", S(a, "bio"), "avatar", img(r, "a" + id, 96, 96),
                "url", r.base + "/author/" + S(a, "slug") + "/", "count", mine.size(), "page", pg.get("page"), "pages", pg.get("pages"),
                "following", r.user != null && r.user.followAuthors.contains(id), "stories", pg.get("stories"));
    }

    static Object page(Req r) {
        String slug = r.p("slug");
        if (slug.isEmpty()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): slug", M("status", 400, "params", List.of("slug")));
        Map<String, Object> p = pages.stream().filter(x -> S(x, "slug").equals(slug)).findFirst().orElseThrow(() -> err(404, "roax_not_found", "Page not found."));
        return M("slug", slug, "title", S(p, "title"), "html", S(p, "html"), "url", r.base + "/" + slug + "/", "css", List.of());
    }

    // Versions, oldest first, then the current text; ids count from 1.
    static List<Map<String, Object>> versions(Map<String, Object> s) {
        List<Map<String, Object>> v = new ArrayList<>();
        for (Object o : L(s, "versions")) v.add(O(o));
        v.add(M("title", S(s, "title"), "html", S(s, "html"), "at", I(s, "at")));
        return v;
    }
    static List<String> paras(String html) { return Arrays.stream(html.split("</p>")).map(NewsServer::text).filter(x -> !x.isEmpty()).toList(); }

    static Object history(Req r, Map<String, Object> s) {
        List<Map<String, Object>> v = versions(s), out = new ArrayList<>();
        for (int i = v.size() - 1; i >= 0; i--) {
            List<String> now = paras(S(v.get(i), "html")), before = i == 0 ? List.of() : paras(S(v.get(i - 1), "html"));
            long added = now.stream().filter(x -> !before.contains(x)).count(), removed = before.stream().filter(x -> !now.contains(x)).count();
            out.add(M("id", i + 1, "added", added, "removed", removed, "date", iso(I(v.get(i), "at")), "title", S(v.get(i), "title")));
        }
        return M("id", I(s, "id"), "title", S(s, "title"), "url", url(r, s), "published", iso(I(s, "published")), "versions", out);
    }

    static Object compare(Req r, Map<String, Object> s) {
        List<Map<String, Object>> v = versions(s);
        int from = r.pi("from", v.size() - 1), to = r.pi("to", v.size());
        if (from < 1 || from > v.size()) Req.bad("from");
        if (to < 1 || to > v.size()) Req.bad("to");
        List<String> a = paras(S(v.get(from - 1), "html")), b = paras(S(v.get(to - 1), "html"));
        List<Map<String, Object>> blocks = new ArrayList<>();
        int added = 0, removed = 0, changed = 0;
        for (String[] op : diff(a, b)) {
            Map<String, Object> last = blocks.isEmpty() ? null : blocks.get(blocks.size() - 1);
            if (op[0].equals("+") && last != null && S(last, "t").equals("del") && similar(S(last, "s"), op[1])) {   // a similar paragraph replaced is a change
                blocks.set(blocks.size() - 1, M("t", "mod", "w", diff(Arrays.asList(S(last, "s").split(" ")), Arrays.asList(op[1].split(" "))).stream().map(w -> List.of(w[0], w[1])).toList()));
                removed--; changed++;
            } else if (op[0].equals("+")) { blocks.add(M("t", "add", "s", op[1])); added++; }
            else if (op[0].equals("-")) { blocks.add(M("t", "del", "s", op[1])); removed++; }
            else blocks.add(M("t", "same", "s", op[1]));
        }
        String ta = S(v.get(from - 1), "title"), tb = S(v.get(to - 1), "title");
        return M("from", from, "to", to, "added", added, "removed", removed, "changed", changed,
                "title", ta.equals(tb) ? null : M("t", "mod", "from", ta, "to", tb, "w", diff(Arrays.asList(ta.split(" ")), Arrays.asList(tb.split(" "))).stream().map(w -> List.of(w[0], w[1])).toList()),
                "blocks", blocks);
    }
    static boolean similar(String x, String y) { Set<String> a = new HashSet<>(words(x)); List<String> b = words(y); return b.stream().filter(a::contains).count() * 2 >= Math.max(a.size(), b.size()); }
    // Longest-common-subsequence diff: {"=", x}, {"-", x}, {"+", x}
    static List<String[]> diff(List<String> a, List<String> b) {
        int[][] l = new int[a.size() + 1][b.size() + 1];
        for (int i = a.size() - 1; i >= 0; i--) for (int j = b.size() - 1; j >= 0; j--)
            l[i][j] = a.get(i).equals(b.get(j)) ? l[i + 1][j + 1] + 1 : Math.max(l[i + 1][j], l[i][j + 1]);
        List<String[]> out = new ArrayList<>(); int i = 0, j = 0;
        while (i < a.size() || j < b.size()) {
            if (i < a.size() && j < b.size() && a.get(i).equals(b.get(j))) { out.add(new String[]{"=", a.get(i)}); i++; j++; }
            else if (i < a.size() && (j == b.size() || l[i + 1][j] >= l[i][j + 1])) out.add(new String[]{"-", a.get(i++)});
            else out.add(new String[]{"+", b.get(j++)});
        }
        return out;
    }

    static Object resolve(Req r, String raw) {
        if (raw.isBlank()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): url", M("status", 400, "params", List.of("url")));
        URI u;
        try { u = new URI(raw.trim()); } catch (URISyntaxException e) { throw badParam("url"); }
        String host = Optional.ofNullable(u.getHost()).orElse("").replaceFirst("^www\\.", "");
        Set<String> own = new HashSet<>(); L(site, "hosts").forEach(h -> own.add(String.valueOf(h))); own.add(r.host.replaceFirst(":\\d+$", "")); own.add("127.0.0.1");
        if (u.getScheme() == null || !u.getScheme().startsWith("http") || !own.contains(host)) return M("type", "external", "url", raw);
        List<String> seg = Arrays.stream(Optional.ofNullable(u.getPath()).orElse("").split("/")).filter(x -> !x.isBlank()).toList();
        Map<String, String> q = new HashMap<>();
        if (u.getRawQuery() != null) for (String kv : u.getRawQuery().split("&")) { int e = kv.indexOf('='); if (e > 0) q.put(kv.substring(0, e), URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8)); }
        if (seg.isEmpty()) return q.containsKey("s") ? M("type", "search", "q", q.get("s")) : M("type", "home");
        String first = seg.get(0), last = seg.get(seg.size() - 1);
        switch (first) {
            case "latest": return M("type", "latest");
            case "search": return M("type", "search", "q", seg.size() > 1 ? seg.get(1) : q.getOrDefault("q", ""));
            case "account": case "my-account": return M("type", "account");
            case "subscribe": return M("type", "subscribe");
            case "newsletters": return M("type", "newsletters");
            case "category": case "section": if (seg.size() > 1 && secBySlug.containsKey(last)) return M("type", "section", "slug", last); break;
            case "tag": case "topic": if (seg.size() > 1 && tags.stream().anyMatch(t -> S(t, "slug").equals(seg.get(1)))) return M("type", "tag", "slug", seg.get(1)); break;
            case "author":
                if (seg.size() > 1) for (Map<String, Object> a : authors) if (S(a, "slug").equals(seg.get(1))) return M("type", "author", "id", I(a, "id"));
                break;
        }
        for (Map<String, Object> s : stories.values()) if (S(s, "slug").equals(last) || (q.containsKey("p") && S(s, "id").equals(q.get("p")))) return M("type", "post", "id", I(s, "id"));
        if (seg.size() <= 2 && secBySlug.containsKey(last) && secBySlug.containsKey(first)) return M("type", "section", "slug", last);
        if (pages.stream().anyMatch(p -> S(p, "slug").equals(last))) return M("type", "page", "slug", last);
        return M("type", "web", "url", raw);
    }

    static Object linkPreview(Req r) {
        String raw = r.p("url");
        URI u;
        try { u = new URI(raw.trim()); } catch (Exception e) { u = null; }
        if (u == null || u.getHost() == null || u.getScheme() == null || !u.getScheme().startsWith("http")) return M("ok", false, "block", false, "source", "", "host", "", "url", raw);
        String host = u.getHost().replaceFirst("^www\\.", "");
        boolean blocked = L(site, "blocked_hosts").contains(host) || L(site, "blocked_hosts").stream().anyMatch(b -> host.endsWith("." + b));
        String source = Arrays.stream(host.split("\\.")).filter(x -> x.length() > 3 || host.split("\\.").length <= 2).findFirst().orElse(host);
        Map<String, Object> out = M("ok", !blocked, "block", blocked, "source", source.substring(0, 1).toUpperCase() + source.substring(1), "host", host, "url", raw);
        // A link to a story of the site also names that story and its summary (the app's link preview sheet).
        if (resolve(r, raw) instanceof Map<?, ?> to && "post".equals(to.get("type"))) { Map<String, Object> s = story(I(to, "id")); out.put("story", card(r, s)); out.put("summary", S(s, "sub")); }
        return out;
    }

    // ---------------------------------------------------------------- search and recommendations
    static List<String> words(String q) { return Arrays.stream(q.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")).filter(w -> w.length() > 1).toList(); }
    static int score(Map<String, Object> s, List<String> w) {
        int sc = 0;
        String title = S(s, "title").toLowerCase(), sub = S(s, "sub").toLowerCase(), body = text(S(s, "html")).toLowerCase();
        String tagNames = ids(s, "tags").stream().map(t -> S(tagById.get(t), "name").toLowerCase()).collect(Collectors.joining(" "));
        for (String x : w) {
            int one = (title.contains(x) ? 3 : 0) + (sub.contains(x) ? 2 : 0) + (body.contains(x) ? 1 : 0) + (tagNames.contains(x) ? 2 : 0);
            if (one == 0) return 0;   // every word must match somewhere
            sc += one;
        }
        return sc;
    }
    static String mark(String t, List<String> w) {
        String out = t.replace("<", "&lt;");
        for (String x : w) out = out.replaceAll("(?i)(" + java.util.regex.Pattern.quote(x) + ")", "<mark>$1</mark>");
        return out;
    }

    static Object search(Req r) {
        String q = r.p("q").trim();
        if (q.isEmpty()) throw new ApiError(400, "rest_missing_callback_param", "Missing parameter(s): q", M("status", 400, "params", List.of("q")));
        List<String> w = words(q);
        if (r.pi("page", 1) == 1) searched.merge(q.toLowerCase(Locale.ROOT), 1, Integer::sum);
        String sort = r.p("sort").isEmpty() ? "rel" : r.p("sort"), when = r.p("when");
        long cutoff = switch (when) { case "day" -> 86400L; case "week" -> 7 * 86400L; case "month" -> 31 * 86400L; case "year" -> 366 * 86400L; default -> Long.MAX_VALUE / 2; };
        List<Map<String, Object>> hits = stories.values().stream().filter(s -> score(s, w) > 0 && now() - I(s, "at") <= cutoff)
                .filter(s -> !r.p("type").equals("plus") || B(s, "exclusive")).collect(Collectors.toList());
        Map<String, Long> facet = hits.stream().collect(Collectors.groupingBy(NewsServer::top, LinkedHashMap::new, Collectors.counting()));
        int sec = r.pi("section", 0);
        if (sec > 0) hits.removeIf(s -> I(secBySlug.get(top(s)), "id") != sec && I(secBySlug.get(S(s, "section")), "id") != sec);
        Comparator<Map<String, Object>> byDate = Comparator.comparingLong(s -> -(long) I(s, "at"));
        hits.sort(sort.equals("new") ? byDate : sort.equals("old") ? byDate.reversed() : Comparator.comparingInt((Map<String, Object> s) -> -score(s, w)).thenComparing(byDate));
        int page = r.pi("page", 1), per = 20;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : hits.subList(Math.min(hits.size(), (page - 1) * per), Math.min(hits.size(), page * per))) {
            Map<String, Object> c = card(r, s);
            String body = text(S(s, "html")); int at = w.stream().mapToInt(x -> body.toLowerCase().indexOf(x)).filter(x -> x >= 0).min().orElse(0);
            c.put("title_m", mark(S(s, "title"), w));
            c.put("snippet_m", mark((at > 60 ? "…" : "") + body.substring(Math.max(0, at - 60), Math.min(body.length(), at + 140)), w));
            c.put("read", r.user != null && r.user.reads.stream().anyMatch(x -> x[0] == I(s, "id")));
            out.add(c);
        }
        String suggest = "";
        if (hits.isEmpty()) {
            Set<String> vocab = stories.values().stream().flatMap(s -> words(S(s, "title") + " " + S(s, "sub")).stream()).collect(Collectors.toSet());
            String fixed = w.stream().map(x -> vocab.contains(x) ? x : vocab.stream().filter(v -> lev(v, x) <= 2).min(Comparator.comparingInt(v -> lev(v, x))).orElse(x)).collect(Collectors.joining(" "));
            if (!fixed.equals(String.join(" ", w))) suggest = fixed;
        }
        return M("searched", q, "sort", sort, "when", when, "total", hits.size(), "page", page, "stories", out, "has_more", page * per < hits.size(),
                "sections", facet.entrySet().stream().map(e -> M("id", I(secBySlug.get(e.getKey()), "id"), "name", S(secBySlug.get(e.getKey()), "name"), "count", e.getValue())).toList(),
                "topics", tags.stream().filter(t -> w.stream().anyMatch(x -> S(t, "name").toLowerCase().contains(x))).map(NewsServer::topicOf).toList(),
                "people", authors.stream().filter(a -> w.stream().anyMatch(x -> S(a, "name").toLowerCase().contains(x))).map(a -> M("id", I(a, "id"), "name", S(a, "name"), "title", S(a, "title"), "avatar", img(r, "a" + I(a, "id"), 96, 96))).toList(),
                "suggest", suggest, "corrected", false);
    }
    static int lev(String a, String b) {
        int[] d = IntStream.rangeClosed(0, b.length()).toArray();
        for (int i = 1; i <= a.length(); i++) {
            int prev = d[0]; d[0] = i;
            for (int j = 1; j <= b.length(); j++) { int t = d[j]; d[j] = Math.min(Math.min(d[j] + 1, d[j - 1] + 1), prev + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1)); prev = t; }
        }
        return d[b.length()];
    }

    static Object suggest(Req r) {
        String q = r.p("q").trim().toLowerCase(Locale.ROOT);
        if (q.length() < 2) return M("q", q, "items", List.of());
        List<Object> items = new ArrayList<>();
        tags.stream().filter(t -> S(t, "name").toLowerCase().contains(q)).limit(3).forEach(t -> items.add(M("type", "tag", "id", I(t, "id"), "slug", S(t, "slug"), "text", S(t, "name"))));
        authors.stream().filter(a -> S(a, "name").toLowerCase().contains(q)).limit(2).forEach(a -> items.add(M("type", "author", "id", I(a, "id"), "text", S(a, "name"))));
        stories.values().stream().filter(s -> S(s, "title").toLowerCase().contains(q)).limit(5).forEach(s -> items.add(M("type", "post", "id", I(s, "id"), "text", S(s, "title"))));
        // What the app's suggestion rows read (ScreenContentLambda kinds 9 and 10): topics and sections with their
        // story counts, and story cards with the matched words marked in title_m.
        List<Object> topics = new ArrayList<>();
        secBySlug.values().stream().filter(x -> S(x, "name").toLowerCase().contains(q)).limit(2).forEach(x -> topics.add(M("id", I(x, "id"), "kind", "section", "type", "section", "name", S(x, "name"), "slug", S(x, "slug"), "count", stories.values().stream().filter(s -> inSection(s, S(x, "slug"))).count())));
        tags.stream().filter(t -> S(t, "name").toLowerCase().contains(q)).limit(3).forEach(t -> topics.add(M("id", I(t, "id"), "kind", "tag", "type", "tag", "name", S(t, "name"), "slug", S(t, "slug"), "count", stories.values().stream().filter(s -> ids(s, "tags").contains(I(t, "id"))).count())));
        List<Object> found = new ArrayList<>();
        stories.values().stream().filter(s -> S(s, "title").toLowerCase().contains(q)).limit(5).forEach(s -> { Map<String, Object> c = card(r, s); c.put("title_m", mark(S(s, "title"), List.of(q))); found.add(c); });
        return M("q", q, "items", items, "topics", topics, "stories", found);
    }

    // Ranks stories by the taste the app sends ({sec, tags, authors, picks, read}) and the user's follows.
    static Map<String, Object> forYou(Req r, Map<String, Object> body) {
        Map<String, Object> sec = O(body.get("sec")), tg = O(body.get("tags")), au = O(body.get("authors"));
        Set<Long> read = new HashSet<>(), picks = new HashSet<>();
        for (Object o : L(body, "read")) if (o instanceof Number n) read.add(n.longValue());
        for (Object o : L(body, "picks")) if (o instanceof Number n) picks.add(n.longValue()); else if (O(o) != null) picks.add((long) I(O(o), "id"));
        User u = r.user;
        if (u != null) { u.interests.forEach(i -> picks.add((long) i)); if (!u.historyPaused) u.reads.forEach(x -> read.add(x[0])); }
        List<Map<String, Object>> ranked = new ArrayList<>();
        for (Map<String, Object> s : stories.values()) {
            if (read.contains((long) I(s, "id")) || (u != null && ids(s, "tags").stream().anyMatch(u.hidden::containsKey))) continue;
            double best = 0, total = 0; Map<String, Object> why = null;
            List<Object[]> parts = new ArrayList<>();
            Map<String, Object> topSec = secBySlug.get(top(s));
            parts.add(new Object[]{"sec", top(s), D(sec, top(s)) + D(sec, S(s, "section")) + (picks.contains((long) I(topSec, "id")) ? 2 : 0), "Because you read " + S(topSec, "name")});
            for (int t : ids(s, "tags")) parts.add(new Object[]{u != null && u.followTopics.contains(t) ? "follow" : "tags", String.valueOf(t),
                    D(tg, String.valueOf(t)) + D(tg, S(tagById.get(t), "slug")) + D(tg, S(tagById.get(t), "name")) + (picks.contains((long) t) ? 2 : 0) + (u != null && u.followTopics.contains(t) ? 3 : 0), "Because you follow " + S(tagById.get(t), "name")});
            for (int a : ids(s, "authors")) parts.add(new Object[]{u != null && u.followAuthors.contains(a) ? "follow" : "authors", String.valueOf(a),
                    D(au, String.valueOf(a)) + D(au, S(authorById.get(a), "name")) + (u != null && u.followAuthors.contains(a) ? 3 : 0), "More from " + S(authorById.get(a), "name")});
            for (Object[] p : parts) { double v = (double) p[2]; total += v; if (v > best) { best = v; why = M("type", p[0], "key", p[1], "text", p[3]); } }
            double recency = 1.0 / (1 + (now() - I(s, "at")) / 86400.0);
            Map<String, Object> c = card(r, s);
            if (why != null) { why.put("share", Math.round(100 * best / total) / 100.0); ((List) c.get("reasons")).add(why); }
            c.put("_score", total + recency);
            ranked.add(c);
        }
        ranked.sort(Comparator.comparingDouble(c -> -(double) c.get("_score")));
        ranked.forEach(c -> c.remove("_score"));
        int page = Math.max(1, I(body, "page") == 0 ? 1 : I(body, "page")), per = 15;
        List<Object> following = new ArrayList<>();
        if (u != null) {
            u.followAuthors.forEach(a -> following.add(M("type", "author", "id", a, "name", S(authorById.get(a), "name"))));
            u.followTopics.forEach(t -> following.add(M("type", "topic", "id", t, "name", topicName(t))));
        }
        return M("page", page, "more", page * per < ranked.size(), "following", following,
                "stories", new ArrayList<>(ranked.subList(Math.min(ranked.size(), (page - 1) * per), Math.min(ranked.size(), page * per))));
    }
    static String topicName(int id) { Map<String, Object> t = tagById.get(id); if (t != null) return S(t, "name"); return secBySlug.values().stream().filter(s -> I(s, "id") == id).map(s -> S(s, "name")).findFirst().orElse(""); }

    /** Another section's story on one of this story's topics, with that section, the shared topic and the section read from. */
    static Object angle(Req r, Map<String, Object> s) {
        List<Integer> t = ids(s, "tags");
        Map<String, Object> o = stories.values().stream().filter(x -> !S(x, "section").equals(S(s, "section")) && ids(x, "tags").stream().anyMatch(t::contains)).findFirst().orElse(null);
        if (o == null) return M("story", null);
        int shared = ids(o, "tags").stream().filter(t::contains).findFirst().get();
        return M("story", card(r, o), "section", S(secBySlug.get(S(o, "section")), "name"), "topic", S(tagById.get(shared), "name"), "from", S(secBySlug.get(S(s, "section")), "name"));
    }

    // ---------------------------------------------------------------- community notes
    static Map<String, Object> note(int id) { return notes.stream().filter(n -> I(n, "id") == id && !B(n, "hidden")).findFirst().orElseThrow(() -> err(404, "roax_not_found", "This post was removed.")); }
    static Map<String, Object> noteJson(Req r, Map<String, Object> n) {
        int uid = I(n, "user");
        Map<String, Object> author;
        if (uid < 0) { Map<String, Object> a = authorById.get(-uid); author = M("id", -uid, "name", S(a, "name"), "title", S(a, "title"), "avatar", img(r, "a" + -uid, 96, 96), "initials", initials(S(a, "name"))); }
        else { User u = users.get(uid); String nm = u == null ? "Former reader" : u.name; author = M("id", uid, "name", nm, "title", u == null ? "" : u.job, "avatar", u == null ? "" : u.avatar, "initials", initials(nm)); }
        Set<Integer> likes = (Set<Integer>) n.get("likes");
        Map<String, Object> st = stories.get(I(n, "story"));
        return M("id", I(n, "id"), "text", S(n, "text"), "kind", S(n, "kind"), "kind_name", S(n, "kind").equals("story") ? "New story" : "Update", "date", iso(I(n, "at")),
                "pinned", B(n, "pinned"), "author", author, "story", st == null ? null : card(r, st), "likes", likes.size(), "liked", r.user != null && likes.contains(r.user.id),
                "comments", 0, "open", true, "can", M("delete", r.user != null && r.user.id == uid, "report", r.user == null || r.user.id != uid));
    }
    static Object community(Req r) {
        String tab = r.p("tab");
        Set<String> secs = Arrays.stream(r.p("sec").split(",")).filter(x -> !x.isBlank()).collect(Collectors.toSet());
        User u = r.user;
        List<Map<String, Object>> list = notes.stream().filter(n -> !B(n, "hidden") && (u == null || !u.hiddenNotes.contains(I(n, "id"))))
                .filter(n -> !tab.equals("mine") || (u != null && I(n, "user") == u.id))
                .filter(n -> !tab.equals("following") || (u != null && u.followAuthors.contains(-I(n, "user"))))
                .filter(n -> secs.isEmpty() || !stories.containsKey(I(n, "story")) || secs.contains(String.valueOf(I(secBySlug.get(top(stories.get(I(n, "story")))), "id"))))
                .sorted(Comparator.comparingLong(n -> -(long) I(n, "at"))).toList();
        Map<String, Object> pg = page(list.stream().map(n -> (Object) noteJson(r, n)).toList(), r, 15, "notes");
        Map<Integer, Integer> points = new HashMap<>();
        for (Map<String, Object> n : notes) points.merge(I(n, "user"), 1 + ((Set) n.get("likes")).size(), Integer::sum);
        List<Object> voices = points.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).limit(6).map(e -> {
            Map<String, Object> a = e.getKey() < 0 ? authorById.get(-e.getKey()) : null; User vu = users.get(e.getKey());
            String nm = a != null ? S(a, "name") : vu != null ? vu.name : "Reader";
            return (Object) M("id", Math.abs(e.getKey()), "name", nm, "handle", a != null ? S(a, "slug") : vu != null ? vu.handle : "", "avatar", a != null ? img(r, "a" + -e.getKey(), 96, 96) : "",
                    "initials", initials(nm), "points", e.getValue(), "voice", a != null ? "staff" : "reader");
        }).toList();
        return M("notes", pg.get("notes"), "page", pg.get("page"), "pages", pg.get("pages"), "more", I(pg, "page") < I(pg, "pages"), "voices", voices,
                "hidden_mine", u == null ? 0 : u.hiddenNotes.size(), "can_post", u != null);
    }
    static Map<String, Object> newNote(Req r) {
        User u = r.need();
        String t = S(r.body, "text").trim();
        if (t.length() < 3 || t.length() > 2000) throw fields("Write between 3 and 2,000 characters.", List.of("text"));
        int st = I(r.body, "story") > 0 ? I(r.body, "story") : I(r.body, "post_id");
        if (st > 0) story(st);
        Map<String, Object> n = M("id", newId(), "user", u.id, "text", t, "kind", S(r.body, "kind").isEmpty() ? "update" : S(r.body, "kind"), "story", st,
                "at", now(), "pinned", false, "likes", new LinkedHashSet<Integer>(), "hidden", false);
        notes.add(n);
        return n;
    }
    static Object deleteNote(Req r, Map<String, Object> n) {
        if (I(n, "user") != r.need().id) throw err(403, "rest_forbidden", "You can only delete your own posts.");
        notes.remove(n); return M("deleted", true, "id", I(n, "id"));
    }
    static Object like(Req r, Map<String, Object> n) {
        User u = r.need(); Set<Integer> likes = (Set<Integer>) n.get("likes");
        if (r.p("on").isEmpty() ? !likes.contains(u.id) : r.pb("on")) likes.add(u.id); else likes.remove(u.id);
        return M("liked", likes.contains(u.id), "likes", likes.size());
    }
    static Object reportNote(Req r, Map<String, Object> n) {
        User u = r.need(); int id = I(n, "id");
        String reason = S(r.body, "reason");
        if (reasons.stream().noneMatch(x -> S(x, "id").equals(reason))) throw fields("Choose a reason.", List.of("reason"));
        if (B(r.body, "hide")) u.hiddenNotes.add(id);
        if (u.reports.containsKey(id)) return M("already", true, "ref", u.reports.get(id));
        String ref = "R-" + token(3).toUpperCase();
        u.reports.put(id, ref);
        long count = users.values().stream().filter(x -> x.reports.containsKey(id)).count();
        if (count >= 3) n.put("hidden", true);
        return M("already", false, "ref", ref);
    }

    // ---------------------------------------------------------------- sign-in and account
    static boolean validEmail(String e) { return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") && e.length() <= 200; }
    static Object emailSignIn(Req r) {
        String email = r.p("email").trim().toLowerCase(Locale.ROOT);
        if (!validEmail(email)) throw fields("Enter a valid email address.", List.of("email"));
        String link = token(16), code = code6();
        while (pending.containsKey(code)) code = code6();
        long exp = now() + 900;
        pending.put(link, new Object[]{email, exp}); pending.put(code, new Object[]{email, exp});
        String redirect = r.p("redirect").isEmpty() ? r.base + "/" : r.p("redirect");
        System.out.println("  [mail to " + email + "] sign-in link: news-app://linkin/" + link + "   (web: " + redirect + "?roax_link=" + link + ")   code: " + code + "   (valid 15 min, once)");
        return M("sent", true, "email", email, "expires", exp);
    }
    static Object reset(Req r) {
        String email = S(r.body, "email").trim().toLowerCase(Locale.ROOT);
        if (!validEmail(email)) throw fields("Enter a valid email address.", List.of("email"));
        if (users.values().stream().anyMatch(u -> u.email.equals(email))) {
            String link = token(16); pending.put(link, new Object[]{email, now() + 900});
            System.out.println("  [mail to " + email + "] password reset: sign in with news-app://linkin/" + link + " then set a password in Security");
        }
        return M("sent", true);
    }
    static Object signInWithLink(Req r) {
        String t = S(r.body, "token").trim();
        if (badLinks.size() >= 10 && now() - badLinks.peekFirst() < 60) throw err(429, "roax_too_many", "Too many attempts. Try again in a few minutes.");
        Object[] p = pending.remove(t);
        if (p == null || (long) p[1] < now()) { badLinks.addLast(now()); if (badLinks.size() > 10) badLinks.removeFirst(); }
        if (p == null || (long) p[1] < now()) throw err(400, "roax_link_invalid", "This sign-in link or code has expired or was already used. Ask for a new one.");
        String email = (String) p[0];
        pending.values().removeIf(x -> x[0].equals(email));   // the link and the code are one sign-in: using one uses both
        User u = users.values().stream().filter(x -> x.email.equals(email)).findFirst().orElseGet(() -> {
            User n = new User(); n.id = newId(); n.email = email; n.invite = token(4).toUpperCase();
            String local = email.substring(0, email.indexOf('@')).replaceAll("[^A-Za-z]+", " ").trim();
            n.name = local.isEmpty() ? "Reader" : Arrays.stream(local.split(" ")).map(w -> w.substring(0, 1).toUpperCase() + w.substring(1)).collect(Collectors.joining(" "));
            users.put(n.id, n); notice(n, "Welcome to the Northfield Times", "Your account is ready. Choose topics to follow.", r.base + "/account/");
            return n;
        });
        if (u.totp) {
            String ticket = token(12);
            tickets.put(ticket, new Object[]{u.id, now() + 600, 0});
            u.totpCode = code6();
            System.out.println("  [authenticator for " + u.email + "] 2-step code: " + u.totpCode);
            return M("2fa", true, "ticket", ticket, "methods", List.of("totp", "recovery"));
        }
        return session(r, u);
    }
    static Object twoStep(Req r) {
        String ticket = S(r.body, "ticket"), code = S(r.body, "code").replace(" ", "").replace("-", "");
        Object[] t = tickets.get(ticket);
        if (t == null || (long) t[1] < now()) { tickets.remove(ticket); throw err(400, "roax_ticket_invalid", "This sign-in has expired. Start again."); }
        User u = users.get((Integer) t[0]);
        if (!checkTotp(u, code)) {
            t[2] = (int) t[2] + 1;
            if ((int) t[2] >= 5) tickets.remove(ticket);
            throw fields("That code isn’t right. Check your authenticator app.", List.of("code"));
        }
        tickets.remove(ticket);
        return session(r, u);
    }
    static boolean checkTotp(User u, String code) {
        if (u == null || code.isEmpty()) return false;
        if (code.equals(u.totpCode)) { u.totpCode = code6(); System.out.println("  [authenticator for " + u.email + "] next 2-step code: " + u.totpCode); return true; }
        return u.recovery.remove(code.toUpperCase());
    }
    static Object session(Req r, User u) {
        Session s = new Session(); s.token = token(24); s.user = u.id; s.id = nextSession++;
        String ua = Optional.ofNullable(r.h.getFirst("User-Agent")).orElse("Unknown device");
        s.label = ua.contains("(") ? ua.substring(ua.indexOf('(') + 1).replace(")", "") : ua; s.ip = "127.0.0.1";
        sessions.put(s.token, s);
        if (sessions.values().stream().filter(x -> x.user == u.id).count() > 1) notice(u, "New sign-in", "Your account was signed in on " + s.label + ".", r.base + "/account/security/");
        System.out.println("  [session] user " + u.id + " <" + u.email + "> token " + s.token);
        return M("token", s.token, "user", me(u), "expires", now() + 180 * 86400L);
    }
    static Map<String, Object> me(User u) {
        return M("id", u.id, "name", u.name, "email", u.email, "handle", u.handle, "bio", u.bio, "job", u.job, "industry", u.industry, "avatar", u.avatar,
                "initials", initials(u.name), "member", u.member, "capture", true, "prefs", u.prefs, "history_paused", u.historyPaused, "totp", u.totp,
                "password", u.password != null, "google", u.google, "registered", iso(u.created), "saved", u.saved.size(),
                "newsletters", newsletters.stream().map(n -> S(n, "list")).filter(l -> subscribers.getOrDefault(l, Set.of()).contains(u.email)).toList());
    }
    static Object myNewsletters(User u) {
        return M("email", u.email, "newsletters", newsletters.stream().map(n -> { Map<String, Object> c = new LinkedHashMap<>(n);
            c.put("on", subscribers.getOrDefault(S(n, "list"), Set.of()).contains(u.email)); c.put("locked", B(n, "members") && !u.member); return c; }).toList());
    }
    static Object prefs(Req r) {
        User u = r.need();
        for (Map.Entry<String, Object> e : r.body.entrySet()) {
            if (u.prefs.containsKey(e.getKey())) u.prefs.put(e.getKey(), B(r.body, e.getKey()));
            else if (e.getKey().startsWith("nl_") || newsletters.stream().anyMatch(n -> S(n, "list").equals(e.getKey()))) {
                String list = e.getKey().replaceFirst("^nl_", "");
                if (B(r.body, e.getKey())) subscribers.computeIfAbsent(list, k -> new HashSet<>()).add(u.email); else subscribers.getOrDefault(list, new HashSet<>()).remove(u.email);
            } else throw new ApiError(400, "rest_invalid_param", "Unknown setting: " + e.getKey(), M("status", 400, "params", M(e.getKey(), "unknown")));
        }
        return M("prefs", u.prefs);
    }
    static Object profile(Req r) {
        User u = r.need();
        Map<String, Object> errs = new LinkedHashMap<>();
        String name = S(r.body, "name").trim(), handle = S(r.body, "handle").trim().toLowerCase(Locale.ROOT);
        if (name.isEmpty() || name.length() > 80) errs.put("name", "Enter a name of up to 80 characters.");
        if (!handle.isEmpty() && !handle.matches("[a-z0-9_]{3,20}")) errs.put("handle", "Use 3 to 20 letters, numbers or underscores.");
        if (!handle.isEmpty() && users.values().stream().anyMatch(x -> x != u && x.handle.equals(handle))) errs.put("handle", "That handle is taken.");
        if (S(r.body, "bio").length() > 300) errs.put("bio", "Keep your bio under 300 characters.");
        if (!errs.isEmpty()) throw fields("Please check the highlighted fields.", errs);
        u.name = name; u.handle = handle; u.bio = S(r.body, "bio"); u.job = S(r.body, "job"); u.industry = S(r.body, "industry");
        return me(u);
    }
    static void checkPassword(User u, String pw) {
        // The app first sends an empty password and asks for one only when told to re-authenticate.
        if (u.password != null && pw.isEmpty()) throw new ApiError(403, "roax_reauth", "Please confirm your password.", M("status", 403));
        if (u.password != null && !u.password.equals(hash(pw))) throw new ApiError(403, "roax_wrong_password", "That password isn’t right.", M("status", 403, "fields", List.of("password")));
    }
    static Object changeEmail(Req r) {
        User u = r.need();
        String email = S(r.body, "email").trim().toLowerCase(Locale.ROOT);
        if (!validEmail(email)) throw fields("Enter a valid email address.", List.of("email"));
        checkPassword(u, S(r.body, "password"));
        if (users.values().stream().anyMatch(x -> x != u && x.email.equals(email))) throw fields("That address belongs to another account.", List.of("email"));
        notice(u, "Email changed", "Your sign-in address is now " + email + ".", r.base + "/account/");
        u.email = email; return me(u);
    }
    static Object deleteAccount(Req r) {
        User u = r.need();
        if (!S(r.body, "confirm").equals("DELETE")) throw fields("Type DELETE to confirm.", List.of("confirm"));
        checkPassword(u, S(r.body, "password"));
        users.remove(u.id); sessions.values().removeIf(s -> s.user == u.id); comments.forEach(c -> { if (I(c, "user") == u.id) c.put("name", "Former reader"); });
        return M("deleted", true);
    }
    static Object security(Req r) {
        User u = r.need();
        int score = 40 + (u.password != null ? 15 : 0) + (u.totp ? 45 : 0);
        return M("score", Math.min(100, score), "password_login", true, "password", u.password != null, "totp", u.totp, "recovery_left", u.recovery.size(),
                "totp_required", false, "google_enabled", false, "google", u.google,
                "sessions", sessions.values().stream().filter(s -> s.user == u.id).sorted(Comparator.comparingInt(s -> s.id))
                        .map(s -> M("id", String.valueOf(s.id), "label", s.label, "current", s == r.session, "login", s.login, "ip", s.ip)).toList());
    }
    static Object setPassword(Req r) {
        User u = r.need();
        String cur = S(r.body, "current"), nw = S(r.body, "new").isEmpty() ? S(r.body, "password") : S(r.body, "new");
        if (u.password != null && !u.password.equals(hash(cur))) throw fields("Your current password isn’t right.", List.of("current"));
        if (nw.length() < 8) throw fields("Use at least 8 characters.", List.of("new"));
        u.password = hash(nw); notice(u, "Password changed", "The password on your account was changed.", r.base + "/account/security/");
        return M("ok", true);
    }
    static Object twoStepSettings(Req r, String step) {
        User u = r.need();
        switch (step) {
            case "setup" -> {
                checkPassword(u, S(r.body, "password"));
                u.totpCode = code6();
                String secret = token(10).toUpperCase();
                System.out.println("  [authenticator for " + u.email + "] code to turn on 2-step: " + u.totpCode);
                return M("secret", secret, "uri", "otpauth://totp/Northfield%20Times:" + URLEncoder.encode(u.email, StandardCharsets.UTF_8) + "?secret=" + secret, "digits", 6);
            }
            case "enable" -> {
                if (u.totpCode == null || !S(r.body, "code").trim().equals(u.totpCode)) throw fields("That code isn’t right.", List.of("code"));
                u.totp = true; u.recovery.clear();
                for (int i = 0; i < 8; i++) u.recovery.add(token(4).toUpperCase());
                u.totpCode = code6(); System.out.println("  [authenticator for " + u.email + "] current 2-step code: " + u.totpCode);
                notice(u, "Two-step verification on", "Sign-ins now ask for a code.", r.base + "/account/security/");
                return M("totp", true, "recovery", u.recovery);
            }
            default -> {
                if (!u.totp) throw err(400, "roax_totp_off", "Two-step verification is already off.");
                if (!checkTotp(u, S(r.body, "code").trim())) throw fields("That code isn’t right.", List.of("code"));
                u.totp = false; u.recovery.clear(); u.totpCode = null;
                notice(u, "Two-step verification off", "Sign-ins no longer ask for a code.", r.base + "/account/security/");
                return M("totp", false);
            }
        }
    }
    static Object redeem(Req r) {
        User u = r.need();
        String code = S(r.body, "code").trim().toUpperCase();
        User from = users.values().stream().filter(x -> code.equals(x.invite)).findFirst().orElseThrow(() -> fields("That invite code isn’t valid.", List.of("code")));
        if (from == u) throw fields("That’s your own invite code.", List.of("code"));
        if (u.invitedBy != 0) throw fields("This account has already used an invite.", List.of("code"));
        u.invitedBy = from.id;
        notice(from, "Your invite was used", u.name + " joined with your invite.", r.base + "/account/");
        return M("ok", true, "from", from.name);
    }

    // ---------------------------------------------------------------- personal lists
    static Object savedList(Req r) {
        User u = r.need();
        List<Object> out = new ArrayList<>();
        new ArrayList<>(u.saved.entrySet()).stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder())).forEach(e -> {
            Map<String, Object> s = stories.get(e.getKey());
            if (s != null) { Map<String, Object> c = card(r, s); c.put("saved_at", e.getValue()); out.add(c); }
        });
        return out;
    }
    static Object save(Req r) {
        User u = r.need(); int id = I(r.body, "post_id"); story(id);
        boolean on = !r.body.containsKey("on") || B(r.body, "on");
        if (on) u.saved.putIfAbsent(id, now()); else u.saved.remove(id);
        return M("post_id", id, "saved", u.saved.containsKey(id), "count", u.saved.size());
    }
    static Object reading(Req r) {
        User u = r.need(); int id = I(r.body, "post_id"); story(id);
        int progress = I(r.body, "progress"), seconds = I(r.body, "seconds");
        if (progress < 0 || progress > 100) Req.bad("progress");
        if (seconds < 0 || seconds > 86400) Req.bad("seconds");
        if (u.historyPaused) return M("ok", true, "recorded", false);
        long[] last = u.reads.isEmpty() ? null : u.reads.get(u.reads.size() - 1);
        if (last != null && last[0] == id && now() - last[1] < 3600) { last[1] = now(); last[2] += seconds; last[3] = Math.max(last[3], progress); }
        else u.reads.add(new long[]{id, now(), seconds, progress});
        return M("ok", true, "recorded", true);
    }
    static Object historyList(Req r) {
        User u = r.need();
        Map<Long, long[]> latest = new LinkedHashMap<>();
        for (int i = u.reads.size() - 1; i >= 0; i--) latest.putIfAbsent(u.reads.get(i)[0], u.reads.get(i));
        return latest.values().stream().filter(x -> stories.containsKey((int) x[0])).map(x -> {
            Map<String, Object> c = card(r, stories.get((int) x[0])); c.put("read_at", x[1]); c.put("progress", x[3]); return (Object) c;
        }).toList();
    }
    static Object continueReading(Req r) {
        User u = r.need();
        for (int i = u.reads.size() - 1; i >= 0; i--) {
            long[] x = u.reads.get(i);
            if (x[3] > 0 && x[3] < 90 && stories.containsKey((int) x[0])) return M("story", card(r, stories.get((int) x[0])), "progress", x[3], "src", "app", "at", x[1]);
        }
        return M("story", null, "progress", 0, "src", "", "at", 0);
    }
    static Object journey(Req r) {
        User u = r.need();
        ZoneId zone;
        try { zone = r.p("tz").isEmpty() ? ZoneOffset.UTC : ZoneId.of(r.p("tz")); } catch (Exception e) { throw badParam("tz"); }
        TreeMap<LocalDate, Object[]> days = new TreeMap<>();   // {ids, seconds}
        int[] hours = new int[24];
        for (long[] x : u.reads) {
            ZonedDateTime t = Instant.ofEpochSecond(x[1]).atZone(zone);
            Object[] d = days.computeIfAbsent(t.toLocalDate(), k -> new Object[]{new LinkedHashSet<Long>(), 0L});
            ((Set<Long>) d[0]).add(x[0]); d[1] = (long) d[1] + x[2]; hours[t.getHour()]++;
        }
        List<Object> out = days.entrySet().stream().map(e -> (Object) M("d", e.getKey().toString(), "ids", e.getValue()[0], "n", ((Set) e.getValue()[0]).size(), "s", e.getValue()[1])).toList();
        return M("tz", zone.getId(), "days", out, "total", u.reads.stream().map(x -> x[0]).distinct().count(), "hours", Arrays.stream(hours).boxed().toList());
    }
    static Object topics(Req r) {
        User u = r.need();
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> s : sections) all.add(M("id", I(s, "id"), "name", S(s, "name"), "slug", S(s, "slug"), "type", "section", "following", u.followTopics.contains(I(s, "id"))));
        for (Map<String, Object> t : tags) { Map<String, Object> x = topicOf(t); x.put("following", u.followTopics.contains(I(t, "id"))); all.add(x); }
        return M("ask", u.interests.isEmpty() && u.followTopics.isEmpty(), "interests", u.interests, "prefs", u.prefs, "topics", all,
                "followed", all.stream().filter(x -> B(O(x), "following")).toList(),
                "authors", u.followAuthors.stream().map(a -> M("id", a, "name", S(authorById.get(a), "name"), "title", S(authorById.get(a), "title"), "avatar", img(r, "a" + a, 96, 96))).toList());
    }
    static boolean topicExists(int id) { return tagById.containsKey(id) || sections.stream().anyMatch(s -> I(s, "id") == id); }
    static Object interests(Req r) {
        User u = r.need();
        List<Integer> in = L(r.body, "ids").stream().map(x -> x instanceof Number n ? n.intValue() : toInt(String.valueOf(x), 0)).toList();
        if (in.stream().anyMatch(i -> !topicExists(i))) throw fields("Unknown topic.", List.of("ids"));
        u.interests.clear(); u.interests.addAll(in); u.followTopics.addAll(in);
        return M("interests", u.interests);
    }
    static Object follow(Req r) {
        User u = r.need();
        String type = S(r.body, "type"); int id = I(r.body, "id"); boolean on = !r.body.containsKey("on") || B(r.body, "on");
        Set<Integer> set;
        if (type.equals("author")) { if (!authorById.containsKey(id)) throw err(404, "rest_user_invalid_id", "Invalid user ID."); set = u.followAuthors; }
        else if (type.equals("topic") || type.equals("tag") || type.equals("section")) { if (!topicExists(id)) throw err(404, "rest_term_invalid", "Term does not exist."); set = u.followTopics; }
        else throw new ApiError(400, "rest_invalid_param", "Invalid parameter(s): type", M("status", 400, "params", M("type", "type is not one of author, topic.")));
        if (on) set.add(id); else set.remove(id);
        return M("type", type, "id", id, "on", set.contains(id), "name", type.equals("author") ? S(authorById.get(id), "name") : topicName(id));
    }
    static Object hide(Req r) {
        User u = r.need(); int id = I(r.body, "id");
        if (!topicExists(id)) throw err(404, "rest_term_invalid", "Term does not exist.");
        if (!r.body.containsKey("on") || B(r.body, "on")) u.hidden.put(id, topicName(id)); else u.hidden.remove(id);
        return M("id", id, "on", u.hidden.containsKey(id), "name", topicName(id));
    }
    static Object notices(Req r) {
        User u = r.need();
        long since = r.p("since").isEmpty() ? 0 : r.pi("since", 0);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : u.notices) if (I(n, "at") > since) out.add(M("id", I(n, "id"), "title", S(n, "title"), "text", S(n, "text"), "url", S(n, "url"), "date", iso(I(n, "at"))));
        return M("now", now(), "since", since, "account", out);
    }
    static Object react(Req r, int id) {
        story(id);
        String device = Optional.ofNullable(r.h.getFirst("X-Roax-Device")).orElse(r.user != null ? "u" + r.user.id : "");
        Map<String, String> m = reactions.computeIfAbsent(id, k -> new HashMap<>());
        if (r.method.equals("POST")) {
            if (device.isEmpty()) throw err(400, "roax_no_device", "Missing X-Roax-Device header.");
            String k = S(r.body, "reaction").isEmpty() ? S(r.body, "r") : S(r.body, "reaction");
            if (k.isEmpty() || k.equals(m.get(device))) m.remove(device);
            else if (Set.of("helpful", "surprising", "more").contains(k)) m.put(device, k);
            else throw fields("Unknown reaction.", List.of("reaction"));
        }
        Map<String, Object> counts = M("helpful", 0L, "surprising", 0L, "more", 0L);
        m.values().forEach(v -> counts.merge(v, 1L, (a, b) -> (long) a + (long) b));
        return M("mine", m.getOrDefault(device, ""), "counts", counts);
    }
    static Object correction(Req r) {
        User u = r.need(); int id = I(r.body, "post_id"); Map<String, Object> s = story(id);
        String t = S(r.body, "text").trim();
        if (t.length() < 10) throw fields("Tell us what is wrong (at least 10 characters).", List.of("text"));
        Map<String, Object> c = M("id", newId(), "post_id", id, "title", S(s, "title"), "text", t, "quote", S(r.body, "quote"), "source", S(r.body, "source"), "status", "received", "date", iso(now()));
        u.corrections.add(0, c);
        return c;
    }

    // ---------------------------------------------------------------- comments
    static Map<String, Object> commentJson(Req r, Map<String, Object> c, boolean withReplies) {
        int uid = I(c, "user"); boolean mine = r.user != null && uid == r.user.id && uid != 0;
        User u = users.get(uid); String name = u != null ? u.name : S(c, "name");
        Map<String, Object> out = M("id", I(c, "id"), "post", I(c, "post"), "parent", I(c, "parent"), "author", M("id", uid, "name", name, "initials", initials(name), "avatar", u != null ? u.avatar : ""),
                "name", name, "text", S(c, "text"), "html", "<p>" + S(c, "text").replace("&", "&amp;").replace("<", "&lt;").replace("\n\n", "</p><p>") + "</p>",
                "date", iso(I(c, "at")), "likes", I(c, "likes"), "status", S(c, "status"), "mine", mine, "image", I(c, "image") > 0 ? img(r, "c" + I(c, "image"), 800, 600) : "",
                "can", M("edit", mine, "delete", mine, "report", !mine && r.user != null),
                "liked", r.user != null && likers(c).contains(r.user.id), "reported", r.user != null && r.user.reports.containsKey(I(c, "id")));
        if (withReplies) out.put("replies", comments.stream().filter(x -> I(x, "parent") == I(c, "id") && visible(x, r.user)).sorted(Comparator.comparingLong(x -> (long) I(x, "at"))).map(x -> commentJson(r, x, false)).toList());
        return out;
    }
    static Object commentList(Req r) {
        int post = r.pi("post", 0); Map<String, Object> s = story(post);
        String view = r.p("view"), sort = r.p("sort");
        List<Map<String, Object>> top = comments.stream().filter(c -> I(c, "post") == post && I(c, "parent") == 0 && visible(c, r.user))
                .filter(c -> !view.equals("mine") || (r.user != null && I(c, "user") == r.user.id)).collect(Collectors.toList());
        Comparator<Map<String, Object>> byDate = Comparator.comparingLong(c -> (long) I(c, "at"));
        top.sort(sort.equals("old") ? byDate : sort.equals("top") ? Comparator.comparingInt((Map<String, Object> c) -> -I(c, "likes")).thenComparing(byDate.reversed()) : byDate.reversed());
        Map<String, Object> pg = page(top.stream().map(c -> (Object) commentJson(r, c, true)).toList(), r, 20, "items");
        long mine = r.user == null ? 0 : comments.stream().filter(c -> I(c, "post") == post && I(c, "user") == r.user.id).count();
        return M("items", pg.get("items"), "page", pg.get("page"), "pages", pg.get("pages"), "more", I(pg, "page") < I(pg, "pages"), "open", B(s, "comments_open"),
                "counts", M("all", commentCount(post, r.user), "top", top.size(), "mine", mine),
                "reasons", reasons.stream().collect(Collectors.toMap(x -> S(x, "id"), x -> S(x, "name"), (a, b) -> a, LinkedHashMap::new)));
    }
    static Object postComment(Req r) {
        User u = r.need(); int post = I(r.body, "post"); Map<String, Object> s = story(post);
        if (!B(s, "comments_open")) throw err(403, "roax_comments_closed", "Comments are closed on this story.");
        String t = S(r.body, "text").trim();
        if (t.length() < 2 || t.length() > 4000) throw fields("Write between 2 and 4,000 characters.", List.of("text"));
        int parent = I(r.body, "parent");
        Map<String, Object> pc = null;
        if (parent != 0) {
            pc = comments.stream().filter(c -> I(c, "id") == parent && I(c, "post") == post).findFirst().orElseThrow(() -> err(400, "rest_comment_invalid_parent", "Invalid comment parent."));
            if (I(pc, "parent") != 0) throw err(400, "rest_comment_invalid_parent", "Replies can’t be nested further.");
        }
        boolean held = t.matches("(?is).*https?://.*");   // comments with links wait for a moderator
        Map<String, Object> c = M("id", newId(), "post", post, "parent", parent, "user", u.id, "name", u.name, "text", t, "at", now(), "likes", 0,
                "status", held ? "pending" : "approved", "image", I(r.body, "image"));
        comments.add(c);
        if (pc != null && users.containsKey(I(pc, "user")) && I(pc, "user") != u.id)
            notice(users.get(I(pc, "user")), "New reply to your comment", u.name + " replied on “" + S(s, "title") + "”.", url(r, s) + "#comment-" + I(c, "id"));
        return M("comment", commentJson(r, c, true), "count", commentCount(post, u));
    }
    static Map<String, Object> ownComment(Req r, int id) {
        User u = r.need();
        Map<String, Object> c = comments.stream().filter(x -> I(x, "id") == id).findFirst().orElseThrow(() -> err(404, "rest_comment_invalid_id", "Invalid comment ID."));
        if (I(c, "user") != u.id) throw err(403, "rest_cannot_edit", "Sorry, you are not allowed to edit this comment.");
        return c;
    }
    static Object editComment(Req r, int id) {
        Map<String, Object> c = ownComment(r, id);
        String t = S(r.body, "text").trim();
        if (t.length() < 2 || t.length() > 4000) throw fields("Write between 2 and 4,000 characters.", List.of("text"));
        c.put("text", t); if (t.matches("(?is).*https?://.*")) c.put("status", "pending");
        return M("comment", commentJson(r, c, true));
    }
    static Set<Integer> likers(Map<String, Object> c) { return (Set<Integer>) c.computeIfAbsent("likers", k -> new LinkedHashSet<Integer>()); }
    static Map<String, Object> visibleComment(Req r, int id) {
        return comments.stream().filter(x -> I(x, "id") == id && visible(x, r.user)).findFirst().orElseThrow(() -> err(404, "rest_comment_invalid_id", "Invalid comment ID."));
    }
    static Object likeComment(Req r, int id) {
        User u = r.need(); Map<String, Object> c = visibleComment(r, id); Set<Integer> likers = likers(c);
        boolean on = r.p("on").isEmpty() ? !likers.contains(u.id) : r.pb("on");
        if (on ? likers.add(u.id) : likers.remove(u.id)) c.put("likes", I(c, "likes") + (on ? 1 : -1));
        return M("liked", likers.contains(u.id), "likes", I(c, "likes"));
    }
    static Object reportComment(Req r, int id) {
        User u = r.need(); Map<String, Object> c = visibleComment(r, id);
        if (I(c, "user") == u.id) throw err(400, "roax_own_comment", "You can’t report your own comment.");
        if (u.reports.containsKey(id)) return M("already", true, "ref", u.reports.get(id));
        String ref = "R-" + token(3).toUpperCase();
        u.reports.put(id, ref);
        System.out.println("  [comment report " + ref + "] comment " + id + " by user " + u.id);
        return M("already", false, "ref", ref);
    }
    static Object deleteComment(Req r, int id) {
        Map<String, Object> c = ownComment(r, id);
        comments.removeIf(x -> x == c || I(x, "parent") == id);
        return M("deleted", true, "id", id);
    }

    // ---------------------------------------------------------------- forms and counters
    static Object contact(Req r) {
        List<String> bad = new ArrayList<>();
        if (S(r.body, "name").trim().isEmpty()) bad.add("name");
        if (!validEmail(S(r.body, "email").trim())) bad.add("email");
        if (S(r.body, "message").trim().length() < 10) bad.add("message");
        String u = S(r.body, "url").trim();
        if (!u.isEmpty() && !u.matches("https?://\\S+")) bad.add("url");
        if (!bad.isEmpty()) throw fields("Please check the highlighted fields.", bad);
        String ref = "C-" + token(3).toUpperCase();
        if (S(r.body, "website").isEmpty()) { forms.add(M("form", "contact", "ref", ref, "at", now(), "fields", r.body)); System.out.println("  [contact form " + ref + "] " + S(r.body, "email") + ": " + S(r.body, "message")); }
        return M("ok", true, "ref", ref);
    }
    static Object tip(Req r) {
        String msg = S(r.body, "message").trim();
        if (msg.length() < 10) throw fields("Tell us a little more (at least 10 characters).", List.of("message"));
        if (!"1".equals(S(r.body, "ack"))) throw fields("Please confirm you have read how we handle tips.", List.of("ack"));
        long t = toInt(S(r.body, "t"), 0);
        if (t > 0 && now() - t < 3) throw err(429, "roax_too_fast", "Please wait a moment before sending.");
        String ref = "T-" + token(3).toUpperCase();
        forms.add(M("form", "tips", "ref", ref, "at", now(), "files", r.files, "fields", r.body));
        System.out.println("  [tip " + ref + "] " + r.files + " file(s): " + msg);
        return M("ok", true, "ref", ref, "files", r.files);
    }
    static Object subscribe(Req r) {
        String email = S(r.body, "email").trim().toLowerCase(Locale.ROOT), list = S(r.body, "list");
        if (!S(r.body, "hp").isEmpty()) return M("confirmed", false);
        if (!validEmail(email)) throw fields("Enter a valid email address.", List.of("email"));
        Map<String, Object> nl = newsletters.stream().filter(n -> S(n, "list").equals(list)).findFirst().orElseThrow(() -> fields("Unknown newsletter.", List.of("list")));
        boolean confirmed = r.user != null && r.user.email.equals(email);   // a signed-in reader's own address needs no confirmation mail
        if (confirmed) subscribers.computeIfAbsent(list, k -> new HashSet<>()).add(email);
        else System.out.println("  [mail to " + email + "] confirm subscription to " + S(nl, "title"));
        return M("confirmed", confirmed, "list", list);
    }
    static Object adstat(Req r) {
        List<Object> ev = L(r.body, "e");
        if (ev.isEmpty() || ev.size() > 50) Req.bad("e");
        for (Object o : ev) {
            Map<String, Object> e = O(o);
            if (e == null || S(e, "s").isEmpty() || !Set.of("i", "c").contains(S(e, "t"))) Req.bad("e");
            adStats.merge(S(e, "s") + ":" + S(e, "t"), 1, Integer::sum);
        }
        return M("ok", true, "counted", ev.size(), "totals", adStats);
    }

    // ---------------------------------------------------------------- wp/v2 fallback
    static Object wp(Req r, String[] p) {
        String what = p.length > 0 ? p[0] : "";
        // The newsroom updates a story (WordPress's POST wp/v2/posts/<id>): its text is replaced and it is modified now.
        if (r.method.equals("POST") && what.equals("posts") && p.length == 2) {
            // Any caller can rewrite a story here, since this stub never looks at the
            // Authorization header on this route. WordPress refuses such an update unless the user
            // may edit the post, returning 401 rest_cannot_edit when nobody is signed in.
            // WordPress also takes PUT and PATCH on this route, but this stub takes only POST.
            Map<String, Object> s = story(toInt(p[1], 0));
            // An empty or missing content field is rejected with rest_invalid_param. WordPress
            // takes an update with any subset of fields, content included or not. Other fields
            // sent, such as title, are ignored here.
            if (S(r.body, "content").isEmpty()) Req.bad("content");
            // The story's "at" value is what wpPost reports as modified_gmt. Taking the larger of
            // now and at + 1 makes the modified time move forward on each edit, even twice within
            // one second. For example, with at = 500 and now = 500, at becomes 501.
            s.put("html", S(r.body, "content")); s.put("at", Math.max(now(), I(s, "at") + 1));
            return wpPost(r, s);
        }
        // Every other write to wp/v2 gets 404 rest_no_route here. That covers creating a post with
        // POST posts, deleting one with DELETE posts/<id>, and any change to categories, tags or
        // pages. WordPress serves those routes to authorised users.
        if (!r.method.equals("GET")) throw noRoute();
        // A non-numeric id such as posts/abc goes through toInt as 0, so story(0) answers 404
        // rest_post_invalid_id. In WordPress the item route only matches digits, so that path
        // gives 404 rest_no_route instead.
        if (what.equals("posts") && p.length == 2) return wpPost(r, story(toInt(p[1], 0)));
        // Only bare collection paths pass this check. A path such as categories/5 or pages/7 has
        // length 2 and ends here as rest_no_route. WordPress serves single categories, tags and
        // pages by id.
        if (p.length != 1) throw noRoute();
        Set<String> slugs = r.p("slug").isEmpty() ? null : Set.of(r.p("slug").split(","));
        switch (what) {
            // The slug parameter is read above but not applied to categories, so all sections and
            // subsections come back whatever slug asks for. WordPress filters categories by slug
            // just as it does tags.
            case "categories": {
                List<Object> all = new ArrayList<>();
                // The order is the order of news-data.json: each top section, then its
                // subsections. WordPress lists terms by name, ascending, by default, and this stub
                // ignores the orderby and order parameters.
                for (Map<String, Object> s : sections) {
                    // A top section's count includes the stories of its subsections, because
                    // inSection also matches on the top slug. A WordPress category's count holds
                    // only the posts assigned to that category itself. A subsection's count (next
                    // line) compares the section slug directly, so it keeps to its own stories.
                    all.add(M("id", I(s, "id"), "name", S(s, "name"), "slug", S(s, "slug"), "parent", 0, "count", stories.values().stream().filter(x -> inSection(x, S(s, "slug"))).count()));
                    for (Object x : L(s, "subs")) all.add(M("id", I(O(x), "id"), "name", S(O(x), "name"), "slug", S(O(x), "slug"), "parent", I(s, "id"), "count", stories.values().stream().filter(y -> S(y, "section").equals(S(O(x), "slug"))).count()));
                }
                return wpPage(r, all);
            }
            // Tags carry only id, name and slug here. WordPress term objects also have count,
            // description, link and taxonomy, which this stub leaves out.
            case "tags": return wpPage(r, tags.stream().filter(t -> slugs == null || slugs.contains(S(t, "slug"))).map(t -> (Object) M("id", I(t, "id"), "name", S(t, "name"), "slug", S(t, "slug"))).toList());
            // Page objects here have no id, date or status. Every WordPress page object has an id,
            // and clients that key pages by id will find nothing to read.
            case "pages": return wpPage(r, pages.stream().filter(x -> slugs == null || slugs.contains(S(x, "slug"))).map(x -> (Object) M("slug", S(x, "slug"), "title", M("rendered", S(x, "title")),
                    "content", M("rendered", S(x, "html"), "protected", false), "link", r.base + "/" + S(x, "slug") + "/")).toList());
            case "posts": {
                // Results keep the newest-first order of the stories map. The order and orderby
                // parameters are ignored, except orderby=include below. WordPress honours
                // order=asc and orderby values such as title, id or modified. The _fields
                // parameter, which WordPress uses to trim each object, is ignored as well.
                Stream<Map<String, Object>> st = stories.values().stream();
                if (slugs != null) st = st.filter(s -> slugs.contains(S(s, "slug")));
                // Category ids are compared as strings against both the story's own section id and
                // its top section's id. So asking for a top section also returns the stories filed
                // under its subsections.
                if (!r.p("categories").isEmpty()) { Set<String> c = Set.of(r.p("categories").split(",")); st = st.filter(s -> c.contains(S(secBySlug.get(S(s, "section")), "id")) || c.contains(S(secBySlug.get(top(s)), "id"))); }
                if (!r.p("tags").isEmpty()) { Set<String> t = Set.of(r.p("tags").split(",")); st = st.filter(s -> ids(s, "tags").stream().anyMatch(x -> t.contains(String.valueOf(x)))); }
                // Only one author id is accepted. A comma list such as author=3,4 fails toInt
                // inside pi and returns 400 rest_invalid_param. WordPress takes a list of author
                // ids there.
                if (!r.p("author").isEmpty()) { int a = r.pi("author", 0); st = st.filter(s -> ids(s, "authors").contains(a)); }
                if (!r.p("exclude").isEmpty()) { Set<String> e = Set.of(r.p("exclude").split(",")); st = st.filter(s -> !e.contains(S(s, "id"))); }
                // A story matches only when every word of two or more characters appears in its
                // title, summary, body or tag names, as score() checks. Single-character words are
                // dropped before matching.
                if (!r.p("search").isEmpty()) { List<String> w = words(r.p("search")); st = st.filter(s -> score(s, w) > 0); }
                // Only sticky=true filters, keeping the stories flagged breaking. sticky=false
                // applies no filter, so breaking stories stay in the results. In WordPress,
                // sticky=false leaves sticky posts out.
                if (r.pb("sticky")) st = st.filter(s -> B(s, "breaking"));
                List<Map<String, Object>> l = st.collect(Collectors.toList());
                // include and exclude ids are matched as exact strings against the story id, so an
                // id written with spaces or leading zeros matches nothing. With orderby=include
                // the result follows the order of the include list. For example, include=1002,1001
                // gives 1002 first.
                if (!r.p("include").isEmpty()) { List<String> inc = List.of(r.p("include").split(",")); l.removeIf(s -> !inc.contains(S(s, "id"))); if (r.p("orderby").equals("include")) l.sort(Comparator.comparingInt(s -> inc.indexOf(S(s, "id")))); }
                return wpPage(r, l.stream().map(s -> (Object) wpPost(r, s)).toList());
            }
        }
        throw noRoute();
    }
    // Only the JSON array is returned, and handle() adds no paging headers. WordPress sends
    // X-WP-Total and X-WP-TotalPages with every collection response, so a client reading those
    // headers finds none here. It has to page until it gets a short or empty array.
    static List<Object> wpPage(Req r, List<Object> all) {
        int per = r.pi("per_page", 10), page = r.pi("page", 1);
        if (per < 1 || per > 100) Req.bad("per_page");
        // pages is at least 1, so an empty list still counts as one page. For example, 25 items
        // with per_page 10 give (25 + 9) / 10 = 3 pages.
        int pages = Math.max(1, (all.size() + per - 1) / per);
        // page = 0, or any negative page, is answered here with rest_post_invalid_page_number.
        // WordPress rejects a page below 1 during argument checks, with 400 rest_invalid_param.
        // This check also applies to categories, tags and pages, not only posts. A page past the
        // end of an empty list gives an empty array rather than an error.
        if (page < 1 || (page > pages && !all.isEmpty())) throw err(400, "rest_post_invalid_page_number", "The page number requested is larger than the number of pages available.");
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per)));
    }
    // Posts here lack several fields that every WordPress post object has: date, modified, guid,
    // status, type, featured_media and format. Only the GMT forms date_gmt and modified_gmt are
    // given.
    static Map<String, Object> wpPost(Req r, Map<String, Object> s) {
        int id = I(s, "id");
        Map<String, Object> sizes = M("thumbnail", M("source_url", img(r, id, 200, 200)), "medium_large", M("source_url", img(r, id, 800, 450)), "large", M("source_url", img(r, id, 1600, 900)));
        // _embedded is always included, with one featured image in three sizes. WordPress adds
        // _embedded only when the request carries _embed. categories holds just the story's own
        // section, and author is 0 when the story lists no authors.
        return M("id", id, "slug", S(s, "slug"), "link", url(r, s), "date_gmt", gmt(I(s, "published")), "modified_gmt", gmt(I(s, "at")),
                "title", M("rendered", S(s, "title")), "content", M("rendered", S(s, "html"), "protected", false), "excerpt", M("rendered", "<p>" + S(s, "sub") + "</p>"),
                "author", ids(s, "authors").isEmpty() ? 0 : ids(s, "authors").get(0),
                "categories", List.of(I(secBySlug.get(S(s, "section")), "id")), "tags", ids(s, "tags"), "comment_status", B(s, "comments_open") ? "open" : "closed",
                "meta", M("_roax_exclusive", B(s, "exclusive")), "sticky", B(s, "breaking"),
                "_embedded", M("wp:featuredmedia", List.of(M("source_url", img(r, id, 1600, 900), "alt_text", S(s, "title"), "caption", M("rendered", S(s, "sub")),
                        "media_details", M("width", 1600, "height", 900, "sizes", sizes)))));
    }
}
