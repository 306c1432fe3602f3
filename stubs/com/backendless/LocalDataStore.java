// Stand-in for a Backendless data table (the backend can't be had here): the rows of one table kept as
// a JSON array in <data folder>/<table>.json. A save adds the row (or replaces the row with the same
// objectId) and a find returns the stored rows, one page at a time. Answers come at once on the
// caller's thread.
package com.backendless;

import com.backendless.async.callback.AsyncCallback;
import com.backendless.exceptions.BackendlessFault;
import com.backendless.persistence.DataQueryBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class LocalDataStore<E> implements IDataStore<E> {
  private static final Object LOCK = new Object();
  private final String table;
  private final Class<E> type;

  LocalDataStore(String table, Class<E> type) {
    this.table = table;
    this.type = type;
  }

  @Override
  public void save(E entity, AsyncCallback<E> responder) {
    E saved;
    try {
      synchronized (LOCK) {
        JSONObject row = toJson(entity);
        // Only a new row gets objectId and created, with created as a millisecond long. The
        // Backendless service also stamps updated on each save and sets ownerId, which this stub
        // never writes.
        if (!row.has("objectId")) {
          row.put("objectId", UUID.randomUUID().toString());
          row.put("created", System.currentTimeMillis());
        }
        JSONArray rows = read();
        JSONArray kept = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
          if (!row.getString("objectId").equals(rows.getJSONObject(i).optString("objectId"))) {
            kept.put(rows.getJSONObject(i));
          }
        }
        // The saved row is appended last, so after an update its position in find's pages moves to
        // the end.
        kept.put(row);
        write(kept);
        saved = fromJson(row);
      }
    } catch (IOException | JSONException | ReflectiveOperationException e) {
      responder.handleFault(new BackendlessFault("Internal client exception", e.toString()));
      return;
    }
    responder.handleResponse(saved);
  }

  @Override
  public void find(DataQueryBuilder queryBuilder, AsyncCallback<List<E>> responder) {
    List<E> page = new ArrayList<>();
    try {
      synchronized (LOCK) {
        JSONArray rows = read();
        int end = Math.min(rows.length(), queryBuilder.getOffset() + queryBuilder.getPageSize());
        for (int i = queryBuilder.getOffset(); i < end; i++) {
          page.add(fromJson(rows.getJSONObject(i)));
        }
      }
    } catch (IOException | JSONException | ReflectiveOperationException e) {
      responder.handleFault(new BackendlessFault("Internal client exception", e.toString()));
      return;
    }
    responder.handleResponse(page);
  }

  private File file() throws IOException {
    return new File(Backendless.dataDir(), table + ".json");
  }

  private JSONArray read() throws IOException, JSONException {
    File file = file();
    return file.exists() ? new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONArray();
  }

  private void write(JSONArray rows) throws IOException, JSONException {
    File file = file();
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), rows.toString(2).getBytes(StandardCharsets.UTF_8));
  }

  private JSONObject toJson(E entity) throws JSONException, ReflectiveOperationException {
    JSONObject row = new JSONObject();
    if (entity instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) entity).entrySet()) {
        row.put(String.valueOf(entry.getKey()), entry.getValue());
      }
      return row;
    }
    for (Method getter : entity.getClass().getMethods()) {
      String name = propertyOf(getter);
      if (name != null) {
        row.put(name, getter.invoke(entity));
      }
    }
    return row;
  }

  @SuppressWarnings("unchecked")
  private E fromJson(JSONObject row) throws JSONException, ReflectiveOperationException {
    if (type == Map.class) {
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, row.get(key));
      }
      return (E) map;
    }
    E entity = type.getDeclaredConstructor().newInstance();
    for (Method setter : type.getMethods()) {
      String name = setter.getName();
      if (!name.startsWith("set") || name.length() < 4 || setter.getParameterCount() != 1) {
        continue;
      }
      String property = Character.toLowerCase(name.charAt(3)) + name.substring(4);
      if (!row.has(property) || row.isNull(property)) {
        continue;
      }
      Class<?> kind = setter.getParameterTypes()[0];
      Object value;
      if (kind == int.class || kind == Integer.class) {
        value = row.getInt(property);
      } else if (kind == long.class || kind == Long.class) {
        value = row.getLong(property);
      } else if (kind == double.class || kind == Double.class) {
        value = row.getDouble(property);
      } else if (kind == boolean.class || kind == Boolean.class) {
        value = row.getBoolean(property);
      } else if (kind == String.class) {
        value = row.getString(property);
      } else {
        // Setters of any other type are skipped, such as Date for created or related objects,
        // which the Backendless SDK fills. Such fields keep their defaults.
        continue;
      }
      setter.invoke(entity, value);
    }
    return entity;
  }

  private static String propertyOf(Method getter) {
    String name = getter.getName();
    if (getter.getParameterCount() != 0 || Modifier.isStatic(getter.getModifiers()) || name.equals("getClass")) {
      return null;
    }
    if (name.startsWith("get") && name.length() > 3) {
      return Character.toLowerCase(name.charAt(3)) + name.substring(4);
    }
    if (name.startsWith("is") && name.length() > 2 && getter.getReturnType() == boolean.class) {
      return Character.toLowerCase(name.charAt(2)) + name.substring(3);
    }
    return null;
  }
}
