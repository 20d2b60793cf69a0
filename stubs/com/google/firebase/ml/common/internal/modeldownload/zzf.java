// Stand-in for the Firebase ML model-download internals (obfuscated zzf: maps a local model file or asset into memory).
package com.google.firebase.ml.common.internal.modeldownload;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class zzf {
    private final Context context;
    private final FirebaseLocalModel model;

    public zzf(Context context, FirebaseLocalModel model) {
        this.context = context;
        this.model = model;
    }

    public MappedByteBuffer load() throws FirebaseMLException {
        try {
            if (model.getFilePath() != null) {
                try (FileInputStream in = new FileInputStream(model.getFilePath())) {
                    return in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, in.getChannel().size());
                }
            }
            try (AssetFileDescriptor fd = context.getAssets().openFd(model.getAssetFilePath());
                 FileInputStream in = fd.createInputStream()) {
                return in.getChannel().map(FileChannel.MapMode.READ_ONLY, fd.getStartOffset(), fd.getDeclaredLength());
            }
        } catch (IOException e) {
            throw new FirebaseMLException("Can not open the local model", FirebaseMLException.UNAVAILABLE, e);
        }
    }
}
