/*
 * Gets a photo from the camera or the gallery, crops it square and re-encodes it into a local
 * file. doPickPhotoAction creates a fresh temp file in the imageCpro directory, keeps its Uri in
 * the static imageUri, and offers the camera or the gallery. Results come back to the activity
 * with the request codes below, after which doCropPhoto and getCropPath work on the same file.
 * Every step shares imageUri and fileID, so one flow must finish before another starts. Other
 * helpers compress bitmaps, write bytes to files and clear the image directory.
 */
package com.garralin.ddzim.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserCamera {
    private final static String TAG = "UserCamera";

    /**
     * Request codes passed to startActivityForResult, so the activity can tell the camera, pick,
     * crop and open results apart.
     */
    public final static int CAMERA_WITH_DATA = 168;
    public final static int PHOTO_PICKED_WITH_DATA = 169;
    public final static int PHOTO_CROP = 170;
    public final static int PHOTO_OPEN = 171;
    /**
     * JPEG quality (0–100) that getCropPath uses when it re-encodes, which is maximum quality.
     */
    public final static int zipMux = 100;
    /**
     * Cached on first use by getmCurrentPhotoFile and not recomputed if the storage state changes
     * later.
     */
    private static File PHOTO_DIR = null;
    /**
     * Uri of the current temp photo file, shared by the camera, gallery, crop and getCropPath
     * steps.
     */
    private static Uri imageUri = null;
    private static File mCurrentPhotoFile;
    private final static int photoCompress = 2;
    /**
     * Incremented for each pick, so each flow writes to a new temp<n> name. The field is static
     * and starts at 0 in each new process, so names from earlier runs are reused.
     */
    private static int fileID = 0;
    private static String photoSuffix = "jpg_";


    // 删除所有缓存图片
    public static void DeleteAllFile(Context context) {

        // Deletes the imageCpro directory itself, not just its contents. getImagePath and
        // getmCurrentPhotoFile create it again on next use.
        File file = new File(getImagePath(context));
        DeleteFile(file);
    }

    // 功能：删除文件
    private static void DeleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File filelist[] = file.listFiles();
                if ((filelist == null) || (filelist.length == 0)) {
                    file.delete();
                } else {
                    for (File element : filelist) {
                        DeleteFile(element);
                    }
                    file.delete();
                }
            }
        }
    }


    // 取得图片存放地址
    public static String getImageCachPath(Context context) {
        // Uses external storage when it is mounted and falls back to the app's internal files
        // directory otherwise. The directory is created if missing, and the returned path ends
        // with a slash so a file name can be appended directly.
        String imagePath = "";
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            Log.v("TestFile",
                    "SD card is not avaiable/writeable right now.");
            imagePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/imageCache/";

        } else {
            imagePath = Environment.getExternalStorageDirectory() + "/com.garralin.chat.info/imageCache/";
        }
        File fileTemp = new File(imagePath);
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();
        }
        return imagePath;
    }

    /**
     * Makes the same storage choice as getImageCachPath, but for the imageCpro directory that
     * holds the photo temp files.
     */
    public static String getImagePath(Context context) {
        String imagePath = "";
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            Log.v("TestFile",
                    "SD card is not avaiable/writeable right now.");
            imagePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/imageCpro/";

        } else {
            imagePath = Environment.getExternalStorageDirectory() + "/com.garralin.chat.info/imageCpro/";
        }
        File fileTemp = new File(imagePath);
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();
        }
        return imagePath;
    }

    /**
     * Returns temp<fileID>.jpg_ in the photo directory and creates an empty file if none exists;
     * an existing file with that name is kept as is. The directory is created again if it was
     * deleted after PHOTO_DIR was cached.
     */
    public static File getmCurrentPhotoFile(Context context) {
        if (PHOTO_DIR == null) {
            PHOTO_DIR = new File(getImagePath(context));
        }
        if (!PHOTO_DIR.exists()) {
            PHOTO_DIR.mkdirs();
        }
        System.out.println("path3:UserCamera.fileID1" + fileID);
        mCurrentPhotoFile = new File(PHOTO_DIR, "temp" + fileID + "." + photoSuffix);
        if (!mCurrentPhotoFile.exists()) {
            try {
                mCurrentPhotoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mCurrentPhotoFile;
    }

    public static void doPickPhotoAction(final Activity context) {
        final Context dialogContext = new ContextThemeWrapper(context, android.R.style.Theme_Light);
        String cancel = "取消";
        String[] choices;
        choices = new String[2];
        choices[0] = ("拍照"); // 拍照
        choices[1] = ("从相册中选择"); // 从相册中选择
        // Advances fileID before the file is made. For example, fileID 2 becomes 3 and the photo
        // goes to temp3.jpg_.
        fileID++;
        System.out.println("path3:UserCamera.fileID" + fileID);
        // imageUri is set before the dialog shows because both doTakePhoto and
        // doPickPhotoFromGallery pass it as their output target.
        imageUri = Uri.fromFile(getmCurrentPhotoFile(context));

        File tempFile = new File(imageUri.getPath());
        if (!tempFile.exists()) {
            if (tempFile.isFile()) {
                tempFile.delete();
            }
        }
        System.out.println("path3:UserCamera.fileID" + imageUri.getPath());

        final ListAdapter adapter = new ArrayAdapter<String>(dialogContext, android.R.layout.simple_list_item_1, choices);  //simple_list_item_1是一个内定义的布局

        final AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);  //创建对话框
        builder.setTitle("添加照片");
        // No item is preselected (-1). A tap closes the dialog; index 0 opens the camera and index
        // 1 opens the gallery.
        builder.setSingleChoiceItems(adapter, -1,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        switch (which) {

                            case 0:
                                doTakePhoto(context); // 用户点击了从照相机获取
                                break;

                            case 1:

                                doPickPhotoFromGallery(context);
                                break;
                        }

                    }

                });

        builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    /**
     * The camera writes the full image to imageUri via EXTRA_OUTPUT. The result arrives with
     * CAMERA_WITH_DATA.
     */
    private static void doTakePhoto(Activity context) {
        try {

            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            context.startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有发现文件", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Null until doPickPhotoAction has run.
     */
    public static Uri getUri() {
        return imageUri;
    }

    private static void doPickPhotoFromGallery(Context context) {
        try {
            Intent intent;
            intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Asks the gallery for a square crop (70:70) at 480×480, written to imageUri.
            SetCropIntent(intent, imageUri, 70, 70, 480, 480);
            ((Activity) context).startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);

        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the intent. Only a toast is shown, and imageUri still
            // points at the new empty temp file.
            Toast.makeText(context, "没有发现文件", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No output URI is given here. The PHOTO_OPEN result comes back in the returned Intent, not in
     * imageUri.
     */
    public static void beginCamer(Context context) {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("image/*");
        ((Activity) context).startActivityForResult(getAlbum, PHOTO_OPEN);
        System.out.println("image:path:getCamImage");
    }

    public static void doCropPhoto(Activity context) {

        // Input and output are both imageUri, so the crop overwrites the picked file.
        cropImageUri(context, imageUri, 480, 480, PHOTO_CROP);

    }

    /**
     * Returns "" when no flow has started and "1" when the image at imageUri is under 160 pixels
     * on either side. Otherwise it re-encodes the file in place and returns its path. For example,
     * 1024×768 is scaled to 480×480 by getBitmap, 300×300 is re-encoded at the same size by
     * zipImage, and 120×500 returns "1".
     */
    public static String getCropPath(Activity context) {
        System.out.println("String getCropPath");
        if (imageUri == null) {
            return "";
        } else {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Reads only the dimensions from the file, without allocating pixels. outWidth and
            // outHeight are -1 if decoding fails, which leads to the "1" result.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageUri.getPath(), opt);
            System.out.println("Bitmap:w:" + opt.outWidth + "h:" + opt.outHeight);

            Bitmap myBitmap = null;
            try {
                // Full decode through the content resolver; if it fails, myBitmap stays null.
                myBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
                System.out.println("Bitmap1:w:" + opt.outWidth + "h:" + opt.outHeight);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (opt.outWidth >= 160 && opt.outHeight >= 160) {

                // The check is on either side, so a 600×300 image is also forced to 480×480.
                if (opt.outWidth > 480 || opt.outHeight > 480) {
                    getBitmap(myBitmap, 480, 480, zipMux);

                } else {
                    zipImage(context, myBitmap, zipMux);
                    System.out.println("Bitmap2:w:" + opt.outWidth + "h:" + opt.outHeight);
                }
                System.out.println("Bitmap3:w:" + opt.outWidth + "h:" + opt.outHeight);
                return imageUri.getPath();

            } else {
                return "1";
            }
        }
    }


    /**
     * 方法描述:创建缩放后的图片
     *
     * @param bitmap    需要修改的图片
     * @param newWidth  缩放后的宽度
     * @param newHeight 缩放后的高度
     * @return 新的图片
     */
    public static Bitmap getBitmap(Bitmap bitmap, float newWidth, float newHeight, int photoCompress) {
        // 获得图片的宽高.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例.
        float scaleWidth = newWidth / width;
        // Separate x and y factors mean the aspect ratio is not kept. Scaling 960×720 to 480×480
        // gives factors of 0.5 and about 0.667.
        float scaleHeight = newHeight / height;
        // 取得想要缩放的matrix参数.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // The source bitmap is recycled here, so callers must not use it afterwards.
        bitmap.recycle();
        // The scaled bitmap is encoded at the given quality and written over the file at imageUri,
        // and it is also returned.
        byte[] photoData = Bitmap2Bytes(newBitmap, photoCompress);
        // Always writes to the pending imageUri path, so imageUri must be set.
        SaveFileByPath(imageUri.getPath(), photoData);
        return newBitmap;
    }

    /**
     * 方法描述：把bitmap图片转换为原始数据
     */
    public static byte[] Bitmap2Bytes(Bitmap bm, int photoCompress) {
        System.out.println("Bitmap:Bitmap2Bytes");

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        System.out.println("Bitmap:Bitmap2Bytes1");

        // JPEG quality runs from 0 to 100; getCropPath passes zipMux (100).
        bm.compress(Bitmap.CompressFormat.JPEG, photoCompress, baos);
        System.out.println("Bitmap:Bitmap2Bytes2");

        return baos.toByteArray();
    }

    /**
     * Overwrites any existing file, and try-with-resources closes the stream even if the write
     * fails. Errors are printed and swallowed, so callers cannot tell whether the write succeeded.
     */
    public static void SaveFileByPath(String filePath, byte[] photoData) {
        System.out.println("Bitmap:SaveFileByPath");
        File file = new File(filePath);
        System.out.println("Bitmap:SaveFileByPath2");

        try {
            System.out.println("Bitmap:SaveFileByPath3");

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(photoData);
                fos.flush();
            }
        } catch (FileNotFoundException e) {
            System.out.println("Bitmap:SaveFileByPath4");

            e.printStackTrace();
        } catch (IOException e) {
            System.out.println("Bitmap:SaveFileByPath41");

            e.printStackTrace();
        }
        System.out.println("Bitmap:SaveFileByPath 5");

    }

    /**
     * Re-encodes at falling JPEG quality until the result is at most 50 whole KB, then decodes the
     * bytes back into a Bitmap.
     */
    public static Bitmap compressImage(Bitmap image) {
        System.out.println("Bitmap compressImage");

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        System.out.println("Bitmap compressImage");

        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        System.out.println("Bitmap compressImage1");
        int options = 100;
        System.out.println("Bitmap compressImage2 : baos:" + baos.toByteArray().length);

        // Uses integer division, so 52224 bytes (51 KB) keeps looping and 51200 bytes stops. The
        // first pass repeats quality 100, then 90, 80 and so on. After the pass at 20, options
        // reaches 10 and the loop ends, so 20 is the lowest quality tried even if the image is
        // still larger.
        while (baos.toByteArray().length / 1024 > 50) {// 循环判断如果压缩后图片是否大于50kb,大于继续压缩

            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            System.out.println("Bitmap compressImage21 : baos:" + baos.toByteArray().length + "option:" + options);
            options -= 10;// 每次都减少10
            if (options <= 10)
                break;
        }
        System.out.println("Bitmap compressImage4");

        ByteArrayInputStream isBm = new ByteArrayInputStream(
                baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        System.out.println("Bitmap compressImage5");

        // The decoded image keeps the input's pixel size; only the JPEG quality has changed.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
        System.out.println("Bitmap compressImage6");

        return bitmap;
    }

    /***
     * 将当前图片按给定质量重新压缩保存
     *
     * @param zipMux  ：压缩质量
     */

    public static void zipImage(Activity context, Bitmap myBitmap, int zipMux) {
        try {
            System.out.println("String getCropPath11");

            // Loads the image again from imageUri and then overwrites that same file with JPEG at
            // quality zipMux.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
            try (FileOutputStream fout = new FileOutputStream(imageUri.getPath())) {
                System.out.println("String getCropPath22");

                bitmap.compress(Bitmap.CompressFormat.JPEG, zipMux, fout);
                System.out.println("String getCropPath33");

                fout.flush();
            }
            // Recycles the decoded copy to free its pixel memory right away.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
                System.gc();
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The input and EXTRA_OUTPUT are the same uri and return-data is false, so the cropped image
     * goes to that file instead of into the result Intent. The aspect ratio is fixed at 70:70,
     * which is square.
     */
    public static void cropImageUri(Context context, Uri uri, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 70);
        intent.putExtra("aspectY", 70);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /**
     * Adds to an existing intent the same crop extras as cropImageUri, but takes the aspect ratio
     * from x and y. A null intent is left unchanged.
     */
    public static void SetCropIntent(Intent intent, Uri uri, int x, int y,
                                     int outputX, int outputY) {
        if (intent != null) {
            intent.setType("image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", x);
            intent.putExtra("aspectY", y);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
        }
    }
}
