/*
 * AarTool: the Android part of the Maven build, run as a single-file Java program
 * (java build-tools/AarTool.java key=value ...) by exec-maven-plugin at generate-sources.
 *
 * Maven resolves AARs but puts none on a class path and knows nothing about Android resources.
 * This tool, given the AAR files Maven resolved (lists written by dependency:build-classpath):
 *   1. extracts each AAR; its classes.jar (and libs/*.jar) are unpacked into target/classes
 *      (test-only AARs into target/test-classes), so javac, kotlinc, surefire and exec see them;
 *   2. copies each AAR's res/ (and the app's src/main/res) into target/aapt/res/, rewriting the few
 *      aapt2-only constructs that Debian's aapt (aapt1) rejects;
 *   3. runs aapt package once against framework-res.apk (API 29): writes the resources APK
 *      (target/aapt/resources.ap_), the app's R.java (final ids), and R.txt;
 *   4. writes R.java for every library package (symbols of the library's R.txt, ids of the app);
 *   5. merges assets (libraries first, app last) and writes
 *      com/android/tools/test_config.properties for Robolectric's binary resource mode;
 *   0. before all that, copies the source roots (src/main/java, stubs/ less stubs/server) into target/build-src,
 *      less the files listed between the "sources kept out" markers of README.md, for kotlinc and javac.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every step shares the static state in opt and usedIds, so a run assumes one call of main per
 * JVM.
 */
public class AarTool {
    /**
     * Holds the key=value arguments in command-line order, and a repeated key keeps its last
     * value. Required keys are read through o; optional ones through getOrDefault or containsKey.
     */
    static Map<String, String> opt = new LinkedHashMap<>();

    /**
     * Looks up a required option and throws "missing k=" instead of returning null, so a pom
     * without that argument stops at its first use.
     */
    static String o(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=");
        return v;
    }

    static void log(String s) { System.out.println("[aar] " + s); }

    /**
     * id names the extraction directory, its stamp and its res copy. testOnly marks AARs found
     * only in the test list: their classes go to testClasses, and their res, assets and R class
     * are skipped.
     */
    record Aar(String id, Path file, boolean testOnly) {}

