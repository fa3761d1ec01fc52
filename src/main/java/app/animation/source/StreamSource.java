/*
 * Turns a subclass's InputStream into a StreamReader. openReader is final and synchronized, so
 * subclasses supply only openStream, and concurrent opens run one at a time.
 */
package app.animation.source;

import com.github.penfeizhou.animation.io.Reader;
import com.github.penfeizhou.animation.io.StreamReader;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamSource implements ReaderSource {
    @Override
    public final synchronized Reader openReader() throws IOException {
        return new StreamReader(openStream());
    }

    protected abstract InputStream openStream() throws IOException;
}
