/*
 * Asks a list of Glide ImageHeaderParser instances, in order, for an image's orientation or image
 * type, and stops at the first parser that gives a definite answer; -1 and UNKNOWN mean "no
 * answer". The input can be an InputStream, a ByteBuffer or a file descriptor rewinder. Each
 * public entry point wraps its input in a callback that gives every parser the data from the
 * start, and then applyParsers or findImageType drives the loop. Streams are marked once and reset
 * after each parser, while descriptors are rewound and reopened for each parser.
 */
package app.androidx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
   /**
    * 5 * 1024 * 1024 bytes. The stream-based methods pass this same value to mark, so a parser can
    * read up to this many header bytes and still be rewound by reset.
    */
   public static final int READ_LIMIT = 5242880;

   @RequiresApi(21)
   public static int getOrientationFromDescriptor(@NonNull List<ImageHeaderParser> parsers, @NonNull ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull ArrayPool2 byteArrayPool) throws IOException {
      return applyParsers(parsers, new OrientationCallback() {
         @Override
         public int getOrientation(ImageHeaderParser parser) throws IOException {
            MarkableInputStream stream = null;
            try {
               // A new MarkableInputStream is opened on the freshly rewound descriptor for each
               // parser, so every parser reads from the start of the file. The finally block
               // closes it.
               stream = new MarkableInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
               return parser.getOrientation(stream, byteArrayPool);
            } finally {
               // A failure while closing is swallowed, so it cannot hide the parser's result or
               // the exception the parser threw.
               try {
                  if (stream != null) {
                     stream.close();
                  }
               } catch (IOException ignored) {
               }
               // Leave the descriptor rewound for the next parser.
               parcelFileDescriptorRewinder.rewindAndGet();
            }
         }
      });
   }

   public static int getOrientationFromStream(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream inputStream, @NonNull ArrayPool2 byteArrayPool) throws IOException {
      if (inputStream == null) {
         return -1;
      } else {
         // Parsers consume the stream, and reset must be able to bring it back. A stream without
         // mark support is therefore wrapped in a MarkableInputStream that buffers through the
         // pool.
         if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, byteArrayPool);
         }
         // The stream is marked once, before any parser reads. Each callback's finally resets to
         // this point, so the second parser sees the same header bytes as the first. By the
         // InputStream contract, reset may fail if a parser reads past the limit.
         inputStream.mark(5242880);
         // The anonymous class needs an effectively final reference, because inputStream may have
         // been reassigned to the wrapper above.
         final InputStream markedStream = inputStream;
         return applyParsers(parsers, new OrientationCallback() {
            @Override
            public int getOrientation(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.getOrientation(markedStream, byteArrayPool);
               } finally {
                  markedStream.reset();
               }
            }
         });
      }
   }

   /**
    * Returns the first result that is not -1. For example, if the parsers answer -1 and then 6,
    * the result is 6 and any third parser is never called. An empty list gives -1. An IOException
    * from a callback propagates and ends the loop.
    */
   public static int applyParsers(@NonNull List<ImageHeaderParser> parsers, OrientationCallback callback) throws IOException {
      int size = parsers.size();

      int i;
      int result;
      for(i = 0; i < size; ++i) {
         result = callback.getOrientation((ImageHeaderParser)parsers.get(i));
         if (result != -1) {
            return result;
         }
      }

      return -1;
   }

   @NonNull
   public static ImageHeaderParser.ImageType findImageType(@NonNull List<ImageHeaderParser> parsers, TypeCallback callback) throws IOException {
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         ImageHeaderParser.ImageType type = callback.getType((ImageHeaderParser)parsers.get(i));
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   @NonNull
   public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream inputStream, @NonNull ArrayPool2 byteArrayPool) throws IOException {
      if (inputStream == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         // Same wrapping, marking and reset-per-parser scheme as getOrientationFromStream, applied
         // to type detection.
         if (!inputStream.markSupported()) {
            inputStream = new MarkableInputStream(inputStream, byteArrayPool);
         }
         inputStream.mark(5242880);
         final InputStream markedStream = inputStream;
         return findImageType(parsers, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.getType(markedStream);
               } finally {
                  markedStream.reset();
               }
            }
         });
      }
   }

   @NonNull
   public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable ByteBuffer byteBuffer) throws IOException {
      if (byteBuffer == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         // There is no mark or rewind step on this path: every parser is handed the same
         // ByteBuffer reference directly.
         return findImageType(parsers, new TypeCallback() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
               return parser.getType(byteBuffer);
            }
         });
      }
   }

   @NonNull
   @RequiresApi(21)
   public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @NonNull ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull ArrayPool2 byteArrayPool) throws IOException {
      // Same reopen-per-parser and rewind-afterwards pattern as getOrientationFromDescriptor, but
      // collecting an image type.
      return findImageType(parsers, new TypeCallback() {
         @Override
         public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
            MarkableInputStream stream = null;
            try {
               stream = new MarkableInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
               return parser.getType(stream);
            } finally {
               try {
                  if (stream != null) {
                     stream.close();
                  }
               } catch (IOException ignored) {
               }
               // Leave the descriptor rewound for the next parser.
               parcelFileDescriptorRewinder.rewindAndGet();
            }
         }
      });
   }

   /**
    * applyParsers calls this once per parser. Returning -1 makes the loop move on to the next
    * parser.
    */
   public interface OrientationCallback {
      int getOrientation(ImageHeaderParser parser) throws IOException;
   }

   /**
    * findImageType calls this once per parser. Returning UNKNOWN makes the loop move on to the
    * next parser.
    */
   public interface TypeCallback {
      ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
   }
}