    public static void main(String[] args) throws Exception {
        // Arguments with no '=', or starting with '=', are dropped. The value keeps any later '=',
        // so aaptExtra=--a=b gives key aaptExtra and value --a=b.
        for (String a : args) {
            int i = a.indexOf('=');
            if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
        }
        long t0 = System.currentTimeMillis();
        // Sources are copied first, and only when srcOut is given. The packages whose R.java is a
        // source file come back, so step 4 writes no second R class for them.
        Set<String> sourceR = opt.containsKey("srcOut") ? copySources() : Set.of();
        Path work = Paths.get(o("work"));
        Path classes = Paths.get(o("classes"));
        Path testClasses = Paths.get(o("testClasses"));
        Path gen = Paths.get(o("gen"));
        Path testRes = Paths.get(o("testRes"));
        Path manifest = Paths.get(o("manifest"));
        Path appRes = Paths.get(o("res"));
        Path appAssets = Paths.get(o("assets"));
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        if (!Files.isRegularFile(framework))
            throw new IllegalStateException(framework + " not found: apt-get install aapt android-framework-res");

        // ---- the AARs, in Maven's resolution order (the pom lists consumers before their dependencies)
        List<Path> main = readList(Paths.get(o("aarList")));
        // The test list also contains the main AARs. mainSet skips those, so each AAR appears
        // once, main ones first.
        List<Path> all = readList(Paths.get(o("testAarList")));
        Set<Path> mainSet = new HashSet<>(main);
        List<Aar> aars = new ArrayList<>();
        for (Path p : main) aars.add(new Aar(idOf(p), p, false));
        for (Path p : all) if (!mainSet.contains(p)) aars.add(new Aar(idOf(p), p, true));

        Path exploded = work.resolve("exploded");
        Path resRoot = work.resolve("res");
        Path assetsOut = work.resolve("assets");
        // Res, assets and generated R files are rebuilt from nothing on each run. Exploded AARs
        // and unpacked classes are kept and reused through their stamps.
        deleteTree(resRoot);
        deleteTree(assetsOut);
        deleteTree(gen);
        Files.createDirectories(resRoot);
        Files.createDirectories(assetsOut);
        Files.createDirectories(gen);

        // ---- 1. extract, unpack classes, collect res / package names / R.txt
        List<Path> resDirs = new ArrayList<>();
        Map<String, List<Path>> libPackages = new LinkedHashMap<>(); // package -> R.txt files (may not exist)
        int unpacked = 0;
        for (Aar aar : aars) {
            Path dir = exploded.resolve(aar.id);
            Path stamp = exploded.resolve(aar.id + ".stamp");
            // Re-extracts when the stamp is missing or older than the AAR, as for a re-downloaded
            // AAR with a newer modification time. The stamp is written only after unzip returns,
            // so an interrupted extraction is done again.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar.file)) < 0) {
                deleteTree(dir);
                unzip(aar.file, dir, null);
                Files.writeString(stamp, aar.file.toString());
            }
            Path target = aar.testOnly ? testClasses : classes;
            // The marker lives inside the classes directory, so wiping that directory makes the
            // classes unpack again. Only its existence is checked: a changed AAR is not unpacked
            // again while the marker stays.
            Path classStamp = target.resolve("META-INF/aar-unpacked/" + aar.id);
            if (!Files.exists(classStamp)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs))
                    try (Stream<Path> s = Files.list(libs)) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add); }
                for (Path j : jars)
                    unzip(j, target, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
                            && !n.startsWith("META-INF/versions/"));
                Files.createDirectories(classStamp.getParent());
                Files.writeString(classStamp, aar.file.toString());
                unpacked++;
            }
            if (aar.testOnly) continue; // test AARs (androidx.test:monitor ...) bring classes only
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Several AARs can declare the same package. Their R.txt paths gather under one key
            // and are merged in step 4.
            if (pkg != null) libPackages.computeIfAbsent(pkg, k -> new ArrayList<>()).add(dir.resolve("R.txt"));
            // A res tree holding only empty directories is skipped, so no -S argument names a tree
            // without files.
            if (Files.isDirectory(dir.resolve("res")) && hasFiles(dir.resolve("res"))) {
                Path out = resRoot.resolve(aar.id);
                sanitizeTree(dir.resolve("res"), out);
                resDirs.add(out);
            }
            // Assets are copied in AAR order with REPLACE_EXISTING, so for a path present in two
            // AARs the later one's copy remains.
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assetsOut);
        }
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assetsOut); // app wins

        // ---- 2. app res, ids, manifest
        Path appResOut = resRoot.resolve("_app");
        // Without app res an empty directory is still created, because the aapt command always
        // passes it with -S.
        if (Files.isDirectory(appRes)) sanitizeTree(appRes, appResOut);
        else Files.createDirectories(appResOut);
        // _ids is a res root of its own, holding one values/ids.xml that declares every @+id name
        // found in the app and library res.
        Path idsDir = resRoot.resolve("_ids/values");
        Files.createDirectories(idsDir);
        Set<String> ids = new TreeSet<>();
        // The TreeSet sorts and removes duplicates. @+id/title used in both the app and a library
        // is declared once.
        collectIds(appResOut, ids);
        for (Path d : resDirs) collectIds(d, ids);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsDir.resolve("ids.xml"), sb.append("</resources>\n").toString());

        String appPackage = manifestPackage(manifest);
        Path mergedManifest = work.resolve("AndroidManifest.xml");
        // ${applicationId} is replaced with the manifest's own package attribute. With no package
        // attribute, manifestPackage returns null and replace throws NullPointerException.
        Files.writeString(mergedManifest, Files.readString(manifest).replace("${applicationId}", appPackage));

        // ---- 3. aapt
        Path apk = work.resolve("resources.ap_");
        Path rApp = work.resolve("r-app");
        deleteTree(rApp);
        Files.createDirectories(rApp);
        // -m with -J writes R.java into package directories under r-app, and --output-text-symbols
        // writes R.txt there. --auto-add-overlay lets a resource found only in a later -S root be
        // added instead of rejected.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
                "-M", mergedManifest.toString(), "-I", framework.toString(),
                "-F", apk.toString(), "-A", assetsOut.toString(),
                "-m", "-J", rApp.toString(), "--output-text-symbols", rApp.toString()));
        // The order of res roots passed with -S is: the app first, then the libraries in
        // resolution order, then _ids last.
        cmd.add("-S"); cmd.add(appResOut.toString());
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        cmd.add("-S"); cmd.add(resRoot.resolve("_ids").toString());
        // The extra arguments are split on whitespace, so no single extra argument can contain a
        // space.
        if (opt.containsKey("aaptExtra")) cmd.addAll(Arrays.asList(opt.get("aaptExtra").trim().split("\\s+")));
        // Each argument goes on its own line with a trailing backslash, so the command can be
        // rerun by hand from the file that the failure message names.
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        // stderr is merged into stdout and read to the end before waitFor, so aapt cannot stall on
        // a full output pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // A run counts as failed when its output contains ERROR, even with exit code 0.
        if (rc != 0 || out.contains("ERROR")) {
            System.out.println(out);
            throw new IllegalStateException("aapt failed (rc=" + rc + "), command in " + work.resolve("aapt-command.txt"));
        }

        // ---- 4. R classes: app (from aapt, final ids) + one per library package (its R.txt symbols)
        copyTree(rApp, gen);
        Files.deleteIfExists(gen.resolve("R.txt"));
        // The app's R.txt carries the final ids, and every library R class takes its values from
        // this table.
        Map<String, Map<String, String>> table = parseRtxt(rApp.resolve("R.txt")); // type -> name -> line
        int libs = 0;
        for (Map.Entry<String, List<Path>> e : libPackages.entrySet()) {
            if (e.getKey().equals(appPackage) || sourceR.contains(e.getKey())) continue; // the sources hold that R
            Map<String, Map<String, String>> sub = new TreeMap<>();
            for (Path rtxt : e.getValue()) {
                if (!Files.exists(rtxt)) { sub = table; break; } // no R.txt: give it every symbol
                Map<String, Map<String, String>> lib = parseRtxt(rtxt);
                for (var te : lib.entrySet())
                    for (String name : te.getValue().keySet()) {
                        // Each symbol a library lists gets the app's line for it. Library "int
                        // string lib_name 0x7f0e0001" with app "int string lib_name 0x7f0f0023"
                        // yields 0x7f0f0023, and a name the app table lacks is left out.
                        String line = table.getOrDefault(te.getKey(), Map.of()).get(name);
                        if (line != null) sub.computeIfAbsent(te.getKey(), k -> new TreeMap<>()).put(name, line);
                    }
            }
            // Writes a library's R even when no symbol matched: the result is a class with no
            // nested types.
            writeR(gen, e.getKey(), sub);
            libs++;
        }

        // ---- 5. Robolectric test config
        Path cfg = testRes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Properties props = new Properties();
        // Absolute paths let the tests find these files whatever their working directory.
        String cfgText = "android_merged_manifest=" + mergedManifest.toAbsolutePath() + "\n"
                + "android_merged_assets=" + assetsOut.toAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n";
        Files.writeString(cfg, cfgText);
        // The res dir count adds one for the app's own res. The APK size is whole kilobytes,
        // rounded down.
        log(String.format("%d AARs (%d unpacked now), %d res dirs, app R + %d library R classes, %s (%d kB) in %d ms",
                aars.size(), unpacked, resDirs.size() + 1, libs, apk.getFileName(), Files.size(apk) / 1024,
                System.currentTimeMillis() - t0));
    }

    // ------------------------------------------------------------------ helpers
    static final Pattern KOTLIN_METADATA = Pattern.compile("@(?:kotlin\\.)?Metadata\\s*\\(");

    /**
     * The sources' @kotlin.Metadata annotations (decompiled Kotlin) left out of the build copy: kotlinc takes a Java
     * class that carries one for compiled Kotlin and does not see it, so Kotlin callers could not use the class.
     */
    static String withoutKotlinMetadata(String src) {
        // From each match, the scan starts after the '(' with depth 1 and stops once depth returns
        // to 0. Inside double quotes, parentheses are ignored and a backslash skips the next
        // character.
        StringBuilder out = new StringBuilder();
        Matcher m = KOTLIN_METADATA.matcher(src);
        int from = 0;
        while (m.find(from)) {
            int i = m.end(), depth = 1;
            boolean inString = false;
            for (; i < src.length() && depth > 0; i++) {
                char c = src.charAt(i);
                if (inString) {
                    if (c == '\\') i++;
                    else if (c == '"') inString = false;
                } else if (c == '"') inString = true;
                else if (c == '(') depth++;
                else if (c == ')') depth--;
            }
            // Keeps the text before the annotation and drops the annotation through its closing
            // ')'. 'x @Metadata(k = 1, d2 = {"a)"}) class C' becomes 'x  class C'. An annotation
            // that never closes takes the rest of the text with it.
            out.append(src, from, m.start());
            from = i;
        }
        return out.append(src.substring(from)).toString();
    }

    /**
     * Only lines between these two markers in the excludes file are read as kept-out globs.
     */
    static final String KEPT_OUT_BEGIN = "<!-- sources kept out: begin -->", KEPT_OUT_END = "<!-- sources kept out: end -->";

    /** copies src roots minus the README's list ("- `glob` reason" lines); returns packages whose R.java is a source */
    static Set<String> copySources() throws IOException {
        // The output tree is deleted first, so a file removed from the sources also leaves the
        // copy.
        Path out = Paths.get(o("srcOut"));
        deleteTree(out);
        List<PathMatcher> kept = new ArrayList<>();
        String readme = Files.readString(Paths.get(o("excludes")));
        // If either marker is missing, or the end marker comes before the begin marker, no file is
        // kept out.
        int b = readme.indexOf(KEPT_OUT_BEGIN), e = readme.indexOf(KEPT_OUT_END);
        if (b >= 0 && e > b)
            for (String line : readme.substring(b, e).split("\n")) {
                // A line such as "- `src/main/java/a/B.java` reason" yields the glob between the
                // backticks; other lines are ignored.
                Matcher m = Pattern.compile("^\\s*- `([^`]+)`").matcher(line);
                if (m.find()) kept.add(FileSystems.getDefault().getPathMatcher("glob:" + m.group(1)));
            }
        Path base = Paths.get(o("excludes")).toAbsolutePath().getParent();
        Set<String> rPackages = new TreeSet<>();
        int n = 0, left = 0;
        // src is a comma-separated list of roots; a root that is not a directory is skipped.
        for (String root : o("src").split(",")) {
            Path r = Paths.get(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : (Iterable<Path>) s::iterator) {
                    String name = p.getFileName().toString();
                    if (!Files.isRegularFile(p) || !(name.endsWith(".java") || name.endsWith(".kt"))) continue;
                    if (r.relativize(p).startsWith("server")) continue; // stubs/server: the replacement server, a test source
                    // Globs match the path relative to the excludes file's directory. README at
                    // /p/README.md and file /p/src/main/java/a/B.java give src/main/java/a/B.java.
                    Path rel = base.relativize(p.toAbsolutePath());
                    if (kept.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
                    // Each root's relative paths map onto one output tree. A relative path present
                    // in two roots ends up as the later root's copy.
                    Path t = out.resolve(r.relativize(p).toString());
                    Files.createDirectories(t.getParent());
                    if (name.endsWith(".java")) Files.writeString(t, withoutKotlinMetadata(Files.readString(p)));
                    else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                    // The package comes from the file's directory relative to its root, not from
                    // its package line: root src/main/java and file com/x/R.java give com.x.
                    if (name.equals("R.java")) rPackages.add(r.relativize(p.getParent()).toString().replace(File.separatorChar, '.'));
                    n++;
                }
            }
        }
        log(n + " source files to compile, " + left + " kept out (README)");
        return rPackages;
    }

    /**
     * Reads a dependency:build-classpath file. Entries are split on the platform path separator,
     * trimmed, and only .aar paths are kept, in file order. A missing or blank file yields no
     * AARs.
     */
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(String::trim)
                .filter(x -> x.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Holds the ids handed out in this run, so idOf can keep extraction directories apart.
     */
    static final Set<String> usedIds = new HashSet<>();

    /** ~/.m2/repository/g/r/o/u/p/artifact/version/artifact-version.aar -> artifact-version (+ group part if taken) */
    static String idOf(Path aar) {
        Path version = aar.getParent(), artifact = version.getParent();
        String id = artifact.getFileName() + "-" + version.getFileName();
        // On a clash, the last directory of the group is prefixed. .../com/a/lib/1.0/lib-1.0.aar
        // gets lib-1.0, then .../org/b/lib/1.0/lib-1.0.aar gets b.lib-1.0. The id comes from
        // directory names, not the file name.
        if (!usedIds.add(id)) {
            id = artifact.getParent().getFileName() + "." + id;
            usedIds.add(id);
        }
        return id;
    }

    /**
     * Returns the first package="..." found by a regex over the raw text, with no XML parsing. A
     * missing file or no match gives null.
     */
    static String manifestPackage(Path m) throws IOException {
        if (!Files.exists(m)) return null;
        Matcher x = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    interface NameFilter { boolean ok(String n); }

    /**
     * Writes each file entry that passes the filter (a null filter passes all) under dest,
     * overwriting existing files. Directory entries are skipped because parents are created per
     * file.
     */
    static void unzip(Path zip, Path dest, NameFilter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || (f != null && !f.ok(n))) continue;
                Path out = dest.resolve(n).normalize();
                // Entries whose normalized path falls outside dest, such as ../x, are not written.
                if (!out.startsWith(dest)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Merges from into to: directories are created and same-path files overwritten, while files
     * present only in to remain. relativize's toString lets the two trees sit on different file
     * systems.
     */
    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Deletes each file, then each directory once its contents are gone. A missing path is a
     * no-op, and the first failed delete throws and stops the walk.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        Files.walkFileTree(d, new SimpleFileVisitor<>() {
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException { Files.delete(f); return FileVisitResult.CONTINUE; }
            public FileVisitResult postVisitDirectory(Path x, IOException e) throws IOException { Files.delete(x); return FileVisitResult.CONTINUE; }
        });
    }

    // aapt2-only constructs that aapt (v1) rejects, rewritten to aapt1 equivalents
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Matches android: attribute declarations that carry a format, with either attribute order.
     * The rewrite drops the format and keeps the rest of the tag.
     */
    static final Pattern ANDROID_ATTR_FMT1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    static final Pattern ANDROID_ATTR_FMT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"");
    /**
     * Removes a macro element whole, whether it has a body (which (?s) lets span lines) or is
     * self-closing. The lazy .*? ends each body at its first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("(?s)<macro\\b.*?</macro>|<macro\\b[^>]*/>");

    /**
     * Rewrites only .xml files sitting directly in a values* directory. <id name="x"/> becomes
     * <item type="id" name="x"/>, and <attr format="color" name="android:textColor"> becomes <attr
     * name="android:textColor">. Every other file is copied unchanged.
     */
    static void sanitizeTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) { Files.createDirectories(t); continue; }
                String dirName = p.getParent().getFileName().toString();
                if (p.toString().endsWith(".xml") && dirName.startsWith("values")) {
                    // Read as UTF-8: a values file that is not valid UTF-8 makes readString throw
                    // MalformedInputException.
                    String x = Files.readString(p, StandardCharsets.UTF_8);
                    String y = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    y = ANDROID_ATTR_FMT1.matcher(y).replaceAll("<attr name=\"$1\"");
                    y = ANDROID_ATTR_FMT2.matcher(y).replaceAll("<attr name=\"$1\"");
                    y = MACRO.matcher(y).replaceAll("");
                    Files.writeString(t, y, StandardCharsets.UTF_8);
                } else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Matches only a whole quoted value @+id/name whose name uses letters, digits, '_' or '.'.
     */
    static final Pattern PLUS_ID = Pattern.compile("\"@\\+id/([A-Za-z0-9_.]+)\"");

    /** every @+id/x of every XML file: declared up front so that forward @id/x references link in aapt1 */
    static void collectIds(Path dir, Set<String> ids) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                if (!p.toString().endsWith(".xml") || !Files.isRegularFile(p)) continue;
                // ISO-8859-1 maps every byte to a character, so a file in any encoding is scanned
                // without decoding errors. The ids sought are ASCII in every case.
                Matcher m = PLUS_ID.matcher(Files.readString(p, StandardCharsets.ISO_8859_1));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    /** R.txt lines: "int attr foo 0x7f010000", "int[] styleable Foo { ... }", "int styleable Foo_bar 0" */
    static Map<String, Map<String, String>> parseRtxt(Path f) throws IOException {
        // Splits each line into at most four fields: kind, resource type, name, value. "int[]
        // styleable Foo { 0x1, 0x2 }" keeps "{ 0x1, 0x2 }" as the fourth field, and shorter lines
        // are skipped. A repeated type and name keeps the later line.
        Map<String, Map<String, String>> m = new TreeMap<>();
        for (String line : Files.readAllLines(f)) {
            String[] p = line.trim().split("\\s+", 4);
            if (p.length < 4) continue;
            m.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], line.trim());
        }
        return m;
    }

    /**
     * Writes one nested class per resource type. Types and fields follow the order of the maps,
     * which are sorted because both callers build them from TreeMaps.
     */
    static void writeR(Path gen, String pkg, Map<String, Map<String, String>> table) throws IOException {
        StringBuilder sb = new StringBuilder("/* Generated by AarTool from aapt's R.txt: ids of the app. */\npackage ")
                .append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (var te : table.entrySet()) {
            sb.append("    public static final class ").append(te.getKey()).append(" {\n        private ")
                    .append(te.getKey()).append("() {}\n");
            for (String line : te.getValue().values()) {
                // int[] lines become array fields whose value is the brace list, e.g. public
                // static final int[] Foo = { 0x1, 0x2 }. Other lines become static final int
                // fields with constant values, which javac inlines into callers.
                String[] p = line.split("\\s+", 4);
                if (p[0].equals("int[]")) {
                    String v = p[3].trim();
                    sb.append("        public static final int[] ").append(p[2]).append(" = ").append(v).append(";\n");
                } else
                    sb.append("        public static final int ").append(p[2]).append(" = ").append(p[3]).append(";\n");
            }
            sb.append("    }\n");
        }
        sb.append("}\n");
        // The file path follows the package, so com.x goes to com/x/R.java under gen.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }
}
