/*
 * Rewrites class files in place so that three support-library class names become their AndroidX
 * equivalents. main gathers every path ending in .class under the argument directory, passes each
 * file's bytes to rewrite, and writes back only the non-null results. rewrite copies the header
 * and the constant pool entry by entry and alters only Utf8 entries, then copies the rest of the
 * file unchanged. Because the pool keeps its entry count and order, every index used elsewhere in
 * the class still points at the same entry.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * What the Android Gradle plugin's Jetifier does for an AAR built against the old support library:
 * points the class files under a directory at AndroidX. ARouter 1.5.2 starts activities through
 * android.support.v4.app.ActivityCompat and hands arguments to android.support.v4.app.Fragment, which
 * no registry here serves; this rewrites those names in the constant pools of the classes it holds.
 * Usage: java Jetify.java DIR (rewrites every .class under DIR in place; running twice changes nothing).
 */
public class Jetify {
    /**
     * Keys and values are internal names with slashes. Map.of gives no iteration order, which does
     * no harm because no value contains any key.
     */
    static final Map<String, String> NAMES = Map.of(
            "android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat",
            "android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat",
            "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        // Collecting into a list inside try closes the walk's directory handles before any file is
        // written.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            classes = files.filter(p -> p.toString().endsWith(".class")).toList();
        }
        for (Path p : classes) {
            byte[] in = Files.readAllBytes(p);
            // An unknown constant tag throws and ends the run, and files already rewritten stay
            // rewritten.
            byte[] out = rewrite(in);
            if (out != null) Files.write(p, out);
        }
    }

    /** The class file with the names replaced, or null when it names none of them. */
    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream r = new DataInputStream(new java.io.ByteArrayInputStream(in));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(in.length + 64);
        DataOutputStream w = new DataOutputStream(buf);
        w.writeInt(r.readInt());       // magic
        w.writeInt(r.readInt());       // minor, major
        int count = r.readUnsignedShort();
        w.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = r.readUnsignedByte();
            w.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    byte[] b = new byte[r.readUnsignedShort()];
                    r.readFully(b);
                    // ISO-8859-1 keeps every byte of the modified UTF-8 as it is; the names are ASCII
                    String s = new String(b, StandardCharsets.ISO_8859_1);
                    String t = s;
                    for (Map.Entry<String, String> e : NAMES.entrySet()) {
                        // The lookahead accepts only ';', '$' or the end of the constant after the
                        // name. So Landroid/support/v4/app/Fragment; (33 bytes) becomes
                        // Landroidx/fragment/app/Fragment; (32 bytes), Fragment$SavedState follows
                        // along, and FragmentActivity is left alone.
                        t = t.replaceAll(e.getKey() + "(?=[;$]|$)", e.getValue());
                    }
                    if (!t.equals(s)) changed = true;
                    byte[] o = t.getBytes(StandardCharsets.ISO_8859_1);
                    w.writeShort(o.length);
                    w.write(o);
                }
                case 7, 8, 16, 19, 20 -> copy(r, w, 2);
                case 15 -> copy(r, w, 3);
                case 3, 4, 9, 10, 11, 12, 17, 18 -> copy(r, w, 4);
                // Long and double entries occupy two pool slots, so the index skips one.
                case 5, 6 -> { copy(r, w, 8); i++; }
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // Returning null leaves unchanged files untouched on disk.
        if (!changed) return null;
        r.transferTo(w);
        w.flush();
        return buf.toByteArray();
    }

    static void copy(InputStream r, DataOutputStream w, int n) throws IOException {
        w.write(r.readNBytes(n));
    }
}
