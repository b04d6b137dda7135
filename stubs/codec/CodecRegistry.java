// Stand-in for Firebase Crashlytics' codec registry: the JSON codecs reports are read with.
package codec;

import json.JsonCodecs;

public class CodecRegistry {
    public static final JsonCodecs DEFAULT_CODECS = new JsonCodecs();
}
