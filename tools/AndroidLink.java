/*
 * Drives the Android resource steps from main in a fixed order, with every step reading or writing
 * fixed directories under target/. AARs are unpacked once into target/aar-res and target/classes.
 * Then target/generated-res gets an ids.xml declaring every @+id name. A first aapt link without
 * public.xml shows which committed R.java names the resources define, and only those are pinned in
 * public.xml for a second link. That second link's R.txt is checked against the committed ids and
 * gives the values for the libraries' R classes, compiled with the platform javac.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import javax.tools.ToolProvider;

/**
 * The Android part of the Maven build, run as `java tools/AndroidLink.java <project dir>` before the
 * compilers:
 * 1. unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and libs/*.jar
 *    into target/classes (so kotlinc, javac and surefire see them), its res/ (with the few rewrites
 *    Debian's aapt1 needs) and R.txt into target/aar-res;
 * 2. links the app's and the libraries' resources with aapt into target/resources.ap_, pinning every
 *    name of the committed R.java files that res defines to its committed id, and fails when a linked
 *    id differs from the committed one;
 * 3. compiles one R class per library package (the names of its R.txt, the ids of the final link) into
 *    target/classes.
 */
public class AndroidLink {
    /**
     * Passed to aapt as -I, so the framework's resources are linked against but not packaged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.daldara.arinpark.android";
    /**
     * Read by committedIds; each inner class name and field name becomes a "type name" key in the
     * same form readSymbols builds from R.txt.
     */
    static final String[] COMMITTED_R = {
        "src/main/java/com/daldara/arinpark/R.java",
        "src/main/java/com/daldara/arinpark/android/R.java"
    };

    public static void main(String[] args) throws Exception {
        Path project = Path.of(args[0]);
        Path target = project.resolve("target");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);

        Map<Path, String> libraryRes = new LinkedHashMap<>();
        try (Stream<Path> aars = Files.list(target.resolve("aars"))) {
            for (Path aar : aars.sorted().toList()) {
                // The .unpacked stamp makes each AAR unpack only on the first run; deleting
                // target/aar-res/<name> forces it again.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = aarRes.resolve(name);
                Path stamp = out.resolve(".unpacked");
                if (!Files.exists(stamp)) unpack(aar, out, classes);
                Files.writeString(stamp, "");
                // Only AARs with a res/ directory take part in linking; their package is null when
                // the manifest is absent or has no package attribute.
                if (Files.isDirectory(out.resolve("res"))) libraryRes.put(out, packageOf(out.resolve("AndroidManifest.xml")));
            }
        }

        Path generated = target.resolve("generated-res");
        // Deleted each run, so the first link never sees a public.xml left by an earlier run and
        // stays unpinned.
        deleteTree(generated);
        Files.createDirectories(generated.resolve("values"));
        // The app's src/main is added after the libraries, so ids made with @+id in the app's own
        // layouts are declared too.
        Set<Path> idSources = new LinkedHashSet<>(libraryRes.keySet());
        idSources.add(project.resolve("src/main"));
        Files.writeString(generated.resolve("values/ids.xml"), declaredIds(idSources));

