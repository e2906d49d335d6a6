/*
 * Lists status media files from the messaging app's folder on external storage, sorts them newest
 * first and wraps each in a StoryModel. It checks the older path before the newer one. A lazily
 * created singleton reuses one list and one files array across calls, so each getData call
 * overwrites the results of the previous one.
 */
package com.teldato.recoverdeletedmessages.managers;

import android.net.Uri;
import android.os.Environment;

import com.teldato.recoverdeletedmessages.entity.StoryModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class WhatsAppStatusManager {

    public static final File STATUS_DIRECTORY_NEW = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com."
            + "whatsapp" + "/WhatsApp" + "/Media" + "/.Statuses");

    public static final File STATUS_DIRECTORY = new File(Environment.getExternalStorageDirectory() + File.separator + "WhatsApp"
            + "/Media" + "/.Statuses");

    public static WhatsAppStatusManager instance;
    public ArrayList<Object> filesList = new ArrayList();
    public File[] files;

    public WhatsAppStatusManager() {
    }

    public static WhatsAppStatusManager getInstance() {
        if (instance == null) {
            instance = new WhatsAppStatusManager();
        }
        return instance;
    }

    /**
     * Always returns the same list instance, which is cleared first, so a list a caller kept from
     * an earlier call is emptied and refilled. If neither directory exists, an empty list comes
     * back.
     */
    public ArrayList<Object> getData() {
        filesList.clear();

        if (STATUS_DIRECTORY.exists()) {
            // When both folders exist, only the older path is read.
            files = STATUS_DIRECTORY.listFiles();

        } else if (STATUS_DIRECTORY_NEW.exists()) {
            files = STATUS_DIRECTORY_NEW.listFiles();
        } else {
            files = new File[0];
        }

        // If listFiles returned null, Arrays.sort throws, the handler prints the trace and the
        // empty list is returned.
        try {
            // newest files first
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // Example: times 200 and 100 give -1, so the file modified at 200 comes first.
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    } else if (o1.lastModified() < o2.lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            for (int i = 0; i < files.length; ++i) {

                File file = files[i];

                StoryModel story = new StoryModel();
                // The index follows sorted order, so "Status: 0" labels the most recently modified
                // file.
                story.setName("Status: " + i);
                story.setUri(Uri.fromFile(file));
                story.setPath(files[i].getAbsolutePath());
                story.setFilename(file.getName());

                filesList.add(story);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filesList;
    }
}
