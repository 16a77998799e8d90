package app.androidx;

import app.androidx.ax2;
import app.androidx.d83;
import app.androidx.ih4;
import app.androidx.jh4;
import app.androidx.la3;
import app.androidx.na3;
import app.androidx.q63;
import app.androidx.x93;
import app.androidx.yw2;
import java.io.File;

/**
 * Stores each key as its own file inside the directory, holding the value as text from
 * String.valueOf; reads turn that text back through a parser. For example, rootPath "/data/cfg",
 * configName "net" and key "volume" give the file "/data/cfg/net/volume".
 */
public final class FileSettings implements Editor {

   @ih4
   public static final Companion Companion = new Companion(null);
   @jh4
   public static String rootPath;
   @ih4
   public final String configName;
   @ih4
   public final yw2 directory$delegate;

   public FileSettings(@ih4 String configName) {
      la3.p(configName, "configName");
      this.configName = configName;
      // Resolves the storage directory lazily, below the root path when one is set.
      final class DirectoryResolver extends na3<String> implements d83<String> {
         public DirectoryResolver() {
            super(0);
         }

         @Override
         @ih4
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
      this.directory$delegate = ax2.c(new DirectoryResolver());
      File file = new File(this.configName);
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

   /**
    * A null result from the read makes this return def; the other getters do the same.
    */
   @Override
   public double getDouble(@ih4 String key, double def) {
      la3.p(key, "key");
      Double value = FileValues.read(new File(this.getDirectory(), key), DoubleParser.instance);
      return value != null ? value : def;
   }

   @Override
   public void clear() {
      // listFiles gives null when the path is not a directory or cannot be read, and clear then
      // does nothing. Each delete result is ignored.
      File[] files = (new File(this.getDirectory())).listFiles();
      if (files != null) {
         for (int i = 0; i < files.length; ++i) {
            File file = files[i];
            file.delete();
         }

      }

   }

   /**
    * Creates the key's file if needed, then writes the value's text. Checked exceptions leave
    * through sneakyThrow without being declared.
    */
   @Override
   public void putDouble(@ih4 String key, double value) {
      la3.p(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         q63.G(file, String.valueOf(value), null, 2, null);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * True whenever the key's file exists, even if its text would not parse.
    */
   @Override
   public boolean contains(@ih4 String key) {
      la3.p(key, "key");
      return (new File(this.getDirectory(), key)).exists();
   }

   @Override
   public boolean getBoolean(@ih4 String key, boolean def) {
      la3.p(key, "key");
      Boolean value = FileValues.read(new File(this.getDirectory(), key), BooleanParser.instance);
      return value != null ? value : def;
   }

   @Override
   public float getFloat(@ih4 String key, float def) {
      la3.p(key, "key");
      Float value = FileValues.read(new File(this.getDirectory(), key), FloatParser.instance);
      return value != null ? value : def;
   }

   @Override
   public int getInt(@ih4 String key, int def) {
      la3.p(key, "key");
      Integer value = FileValues.read(new File(this.getDirectory(), key), IntParser.instance);
      return value != null ? value : def;
   }

   @Override
   public long getLong(@ih4 String key, long def) {
      la3.p(key, "key");
      Long value = FileValues.read(new File(this.getDirectory(), key), LongParser.instance);
      return value != null ? value : def;
   }

   @Override
   @ih4
   public String getString(@ih4 String key, @ih4 String defaultValue) {
      la3.p(key, "key");
      la3.p(defaultValue, "defaultValue");
      String value = FileValues.read(new File(this.getDirectory(), key), IdentityParser.instance);
      return value != null ? value : defaultValue;
   }

   @ih4
   public final String getConfigName() {
      return this.configName;
   }

   /**
    * Same steps as putDouble.
    */
   @Override
   public void putBoolean(@ih4 String key, boolean value) {
      la3.p(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         q63.G(file, String.valueOf(value), null, 2, null);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same steps as putDouble.
    */
   @Override
   public void putFloat(@ih4 String key, float value) {
      la3.p(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         q63.G(file, String.valueOf(value), null, 2, null);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same steps as putDouble.
    */
   @Override
   public void putInt(@ih4 String key, int value) {
      la3.p(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         q63.G(file, String.valueOf(value), null, 2, null);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Same steps as putDouble.
    */
   @Override
   public void putLong(@ih4 String key, long value) {
      la3.p(key, "key");
      try {
         File file = new File(this.getDirectory(), key);
         if (!file.exists()) {
            file.createNewFile();
         }

         q63.G(file, String.valueOf(value), null, 2, null);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Unlike the other setters, this one is synchronized. A failure to create the file is only
    * printed, and the write is still attempted.
    */
   @Override
   public synchronized void putString(@ih4 String key, @ih4 String value) {
      la3.p(key, "key");
      la3.p(value, "value");
      File file = new File(this.getDirectory(), key);

      try {
         if (!file.exists()) {
            file.createNewFile();
         }
      } catch (Exception e) {
         String message = la3.C(e.getMessage(), file.getAbsolutePath());
         System.out.print(message);
      }

      q63.G(file, value, null, 2, null);
   }

   /**
    * Removing a key that has no file has no effect.
    */
   @Override
   public void remove(@ih4 String key) {
      la3.p(key, "key");
      (new File(this.getDirectory(), key)).delete();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at each call, and the cast is erased, so the original
      // throwable propagates unchanged. The return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }

   /**
    * Forwards to the static rootPath accessors. The x93 constructor argument is ignored.
    */
   public static final class Companion {
      @jh4
      public final String getRootPath() {
         return FileSettings.getRootPath();
      }

      public final void setRootPath(@jh4 String path) {
         FileSettings.setRootPath(path);
      }

      public Companion() {
      }

      public Companion(x93 marker) {
         this();
      }
   }
}
