// Stand-in for Firebase Remote Config's config file (its storage client): the context and the private file the config is kept in.
package storage;

import android.content.Context;

public class FileStore {
    public final Context context;
    public final String fileName;

    public FileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
