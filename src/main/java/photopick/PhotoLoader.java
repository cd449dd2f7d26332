/*
 * Reads image albums and their images from the device's external MediaStore. loadBuckets runs one
 * grouped query that counts images per bucket and stores the buckets sorted by count, with the
 * ready flag false while it works. getBuckets and loadImages return null while ready is false,
 * which clearBuckets also causes until the next load. loadImages queries one bucket's images by id
 * into PhotoItem objects, and getThumbnail fetches a mini thumbnail for an image id.
 */
package photopick;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory.Options;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.Media;
import android.provider.MediaStore.Images.Thumbnails;
import android.util.Log;

import com.cyneno.common.photo.bean.Bucket;
import com.cyneno.common.photo.bean.PhotoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PhotoLoader {

    private final String tag = PhotoLoader.class.getSimpleName();

    public Context context;

    /**
     * Filled by loadBuckets with Bucket objects sorted by descending count; getBuckets hands out
     * copies of it.
     */
    private List buckets = new ArrayList();

    /**
     * Alias of the image count column per bucket.
     */
    private final String countKey = "backet_count";

    public PhotoLoader(Context context) {
        this.context = context;
    }

    /**
     * False while loadBuckets runs or after clearBuckets, and gates getBuckets and loadImages. It
     * starts true, so getBuckets before any load returns an empty list.
     */
    private boolean ready = true;

    /**
     * Synchronized, so a call made while a load runs waits for it and then loads again.
     */
    public synchronized void loadBuckets() {
        Log.d(tag, "init backet called");
        // Cleared first, so getBuckets and loadImages return null until the rebuild finishes.
        ready = false;
        buckets.clear();

        Log.d(tag, "init backet start");
        // count(1) is aliased with countKey so its column can be found by name below.
        String[] projection = new String[] { Media.BUCKET_DISPLAY_NAME, Media.BUCKET_ID, "count(1) as " + countKey };
        String selection = " 1=1 ";
        String groupBy = Media.BUCKET_ID;
        // 先让Cursor 跑
        long start = System.currentTimeMillis();
        // The selection text closes a parenthesis and opens a group by clause, relying on the
        // provider wrapping the selection in parentheses, so the query ends up as roughly WHERE (
        // 1=1 ) group by ( bucket id ), one row per bucket with its image count.
        Cursor cursor = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection + ") group by ( " + groupBy, null, null);

        Log.d(tag, "get backet times - " + (System.currentTimeMillis() - start));
        int id;
        String name;
        int count;
        int idColum;
        int nameColum;
        int countColum;
        Bucket backet;
        // An empty result leaves buckets empty; column indexes are looked up once, on the first
        // row.
        if (cursor.moveToFirst()) {
            idColum = cursor.getColumnIndex(Media.BUCKET_ID);
            nameColum = cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME);
            countColum = cursor.getColumnIndex(countKey);
            do {
                id = cursor.getInt(idColum);
                name = cursor.getString(nameColum);
                count = cursor.getInt(countColum);
                backet = new Bucket(id, name, count);
                buckets.add(backet);

                Log.d(tag, "backet add - | " + backet.toString());
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Largest bucket first: with counts 12 and 30, compareBuckets(12, 30) returns 30 - 12 =
        // 18, so the bucket of 30 sorts ahead.
        Collections.sort(buckets, new BucketComparator());

        for (Iterator iterator = buckets.iterator(); iterator.hasNext();) {
            backet = (Bucket) iterator.next();
            Log.d(tag, "backet sort - | " + backet.toString());
        }
        ready = true;
    }

    public List loadImages(Bucket backet) {
        Log.d(tag, "init image called");
        long start = System.currentTimeMillis();
        List list = null;
        // Returns null rather than an empty list while a bucket load runs or after buckets were
        // cleared.
        if (ready) {
            Log.d(tag, "init image start ");
            list = new ArrayList();
            String[] projection = new String[] { Media._ID, Media.DATA, Media.DISPLAY_NAME };
            String selection = Media.BUCKET_ID + "=" + backet.getBucketId();

            // 先让Cursor 跑
            long queryStart = System.currentTimeMillis();
            Cursor cursor = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI, projection, selection, null, null);
            Log.d(tag, "get image times - " + (System.currentTimeMillis() - queryStart));

            PhotoItem imageItem;
            int id;
            String name;
            String url;
            int indexID;
            int indexName;
            int indexURL;
            // Column indexes are read once on the first row; no rows gives an empty list.
            if (cursor.moveToFirst()) {
                indexID = cursor.getColumnIndex(Media._ID);
                indexName = cursor.getColumnIndex(Media.DISPLAY_NAME);
                indexURL = cursor.getColumnIndex(Media.DATA);
                do {
                    id = cursor.getInt(indexID);
                    name = cursor.getString(indexName);
                    url = cursor.getString(indexURL);

                    imageItem = new PhotoItem();
                    imageItem.setImageId(id);
                    imageItem.setName(name);
                    imageItem.setImageUrl(url);

                    list.add(imageItem);
                    Log.d(tag, "image add - | " + imageItem.toString());

                } while (cursor.moveToNext());
            }
            cursor.close();
            Log.d(tag, "get image totaltimes - " + (System.currentTimeMillis() - start));

        }
        return list;
    }

    /**
     * 將imageid的縮圖顯示出來 若如果沒有縮圖， 系統會自動生成
     */
    public Bitmap getThumbnail(int imageId) {
        // Decoded as 32-bit ARGB_8888 with dithering off, at the MINI_KIND thumbnail size.
        Options options = new Options();
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return Thumbnails.getThumbnail(context.getContentResolver(), imageId, Thumbnails.MINI_KIND, options);
    }

    /**
     * get all buckets from android
     */
    public List getBuckets() {
        if(ready) {
            // A copy, so callers can change the returned list without touching the loader's list.
            return new ArrayList(buckets);
        }
        return null;
    }

    /**
     * clear all buckets
     */
    public void clearBuckets() {
        // Also sets ready false, so getBuckets and loadImages return null until loadBuckets runs
        // again.
        buckets.clear();
        ready = false;
    }

    /**
     * Orders buckets by descending image count, with null entries sorted last.
     */
    private class BucketComparator implements Comparator {
        
        @Override
        public int compare(Object first, Object second) {
            return compareBuckets((Bucket) first, (Bucket) second);
        }

        public int compareBuckets(Bucket b1, Bucket b2) {
            if (null == b1) {
                return 1;
            }
            if (null == b2) {
                return -1;
            }
            return b2.getCount() - b1.getCount();
        }
    }
}
