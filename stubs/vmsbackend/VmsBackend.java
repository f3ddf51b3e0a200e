/*
 * Stands in for the app's vms/api/v1 server (not available here): a small in-memory server for
 * runs and tests. The app reaches it through the JVM proxy settings, so requests carry absolute
 * URIs naming the original host. Read-only data (accounts, towers, images, ...) comes from
 * data.json (system property vms.data); everything the app sends is kept in memory.
 */
package vmsbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static vmsbackend.Store.str;

public class VmsBackend {

    private static final String API = "/vms/api/v1/";
    private static final String[] IMAGE_KEYS = {"employee_pic", "profile_pic", "owner_photo", "rc_photo",
            "visitor_photo", "id_proof", "request_pic", "announcement_file"};
    /** Envelope fields the app's PATCH models send back along with the record. */
    private static final String[] META = {"status_code", "message", "data", "ResponseCode", "ResponseMsg"};
    /** Records the app lists, adds, edits and deletes: list path, add path, edit prefix, delete prefix, collection. */
    private static final String[][] CRUD = {
            {"admin/organization", "admin/organization", "admin/organization", "admin/deleteOrganization", "organizations"},
            {"admin/branch", "admin/branch", "admin/branch", "admin/deleteBranch", "branches"},
            {"admin/department", "admin/department", "admin/department", "admin/deleteDepartment", "departments"},
            {"admin/designation", "admin/designation", "admin/designation", "admin/deleteDesignation", "designations"},
            {"admin/employee", "admin/employee", "admin/employee", "admin/deleteEmployee", "employees"},
            {"tenant", "tenant", "tenant", "tenant/deleteTenant", "tenants"},
            {"officedevice", "officedevice", "officedevice", "officedevice/deleteDevice", "devices"},
            {"parking/slot", "parking/slot", "parking/slot", "parking/deleteSlot", "slots"},
            {"admin/usersList", "admin/signup", "admin/updateUser", "admin/deleteUser", "users"},
            {"-", "-", "-", "parking/deleteVehicle", "owners"},
    };
    /** Read-only lists from data.json. */
    private static final String[][] LISTS = {
            {"tenant/category", "tenant_categories"}, {"tower/list", "towers"}, {"floor/list", "floors"},
            {"parking/vehicleType", "vehicle_types"}, {"advertisement", "banners"}, {"dodont/getInfo", "dodonts"},
            {"dodont/emergencyContactList", "emergency_contacts"},
    };
    private static final String[] ROW_KEYS = {"vehicle_type_id", "slot_id", "vehicle_registration_number", "rc_photo"};
    private static final String[] VISITOR_KEYS = {"full_name", "email", "phone", "address", "tenant_id", "whom_to_meet",
            "reason_to_meet", "remark", "enter_time", "out_time", "tower_lobby", "alloted_date", "alloted_time",
            "visitor_photo", "id_proof", "invitation_type", "invitation_send_by"};

    private final HttpServer server;
    private Store db;
    private String supportEmail;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> vcodes = new HashMap<>();
    /** "phone#invitation id" of inbox entries a phone has cleared. */
    private final Set<String> cleared = new HashSet<>();
    private JsonObject lastPush;

