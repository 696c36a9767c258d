/*
 * Fills one favourites list row from a Mod: the heart icon, an image read from the app's assets, a
 * title and description in the device's language, and two click listeners. The finder is chained,
 * because each a(id, value) call returns the m used for the next one, so the bindings run in order
 * from the heart icon to the clickable row. The Russian title and description are used when the
 * default locale's language is "ru", and the default fields otherwise.
 */
package ui.favourites;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.LocaleList;

import com.galmerex.tntmods.R;
import com.galmerex.tntmods.repository.models.Mod;
import com.galmerex.tntmods.ui.favourites.FavouritesFragment;

import h.c.a.a.a.a_2;
import h.c.a.a.m;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import listeners.ItemClickListener;

public final class FavouritesBinder<M, VF extends m> implements a_2 {
    public final FavouritesFragment fragment;

    @Override
    public void a(Object item, m finder, List list) {
        // The item is cast without a check, so an item that is not a Mod throws ClassCastException
        // here.
        Mod mod = (Mod) item;
        Bitmap bitmap = null;
        // A null model or finder throws through Intrinsics before anything is bound.
        if (mod == null) {
            Intrinsics.checkNotNullParameter(mod, "model");
            throw null;
        }
        if (finder == null) {
            Intrinsics.checkNotNullParameter(finder, "finder");
            throw null;
        }
        m withFav = finder.a(R.id.fav, R.drawable.heart);
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The asset path is "mods/" plus the first image's name; an empty image list throws
        // IndexOutOfBoundsException at get(0).
        String fileName = "mods/" + mod.getImages().get(0).getImage();
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
        AssetManager assets = resources.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "mContext.resources.assets");
        try {
            InputStream open = assets.open(fileName);
            Intrinsics.checkNotNullExpressionValue(open, "am.open(fileName!!)");
            bitmap = BitmapFactory.decodeStream(open);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        m withImage = withFav.a(R.id.image, bitmap);
        String localeListExpression = "LocaleList.getDefault()[0]";
        // From API 24 the first entry of the default LocaleList is used, and on older devices
        // Locale.getDefault().
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0) : Locale.getDefault();
        // localeExpression is only the message text for the not-null check, chosen to match
        // whichever lookup ran.
        String localeExpression = "Locale.getDefault()";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localeExpression = localeListExpression;
        }
        Intrinsics.checkNotNullExpressionValue(locale, localeExpression);
        m withTitle = withImage.a(R.id.title, Intrinsics.areEqual(locale.getLanguage(), "ru") ? mod.getTitle_ru() : mod.getTitle_def());
        // The locale is read a second time for the description and tested the same way as for the
        // title.
        Locale locale2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? LocaleList.getDefault().get(0) : Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale2, localeExpression);
        // ItemClickListener gets 0 for the heart and 1 for the whole row, each with this binder
        // and the mod.
        withTitle.a(R.id.description, Intrinsics.areEqual(locale2.getLanguage(), "ru") ? mod.getDesc_ru() : mod.getDesc_def()).a(R.id.fav, new ItemClickListener(0, this, mod)).a(R.id.clickableView, new ItemClickListener(1, this, mod));
    }

    public FavouritesBinder(FavouritesFragment favouritesFragment) {
        this.fragment = favouritesFragment;
    }
}
