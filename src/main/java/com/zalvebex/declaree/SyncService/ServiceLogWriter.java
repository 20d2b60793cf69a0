/*
 * Adds a log entry, passed as a string extra in an enqueued Intent, to a file on external storage
 * by rewriting the whole file. putLogsInFile reads the old lines and cleans the entry with
 * removeAuthFromJson. It then writes the old content, a separator line and the entry back. Once
 * the file reaches 500 lines, the next write drops its first 100.
 */
package com.zalvebex.declaree.SyncService;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

public class ServiceLogWriter extends JobIntentService {
    String TAG = "LogWriterService";
    Context mContext;
    /**
     * JobIntentService needs the same job id for all work enqueued for this class.
     */
    private static final int JOB_ID = 4589;

    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ServiceLogWriter.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        mContext = getApplicationContext();
        Log.e(TAG," Log Service onHandleWork");
        if(intent.hasExtra( Constants.LOG_INTENT )){
            putLogsInFile(intent.getStringExtra( Constants.LOG_INTENT ));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG,"Log Service Destroy");
    }

    /**
     * Both buffers and indexNow keep whatever was read before a read error; that error is only
     * printed, and the write below still goes ahead.
     */
    private void putLogsInFile(String data) {
        try {
            File file = null;
            StringBuilder stringBuilderFetch = new StringBuilder();
            StringBuilder stringBuilderFetch1 = new StringBuilder();
            StringBuilder stringBuilderNew = new StringBuilder();
            // Ends as the line count of the existing file, or 0 if there is none; it decides
            // whether old lines are dropped.
            int indexNow = 0;
            String line = null;
            try {
                file = new  File(Environment.getExternalStorageDirectory() + "/"+Utils.declaree_dir+"/", Utils.log_file_name );
                if (file.exists()) {
                    FileReader fileReader = new FileReader(file);
                    BufferedReader bufferedReader = new BufferedReader(fileReader);

                    /* read the file; the first 100 lines are kept apart so they can be dropped */
                    while ((line = bufferedReader.readLine()) != null) {
                        // The first 100 lines go to stringBuilderFetch and the rest to
                        // stringBuilderFetch1; the newline stripped by readLine is added back.
                        if(indexNow < 100) {
                            stringBuilderFetch.append(line).append("\n");
                        }else{
                            stringBuilderFetch1.append(line).append("\n");
                        }

                        indexNow++;
                    }
                    fileReader.close();
                    /*** read file done**/
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            String logContent_without_header_token = removeAuthFromJson(data);
            String logContent_final = "";
            if(indexNow<500){
                logContent_final = stringBuilderNew.append(stringBuilderFetch.toString()).
                        append(stringBuilderFetch1.toString()).
                        append("\n==============================================================\n").
                        append(logContent_without_header_token).append("\n").toString();

            }else{
                logContent_final = stringBuilderNew.append(stringBuilderFetch1.toString()).
                        append("\n==============================================================\n").
                        append(logContent_without_header_token).append("\n").toString();
            }
            // FileWriter truncates, so the file is fully replaced, and it is created here if
            // absent; the full content is also echoed to logcat.
            FileWriter writer = new FileWriter(file);
            writer.write(logContent_final);
            Log.e("FileWrite", logContent_final+"");
            writer.close();

        }catch(IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Drops the networkResponse and request objects from the entry's rawResponse object and
     * returns the re-serialized JSON. Empty input comes back as is. Text that is not JSON, or has
     * no rawResponse object so that getJSONObject throws, is returned unchanged.
     */
    private String removeAuthFromJson(String logContent){
        String logContent_without_header_token = logContent;
        try {
            if(!TextUtils.isEmpty(logContent)) {
                JSONObject jsonObject = new JSONObject(logContent);

                JSONObject rawResponse = jsonObject.getJSONObject("rawResponse");
                if (rawResponse != null) {
                    // optJSONObject yields null for a missing or non-object value, so only object
                    // values are removed.
                    JSONObject networkResponse = rawResponse.optJSONObject("networkResponse");
                    if(networkResponse != null) {
                        rawResponse.remove("networkResponse");
                    }
                     JSONObject request = rawResponse.optJSONObject("request");
                      if(request != null) {
                          rawResponse.remove("request");
                      }
                }

                logContent_without_header_token = jsonObject.toString();
            }
        }catch(Exception e){
        }
        return logContent_without_header_token;
    }
}
