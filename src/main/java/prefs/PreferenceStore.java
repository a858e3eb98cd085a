/*
 * Every setter takes its editor from edit() and finishes through done(), and that pair is what
 * makes batching work. Outside a batch each put gets a fresh editor and is applied asynchronously.
 * Inside a batch the puts collect in one shared editor and reach storage only at commitBatch,
 * which writes synchronously. Getters always read stored values, so they don't see puts still
 * staged. putInt, putLong and putStringList take the value before the key.
 */
package prefs;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import wa.n_2;

/**
 * Typed access to one SharedPreferences file. Objects are stored as JSON, lists of strings joined
 * by ";;;", enums by name and dates as epoch milliseconds. Between beginBatch and commitBatch every
 * put goes into one editor; outside a batch each put is applied on its own.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean inBatch;
    public final n_2 gson = new n_2();

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Batches don't nest: a second call replaces the editor and drops whatever the first had
     * staged.
     */
    public final void beginBatch() {
        inBatch = true;
        editor = preferences.edit();
    }

    /**
     * Must follow beginBatch, because editor is null otherwise; commit blocks until the write is
     * done.
     */
    public final void commitBatch() {
        inBatch = false;
        editor.commit();
        editor = null;
    }

    public final void clear() {
        // Uses its own editor and is applied at once, even during a batch; the batch's staged puts
        // are still written at commitBatch.
        preferences.edit().clear().apply();
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public final long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** An unknown or missing name gives the default. */
    public final <E extends Enum<E>> E getEnum(String key, Class<E> type, E defaultValue) {
        String name = preferences.getString(key, null);
        if (name == null) {
            return defaultValue;
        }
        try {
            // Values are stored by putEnum as name(), so renaming a constant makes old values fall
            // back to the default.
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    public final <T> T getObject(String key, T defaultValue, Type type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return defaultValue;
        }
        // Stored text "null" parses to null and also gives the default; malformed JSON is not
        // caught here.
        T value = gson.gson.fromJson(json, type);
        return value != null ? value : defaultValue;
    }

    public final Date getDate(String key) {
        return preferences.contains(key) ? new Date(preferences.getLong(key, 0L)) : null;
    }

    /** A null value removes the key. */
    public final void putString(String key, String value) {
        SharedPreferences.Editor e = edit();
        if (value == null) {
            e.remove(key);
        } else {
            e.putString(key, value);
        }
        done(e);
    }

    public final void putInt(int value, String key) {
        done(edit().putInt(key, value));
    }

    public final void putLong(long value, String key) {
        done(edit().putLong(key, value));
    }

    public final void putBoolean(String key, boolean value) {
        done(edit().putBoolean(key, value));
    }

    public final void putFloat(String key, float value) {
        done(edit().putFloat(key, value));
    }

    public final void putEnum(String key, Enum<?> value) {
        putString(key, value == null ? null : value.name());
    }

    public final void putObject(String key, Object value, Type type) {
        putString(key, value == null ? null : gson.gson.toJson(value, type));
    }

    public final void putStringList(List<?> values, String key) {
        // Null removes the key, while an empty list stores an empty string.
        if (values == null) {
            putString(key, null);
            return;
        }
        StringBuilder joined = new StringBuilder();
        for (Object value : values) {
            if (joined.length() > 0) {
                joined.append(";;;");
            }
            // Elements go in as text, so ["a", "b"] becomes "a;;;b", and a null element appears as
            // "null".
            joined.append(value);
        }
        putString(key, joined.toString());
    }

    public final void putDate(String key, Date date) {
        done(edit().putLong(key, date.getTime()));
    }

    private SharedPreferences.Editor edit() {
        // Inside a batch every put shares one editor; outside a batch each put gets its own.
        return inBatch ? editor : preferences.edit();
    }

    private void done(SharedPreferences.Editor e) {
        if (!inBatch) {
            e.apply();
        }
    }
}
