// Stand-in for Firebase Remote Config's config writer: the file store it writes to.
package storage;

public class FileStoreWriter {
    public final FileStore store;

    public FileStoreWriter(FileStore store) {
        this.store = store;
    }
}
