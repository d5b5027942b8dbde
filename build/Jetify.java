// Build step: rewrites the android.support names in the classes of an Android library that was built
// for the old support library (material-dialogs 0.9.6.0 and its progress bar, zxing-android-embedded
// 3.6.0) to the AndroidX names that this app has, the way Android's Jetifier does.
// Usage: java -cp <asm jars> Jetify.java in.jar outDir
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Order matters: map takes the first key the name starts with, and LinkedHashMap keeps insertion
 * order. So the RecyclerView and layout manager entries must stay above the general
 * "android/support/v7/widget/" entry, and "v4/graphics/drawable/" must stay above "v4/graphics/".
 * E.g. "android/support/v7/widget/Toolbar" maps to "androidx/appcompat/widget/Toolbar".
 */
public class Jetify {
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();
    static {
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        PREFIXES.put("android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager");
        PREFIXES.put("android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager");
        PREFIXES.put("android/support/v7/widget/", "androidx/appcompat/widget/");
        PREFIXES.put("android/support/v4/util/", "androidx/collection/");
        PREFIXES.put("android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/");
        PREFIXES.put("android/support/v4/graphics/", "androidx/core/graphics/");
        PREFIXES.put("android/support/v4/content/res/", "androidx/core/content/res/");
        PREFIXES.put("android/support/v4/content/", "androidx/core/content/");
        PREFIXES.put("android/support/v4/view/animation/", "androidx/core/view/animation/");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        PREFIXES.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        PREFIXES.put("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment");
    }

    /**
     * Swaps the matched prefix and keeps the tail, so nested names survive:
     * "android/support/v7/widget/RecyclerView$Adapter" becomes
     * "androidx/recyclerview/widget/RecyclerView$Adapter". A name that matches no key is returned
     * unchanged.
     */
    static String map(String name) {
        for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
            if (name.startsWith(e.getKey())) {
                return e.getValue() + name.substring(e.getKey().length());
            }
        }
        return name;
    }

    public static void main(String[] args) throws Exception {
        File out = new File(args[1]);
        // ClassRemapper passes every internal type name in the class through this map, so
        // supertypes, descriptors, signatures and annotations are all renamed from the one table.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        try (ZipFile zip = new ZipFile(args[0])) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                // Only class entries are written; other jar entries are not copied to outDir.
                if (!entry.getName().endsWith(".class")) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry)) {
                    ClassReader reader = new ClassReader(in);
                    // No frames or maximum sizes are recomputed, because renaming types does not
                    // change stack depths; the values read from the input are kept.
                    ClassWriter writer = new ClassWriter(0);
                    reader.accept(new ClassRemapper(writer, remapper), 0);
                    // The output keeps the entry's path inside outDir; mkdirs makes its package
                    // folders, and Files.write replaces any file already there.
                    File target = new File(out, entry.getName());
                    target.getParentFile().mkdirs();
                    Files.write(target.toPath(), writer.toByteArray());
                }
            }
        }
    }
}
