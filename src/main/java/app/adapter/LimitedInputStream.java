/*
 * Caps how many bytes can be read from a wrapped stream, reporting end of stream once the budget
 * is spent or the stream is closed.
 */
package app.adapter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream input;
    public long remaining;

    public LimitedInputStream(FileInputStream fin, long len) {
        this.input = fin;
        this.remaining = len;
    }

    @Override
    public final int read() throws IOException {
        long l = this.remaining;
        if (l <= 0) {
            return -1;
        }
        this.remaining = l - 1;
        return this.input.read();
    }

    @Override
    public final int read(byte[] array, int n, int n2) throws IOException {
        long l = this.remaining;
        if (l <= 0) {
            return -1;
        }
        // With 10 bytes left, a request for 4096 reads at most 10; the cast cannot overflow
        // because the minimum never exceeds n2.
        n2 = (int) Math.min((long) n2, l);
        n = this.input.read(array, n, n2);
        if (n != -1) {
            this.remaining -= n;
        }
        return n;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.input.close();
        // Zeroing remaining makes later reads return -1 without touching the closed stream.
        this.remaining = 0L;
    }
}
