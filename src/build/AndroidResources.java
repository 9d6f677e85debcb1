/*
 * Prepares Android resources and library classes for a plain Java build. main reads six paths and
 * two environment overrides, then walks the AAR lists in Maven's order. unzipOnce unpacks each
 * AAR, and extractClasses copies its jars into the main or test classes directory. Compile-scope
 * AARs also add their res directory and manifest package to a single aapt command. Once aapt
 * succeeds, the Robolectric properties file is written. unzip and deleteTree are shared file
 * helpers, and no state survives a run except the files under androidDir.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Android resource/AAR step of the Maven build, run by exec-maven-plugin in generate-sources with
 * `java src/build/AndroidResources.java ...` (JDK source-file mode, no compilation step).
 *
 * Args: basedir androidDir localRepository appPackage classesDir testClassesDir
 *
 * Reads  androidDir/aar-main.txt  compile-scope AARs  } written by dependency:build-classpath,
 *        androidDir/aar-all.txt   all AARs            } in Maven's resolution order
 * Does   1. unzip every AAR to androidDir/aar/<repository path>/
 *        2. extract classes.jar and libs/*.jar of compile-scope AARs into classesDir,
 *           of test-only AARs (e.g. androidx.test:monitor) into testClassesDir
 *        3. aapt package over src/main/res + every compile-scope AAR's res/ -> androidDir/r (R.java for the
 *           app and every library package with resources), androidDir/resources.ap_, androidDir/R.txt
 *        4. androidDir/test-resources/com/android/tools/test_config.properties for Robolectric
 */
public class AndroidResources {

