/*
 * Turns a picture behind a content URI into sticker files under the public Pictures folder, in a
 * folder named after the sticker book. The sticker path decodes the bitmap, scales it to 512x512
 * and writes it as WebP. makeSmallestBitmapCompatible then overwrites that file, lowering the
 * quality until the encoding is under 100000 bytes. The tray-icon path scales to 256x256 and
 * writes WebP once, at quality 80. Both paths first call dirChecker, which creates the folder
 * through MediaStore on Android Q and later, or with mkdirs on older versions. On any failure,
 * both return the input URI unchanged.
 */
package com.teldato.recoverdeletedmessages.sticker;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.teldato.recoverdeletedmessages.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes sticker images under Pictures/StickerWhatsapp/Stickers/<stickerBookId>/ in shared
 * storage.
 */
public class ImageManipulation {

    // convert image to webp and return webp file uri object
    public static Uri convertImageToWebP(Uri image, String stickerBookId, String stickerId, Context context) {
        // Decodes the full-size image through the content resolver. A decode failure ends up in
        // the catch below.
        try {
            Bitmap source = MediaStore.Images.Media.getBitmap(context.getContentResolver(), image);

            // Makes sure the folder for this sticker book exists before the file stream below is
            // opened in it.
            ImageManipulation.dirChecker("Pictures/StickerWhatsapp/Stickers/" + stickerBookId);

            // For stickerBookId "b1" and stickerId "s3", this gives
            // <Pictures>/StickerWhatsapp/Stickers/b1/s3.webp.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/StickerWhatsapp/Stickers/" + stickerBookId+ "/"+ stickerId + ".webp";
            Log.w("Conversion Data: ", "path: " + path);

            // Writing the compressed bitmap into the target file
            FileOutputStream fos = new FileOutputStream(path);


            // The first write is at quality 100. makeSmallestBitmapCompatible below then rewrites
            // the same path with a smaller encoding.
            Bitmap output = Bitmap.createScaledBitmap(source, 512, 512, true);
            output.compress(Bitmap.CompressFormat.WEBP, 100, fos);
            fos.close();

            makeSmallestBitmapCompatible(path, output);

            return Uri.fromFile(new File(path));
        } catch (Exception e) {
            e.printStackTrace();

            Log.d("ImageManipulation", "" + e.getMessage());

        }
        // Reached only through the catch block, so on failure the caller gets back the URI it
        // passed in.
        return image;
    }


    // convert image to webp and return webp file uri object
    public static Uri convertIconTrayToWebP(Uri image, String stickerBookId, String stickerId, Context context) {
        try {
            // Same decode, folder check and path scheme as the sticker path, but the file name
            // gets a .png suffix.
            Bitmap source = MediaStore.Images.Media.getBitmap(context.getContentResolver(), image);

            ImageManipulation.dirChecker("Pictures/StickerWhatsapp/Stickers/" + stickerBookId);

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "StickerWhatsapp/Stickers/" + stickerBookId+ "/"+ stickerId + ".png";
            Log.w("Conversion Data: ", "path: " + path);

            // Writing the compressed bitmap into the target file
            FileOutputStream fos = new FileOutputStream(path);

            // Tray icons are 256x256 and written once at quality 80, with no size loop.
            Bitmap output = Bitmap.createScaledBitmap(source, 256, 256, true);
            output.compress(Bitmap.CompressFormat.WEBP, 80, fos);
            fos.close();



            return Uri.fromFile(new File(path));
        } catch (Exception e) {
            e.printStackTrace();

            Log.d("ImageManipulation", "icon tray : " + e.getMessage());

        }
        return image;
    }

    /**
     * To create directory with user defined name and it's parent sub directory
     */
    public static void dirChecker(String dir) {
        // dir is relative to the external storage root, as createDirectory takes it.
        File f = new File(Environment.getExternalStorageDirectory(), dir);

        // Only a missing directory triggers creation. An existing folder is left as it is.
        if (!f.isDirectory()) {
            ImageManipulation.createDirectory(dir);
        }
    }
    public static void createDirectory(String dir) {
        // On Q and later, the folder comes from inserting an image row whose RELATIVE_PATH is dir.
        // The URI returned by insert is not kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, dir);
            values.put(MediaStore.Images.ImageColumns.IS_PENDING, false);

            BaseApplication.getInstance().getBaseContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } else {
            File f = new File(Environment.getExternalStorageDirectory(), dir);

            // On older versions, an existing file or folder at that path ends the call early.
            if (f.exists()) {

                return;
            }

            f.mkdirs();
        }
    }

    /**
     * Re-encodes _bmp at 512x512 and overwrites the file at path with the first WebP encoding that
     * is under 100000 bytes.
     */
    public static void makeSmallestBitmapCompatible(String path, Bitmap _bmp) {
        FileOutputStream fos = null;
        ByteArrayOutputStream bos = null;
        try {
            fos = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

//Scaling bitmap and compressing it before saving.
        Bitmap bmp = Bitmap.createScaledBitmap(_bmp, 512, 512, true);
        // Quality drops by 10 after each pass: 100, 90, 80 and so on.
        int compressQuality = 100; //You can play with this one.
        int streamLength = 100000;
        // Integer division keeps the loop going while the length is 100000 bytes or more. Seeding
        // streamLength at 100000 forces at least one pass. Example: 150000 bytes at quality 100
        // runs again; 95000 bytes at quality 90 stops, and those are the bytes that get written.
        while (streamLength / 1000 >= 100) { //to convert to kb
            bos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.WEBP, compressQuality, bos); //WEBP keeps transparency.
            byte[] bmpPicByteArray = bos.toByteArray();
            streamLength = bmpPicByteArray.length;
            compressQuality -= 10;
            Log.w("IMAGE SIZE IS NOW", streamLength + "");
        }

        try {
            // Writes the bytes from the last pass, which is the first encoding that came in under
            // the limit.
            fos.write(bos.toByteArray());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
