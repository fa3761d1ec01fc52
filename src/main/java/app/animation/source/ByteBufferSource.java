/*
 * Adapts a subclass-supplied ByteBuffer into the animation library's Reader. Each openReader call
 * wraps whatever getBuffer returns at that moment.
 */
package app.animation.source;

import com.github.penfeizhou.animation.io.ByteBufferReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class ByteBufferSource implements ReaderSource {
    @Override
    public Reader openReader() throws IOException {
        return new ByteBufferReader(getBuffer());
    }

    protected abstract ByteBuffer getBuffer();
}
