// Stand-in for the RxCache library's RxCache (JitPack only; the code imports it as app.androidx): keeps results in
// memory and as JSON files in one folder, each with the time it was stored.
package app.androidx;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.ObservableTransformer;

public class RxCache {
    private final File directory;
    private final Gson gson = new Gson();
    private final Map<String, Object[]> memory = new ConcurrentHashMap<>();

    public RxCache(File directory) {
        this.directory = directory;
    }

    public <T> ObservableTransformer<T, CacheResult<T>> transformObservable(final String key, final Type type,
                                                                           final IStrategy strategy) {
        return upstream -> strategy.execute(this, key, upstream, type);
    }

    /** The value kept under key if it was stored less than maxAgeMillis ago, else null. */
    @SuppressWarnings("unchecked")
    <T> T load(String key, Type type, long maxAgeMillis) {
        long now = System.currentTimeMillis();
        Object[] entry = memory.get(key);
        if (entry != null && now - (Long) entry[0] < maxAgeMillis) {
            return (T) entry[1];
        }
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        try {
            JsonObject stored = JsonParser.parseString(
                    new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            long time = stored.get("time").getAsLong();
            if (now - time >= maxAgeMillis) {
                return null;
            }
            T value = gson.fromJson(stored.get("data"), type);
            memory.put(key, new Object[]{time, value});
            return value;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    <T> void save(String key, T value) {
        long now = System.currentTimeMillis();
        memory.put(key, new Object[]{now, value});
        JsonObject stored = new JsonObject();
        stored.addProperty("time", now);
        stored.add("data", gson.toJsonTree(value));
        try {
            directory.mkdirs();
            Files.write(file(key).toPath(), stored.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Kept in memory only.
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
