/*
 * Checks the wallpaper gallery through rosa's UI: a test starts rosa, selects a thumbnail of an
 * image named in R.array.much, clicks a button (vineyards sets the wallpaper, psychology saves,
 * guessing shares) and checks the outcome. Images are told apart by the colour of their top-left
 * pixel, decoded from the drawable whose name sits at that position. Saving and sharing first ask
 * for storage permission unless it is already granted, and the result passed to
 * onRequestPermissionsResult lets them go on. Setting and saving end by opening loved, whose text
 * is read back.
 */
package com.obdetra.wallpaperhd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @After
    public void closeApp() {
        App.closeAll();
    }

    private static int imageId(rosa activity, int position) {
        String name = activity.getResources().getStringArray(R.array.much)[position];
        // The resource name is the array entry at position, and the resource type is the one
        // stored in setting "vedanga".
        return activity.getResources().getIdentifier(name, App.setting("vedanga"), activity.getPackageName());
    }

    private static int colorOf(rosa activity, int position) {
        // The top-left pixel serves as the image's fingerprint in every comparison below.
        return BitmapFactory.decodeResource(activity.getResources(), imageId(activity, position)).getPixel(0, 0);
    }

    private static rosa startAndSelect(int position) {
        // Runs AsyncTasks inline on the calling thread, so rosa's background work finishes before
        // the next call returns instead of queueing.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        rosa activity = App.start();
        ((Gallery) activity.findViewById(R.id.champaign)).setSelection(position);
        // Idling the main looper runs the posted selection handling before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String lovedText(rosa activity) {
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The next started screen must be loved, whose text is what rosa stored under "newborn".
        assertEquals(loved.class.getName(), opened.getComponent().getClassName());
        loved screen = Robolectric.buildActivity(loved.class, opened).setup().get();
        return ((TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    /** The permissions that rosa asked for, once the system's permission screen has opened. */
    private static String[] askedPermissions(rosa activity) {
        // Robolectric reports a permission request as a started activity with this action; the
        // permissions themselves come from the last request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        return shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    }

    private static void grantStorage() {
        // With both storage permissions granted, save writes at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void selectingAThumbnailShowsItsImageInThePreview() {
        rosa activity = startAndSelect(2);
        ImageView thumbnail = (ImageView) ((Gallery) activity.findViewById(R.id.champaign)).getSelectedView();
        // Thumbnail and preview (yahyaa) must both show image 2.
        assertEquals(colorOf(activity, 2), ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.yahyaa)).getDrawable()).getBitmap();
        assertEquals(colorOf(activity, 2), preview.getPixel(0, 0));
    }

    @Test
    public void setAsWallpaperSetsTheSelectedImageCountsItAndOpensLoved() {
        rosa activity = startAndSelect(1);
        activity.findViewById(R.id.vineyards).performClick();

        // The system wallpaper gets the selected image, the counters "blaster" and "sonny" both
        // reach 1, and loved shows setting "adipex".
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(colorOf(activity, 1), wallpaper.getPixel(0, 0));
        assertEquals(1, App.prefs().getLong("blaster", 0));
        assertEquals(1, App.prefs().getLong("sonny", 0));
        assertEquals(App.setting("adipex"), lovedText(activity));
    }

    /** The saved copy's path, read from the one MediaStore insert, after checking its other columns. */
    private static File savedFile(rosa activity) {
        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/*", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(values.getAsLong(MediaStore.MediaColumns.DATE_ADDED) > 0);
        return new File(values.getAsString(MediaStore.MediaColumns.DATA));
    }

    @Test
    public void saveWithPermissionCopiesTheImageToDownloadsRegistersItAndASecondSaveReplacesIt() throws Exception {
        grantStorage();
        rosa activity = startAndSelect(3);
        activity.findViewById(R.id.psychology).performClick();

        File saved = savedFile(activity);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The copy lands directly in the public Downloads folder.
        assertEquals(downloads.getAbsolutePath(), saved.getParent());
        byte[] image;
        try (InputStream raw = activity.getResources().openRawResource(imageId(activity, 3))) {
            image = raw.readAllBytes();
        }
        // Byte equality with the raw resource shows the file is copied as is, not decoded and
        // encoded again.
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(1, App.prefs().getLong("omar", 0));
        assertEquals(1, App.prefs().getLong("ramswaroop", 0));
        String message = lovedText(activity);
        // The message must start with setting "awakenings" and end with the saved file's name.
        assertTrue(message, message.startsWith(App.setting("awakenings")) && message.endsWith(saved.getName()));

        // After a second save the file at the first path still holds the same bytes, and "omar"
        // counts 2.
        activity.findViewById(R.id.psychology).performClick();
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(2, App.prefs().getLong("omar", 0));
    }

    @Test
    public void saveAsksForPermissionAndSavesOnlyOnceGranted() {
        rosa activity = startAndSelect(1);
        activity.findViewById(R.id.psychology).performClick();
        // Without a grant, save opens the permission screen, and write storage is the first
        // permission asked.
        String[] asked = askedPermissions(activity);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        // A denial does nothing: no MediaStore insert and no screen opened.
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A grant then runs the pending save, whose file name contains the name of image 1.
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(savedFile(activity).getName().contains(activity.getResources().getStringArray(R.array.much)[1]));
        assertEquals(1, App.prefs().getLong("omar", 0));
    }

    @Test
    public void shareAsksForPermissionThenSendsThePngThroughTheFileProvider() throws Exception {
        rosa activity = startAndSelect(2);
        activity.findViewById(R.id.guessing).performClick();
        String[] asked = askedPermissions(activity);
        activity.onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});

        // The grant leads to a chooser wrapping an ACTION_SEND of a PNG whose stream URI has the
        // package name as authority, so the file goes out through the app's file provider.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.obdetra.wallpaperhd", shared.getAuthority());
        assertEquals("image/png", send.getType());
        // Reading the URI back must yield a PNG of image 2.
        try (InputStream png = activity.getContentResolver().openInputStream(shared)) {
            assertEquals(colorOf(activity, 2), BitmapFactory.decodeStream(png).getPixel(0, 0));
        }
        // The shared file is written under a cache subfolder named by setting "palms".
        assertTrue(new File(activity.getCacheDir(), App.setting("palms")).isDirectory());
    }
}