        Map<String, Integer> committed = committedIds(project);
        // Links into target/r-unpinned; its result only decides which committed names are pinned.
        Map<String, String> firstLink = link(project, target, generated, libraryRes.keySet(), "r-unpinned");
        Map<String, String> dottedNames = dottedNames(project.resolve("src/main/res"));
        StringBuilder pins = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, Integer> pin : committed.entrySet()) {
            // Committed names the resources no longer define are skipped, so public.xml pins only
            // names the link knows.
            if (!firstLink.containsKey(pin.getKey())) continue;
            String[] typeName = pin.getKey().split(" ");
            // For key "style Theme_App" with a values file declaring name="Theme.App", the pin
            // uses Theme.App; names without dots fall back to the R name.
            String name = dottedNames.getOrDefault(typeName[1], typeName[1]);
            // The id is written as eight hex digits: 2131034112 becomes 0x7f050000.
            pins.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", typeName[0], name, pin.getValue()));
        }
        Files.writeString(generated.resolve("values/public.xml"), pins.append("</resources>\n").toString());
        // Links again with the pins; aapt's -f overwrites resources.ap_, and the symbols go to
        // target/r.
        Map<String, String> finalLink = link(project, target, generated, libraryRes.keySet(), "r");

        List<String> differing = new ArrayList<>();
        for (Map.Entry<String, Integer> pin : committed.entrySet()) {
            String linked = finalLink.get(pin.getKey());
            // Integer.decode parses R.txt's hex text, while the committed values are decimal;
            // committed names absent from the final link are not compared.
            if (linked != null && Integer.decode(linked).intValue() != pin.getValue()) {
                differing.add(pin.getKey() + " committed " + pin.getValue() + " linked " + Integer.decode(linked));
            }
        }
        // Every mismatch is listed before the build stops, and no library R classes are written.
        if (!differing.isEmpty()) throw new IllegalStateException("Linked ids differ from R.java: " + differing);

        writeLibraryRClasses(target, classes, libraryRes, finalLink);
    }

    /**
     * Deletes the AAR's old output first, then writes every class into the shared classes
     * directory, so a path already there from an earlier-sorted AAR is overwritten.
     */
    static void unpack(Path aar, Path out, Path classes) throws IOException {
        deleteTree(out);
        Files.createDirectories(out);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : zip.stream().toList()) {
                String name = entry.getName();
                if (entry.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Jar manifests and signature files are left out, so the jars'
                            // META-INF entries do not land in the shared classes directory.
                            if (c.isDirectory() || c.getName().matches("META-INF/(MANIFEST\\.MF|.*\\.(SF|RSA|DSA))")) continue;
                            Path dest = classes.resolve(c.getName());
                            Files.createDirectories(dest.getParent());
                            Files.write(dest, jar.readAllBytes());
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    Path dest = out.resolve(name);
                    Files.createDirectories(dest.getParent());
                    try (InputStream in = zip.getInputStream(entry)) {
                        byte[] bytes = in.readAllBytes();
                        // Only res XML goes through the rewrites; images, R.txt and the manifest
                        // are copied byte for byte.
                        if (name.startsWith("res/") && name.endsWith(".xml")) {
                            String xml = new String(bytes, StandardCharsets.UTF_8);
                            bytes = rewriteForAapt1(xml).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(dest, bytes);
                    }
                }
            }
        }
    }

    /**
     * aapt1 knows no `<id>` element, refuses a format on the framework's own attributes and reads no
     * inline `<aapt:attr>` (two of Material's password-toggle animations: they lose their inline parts).
     */
    static String rewriteForAapt1(String xml) {
        // <id name="foo"/> becomes <item type="id" name="foo"/>.
        xml = xml.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
        // (?s) lets a match span lines, and the lazy .*? stops at the first closing tag, so each
        // inline attr is removed on its own.
        xml = xml.replaceAll("(?s)<aapt:attr .*?</aapt:attr>", "");
        // Two patterns cover format written before or after the name: <attr
        // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>.
        xml = xml.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
        return xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
    }

    /**
     * Material names ids with @id/x before the layout that makes them with @+id/x, and public.xml can
     * pin only a declared id: declare them all first.
     */
    static String declaredIds(Set<Path> libraries) throws IOException {
        // The sorted set keeps an id made in many layouts to one declaration and gives ids.xml a
        // stable order.
        Set<String> ids = new java.util.TreeSet<>();
        // The character class admits dots, so an id such as a.b is kept whole.
        Pattern plusId = Pattern.compile("@\\+id/([\\w.]+)");
        for (Path library : libraries) {
            try (Stream<Path> files = Files.walk(library.resolve("res"))) {
                for (Path file : files.filter(f -> f.toString().endsWith(".xml")).toList()) {
                    Matcher m = plusId.matcher(Files.readString(file));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) xml.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        return xml.append("</resources>\n").toString();
    }

    /** Links once and answers the symbols of R.txt, "type name" to value. */
    static Map<String, String> link(Path project, Path target, Path generated, Set<Path> libraries, String rDir) throws Exception {
        Path symbols = target.resolve(rDir);
        deleteTree(symbols);
        Files.createDirectories(symbols);
        // -J and --output-text-symbols both point at the symbols directory, so R.txt lands next to
        // the generated R.java that readSymbols then parses.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
            "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", FRAMEWORK,
            "-F", target.resolve("resources.ap_").toString(),
            "-J", symbols.toString(), "--output-text-symbols", symbols.toString(),
            "-S", generated.toString()));
        Path appRes = project.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path library : libraries) cmd.addAll(List.of("-S", library.resolve("res").toString()));
        // inheritIO puts aapt's messages in the build output; a non-zero exit stops the build.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // readSymbols answers an empty map when aapt wrote no R.txt.
        return readSymbols(symbols.resolve("R.txt"));
    }

    /** R names a resource "a.b" as a_b; public.xml needs its own name. */
    static Map<String, String> dottedNames(Path res) throws IOException {
        Map<String, String> names = new TreeMap<>();
        if (!Files.isDirectory(res)) return names;
        // The pattern needs at least one dot, so plain names never enter the map.
        Pattern dotted = Pattern.compile("name=\"([\\w]+(\\.[\\w]+)+)\"");
        try (Stream<Path> files = Files.walk(res)) {
            // Parents such as values-v21 also start with "values", so qualified values directories
            // are scanned.
            for (Path file : files.filter(f -> f.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher m = dotted.matcher(Files.readString(file));
                while (m.find()) names.put(m.group(1).replace('.', '_'), m.group(1));
            }
        }
        return names;
    }

    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        if (!Files.exists(rTxt)) return symbols;
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of 4 keeps an array value whole: "int[] styleable Foo { 0x0101, 0x7f03 }"
            // gives key "styleable Foo" and value "{ 0x0101, 0x7f03 }".
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) symbols.put(parts[1] + " " + parts[2], parts[3]);
        }
        return symbols;
    }

    static Map<String, Integer> committedIds(Path project) throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        Pattern type = Pattern.compile("class (\\w+) \\{");
        // Only decimal int fields match; int[] fields and hex literals are never read as committed
        // ids.
        Pattern field = Pattern.compile("static int (\\w+) = (\\d+);");
        for (String file : COMMITTED_R) {
            String current = null;
            for (String line : Files.readAllLines(project.resolve(file))) {
                Matcher t = type.matcher(line);
                // current is the last class line seen, so each field is keyed by the inner class
                // declared above it; a key in both files takes the later file's value.
                if (t.find()) current = t.group(1);
                Matcher f = field.matcher(line);
                if (f.find()) ids.put(current + " " + f.group(1), Integer.parseInt(f.group(2)));
            }
        }
        return ids;
    }

    static void writeLibraryRClasses(Path target, Path classes, Map<Path, String> libraries, Map<String, String> linked) throws IOException {
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (Map.Entry<Path, String> library : libraries.entrySet()) {
            // Libraries without a package and those in the app's package are skipped, since the
            // app's R is committed.
            if (library.getValue() == null || library.getValue().equals(APP_PACKAGE)) continue;
            // AARs that share a package merge their R.txt names into one R class.
            byPackage.computeIfAbsent(library.getValue(), p -> new LinkedHashSet<>())
                .addAll(readSymbols(library.getKey().resolve("R.txt")).keySet());
        }
        Path sources = target.resolve("library-r");
        deleteTree(sources);
        List<String> files = new ArrayList<>();
        for (Map.Entry<String, Set<String>> pkg : byPackage.entrySet()) {
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String symbol : pkg.getValue()) {
                // Values come from the final link, not the library's own R.txt, so library code
                // sees the same ids as the app; names the link dropped are left out.
                String value = linked.get(symbol);
                if (value == null) continue;
                String[] typeName = symbol.split(" ");
                // An array value such as "{ 0x0101, 0x7f03 }" is already a valid Java initializer,
                // so it is written as an int[] field unchanged.
                boolean array = value.startsWith("{");
                types.computeIfAbsent(typeName[0], t -> new StringBuilder())
                    .append("    public static int").append(array ? "[] " : " ").append(typeName[1])
                    .append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + pkg.getKey() + ";\npublic final class R {\n");
            types.forEach((t, fields) -> java.append("  public static final class ").append(t).append(" {\n").append(fields).append("  }\n"));
            Path file = sources.resolve(pkg.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, java.append("}\n").toString());
            files.add(file.toString());
        }
        // The generated sources are compiled straight into target/classes beside the unpacked
        // library classes.
        List<String> args = new ArrayList<>(List.of("-nowarn", "-d", classes.toString()));
        args.addAll(files);
        // Null streams send javac's output to the process's standard streams.
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(String[]::new)) != 0) {
            throw new IllegalStateException("javac failed on the libraries' R classes");
        }
    }

    /**
     * The first package attribute in the manifest text is taken.
     */
    static String packageOf(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order puts children before their parents, so each directory is empty when
            // deleted.
            for (Path p : walk.sorted(java.util.Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
