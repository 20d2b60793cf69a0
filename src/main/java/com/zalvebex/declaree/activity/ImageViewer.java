/*
 * Shows the file named by the "path" extra: the file name becomes the title and Glide loads the
 * file into img_viewer. No toolbar is set up here, so the up arrow appears only when the theme
 * supplies an action bar.
 */
package com.zalvebex.declaree.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalvebex.declaree.R;
import com.zalvebex.declaree.util.DeclareeAppCompactActivity;

import java.io.File;

/** Full-screen view of the image file given in the "path" extra. */
public class ImageViewer extends DeclareeAppCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String path = getIntent().getStringExtra("path");
        // Without a path the screen closes before any File is built.
        if (path == null) {
            finish();
            return;
        }
        File file = new File(path);
        setTitle(file.getName());
        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(file).into((ImageView) findViewById(R.id.img_viewer));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
