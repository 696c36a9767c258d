/*
 * Runs the paywall under Robolectric against the in-process Store, whose static lists decide what
 * the billing client finds and sells. A test lists a product before building PayActivity, then
 * polls the main looper until skuDetails is filled, since the query's answer is posted there.
 * Paying must start ProxyBillingActivity with a BUY_INTENT. Building that activity by hand plays
 * the store's side and broadcasts the outcome back to the paywall. Store.markBought decides
 * beforehand whether that outcome is a purchase or a cancellation.
 */
package com.galmerex.tntmods;

import static com.galmerex.tntmods.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.ProxyBillingActivity;
import com.galmerex.tntmods.ui.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import h.a.a.a.Store;

/** The paywall against the store's stand-in, which lists and sells only what a test tells it to. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /**
     * Store keeps its state in static fields that outlive each test, so without this a product
     * listed or marked bought in one test would leak into the next.
     */
    @After
    public void forgetTheStore() {
        Store.clear();
    }

    /** Opens the paywall with luxury_sub listed, once its price is shown. */
    private PayActivity openWithPrice() throws InterruptedException {
        // Store.details returns an entry only when both the id and the type match, so the type
        // must be subs for the paywall's query to find luxury_sub.
        Store.list("luxury_sub", "subs", "$1.99");
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        await(() -> activity.skuDetails != null);
        return activity;
    }

    /** Pays, and returns the billing flow's start. */
    private Intent pay(PayActivity activity) {
        activity.payButton.performClick();
        // getNextStartedActivity consumes the intent it returns, so each call sees only activities
        // started since the previous call.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), started.getComponent().getClassName());
        // Store.buyIntent adds BUY_INTENT only for a listed product, so its presence shows the buy
        // reached the Store.
        assertNotNull(started.getParcelableExtra("BUY_INTENT"));
        return started;
    }

    @Test
    public void listedPriceFillsBothTexts() throws Exception {
        PayActivity activity = openWithPrice();
        assertEquals("Every mod for $1.99 a week",
                activity.firstText.getText().toString());
        assertEquals("Then $1.99 a week, cancel at any time",
                activity.secondText.getText().toString());
    }

    @Test
    public void withNothingListedTheTextsStayAndPayingShowsError() throws Exception {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        // With nothing listed there is no state to wait on, so settle runs the looper for a fixed
        // time before skuDetails is checked.
        TestSupport.settle();
        assertNull(activity.skuDetails);
        assertEquals("Every mod, unlocked", activity.firstText.getText().toString());
        activity.payButton.performClick();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void boughtSubscriptionIsAcknowledgedAndOpensTheMainScreen() throws Exception {
        PayActivity activity = openWithPrice();
        // Marking before paying makes completePendingBuy return a purchase; without the mark the
        // Store answers code 1, a cancellation, as in unpaidBuyLeavesThePaywall.
        Store.markBought("luxury_sub");
        // Creating ProxyBillingActivity stands in for the user finishing checkout: it takes the
        // Store's outcome and broadcasts it to the purchases receiver registered when the client
        // connected.
        Robolectric.buildActivity(ProxyBillingActivity.class, pay(activity)).create();
        await(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidBuyLeavesThePaywall() throws Exception {
        PayActivity activity = openWithPrice();
        Robolectric.buildActivity(ProxyBillingActivity.class, pay(activity)).create();
        TestSupport.settle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksOpenTheirPages() {
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        int[] links = {R.id.link, R.id.privacy, R.id.terms};
        // pages lines up with links index by index: the first link opens the page named by the
        // link string resource, and the other two open fixed policy pages.
        String[] pages = {activity.getString(R.string.link), "https://policies.example/privacy", "https://policies.example/terms"};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }
    }
}
