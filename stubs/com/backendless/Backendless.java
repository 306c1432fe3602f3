// Stand-in for the Backendless SDK entry point (the backend can't be had here). Its tables and files
// live in a folder on this machine: the system property backendless.root, else "backendless" in the
// temporary directory. Files are under <root>/<application id>/<api key>/files/ and their URLs start
// at getUrl(): the http URL of the stand-in's file server on this machine (FileServer), which serves
// the root, unless the system property backendless.url or setUrl says otherwise. On first use the
// folder is filled from the seed on the class path (com/backendless/seed).
package com.backendless;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class Backendless {
  public static final Persistence Data = new Persistence();

  private static final String APPLICATION_ID = "affirmations-local";
  private static final String API_KEY = "local-api-key";
  private static final String SEED = "com/backendless/seed/";
  private static String url;

  private Backendless() {
  }

  public static String getApplicationIdOrDomain() {
    return APPLICATION_ID;
  }

  public static String getApiKey() {
    return API_KEY;
  }

  /** The base of the file URLs: file URLs are getUrl() + "/" + application id + "/" + api key + "/files/" + path. */
  public static synchronized String getUrl() {
    if (url != null) {
      return url;
    }
    String property = System.getProperty("backendless.url");
    return property != null ? property : FileServer.url();
  }

  public static synchronized void setUrl(String serverUrl) {
    url = serverUrl;
  }

  static File root() {
    String property = System.getProperty("backendless.root");
    return property != null ? new File(property) : new File(System.getProperty("java.io.tmpdir"), "backendless");
  }

  /** The folder of the application's tables, seeded on first use. */
  static synchronized File dataDir() throws IOException {
    File app = new File(root(), APPLICATION_ID);
    File marker = new File(app, ".seeded");
    if (!marker.exists()) {
      seed(app);
      marker.getParentFile().mkdirs();
      marker.createNewFile();
    }
    return new File(app, "data");
  }

  /** Copies each seed entry named in seed/index.txt: "data/<Table>.json" and "files/<path>". */
  private static void seed(File app) throws IOException {
    ClassLoader loader = Backendless.class.getClassLoader();
    try (InputStream index = loader.getResourceAsStream(SEED + "index.txt")) {
      if (index == null) {
        return;
      }
      for (String entry : new String(index.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
        entry = entry.trim();
        if (entry.isEmpty()) {
          continue;
        }
        File target = entry.startsWith("files/")
            ? new File(new File(app, API_KEY), entry) : new File(app, entry);
        if (target.exists()) {
          continue;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = loader.getResourceAsStream(SEED + entry)) {
          if (in != null) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }
}
