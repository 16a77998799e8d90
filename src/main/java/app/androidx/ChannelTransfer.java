/*
 * Copies a byte range between a FileChannel and a DataBuffer by repeating FileChannel.transferTo
 * or transferFrom until the whole requested size has moved, because each channel call may move
 * fewer bytes than asked. Both directions reject a negative size. The outgoing copy rethrows any
 * failure unchecked through sneakyThrow, while the incoming copy declares IOException.
 */
package app.androidx;

import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ChannelTransfer {

    public final FileChannel channel;

    public ChannelTransfer(@NotNull FileChannel fileChannel) {
        this.channel = fileChannel;
    }

    public final void transferTo(long position, @NotNull DataBuffer sink, long size) {
        try {
            if (size < 0L) {
                throw new IndexOutOfBoundsException();
            }
            long startPosition = position;

            long count;
            // Each pass moves the position forward and cuts the remainder by what the channel
            // reported. For example, size 10 with a first call returning 4 leaves 6 to copy,
            // starting 4 bytes further on.
            for (long bytesRemaining = size; bytesRemaining > 0L; bytesRemaining -= count) {
                count = this.channel.transferTo(startPosition, bytesRemaining, sink);
                startPosition += count;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void transferFrom(long position, @NotNull DataBuffer source, long size) throws IOException {
        // Also refuses to read more than the source holds: size 12 against a 10-byte source throws
        // before any transfer.
        if (size < 0L || size > source.size()) {
            throw new IndexOutOfBoundsException();
        }
        long startPosition = position;

        long count;
        for (long bytesRemaining = size; bytesRemaining > 0L; bytesRemaining -= count) {
            count = this.channel.transferFrom(source, startPosition, bytesRemaining);
            startPosition += count;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
