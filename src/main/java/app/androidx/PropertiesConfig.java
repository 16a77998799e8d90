/*
 * Implements BaseConfig over java.util.Properties, storing every value as text and parsing it back
 * on read. load must run before any access, because properties stays null until load assigns a
 * freshly read set. Each write then calls onModified, and save writes the whole set to the lazily
 * resolved file. That file is the properties directory plus the config name and .properties, and
 * the directory hangs off the static basePath shared by all instances.
 */
package app.androidx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;

public final class PropertiesConfig extends BaseConfig {
  /**
   * Shared by all instances; when it is null, the directory is the relative path properties.
   */
  @Nullable
  public static String basePath;
  @NotNull
  public static final PropertiesConfig.Companion Companion = new PropertiesConfig.Companion(null);

  /**
   * Resolved on the first getFile call and then cached, so changing basePath afterwards does not
   * move a file that is already resolved.
   */
  @NotNull
  public final Lazy fileLazy;
  public Properties properties;
  @NotNull
  public final String configName;

  @Override
  public boolean contains(@NotNull String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    Properties properties = this.properties;
    if (properties != null) {
      return properties.containsKey(key);
    } else {
      // Raises Kotlin's uninitialized-property error when load has not yet assigned properties.
      Intrinsics.throwUninitializedPropertyAccessException("properties");
      throw null;
    }
  }

  @Override
  public void clear() {
    Properties properties = this.properties;
    if (properties == null) {
      Intrinsics.throwUninitializedPropertyAccessException("properties");
      throw null;
    }
    properties.clear();
    onModified();
  }

  @Override
  public void load(@NotNull File cf) {
    try {
      Intrinsics.checkNotNullParameter(cf, "cf");
      Properties newProps = new Properties();
      // Creates the properties directory under the current basePath; mkdir makes only one level,
      // so the directory stays uncreated if its parent is missing.
      File fileRootDir2 = new File(getPropertiesDirName());
      if (!fileRootDir2.exists()) {
        fileRootDir2.mkdir();
      }
      if (!cf.exists()) {
        // A newly created empty file loads as an empty Properties set.
        cf.createNewFile();
      }
      try (FileInputStream in = new FileInputStream(cf)) {
        newProps.load(in);
      }
      Logger.log("配置路径：" + cf.getAbsolutePath());
      // Assigned only after a successful read, so a failed load leaves any earlier properties in
      // place.
      properties = newProps;
    } catch (Throwable thrown) {
      // Any failure, including a null cf, propagates as the original Throwable rather than
      // wrapped.
      throw sneakyThrow(thrown);
    }
  }

  private String getPropertiesDirName() {
    String path = basePath;
    // For example, basePath /data/app gives /data/app/properties.
    return path != null ? path + "/properties" : "properties";
  }

  public PropertiesConfig(@NotNull String configName) {
    super();
    this.configName = configName;

    // Resolves the file lazily as <properties dir>/<config name>.properties.
    final class FileProvider extends Lambda<File> implements Function0<File> {
      @Override
      @NotNull
      public final File invoke() {
        // For example, directory properties and name main give properties/main.properties.
        return new File(accessPropertiesDir(PropertiesConfig.this) + "/" + accessConfigName(PropertiesConfig.this) + ".properties");
      }

      public FileProvider() {
        super(0);
      }
    }
    this.fileLazy = LazyKt.lazy(new FileProvider());
  }

  public static final String accessBasePath() {
    return basePath;
  }

  public static final String accessConfigName(PropertiesConfig config) {
    return config.configName;
  }

  public static final String accessPropertiesDir(PropertiesConfig config) {
    return config.getPropertiesDirName();
  }

  public static final void accessSetBasePath(String path) {
    basePath = path;
  }

  @Override
  public double getDouble(@NotNull String key, double defVal) {
    Intrinsics.checkNotNullParameter(key, "key");
    String propertiesValue = properties.getProperty(key);
    Double parsed = propertiesValue != null ? StringsKt.toDoubleOrNull(propertiesValue) : null;
    return parsed != null ? parsed : defVal;
  }