    private VmsBackend(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Drops everything the app sent and loads data.json again. */
    public synchronized void reset() throws IOException {
        String file = System.getProperty("vms.data", "stubs/vmsbackend/data.json");
        JsonObject seed;
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        db = new Store(seed);
        supportEmail = str(seed, "support_email");
        otps.clear();
        vcodes.clear();
        cleared.clear();
        lastPush = null;
    }

    public static VmsBackend start(int port) throws IOException {
        return new VmsBackend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The OTP last issued by admin/forgotPassword for this user, or null. */
    public synchronized String lastOtp(String adminId) {
        return otps.get(adminId);
    }

    /** The last body accepted by /fcm/send, or null. */
    public synchronized JsonObject lastPush() {
        return lastPush;
    }

    public static void main(String[] args) throws IOException {
        VmsBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(b.port());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath() == null ? "/" : ex.getRequestURI().getPath();
            String method = ex.getRequestMethod().toUpperCase();
            byte[] raw = readAll(ex.getRequestBody());
            synchronized (this) {
                if (path.startsWith(Store.UPLOADS) && db.images.containsKey(path.substring(Store.UPLOADS.length()))) {
                    String name = path.substring(Store.UPLOADS.length());
                    send(ex, 200, Store.contentType(name), db.images.get(name));
                    return;
                }
                if (path.equals("/fcm/send")) {
                    fcm(ex, raw);
                    return;
                }
                JsonObject reply = null;
                if (path.startsWith(API)) {
                    String p = path.substring(API.length()).replaceAll("/+$", "");
                    reply = api(method, p, query(ex.getRequestURI().getRawQuery()), body(raw));
                }
                if (reply == null) {
                    json(ex, 404, fail("404", "not found"));
                } else {
                    json(ex, 200, reply);
                }
            }
        } catch (Exception e) {
            json(ex, 500, fail("500", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** Legacy push send: needs an Authorization header and a body with "to" and "data". */
    private void fcm(HttpExchange ex, byte[] raw) throws IOException {
        JsonObject b = body(raw);
        JsonObject r = new JsonObject();
        // Any Authorization value is accepted here, whereas the legacy FCM endpoint answers 401
        // unless the header carries a valid server key.
        if (ex.getRequestHeaders().getFirst("Authorization") == null) {
            r.addProperty("error", "Authorization header missing");
            json(ex, 401, r);
        } else if (!b.has("to") || !b.has("data")) {
            r.addProperty("error", "to and data are required");
            json(ex, 400, r);
        } else {
            // Each accepted send reports one success, without the per-token errors such as
            // NotRegistered that the real service gives for unknown tokens.
            lastPush = b;
            JsonObject result = new JsonObject();
            result.addProperty("message_id", "0:" + System.currentTimeMillis());
            JsonArray results = new JsonArray();
            results.add(result);
            r.addProperty("multicast_id", Math.abs(random.nextLong()));
            r.addProperty("success", 1);
            r.addProperty("failure", 0);
            r.addProperty("canonical_ids", 0);
            r.add("results", results);
            json(ex, 200, r);
        }
    }

    private void json(HttpExchange ex, int code, JsonObject reply) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = ex.getRequestURI().getAuthority();
        if (host == null) host = "127.0.0.1:" + port();
        byte[] out = gson.toJson(abs(reply, "http://" + host)).getBytes(StandardCharsets.UTF_8);
        send(ex, code, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** Copy of e with stored image paths turned into URLs under the host the request named. */
    private static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), abs(x.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(abs(x, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(Store.UPLOADS)) {
            return new JsonPrimitive(base + e.getAsString());
        }
        return e;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject body(byte[] raw) {
        try {
            JsonElement e = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    // ---------------------------------------------------------------- routes

    private JsonObject api(String m, String p, Map<String, String> q, JsonObject b) {
        boolean get = m.equals("GET"), post = m.equals("POST"), patch = m.equals("PATCH");

        // sign-in and passwords
        if (post && p.equals("admin/signin")) return signin(b);
        if (post && p.equals("admin/forgotPassword")) return forgotPassword(b);
        if (post && p.equals("admin/resetPassword")) return verifyOtp(b);
        if (patch && p.startsWith("admin/updatePassword/")) return updatePassword(seg(p, "admin/updatePassword"), b);
        if (post && p.equals("admin/changePassword")) return changePassword(b);
        if (patch && p.startsWith("admin/profile/")) {
            if (str(b, "profile_pic").isEmpty()) b.remove("profile_pic"); // no new photo: the stored one stays
            return edit("users", seg(p, "admin/profile"), b);
        }
        if (post && p.equals("admin/mobileException")) return ok("Exception saved", null);
        if (get && p.equals("admin/emailSupport")) {
            JsonObject r = ok("Success", null);
            r.addProperty("data", supportEmail);
            return r;
        }

        // read-only lists
        for (String[] l : LISTS) {
            if (get && p.equals(l[0])) return list(l[1], db.table(l[1]));
        }
        if (get && p.equals("towerlobby/list")) {
            JsonObject tenant = db.find("tenants", arg(q, "admin_id"));
            return list("tower_lobbies", db.where("tower_lobbies", "tower_id", tenant == null ? null : str(tenant, "tower")));
        }
        if (get && p.startsWith("map/details/")) return floorMap(seg(p, "map/details"));

        // vehicle owners with their five vehicle rows
        if (p.equals("parking/vehicle")) {
            if (get) return list("owners", db.where("owners", "tenant_id", scope(arg(q, "admin_id"))));
            if (post) return addOwner(b);
        }
        if (p.startsWith("parking/vehicle/")) {
            JsonObject o = db.find("owners", seg(p, "parking/vehicle"));
            if (o == null) return fail("404", "Vehicle owner not found");
            if (get) return ownerDetail(o);
            if (patch) return editOwner(o, b);
        }
        if (patch && p.startsWith("parking/vehicleReservation/")) return reserve(seg(p, "parking/vehicleReservation"), str(b, "is_reserved"));

        // generic list / add / edit / delete
        for (String[] c : CRUD) {
            if (get && p.equals(c[0])) return list(c[4], db.table(c[4]));
            if (post && p.equals(c[1])) return add(c[4], b);
            if (patch && p.startsWith(c[3] + "/")) {
                return db.remove(c[4], seg(p, c[3])) ? ok("Deleted successfully", null) : fail("404", "Record not found");
            }
            if (patch && p.startsWith(c[2] + "/")) return edit(c[4], seg(p, c[2]), b);
        }

        // visitors and invitations
        if (p.equals("visitor")) {
            if (get) return list("visitors", db.where("visitors", "tenant_id", scope(arg(q, "admin_id"))));
            if (post) {
                visitor(b, "accept", today());
                return ok("Visitor added successfully", null);
            }
        }
        if (post && p.equals("visitor/inviteVisitor")) {
            visitor(b, "Sent", str(b, "alloted_date")).addProperty("invitation_received_date", now());
            return ok("Invitation sent successfully", null);
        }
        if (get && p.equals("visitor/sendInvitationList")) {
            return list("visitors", db.where("visitors", "invitation_send_by", arg(q, "sender_number")));
        }
        if (get && p.equals("visitor/receivedInvitationList")) return inbox(arg(q, "receiver_number"));
        if (get && p.equals("visitor/preRegisteredVisitorList")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : db.where("visitors", "whom_to_meet", arg(q, "user_id"))) {
                if (str(v, "alloted_date").trim().equals(arg(q, "date").trim())) out.add(v);
            }
            return list("visitors", out);
        }
        if (patch && p.startsWith("visitor/approvedInvitation/")) return invitation(seg(p, "visitor/approvedInvitation"), "accept", null);
        if (patch && p.startsWith("visitor/rejectInvitation/")) return invitation(seg(p, "visitor/rejectInvitation"), "reject", null);
        if (patch && p.startsWith("visitor/acceptInvitation/")) return invitation(seg(p, "visitor/acceptInvitation"), "accept", b);
        if (get && p.startsWith("visitor/inviteVisitorInfo/")) {
            JsonObject v = db.find("visitors", seg(p, "visitor/inviteVisitorInfo"));
            return v == null ? fail("404", "Invitation not found") : ok("Success", view("visitors", v));
        }
        if (patch && p.equals("visitor/deleteNotification")) return clearInbox(b);
        if (get && p.equals("visitor/whomToMeetInfo")) {
            // the host with this phone: a vehicle owner (employee), else a tenant's user
            JsonObject o = db.first("owners", "owner_contact_number", arg(q, "phone"));
            JsonObject u = o != null ? null : db.first("users", "phone", arg(q, "phone"));
            if (o == null && u == null) return fail("404", "No host found for this phone number");
            JsonObject h = new JsonObject();
            h.addProperty("whom_to_meet_id", str(o != null ? o : u, "id"));
            h.addProperty("whom_to_meet_name", o != null ? str(o, "owner_name") : str(u, "name"));
            String tenant = o != null ? str(o, "tenant_id") : str(db.first("tenants", "phone", arg(q, "phone")), "id");
            h.addProperty("tenant_id", tenant);
            h.addProperty("tenant_name", str(db.find("tenants", tenant), "name"));
            return ok("Success", h);
        }
        if (get && p.equals("visitor/checkVisitorOldVisiting")) {
            List<JsonObject> seen = db.where("visitors", "phone", arg(q, "phone"));
            if (seen.isEmpty()) return fail("404", "No previous visit found");
            JsonObject v = view("visitors", seen.get(seen.size() - 1));
            v.addProperty("whom_to_meet_id", str(v, "whom_to_meet"));
            return ok("Success", v);
        }
        if (post && p.equals("visitor/saveDeviceToken")) {
            db.remove("device_tokens", str(db.first("device_tokens", "phone", str(b, "phone")), "id"));
            db.add("device_tokens", clean(b));
            return ok("Device token saved", null);
        }

        // announcements and tickets
        if (post && p.equals("announcement")) return announce(b);
        if (get && p.startsWith("announcement/sendAnnouncementList/")) {
            return list("announcements", db.where("announcements", "sendby_id", seg(p, "announcement/sendAnnouncementList")));
        }
        if (get && p.startsWith("announcement/receivedAnnouncementList/")) {
            String id = seg(p, "announcement/receivedAnnouncementList");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : db.table("announcements")) if (Store.list(a.get("sendto_id")).contains(id)) out.add(a);
            return list("announcements", out);
        }
        if (patch && p.equals("announcement/deleteAnnouncement")) return deleteAnnouncements(b);
        if (post && p.equals("ticketraising/addRequest")) {
            JsonObject r = clean(b);
            r.addProperty("ticket_pic", str(r, "request_pic"));
            r.addProperty("uploaded_date", now());
            db.add("tickets", r);
            return ok("Request raised successfully", null);
        }
        if (get && p.equals("ticketraising/getRequestsList")) {
            return list("tickets", db.where("tickets", "uploader_number", q.get("phone")));
        }

        // parking prices, report and counts
        if (get && p.equals("parkingprice/lossTicketPrice/1")) return ok("Success", db.find("lost_ticket_prices", "1"));
        if (patch && p.equals("parkingprice/lossTicketPrice")) {
            JsonObject r = db.find("lost_ticket_prices", str(b, "id"));
            if (r == null) return fail("404", "Record not found");
            r.addProperty("two_wheeler_price", str(b, "two_wheeler_price"));
            r.addProperty("four_wheeler_price", str(b, "four_wheeler_price"));
            return ok("Price updated successfully", null);
        }
        if (get && p.equals("report/parkingReport")) return report(q);
        if (get && p.equals("admin/total")) return total(scope(arg(q, "admin_id")));
        if (get && p.equals("visitor/visitorTotal")) return visitorTotal(scope(arg(q, "admin_id")));
        if (get && p.equals("parking/totalVehicle")) return vehicleTotal(scope(arg(q, "admin_id")));
        if (get && p.equals("parking/allTotalInOne")) return todayTotals(scope(arg(q, "admin_id")));
        if (get && p.startsWith("parking/activeVehicleEntryTotal/")) return parking(scope(seg(p, "parking/activeVehicleEntryTotal")));
        if (get && p.equals("parkingprice/totalCollection")) {
            List<JsonObject> e = db.table("parking_entries");
            JsonObject d = new JsonObject();
            d.addProperty("totalCollection", String.valueOf(sum(e, VmsBackend::paid)));
            d.addProperty("todayTotalCollection", String.valueOf(sum(e, x -> paid(x) && today(x))));
            return ok("Success", d);
        }
        return null;
    }

    // ---------------------------------------------------------------- generic records

    private JsonObject list(String table, List<JsonObject> rows) {
        JsonArray data = new JsonArray();
        for (JsonObject r : rows) data.add(view(table, r));
        JsonObject out = ok("Success", null);
        out.add("data", data);
        return out;
    }

    /** The request body without envelope fields, with its images stored. */
    private JsonObject clean(JsonObject b) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) r.add(e.getKey(), e.getValue());
        for (String k : META) r.remove(k);
        db.images(r, str(b, "file_ext"), IMAGE_KEYS);
        return r;
    }

    private JsonObject add(String table, JsonObject b) {
        JsonObject r = clean(b);
        if (table.equals("users")) {
            if (str(r, "phone").isEmpty() || db.first("users", "phone", str(r, "phone")) != null) {
                return fail("400", "Phone number is already registered");
            }
            String role = str(r, "role_type");
            r.addProperty("role_name", role.equals("1") ? "Admin" : role.equals("2") ? "Tenant" : "Employee");
            r.addProperty("is_active", "1");
        }
        r.addProperty("status", "1");
        db.add(table, r);
        return ok("Added successfully", null);
    }

    private JsonObject edit(String table, String id, JsonObject b) {
        JsonObject r = db.find(table, id);
        if (r == null) return fail("404", "Record not found");
        for (Map.Entry<String, JsonElement> e : clean(b).entrySet()) r.add(e.getKey(), e.getValue());
        return ok("Updated successfully", table.equals("users") ? view(table, r) : null);
    }

    /** A record as the app reads it: stored fields plus the names of what it refers to. */
    private JsonObject view(String table, JsonObject r) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) v.add(e.getKey(), e.getValue());
        if (table.equals("users")) {
            v.remove("password");
            v.remove("device_token");
            v.addProperty("admin_id", str(r, "id"));
        } else if (table.equals("employees")) {
            join(v, "organization_id", "organizations", "organization_name", "organization_name");
            join(v, "branch_id", "branches", "branch_name", "branch_name");
            join(v, "department_id", "departments", "department_name", "department_name");
            join(v, "designation_id", "designations", "designation_name", "designation_name");
        } else if (table.equals("tenants")) {
            join(v, "tower", "towers", "tower_name", "tower_name");
            join(v, "floor", "floors", "floor_name", "floor_name");
            v.addProperty("allowed_total_vehicle", String.valueOf(num(r, "allowed_four_wheeler") + num(r, "allowed_two_wheeler")));
        } else if (table.equals("owners")) {
            join(v, "tenant_id", "tenants", "email_id", "tenant_email");
            join(v, "tenant_id", "tenants", "name", "tenant_name");
            v.addProperty("role_name", "Employee");
        } else if (table.equals("parking_entries")) {
            join(v, "tenant_id", "tenants", "name", "tenant_name");
        } else if (table.equals("visitors")) {
            String host = str(r, "whom_to_meet");
            boolean self = str(r, "invitation_type").equals("self_invite");
            String by = personName(str(r, "invitation_send_by"));
            if (by.isEmpty() && self) by = str(r, "full_name");
            join(v, "tenant_id", "tenants", "name", "tenant_name");
            v.addProperty("whom_to_meet_name", hostName(host));
            v.addProperty("host_number", hostPhone(host));
            v.addProperty("send_by_name", by);
            v.addProperty("send_to_id", host);
            v.addProperty("send_to_name", hostName(host));
            v.addProperty("visitor_id", str(r, "id"));
            v.addProperty("notification", self ? str(r, "full_name") + " wants to meet you" : by + " invited " + str(r, "full_name"));
        }
        return v;
    }

    private void join(JsonObject v, String key, String table, String field, String out) {
        v.addProperty(out, str(db.find(table, str(v, key)), field));
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject signin(JsonObject b) {
        JsonObject u = db.first("users", "phone", str(b, "phone"));
        if (u == null || str(b, "phone").isEmpty()) return fail("404", "This phone number is not registered");
        if (!b.has("password")) {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"phone", "profile_pic", "role_name", "name"}) d.addProperty(k, str(u, k));
            return ok("Success", d);
        }
        if (!str(b, "password").equals(str(u, "password"))) return fail("401", "Invalid password");
        if (b.has("device_token")) u.addProperty("device_token", str(b, "device_token"));
        return ok("Login successful", view("users", u));
    }

    private JsonObject forgotPassword(JsonObject b) {
        JsonObject u = db.first("users", "phone", str(b, "phone_number"));
        if (u == null || str(b, "phone_number").isEmpty()) return fail("404", "This phone number is not registered");
        otps.put(str(u, "id"), String.format("%06d", random.nextInt(1000000)));
        JsonObject d = new JsonObject();
        d.addProperty("admin_id", str(u, "id"));
        return ok("OTP sent to your registered phone number", d);
    }

    private JsonObject verifyOtp(JsonObject b) {
        String id = str(b, "admin_id");
        if (otps.get(id) == null || !otps.get(id).equals(str(b, "otp"))) return fail("400", "Invalid OTP");
        String code = UUID.randomUUID().toString();
        vcodes.put(id, code);
        JsonObject d = new JsonObject();
        d.addProperty("admin_id", id);
        d.addProperty("v_code", code);
        return ok("OTP verified", d);
    }

    private JsonObject updatePassword(String id, JsonObject b) {
        JsonObject u = db.find("users", id);
        if (u == null || vcodes.get(id) == null || !vcodes.get(id).equals(str(b, "v_code"))) {
            return fail("400", "Invalid or expired verification code");
        }
        u.addProperty("password", str(b, "password"));
        vcodes.remove(id);
        otps.remove(id);
        return ok("Password updated successfully", null);
    }

    private JsonObject changePassword(JsonObject b) {
        JsonObject u = db.find("users", str(b, "admin_id"));
        if (u == null) return fail("404", "User not found");
        if (!str(u, "password").equals(str(b, "old_password"))) return fail("400", "Old password is incorrect");
        u.addProperty("password", str(b, "new_password"));
        return ok("Password changed successfully", null);
    }

    /** Tenant id a query is limited to, or null for everything (no id, or an admin's own id). */
    private String scope(String adminId) {
        JsonObject u = db.find("users", adminId);
        if (adminId.isEmpty() || (u != null && str(u, "role_type").equals("1"))) return null;
        return adminId;
    }

    private String personName(String phone) {
        JsonObject u = db.first("users", "phone", phone);
        if (u != null) return str(u, "name");
        return str(db.first("owners", "owner_contact_number", phone), "owner_name");
    }

    private String hostName(String id) {
        JsonObject o = db.find("owners", id);
        return o != null ? str(o, "owner_name") : str(db.find("users", id), "name");
    }

    private String hostPhone(String id) {
        JsonObject o = db.find("owners", id);
        return o != null ? str(o, "owner_contact_number") : str(db.find("users", id), "phone");
    }

    private JsonObject floorMap(String tenantId) {
        JsonObject t = db.find("tenants", tenantId);
        if (t == null) return fail("404", "No map found");
        JsonObject floor = db.find("floors", str(t, "floor"));
        JsonObject d = new JsonObject();
        d.addProperty("tower_name", str(db.find("towers", str(t, "tower")), "tower_name"));
        d.addProperty("floor_name", str(floor, "floor_name"));
        d.addProperty("map_pic", str(floor, "map_pic"));
        return ok("Success", d);
    }

    // ---------------------------------------------------------------- vehicles

    private JsonObject addOwner(JsonObject b) {
        JsonObject c = clean(b);
        JsonObject o = scalars(c, new JsonObject());
        o.addProperty("status", "1");
        db.add("owners", o);
        o.add("vehicle_list", rows(c, o));
        return ok("Vehicle added successfully", null);
    }

    private JsonObject editOwner(JsonObject o, JsonObject b) {
        JsonObject c = clean(b);
        scalars(c, o);
        if (c.has("vehicle_registration_number")) o.add("vehicle_list", rows(c, o));
        JsonObject u = db.find("users", str(o, "id"));
        if (u != null && str(u, "role_type").equals("100")) {
            u.addProperty("name", str(o, "owner_name"));
            u.addProperty("email_id", str(o, "owner_email"));
            u.addProperty("profile_pic", str(o, "owner_photo"));
        }
        JsonObject r = ok("Vehicle updated successfully", null);
        r.add("owner_data", ownerDetail(o).get("owner_data"));
        return r;
    }

    private static JsonObject scalars(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonArray()) to.add(e.getKey(), e.getValue());
        }
        return to;
    }

