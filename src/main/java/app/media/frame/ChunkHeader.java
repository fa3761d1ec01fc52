/*
 * Immutable holder for one chunk header's integer fields and its byte array. The constructor sets
 * each public final field once, and the array is stored as the same reference passed in.
 */
package app.media.frame;

public final class ChunkHeader {
    public final byte[] data;
    public final int flags;
    public final int length;
    public final int offset;
    public final int type;
    public final int count;

    // The fourth value is accepted but not stored.
    public ChunkHeader(int type, int flags, int length, int reserved, int offset, int count, byte[] data) {
        this.type = type;
        this.flags = flags;
        this.length = length;
        this.offset = offset;
        this.count = count;
        this.data = data;
    }
}
