/*
 * Shows one mod passed in the launching intent: its picture from the assets, a localized title and
 * description, a favourite toggle and a download/install button. Favourite state flows from a
 * ModViewModel observer into isInFav, and each change or tap rewrites the result intent returned
 * to the caller. The button's label decides what a tap does: "download" starts a background copy
 * of the mod asset into the mods directory alongside a timed progress animation, and "install"
 * hands the copied file to another app through a FileProvider URI. copyFailed links the background
 * copy to the animation's end.
 */
package com.galmerex.tntmods.ui.mod

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.galmerex.tntmods.App
import com.galmerex.tntmods.R
import com.galmerex.tntmods.repository.models.Mod
import app.mods.storage.ExternalDataDir.getDataDir as getModsDir
import kotlinx.android.synthetic.main.activity_mod.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import ui.mod.InstallClickListener
import ui.mod.ModAddFavouriteCoroutine
import ui.mod.ModRemoveFavouriteCoroutine
import ui.mod.ModViewModel

class ModActivity : AppCompatActivity() {

    /**
     * Only the observer in onCreate assigns this, and the fav click reads it to choose add or
     * remove.
     */
    private var isInFav = false
    /**
     * Written only on the main thread through runOnUiThread, reset at each download start and read
     * when the animation ends, so a failure landing mid-animation still decides the final label.
     */
    private var copyFailed = false
    private lateinit var currentMod: Mod
    private lateinit var modModel: ModViewModel


    private fun setFavResult() {
        when (isInFav) {
            true -> {
                fav.setImageResource(R.drawable.heart)
            }
            false -> {
                fav.setImageResource(R.drawable.heart2)
            }
        }
        // The id is the mod's hashCode, the same key given to checkFavourite; each call replaces
        // the earlier result.
        setResult(Activity.RESULT_OK, Intent().putExtra("id", currentMod.hashCode()).putExtra("isInFav", isInFav))
    }

    // The favourite coroutines are SuspendLambdas, so launch runs them as suspend blocks; their Java
    // types hide that from Kotlin, which then warns that the casts below can't succeed.
    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun addFavouriteCoroutine(model: ModViewModel, mod: Mod) =
        GlobalScope.launch(block = ModAddFavouriteCoroutine(model, mod, null) as suspend CoroutineScope.() -> Unit)

    @Suppress("CAST_NEVER_SUCCEEDS")
    private fun removeFavouriteCoroutine(model: ModViewModel, mod: Mod) =
        GlobalScope.launch(block = ModRemoveFavouriteCoroutine(model, mod, null) as suspend CoroutineScope.() -> Unit)

    fun startInject() {
        // The label is the state here: a label matching neither string makes a tap do nothing.
        when (download.text) {
            getString(R.string.download) -> {
                download.isEnabled = false
                copyFailed = false
                // GlobalScope is not tied to this activity, so the copy keeps running if the
                // screen closes.
                GlobalScope.launch {
                    injector(App.instance, currentMod.file)
                }
                // The progress shown is timed by a resource duration, not by the copy, so
                // "install" can appear before the copy running in the background has finished. A failed
                // copy turns the label back to "download".
                ValueAnimator.ofInt(0, 100).apply {
                    duration = resources.getInteger(R.integer.mod_download_duration).toLong()
                    addUpdateListener {
                        // At animated value 42, for example, the label reads the downloading
                        // string followed by " 42%".
                        download.text = String.format("%s %d%%", getString(R.string.downloading), it.animatedValue as Int)
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            download.isEnabled = true
                            download.text = getString(if (copyFailed) R.string.download else R.string.install)
                        }
                    })
                }.start()
            }

