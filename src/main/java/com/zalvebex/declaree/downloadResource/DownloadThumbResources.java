/*
 * Fetches thumbnails for a resource list into Declaree/Thumbnail through
 * HelperDownload.downloadAndSaveThumbResource, then calls the caller's DownloadInterface on the UI
 * thread. doInBackground returns the list it was given, unchanged, and onPostExecute uses it only
 * to trigger the callback. The folder is listed once before any download, and only the first list
 * passed to execute is read.
 */
package com.zalvebex.declaree.downloadResource;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zalvebex.declaree.interfaces.DownloadInterface;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadThumbResources extends AsyncTask<ArrayList<Resources>, Void, ArrayList<Resources>> {

    private DownloadInterface downloadInterface;
    private Context context;

    public DownloadThumbResources(Context context, DownloadInterface downloadInterface) {

        this.context = context;
        this.downloadInterface = downloadInterface;

    }

    @Override
    protected ArrayList<Resources> doInBackground(ArrayList<Resources>... arrayLists) {

        String[] list = null;
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail");
        // A null listing means the folder is missing or unreadable, and then the else branch tries
        // every resource with neither the id nor the name filter.
        list = f.list();
        List<String> filePathList=null;
        if(list!=null) {
            filePathList = new ArrayList<>(Arrays.asList(list));

            for (int i = 0; i < arrayLists[0].size(); i++) {

                // Listed file names are compared with getName() exactly, so an item is fetched
                // only when its id is positive and no listed name matches.
                if (arrayLists[0].get(i).getResourceId() > 0 && !filePathList.contains(arrayLists[0].get(i).getName())) {

                    // Connectivity is checked for each item, so going offline midway skips the
                    // items that remain.
                    if (NetworkUtils.isOnline(context)) {

                        HelperDownload.downloadAndSaveThumbResource(context,arrayLists[0].get(i).getResourceId(),arrayLists[0].get(i).getName());

                    }


                }

            }
        }
        else {
            for(int i=0;i<arrayLists[0].size();i++) {

                if (NetworkUtils.isOnline(context)) {

                    HelperDownload.downloadAndSaveThumbResource(context,arrayLists[0].get(i).getResourceId(),arrayLists[0].get(i).getName());

                }


            }

        }

        return arrayLists[0];


    }

    @Override
    protected void onPostExecute(ArrayList<Resources> resources) {
        super.onPostExecute(resources);

        // This runs after every pass, even when nothing was downloaded or every download failed,
        // because HelperDownload returns no result.
        downloadInterface.notifyDataSetChange();

    }
}
