package com.dh.bluelock.object;

/** Collects the notifications of one frame that is longer than a single notification. */
public class FrameBuffer {
    private final byte[] data;
    private int length;

    /**
     * totalLength is the frame's announced length; first may already hold all of it.
     */
    public FrameBuffer(int totalLength, byte[] first) {
        data = new byte[totalLength];
        append(first);
    }

    /** Bytes beyond the announced frame length are dropped. */
    public void append(byte[] part) {
        // With a 30-byte frame, 20 bytes held and a 20-byte part, only 10 bytes are copied.
        int n = Math.min(part.length, data.length - length);
        System.arraycopy(part, 0, data, length, n);
        length += n;
    }

    /**
     * Before completion getData returns zeros past the bytes received.
     */
    public boolean isComplete() {
        return length >= data.length;
    }

    public byte[] getData() {
        return data;
    }
}
