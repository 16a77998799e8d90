package app.androidx;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class DeflateOutputStream extends OutputStreamBase {

	public final Deflater deflater;

	public final DeflaterOutputStream deflaterStream;

	/**
	 * Constructs a new {@code DeflateOutputStream} with the given OutputStream and default options.
	 *
	 * @param out the stream to compress.
	 */
	public DeflateOutputStream(final OutputStream out) throws IOException {
		this(out, new DeflaterOptions());
	}

	/**
	 * Constructs a new {@code DeflateOutputStream} with the given options.
	 *
	 * @param out
	 *            the stream to compress.
	 * @param deflaterOptions
	 *            The {@link DeflaterOptions} to use for constructing the Deflater.
	 */
	public DeflateOutputStream(OutputStream out, DeflaterOptions deflaterOptions) throws IOException {
		// nowrap is the inverse of hasZlibHeader, so without the header raw deflate data is
		// written.
		deflater = new Deflater(deflaterOptions.getLevel(), !deflaterOptions.hasZlibHeader());
		deflaterStream = new DeflaterOutputStream(out, deflater);
	}

	/**
	 * Write final bytes to the underlying stream if needed.
	 *
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	public void finish() throws IOException {
		// Completes the compressed data but leaves the underlying stream open.
		deflaterStream.finish();
	}

	/**
	 * Writes remaining compressed data to the output stream, closes the underlying stream and releases the deflater.
	 *
	 * @throws IOException
	 *             if an I/O error occurs.
	 */
	@Override
	public void close() throws IOException {
		try {
			// DeflaterOutputStream does not end a Deflater passed to it. Ending it in finally
			// frees its native memory even if close throws.
			deflaterStream.close();
		} finally {
			deflater.end();
		}
	}

	@Override
	public void flush() throws IOException {
		deflaterStream.flush();
	}

	@Override
	public void write(final int b) throws IOException {
		deflaterStream.write(b);
	}

	@Override
	public void write(final byte[] buffer, final int off, final int len) throws IOException {
		deflaterStream.write(buffer, off, len);
	}
}
