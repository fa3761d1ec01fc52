/*
 * Single-method source of Readers for animation decoding, with each call opening one.
 */
package app.animation.source;

import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

public interface ReaderSource {
    Reader openReader() throws IOException;
}
