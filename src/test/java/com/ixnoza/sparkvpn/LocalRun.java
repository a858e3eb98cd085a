package com.ixnoza.sparkvpn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * A run of the app against this machine: a 127.0.0.1 HTTP server whose paths answer with the code
 * and body put in answers, after its delay (404 at once otherwise), the sparkvpn.url.* settings naming its paths until
 * close(), a bounded wait on the main looper, and the texts a screen shows.
 */
public final class LocalRun implements AutoCloseable {
  /**
   * The constructor pairs urls[i] with SETTINGS[i], so order matters and at most five urls fit.
   */
  private static final String[] SETTINGS = {"testapi", "github", "dropbox", "dynamic", "config"};
  /**
   * Each value is {Integer code, String body, Long delay in ms}; the handler casts by position in
   * that order.
   */
  public final Map<String, Object[]> answers = new ConcurrentHashMap<>();
  public final List<String> requests = new CopyOnWriteArrayList<>();
  public final String base;
  private final HttpServer server;

  /** urls: the paths the testapi, github, dropbox, dynamic and config settings name, in that order. */
  public LocalRun(String... urls) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      // An unregistered path gets 404 with an empty body and no delay.
      Object[] answer = answers.getOrDefault(path, new Object[] {404, "", 0L});
      try {
        // The delay runs on the request's pool thread, holding only that request; an interrupt is
        // re-flagged and the answer sent at once.
        Thread.sleep((Long) answer[2]);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
      requests.add(path + " " + answer[0]);
      // For HttpServer -1 means no body, while 0 would mean chunked, so an empty body is sent as
      // -1.
      exchange.sendResponseHeaders((Integer) answer[0], body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    // A cached pool lets a delayed answer sleep without holding back other requests.
    server.setExecutor(Executors.newCachedThreadPool());
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    for (int i = 0; i < urls.length; i++) {
      System.setProperty("sparkvpn.url." + SETTINGS[i], base + urls[i]);
    }
  }

  public LocalRun answer(String path, int code, String body) {
    return answer(path, code, body, 0);
  }

  /**
   * Replaces any earlier answer for path and returns this for chaining.
   */
  public LocalRun answer(String path, int code, String body, long delayMs) {
    answers.put(path, new Object[] {code, body, delayMs});
    return this;
  }

  /** A server list in the app's response format: one OpenVPN server per country. */
  public static String serverList(String... countries) {
    // Each entry is a JSON object escaped into a JSON string; serverList("A") gives one link
    // holding type OpenVPN, country A, code de and configuration remote A.
    StringBuilder links = new StringBuilder();
    for (String country : countries) {
      links.append(links.length() == 0 ? "" : ",").append("\"{\\\"type\\\":\\\"OpenVPN\\\",\\\"country\\\":\\\"")
          .append(country).append("\\\",\\\"countryCode\\\":\\\"de\\\",\\\"configuration\\\":\\\"remote ")
          .append(country).append("\\\"}\"");
    }
    return "{\"version\":\"1\",\"encryptedLinks\":[" + links + "]}";
  }

  /** Runs the main looper (without moving its clock) until done holds; 10 s at most. */
  public static void await(BooleanSupplier done) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      // idle runs only tasks already due, so posts delayed into the future never fire here.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
  }

  /** Runs the main looper, moving its clock by step each time, until done holds; 10 s at most. */
  public static void await(BooleanSupplier done, Duration step) throws InterruptedException {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("timed out");
      }
      // idleFor moves the clock by step and runs what falls due, so a timer 1 s ahead fires after
      // ten 100 ms steps.
      shadowOf(Looper.getMainLooper()).idleFor(step);
      Thread.sleep(2);
    }
  }

  /** The texts of the visible views under view, in layout order. */
  public static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    // A view that is not VISIBLE hides its whole subtree, children included.
    if (view.getVisibility() == View.VISIBLE) {
      if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
        texts.add(((TextView) view).getText().toString());
      }
      // Depth-first: a parent's text comes before its children's, children in index order.
      for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
        texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
      }
    }
    return texts;
  }

  @Override public void close() {
    // stop(0) closes at once, without waiting for open exchanges.
    server.stop(0);
    for (String setting : SETTINGS) {
      System.clearProperty("sparkvpn.url." + setting);
    }
  }
}