  @Override
  public void putDouble(@NotNull String key, double value) {
    Intrinsics.checkNotNullParameter(key, "key");
    properties.put(key, String.valueOf(value));
    onModified();
  }

  @Override
  public float getFloat(@NotNull String key, float value) {
    Intrinsics.checkNotNullParameter(key, "key");
    String propertiesValue = properties.getProperty(key);
    Float parsed = propertiesValue != null ? StringsKt.toFloatOrNull(propertiesValue) : null;
    return parsed != null ? parsed : value;
  }

  @Override
  public void putFloat(@NotNull String key, float value) {
    Intrinsics.checkNotNullParameter(key, "key");
    properties.put(key, String.valueOf(value));
    onModified();
  }


  @Override
  public int getInt(@NotNull String key, int value) {
    Intrinsics.checkNotNullParameter(key, "key");
    String propertiesValue = properties.getProperty(key);
    // Missing or unparsable text falls back to the default: a stored 12.5 fails toIntOrNull here
    // and yields the default, though getDouble would return 12.5.
    Integer parsed = propertiesValue != null ? StringsKt.toIntOrNull(propertiesValue) : null;
    return parsed != null ? parsed : value;
  }

  @Override
  public void putInt(@NotNull String key, int value) {
    Intrinsics.checkNotNullParameter(key, "key");
    properties.put(key, String.valueOf(value));
    onModified();
  }

  @Override
  public long getLong(@NotNull String key, long value) {
    Intrinsics.checkNotNullParameter(key, "key");
    String propertiesValue = properties.getProperty(key);
    Long parsed = propertiesValue != null ? StringsKt.toLongOrNull(propertiesValue) : null;
    return parsed != null ? parsed : value;
  }

  @Override
  public void putLong(@NotNull String key, long value) {
    Intrinsics.checkNotNullParameter(key, "key");
    properties.put(key, String.valueOf(value));
    onModified();

  }

  @Override
  public void remove(@NotNull String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    properties.remove(key);
    onModified();
  }

  @Override
  public void save() {
    try {
      try (FileOutputStream out = new FileOutputStream(getFile())) {
        // FileOutputStream truncates the file, so store replaces its contents with the full
        // current set; a null comment adds no caller comment line.
        properties.store(out, null);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean getBoolean(@NotNull String key, boolean value) {
    Intrinsics.checkNotNullParameter(key, "key");
    String propertiesValue = properties.getProperty(key);
    // parseBoolean gives false for any text other than true in any letter case, so the default
    // applies only when the key is missing.
    return propertiesValue != null ? Boolean.parseBoolean(propertiesValue) : value;
  }

  @Override
  public void putBoolean(@NotNull String key, boolean value) {
    Intrinsics.checkNotNullParameter(key, "key");
    properties.put(key, String.valueOf(value));
    onModified();
  }

  @Override
  @NotNull
  public File getFile() {
    return (File) fileLazy.getValue();
  }

  @Override
  public void putString(@NotNull String key, @NotNull String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    properties.put(key, value);
    onModified();

  }

  @Override
  @NotNull
  public String getString(@NotNull String key, @NotNull String defVal) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(defVal, "defaultValue");
    String propertiesValue = properties.getProperty(key);
    return propertiesValue != null ? propertiesValue : defVal;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Returning RuntimeException lets callers write throw sneakyThrow(t), so a catch block ends in
    // a throw; the cast is erased, so the original Throwable is thrown as is.
    throw (T) thrown;
  }

  public static final class Companion {
    public Companion() {
    }

    @Nullable
    public final String getBasePath() {
      return PropertiesConfig.accessBasePath();
    }

    public final void setBasePath(@Nullable String path) {
      PropertiesConfig.accessSetBasePath(path);
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
