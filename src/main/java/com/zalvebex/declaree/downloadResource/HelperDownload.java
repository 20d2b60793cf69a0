/*
 * Fetches one resource by id from the DeclareeApi, using the stored user authorization and
 * selected organization, and writes its bytes into a folder on external storage.
 * downloadActualResources saves under the plain name in Declaree/Download, and
 * downloadAndSaveThumbResource saves under a dotted name in Declaree/Thumbnail. Both run the
 * request synchronously with execute(), so they must run off the main thread, as the AsyncTasks in
 * this package do. Each call first reassigns the shared static client, and each refuses a
 * destination that resolves outside its folder.
 */
package com.zalvebex.declaree.downloadResource;

import android.content.Context;
import android.os.Environment;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class HelperDownload {
    /**
     * Both helpers share this field, and every call overwrites it with
     * CustomerHttpClientCall.getApi(context), so it holds whichever client was fetched last.
     */
    private static DeclareeApi declareeApi;


    /**
     * Blocks until the whole body is in memory and then copies it to disk; errors are logged or
     * passed to Utils.showProxyError and never reach the caller.
     */
    public static void downloadActualResources(Context context, long resourceId, String resourceName) {

        declareeApi = CustomerHttpClientCall.getApi(context);

        final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download";

        try {

            // execute() blocks the calling thread; network failures land in the outer catch.
            Response<ResponseBody> response = declareeApi.getResources(Preferences.getUserAuthorization(context),
                    Preferences.getSelectedOrganization(context),resourceId).execute();


            // Only a 200 leads to a write and only a 401 leads to the login dialog; any other 2xx,
            // such as 204, passes this test but does nothing, and other codes are dropped without
            // notice.
            if (response.isSuccessful() || response.code() == 401) {

                if (response.code() == 200) {

                    // mkdirs also creates the Declaree parent, so the next check finds Declaree
                    // already present.
                    File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
                    if (!downloadDir.exists())
                        downloadDir.mkdirs();

                    File declareeDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
                    if (!declareeDir.exists())
                        declareeDir.mkdir();

                    File thumbnailDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
                    if (!thumbnailDir.exists())
                        thumbnailDir.mkdir();

                    // This stays empty if the body can't be read, and then no file is
                    // written.
                    byte[] attachByte = new byte[0];
                    if (response != null) {

                        if (response.body() != null) {
                            try {
                                // bytes() reads the whole body into memory at once.
                                attachByte = response.body().bytes();
                            }catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }

                    File destFile = new File(PATH, resourceName);
                    // The name is resolved against PATH before any write, so a name containing
                    // path segments cannot place the file elsewhere.
                    if (!isInsideFolder(new File(PATH), destFile)) {
                        return;
                    }

                    InputStream inStream = new ByteArrayInputStream(attachByte);
                    FileOutputStream out = null;

                    try {
                        // FileOutputStream truncates an existing file of the same name, so a
                        // repeat download replaces it.
                        out = new FileOutputStream(destFile);
                        byte[] buf = new byte[1024];
                        int len;
                        // The copy runs in 1024-byte chunks until read returns -1; a 2500-byte
                        // body takes reads of 1024, 1024 and 452.
                        while ((len = inStream.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();

                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        // Each stream is closed in its own try, so a failure closing one does not
                        // keep the other open.
                        try {
                            inStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (response.code() == 401) {
                    try {
                        // A failure while showing the dialog is only logged, so a 401 never
                        // reaches the outer catch.
                        IntentUtil.showWrongLoginDialog(context.getApplicationContext());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // getCause() may be null for an exception raised without a cause, and that null is
            // passed on unchanged.
            Utils.showProxyError(context,e.getCause(),e.getMessage(),null);
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as downloadActualResources but calls getFile and writes into
     * Thumbnail; createDeclareeFolder runs before the request, so the folders exist even when the
     * request fails.
     */
    public static void downloadAndSaveThumbResource(Context context, long resourceId, String resourceName) {
        createDeclareeFolder();
        declareeApi = CustomerHttpClientCall.getApi(context);

        final String PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail";

        try {

            Response<ResponseBody> response = declareeApi.getFile(Preferences.getUserAuthorization(context),
                    Preferences.getSelectedOrganization(context),resourceId).execute();

            if (response.isSuccessful() || response.code() == 401) {
                if (response.code() == 200) {

                    byte[] attachByte = new byte[0];

                    try {
                        // When the body can't be read, the failure is only logged and execution
                        // goes on, so an empty file is written under the dotted name.
                        attachByte = response.body().bytes();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Thumbnails are stored as hidden files (leading dot)
                    File destFile = new File(PATH, "." + resourceName);
                    if (!isInsideFolder(new File(PATH), destFile)) {
                        return;
                    }

                    InputStream inStream = new ByteArrayInputStream(attachByte);
                    FileOutputStream out = null;

                    try {
                        File declareeDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
                        if (!declareeDir.exists())
                            declareeDir.mkdir();

                        File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
                        if (!downloadDir.exists())
                            downloadDir.mkdir();

                        File thumbnailDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
                        if (!thumbnailDir.exists())
                            thumbnailDir.mkdir();

                        if (destFile.exists() == false) {
                            try {
                                // A failure to create the file is only logged, and the stream open
                                // below is still tried.
                                destFile.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }


                        try {
                            // If opening fails, out stays null, the write below throws, and the
                            // generic catch logs it; the finally block then skips closing out.
                            out = new FileOutputStream(destFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            out = null;
                        }
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = inStream.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();

                    } catch (IOException e) {
                        e.printStackTrace();

                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        try {
                            inStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (response.code() == 401) {
                    try {
                        IntentUtil.showWrongLoginDialog(context.getApplicationContext());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Utils.showProxyError(context,e.getCause(),e.getMessage(),null);
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links, against the folder
     * path plus a trailing separator. With folder /sdcard/Declaree/Download, a name of ../x
     * resolves to /sdcard/Declaree/x and fails. A sibling /sdcard/Declaree/DownloadOld also fails
     * because the separator is required. An empty name resolves to the folder itself and fails. An
     * IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Declaree is created before its two subfolders because mkdir creates only the last path
     * segment and fails when the parent is missing.
     */
    private static void createDeclareeFolder() {
        File declareeDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree");
        if (!declareeDir.exists())
            declareeDir.mkdir();

        File downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
        if (!downloadDir.exists())
            downloadDir.mkdir();

        File thumbnailDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
        if (!thumbnailDir.exists())
            thumbnailDir.mkdir();
    }
}
