/*
 * Manages the app's folder on external storage and moves files into it. backupAndDropExistingDb
 * reads a legacy database's version from the file, copies the file out and deletes the database.
 * getFile turns a file or content Uri into a readable File, copying the content into the Download
 * folder when no direct path is usable. Both rely on the private copy helper, and createFolder
 * must run before anything is written under ROOT.
 */
package com.zalvebex.declaree.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.sql_migration.SqlDbHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Computed once, when the class loads, from the external storage directory and
     * Utils.declaree_dir; a later change to declaree_dir does not change it.
     */
    private static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Utils.declaree_dir;

    /**
     * A database left by the app before Room (version up to SqlDbHelper.version) is moved to
     * Declaree_bkp.db on external storage, from where it can be restored, and removed so that
     * Room creates its own.
     */
    public static void backupAndDropExistingDb(Context context) {
        File db = context.getDatabasePath(DeclareeDatabase.DATABASE_NAME);
        if (!db.exists()) return;
        int version = ApplicationController.getDBVersionFromFile(db.getPath());
        // Only a version from 1 up to SqlDbHelper.version counts as the old format; 0 or less and
        // any newer version leave the file alone.
        if (version <= 0 || version > SqlDbHelper.version) return;
        try (InputStream in = new FileInputStream(db)) {
            copy(in, new File(Environment.getExternalStorageDirectory(), "Declaree_bkp.db"));
        } catch (Exception e) {
            e.printStackTrace();
            // The database is deleted only after its backup was written; a failed copy returns
            // here and keeps it.
            return;
        }
        // deleteDatabase also removes the database's journal and WAL files, which deleting the
        // main file alone would leave behind.
        context.deleteDatabase(DeclareeDatabase.DATABASE_NAME);
    }

    /** Creates the app's folders on external storage: Declaree, Declaree/Download, Declaree/Thumbnail. */
    public static void createFolder() {
        // mkdirs also creates the missing parent folder, and it just returns false when a folder
        // already exists.
        new File(ROOT + "/Download").mkdirs();
        new File(ROOT + "/Thumbnail").mkdirs();
    }

    /** The extension with its dot, e.g. ".pdf"; empty when there is none. */
    public static String getExtension(String path) {
        if (path == null) return "";
        int dot = path.lastIndexOf('.');
        // The dot must come after the last slash, so "dir.v2/file" has no extension instead of
        // giving ".v2/file"; e.g. "a/b.PDF" gives ".PDF".
        return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    /**
     * The file behind a shared URI. A content URI without a file path is copied into
     * Declaree/Download under its display name.
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri already holds the path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) return new File(uri.getPath());
        String name = "shared_file";
        // The older DATA column is used only when the file it names can be read; otherwise
        // DISPLAY_NAME supplies the copy's name.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).canRead())
                    return new File(cursor.getString(data));
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    // getName keeps only the last path segment, so a display name such as
                    // "../x.pdf" cannot place the copy outside the Download folder.
                    String base = new File(cursor.getString(display)).getName();
                    // "." and ".." would name a folder, so they keep the fallback name
                    // shared_file.
                    if (!base.isEmpty() && !base.equals(".") && !base.equals("..")) name = base;
                }
            }
        } catch (Exception e) {
            // A failed query is only logged; the stream copy below is still tried with the default
            // name.
            e.printStackTrace();
        }
        createFolder();
        // A file already there under the same name is overwritten, since FileOutputStream
        // truncates it.
        File file = new File(ROOT + "/Download", name);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            copy(in, file);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null when the stream cannot be opened or copied; a partly written file can
            // remain in the folder.
            return null;
        }
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new FileOutputStream(target)) {
            // Copies in 8 KB blocks until read returns -1; the caller opens and closes the input
            // stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
