import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper run by exec-maven-plugin (generate-sources) as a single-file Java program:
 *
 *   java tools/AarResources.java KEY=VALUE...
 *
 * 1. every AAR copied to aarDir (main) is opened: classes.jar and libs/*.jar are extracted into
 *    classesDir, res/ is extracted into target/aapt/lib-res/NAME/res with the aapt2-only syntax
 *    rewritten for aapt 1, and the manifest package becomes an --extra-packages entry when the
 *    AAR's R.txt is not empty;
 * 2. every AAR copied to testAarDir: classes.jar and libs/*.jar into testClassesDir;
 * 3. aapt compiles tools/framework-shim (package id 0x01) and then the app's res + manifest
 *    against framework-res.apk + the shim, writing R.java files and the resource apk.
 */
public class AarResources {
    static final Map<String, String> opt = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        if (!Files.isRegularFile(Paths.get(opt("frameworkRes")))) {
            throw new IllegalStateException(opt("frameworkRes")
                    + " is missing: install it with `apt-get install aapt android-framework-res`");
        }
        Path target = Paths.get(opt("buildDir"));
        Path work = target.resolve("aapt");
        Path libRes = work.resolve("lib-res");
        deleteTree(libRes);
        Files.createDirectories(libRes);

        List<String> resDirs = new ArrayList<>();
        TreeSet<String> extraPackages = new TreeSet<>();
        for (Path aar : list(Paths.get(opt("aarDir")), ".aar")) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                extractClasses(zip, Paths.get(opt("classesDir")));
                Path res = libRes.resolve(name).resolve("res");
                if (extractRes(zip, res)) {
                    resDirs.add(res.toString());
                }
                ZipEntry rTxt = zip.getEntry("R.txt");
                if (rTxt != null && rTxt.getSize() != 0) {
                    extraPackages.add(manifestPackage(read(zip, "AndroidManifest.xml")));
                }
            }
        }
        for (Path aar : list(Paths.get(opt("testAarDir")), ".aar")) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                extractClasses(zip, Paths.get(opt("testClassesDir")));
            }
        }
        extraPackages.addAll(List.of(opt("rPackages").split(":")));
        String appPackage = manifestPackage(Files.readString(Paths.get(opt("manifest"))));
        extraPackages.remove(appPackage);

        // framework shim: API 30+ ids missing from Debian's API 29 framework-res.apk
        Path shimApk = work.resolve("framework-shim.apk");
        Path shim = Paths.get(opt("shimDir"));
        run(List.of(opt("aapt"), "package", "-f", "-x",
                "-M", shim.resolve("AndroidManifest.xml").toString(),
                "-S", shim.resolve("res").toString(),
                "-F", shimApk.toString()));

        Path gen = Paths.get(opt("genDir"));
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of(opt("aapt"), "package", "-f", "-m",
                "--auto-add-overlay",
                "--min-sdk-version", opt("minSdk"), "--target-sdk-version", opt("targetSdk"),
                "-M", opt("manifest"),
                "-I", opt("frameworkRes"), "-I", shimApk.toString(),
                "-J", gen.toString(),
                "-F", opt("resourceApk"),
                "--extra-packages", String.join(":", extraPackages)));
        Path appRes = Paths.get(opt("resDir"));
        if (Files.isDirectory(appRes)) {      // app res first: the first -S wins
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        Path assets = Paths.get(opt("assetsDir"));
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd);
        // the app's R is not final: the hand-written R classes extend it
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        Files.writeString(appR, Files.readString(appR).replaceFirst("public final class R", "public class R"));
    }

    static String opt(String k) {
        String v = opt.get(k);
        if (v == null) throw new IllegalArgumentException("missing " + k + "=...");
        return v;
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().toList();
        }
    }

    static String read(ZipFile zip, String entry) throws IOException {
        try (InputStream in = zip.getInputStream(zip.getEntry(entry))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

    static String manifestPackage(String manifest) {
        Matcher m = PACKAGE.matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no package in manifest");
        return m.group(1);
    }

    /** classes.jar and libs/*.jar of an AAR, unzipped into dest (class files, kotlin_module, services). */
    static void extractClasses(ZipFile aar, Path dest) throws IOException {
        for (Enumeration<? extends ZipEntry> e = aar.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = e.nextElement();
            String n = entry.getName();
            if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(entry))) {
                    for (ZipEntry j; (j = jar.getNextEntry()) != null; ) {
                        String jn = j.getName();
                        if (j.isDirectory() || jn.equals("META-INF/MANIFEST.MF") || jn.endsWith("module-info.class")
                                || jn.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                        Path out = safe(dest, jn);
                        Files.createDirectories(out.getParent());
                        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** res/ of an AAR into dest, rewriting what aapt 1 rejects; returns false if the AAR has no res. */
    static boolean extractRes(ZipFile aar, Path dest) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> xml = new HashMap<>();
        boolean any = false;
        for (Enumeration<? extends ZipEntry> e = aar.entries(); e.hasMoreElements(); ) {
            ZipEntry entry = e.nextElement();
            String n = entry.getName();
            if (!n.startsWith("res/") || entry.isDirectory() || n.split("/").length != 3) continue;
            Path out = safe(dest, n.substring(4));
            Files.createDirectories(out.getParent());
            any = true;
            if (n.endsWith(".xml")) {
                String text = read(aar, n);
                Matcher m = MACRO.matcher(text);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                xml.put(out, text);
            } else {
                try (InputStream in = aar.getInputStream(entry)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        for (Map.Entry<Path, String> f : xml.entrySet()) {
            boolean values = f.getKey().getParent().getFileName().toString().startsWith("values");
            Files.writeString(f.getKey(), forAapt1(f.getValue(), values, macros));
        }
        return any;
    }

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /** aapt2-only syntax found in current AndroidX/Material AARs, rewritten to what aapt 1 takes. */
    static String forAapt1(String s, boolean values, Map<String, String> macros) {
        // <macro> (aapt2): drop the definitions, inline every @macro/NAME reference
        s = MACRO.matcher(s).replaceAll("");
        s = MACRO_REF.matcher(s).replaceAll(m -> {
            String v = macros.get(m.group(1));
            if (v == null) throw new IllegalStateException("undefined macro " + m.group());
            return Matcher.quoteReplacement(v);
        });
        if (values) {
            // <id name="x"/> is aapt2 shorthand
            s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // a format on a framework attr inside a declare-styleable: aapt 1 says "already defined"
            s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
            // <dimen>30%</dimen>: aapt 1 says "Fraction types not allowed"
            s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>(\\s*-?[0-9.]+%p?\\s*)</dimen>",
                    "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
        } else {
            // forward @id/x references (aapt2 creates the id, aapt 1 fails): use @+id/x
            s = s.replace("=\"@id/", "=\"@+id/");
        }
        return s;
    }

    static Path safe(Path dest, String name) {
        Path p = dest.resolve(name).normalize();
        if (!p.startsWith(dest.normalize())) throw new IllegalStateException("bad zip entry " + name);
        return p;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            s.sorted((a, b) -> b.compareTo(a)).forEach(x -> {
                try {
                    Files.delete(x);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }

    static final Pattern SHIM_NOISE = Pattern.compile("ResTable_typeSpec entry count inconsistent"
            + "|For resource 0x01[0-9a-f]{6}, entry index\\(\\d+\\) is beyond type entryCount"
            + "|Entry identifier 0x[0-9a-f]+ is larger than entry count"
            + "|warning: Package not found for resource #01[0-9a-f]{6}");

    static void run(List<String> cmd) throws IOException, InterruptedException {
        Process p;
        try {
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + cmd.get(0)
                    + ": install it with `apt-get install aapt android-framework-res`", e);
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // two -I packages share id 0x01 (framework-res + shim): aapt 1 warns on every lookup that
        // lands in the shim's ids, which then resolve. Drop those lines, keep everything else.
        StringBuilder kept = new StringBuilder();
        for (String line : out.split("\n")) {
            if (SHIM_NOISE.matcher(line).find() || line.isBlank()) continue;
            kept.append(line).append('\n');
        }
        System.out.print(kept);
        if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }
}
