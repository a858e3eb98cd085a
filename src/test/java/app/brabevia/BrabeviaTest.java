/*
 * Tests the Brabevia config writer and process runner. The first test builds a client section with
 * pre-shared keys and checks the full config text and the separate secrets file. The process tests
 * run shell scripts through /bin/sh that print "Configuration successful" to stderr, and they
 * check that start and stop control the process.
 */
package app.brabevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BrabeviaTest {
  private static File tempDir() throws Exception {
    File dir = Files.createTempDirectory("brabevia").toFile();
    dir.deleteOnExit();
    return dir;
  }

  @Test public void clientSectionWithPreSharedKey() throws Exception {
    File filesDir = tempDir();
    // The launcher here needs only a files directory, so a ContextWrapper with a null base that
    // overrides getFilesDir is enough.
    BrabeviaLauncher launcher = new BrabeviaLauncher(new ContextWrapper(null) {
      @Override public File getFilesDir() {
        return filesDir;
      }
    });
    SectionWriter section = new SectionWriter(launcher, "tunnel");
    section.addEntry(new ConfigEntry(0, new ToggleValue(), "client"));
    section.addEntry(new ConfigEntry(0, "localhost:1194", "accept"));
    section.addEntry(new ConfigEntry(0, "vpn.example:443", "connect"));
    section.addEntry(new ConfigEntry(0, new CipherList(Arrays.asList(CipherSuite.PSK)), "ciphers"));
    // The secrets are written as name:value lines joined by a newline, with no trailing newline,
    // as the assertion on the file shows.
    section.writeConfig(new KeyValue("client1", "secret"), new KeyValue("client2", "other"));
    assertEquals(launcher, section.addSection());

    // Entry 5 of launcher.lines is read as the PSKsecrets line, and the text after the prefix is
    // the secrets file path.
    String secrets = launcher.lines.get(5).substring("PSKsecrets = ".length());
    assertEquals("client1:secret\nclient2:other", new String(Files.readAllBytes(new File(secrets).toPath())));
    // ToggleValue renders as "yes" and CipherList as the suite names, and "foreground = yes" comes
    // before the section.
    assertEquals("foreground = yes\n[tunnel]\nclient = yes\naccept = localhost:1194\nconnect = vpn.example:443\n"
        + "ciphers = PSK\nPSKsecrets = " + secrets + "\n", launcher.buildConfigText());
  }

  @Test public void processStartsOnceConfigurationIsLoaded() throws Exception {
    File script = new File(tempDir(), "brabevia.sh");
    // exec replaces the shell with sleep, so the process stays alive after configuration until
    // stop ends it.
    Files.write(script.toPath(), "echo loading >&2\necho 'Configuration successful' >&2\nexec sleep 30\n".getBytes());
    BrabeviaProcess process = new BrabeviaProcess(null, new File("/bin/sh"), script);
    process.start();
    assertTrue(process.process.isAlive());
    process.stop();
    assertTrue(process.process.waitFor(5, TimeUnit.SECONDS));
    assertFalse(process.process.isAlive());
  }

  @Test public void logsAfterConfigurationDoNotBlockTheProcess() throws Exception {
    File script = new File(tempDir(), "brabevia.sh");
    // After the success line the script writes 200000 bytes to stderr. If nothing kept reading
    // stderr, the pipe would fill and block head, and the process would not exit within 5 seconds.
    Files.write(script.toPath(), "echo 'Configuration successful' >&2\nhead -c 200000 /dev/zero >&2\n".getBytes());
    BrabeviaProcess process = new BrabeviaProcess(null, new File("/bin/sh"), script);
    process.start();
    boolean exited = process.process.waitFor(5, TimeUnit.SECONDS);
    process.stop();
    assertTrue(exited);
  }
}
