/*
 * Offers a lookup of the last dot in a trimmed filename and a conversion of file or content Uris
 * to a File using the MediaStore images data column. Any other scheme yields null.
 */
package cn.finalteam.rxgalleryfinal.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {

    /**
     * 返回去除首尾空白后文件名中最后一个"."的位置,没有则返回-1.
     */
    public static int existImageDir(String absfilename){
        // The index is into the trimmed string, so " a.b.jpg" gives 3. A name with no dot gives
        // -1.
        return absfilename.trim().lastIndexOf(".");
	}


    /**
     * URI转File
     */
    public static File uriToFile(Uri uri, Context context)
    {
        File file = null;
        final String scheme = uri.getScheme();
        String data = null;
        // A file Uri's decoded path is matched against the external images table by its data
        // column. If no row matches, the decoded path itself is kept.
        if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getEncodedPath();
            if (null != data) {
                data = Uri.decode(data);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                // The selection becomes "(_data=?)", with the decoded path bound as the only
                // argument.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID,MediaStore.Images.ImageColumns.DATA },
                        buff.toString(), new String[] { data }, null );
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                // After the loop, data holds the last matching row's path. With no rows the loop
                // body never runs, and data keeps the decoded path.
                while (!cur.isAfterLast()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    data = cur.getString(dataIdx);
                    cur.moveToNext();
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                }
            }
            if (null != data)
                file = new File(data);
        }
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // A content Uri is resolved by asking its own provider for the data column. Only the
            // first row is read.
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            // An empty cursor leaves data null, so no File is built.
            if (cursor.moveToFirst())
                data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursor.close();
            if (null != data)
                file = new File(data);
        }
        // The result is null for unrecognised schemes or when no path could be found.
        return file;
    }

}
