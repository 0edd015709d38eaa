/*
 * main opens each .aar with ZipFile and routes every entry by its name. Nested jars are streamed
 * entry by entry into the class folder. Files under res/ go below the archive's own folder, and
 * the manifest's package attribute is saved beside them. copy writes one stream below a root
 * folder, creating parent folders and overwriting any existing file, and it drops any path that
 * normalizes outside that root. Archives are read in the order the directory listing gives, so a
 * class path found in two archives ends up with the content of the last one read.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step: unpacks classes.jar and libs/*.jar of every .aar in args[0] into the class folder args[1]
 * (with their Kotlin module files, so that kotlinc sees the top-level functions),
 * and the res/ folder of each AAR that has resources into args[2]/name/res, with its package name in
 * args[2]/name/package (read by link-res.sh).
 */
public class AarClasses {
    public static void main(String[] args) throws IOException {
        Path in = Paths.get(args[0]), out = Paths.get(args[1]), res = Paths.get(args[2]);
        Files.createDirectories(out);
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(in, "*.aar")) {
            for (Path aar : aars) {
                // Only a trailing .aar is removed, so lib.aar becomes lib, which is its folder
                // name under args[2].
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path libRes = res.resolve(name);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                                for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                    String cn = c.getName();
                                    // Directory entries are skipped because copy creates parent
                                    // folders itself, and module-info.class is never copied.
                                    if (c.isDirectory() || cn.equals("module-info.class")) continue;
                                    // From META-INF, only .kotlin_module files pass, so jar
                                    // manifests never reach the class folder.
                                    if (cn.startsWith("META-INF/") && !cn.endsWith(".kotlin_module")) continue;
                                    // Reads from a ZipInputStream stop at the end of the current
                                    // entry, so copy takes exactly this one file.
                                    copy(jar, out, cn);
                                }
                            }
                        } else if (n.startsWith("res/") && !e.isDirectory()) {
                            try (InputStream s = zip.getInputStream(e)) { copy(s, libRes, n); }
                        } else if (n.equals("AndroidManifest.xml")) {
                            String xml = new String(zip.getInputStream(e).readAllBytes(), "UTF-8");
                            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                            if (m.find()) {
                                Files.createDirectories(libRes);
                                Files.writeString(libRes.resolve("package"), m.group(1));
                            }
                        }
                    }
                }
            }
        }
    }

    private static void copy(InputStream s, Path root, String name) throws IOException {
        Path t = root.resolve(name).normalize();
        // An entry named like ../x leaves root after normalize and is skipped without an error.
        if (!t.startsWith(root)) return;
        Files.createDirectories(t.getParent());
        Files.copy(s, t, StandardCopyOption.REPLACE_EXISTING);
    }
}
