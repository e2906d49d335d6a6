/*
 * Answers a sticker client's reads from pack folders that live on shared storage. The static
 * emojiFolderList, loaded from TinyDB when the provider is created and shared with the rest of the
 * app, is the single source of both pack ids and folder names. query turns a matched URI into an
 * in-memory MatrixCursor built fresh on each call. openAssetFile hands out a read-only descriptor
 * for one pack file, and getType reports the matching MIME types. Writes are refused.
 */
package com.teldato.recoverdeletedmessages.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.teldato.recoverdeletedmessages.R;
import com.teldato.recoverdeletedmessages.utils.TinyDB;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the packs in Pictures/StickerWhatsapp/Stickers/<folder>/ to WhatsApp through its
 * sticker-pack content-provider contract: content://AUTHORITY/metadata (all packs),
 * metadata/<id> (one pack), stickers/<id> (its sticker files) and stickers_asset/<id>/<file>
 * (a file). A pack's id is the 1-based position of its folder in emojiFolderList, the number
 * StickerDetailsActivity sends as sticker_pack_id; its stickers are the emojiN.webp files there,
 * in N order, and its tray icon is icon.png.
 */
public class CustomContentProvider extends ContentProvider {
    /**
     * UriMatcher matches only this authority, so a URI with any other authority gets NO_MATCH.
     */
    public static final String AUTHORITY = "com.teldato.recoverdeletedmessages.customcontentprovider";

    /**
     * The pack folder that was last fetched or added.
     */
    public static String folderName;
    /**
     * Every pack folder handed to WhatsApp, kept in TinyDB under "sFolderList"; entries are only
     * appended, so a pack keeps its id.
     */
    public static ArrayList<String> emojiFolderList = new ArrayList<>();

    private static final String METADATA = "metadata";
    private static final String STICKERS = "stickers";
    private static final String STICKERS_ASSET = "stickers_asset";

    /**
     * Each route has its own code; any URI without a route returns UriMatcher.NO_MATCH and ends up
     * in the default branches.
     */
    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;

    /**
     * addPackRow supplies exactly one value per column, in this order; a row of any other length
     * makes MatrixCursor throw.
     */
    private static final String[] METADATA_COLUMNS = {
            "sticker_pack_identifier",
            "sticker_pack_name",
            "sticker_pack_publisher",
            "sticker_pack_icon",
            "android_play_store_link",
            "ios_app_download_link",
            "sticker_pack_publisher_email",
            "sticker_pack_publisher_website",
            "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website",
            "image_data_version",
            "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"
    };
    /**
     * Each row holds the file name, one emoji and an empty accessibility text.
     */
    private static final String[] STICKER_COLUMNS = {
            "sticker_file_name",
            "sticker_emoji",
            "sticker_accessibility_text"
    };

