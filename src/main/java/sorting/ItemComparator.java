/*
 * Compares the two ServerConfig latencies with Long.compare, which cannot overflow as subtraction
 * might; kind is not read.
 */
package sorting;

import java.util.Comparator;

import app.config.ServerConfig;

/**
 * Orders servers by latency, lowest first.
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((ServerConfig) a).getLatency(), ((ServerConfig) b).getLatency());
    }
}
