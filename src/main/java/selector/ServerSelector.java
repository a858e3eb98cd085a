/*
 * Callers pass the candidate servers, and the result's index refers to that same list.
 */
package selector;

import com.google.android.gms.internal.ads.xp0;

import java.util.List;

/**
 * Chooses a server of a list; the result carries its index in that list. Null for an empty list.
 */
public interface ServerSelector {
    xp0 select(List servers);
}
