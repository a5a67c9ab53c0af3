/*
 * Receives a finished bitmap and saves it as a PNG in the app's private files directory. It turns
 * that file into a content URI through FileProvider and stores the URI on the fragment. It then
 * publishes the bitmap to the fragment's final-bitmap holder, whether or not the save worked.
 */
package app.wallpapers.unicorn.view.set_wallpaper;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import applog.AppLog;
import callback.ResultCallback;

public final class WallpaperBitmapCallback extends ResultCallback<Bitmap> {
    final SetWallpaperFragment fragment;

    public WallpaperBitmapCallback(SetWallpaperFragment setWallpaperFragment) {
        this.fragment = setWallpaperFragment;
    }

    @Override
    public final void onResult(Bitmap bitmap) {
        Uri uri;
        SetWallpaperFragment setWallpaperFragment = this.fragment;
        setWallpaperFragment.getClass();
        // The millisecond clock in the name gives each save its own file, so earlier saves are not
        // overwritten.
        File file = new File(setWallpaperFragment.requireContext().getFilesDir(), "wallpaper_image_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The authority is the package name plus ".provider", and FileProvider resolves the
            // URI only if a provider is declared under that authority.
            uri = FileProvider.getUriForFile(setWallpaperFragment.requireContext(), setWallpaperFragment.requireContext().getPackageName() + ".provider", file);
        } catch (IOException e) {
            AppLog.Forest.error(e);
            uri = null;
        }
        if (uri != null) {
            SetWallpaperFragment.setWallUri(this.fragment, uri);
        }
        // Runs even when saving failed, so observers still get the bitmap without a new URI.
        SetWallpaperFragment.getFinalBitMap(this.fragment).setValue(bitmap);
        AppLog.Forest.log("Bitmap created and ready!");
    }

    @Override
    public final void onCleared() {
    }
}
