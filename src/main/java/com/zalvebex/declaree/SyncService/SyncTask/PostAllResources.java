/*
 * Uploads every locally pending receipt resource to the server, one synchronous request at a time,
 * and turns the outcome into a single sync callback or error event. postOnServer first stamps the
 * current organization and user on the pending rows and then loads them. It sends each row's file
 * from the external Declaree/Download folder as a multipart request, keyed by the row's hash.
 * Successful replies are merged back into the local resource row, and failures record an error
 * code. onPostExecute maps that code to a SyncCompletedInterface call and an EventBus event,
 * reading the postExecute, errorCode, errordata, throwable and deleteResources fields that the
 * loop fills.
 */
package com.zalvebex.declaree.SyncService.SyncTask;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.SyncService.ErrorEventBus.Error500;
import com.zalvebex.declaree.SyncService.ErrorEventBus.LoginError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ProxyError;
import com.zalvebex.declaree.SyncService.ErrorEventBus.ResourcesError404;
import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.activity.MainActivity;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.pojo.PostResources;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.IntentUtil;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;
import com.google.gson.Gson;

import java.io.File;
import java.net.ConnectException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class PostAllResources {
    private DeclareeRepo declareeRepo;

    /**
     * Gate for onPostExecute: the loop sets it just before each call and onPostExecute clears it,
     * so each trigger reports at most once.
     */
    private boolean postExecute = false;
    private String TAG = this.getClass().getSimpleName();
    private Context context;
    private SyncCompletedInterface syncCompletedInterface;
    private DeclareeApi api;
    /**
     * Outcome that onPostExecute reports: 0 for success, the HTTP status of a failed last upload,
     * or 999 for an exception. postOnServer overwrites it but never sets it back to 0.
     */
    private int errorCode = 0;
    private int postResourceSize = 0;
    /**
     * Single slot holding the local id of the resource whose upload threw; it is handed to
     * ProxyError in onPostExecute.
     */
    private long deleteResources[];
    private Throwable throwable;
    private String errordata = "";
    /**
     * Index of the item being posted. Every branch, including the catch blocks, increments it once
     * per item, so it tracks i and the catch blocks use it to look up the failing resource.
     */
    int loop = 0;

    public PostAllResources(Context context, SyncCompletedInterface syncCompletedInterface) {
        this.context = context;
        this.syncCompletedInterface = syncCompletedInterface;
        declareeRepo = DeclareeRepo.getInstance();
        api = CustomerHttpClientCall.getApi(context);
    }

    public void postOnServer() {

        Log.d("PostAllResources", "check doInBackground: Post Resource");

        // Folder the upload files are read from; each resource's file is expected under its
        // trimmed name here.
        String curentReceiptImagePath = Environment.getExternalStorageDirectory() + "/" + "Declaree/Download/";
        //update user id and organization id
        declareeRepo.getResourceRepo().updateUserAndOgId(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context) );
        // Runs after updateUserAndOgId, so rows just stamped with the current organization and
        // user match this filter.
        ArrayList<Resources> resourcesArrayList = declareeRepo.getResourceRepo().getAllResourcesForPost(Preferences.getSelectedOrganization(context), Preferences.getCurrentUser(context));

        // Count reported in the success message, e.g. three pending rows give
        // POST_ALL_RESOURCES:3.
        postResourceSize = resourcesArrayList.size();

        loop = 0;
        // Reallocated on every run, so a local id recorded by an earlier run is not carried over.
        deleteResources = new long[1];

        for (int i = 0; i < resourcesArrayList.size(); i++) {
            try {
                String resourceSignature = resourcesArrayList.get(i).getHash();

                File imageFromPath = new File(curentReceiptImagePath + resourcesArrayList.get(i).getName().trim());
                // Kept as a fallback size for the stored row; File.length returns 0 when the file
                // does not exist.
                long fileSize = imageFromPath.length();
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/jpg"), imageFromPath);

                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("form[file]", imageFromPath.getName(), requestFile);

                PostResources postResources[] = {null};
                MainActivity.expenseServiceCallCount ++;
                // execute runs the call synchronously on the calling thread, so postOnServer must
                // run off the Android main thread.
                Response<PostResources> postResourcesResponse = api.postResources(Preferences.getUserAuthorization(context), Preferences.getSelectedOrganization(context), resourceSignature, body).execute();

                String logResponse = "";
                    try {
                        logResponse = Utils.convertToString(postResourcesResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (postResourcesResponse != null) {
                        Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + logResponse + "\n");
                    }

                    if (postResourcesResponse.code() == 200 || postResourcesResponse.code() == 201) {
                        // A 200 or 201 reply with no body makes the next line throw; that case is
                        // handled by the generic catch below as a 999 error.
                        postResources[0] = postResourcesResponse.body();

                            if (postResources[0].getResources() != null) {
                                Resources resources = postResources[0].getResources();
                                // The server object is stored in place of the local one, so the
                                // local id is copied onto it to keep the link to the local row.
                                resources.setLocalId(resourcesArrayList.get(i).getLocalId());
                                if (resources.getName() == null)   {
                                    resources.setName(postResources[0].getResources().getFilename());
                                }
                                if (resources.getHash() == null)   {
                                    resources.setHash(resourceSignature);
                                }
                                // A missing or zero size from the server is replaced by the local
                                // file length, e.g. a reply with size 0 for a 20480-byte file is
                                // stored as 20480.
                                if (resources.getSize() == null || resources.getSize() == 0)   {
                                    resources.setSize(fileSize);
                                }
                                resources.setLocalId(resourcesArrayList.get(i).getLocalId());
                                resources.setOrg_id(Preferences.getSelectedOrganization(context));
                                resources.setUser_id(Preferences.getCurrentUser(context));
                                try {
                                    // A failed insert is only printed; the loop still counts the
                                    // item as done.
                                    DeclareeRepo.getInstance().getResourceRepo().insertOrUpdateResource(resources);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Only the last item (loop equal to size-1) triggers onPostExecute, so
                            // with three resources the report comes when loop is 2.
                            if (loop == resourcesArrayList.size()-1) {
                                postExecute = true;
                                onPostExecute(null);
                            }
                            loop++;

                    } else {
                        // For the error statuses below, the status is only recorded when the
                        // failing item is the last one, so a failure on an earlier item is not
                        // reported if a later one succeeds.
                        if (postResourcesResponse.code() == 400) {
                            try{
                                if (context == null){
                                    context = Utils.context;
                                }

                                if (postResourcesResponse.errorBody() != null){
                                    // errordata is what onPostExecute passes to show400PlusError,
                                    // because 400 falls into its "above 399" case.
                                    errordata = postResourcesResponse.errorBody().string();
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (loop == resourcesArrayList.size()-1) {
                                postExecute = true;
                                errorCode = 400;
                                onPostExecute(null);
                            }
                            loop++;
                        } else if (postResourcesResponse.code() == 401) {
                            try {
                                if (context == null) {
                                    context = Utils.context;
                                }

                                if (loop == resourcesArrayList.size() - 1) {
                                    postExecute = true;
                                    errorCode = 401;
                                    onPostExecute(null);
                                }

                                loop++;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (postResourcesResponse.code() == 404) {
                            if (loop == resourcesArrayList.size()-1) {
                                postExecute = true;
                                errorCode = 404;
                                onPostExecute(null);
                            }
                            loop++;

                        } else if (postResourcesResponse.code() == 403) {
                            if (loop == resourcesArrayList.size() - 1) {
                                postExecute = true;
                                errorCode = 403;
                                onPostExecute(null);
                            }
                            loop++;

                        } else if (postResourcesResponse.code() == 500) {
                            if (loop == resourcesArrayList.size() - 1) {
                                postExecute = true;
                                errorCode = 500;
                                onPostExecute(null);
                            }
                            loop++;

                        } else {
                            try {
                                // Any other status, e.g. 409, is stored as-is. onPostExecute shows
                                // it through show400PlusError when it is above 399 and reports
                                // plain completion for lower codes such as 302.
                                errordata = postResourcesResponse.errorBody().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (loop == resourcesArrayList.size() - 1) {
                                postExecute = true;
                                errorCode = postResourcesResponse.code();
                                onPostExecute(null);
                            }
                            loop++;
                        }
                    }

            } catch ( ConnectException e) {

                // The Throwable wraps e as its cause, so onPostExecute can pass both e and the
                // fixed message to ProxyError.
                throwable = new Throwable("Error posting resources:", e);
                postExecute = true;
                errorCode = 999;
                // Records this resource's local id and reports at once rather than waiting for the
                // last item; the loop then goes on with the next resource.
                deleteResources[0] = resourcesArrayList.get(loop).getLocalId();
                onPostExecute(null);
                Utils.sendLogToServer(context, "Error in posting resource but no exception catched ConnectException : " + new Gson().toJson(resourcesArrayList.get(loop)) + " - - - " + e.toString());
                Utils.writeLogToFiles(context, "Error in posting resource but no exception catched ConnectException : " + new Gson().toJson(resourcesArrayList.get(loop)) + " - - - " + e.toString());
                loop++;

            } catch (Exception e) {
                throwable = new Throwable("Error posting resources:", e);
                // A cause message naming a missing file (FileNotFoundException, ENOENT, "no such")
                // leads to deleting the resource and its expense mappings. A cause message
                // containing EACCES, a permission failure, is only logged and the row is kept.
                if (e != null && e.getCause() != null && e.getCause().getMessage() != null && (e.getCause().getMessage().contains("FileNotFoundException") || e.getCause().getMessage().contains("ENOENT") || e.getCause().getMessage().contains("EACCES") || e.getCause().getMessage().contains("no such"))) {
                    Utils.crashlyticsLog("Resource deleting failure cause : " + e.getCause());
                    Utils.crashlyticsLog("Resource deleting failure message : " + e.getMessage());
                    if (!e.getCause().getMessage().contains("EACCES")) {
                        Utils.sendLogToServer(context, "ONE Deleting resource as getting error while posting to server : " + resourcesArrayList.get(loop).getFilename() + " ----- " + resourcesArrayList.get(loop).getHash() + " \n EXCEPTION : " + e.getMessage() + " ---- JSON : " + new Gson().toJson(resourcesArrayList.get(loop)) + " -- -- -- " + e.toString());
                        // Removes the expense links that point at this resource before deleting
                        // the resource row itself.
                        declareeRepo.getResourceMappingRepo().deleteExpenseResourseMappingByLocalRes(resourcesArrayList.get(loop).getLocalId());
                        declareeRepo.getResourceRepo().deleteResourceByLocalId(resourcesArrayList.get(loop).getLocalId());
                    } else {
                        Utils.crashlyticsLog("Resource Permission Issue");
                        Utils.writeLogToFiles(context, "Resource permission issue while uploading");
                    }
                    Utils.writeLogToFiles(context, "Part ONE Deleting resource as getting error while posting to server : " + resourcesArrayList.get(loop).getFilename() + " ----- " + resourcesArrayList.get(loop).getHash() + " \n EXCEPTION : " + e.getMessage() + " ---- JSON : " + new Gson().toJson(resourcesArrayList.get(loop)) + " -- -- -- " + e.toString());
                }
                else if (e != null && e.getMessage() != null  && e.getMessage().contains("No such file")) {
                    Utils.crashlyticsLog("Part 2 Resource deleting failure cause : " + e.getCause());
                    Utils.crashlyticsLog("Part 2 Resource deleting failure message : " + e.getMessage());
                    if (!e.getMessage().contains("EACCES")) {
                        Utils.sendLogToServer(context, "ONE Deleting resource as getting error while posting to server : " + resourcesArrayList.get(loop).getFilename() + " ----- " + resourcesArrayList.get(loop).getHash() + " \n EXCEPTION : " + e.getMessage() + " ---- JSON : " + new Gson().toJson(resourcesArrayList.get(loop)) + " -- -- -- " + e.toString());
                        declareeRepo.getResourceMappingRepo().deleteExpenseResourseMappingByLocalRes(resourcesArrayList.get(loop).getLocalId());
                        declareeRepo.getResourceRepo().deleteResourceByLocalId(resourcesArrayList.get(loop).getLocalId());
                    } else {
                        Utils.crashlyticsLog("Part 2 Resource Permission Issue");
                        Utils.writeLogToFiles(context, "Part 2 Resource permission issue while uploading");
                    }
                    Utils.writeLogToFiles(context, "Part ONE Deleting resource as getting error while posting to server : " + resourcesArrayList.get(loop).getFilename() + " ----- " + resourcesArrayList.get(loop).getHash() + " \n EXCEPTION : " + e.getMessage() + " ---- JSON : " + new Gson().toJson(resourcesArrayList.get(loop)) + " -- -- -- " + e.toString());
                }
                else {
                    // Other failures keep the row and record its local id in deleteResources, so
                    // ProxyError receives it.
                    try {
                        Utils.writeLogToFiles(context, "TWO Error in posting resource but no exception catched : \n" + new Gson().toJson(resourcesArrayList.get(loop)) + e.getMessage());
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    deleteResources[0] = resourcesArrayList.get(loop).getLocalId();
                    try {
                        Utils.crashlyticsLog("Resource posting error : " + resourcesArrayList.get(loop).getFilename() + "---" + e.getMessage());
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    try {
                    Utils.sendLogToServer(context, "TWO Error in posting resource but no exception catched deleting this resource: " + new Gson().toJson(resourcesArrayList.get(loop)) + " - - - " + e.getMessage());
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                    Log.d(TAG, "onFailure: Error in posting resource but no exception catched : " + new Gson().toJson(resourcesArrayList.get(loop)));
                }

                // Every exception reports at once with code 999, whichever branch above ran.
                postExecute = true;
                errorCode = 999;
                onPostExecute(null);
                loop++;
                Utils.writeLogToFiles(DeclareeRepo.mContext, "\n" + e.toString() + "\n");
                e.printStackTrace();
            }
        }
        // With no pending resources the loop never runs, so this reports success with errorCode 0,
        // giving POST_ALL_RESOURCES:0.
        if (resourcesArrayList.size() == 0) {
            postExecute = true;
            onPostExecute(null);
        }


    }

    /**
     * Maps errorCode to one outcome. For 500, 401, 403, 404 and 999 it calls onSyncError and posts
     * an EventBus error. Other codes above 399, such as 400, only go to
     * IntentUtil.show400PlusError, and anything lower calls onSyncCompleted. The argument is not
     * read.
     */
    private void onPostExecute(Void aVoid) {
        if (postExecute) {
            // Cleared first, so a repeated call without a new trigger does nothing.
            postExecute = false;
            if (errorCode == 500) {
                syncCompletedInterface.onSyncError("POST_ALL_RESOURCES");
                EventBus.getDefault().post(new Error500(context.getString(R.string.internal_server_error) + " Resource"));
            } else if (errorCode == 401) {
                try {
                    Log.d(TAG, "onPostExecute: =========== postallresources");
                    syncCompletedInterface.onSyncError("POST_ALL_RESOURCES");
                    EventBus.getDefault().post(new LoginError());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (errorCode == 403) {
                try {
                    syncCompletedInterface.onSyncError("POST_ALL_RESOURCES");
                    // A 403 reuses the ResourcesError404 event, carrying the forbidden string as
                    // its message.
                    EventBus.getDefault().post(new ResourcesError404(context.getResources().getString(R.string.forbidden403)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (errorCode == 404) {
                try {
                    syncCompletedInterface.onSyncError("POST_ALL_RESOURCES");
                    EventBus.getDefault().post(new ResourcesError404("404"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (errorCode == 999) {
                syncCompletedInterface.onSyncError("POST_ALL_RESOURCES");
                // throwable is present here because both it and code 999 are set in the same catch
                // blocks.
                EventBus.getDefault().post(new ProxyError(throwable.getCause(), throwable.getMessage(), deleteResources));
            } else if (errorCode > 399) {
                try {
                    // Covers 400 and any unlisted code above 399; no onSyncError or
                    // onSyncCompleted call is made for these.
                    IntentUtil.show400PlusError(context, errordata, errorCode);

                }catch (Exception e){
                    e.printStackTrace();
                }

            } else {
                syncCompletedInterface.onSyncCompleted("POST_ALL_RESOURCES:" + postResourceSize);
            }


        }
    }



}
