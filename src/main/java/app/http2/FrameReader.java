/*
 * Presents the payloads of consecutive HTTP/2 CONTINUATION frames as one Okio Source, so a header
 * block split across frames reads as a single stream. The public fields describe the frame being
 * consumed, and read() relies on them. Once bytesLeft reaches zero, read() skips the padding and
 * then either ends the stream or parses the next frame header and carries on.
 */
package app.http2;

import java.io.IOException;
import java.util.logging.Level;

import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class FrameReader implements Source {

	public int length;
	public byte flags;
	public int streamId;
	public int bytesLeft;
	public final BufferedSource source;
	public short padding;

	public FrameReader(BufferedSource source) {
		this.source = source;
	}

	@Override public void close() {
	}

	@Override public long read(Buffer sink, long byteCount) throws IOException {
		while (bytesLeft == 0) {
			source.skip(padding);
			padding = 0;
			// END_HEADERS flag
			if ((flags & 4) != 0) return -1;

			int previousStreamId = streamId;

			// The frame header is a 24-bit big-endian length, a type byte, a flags byte and a
			// 4-byte stream id with its reserved top bit masked off. For example, length bytes 00
			// 01 00 give 256.
			length = bytesLeft = (source.readByte() & 0xff) << 16 | (source.readByte() & 0xff) << 8 | source.readByte() & 0xff;
			byte type = (byte) (source.readByte() & 0xff);
			flags = (byte) (source.readByte() & 0xff);
			if (Http2.logger.isLoggable(Level.FINE))
				Http2.logger.fine(FrameLogger.format(true, streamId, length, type, flags));
			streamId = source.readInt() & 0x7fffffff;
			// 9 is the CONTINUATION frame type
			if (type != 9) Http2.fail("%s != TYPE_CONTINUATION", type);
			if (streamId != previousStreamId) Http2.fail("TYPE_CONTINUATION streamId changed");
		}

		// Reads never go past the current frame, so the next header is not taken as payload. A
		// short read only lowers bytesLeft.
		long read = source.read(sink, Math.min(byteCount, bytesLeft));
		if (read == -1) return -1;
		bytesLeft -= read;
		return read;
	}

	@Override public Timeout timeout() {
		return source.timeout();
	}
}
