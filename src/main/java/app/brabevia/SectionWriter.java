/*
 * Collects the option lines of one named section for a launcher. writeConfig writes key:value
 * pairs to a new randomly named file in the launcher's temp dir and records its path as a
 * PSKsecrets entry. addSection then copies the [name] header and these lines into the launcher.
 * Both must run before startBrabevia builds the text, which deletes the secrets file once start
 * returns or throws.
 */
package app.brabevia;

import config.ConfigBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class SectionWriter extends ConfigBuilder {
    public final BrabeviaLauncher owner;
    public final String name;

    public SectionWriter(BrabeviaLauncher owner, String name) {
        super(2);
        this.owner = owner;
        this.name = name;
    }

    /**
     * Copies the lines as they are now, so entries added later are lost and a second call adds the
     * section twice.
     */
    public final BrabeviaLauncher addSection() {
        String header = "[" + this.name + "]";

        BrabeviaLauncher launcher = this.owner;
        launcher.lines.add(header);
        for (String stringToCheck : lines) {
                launcher.lines.add(stringToCheck);
        }

        return launcher;
    }

    public final void writeConfig(KeyValue... keyValues) throws IOException {
        List<KeyValue> entries = Arrays.asList(keyValues);
        FileWriter fileWriter = null;
        File secretsFile = this.owner.createConfigFile(false);

        try {
            fileWriter = new FileWriter(secretsFile);
            fileWriter.write(KeyValue.joinEntries(entries));
            fileWriter.flush();
        } catch (IOException ex) {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                }
            }

            // On a failed write, the partial file is removed and the error rethrown, and no
            // PSKsecrets entry is added.
            BrabeviaLauncher.deleteRecursively(secretsFile);
            throw ex;
        }

        try {
            fileWriter.close();
        } catch (IOException e) {
        }

        String absolutePath = secretsFile.getAbsolutePath();
        addEntry(new ConfigEntry(0, absolutePath, "PSKsecrets"));
    }
}
