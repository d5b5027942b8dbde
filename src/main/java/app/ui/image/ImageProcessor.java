/*
 * Shrinks images. Files are decoded (downsampled when large), turned upright from their EXIF
 * orientation and re-encoded as JPEG at falling quality until they fit in 1 MB, overwriting the
 * file. compressUriAsync resolves a content Uri to a path and compresses a copy in the cache, so
 * the source file is left alone. compressFileAsync compresses the given file itself and logs the
 * outcome. The cache-file helpers and clearCache share the external cache directory obtained from
 * the injected Context.
 */
package app.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import app.text.util.ContentUriResolver;

import app.di.ModuleMarker;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.ZoneId;

public class ImageProcessor {

    private Context context;

    public ImageProcessor(@ModuleMarker Context context) {
        this.context = context;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory; failed
     * deletions are not reported.
     */
    private void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public File createCacheFile() throws IOException {
        return createCacheFile(null);
    }

    /**
     * A null or empty name yields IMG_ plus the current time in yyyyMMdd_HHmmss form in the system
     * zone, followed by _.jpg. The file is only named here, not created on disk.
     */
    public File createCacheFile(String name) throws IOException {
        File cacheDir = context.getExternalCacheDir();
        if (TextUtils.isEmpty(name)) {
            DateTimeFormatterBuilder dtf = new DateTimeFormatterBuilder();
            dtf.appendPattern("yyyyMMdd_HHmmss");
            String fileName = "IMG_" + dtf.toFormatter().withZone(ZoneId.systemDefault()).format(org.threeten.bp.Instant.now()) + "_.jpg";
            name = fileName;
        }
        return new File(cacheDir, name);
    }

    public Single<File> compressFileAsync(File sourceFile) {
        return compressImage(sourceFile)
                .doOnError((err) -> {timber.log.Timber.d("FILE %s", "doOnError compressImageFile");timber.log.Timber.d(err);})
                .doOnSuccess(success -> timber.log.Timber.d("FILE %s", " doOnSuccess compressImageFile"));
    }

    public Single<File> compressUriAsync(Uri uri) {
        return Single.fromCallable(() -> {
            // Spaces are escaped as %20 because the path becomes a file URI, and java.net.URI
            // rejects raw spaces. Copying under the same name into the cache means the later
            // in-place compression rewrites the copy, not the source.
            URI locUri = new URI("file://" + ContentUriResolver.getPath(context, uri).replace(" ", "%20"));
            File path = new File(locUri);
            File compressed = createCacheFile(path.getName());
            copyFile(path, compressed);
            return compressed;
        }).flatMap(this::compressImage);
    }

    /**
     * Nested finally blocks close the output and the input even when reading or writing throws.
     * The loop stops when read returns -1 at the end of the stream.
     */
    private void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Decodes only the bounds into the shared options, which leaves inJustDecodeBounds true for
     * the caller to reset. The smaller of the two scale ratios becomes a power of two. For
     * 4000x3000, the ratios are 0.64 and 0.48, and log(0.48)/log(0.5) is about 1.06, which rounds
     * up to 2 and gives 4, so the image decodes at 1000x750. Images within 1920x1920 keep a sample
     * size of 1.
     */
    private int calculateInSampleSize(File file, BitmapFactory.Options options) {
        int maxHeight = 1920;
        int maxWidth = 1920;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;

        int inSampleSize = 1;

        if (imageHeight > maxHeight || imageWidth > maxWidth) {
            double heightRatio = (double) maxHeight / (double) imageHeight;
            double widthRatio = (double) maxWidth / (double) imageWidth;
            double inSampleSizeFloat = Math.min(heightRatio, widthRatio);
            inSampleSize = (int) Math.pow(2, (int) Math.ceil(Math.log(inSampleSizeFloat) / Math.log(0.5)));
        }
        return inSampleSize;
    }

    private Bitmap decodeSampled(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(file, options);
        // Must be cleared after calculateInSampleSize; otherwise decodeFile would again return
        // only the bounds and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * A null EXIF object or an unlisted orientation, such as transpose or transverse, returns the
     * bitmap unchanged.
     */
    private Bitmap rotateByExif(Bitmap bitmap, ExifInterface exifInterface) {
        if (exifInterface == null) {
            return bitmap;
        }
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return flip(bitmap, true, false);
            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotate(bitmap, 180);
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return flip(bitmap, false, true);
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotate(bitmap, 90);
            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotate(bitmap, 270);
            default:
                return bitmap;
        }
    }

    /**
     * Deletes the cache directory itself as well as everything in it.
     */
    public void clearCache() {
        File cacheDir = context.getExternalCacheDir();
        deleteRecursively(cacheDir);
    }

    public Bitmap rotate(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A negative scale on an axis mirrors the image along it; with both flags false the image
     * stays as it is.
     */
    public Bitmap flip(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        matrix.preScale(horizontal ? -1 : 1, vertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Overwrites imageFile in place with a JPEG no larger than 1 MB and emits the same File; the
     * work is subscribed on Schedulers.a().
     */
    public Single<File> compressImage(File imageFile) {
        return Single.fromCallable(() -> {
            long fileLength = imageFile.length();
            Bitmap bitmap;
            String filePath = imageFile.getAbsolutePath();
            // Files of 1 MB or more are decoded with downsampling, smaller ones at full resolution.
            if (fileLength >= 1024L * 1024L) {
                bitmap = decodeSampled(imageFile);
            } else {
                bitmap = BitmapFactory.decodeFile(filePath);
            }
            if (bitmap == null) {
                throw new Exception("BitmapFactory.decodeFile return null. File path: " + filePath);
            } else {
                ExifInterface exifInterface = null;
                // EXIF read failures are ignored: the bitmap stays as decoded and exifInterface
                // stays null, which also skips the orientation reset below.
                try {
                    exifInterface = new ExifInterface(filePath);
                    bitmap = rotateByExif(bitmap, exifInterface);
                } catch (IOException e) {
                }
                long qualityRatio = 100;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, (int) qualityRatio, baos);
                long bytes = baos.size();
                // Lower the JPEG quality step by step until the result fits into 1 MB
                while(bytes > 1024L * 1024L) {
                    // Quality drops by 5 from 100, so if the pass at 0 still exceeds 1 MB, the
                    // source file is deleted and the Single fails.
                    if (qualityRatio <= 0) {
                        imageFile.delete();
                        throw new Exception("The ratio is less then 0");
                    }
                    baos = new ByteArrayOutputStream();
                    qualityRatio -= 5;
                    bitmap.compress(Bitmap.CompressFormat.JPEG, (int) qualityRatio, baos);
                    bytes = baos.size();
                    timber.log.Timber.d("IMAGE %s", "ratio " + qualityRatio + ",  size " + bytes);
                }
                // An empty encoding is treated as a failure and reported as an error instead of
                // writing an empty file.
                if (baos.size() == 0L) {
                    throw new Exception("bytes is null");
                }
                // The final bytes overwrite the original path, so the emitted File is the same
                // object that was passed in. On a write error the file is deleted before the error
                // is rethrown.
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(filePath);
                    baos.writeTo(fos);
                } catch (IOException e) {
                    imageFile.delete();
                    timber.log.Timber.e("compressImage %s", "Filed to write to outputstream: " + filePath + " Error: " + e.getMessage());
                    throw new Exception(e);
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                        baos.close();
                    }  catch (IOException e) {
                        timber.log.Timber.e("compressImage: Filed to finish outputstream: %s", filePath);
                        throw new Exception(e);
                    }
                    // The pixels are already rotated, so the orientation tag is reset to normal to
                    // stop viewers from rotating the image again; errors here are swallowed.
                    try {
                        if (exifInterface != null) {
                            exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
                            exifInterface.saveAttributes();
                        }
                    } catch (Exception ee) {
                    }
                }
                return imageFile;
            }
        }).subscribeOn(Schedulers.computation());
    }
}