    private static final String TRAY_ICON = "icon.png";
    /**
     * matches() must cover the whole name, so "emoji3.webp" passes with group "3", while
     * "emoji3.webp.tmp" or "emoji.webp" fail.
     */
    private static final Pattern STICKER_FILE = Pattern.compile("emoji(\\d+)\\.webp");
    /**
     * WhatsApp wants at least one emoji per sticker, and the packs carry none of their own.
     */
    private static final String DEFAULT_EMOJI = "\uD83D\uDE42";

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, METADATA, METADATA_CODE);
        // "*" stands for exactly one segment, so metadata/2 matches here but metadata/2/x does
        // not.
        MATCHER.addURI(AUTHORITY, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, STICKERS + "/*", STICKERS_CODE);
        // The first segment is the pack id and the second is the file name; openAssetFile reads
        // them at those positions.
        MATCHER.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
    }

    @Override
    public boolean onCreate() {
        // Replaces the list with the stored copy. Since the field is static, later appends made
        // elsewhere show up in the next query.
        emojiFolderList = new TinyDB(getContext()).getListString("sFolderList");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        MatrixCursor cursor;
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                cursor = new MatrixCursor(METADATA_COLUMNS);
                // Ids are positions plus one, so a two-folder list yields rows "1" and "2".
                for (int i = 0; i < emojiFolderList.size(); i++) {
                    addPackRow(cursor, String.valueOf(i + 1), emojiFolderList.get(i));
                }
                break;
            case METADATA_CODE_FOR_SINGLE_PACK: {
                cursor = new MatrixCursor(METADATA_COLUMNS);
                String id = uri.getLastPathSegment();
                String folder = folderFor(id);
                // An unknown or non-numeric id gives an empty cursor rather than an error.
                if (folder != null) {
                    addPackRow(cursor, id, folder);
                }
                break;
            }
            case STICKERS_CODE: {
                cursor = new MatrixCursor(STICKER_COLUMNS);
                String folder = folderFor(uri.getLastPathSegment());
                if (folder != null) {
                    for (String fileName : stickerFiles(folder)) {
                        // Each sticker gets DEFAULT_EMOJI and a blank accessibility text.
                        cursor.addRow(new Object[]{fileName, DEFAULT_EMOJI, ""});
                    }
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Registers the URI so that a notifyChange on it reaches observers of this cursor.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private void addPackRow(MatrixCursor cursor, String id, String folder) {
        // The values are id, name (the folder), publisher (the app name), tray file, six empty
        // links, image_data_version "1", and 0 for both the no-cache and the animated flags.
        cursor.addRow(new Object[]{
                id,
                folder,
                getContext().getString(R.string.app_name),
                TRAY_ICON,
                "",
                "",
                "",
                "",
                "",
                "",
                "1",
                0,
                0
        });
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // For stickers_asset/3/emoji1.webp this gives ["stickers_asset", "3", "emoji1.webp"].
        List<String> segments = uri.getPathSegments();
        // The route is checked first, so indexes 1 and 2 exist below.
        if (MATCHER.match(uri) != STICKERS_ASSET_CODE) {
            throw new FileNotFoundException("Unknown URI: " + uri);
        }
        String folder = folderFor(segments.get(1));
        String fileName = segments.get(2);
        // Only the files that the pack is made of are served, never another path.
        if (folder == null || !(TRAY_ICON.equals(fileName) || STICKER_FILE.matcher(fileName).matches())) {
            throw new FileNotFoundException("No sticker file for " + uri);
        }
        // Because the name passed the check above, the path cannot leave the pack directory.
        File file = new File(packDirectory(folder), fileName);
        // A start of 0 with UNKNOWN_LENGTH covers the whole file; open throws
        // FileNotFoundException when the file is missing.
        return new AssetFileDescriptor(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                0,
                AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // The decision rests only on the extension: icon.png reports PNG and every other
                // asset name reports WebP.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * The folder of pack id ("1" is the first entry of emojiFolderList), or null for no such pack.
     */
    private static String folderFor(String id) {
        try {
            // "0" becomes -1 and is rejected. A null or non-numeric id throws
            // NumberFormatException, which is caught here.
            int position = Integer.parseInt(id) - 1;
            if (position >= 0 && position < emojiFolderList.size()) {
                return emojiFolderList.get(position);
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    private static File packDirectory(String folder) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "StickerWhatsapp/Stickers/" + folder);
    }

    /**
     * The emojiN.webp files of a pack folder, ordered by N.
     */
    private static List<String> stickerFiles(String folder) {
        // Keys are numbers, so emoji10 sorts after emoji2, not before it as plain string order
        // would put it. Names that share one N, such as emoji01 and emoji1, keep only the last one
        // listed.
        TreeMap<Integer, String> files = new TreeMap<>();
        // list() returns null when the folder does not exist or cannot be read; the pack then has
        // no stickers.
        String[] names = packDirectory(folder).list();
        if (names != null) {
            for (String name : names) {
                Matcher matcher = STICKER_FILE.matcher(name);
                if (matcher.matches()) {
                    files.put(Integer.parseInt(matcher.group(1)), name);
                }
            }
        }
        return new ArrayList<>(files.values());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only; insert, delete and update all throw.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
