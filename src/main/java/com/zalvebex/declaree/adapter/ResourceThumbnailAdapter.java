/*
 * Shows thumbnails of attached resources followed by one footer cell with an add button, so the
 * footer's adapter position equals the list size. PDFs get a fixed icon; other files are loaded
 * through Glide from a thumbnail folder on external storage after a 500 ms delay, and a File tag
 * on the view keeps stale loads from landing on a recycled view. A tap either goes to the host's
 * viewDeleteResource or, with read-storage permission, opens the downloaded file directly. The add
 * button's visibility depends on the report state, the static edit flags of three activities and
 * journey mode, and its tap calls the host's addImageDialog.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.ImageViewer;
import com.zalvebex.declaree.activity.JourneyViewAct;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Utils;

import java.io.File;
import java.util.ArrayList;

public class ResourceThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_VIEW = 1;
    private ArrayList<Resources> imageFileList;
    private static String TAG = ResourceThumbnailAdapter.class.getSimpleName();
    /**
     * Kept from the last footer bind so that addFromTrip can hide the add button.
     */
    private FooterViewHolder footerViewHolder;
    private Context context;
    private ResourceThumbnailAdapter.ResourceInterface resourceInterface;
    /**
     * Defaults to open, so the one-argument-less constructor never blocks the add button by report
     * state.
     */
    private int reportState = Constants.ReportStatusOpen;
    /**
     * In journey mode the add button is hidden as soon as the list holds any resource.
     */
    private boolean fromJourney = false;

    /**
     * The context must implement ResourceInterface, or the cast throws ClassCastException. The
     * list is kept and changed in place by add, addFromTrip and remove.
     */
    public ResourceThumbnailAdapter(ArrayList<Resources> imageFileList, Context context) {
        this.imageFileList = imageFileList;
        this.context = context;
        resourceInterface = (ResourceInterface) context;
    }

    public ResourceThumbnailAdapter(ArrayList<Resources> imageFileList, Context context, boolean fromJourney, int reportState) {
        this.imageFileList = imageFileList;
        this.context = context;
        resourceInterface = (ResourceInterface) context;
        this.fromJourney = fromJourney;
        this.reportState = reportState;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;


        // The footer type is returned only for position == list size, and the thumbnail type for
        // every other position.
        if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.resource_thumbnail_footer, parent, false);
            return new FooterViewHolder(itemView);
        } else if (viewType == TYPE_VIEW) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_resource_thumbnail, parent, false);
            return new ViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == TYPE_VIEW) {
            if (position < 0 && position > imageFileList.size())
            {
                return;
            }
            final ViewHolder viewHolder = (ViewHolder) holder;

            // The resource name builds both paths: the thumbnail is read from a dot-prefixed file
            // in Thumbnail, and the full file opened on tap is read from Download.
            final String fileName = imageFileList.get(position).getName();
            final String contentType = imageFileList.get(position).getContent_type();

            //Checking in Thumbnail Directory
            final String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail/." + fileName;
            final String downloadedFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download/" + fileName;
            final File thumFile = new File(filePath);
            // Each bind tags the view with a new File object, so a delayed load can tell whether
            // this is still the latest bind for the view.
            viewHolder.img_thumbnail.setTag(R.id.img_thumbnail, thumFile);

            // PDFs always show the fixed PDF icon, with no delay and no file read.
            if (contentType.equals("application/pdf")) {
                Glide.with(context).
                        load(R.drawable.pdf_icon2)
                        .placeholder(R.drawable.pdf_icon2)
                        .into(viewHolder.img_thumbnail);
            } else
                try {
                    Log.d(TAG, "onBindViewHolder: ");
                    Handler handler = new Handler();
                    // Posted 500 ms later on the current thread's Looper. The tag is compared by
                    // reference, so a view rebound in the meantime, even to the same position,
                    // skips this older load.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewHolder.img_thumbnail.getTag(R.id.img_thumbnail) != thumFile) {
                                return;
                            }
                            try {
                                Glide.with(context)
                                        .load(thumFile)
                                        .placeholder(R.drawable.expenses)
                                        .into(viewHolder.img_thumbnail);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                    Handler handler = new Handler();
                    // Fallback for an exception while scheduling: after the same delay and tag
                    // check, shows the generic image icon.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (viewHolder.img_thumbnail.getTag(R.id.img_thumbnail) != thumFile) {
                                return;
                            }
                            Glide.with(context)
                                    .load(R.drawable.ic_image)
                                    .placeholder(R.drawable.expenses)
                                    .into(viewHolder.img_thumbnail);
                        }
                    }, 500);

                }
            viewHolder.img_thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When CAN_ADD_IMAGE is set, the host gets the resource's local id and the
                    // holder's position read at tap time, not the position captured at bind. A
                    // failure, e.g. an out-of-range index after list changes, shows the
                    // index-error toast.
                    if (Constants.CAN_ADD_IMAGE) {
                        try {
                            resourceInterface.viewDeleteResource(contentType, downloadedFilePath,
                                    fileName, imageFileList.get(holder.getAdapterPosition()).getLocalId(), holder.getAdapterPosition());
                        } catch (Exception e) {
                            Utils.showToastMsgShort(context, context.getString(R.string.index_error));
                            e.printStackTrace();
                        }
                    } else if(ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                            if (contentType.equals("application/pdf")) {
                                File file = new File(downloadedFilePath);
                                Intent intent = new Intent(Intent.ACTION_VIEW);

                                try {
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        Uri uri = FileProvider.getUriForFile(
                                                context,
                                                context.getApplicationContext()
                                                        .getPackageName() + ".provider", file);
                                        intent.setDataAndType(uri, "application/pdf");
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    } else {
                                        intent.setDataAndType(Uri.fromFile(new File(downloadedFilePath)),
                                                "application/pdf");
                                    }

                                    try {
                                        Utils.showToastMsgShort(context, context.getString(R.string.opening_file));
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Non-PDF files open in ImageViewer with the download path;
                                // NEW_TASK lets this start from a context that is not an Activity.
                                Intent intent = new Intent(context, ImageViewer.class);
                                intent.putExtra("path", downloadedFilePath);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                    }else{
                        // Without permission, only a toast is shown.
                        Utils.showToastMsg(context,context.getString(R.string.read_write));

                    }
                }
            });
        }
        if (holder.getItemViewType() == TYPE_FOOTER) {
            footerViewHolder = (FooterViewHolder) holder;
            // Submitted (1), closed (4) and approved (5) reports cannot get new resources
            if (reportState == Constants.ReportStatusSubmitted || reportState == Constants.ReportStatusClosed || reportState == Constants.ReportStatusFinalApproved) {
                // In these states no click listener is set on the add button either.
                footerViewHolder.img_add.setVisibility(View.GONE);
            } else {
                // The add button is offered only while one of the three activities' static edit
                // flags is set.
                if (ExpenseDetailActivity.edit || JourneyViewAct.edit || AdvanceViewAct.edit) {
                    // In journey mode at most one resource can be attached, so any existing
                    // resource hides the button.
                    if (fromJourney && imageFileList.size() > 0) {
                        footerViewHolder.img_add.setVisibility(View.GONE);
                    } else if (fromJourney) {
                        // In journey mode an empty list shows the button only in journey or
                        // advance edit mode; the expense-detail edit flag alone keeps it hidden.
                        if (JourneyViewAct.edit || AdvanceViewAct.edit) {
                            footerViewHolder.img_add.setVisibility(View.VISIBLE);
                        } else {
                            footerViewHolder.img_add.setVisibility(View.GONE);
                        }
                    } else {
                        footerViewHolder.img_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    footerViewHolder.img_add.setVisibility(View.GONE);
                }

                // Attached for every state not blocked above, even when the button has just been
                // hidden.
                footerViewHolder.img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        resourceInterface.addImageDialog();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {

        // One extra slot for the footer, so an empty list shows only the add cell at position 0.
        return imageFileList.size() + 1;
    }

    private boolean isPositionFooter(int position) {
        if (position == imageFileList.size()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_VIEW;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumbnail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_thumbnail = (ImageView) itemView.findViewById(R.id.img_thumbnail);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_add;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            img_add = (ImageView) itemView.findViewById(R.id.img_addResource);
        }
    }

    /**
     * Thumbnails start at adapter position 0, so list index and adapter position are the same.
     * position == size appends just before the footer, and a null or out-of-range request is
     * ignored.
     */
    public void add(Resources fileI, int position) {

        if (fileI != null && position >= 0 && position <= imageFileList.size()) {
            imageFileList.add(position, fileI);
            notifyItemInserted(position);
        }
    }

    /**
     * Like add, then hides the add button to keep trips to one resource. It uses the footer holder
     * stored by the last footer bind.
     */
    public void addFromTrip(Resources fileI, int position) {

        if (fileI != null && position >= 0 && position <= imageFileList.size()) {
            imageFileList.add(position, fileI);
            notifyItemInserted(position);
            footerViewHolder.img_add.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores -1 (RecyclerView.NO_POSITION); any other index is removed and notified at the same
     * adapter position.
     */
    public void remove(int position) {
        if (position != -1) {
            imageFileList.remove(position);
            notifyItemRemoved(position);
        }
    }


    public interface ResourceInterface {

        void addImageDialog();

        /**
         * Receives the content type, the Download path, the file name, the resource's local id and
         * its adapter position at tap time.
         */
        void viewDeleteResource(String contentType, String downloadedFilePath, String s, long resource, int adapterPosition);

        void imageAdded();
    }
}
