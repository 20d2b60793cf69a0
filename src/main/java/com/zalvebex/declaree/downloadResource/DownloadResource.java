/*
 * Fetches full resource files into the Declaree/Download folder on external storage from a
 * background thread, passing each one to HelperDownload.downloadActualResources. The folder is
 * listed once, before any download, so files saved during this run are not seen by the name check.
 * Only the first list passed to execute is read.
 */
package com.zalvebex.declaree.downloadResource;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DownloadResource extends AsyncTask<ArrayList<Resources>, Void, Void> {

    private Context context;

    public DownloadResource(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(ArrayList<Resources>... arrayLists) {

        String[] list = null;
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download");
        // list() returns null when the folder is missing or unreadable, and then the else branch
        // tries every resource with neither the id nor the name filter.
        list = f.list();
        List<String> filePathList=null;
        if(list!=null) {
            filePathList = new ArrayList<>(Arrays.asList(list));

            for (int i = 0; i < arrayLists[0].size(); i++) {

                // A resource is fetched only when its id is positive and its exact name is not
                // already listed; for example, id 7 named a.pdf is skipped if a.pdf is in the
                // folder.
                if (arrayLists[0].get(i).getResourceId() > 0 && !filePathList.contains(arrayLists[0].get(i).getName())) {

                    // Connectivity is checked for each item, so going offline midway skips only
                    // the items that remain.
                    if (NetworkUtils.isOnline(context)) {

                        HelperDownload.downloadActualResources(context,arrayLists[0].get(i).getResourceId(),arrayLists[0].get(i).getName());

                    }


                }

            }
        }
        else {
            for(int i=0;i<arrayLists[0].size();i++) {

                if (NetworkUtils.isOnline(context)) {

                    HelperDownload.downloadActualResources(context,arrayLists[0].get(i).getResourceId(),arrayLists[0].get(i).getName());

                }


            }

        }




        return null;

    }

}
