/*
 * Everything runs from main in one fixed order. Every AAR is unpacked and its macros gathered
 * before any res folder is patched, so a macro defined in one library can be expanded in another's
 * files. The app's res is copied into the target folder, where public.xml is added, and one aapt
 * run over it and all library res folders writes resources.ap_ and a merged R.txt. Symbols reads
 * that file and each library's own R.txt, and writeR joins them, giving a library's names the
 * merged ids.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in "initialize" (JDK only): unpacks the AARs' classes onto the class
 * folders, packages the app's and the AARs' resources with Debian's aapt into target/resources.ap_
 * (the ids of the checked-in R.java are kept through a generated public.xml), and writes an R class
 * for every library package and for com.gmail.uia059466.lib. Argument: the target folder.
 */
public class AndroidResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_R = "src/main/java/com/gmail/uia059466/setofcardreading/word/R.java";
    /**
     * patchResources strips lStar everywhere, so aapt assigns it no id. styleable() takes the id
     * from this map when a library's own R.txt still wants that child.
     */
    static final Map<String, Integer> NEWER_ATTRS = Map.of("android_lStar", 0x01010647);

    static Path target;

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        List<String> compile = readList(target.resolve("aars-compile.txt"));
        // The loop runs over the test list; membership in the compile list decides whether classes
        // go to classes or to test-classes.
        List<String> test = readList(target.resolve("aars-test.txt"));
        Path aarDir = target.resolve("aar");
        Map<String, String> macros = new HashMap<>();
        List<Path> resDirs = new ArrayList<>();
        Map<String, Path> packageRTxt = new TreeMap<>();
        for (String aar : test) {
            boolean main = compile.contains(aar);
            Path out = aarDir.resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            unpackAar(Paths.get(aar), out, main ? target.resolve("classes") : target.resolve("test-classes"));
            if (Files.isDirectory(out.resolve("res"))) {
                resDirs.add(out.resolve("res"));
                // Macros from all AARs go into one map; a later definition of the same name
                // overwrites an earlier one.
                collectMacros(out.resolve("res"), macros);
            }
            String manifest = Files.readString(out.resolve("AndroidManifest.xml"));
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // A TreeMap keyed by package, so R classes are written in package order and a second
            // AAR with the same package replaces the first.
            if (m.find() && Files.exists(out.resolve("R.txt"))) packageRTxt.put(m.group(1), out.resolve("R.txt"));
        }
        for (Path res : resDirs) patchResources(res, macros);

        Path appRes = target.resolve("app-res");
        deleteTree(appRes);
        // The copy is made so public.xml can be added without touching src/main/res; deleting
        // first clears files left by an earlier run.
        copyTree(Paths.get("src/main/res"), appRes);
        writePublicXml(appRes);

        Path rOut = target.resolve("aapt-r");
        deleteTree(rOut);
        Files.createDirectories(rOut);
        // -m with -J writes R.java into package folders, and --auto-add-overlay lets the later -S
        // folders add resources that the first one lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-S", appRes.toString()));
        for (Path res : resDirs) { cmd.add("-S"); cmd.add(res.toString()); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(List.of("-J", rOut.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", rOut.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's own output, and any non-zero exit stops the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // --output-text-symbols made aapt write this R.txt with the final ids of every resource in
        // the package.
        Symbols merged = Symbols.read(rOut.resolve("R.txt"));
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        for (Map.Entry<String, Path> e : packageRTxt.entrySet()) {
            writeR(gen, e.getKey(), Symbols.read(e.getValue()), merged);
        }
        // The lib package gets every merged symbol; each library package gets only the names its
        // own R.txt lists.
        writeR(gen, "com.gmail.uia059466.lib", merged, merged);
    }

    static List<String> readList(Path file) throws IOException {
        // A missing or blank file gives an empty list instead of one empty entry.
        String s = Files.exists(file) ? Files.readString(file).trim() : "";
        if (s.isEmpty()) return List.of();
        return Arrays.asList(s.split(File.pathSeparator));
    }

    static void unpackAar(Path aar, Path out, Path classes) throws IOException {
        // Cleared first, so files from an earlier unpack do not survive.
        deleteTree(out);
        Files.createDirectories(out);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path file = out.resolve(e.getName()).normalize();
                Files.createDirectories(file.getParent());
                Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
        if (Files.isDirectory(out.resolve("libs"))) {
            try (Stream<Path> s = Files.list(out.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
        }
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    // Jar manifests and signature files are skipped. Entries of later jars
                    // overwrite same-named ones already in the classes folder.
                    if (e.isDirectory() || e.getName().matches("META-INF/(MANIFEST\\.MF|.*\\.(SF|RSA|DSA))")) continue;
                    Path file = classes.resolve(e.getName()).normalize();
                    Files.createDirectories(file.getParent());
                    Files.copy(zip, file, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Matches a platform qualifier followed by '-' or the end of the name. In values-v31 it finds
     * 31; in layout-v26-land it finds 26.
     */
    static final Pattern VERSION = Pattern.compile("-v(\\d+)(-|$)");
    /**
     * Only macros whose body is plain text, with no child tags, are matched.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        for (Path f : xmlFiles(res)) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
    }

    /** Rewrites what aapt1 cannot read (BUILD-NOTES), and drops folders newer than framework-res. */
    static void patchResources(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : dirs.collect(Collectors.toList())) {
                Matcher v = VERSION.matcher(dir.getFileName().toString());
                // A folder above level 29 is deleted whole: values-v31 goes, values-v21 stays.
                if (v.find() && Integer.parseInt(v.group(1)) > 29) deleteTree(dir);
            }
        }
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f);
            String o = s;
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            // Macro definitions are removed first, then each @macro/name reference is replaced by
            // that macro's text.
            s = MACRO.matcher(s).replaceAll("");
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            if (values) {
                // A <id name="x"/> becomes <item type="id" name="x"/>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // A percentage dimen becomes a fraction item: <dimen name="w">50%</dimen> turns
                // into an item with format="fraction" holding 50%.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
                // A format on a reference to an android: attr is removed, whether it follows the
                // name (this line) or precedes it (the next).
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                s = s.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
                s = dedupeStyleableAttrs(s);
            } else {
                // Outside values, @id/ references become @+id/, so the referencing file also
                // declares the id.
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Files are rewritten only when a replacement changed them.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static String dedupeStyleableAttrs(String s) {
        Matcher block = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (block.find()) {
            Set<String> seen = new HashSet<>();
            // Inside each declare-styleable block, the first attr of a name is kept and later ones
            // with that name are replaced by nothing. Text between blocks passes through
            // appendReplacement and appendTail unchanged.
            Matcher attr = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block.group());
            StringBuilder b = new StringBuilder();
            while (attr.find()) attr.appendReplacement(b, Matcher.quoteReplacement(seen.add(attr.group(1)) ? attr.group() : ""));
            attr.appendTail(b);
            block.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        block.appendTail(sb);
        return sb.toString();
    }

    /** A public.xml that gives each resource defined in res/ the id that the checked-in R.java names. */
    static void writePublicXml(Path res) throws IOException {
        Set<String> defined = new HashSet<>();
        Map<String, String> styleNames = new HashMap<>();
        Pattern valueTag = Pattern.compile("<(string|color|dimen|style|bool|integer|string-array|integer-array|array|item)\\b([^>]*)\\bname=\"([^\"]+)\"([^>]*)>");
        Pattern newId = Pattern.compile("@\\+id/(\\w+)");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(res)) { files = walk.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            // The resource type is the folder name before its first '-': drawable-hdpi gives
            // drawable.
            String type = f.getParent().getFileName().toString().split("-")[0];
            // A file resource is named by its file name up to the first dot, so icon.9.png is
            // drawable/icon.
            if (!type.equals("values")) defined.add(type + "/" + f.getFileName().toString().replaceFirst("\\..*$", ""));
            if (!f.toString().endsWith(".xml")) continue;
            String s = Files.readString(f);
            if (type.equals("values")) {
                Matcher m = valueTag.matcher(s);
                while (m.find()) {
                    String tag = m.group(1);
                    String attrs = m.group(2) + m.group(4);
                    if (tag.equals("item")) {
                        Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(attrs);
                        // An item without a type attribute is not recorded.
                        if (!t.find()) continue;
                        tag = t.group(1);
                    }
                    // string-array, integer-array and array all share the array type, as in R.
                    if (tag.endsWith("array")) tag = "array";
                    // R field names use '_' for '.', so style Theme.App is recorded as Theme_App,
                    // with the dotted name kept for public.xml.
                    String name = m.group(3).replace('.', '_');
                    if (tag.equals("style")) styleNames.put(name, m.group(3));
                    defined.add(tag + "/" + name);
                }
            }
            // @+id/ declarations count in every XML file, values files included.
            Matcher id = newId.matcher(s);
            while (id.find()) defined.add("id/" + id.group(1));
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        String type = null;
        for (String line : Files.readAllLines(Paths.get(APP_R))) {
            Matcher c = Pattern.compile("public static final class (\\w+)").matcher(line);
            // type follows the nested class being read. Lines before the first nested class, or
            // directly in R, are skipped.
            if (c.find()) { type = c.group(1); continue; }
            Matcher f = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+);").matcher(line);
            if (!f.find() || type == null || type.equals("R")) continue;
            String name = f.group(1);
            // Only resources defined in the app's res get a fixed id; library resources are left
            // for aapt to number.
            if (!defined.contains(type + "/" + name)) continue;
            // public.xml needs the resource name, so a style gets back its dotted form.
            if (type.equals("style")) name = styleNames.get(name);
            xml.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"").append(f.group(2)).append("\"/>\n");
            // Each public id is also declared here as an id item.
            if (type.equals("id")) xml.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
        }
        xml.append("</resources>\n");
        Files.writeString(res.resolve("values/public.xml"), xml.toString());
    }

    /** Symbols of an R.txt: "int type name value" and "int[] styleable name { values }". */
    static class Symbols {
        final Map<String, String> ints = new LinkedHashMap<>();       // "type name" -> value
        final Map<String, List<String>> arrays = new LinkedHashMap<>(); // styleable name -> values

        static Symbols read(Path file) throws IOException {
            Symbols s = new Symbols();
            for (String line : Files.readAllLines(file)) {
                // With at most four parts, "int[] styleable Foo { 0x1, 0x2 }" splits into int[],
                // styleable, Foo and "{ 0x1, 0x2 }", while "int attr bar 0x7f010000" gives type,
                // name and value. Shorter lines are skipped.
                String[] p = line.trim().split("\\s+", 4);
                if (p.length < 4) continue;
                if (p[0].equals("int[]")) {
                    String body = p[3].replace("{", "").replace("}", "").trim();
                    // Empty braces give an empty list rather than one blank value.
                    s.arrays.put(p[2], body.isEmpty() ? List.of() : Arrays.stream(body.split(",")).map(String::trim).collect(Collectors.toList()));
                } else {
                    // Styleable child entries land here too, as "styleable Foo_bar" mapped to
                    // their index.
                    s.ints.put(p[1] + " " + p[2], p[3]);
                }
            }
            return s;
        }

        /** Styleable -> (child -> index); a child belongs to the longest styleable name it starts with. */
        Map<String, Map<String, Integer>> children() {
            Map<String, Map<String, Integer>> result = new HashMap<>();
            for (Map.Entry<String, String> e : ints.entrySet()) {
                if (!e.getKey().startsWith("styleable ")) continue;
                String field = e.getKey().substring("styleable ".length());
                String owner = null;
                // Each underscore is tried as a split point, and a later, longer match overwrites
                // owner. For Foo_Bar_baz with arrays Foo and Foo_Bar, the owner is Foo_Bar and the
                // child is baz.
                for (int i = field.indexOf('_'); i > 0; i = field.indexOf('_', i + 1)) {
                    if (arrays.containsKey(field.substring(0, i))) owner = field.substring(0, i);
                }
                if (owner == null) continue;
                result.computeIfAbsent(owner, k -> new LinkedHashMap<>())
                        .put(field.substring(owner.length() + 1), Integer.parseInt(e.getValue()));
            }
            return result;
        }

        /** The styleable's attrs as attr id -> child name, rebuilt where aapt left one out. */
        TreeMap<Integer, String> styleable(String name, Map<String, Integer> mergedChildren, Set<String> wanted) {
            // Unsigned order keeps ids with the top bit set above the others; ascending id order
            // is the order the R array uses.
            TreeMap<Integer, String> byId = new TreeMap<>(Integer::compareUnsigned);
            List<String> values = arrays.getOrDefault(name, List.of());
            for (Map.Entry<String, Integer> e : mergedChildren.entrySet()) {
                // Each merged index is looked up in the merged array; an index past its end is
                // dropped. decode reads the 0x form.
                if (e.getValue() < values.size()) byId.put(Integer.decode(values.get(e.getValue())), e.getKey());
            }
            for (String child : wanted) {
                // A newer attr is added only when the library wants it and the merged array lacks
                // it.
                if (!byId.containsValue(child) && NEWER_ATTRS.containsKey(child)) byId.put(NEWER_ATTRS.get(child), child);
            }
            return byId;
        }
    }

    static void writeR(Path gen, String pkg, Symbols own, Symbols merged) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String key : own.ints.keySet()) {
            String[] k = key.split(" ");
            // Styleable indexes are skipped here because they are recomputed from the rebuilt
            // arrays below.
            if (k[0].equals("styleable")) continue;
            // Names are taken from the library's own file and ids from the merged one; a name
            // missing from the merge gets 0.
            String value = merged.ints.getOrDefault(key, "0");
            classes.computeIfAbsent(k[0], t -> new StringBuilder())
                    .append("    public static int ").append(k[1]).append(" = ").append(value).append(";\n");
        }
        Map<String, Map<String, Integer>> mergedChildren = merged.children();
        Map<String, Map<String, Integer>> ownChildren = own.children();
        for (String name : own.arrays.keySet()) {
            // The index counts every attr in the array, but a field is written only for a child
            // this library lists. For attrs a then b with only b wanted, the array holds both ids
            // and Foo_b is 1.
            Set<String> wanted = ownChildren.getOrDefault(name, Map.of()).keySet();
            TreeMap<Integer, String> attrs = merged.styleable(name, mergedChildren.getOrDefault(name, Map.of()), wanted);
            StringBuilder b = classes.computeIfAbsent("styleable", t -> new StringBuilder());
            b.append("    public static int[] ").append(name).append(" = {")
                    .append(attrs.keySet().stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "))).append("};\n");
            int index = 0;
            for (String child : attrs.values()) {
                if (wanted.contains(child)) {
                    b.append("    public static int ").append(name).append('_').append(child).append(" = ").append(index).append(";\n");
                }
                index++;
            }
        }
        // classes is a TreeMap, so the nested classes come out in alphabetical order.
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
            java.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        }
        java.append("}\n");
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.toString());
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).collect(Collectors.toList());
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                // The relative path goes through toString so it can be resolved against a folder
                // on another file system.
                Path t = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(t);
                else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each folder's contents ahead of the folder, so every folder is
            // empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
