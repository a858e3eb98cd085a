/*
 * Joins list items into one colon-separated config value. Items that are ConfigValues use
 * toConfigString, and all others use toString.
 */
package app.brabevia;

import java.util.List;

public final class CipherList implements ConfigValue {
	public final List items;

	public CipherList(List items) {
		this.items = items;
	}

	@Override
	public final String toConfigString() {
		StringBuilder sb = new StringBuilder();

		for (Object item : items) {
			// A colon goes only after text already written, so an empty list gives "" and ["",
			// "A"] gives "A".
			if (sb.length() > 0)
				sb.append(":");

			sb.append((item instanceof ConfigValue) ?
					((ConfigValue) item).toConfigString() :
					item.toString());
		}

		return sb.toString();
	}
}
