// Stand-in for the scanner SDK (net.syvodor.snap.util.FileUtils): SDK storage folders).
package net.syvodor.snap.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {}

    public static boolean ensureDirExists(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static File getFilesDirOrShowError(String parentPath, String dirName) throws IOException {
        File dir = new File(parentPath, dirName);
        if (!ensureDirExists(dir.getPath())) {
            throw new IOException("Can not create directory " + dir);
        }
        return dir;
    }

    public static File getAppFilesDirOrShowError(Context context, String dirName) throws IOException {
        return getFilesDirOrShowError(context.getFilesDir().getPath(), dirName);
    }
}
