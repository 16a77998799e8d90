/*
 * Stores key-value settings as one file per key, inside a directory named by configName and placed
 * under the static rootPath when that is set. Each put writes the value's text as UTF-8, and each
 * get reads the file through FileValues.read with a matching parser and returns the caller's
 * default when that yields null. The constructor forces the lazy directory path, so the path is
 * fixed when the instance is built and later rootPath changes affect only instances created
 * afterwards.
 */
package app.androidx;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import java.io.File;

public final class FileSettings implements Editor {

   @NotNull
   public static final Companion Companion = new Companion(null);
   /**
    * Shared by every instance; when it is null, configName alone is used as a path relative to the
    * working directory.
    */
   @Nullable
   public static String rootPath;
   @NotNull
   public final String configName;
   @NotNull
   public final Lazy directory$delegate;

   public FileSettings(@NotNull String configName) {
      Intrinsics.checkNotNullParameter(configName, "configName");
      this.configName = configName;
      // Resolves the storage directory lazily, below the root path when one is set.
      final class DirectoryResolver extends Lambda<String> implements Function0<String> {
         public DirectoryResolver() {
            super(0);
         }

         @Override
         @NotNull
         public final String invoke() {
            String path;
            if (FileSettings.Companion.getRootPath() != null) {
               path = FileSettings.Companion.getRootPath() + "/" + FileSettings.this.getConfigName();
            } else {
               path = FileSettings.this.getConfigName();
            }

            return path;
         }
      }
      this.directory$delegate = LazyKt.lazy(new DirectoryResolver());
      // Forces the lazy path and creates the directory if it is absent; mkdir creates only the
      // final directory level, and its boolean result is not checked.
      File file = new File(this.getDirectory());
      if (!file.exists()) {
         file.mkdir();
      }

   }

   public static final String getRootPath() {
      return rootPath;
   }

   public static final void setRootPath(String path) {
      rootPath = path;
   }

   private final String getDirectory() {
      return (String)this.directory$delegate.getValue();
   }

   @Override
   public double getDouble(@NotNull String key, double def) {
      Intrinsics.checkNotNullParameter(key, "key");
      // A null from FileValues.read, such as DoubleParser giving null for text like "abc", makes
      // this return def.
      Double value = FileValues.read(new File(this.getDirectory(), key), DoubleParser.instance);
      return value != null ? value : def;
   }

   @Override
   public void clear() {
      // Deletes only the entries directly inside the directory and ignores each delete result;
      // listFiles returns null when the directory does not exist or cannot be read.
      File[] files = (new File(this.getDirectory())).listFiles();
      if (files != null) {
         for (int i = 0; i < files.length; ++i) {
            File file = files[i];
            file.delete();
         }

      }

   }

   @Override
   public void putDouble(@NotNull String key, double value) {
      Intrinsics.checkNotNullParameter(key, "key");
      // Any failure, including a checked IOException from createNewFile or writeText, is rethrown
      // unchanged through sneakyThrow.
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         // The value is stored as String.valueOf text, so 2.5 becomes "2.5", which DoubleParser
         // reads back.
         FilesKt.writeText(file, String.valueOf(value), Charsets.UTF_8);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public boolean contains(@NotNull String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // True whenever a file for the key exists, whatever it holds, so a key whose text fails to
      // parse still counts as present.
      return (new File(this.getDirectory(), key)).exists();
   }

   @Override
   public boolean getBoolean(@NotNull String key, boolean def) {
      Intrinsics.checkNotNullParameter(key, "key");
      // BooleanParser never yields null, so a file holding any text other than "true" in some
      // letter case reads as false rather than def.
      Boolean value = FileValues.read(new File(this.getDirectory(), key), BooleanParser.instance);
      return value != null ? value : def;
   }

   @Override
   public float getFloat(@NotNull String key, float def) {
      Intrinsics.checkNotNullParameter(key, "key");
      Float value = FileValues.read(new File(this.getDirectory(), key), FloatParser.instance);
      return value != null ? value : def;
   }

   @Override
   public int getInt(@NotNull String key, int def) {
      Intrinsics.checkNotNullParameter(key, "key");
      Integer value = FileValues.read(new File(this.getDirectory(), key), IntParser.instance);
      return value != null ? value : def;
   }

   @Override
   public long getLong(@NotNull String key, long def) {
      Intrinsics.checkNotNullParameter(key, "key");
      Long value = FileValues.read(new File(this.getDirectory(), key), LongParser.instance);
      return value != null ? value : def;
   }

   @Override
   @NotNull
   public String getString(@NotNull String key, @NotNull String defaultValue) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
      // IdentityParser passes the file text through unchanged.
      String value = FileValues.read(new File(this.getDirectory(), key), IdentityParser.instance);
      return value != null ? value : defaultValue;
   }

   @NotNull
   public final String getConfigName() {
      return this.configName;
   }

   @Override
   public void putBoolean(@NotNull String key, boolean value) {
      Intrinsics.checkNotNullParameter(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         // Follows the same write path as putDouble; the boolean is stored as "true" or "false".
         FilesKt.writeText(file, String.valueOf(value), Charsets.UTF_8);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public void putFloat(@NotNull String key, float value) {
      Intrinsics.checkNotNullParameter(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         FilesKt.writeText(file, String.valueOf(value), Charsets.UTF_8);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public void putInt(@NotNull String key, int value) {
      Intrinsics.checkNotNullParameter(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         FilesKt.writeText(file, String.valueOf(value), Charsets.UTF_8);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public void putLong(@NotNull String key, long value) {
      Intrinsics.checkNotNullParameter(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         FilesKt.writeText(file, String.valueOf(value), Charsets.UTF_8);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Unlike the other put methods, this one is synchronized on the instance. If createNewFile
    * fails, it prints the exception message followed by the file path and carries on. writeText
    * runs in every case, and any exception it throws propagates.
    */
   @Override
   public synchronized void putString(@NotNull String key, @NotNull String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      File file = new File(this.getDirectory(), key);

      try {
         if (!file.exists()) {
            file.createNewFile();
         }
      } catch (Exception e) {
         // stringPlus turns a null message into "null" before the path is appended.
         String message = Intrinsics.stringPlus(e.getMessage(), file.getAbsolutePath());
         System.out.print(message);
      }

      FilesKt.writeText(file, value, Charsets.UTF_8);
   }

   /**
    * Deletes the key's file and ignores the result, so removing an absent key does nothing.
    */
   @Override
   public void remove(@NotNull String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      (new File(this.getDirectory(), key)).delete();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
      // RuntimeException return type only lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }

   /**
    * Forwards to the static rootPath getter and setter, so the companion and the static methods
    * read and write the same field.
    */
   public static final class Companion {
      @Nullable
      public final String getRootPath() {
         return FileSettings.getRootPath();
      }

      public final void setRootPath(@Nullable String path) {
         FileSettings.setRootPath(path);
      }

      public Companion() {
      }

      /**
       * Delegates to the no-argument constructor; the static Companion field is built through this
       * constructor with null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