    /** The five vehicle rows from the request's arrays; rows named in vehicle_id keep id and reservation. */
    private JsonArray rows(JsonObject c, JsonObject owner) {
        JsonArray old = owner.has("vehicle_list") ? owner.getAsJsonArray("vehicle_list") : new JsonArray();
        JsonArray out = new JsonArray();
        for (int i = 0; i < 5; i++) {
            String id = Store.at(c, "vehicle_id", i).trim();
            JsonObject prev = null;
            for (JsonElement e : old) if (!id.isEmpty() && str(e.getAsJsonObject(), "id").equals(id)) prev = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", prev != null ? id : db.newId());
            row.addProperty("owner_id", str(owner, "id"));
            for (String k : ROW_KEYS) row.addProperty(k, Store.at(c, k, i));
            row.addProperty("is_reserved", prev != null ? str(prev, "is_reserved") : "0");
            row.addProperty("status", "1");
            out.add(row);
        }
        return out;
    }

    private JsonObject ownerDetail(JsonObject o) {
        JsonObject owner = view("owners", o);
        owner.remove("vehicle_list");
        JsonObject r = ok("Success", null);
        r.add("vehicle_list", o.has("vehicle_list") ? o.get("vehicle_list") : new JsonArray());
        r.add("owner_data", owner);
        return r;
    }

