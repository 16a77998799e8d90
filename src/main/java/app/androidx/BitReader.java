/*
 * Reads unsigned fields of 0 to 63 bits from a byte stream, in little-endian or big-endian bit
 * order. Bytes go into a 64-bit buffer only when it holds too few bits. reset discards the
 * buffered bits, so the next read starts at the next byte boundary.
 */
package app.androidx;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class BitReader implements Closeable {
   public static final int MAX_BITS = 63;
   // MASKS[n] has the lowest n bits set.
   public static final long[] MASKS = new long[MAX_BITS + 1];
   public final InputStream input;
   public final ByteOrder byteOrder;
   public long bitBuffer = 0L;
   public int bitCount = 0;

   public BitReader(InputStream input, ByteOrder byteOrder) {
      this.input = input;
      this.byteOrder = byteOrder;
   }

   public void reset() {
      this.bitBuffer = 0L;
      this.bitCount = 0;
   }

   /**
    * Example, little-endian: after byte 0xB4 is read, readBits(4) returns 0x4 and keeps 0xB with
    * bitCount 4. Big-endian, the same call returns 0xB and keeps the low four bits for the next
    * read.
    */
   public long readBits(int count) throws IOException {
      if (count >= 0 && count <= MAX_BITS) {
         while (this.bitCount < count) {
            long nextByte = this.input.read();
            // At end of stream this returns -1 instead of throwing, and the bits already buffered
            // are kept.
            if (nextByte < 0L) {
               return nextByte;
            }
            if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
               this.bitBuffer |= (nextByte << this.bitCount);
            } else {
               this.bitBuffer <<= 8;
               this.bitBuffer |= nextByte;
            }
            this.bitCount += 8;
         }

         long ret;
         if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            ret = this.bitBuffer & MASKS[count];
            this.bitBuffer >>>= (count);
         } else {
            // Big-endian takes the oldest bits from the top of the valid region; older bits above
            // bitCount stay in the buffer but are masked off.
            ret = (this.bitBuffer >> (this.bitCount - count)) & MASKS[count];
         }

         this.bitCount -= count;
         return ret;
      } else {
         throw new IllegalArgumentException("count must not be negative or greater than " + MAX_BITS);
      }
   }

   @Override
   public void close() throws IOException {
      this.input.close();
   }

   static {
      // MASKS[0] stays 0, and each entry doubles the previous one and adds one, so MASKS[3] is 7.
      for (int i = 1; i <= MAX_BITS; ++i) {
         MASKS[i] = (MASKS[i - 1] << 1) + 1;
      }
   }
}
