/*
 * Keeps configuration as a key-value map loaded from and saved to a JSON file. The constructor
 * fixes the directory from the static baseDir and the name from configName plus ".json", creating
 * the directory, while the File is built lazily on first use. load parses the file through Gson
 * and wraps the result in a ConfigMap given a reference to syncToFile; the typed getters and
 * putters act only on that map, and save writes it all back. map is null until load or setMap
 * runs, so one of them must precede any other map access.
 */
package app.androidx;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileConfig extends BaseConfig {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Read once in each constructor, so it must be set before a FileConfig is created to affect
     * its directory.
     */
    @Nullable
    public static String baseDir;
    @NotNull
    public final Lazy configFileDelegate;
    @NotNull
    public final String dir;
    @NotNull
    public final String fileName;
    public ConfigMap<String, Object> map;

    @NotNull
    public final ConfigMap<String, Object> getMap() {
        return this.map;
    }

    public final void setMap(@NotNull ConfigMap<String, Object> map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.getMap().clear();
    }

    @Override
    public void save() {
        // Overwrites the file with the full map serialised by ConfigJson in UTF-8.
        FilesKt.writeText(this.getConfigFile(), ConfigJson.toJson(this.getMap(), true), Charsets.UTF_8);
    }

    @Override
    @NotNull
    public String getString(@NotNull String key, @NotNull String defaultValue) {
        // Any stored value is turned into text with toString, so an Integer 5 from putInt reads
        // back as "5"; only an absent key or null value gives the default.
        Object value = this.getMap().get(key);
        if (value != null) {
            String text = value.toString();
            if (text != null) {
                defaultValue = text;
            }
        }
        return defaultValue;
    }

    @Override
    public int getInt(@NotNull String key, int defaultValue) {
        Object value = this.getMap().get(key);
        // Only Number values count: a String "5" gives the default, and intValue truncates, so 5.9
        // reads as 5.
        Number number = value instanceof Number ? (Number) value : null;
        return number != null ? number.intValue() : defaultValue;
    }

    @Override
    public boolean getBoolean(@NotNull String key, boolean defaultValue) {
        Object value = this.getMap().get(key);
        if (value != null) {
            // A present value is parsed from its text, so anything but "true" ignoring case, e.g.
            // "yes" or 1, gives false rather than the default.
            String text = value.toString();
            if (text != null) {
                defaultValue = Boolean.parseBoolean(text);
            }
        }
        return defaultValue;
    }

    @Override
    public long getLong(@NotNull String key, long defaultValue) {
        Object value = this.getMap().get(key);
        Number number = value instanceof Number ? (Number) value : null;
        return number != null ? number.longValue() : defaultValue;
    }

    @Override
    public float getFloat(@NotNull String key, float defaultValue) {
        Object value = this.getMap().get(key);
        Number number = value instanceof Number ? (Number) value : null;
        return number != null ? number.floatValue() : defaultValue;
    }

    @Override
    public double getDouble(@NotNull String key, double defaultValue) {
        Object value = this.getMap().get(key);
        Number number = value instanceof Number ? (Number) value : null;
        return number != null ? number.doubleValue() : defaultValue;
    }

    @Override
    @NotNull
    public File getConfigFile() {
        return (File) this.configFileDelegate.getValue();
    }

    @Override
    public boolean contains(@NotNull String key) {
        return this.getMap().containsKey(key);
    }

    @Override
    public void putString(@NotNull String key, @NotNull String value) {
        this.getMap().put(key, value);
    }

    @Override
    public void putInt(@NotNull String key, int defaultValue) {
        // The parameter named defaultValue is the value stored, boxed as an Integer, in the
        // ConfigMap built by load.
        this.getMap().put(key, defaultValue);
    }

    @Override
    public void putBoolean(@NotNull String key, boolean defaultValue) {
        this.getMap().put(key, defaultValue);
    }

    @Override
    public void putLong(@NotNull String key, long defaultValue) {
        this.getMap().put(key, defaultValue);
    }

    @Override
    public void putFloat(@NotNull String key, float defaultValue) {
        this.getMap().put(key, defaultValue);
    }

    @Override
    public void putDouble(@NotNull String key, double defaultValue) {
        this.getMap().put(key, defaultValue);
    }

    @Override
    public void remove(@NotNull String key) {
        this.getMap().remove(key);
    }

    @Override
    public void load(@NotNull File cf) {
        Logger.log("配置路径：" + cf.getAbsolutePath());
        Map loaded;
        if (cf.exists()) {
            String text = FilesKt.readText(cf, Charsets.UTF_8);
            // Gson returns null for an empty file, which becomes an empty map; malformed JSON is
            // not caught here.
            loaded = GsonHolder.getBuilder(GsonHolder.INSTANCE).build().fromJson(text, Map.class);
            if (loaded == null) {
                loaded = new LinkedHashMap<>();
            }
        } else {
            loaded = new LinkedHashMap<>();
        }

        // Reference to syncToFile, called by the map whenever it changes.
        final class SyncToFileReference extends FunctionReference implements Function0 {
            public SyncToFileReference(FileConfig config) {
                super(0, config, FileConfig.class, "syncToFile", "syncToFile()V", 0);
            }

            @Override
            public Object invoke() {
                ((FileConfig) receiver).syncToFile();
                // Function0 must return a value, so the Unit singleton follows the sync.
                return Unit.INSTANCE;
            }
        }

        // Replaces any earlier map, so in-memory entries not yet written to the file are dropped.
        this.setMap(new ConfigMap<>(loaded, new SyncToFileReference(this)));
        Logger.log("onReloadConfig " + this.getMap());
    }

    public FileConfig(@NotNull String configName) {
        super();
        // The lambda reads dir and fileName only when first evaluated, after the constructor has
        // assigned both, so it sees their final values.
        this.configFileDelegate = LazyKt.lazy(new Function0<File>() {
            @Override
            @NotNull
            public final File invoke() {
                return new File(FileConfig.this.dir, FileConfig.this.fileName);
            }
        });
        String base = FileConfig.baseDir;
        // A baseDir of "base" gives "base/config"; a null baseDir gives the relative "config".
        this.dir = base == null ? "config" : base + "/config";
        this.fileName = configName + ".json";
        File file = new File(this.dir);
        if (!file.exists()) {
            file.mkdirs();
        }

    }

    /**
     * Static access to baseDir; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        @Nullable
        public final String getBaseDir() {
            return FileConfig.baseDir;
        }

        public final void setBaseDir(@Nullable String baseDir) {
            FileConfig.baseDir = baseDir;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