    /** Reserves one vehicle row, or every registered vehicle of an owner when the id is the owner's. */
    private JsonObject reserve(String id, String value) {
        boolean hit = false;
        for (JsonObject row : vehicles(null, true)) {
            boolean ofOwner = str(row, "owner_id").equals(id) && !str(row, "vehicle_registration_number").trim().isEmpty();
            if (ofOwner || str(row, "id").equals(id)) {
                row.addProperty("is_reserved", value);
                hit = true;
            }
        }
        if (!hit) return fail("404", "Vehicle not found");
        return ok(value.equals("1") ? "Vehicle reserved successfully" : "Vehicle reservation removed", null);
    }

    /** Vehicle rows of the owners in scope; only registered ones unless all is set. */
    private List<JsonObject> vehicles(String scope, boolean all) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : db.where("owners", "tenant_id", scope)) {
            if (!o.has("vehicle_list")) continue;
            for (JsonElement e : o.getAsJsonArray("vehicle_list")) {
                if (all || !str(e.getAsJsonObject(), "vehicle_registration_number").trim().isEmpty()) out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private String category(JsonObject row) {
        return str(db.find("vehicle_types", str(row, "vehicle_type_id")), "vehicle_category_id");
    }

    // ---------------------------------------------------------------- visitors

    private JsonObject visitor(JsonObject b, String status, String date) {
        JsonObject r = clean(b);
        for (String k : VISITOR_KEYS) if (!r.has(k)) r.addProperty(k, "");
        r.addProperty("invitation_status", status);
        r.addProperty("visit_date", date);
        return db.add("visitors", r);
    }

    /** Invitations for a phone: as the host (whom_to_meet), or as the invited visitor of a management invite. */
    private JsonObject inbox(String phone) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : db.table("visitors")) {
            if (str(v, "invitation_received_date").isEmpty() || cleared.contains(phone + "#" + str(v, "id"))) continue;
            boolean invitee = str(v, "invitation_type").equals("management_invite") && str(v, "phone").equals(phone);
            if (!phone.isEmpty() && (hostPhone(str(v, "whom_to_meet")).equals(phone) || invitee)) out.add(v);
        }
        return list("visitors", out);
    }

    private JsonObject clearInbox(JsonObject b) {
        String phone = str(b, "phone"), one = str(b, "notification_id");
        for (JsonObject v : db.table("visitors")) {
            if (one.isEmpty() || str(v, "id").equals(one)) cleared.add(phone + "#" + str(v, "id"));
        }
        return ok("Notification cleared", null);
    }

    private JsonObject invitation(String id, String status, JsonObject b) {
        JsonObject v = db.find("visitors", id);
        if (v == null) return fail("404", "Invitation not found");
        if (b != null) for (Map.Entry<String, JsonElement> e : clean(b).entrySet()) v.add(e.getKey(), e.getValue());
        v.addProperty("invitation_status", status);
        return ok(status.equals("reject") ? "Invitation rejected" : "Invitation accepted", null);
    }

    // ---------------------------------------------------------------- announcements

    private JsonObject announce(JsonObject b) {
        JsonObject r = clean(b);
        List<String> ids = Store.list(b.get("send_to"));
        List<String> names = new ArrayList<>();
        for (String id : ids) names.add(str(db.find("tenants", id), "name"));
        r.addProperty("sendto_id", String.join(",", ids));
        r.addProperty("send_to", String.join(", ", names));
        r.addProperty("sendby_id", str(b, "send_by"));
        r.addProperty("send_by", str(db.find("users", str(b, "send_by")), "name"));
        r.addProperty("ext", str(b, "file_ext"));
        r.addProperty("date", now());
        db.add("announcements", r);
        return ok("Announcement published successfully", null);
    }

    /**
     * Deletes one announcement (or ticket: the tickets screen uses the same call) by announcement_id,
     * or all of the user's: type "1" removes what the user sent (and, for an admin, the tickets),
     * type "2" takes the user off the recipients (and removes the tickets the user raised).
     */
    private JsonObject deleteAnnouncements(JsonObject b) {
        String user = str(b, "user_id"), one = str(b, "announcement_id");
        boolean sent = str(b, "type").equals("1");
        List<JsonObject> hit = new ArrayList<>();
        if (!one.isEmpty()) {
            db.remove("tickets", one);
            if (db.find("announcements", one) != null) hit.add(db.find("announcements", one));
        } else {
            for (JsonObject a : db.table("announcements")) {
                if (sent ? str(a, "sendby_id").equals(user) : Store.list(a.get("sendto_id")).contains(user)) hit.add(a);
            }
            String phone = str(db.find("users", user), "phone");
            for (JsonObject t : new ArrayList<>(db.table("tickets"))) {
                if (sent || (!phone.isEmpty() && str(t, "uploader_number").equals(phone))) db.remove("tickets", str(t, "id"));
            }
        }
        for (JsonObject a : hit) {
            if (sent) {
                db.remove("announcements", str(a, "id"));
            } else {
                List<String> to = Store.list(a.get("sendto_id"));
                to.remove(user);
                a.addProperty("sendto_id", String.join(",", to));
            }
        }
        return ok("Deleted successfully", null);
    }

    // ---------------------------------------------------------------- counts and report

    private JsonObject total(String scope) {
        JsonObject d = new JsonObject();
        d.addProperty("total_visitor", String.valueOf(db.where("visitors", "tenant_id", scope).size()));
        d.addProperty("total_tenant", String.valueOf(db.where("tenants", "id", scope).size()));
        int employees = scope == null ? db.table("employees").size() : db.where("owners", "tenant_id", scope).size();
        d.addProperty("total_employee", String.valueOf(employees));
        return ok("Success", d);
    }

    private JsonObject visitorTotal(String scope) {
        List<JsonObject> v = db.where("visitors", "tenant_id", scope);
        Predicate<JsonObject> today = x -> str(x, "visit_date").equals(today());
        JsonObject d = new JsonObject();
        d.addProperty("total_visitors", String.valueOf(v.size()));
        d.addProperty("today_total_visitors", String.valueOf(count(v, today)));
        d.addProperty("today_in_visitors_total", String.valueOf(count(v, today.and(x -> !str(x, "enter_time").isEmpty()))));
        d.addProperty("today_out_visitors_total", String.valueOf(count(v, today.and(x -> !str(x, "out_time").isEmpty()))));
        return ok("Success", d);
    }

    private JsonObject vehicleTotal(String scope) {
        List<JsonObject> v = vehicles(scope, false);
        JsonObject d = new JsonObject();
        d.addProperty("totalVehicles", String.valueOf(v.size()));
        d.addProperty("totalCars", String.valueOf(count(v, x -> category(x).equals("4"))));
        d.addProperty("totalBikes", String.valueOf(count(v, x -> category(x).equals("2"))));
        return ok("Success", d);
    }

    private JsonObject todayTotals(String scope) {
        List<JsonObject> e = db.where("parking_entries", "tenant_id", scope);
        JsonObject d = new JsonObject();
        d.addProperty("todayVisitors", String.valueOf(count(db.where("visitors", "tenant_id", scope), x -> str(x, "visit_date").equals(today()))));
        d.addProperty("todayFourWheelerEntry", String.valueOf(count(e, x -> today(x) && str(x, "vehicle_category_id").equals("4"))));
        d.addProperty("todayTwoWheelerEntry", String.valueOf(count(e, x -> today(x) && str(x, "vehicle_category_id").equals("2"))));
        d.addProperty("todayCollection", String.valueOf(sum(e, x -> paid(x) && today(x))));
        return ok("Success", d);
    }

    /** Slots and entries of one tenant (or all): allowed, active, reserved, today's and free counts. */
    private JsonObject parking(String scope) {
        List<JsonObject> e = db.where("parking_entries", "tenant_id", scope);
        List<JsonObject> v = vehicles(scope, false);
        Set<String> registered = new HashSet<>();
        for (JsonObject x : v) registered.add(str(x, "vehicle_registration_number"));
        JsonObject d = new JsonObject();
        d.addProperty("totalActiveEntry", String.valueOf(count(e, VmsBackend::active)));
        for (String[] c : new String[][]{{"4", "Four"}, {"2", "Two"}}) {
            int allowed = 0;
            for (JsonObject t : db.where("tenants", "id", scope)) allowed += num(t, "allowed_" + c[1].toLowerCase() + "_wheeler");
            Predicate<JsonObject> cat = x -> str(x, "vehicle_category_id").equals(c[0]);
            int active = count(e, cat.and(VmsBackend::active));
            d.addProperty("allowed" + c[1] + "Wheeler", String.valueOf(allowed));
            d.addProperty("total" + c[1] + "WheelerActive", String.valueOf(active));
            d.addProperty("total" + c[1] + "WheelerReserved", String.valueOf(count(v, x -> str(x, "is_reserved").equals("1") && category(x).equals(c[0]))));
            d.addProperty("TodayInRegistered" + c[1] + "Wheeler", String.valueOf(count(e, cat.and(x -> today(x) && registered.contains(str(x, "vehicle_registration_number"))))));
            d.addProperty(c[1].toLowerCase() + "WheelerFreeRemainingSlot", String.valueOf(Math.max(0, allowed - active)));
        }
        return ok("Success", d);
    }

    private JsonObject report(Map<String, String> q) {
        Date from = day(arg(q, "from_date")), to = day(arg(q, "to_date"));
        String tenant = arg(q, "tenant_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : db.where("parking_entries", "tenant_id", tenant.isEmpty() || tenant.equals("0") ? null : tenant)) {
            Date in = day(str(e, "in_date"));
            if (from != null && (in == null || in.before(from))) continue;
            if (to != null && (in == null || in.after(to))) continue;
            out.add(e);
        }
        return list("parking_entries", out);
    }

    // ---------------------------------------------------------------- small helpers

    private static JsonObject ok(String message, JsonObject data) {
        JsonObject r = fail("200", message);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject fail(String code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status_code", code);
        r.addProperty("message", message);
        return r;
    }

    /** The path segment after prefix + "/". */
    private static String seg(String p, String prefix) {
        return p.substring(prefix.length() + 1).split("/")[0];
    }

    private static String arg(Map<String, String> q, String key) {
        return q.containsKey(key) ? q.get(key) : "";
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int count(List<JsonObject> rows, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject r : rows) if (p.test(r)) n++;
        return n;
    }

    private static int sum(List<JsonObject> entries, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonObject r : entries) if (p.test(r)) n += num(r, "amount");
        return n;
    }

    private static boolean active(JsonObject entry) {
        String out = str(entry, "out_date");
        return out.isEmpty() || out.equals("0000-00-00");
    }

    private static boolean paid(JsonObject entry) {
        return str(entry, "paid_status").equals("1");
    }

    private static boolean today(JsonObject entry) {
        return str(entry, "in_date").equals(today());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A date as the app writes it ("2024-3-7 " or "2024-03-07"), or null. */
    private static Date day(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("y-M-d");
            f.setLenient(false);
            return f.parse(s.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
