package http2;

import java.util.LinkedHashMap;

/**
 * The results of a MultiTaskHandler run: each finished task's class to its TaggedValue (tag 2 with
 * the result, tag 3 for a failure), in the order the tasks were added.
 */
public final class TaskResults extends LinkedHashMap<Class<?>, TaggedValue> {
}
