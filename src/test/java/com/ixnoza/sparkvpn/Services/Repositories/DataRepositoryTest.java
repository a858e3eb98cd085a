/*
 * Checks DataRepository against LocalRun, which answers each provider path with a chosen status
 * and body and records every request in run.requests. The tests cover three things: the first
 * provider that gives a usable list is cached until it expires, a provider that fails does not end
 * the fetch, and loadConfig parsing and findServer lookup work. load() turns the callback API into
 * a blocking call. It stores the success data, or the string "failed", and waits until one of them
 * is set.
 */
package com.ixnoza.sparkvpn.Services.Repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ixnoza.sparkvpn.CrossCutting.AppConfig;
import com.ixnoza.sparkvpn.LocalRun;

import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import loaders.ResultSink;
import models.ConfigResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
  private final DataRepository repository =
      ((ib.g_2) ((tc.b_2) RuntimeEnvironment.getApplication()).b()).dataRepositoryProvider.get();

  private Object load() throws InterruptedException {
    // onFailure carries no value, so the string "failed" is stored instead; this ends the wait and
    // gives the tests something to assert on.
    AtomicReference<Object> result = new AtomicReference<>();
    repository.load(new ResultSink() {
      @Override public void onSuccess(Object data) {
        result.set(data);
      }

      @Override public void onFailure() {
        result.set("failed");
      }
    });
    // Polls until either callback has stored a value, bounded by the given duration.
    LocalRun.await(() -> result.get() != null, Duration.ofMillis(20));
    return result.get();
  }

  private static String country(Object data) {
    // Takes the first server's country; a "failed" result makes the cast throw ClassCastException.
    return ((ConfigResponse) data).getServers().get(0).getCountry();
  }

  @Test public void theFirstGoodProviderIsKeptAndServedUntilItExpires() throws Exception {
    // The webservice answers first; github is down.
    try (LocalRun run = new LocalRun("/webservice", "/github")) {
      run.answer("/webservice", 200, LocalRun.serverList("Germany")).answer("/github", 503, "");
      Object first = load();
      assertEquals("Germany", country(first));

      run.answer("/github", 200, LocalRun.serverList("France"));
      // assertSame proves that the cached object itself is returned, although github now has a
      // good list to give.
      assertSame(first, load());
      // Exactly one webservice request shows that the second load() made no new fetch.
      assertEquals(1, run.requests.stream().filter(r -> r.startsWith("/webservice")).count());

      // Once expired, a fresh fetch: the webservice is down now, so github's answer is taken.
      run.answer("/webservice", 503, "");
      // Sixteen minutes of Robolectric clock puts the cached data past its lifetime, so the next
      // load() fetches again and skips the now failing webservice.
      ShadowSystemClock.advanceBy(Duration.ofMinutes(16));
      assertEquals("France", country(load()));
    }
  }

  @Test public void aProviderThatFailsFirstDoesNotEndTheFetch() throws Exception {
    // AppConfig.DataHandlerTimeoutInMillis is static and shared, so its value is saved here and
    // restored in finally.
    int timeout = AppConfig.DataHandlerTimeoutInMillis;
    try (LocalRun run = new LocalRun("/webservice", "/github", "/dropbox", "/dynamic")) {
      // With a 60 s timeout, a prompt "failed" can only come from every provider having failed,
      // not from the timer running out.
      AppConfig.DataHandlerTimeoutInMillis = 60_000;
      // When every provider has failed, the fetch ends at once, with no data.
      for (String provider : new String[] {"/webservice", "/github", "/dropbox"}) {
        // Status 200 but a body that is not a server list, so each of these providers fails at
        // parsing rather than over HTTP.
        run.answer(provider, 200, "not a server list");
      }
      run.answer("/dynamic", 200, "{}");
      assertEquals("failed", load());

      // The webservice still answers first with its bad body; the Chad result shows that this
      // failure did not stop github from being used.
      run.answer("/github", 200, LocalRun.serverList("Chad"), 400);
      assertEquals("Chad", country(load()));
    } finally {
      AppConfig.DataHandlerTimeoutInMillis = timeout;
    }
  }

  @Test public void loadConfigSkipsABadEntryAndServersAreFoundByUuid() {
    // Puts a plain string in front of the two servers in the JSON array, so the list has three
    // entries and one of them is bad.
    String list = LocalRun.serverList("Germany", "France").replace("[", "[\"not a server\",");
    ConfigResponse data = DataRepository.loadConfig(RuntimeEnvironment.getApplication(), list);
    assertEquals(2, data.getServers().size());
    // Input that is not a response at all gives null rather than an exception.
    assertNull(DataRepository.loadConfig(RuntimeEnvironment.getApplication(), "not a response"));

    // Sets the data directly, so findServer is tested without a fetch.
    repository.data = data;
    // Index 1 is France; the lookup is by uuid, so the country proves that the right entry was
    // found.
    assertEquals("France", repository.findServer(data.getServers().get(1).uuid).getCountry());
    assertNull(repository.findServer(UUID.randomUUID()));
  }
}
