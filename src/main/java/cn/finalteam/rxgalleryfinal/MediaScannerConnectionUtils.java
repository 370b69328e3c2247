/*
 * Asks the platform media scanner to index the given files so that new or changed media shows up
 * in MediaStore. The list and File overloads reduce everything to path strings and call the
 * varargs method once per path.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.List;

public class MediaScannerConnectionUtils {


    public static void refresh(Context ctx, List<String> paths){
        for (String path : paths){
            refresh(ctx, path);
        }
    }

    public static void refresh(Context ctx,File... files){
        for (File f : files){
            refresh(ctx, f.getAbsolutePath());

        }
    }
    public static void refresh(Context ctx, String... paths){
        // Uses the application context and passes null mime types and a null callback, so the
        // scan's outcome is not reported back.
        MediaScannerConnection.scanFile(ctx.getApplicationContext(), paths, null, null);
    }

}
