/*
 * Pairs a key with a value. joinEntries turns a list of pairs into key:value lines separated by
 * newlines, with no trailing newline.
 */
package app.brabevia;

import java.util.List;

public final class KeyValue {
	public final String key, value;

	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public static String joinEntries(List<KeyValue> entries) {
		StringBuilder out = new StringBuilder();
		for (KeyValue entry : entries) {
			if (out.length() > 0)
				out.append('\n');

			out.append(entry.key + ":" + entry.value);
		}
		return out.toString();
	}
}
