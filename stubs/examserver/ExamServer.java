/*
 * Stand-in for the admission-exam server behind mx.uv.core.services.Endpoints.BASE_URL, for runs
 * and tests on 127.0.0.1. The real server cannot be reached from here; this one serves the same
 * paths, checks the same Authorization value and answers the same JSON envelope
 * {"data": ..., "msj": ..., "pasa": ...}, working from the data in exam-server-data.json.
 *
 * Each start() reads the data file anew, so every instance has its own copy; check-ins,
 * confirmations, signatures and started exams are kept in memory only and die with the instance.
 * The data file is read from the system property "examserver.data", by default
 * "stubs/examserver/exam-server-data.json" relative to the working directory (the project root
 * under Maven).
 *
 * Dependencies: the JDK (com.sun.net.httpserver, javax.imageio) and Gson.
 */
package examserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ExamServer {

    public static final int APPLICATOR = 1, COORDINATOR = 2, SECURITY = 3, OPERATIONAL = 4;

    /** Exact text the app compares against (R.string.text_signature_duplicate). */
    public static final String SIGNATURE_DUPLICATE = "La firma de recepción ya fue registrada para este folio";
    public static final String NO_PERMISSION = "El usuario no tiene permiso para esta acción";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

    private final HttpServer server;
    private volatile String credentials;
    private final JsonArray users;
    private final JsonArray candidates;
    private final JsonObject boxes;
    private final JsonObject materialBoxes;
    private final JsonObject packages;
    private final Set<String> imagePaths = new HashSet<>();
    private final Map<String, Route> routes = new HashMap<>();
    /** What the requests changed, by "kind:key" (see recorded()). */
    private final Map<String, Object> records = new HashMap<>();
    private int apiRequests;

    /** A request's fields: text fields (form or multipart text parts) and file parts. */
    private record Request(Map<String, String> fields, Map<String, byte[]> files) {
        String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }
    }

    /** The envelope's three values. */
    private record Reply(JsonElement data, String msj, boolean pasa) {}

    private interface Route {
        Reply handle(Request request);
    }

    private interface RoleRoute {
        Reply handle(Request request, int userId);
    }

    private ExamServer(int port, JsonObject data) throws IOException {
        credentials = data.get("credentials").getAsString();
        users = data.getAsJsonArray("users");
        candidates = data.getAsJsonArray("candidates");
        boxes = data.getAsJsonObject("boxes");
        materialBoxes = data.getAsJsonObject("material_boxes");
        packages = data.getAsJsonObject("packages");
        for (JsonElement candidate : candidates) {
            for (String key : new String[]{"foto", "identificacion"}) {
                String path = text(candidate.getAsJsonObject(), key);
                if (!path.isEmpty()) imagePaths.add(path);
            }
        }
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ExamServer start(int port) {
        Path file = Paths.get(System.getProperty("examserver.data", "stubs/examserver/exam-server-data.json"));
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new ExamServer(port, GSON.fromJson(reader, JsonObject.class));
        } catch (IOException e) {
            throw new UncheckedIOException("Exam server could not start (data " + file.toAbsolutePath() + ")", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** Refuses the app's credentials from now on (HTTP 401), as the server does once a session expired. */
    public void revokeCredentials() {
        credentials = "";
    }

    /** Number of requests that reached an API path (authorized or not) since start. */
    public synchronized int apiRequests() {
        return apiRequests;
    }

    /**
     * What a request recorded under "kind:key", or null. Kinds (key in brackets): asistencia-aplicador,
     * asistencia-sede [candidate folio] and asistencia-coordinador, asistencia-operativo [staff folio]
     * hold the acting user's id; firma-aspirante [candidate folio], firma-personal [staff folio],
     * firma-recepcion [box folio] hold the PNG's size in bytes; examen [applicator id] holds true;
     * entrega-cajas, recepcion-cajas [material box folio], entrega-sede, recepcion-seguridad [box folio],
     * entrega-materiales, recepcion-materiales [package folio] hold the acting user's id.
     */
    public synchronized Object recorded(String key) {
        return records.get(key);
    }

    public static void main(String[] args) {
        ExamServer examServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(examServer::stop));
        System.out.println("Exam server stand-in on " + examServer.baseUrl());
    }

    // ---------------------------------------------------------------- routes

    private void registerRoutes() {
        routes.put("/Appexamenpapel/login", this::login);
        routes.put("/Appexamenpapel/lectorDatosAplicador", this::profile);

        routes.put("/Appexamenpapel/registrarAsistenciaAspirante", role(APPLICATOR, "id_aplicador",
                (r, id) -> checkInCandidate(r.get("foliouv"), "asistencia-aplicador", id)));
        routes.put("/Appexamenpapel/capturarFirma", role(APPLICATOR, "id_aplicador",
                (r, id) -> signature(r, "foliouv", "firma-aspirante")));
        routes.put("/Appexamenpapel/iniciarExamen", role(APPLICATOR, "id_aplicador", (r, id) -> startExam(id)));

        routes.put("/appexamenpapel/asistenciaAspiranteASede", role(COORDINATOR, "id_coordinador",
                (r, id) -> checkInCandidate(r.get("folio"), "asistencia-sede", id)));
        routes.put("/appexamenpapel/asistenciaPersonalDelCoord", role(COORDINATOR, "id_coordinador",
                (r, id) -> checkInStaff(r.get("folio"), "asistencia-coordinador", id)));
        routes.put("/appexamenpapel/capturarFirmaPersonalCoord", role(COORDINATOR, "id_coordinador",
                (r, id) -> signature(r, "folio", "firma-personal")));
        routes.put("/Appexamenpapel/entregaCajas", role(COORDINATOR, "id_coordinador",
                (r, id) -> lookup(materialBoxes, r.get("folio"), MATERIAL_BOX)));
        routes.put("/Appexamenpapel/confirmaEntregaCajas", role(COORDINATOR, "id_coordinador",
                (r, id) -> confirm(materialBoxes, r.get("folio"), MATERIAL_BOX, "entrega-cajas", id, true)));
        routes.put("/Appexamenpapel/recepcionCajas", role(COORDINATOR, "id_coordinador",
                (r, id) -> lookup(materialBoxes, r.get("folio"), MATERIAL_BOX)));
        routes.put("/Appexamenpapel/confirmaRecepcionCajas", role(COORDINATOR, "id_coordinador",
                (r, id) -> confirm(materialBoxes, r.get("folio"), MATERIAL_BOX, "recepcion-cajas", id, false)));
        routes.put("/Appexamenpapel/entregaCajasASede", role(COORDINATOR, "id_coordinador",
                (r, id) -> lookup(boxes, r.get("folio"), BOXES)));
        // The app sends the coordinator's id under id_seguridad here.
        routes.put("/Appexamenpapel/confirmaEntregaCajasSeguridad", role(COORDINATOR, "id_seguridad",
                (r, id) -> confirm(boxes, r.get("folio"), BOXES, "entrega-sede", id, true)));

        routes.put("/Appexamenpapel/recibeCajasSeguridad", role(SECURITY, "id_seguridad",
                (r, id) -> lookup(boxes, r.get("folio"), BOXES)));
        routes.put("/Appexamenpapel/confirmaRecibeCajasSeguridad", role(SECURITY, "id_seguridad",
                (r, id) -> confirm(boxes, r.get("folio"), BOXES, "recepcion-seguridad", id, false)));
        routes.put("/Appexamenpapel/registraFirmaRecepcionCajas", role(SECURITY, "id_seguridad",
                (r, id) -> signature(r, "folio", "firma-recepcion")));

        routes.put("/appexamenpapel/asistenciaPersonalDelOperativo", role(OPERATIONAL, "id_operativo",
                (r, id) -> checkInStaff(r.get("folio"), "asistencia-operativo", id)));
        routes.put("/appexamenpapel/entregaDeMateriales", role(OPERATIONAL, "id_operativo",
                (r, id) -> lookup(packages, r.get("folio"), PACKAGE)));
        routes.put("/appexamenpapel/confirmaEntregaDeMateriales", role(OPERATIONAL, "id_operativo",
                (r, id) -> confirm(packages, r.get("folio"), PACKAGE, "entrega-materiales", id, true)));
        routes.put("/appexamenpapel/recepcionDeMateriales", role(OPERATIONAL, "id_operativo",
                (r, id) -> lookup(packages, r.get("folio"), PACKAGE)));
        routes.put("/appexamenpapel/confirmaRecepcionDeMateriales", role(OPERATIONAL, "id_operativo",
                (r, id) -> confirm(packages, r.get("folio"), PACKAGE, "recepcion-materiales", id, false)));
    }

    private static final String MATERIAL_BOX = "la caja de materiales", BOXES = "la entrega de cajas",
            PACKAGE = "el paquete de materiales";

    /** Runs the route only when the id in idField belongs to a user of the given role. */
    private Route role(int type, String idField, RoleRoute route) {
        return request -> {
            Integer id = parseInt(request.get(idField));
            JsonObject user = id == null ? null : userById(id);
            if (user == null || user.get("tipo_usuario").getAsInt() != type) return fail(NO_PERMISSION);
            return route.handle(request, id);
        };
    }

    private Reply login(Request request) {
        String username = request.get("usuario");
        String password = request.fields().getOrDefault("password", "");
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (text(user, "usuario").equals(username) && text(user, "password").equals(password)) {
                return ok(pick(user, "id_usuario", "tipo_usuario", "nombre", "usuario"), "Bienvenido, " + text(user, "nombre"));
            }
        }
        return fail("Usuario o contraseña incorrectos");
    }

    private Reply profile(Request request) {
        Integer id = parseInt(request.get("usuario"));
        JsonObject user = id == null ? null : userById(id);
        if (user == null) return fail("No se encontró el usuario con id " + request.get("usuario"));
        return ok(pick(user, "id_usuario", "nombre", "tipo_usuario", "nombre_sede", "region", "aula", "aula_examen"),
                "Datos del usuario");
    }

    private synchronized Reply checkInCandidate(String folio, String kind, int userId) {
        if (folio.isEmpty()) return fail("Falta el folio del aspirante");
        JsonObject candidate = candidate(folio);
        if (candidate == null) return fail("No se encontró el aspirante con folio " + folio);
        if (records.containsKey(kind + ":" + folio)) {
            return ok(candidate, "La asistencia del aspirante con folio " + folio + " ya estaba registrada");
        }
        records.put(kind + ":" + folio, userId);
        return ok(candidate, "Asistencia registrada");
    }

    private synchronized Reply checkInStaff(String folio, String kind, int userId) {
        if (folio.isEmpty()) return fail("Falta el folio del personal");
        JsonObject staff = staff(folio);
        if (staff == null) return fail("No se encontró personal con el folio " + folio);
        JsonObject user = pick(staff, "id_usuario", "folio", "nombre", "nombre_sede");
        if (records.containsKey(kind + ":" + folio)) {
            return ok(user, "La asistencia del folio " + folio + " ya estaba registrada");
        }
        records.put(kind + ":" + folio, userId);
        return ok(user, "Asistencia registrada");
    }

    /**
     * Stores the "firma" file part's size for the folio in folioField (a candidate, a staff member or
     * a box delivery, by kind). Candidate and staff signatures may be replaced; a box reception
     * signature may not.
     */
    private synchronized Reply signature(Request request, String folioField, String kind) {
        String folio = request.get(folioField);
        if (folio.isEmpty()) return fail("Falta el folio");
        switch (kind) {
            case "firma-aspirante" -> {
                if (candidate(folio) == null) return fail("No se encontró el aspirante con folio " + folio);
            }
            case "firma-personal" -> {
                if (staff(folio) == null) return fail("No se encontró personal con el folio " + folio);
            }
            default -> {
                if (!boxes.has(folio)) return fail("No se encontró " + BOXES + " con folio " + folio);
            }
        }
        byte[] png = request.files().get("firma");
        if (png == null || png.length == 0) return fail("No se recibió la firma");
        if (png.length < PNG_SIGNATURE.length
                || !Arrays.equals(Arrays.copyOf(png, PNG_SIGNATURE.length), PNG_SIGNATURE)) {
            return fail("La firma debe ser una imagen PNG");
        }
        String key = kind + ":" + folio;
        boolean replaced = records.containsKey(key);
        if (replaced && kind.equals("firma-recepcion")) return fail(SIGNATURE_DUPLICATE);
        records.put(key, png.length);
        return ok(new JsonPrimitive(true), replaced ? "Firma actualizada" : "Firma registrada");
    }

    private synchronized Reply startExam(int applicatorId) {
        if (records.containsKey("examen:" + applicatorId)) return fail("El examen ya fue iniciado");
        records.put("examen:" + applicatorId, true);
        return ok(new JsonPrimitive(true), "Examen iniciado");
    }

    private Reply lookup(JsonObject table, String folio, String what) {
        if (folio.isEmpty()) return fail("Falta el folio");
        if (!table.has(folio)) return fail("No se encontró " + what + " con folio " + folio);
        return ok(table.get(folio), "Folio " + folio + " encontrado");
    }

    private synchronized Reply confirm(JsonObject table, String folio, String what, String kind, int userId, boolean delivery) {
        Reply found = lookup(table, folio, what);
        if (!found.pasa()) return found;
        String key = kind + ":" + folio;
        if (records.containsKey(key)) {
            return fail((delivery ? "La entrega" : "La recepción") + " del folio " + folio + " ya fue confirmada");
        }
        records.put(key, userId);
        return ok(new JsonPrimitive(true), delivery ? "Entrega confirmada" : "Recepción confirmada");
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject userById(int id) {
        for (JsonElement element : users) {
            if (element.getAsJsonObject().get("id_usuario").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    /** Staff records are the users, looked up by their folio. */
    private JsonObject staff(String folio) {
        return find(users, "folio", folio);
    }

    private JsonObject candidate(String folio) {
        return find(candidates, "foliouv", folio);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (text(element.getAsJsonObject(), key).equals(value)) return element.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject pick(JsonObject source, String... keys) {
        JsonObject result = new JsonObject();
        for (String key : keys) {
            JsonElement value = source.get(key);
            result.add(key, value == null ? new JsonPrimitive("") : value);
        }
        return result;
    }

    private static Integer parseInt(String value) {
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Reply ok(JsonElement data, String msj) {
        return new Reply(data, msj, true);
    }

    private static Reply fail(String msj) {
        return new Reply(null, msj, false);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Route route = routes.get(path);
            if (route == null) {
                if (method.equals("GET") && imagePaths.contains(path)) {
                    send(exchange, 200, "image/png", image(path));
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                return;
            }
            synchronized (this) {
                apiRequests++;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (!method.equals("POST")) {
                exchange.getResponseHeaders().set("Allow", "POST");
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            if (!credentials.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            Request request = parse(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            Reply reply = route.handle(request);
            JsonObject envelope = new JsonObject();
            envelope.add("data", reply.data() == null ? null : reply.data().deepCopy());
            envelope.addProperty("msj", reply.msj());
            envelope.addProperty("pasa", reply.pasa());
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (exchange.getResponseCode() == -1) exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 120x80 PNG of one colour, chosen from the path so each image looks different. */
    private static byte[] image(String path) throws IOException {
        // Each candidate's photo or identification path is answered here with a generated 120x80
        // one-colour PNG rather than a stored picture. The colour comes from the path's hash:
        // masking it with 0xBFBFBF clears bit 6 of each channel, and OR-ing in 0x404040 sets that
        // bit again. Every channel therefore lands in 0x40–0x7F or 0xC0–0xFF, so no channel is
        // darker than 0x40.
        int hash = path.hashCode();
        int rgb = 0x404040 | (hash & 0xBFBFBF);
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- body parsing

    private static Request parse(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            String boundary = parameter(contentType, "boundary");
            if (boundary != null) parseMultipart(body, boundary, fields, files);
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return new Request(fields, files);
    }

    /**
     * Splits a multipart body on its boundary. Parts with a filename go to files; text parts go to
     * fields as sent.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            partStart = skipLineBreak(body, partStart);
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int partEnd = next;
            if (partEnd >= 2 && body[partEnd - 2] == '\r' && body[partEnd - 1] == '\n') partEnd -= 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd >= 0 && headerEnd <= partEnd) {
                String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, partEnd));
                String disposition = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) disposition = line;
                }
                String name = disposition == null ? null : parameter(disposition, "name");
                if (name != null) {
                    if (parameter(disposition, "filename") != null) {
                        files.put(name, content);
                    } else {
                        fields.put(name, new String(content, StandardCharsets.UTF_8).trim());
                    }
                }
            }
            start = next;
        }
    }

    /** The value of name=value (quoted or not) in a header such as Content-Type or Content-Disposition. */
    private static String parameter(String header, String name) {
        for (String piece : header.split(";")) {
            String trimmed = piece.trim();
            int eq = trimmed.indexOf('=');
            if (eq > 0 && trimmed.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String value = trimmed.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] body, int at) {
        if (at < body.length && body[at] == '\r') at++;
        if (at < body.length && body[at] == '\n') at++;
        return at;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
