/*
 * Checks the main screen's mods list. Cards show each shipped mod in the default locale's
 * language, the heart reflects and toggles stored favourites, and a card opens the mod screen,
 * whose result fills the heart. openList builds MainActivity, which starts on the mods list, and
 * waits until every card is laid out and the stored favourites have arrived. card and text fetch a
 * view from a laid-out row and are shared with FavouritesListTest.
 */
package com.galmerex.tntmods;

import static com.galmerex.tntmods.TestSupport.await;
import static com.galmerex.tntmods.TestSupport.rows;
import static com.galmerex.tntmods.TestSupport.shownResource;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmerex.tntmods.repository.models.Mod;
import com.galmerex.tntmods.ui.mod.ModActivity;
import com.galmerex.tntmods.ui.mods.ModsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Locale;


/** The main screen's mods list: cards by locale, hearts, and the mod screen's result. */
@RunWith(RobolectricTestRunner.class)
public class ModsListTest {
    private final Locale locale = Locale.getDefault();
    /**
     * Held so that the mod screen's result can be delivered back through this activity.
     */
    private MainActivity main;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private RecyclerView openList(int count) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.list);
        // The container holds ModsFragment because MainActivity shows it on first creation.
        ModsFragment mods = (ModsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The stored favourites arrive apart from the mods; a later arrival would replace the hearts' list.
        await(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count
                && mods.getModsViewModel().favIds.getValue() != null);
        return list;
    }

    static View card(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, which is why
        // openList waits for the child count.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) card(list, position, id)).getText().toString();
    }

    @Test
    public void listsEveryModByLocaleWithTheStoredHeart() throws Exception {
        List<Mod> mods = TestSupport.shippedMods();
        // Only mod 1 is stored, so only card 1 should show the full heart.
        TestSupport.store(mods.get(1));
        Locale.setDefault(Locale.ENGLISH);
        RecyclerView list = openList(mods.size());
        // The hearts are redrawn only after favIds arrives, so the full heart is awaited; card 0
        // is then checked to stay empty.
        await(() -> shownResource((ImageView) card(list, 1, R.id.fav)) == R.drawable.heart);
        assertEquals(R.drawable.heart2, shownResource((ImageView) card(list, 0, R.id.fav)));
        for (int i = 0; i < mods.size(); i++) {
            assertEquals(mods.get(i).getTitle_def(), text(list, i, R.id.title));
            assertEquals(mods.get(i).getDesc_def(), text(list, i, R.id.description));
        }

        Locale.setDefault(new Locale("ru"));
        // A new activity reads the changed locale, so its cards show the _ru texts.
        RecyclerView russian = openList(mods.size());
        assertEquals(mods.get(0).getTitle_ru(), text(russian, 0, R.id.title));
        assertEquals(mods.get(0).getDesc_ru(), text(russian, 0, R.id.description));
    }

    @Test
    public void cardHeartAddsThenDeletesTheFavourite() throws Exception {
        Mod mod = TestSupport.shippedMods().get(0);
        RecyclerView list = openList(2);
        ImageView heart = (ImageView) card(list, 0, R.id.fav);
        heart.performClick();
        await(() -> shownResource(heart) == R.drawable.heart);
        await(() -> rows().size() == 1 && rows().get(0).item.equals(mod));

        // The second tap empties the heart at once, while the row's deletion finishes later and is
        // awaited.
        heart.performClick();
        assertEquals(R.drawable.heart2, shownResource(heart));
        await(() -> rows().isEmpty());
    }

    @Test
    public void cardOpensTheModAndItsResultFillsTheHeart() throws Exception {
        Mod mod = TestSupport.shippedMods().get(1);
        RecyclerView list = openList(2);
        card(list, 1, R.id.clickableView).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ModActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(mod, opened.intent.getParcelableExtra("item"));
        // Only the low 16 bits of a fragment's request code hold the 22 it passed.
        assertEquals(22, opened.requestCode & 0xffff);

        // isInFav true makes onActivityResult add the mod's hash, so card 1 fills while card 0
        // stays empty.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("id", mod.hashCode()).putExtra("isInFav", true));
        await(() -> shownResource((ImageView) card(list, 1, R.id.fav)) == R.drawable.heart);
        assertEquals(R.drawable.heart2, shownResource((ImageView) card(list, 0, R.id.fav)));
    }
}
