/*
 * Builds the files directory under external storage, falling back to /sdcard when EXTERNAL_STORAGE
 * is unset.
 */
package app.mods.storage;

import java.io.File;

public final class ExternalDataDir {
    public static final File getDataDir() {
        String str = System.getenv("EXTERNAL_STORAGE");
        if (str == null) {
            str = "/sdcard";
        }
        return new File(str + "/Android/data/com.galmerex.tntmods/files/");
    }
}
