/*
 * Binds one Mod to a list item for the fragment that owns it. The heart drawable depends on
 * whether mod.hashCode() is in the fragment's favIds, and the image is decoded from the app's
 * assets. Title and description are picked by device language, and two click listeners are
 * attached that hold this binder so they can reach the fragment later. Each call on finder returns
 * an m, and the next call is made on that result.
 */
package app.mods.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.LocaleList;

import com.galmerex.tntmods.R;
import com.galmerex.tntmods.repository.models.Mod;
import com.galmerex.tntmods.ui.mods.ModsFragment;

import h.c.a.a.m;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

public final class ModCardBinder<M, VF extends m> implements h.c.a.a.a.a_2 {
    /**
     * Shared with the listeners: it supplies favIds, the Context and startActivityForResult.
     */
    public final ModsFragment fragment;

    public ModCardBinder(ModsFragment fragment) {
        this.fragment = fragment;
    }

    // Fills a list item with the mod's icon, localized title and description, and click handlers.
    @Override
    public void a(Object obj, m finder, List list) {
        Mod mod = (Mod) obj;
        if (mod == null) {
            Intrinsics.checkNotNullParameter(mod, "model");
            throw null;
        } else if (finder == null) {
            Intrinsics.checkNotNullParameter(finder, "finder");
            throw null;
        } else {
            // heart marks a favourite and heart2 a plain mod, the same pairing FavClickListener
            // uses when it toggles.
            m withFav = finder.a(R.id.fav, this.fragment.favIds.contains(Integer.valueOf(mod.hashCode())) ? R.drawable.heart : R.drawable.heart2);
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            StringBuilder sb = new StringBuilder();
            sb.append("mods/");
            // Only the first image is used; a mod whose image is "a.png" loads the asset
            // mods/a.png.
            Mod.Image image = mod.getImages().get(0);
            sb.append(image.getImage());
            String fileName = sb.toString();
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
            AssetManager assets = resources.getAssets();
            Intrinsics.checkNotNullExpressionValue(assets, "mContext.resources.assets");
            Bitmap bitmap = null;
            try {
                InputStream stream = assets.open(fileName);
                Intrinsics.checkNotNullExpressionValue(stream, "am.open(fileName!!)");
                bitmap = BitmapFactory.decodeStream(stream);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            m withImage = withFav.a(R.id.image, bitmap);
            int i = Build.VERSION.SDK_INT;
            // From API 24 the first entry of the default LocaleList decides, and before that
            // Locale.getDefault() does; the language "ru" selects the _ru fields and any other
            // language the _def ones.
            Locale locale = i >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0) : Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, i >= Build.VERSION_CODES.N ? "LocaleList.getDefault()[0]" : "Locale.getDefault()");
            m withTitle = withImage.a(R.id.title, Intrinsics.areEqual(locale.getLanguage(), "ru") ? mod.getTitle_ru() : mod.getTitle_def());
            Locale locale2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0) : Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale2, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? "LocaleList.getDefault()[0]" : "Locale.getDefault()");
            withTitle.a(R.id.description, Intrinsics.areEqual(locale2.getLanguage(), "ru") ? mod.getDesc_ru() : mod.getDesc_def()).a(R.id.fav, new FavClickListener(this, finder, mod)).a(R.id.clickableView, new OpenModClickListener(this, mod));
        }
    }
}
