/*
 * Stand-in for the app's own in-app camera screen (a device feature): a plain Activity that takes
 * the picture through the system camera intent, hands the file to ExpenseDetailActivity through
 * imageFileCamera and returns RESULT_OK, or returns RESULT_CANCELED when no picture was taken.
 */
package com.zalvebex.declaree.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.util.ImageHelper;

import java.io.File;

public class DeclareeCamera extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String STATE_FILE = "file";

    /**
     * The file the camera app writes into. It is kept across recreation through the saved state so
     * the result can still be checked.
     */
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the capture request is still pending, so only the file is restored and
        // no second capture is started; the result arrives in onActivityResult.
        if (savedInstanceState != null) {
            imageFile = (File) savedInstanceState.getSerializable(STATE_FILE);
            return;
        }
        imageFile = ImageHelper.getOutputMediaFile(this);
        Uri uri = ImageHelper.getUri(this, imageFile);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app store the picture at the given uri.
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no uri, or no installed app that handles the capture intent, the screen cancels at
        // once instead of starting a capture.
        if (uri == null || capture.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_FILE, imageFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picture counts only if the file holds data. length() is 0 for a missing or empty file,
        // so a camera that reports OK without writing still ends in RESULT_CANCELED.
        if (resultCode == RESULT_OK && imageFile != null && imageFile.length() > 0) {
            // The file is handed over through a static field, which the caller reads after
            // receiving RESULT_OK.
            ExpenseDetailActivity.imageFileCamera = imageFile;
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
