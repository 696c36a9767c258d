/*
 * Opens ModActivity under Robolectric with the first shipped mod as its item extra and checks what
 * it shows and does. The tests cover the localized texts, the heart and the result it sets for the
 * caller, and the download button's paths. Before each test, external storage points at the folder
 * EXTERNAL_STORAGE names and any earlier copy of the mod file is deleted, so every download starts
 * fresh. After each test the default locale is restored, since several tests change it.
 * installGame fakes the game's package, and granting WRITE_EXTERNAL_STORAGE decides whether the
 * copy may start.
 */
package com.galmerex.tntmods;

import static com.galmerex.tntmods.TestSupport.await;
import static com.galmerex.tntmods.TestSupport.rows;
import static com.galmerex.tntmods.TestSupport.shownResource;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.galmerex.tntmods.repository.models.Mod;
import com.galmerex.tntmods.ui.mod.ModActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import app.mods.storage.ExternalDataDir;

/** The mod screen: the favourite heart, and the download, install and store paths for the game. */
@RunWith(RobolectricTestRunner.class)
public class ModActivityTest {
    /**
     * This is the package the install intent targets and the store link names.
     */
    private static final String GAME = "com.mojang.minecraftpe";
    /**
     * JUnit builds a new instance per test, so this holds the locale from before that test's
     * setDefault.
     */
    private final Locale locale = Locale.getDefault();
    private Mod mod;
    private File copy;

    @Before
    public void deviceStorage() throws Exception {
        // The device's external storage is the folder that EXTERNAL_STORAGE names, as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getenv("EXTERNAL_STORAGE")));
        mod = TestSupport.shippedMods().get(0);
        // The copy lives in the data dir under the mod's file name. Deleting it makes length() 0,
        // so the later checks for a nonzero length only pass once a new download has written it.
        copy = new File(ExternalDataDir.getDataDir(), mod.getFile());
        copy.delete();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private ModActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModActivity.class).putExtra("item", mod);
        // setup runs create, start and resume, so the views exist and the first favourite check
        // has begun.
        return Robolectric.buildActivity(ModActivity.class, intent).setup().get();
    }

    private static void installGame() {
        // A package registered with the shadow PackageManager counts as installed, though it
        // declares no activities.
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
    }

    private static void assertResult(ModActivity activity, int id, boolean isInFav) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(id, shadow.getResultIntent().getIntExtra("id", 0));
        // Each default is the opposite of the expected value, so a missing extra fails the check
        // instead of passing it.
        assertEquals(isInFav, shadow.getResultIntent().getBooleanExtra("isInFav", !isInFav));
    }

    @Test
    public void showsTheModAndTheHeartTogglesTheFavourite() throws Exception {
        // The English locale makes the activity show the default title and description fields.
        Locale.setDefault(Locale.ENGLISH);
        ModActivity activity = open();
        assertEquals(mod.getTitle_def(), ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        assertEquals(mod.getDesc_def(), ((TextView) activity.findViewById(R.id.description)).getText().toString());
        ImageView heart = activity.findViewById(R.id.fav);
        // Nothing is stored yet, so the empty heart is expected once the check finishes.
        await(() -> shownResource(heart) == R.drawable.heart2);

        // The first tap stores a row and sets the result to true, and the second tap deletes it
        // and sets false.
        heart.performClick();
        await(() -> shownResource(heart) == R.drawable.heart && rows().size() == 1);
        assertResult(activity, mod.hashCode(), true);

        heart.performClick();
        await(() -> shownResource(heart) == R.drawable.heart2 && rows().isEmpty());
        assertResult(activity, mod.hashCode(), false);
    }

    @Test
    public void storedFavouriteOpensWithAFullHeartInRussian() throws Exception {
        TestSupport.store(mod);
        // A Russian locale selects the _ru title and description.
        Locale.setDefault(new Locale("ru"));
        ModActivity activity = open();
        assertEquals(mod.getTitle_ru(), ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        assertEquals(mod.getDesc_ru(), ((TextView) activity.findViewById(R.id.description)).getText().toString());
        await(() -> shownResource(activity.findViewById(R.id.fav)) == R.drawable.heart);
        // For a mod already stored, the result is set to true on opening, with no tap.
        assertResult(activity, mod.hashCode(), true);
    }

    @Test
    public void downloadCopiesTheModAndInstallHandsItToTheGame() throws Exception {
        installGame();
        // The permission is granted before opening, so the click starts the copy without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ModActivity activity = open();
        Button download = activity.findViewById(R.id.download);
        download.performClick();
        // Right after the click the button shows the downloading text followed by a percentage of
        // any size.
        assertTrue(download.getText().toString().matches(activity.getString(R.string.downloading) + " \\d+%"));
        await(() -> download.getText().toString().equals(activity.getString(R.string.install)) && copy.length() > 0);
        // The copy must match assets/mods/ plus the file name, byte for byte.
        try (InputStream shipped = activity.getAssets().open("mods/" + mod.getFile())) {
            assertArrayEquals(readAll(shipped), Files.readAllBytes(copy.toPath()));
        }

        // Once copied, the same button installs: a view intent to the game carrying a FileProvider
        // URI and a read grant.
        download.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(GAME, view.getPackage());
        assertEquals(FileProvider.getUriForFile(activity, "com.galmerex.tntmods.fileprovider", copy), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void downloadAsksForStorageFirst() throws Exception {
        installGame();
        ModActivity activity = open();
        Button download = activity.findViewById(R.id.download);
        // Without the permission the click only asks for it, with request code 1326.
        download.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1326, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        // Storage is checked again before copying: still refused, the copy does not start.
        activity.onRequestPermissionsResult(1326, request.requestedPermissions, granted);
        assertEquals(activity.getString(R.string.permissions_denied), ShadowToast.getTextOfLatestToast());
        // The button still reads download, which shows the copy never started.
        assertEquals(activity.getString(R.string.download), download.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once storage is truly granted, the same result starts the copy.
        activity.onRequestPermissionsResult(1326, request.requestedPermissions, granted);
        await(() -> download.getText().toString().equals(activity.getString(R.string.install)) && copy.length() > 0);
    }

    @Test
    public void withoutTheGameDownloadOpensTheStoreAndInstallSaysSo() throws Exception {
        // With no game installed, the click sends the user to the game's store page instead.
        ModActivity activity = open();
        activity.findViewById(R.id.download).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + GAME, store.getDataString());

        // The game is there, but nothing of it opens the file.
        installGame();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With activity checks on, starting an intent that no activity handles throws, which the
        // activity reports with the game_not_found toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Button download = activity.findViewById(R.id.download);
        // The button is put in its install state by text alone, skipping the download.
        download.setText(activity.getString(R.string.install));
        download.performClick();
        assertEquals(activity.getString(R.string.game_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, so only positive counts are copied.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
