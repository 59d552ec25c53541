import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Builds the compile set: every file under src/main/java except the ones that README.md lists
 * between "<!-- out-of-build -->" and "<!-- /out-of-build -->" (lines "- `path`: why").
 * The set is a tree of symbolic links under target/src-main, which Kotlin and javac compile.
 * usage: java tools/SrcSet.java README.md src/main/java target/src-main
 */
public class SrcSet {
    public static void main(String[] args) throws IOException {
        Path readme = Paths.get(args[0]), src = Paths.get(args[1]).toAbsolutePath(), out = Paths.get(args[2]);
        Set<String> excluded = new HashSet<>();
        boolean inList = false;
        for (String line : Files.readAllLines(readme)) {
            if (line.contains("<!-- out-of-build -->")) inList = true;
            else if (line.contains("<!-- /out-of-build -->")) inList = false;
            else if (inList && line.startsWith("- `")) excluded.add(line.substring(3, line.indexOf('`', 3)));
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        Path root = src.getParent().getParent().getParent();
        int in = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = root.relativize(p).toString();
                if (excluded.remove(rel)) continue;
                Path link = out.resolve(src.relativize(p));
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, p);
                in++;
            }
        }
        for (String missing : excluded) System.out.println("[srcset] listed but not found: " + missing);
        System.out.println("[srcset] " + in + " files in the build");
    }
}