    /**
     * All six arguments are positional and required. Relative ones are made absolute, so the
     * startsWith and relativize checks below compare like with like.
     */
    public static void main(String[] args) throws Exception {
        Path basedir = Paths.get(args[0]).toAbsolutePath();
        Path androidDir = Paths.get(args[1]).toAbsolutePath();
        Path localRepo = Paths.get(args[2]).toAbsolutePath();
        String appPackage = args[3];
        Path classesDir = Paths.get(args[4]).toAbsolutePath();
        Path testClassesDir = Paths.get(args[5]).toAbsolutePath();
        String aapt = env("AAPT", "aapt");
        Path frameworkRes = Paths.get(env("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk"));
        if (!Files.isRegularFile(frameworkRes) || !onPath(aapt)) {
            throw new IllegalStateException("needs Debian's aapt and " + frameworkRes
                    + ": apt-get install -y aapt android-framework-res");
        }

        // A missing list file gives an empty list, which leaves only the app's own resources.
        List<Path> mainAars = readList(androidDir.resolve("aar-main.txt"));
        List<Path> allAars = readList(androidDir.resolve("aar-all.txt"));

        Path manifest = basedir.resolve("src/main/AndroidManifest.xml");
        Path appRes = basedir.resolve("src/main/res");
        Path appAssets = basedir.resolve("src/main/assets");

        List<String> resDirs = new ArrayList<>();
        resDirs.add(appRes.toString());
        // Insertion order keeps Maven's order for --extra-packages, and the set drops a package
        // named by two AARs.
        Set<String> packages = new LinkedHashSet<>();
        int mainJars = 0, testJars = 0;
        for (Path aar : allAars) {
            // An AAR inside the local repository unpacks under its repository directory, e.g.
            // localRepo/g/a/v/a-v.aar goes to androidDir/aar/g/a/v. One outside it uses its file
            // name as the directory.
            Path rel = aar.startsWith(localRepo) ? localRepo.relativize(aar).getParent() : Paths.get(aar.getFileName().toString());
            Path dir = androidDir.resolve("aar").resolve(rel);
            unzipOnce(aar, dir);
            boolean main = mainAars.contains(aar);
            List<Path> jars = new ArrayList<>();
            if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    // Sorted so that extraction order is the same on every run. When two jars hold
                    // the same class file the later one wins, because unzip replaces existing
                    // files.
                    jars.addAll(s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()));
                }
            }
            for (Path jar : jars) {
                extractClasses(jar, main ? classesDir : testClassesDir);
                if (main) mainJars++; else testJars++;
            }
            // Test-only AARs stop here: they add classes to testClassesDir but no resources and no
            // R package.
            if (!main) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && !isEmpty(res)) resDirs.add(res.toString());
            Path rTxt = dir.resolve("R.txt");
            // Only a library with a non-empty R.txt gets an R class in its own package. The app's
            // package is skipped because --custom-package already writes it.
            if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
                String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
                if (!pkg.equals(appPackage)) packages.add(pkg);
            }
        }
        System.out.printf("[android] %d AARs (%d compile scope): %d jars -> %s, %d jars -> %s%n",
                allAars.size(), mainAars.size(), mainJars, classesDir, testJars, testClassesDir);

        Path rDir = androidDir.resolve("r");
        // Cleared on every run so that R.java files for libraries no longer listed do not linger.
        deleteTree(rDir);
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(),
                "-I", frameworkRes.toString()));
        // aapt: "multiple -S directories are scanned and the first match (left to right) takes precedence"
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        if (Files.isDirectory(appAssets)) {
            cmd.add("-A");
            cmd.add(appAssets.toString());
        }
        // --extra-packages takes the library packages joined by ':', e.g. two packages become
        // "a.b:c.d". --output-text-symbols writes R.txt into androidDir.
        cmd.addAll(Arrays.asList("--custom-package", appPackage,
                "--extra-packages", String.join(":", packages),
                "-J", rDir.toString(),
                "--output-text-symbols", androidDir.toString(),
                "-F", androidDir.resolve("resources.ap_").toString()));
        System.out.println("[android] " + String.join(" ", cmd));
        // inheritIO sends aapt's output to the build log, and waitFor blocks until aapt exits. Any
        // non-zero code stops the step before the properties file is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);
        // aapt writes Manifest.java for the manifest's <permission>: the app keeps its own hand-written one.
        Files.deleteIfExists(rDir.resolve(appPackage.replace('.', '/')).resolve("Manifest.java"));

        Path config = androidDir.resolve("test-resources/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // slash turns backslashes into '/', since a backslash in a properties value is read as an
        // escape.
        String props = "android_merged_manifest=" + slash(manifest) + "\n"
                + "android_merged_assets=" + slash(appAssets) + "\n"
                + "android_resource_apk=" + slash(androidDir.resolve("resources.ap_")) + "\n"
                + "android_custom_package=" + appPackage + "\n";
        Files.write(config, props.getBytes(StandardCharsets.UTF_8));
    }

    static String env(String name, String def) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /**
     * A name containing a slash is checked as a path. A bare name is looked up in each PATH entry
     * in order, stopping at the first executable match.
     */
    static boolean onPath(String exe) {
        if (exe.contains("/")) return Files.isExecutable(Paths.get(exe));
        for (String d : System.getenv().getOrDefault("PATH", "").split(java.io.File.pathSeparator)) {
            if (Files.isExecutable(Paths.get(d, exe))) return true;
        }
        return false;
    }

    static String slash(Path p) {
        return p.toString().replace('\\', '/');
    }

    /**
     * Splits the whole file on the platform path separator, trims each entry, drops blanks and
     * makes each one absolute. On Unix, " a.aar:b.aar\n" gives two paths.
     */
    static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.exists(file)) return out;
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
        for (String s : text.split(java.io.File.pathSeparator)) {
            if (!s.trim().isEmpty()) out.add(Paths.get(s.trim()).toAbsolutePath());
        }
        return out;
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return !s.findAny().isPresent();
        }
    }

    static String manifestPackage(Path manifest) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest.toFile())
                .getDocumentElement().getAttribute("package");
    }

    /** Unzips an AAR once; a marker file records which archive (size + mtime) was unpacked. */
    static void unzipOnce(Path zip, Path dest) throws IOException {
        // The marker lives inside dest and is written last, so an interrupted unzip leaves no
        // marker and the next run unpacks again.
        Path marker = dest.resolve(".unpacked");
        String stamp = zip + " " + Files.size(zip) + " " + Files.getLastModifiedTime(zip).toMillis();
        if (Files.exists(marker) && new String(Files.readAllBytes(marker), StandardCharsets.UTF_8).equals(stamp)) return;
        // The old tree is removed first so that files dropped from a newer archive do not survive.
        deleteTree(dest);
        unzip(zip, dest, false);
        Files.write(marker, stamp.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Class jars skip META-INF/MANIFEST.MF. Otherwise each jar would write its own manifest over
     * the last one in the shared classes directory.
     */
    static void extractClasses(Path jar, Path dest) throws IOException {
        unzip(jar, dest, true);
    }

    static void unzip(Path zip, Path dest, boolean skipManifest) throws IOException {
        Files.createDirectories(dest);
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (skipManifest && e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF")) continue;
                // Each entry is resolved and normalized. One that lands outside dest, such as
                // ../x, aborts the whole unzip with an IOException.
                Path target = dest.resolve(e.getName()).normalize();
                if (!target.startsWith(dest)) throw new IOException("bad zip entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    Files.copy(z, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Does nothing when the path is absent. Paths are deleted in reverse order so every child goes
     * before its directory.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
