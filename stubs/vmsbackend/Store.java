/*
 * Part of the stand-in for the app's vms/api/v1 server (see VmsBackend): its in-memory store.
 */
package vmsbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named collections of JSON records keyed by "id", and image bytes served under /vms/uploads/.
 * Ids come from one counter over all collections, so an id names one record (the seeded login
 * users deliberately share the id of their tenant or vehicle-owner record).
 */
class Store {

    static final String UPLOADS = "/vms/uploads/";

    final Map<String, byte[]> images = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private int nextId = 1;
    private int nextImage = 1;

    Store(JsonObject seed) {
        JsonObject cols = seed.getAsJsonObject("collections");
        for (Map.Entry<String, JsonElement> e : cols.entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                table(e.getKey()).add(r.getAsJsonObject());
            }
            bump(e.getValue());
        }
        if (seed.has("images")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
                images.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
            }
        }
    }

    private void bump(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) bump(x);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (x.getKey().equals("id") && str(e.getAsJsonObject(), "id").matches("\\d+")) {
                    nextId = Math.max(nextId, Integer.parseInt(x.getValue().getAsString()) + 1);
                }
                bump(x.getValue());
            }
        }
    }

    List<JsonObject> table(String name) {
        List<JsonObject> t = tables.get(name);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(name, t);
        }
        return t;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    JsonObject find(String table, String id) {
        return first(table, "id", id);
    }

    JsonObject first(String table, String key, String value) {
        for (JsonObject r : table(table)) {
            if (str(r, key).equals(value)) return r;
        }
        return null;
    }

    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (value == null || str(r, key).equals(value)) out.add(r);
        }
        return out;
    }

    JsonObject add(String table, JsonObject r) {
        r.addProperty("id", newId());
        table(table).add(r);
        return r;
    }

    boolean remove(String table, String id) {
        return table(table).remove(find(table, id));
    }

    /** A field as a string: "" when absent or null, the JSON text for arrays and objects. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Element i of an array field as a string, "" when missing. */
    static String at(JsonObject o, String key, int i) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() <= i) return "";
        JsonElement x = e.getAsJsonArray().get(i);
        return x.isJsonNull() ? "" : x.getAsString();
    }

    static List<String> list(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        } else {
            for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        }
        return out;
    }

    /**
     * An image field as sent: Base64 is decoded and kept, and the path it is served at is
     * returned; a link to an image held here becomes its path; anything else is kept as sent.
     */
    String image(JsonElement v, String extHint) {
        if (v == null || v.isJsonNull()) return "";
        String s = v.getAsString();
        int at = s.indexOf(UPLOADS);
        if (at >= 0) return s.substring(at).split("\\?")[0];
        String t = s.replaceAll("\\s", "");
        if (t.length() < 8 || !t.matches("[A-Za-z0-9+/]+=*")) return s;
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(t);
        } catch (IllegalArgumentException e) {
            return s;
        }
        String name = (nextImage++) + "." + ext(bytes, extHint);
        images.put(name, bytes);
        return UPLOADS + name;
    }

    void images(JsonObject r, String extHint, String... keys) {
        for (String k : keys) {
            JsonElement v = r.get(k);
            if (v == null || v.isJsonNull()) continue;
            if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) a.add(image(x, extHint));
                r.add(k, a);
            } else {
                r.addProperty(k, image(v, extHint));
            }
        }
    }

    private static String ext(byte[] b, String hint) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P') return "png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 3 && b[0] == '%' && b[1] == 'P' && b[2] == 'D' && b[3] == 'F') return "pdf";
        if (b.length > 11 && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "webp";
        return hint == null || hint.isEmpty() ? "jpg" : hint.toLowerCase();
    }

    static String contentType(String name) {
        String e = name.substring(name.lastIndexOf('.') + 1);
        if (e.equals("pdf")) return "application/pdf";
        if (e.equals("jpg")) return "image/jpeg";
        return "image/" + e;
    }
}