            getString(R.string.install) -> {
                try {
                    // The path joins the EXTERNAL_STORAGE variable, or "/sdcard" when unset, with
                    // this app's files directory and the mod file name; the authority must match
                    // the app's declared provider.
                    val uri = FileProvider.getUriForFile(
                        this, "com.galmerex.tntmods.fileprovider", File(
                            (System.getenv("EXTERNAL_STORAGE") ?: "/sdcard").plus("/Android/data/com.galmerex.tntmods/files/"), currentMod.file))
                    // The MIME type comes from the provider for this URI, and setPackage limits
                    // the intent to one app, so no chooser appears.
                    val mime = contentResolver.getType(uri)
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(uri, mime)
                    intent.setPackage("com.mojang.minecraftpe")
                    // Without this flag the receiving app cannot read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, getString(R.string.game_not_found), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mod)

        // Without an "item" extra none of the setup below runs and the views keep their layout
        // defaults.
        intent?.extras?.getParcelable<Mod>("item")?.let { mod ->
            currentMod = mod
            // Only the first image is loaded; a failed open or undecodable data leaves bitmap null
            // and the image view empty.
            val fileName = "mods/" + currentMod.images[0].image
            var bitmap: Bitmap? = null
            try {
                val stream = resources.assets.open(fileName)
                bitmap = BitmapFactory.decodeStream(stream)
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            image.setImageBitmap(bitmap)
            // From Android N the first entry of the locale list decides, before that the default
            // Locale: a list starting with ru-RU gives title_ru, any other first language
            // title_def.
            titleText.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (LocaleList.getDefault().get(0).language == "ru") mod.title_ru else mod.title_def
            } else {
                if (Locale.getDefault().language == "ru") mod.title_ru else mod.title_def
            }
            description.text = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                if (LocaleList.getDefault().get(0).language == "ru") mod.desc_ru else mod.desc_def
            } else {
                if (Locale.getDefault().language == "ru") mod.desc_ru else mod.desc_def
            }
            // The observer is bound to this activity's lifecycle, and each emitted value updates
            // isInFav, the heart icon and the result together.
            modModel = ViewModelProvider(this).get(ModViewModel::class.java).apply {
                isFavourite.observe(this@ModActivity) {
                    isInFav = it
                    setFavResult()
                }
            }
            fav.setOnClickListener {
                it.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                if (!isInFav) {
                    addFavouriteCoroutine(modModel, currentMod)
                } else {
                    removeFavouriteCoroutine(modModel, currentMod)
                }
                // isInFav still holds the old value here, so this re-applies the current icon and
                // result; the toggled value arrives later through the observer.
                setFavResult()
            }
            modModel.checkFavourite(mod.hashCode())
            download.setOnClickListener(InstallClickListener(this))
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 1326 is the storage permission request code
        if (requestCode == 1326 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Both the request's first result and a fresh check must show WRITE_EXTERNAL_STORAGE
            // granted; other request codes are ignored.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startInject()
            } else {
                Toast.makeText(this, getString(R.string.permissions_denied), Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Copies the mod from the assets into the mods directory unless it is already there
    private fun injector(context: Context, modName: String) {
        val assets = context.assets
        var copying = false
        try {
            val input = assets.open("mods/$modName")
            Log.v("modInjector", "Start extract to to " + getModsDir() + "/" + modName)
            val file = File(getModsDir(), modName)
            println(file.absolutePath)
            // An existing file counts as already copied and is left untouched; only its input
            // stream is closed.
            if (!file.exists()) {
                getModsDir().mkdirs()
                // Set before the output file is opened, so a later error marks a file this call
                // may have partly written.
                copying = true
                input.use {
                    FileOutputStream(file.absolutePath).use { out ->
                        input.copyTo(out)
                        out.flush()
                    }
                }
            } else {
                input.close()
            }
            Log.v("modInjector", "Mod has been extracted")
        } catch (e: IOException) {
            // A failed copy leaves no partial file behind; with no file the button goes back to "download".
            Log.e("modInjector", "Failed to extract asset file: $modName", e)
            val file = File(getModsDir(), modName)
            // A file that existed before this call is never deleted, and in that case no failure
            // is reported.
            if (copying) file.delete()
            // While the button is disabled the animation is still running and its end handler
            // reads copyFailed; once enabled, the label is reset here directly.
            if (!file.exists()) runOnUiThread {
                copyFailed = true
                if (download.isEnabled) download.text = getString(R.string.download)
            }
        }
    }
}
