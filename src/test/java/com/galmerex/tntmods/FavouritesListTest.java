/*
 * Drives the favourites screen from MainActivity under Robolectric. openFavourites stores both
 * shipped mods, taps the Favourites button and waits until the list shows both rows. The tests
 * then check newest-first order, show the heart removing a row from both the table and the list,
 * and show that a row's mod screen result changes the list only when it reports a removal.
 */
package com.galmerex.tntmods;

import static com.galmerex.tntmods.ModsListTest.card;
import static com.galmerex.tntmods.ModsListTest.text;
import static com.galmerex.tntmods.TestSupport.await;
import static com.galmerex.tntmods.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.galmerex.tntmods.repository.models.Mod;
import com.galmerex.tntmods.ui.favourites.FavouritesFragment;
import com.galmerex.tntmods.ui.mod.ModActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** The favourites list, reached through the main screen's Favourites button. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesListTest {
    private MainActivity main;
    private List<Mod> mods;

    /** Stores both shipped mods, the second one last, and opens the favourites list. */
    private RecyclerView openFavourites() throws Exception {
        mods = TestSupport.shippedMods();
        // Stored in this order, mod 1 is the newer row and so is expected at position 0.
        TestSupport.store(mods.get(0), mods.get(1));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonFavourites).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FavouritesFragment);
        RecyclerView list = main.findViewById(R.id.list);
        // The adapter can report its items before layout has made their views, and card needs
        // laid-out rows, so both counts are awaited.
        await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        return list;
    }

    @Test
    public void listsNewestFirstAndTheHeartDeletesAFavourite() throws Exception {
        RecyclerView list = openFavourites();
        assertEquals(mods.get(1).getTitle_def(), text(list, 0, R.id.title));
        assertEquals(mods.get(0).getTitle_def(), text(list, 1, R.id.title));

        // Position 0 holds mod 1, so after this tap only mod 0 should remain.
        card(list, 0, R.id.fav).performClick();
        // The table delete runs apart from the list update, so both are awaited together.
        await(() -> rows().size() == 1 && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(mods.get(0), rows().get(0).item);
        assertEquals(mods.get(0).getTitle_def(), text(list, 0, R.id.title));
    }

    @Test
    public void rowOpensTheModAndOnlyARemovalResultDropsIt() throws Exception {
        RecyclerView list = openFavourites();
        // Position 1 holds mod 0, the older favourite.
        card(list, 1, R.id.clickableView).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ModActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(mods.get(0), opened.intent.getParcelableExtra("item"));
        // A fragment's request code carries extra bits above the low 16, which keep the 22 the
        // listener passed.
        assertEquals(22, opened.requestCode & 0xffff);

        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("id", mods.get(0).hashCode()).putExtra("isInFav", true));
        // With isInFav true both rows stay, so nothing is awaited; the test only lets pending work
        // finish, then checks the count.
        TestSupport.settle();
        assertEquals(2, list.getAdapter().getItemCount());

        card(list, 1, R.id.clickableView).performClick();
        opened = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK,
                new Intent().putExtra("id", mods.get(0).hashCode()).putExtra("isInFav", false));
        // With isInFav false mod 0 is dropped, leaving mod 1 at position 0.
        await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals(mods.get(1).getTitle_def(), text(list, 0, R.id.title));
    }
}
