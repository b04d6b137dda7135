// Stand-in for Crashlytics' file store under its shrunk name: a(name) is that file in its directory.
package z8;

import java.io.File;

public class f_2 {
    private final File directory;

    public f_2(File directory) {
        this.directory = directory;
    }

    public File a(String name) {
        return new File(directory, name);
    }
}
