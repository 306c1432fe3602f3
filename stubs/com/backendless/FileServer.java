// Stand-in for the Backendless file service (the backend can't be had here): a small HTTP server on
// this machine's loopback interface, at a port the system picks, that answers GET <path> with the
// file <root>/<path> of the stand-in's folder, or 404. Android's DownloadManager takes only http(s)
// URLs, so the app's downloads of backgrounds and fonts fetch their files from here.
package com.backendless;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class FileServer {
  private static String url;

  private FileServer() {
  }

  /** The server's base URL, "http://localhost:<port>"; the server starts on the first call. */
  static synchronized String url() {
    if (url == null) {
      try {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getByName("localhost"));
        Thread thread = new Thread(() -> serve(server), "backendless-files");
        thread.setDaemon(true);
        thread.start();
        url = "http://localhost:" + server.getLocalPort();
      } catch (IOException e) {
        throw new IllegalStateException("The stand-in's file server can't start", e);
      }
    }
    return url;
  }

  private static void serve(ServerSocket server) {
    while (!server.isClosed()) {
      try (Socket socket = server.accept()) {
        answer(socket);
      } catch (IOException ignored) {
        // one failed connection; the next is served
      }
    }
  }

  private static void answer(Socket socket) throws IOException {
    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
    String requestLine = in.readLine();
    String header;
    do {
      header = in.readLine();
    } while (header != null && !header.isEmpty());
    String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
    File file = null;
    if (parts.length >= 2 && (parts[0].equals("GET") || parts[0].equals("HEAD"))) {
      String path = URLDecoder.decode(parts[1].split("\\?")[0], "UTF-8");
      if (!path.contains("..")) {
        Backendless.dataDir();
        file = new File(Backendless.root(), path);
      }
    }
    OutputStream out = socket.getOutputStream();
    if (file == null || !file.isFile()) {
      out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
    } else {
      byte[] body = Files.readAllBytes(file.toPath());
      out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + body.length
          + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
      if (parts[0].equals("GET")) {
        out.write(body);
      }
    }
    out.flush();
  }
}
