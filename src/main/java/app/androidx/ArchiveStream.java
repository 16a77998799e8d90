/*
 * Declares a closable byte sink that takes array ranges and can flush, plus a getInputStream
 * accessor.
 */
package app.androidx;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface ArchiveStream extends Closeable {

    public void writeBytes(byte[] b,int offset,int length) throws IOException;

    public void flush() throws IOException;

    public InputStream getInputStream() throws IOException;
}
