// Stand-in for RxGalleryFinal (cn.finalteam.rxgalleryfinal, not served here): the picker page. It
// lists the pictures in the device's Pictures folder, one view each (its content description is
// the file name); picking one crops it to a square and hands it on.
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaActivity {

    public interface OnPicked {
        void picked(File picture);
    }

    private static Dialog page;

    public static void open(Activity activity, OnPicked onPicked) {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (pictures != null) {
            for (File picture : pictures) {
                ImageView view = new ImageView(activity);
                view.setImageBitmap(BitmapFactory.decodeFile(picture.getPath()));
                view.setContentDescription(picture.getName());
                view.setOnClickListener(v -> onPicked.picked(picture));
                list.addView(view);
            }
        }
        page = new Dialog(activity);
        page.setContentView(list);
        page.show();
    }

    /**
     * The middle square of the picture, written next to the app's cache.
     */
    public static File crop(Activity activity, File picture) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getPath());
        if (bitmap == null) {
            throw new IOException("not a picture: " + picture);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        File cropped = new File(activity.getCacheDir(), "crop_" + picture.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(cropped)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return cropped;
    }

    public static void closeScanPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }
}
