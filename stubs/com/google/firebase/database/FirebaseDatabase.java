package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database, a server that cannot be had here. It keeps a tree
 * of values in this process, one tree per app and database URL. A URL of the form {@code file:PATH} loads
 * the tree from that local JSON file when the database is first asked for; a relative PATH is
 * taken inside the app's files folder. The URL comes from the string resource
 * {@code firebase_database_url}.
 */
public class FirebaseDatabase {
    private static final Map<List<Object>, FirebaseDatabase> instances = new HashMap<>();

    final Map<String, Object> root;

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        List<Object> key = Arrays.asList(app, url);
        FirebaseDatabase database = instances.get(key);
        if (database == null) {
            database = new FirebaseDatabase(load(app, url));
            instances.put(key, database);
        }
        return database;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    private static Map<String, Object> load(FirebaseApp app, String url) {
        Map<String, Object> tree = new LinkedHashMap<>();
        if (url == null || !url.startsWith("file:")) {
            return tree;
        }
        File file = new File(url.substring("file:".length()));
        if (!file.isAbsolute()) {
            file = new File(app.getApplicationContext().getFilesDir(), file.getPath());
        }
        if (!file.isFile()) {
            return tree;
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            tree.putAll(toMap(new JSONObject(json)));
        } catch (IOException | JSONException e) {
            throw new DatabaseException("Can't load " + file + ": " + e.getMessage());
        }
        return tree;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        return value == JSONObject.NULL ? null : value;
    }
}
