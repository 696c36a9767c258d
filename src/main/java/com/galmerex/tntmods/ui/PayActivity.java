/*
 * Shows a subscription paywall: a looping background video, a pulsing pay button, and price text
 * that is filled in once the billing client returns details for the one product id. onCreate
 * builds the client with a purchase listener and starts it. On a zero start result it queries
 * "subs" details and stores the first entry in skuDetails. Tapping the pay button turns that
 * stored entry into flow parameters and an extras Bundle, waits up to 5 seconds for a buy intent,
 * and opens ProxyBillingActivity with it. When a purchase for productId comes back, its token is
 * acknowledged, and a zero acknowledge result opens MainActivity and finishes this screen, while a
 * Timer drives the button pulse every 400 ms on the UI thread.
 */
package com.galmerex.tntmods.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.ProxyBillingActivity;
import com.galmerex.tntmods.MainActivity;
import com.galmerex.tntmods.R;

import h.a.a.a.a0;
import h.a.a.a.c;
import h.a.a.a.c0;
import h.a.a.a.d;
import h.a.a.a.e;
import h.a.a.a.f_2;
import h.a.a.a.g0;
import h.a.a.a.g_2;
import h.a.a.a.i0;
import h.a.a.a.i_2;
import h.a.a.a.j;
import h.a.a.a.j0;
import h.a.a.a.k;
import h.a.a.a.n;
import h.a.a.a.p;
import h.a.a.a.v;
import h.a.a.a.w;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the views, the billing client and the fetched details as fields so the anonymous listeners
 * created in onCreate can read and replace them later.
 */
public class PayActivity extends AppCompatActivity {
    public ImageView pulseImage;
    public VideoView videoView;
    public TextView firstText, secondText;
    public ConstraintLayout payButton;
    /**
     * One id is used both for the details query and for matching incoming purchases, so a purchase
     * with any other productId is ignored.
     */
    public String productId = "luxury_sub";
    /**
     * Stays null until the details callback stores the first returned entry, and the pay button
     * shows an Error toast while it is null.
     */
    public j skuDetails;
    public c billingClient;
    /**
     * Flips between 0 and 1 on each timer tick: 0 grows the button and fades the halo, and 1
     * shrinks the button back, so one full pulse takes two 400 ms ticks.
     */
    public int pulseState = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        pulseImage=findViewById(R.id.imagePulse);
        firstText=findViewById(R.id.first);
        secondText=findViewById(R.id.second);
        // Purchase listener handed to the client when it is built; it acts only when the result's
        // a field is 0 and the purchase list is non-null.
        i_2 purchUpda = new i_2() {
            @Override
            public void a(g_2 billingResult, List<h.a.a.a.h_2> purchases) {
                if (billingResult.a == 0 && purchases != null) {
                    for (h.a.a.a.h_2 purchase : purchases) {
                        // Because matching is by productId, purchases of other products in the
                        // same batch are skipped without being acknowledged.
                        if (purchase.c.optString("productId").equals(productId)) {
                            // Acknowledge the subscription, then open the main screen
                            c client = billingClient;
                            // Reads the token under "token" and falls back to "purchaseToken" when
                            // that key is absent; if both are missing, optString yields an empty
                            // string, which the isEmpty check below turns into v.j.
                            String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                            if (purchaseToken == null) {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                            h.a.a.a.a acknowledgeParams = new h.a.a.a.a(null);
                            acknowledgeParams.a = purchaseToken;
                            h.a.a.a.b acknowledgeListener = new h.a.a.a.b() {
                                @Override
                                public void a(g_2 acknowledgeResult) {
                                    // Only a 0 result opens the main screen; any other result
                                    // leaves the paywall open with no message.
                                    if (acknowledgeResult.a == 0) {
                                        PayActivity.this.startActivity(new Intent(PayActivity.this, MainActivity.class));
                                        PayActivity.this.finish();
                                    }
                                }
                            };
                            // The first three checks pick a result without calling out: a() false
                            // gives v.m, an empty token gives v.j, and n false gives v.b, and each
                            // is passed straight to the acknowledge listener.
                            d clientImpl = (d) client;
                            g_2 result;
                            if (!clientImpl.a()) {
                                result = v.m;
                            } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                                h.d.a.a.a.a.a.b("BillingClient", "Please provide a valid purchase token.");
                                result = v.j;
                            } else if (!clientImpl.n) {
                                result = v.b;
                            } else {
                                // Runs c0 with a 30000 ms limit and g0 as fallback; a non-null
                                // return moves the loop on to the next purchase and leaves the
                                // report to the submitted call, and a null return reports
                                // clientImpl.b() at once.
                                if (clientImpl.a(new c0(clientImpl, acknowledgeParams, acknowledgeListener), 30000L, new g0(acknowledgeListener)) != null) {
                                    continue;
                                }
                                result = clientImpl.b();
                            }
                            acknowledgeListener.a(result);
                        }
                    }
                }
            }
        };
        // purchUpda is passed in here, before the client is started below, so it is already
        // attached when purchase results come in.
        billingClient = new d(true, this, purchUpda);
        // Start listener: a(g_2) receives the start result and, when it is 0, queries the
        // subscription details; the no-argument a() is empty, so nothing happens in that case.
        e bsl = new e() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult.a == 0) {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(productId);
                    // The query loop reads this copy, so later changes to skuList do not reach the
                    // request.
                    List<String> skuListCopy = new ArrayList<>(skuList);
                    k skuDetailsResponseListener =
                            new k() {
                                @Override
                                public void a(g_2 billingResult, List<j> skuDetailsList) {
                                    // Needs a 0 result and at least one entry, and keeps only the
                                    // first entry, which fits the single id that was requested.
                                    if (billingResult.a == 0 && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                                        skuDetails = skuDetailsList.get(0);
                                        // Each label puts the price field between two string
                                        // resources, for example first1 + " " + price + first2,
                                        // with a space only before the price.
                                        firstText.setText(getString(R.string.first1)+" "+skuDetails.b.optString("price")+getString(R.string.first2));
                                        secondText.setText(getString(R.string.second1)+" "+skuDetails.b.optString("price")+getString(R.string.second2));
                                    }
                                }
                            };
                    // Query the subscription details to show its price
                    d clientImpl = (d) billingClient;
                    g_2 result;
                    // As with acknowledgement, a() false reports v.m to the listener with a null
                    // list instead of querying.
                    if (!clientImpl.a()) {
                        result = v.m;
                    } else if (TextUtils.isEmpty("subs")) {
                        h.d.a.a.a.a.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                        result = v.g;
                    } else {
                        // Each id becomes a w entry, and an empty id throws
                        // IllegalArgumentException inside the billing callback rather than being
                        // skipped.
                        ArrayList<w> skuParams = new ArrayList<>();
                        for (String sku : skuListCopy) {
                            if (TextUtils.isEmpty(sku)) {
                                throw new IllegalArgumentException("SKU must be set.");
                            }
                            skuParams.add(new w(sku, null));
                        }
                        // p runs the query with a 30000 ms limit and a0 as fallback; a null return
                        // reports clientImpl.b() with a null list, which the listener ignores
                        // because it requires a non-null list.
                        if (clientImpl.a(new p(clientImpl, "subs", skuParams, null, skuDetailsResponseListener), 30000L, new a0(skuDetailsResponseListener)) != null) {
                            return;
                        }
                        result = clientImpl.b();
                    }
                    skuDetailsResponseListener.a(result, null);
                }
            }
            @Override
            public void a() {
            }
        };
        // Starts the client with bsl, so the details query, and therefore the price text, depend
        // on this start result.
        billingClient.a(bsl);

        videoView = findViewById(R.id.videoView);
        payButton = findViewById(R.id.buttonPay);

        // Plays the bundled raw resource through an android.resource URI built from this package's
        // name and the resource id.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set on the prepared MediaPlayer, and playback starts only once the
                // source is prepared.
                mediaPlayer.setLooping(true);
                videoView.start();
            }
        });

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayActivity activity = PayActivity.this;
                // With no fetched details there is nothing to buy, so the tap only shows a short
                // Error toast.
                if(skuDetails!=null) {
                    c billingClient = PayActivity.this.billingClient;
                    j skuDetails = PayActivity.this.skuDetails;
                    // Builds a one-item list from the stored details; the checks that follow
                    // reject an empty list, null entries, and differing b() or c() values across
                    // several items.
                    ArrayList<j> skusToUpdate = new ArrayList<>();
                    skusToUpdate.add(skuDetails);
                    if (skusToUpdate.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    for (j sku : skusToUpdate) {
                        if (sku == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (skusToUpdate.size() > 1) {
                        j firstSkuDetails = skusToUpdate.get(0);
                        String sType = firstSkuDetails.b();
                        for (j sku : skusToUpdate) {
                            if (!sType.equals(sku.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String pName = firstSkuDetails.c();
                        for (j sku : skusToUpdate) {
                            if (!pName.equals(sku.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    f_2 flowParams = new f_2(null);
                    // a is true when the first item's c() string is non-empty, and that alone
                    // makes hasExtraParams true below; every other optional field is left null, 0
                    // or false.
                    flowParams.a = !skusToUpdate.get(0).c().isEmpty();
                    flowParams.b = null;
                    flowParams.e = null;
                    flowParams.c = null;
                    flowParams.d = null;
                    flowParams.f = 0;
                    flowParams.g = skusToUpdate;
                    flowParams.h = false;

                    // Launch the purchase flow for the selected subscription
                    d clientImpl = (d) billingClient;
                    g_2 failure;
                    // Two labelled blocks route failures: break failed skips the v.m assignment
                    // and reaches clientImpl.a(failure) with its specific result, break
                    // disconnected lands on failure = v.m, and a normal launch returns before
                    // reaching either.
                    failed:
                    {
                        disconnected:
                        {
                            if (clientImpl.a()) {
                                ArrayList<j> items = new ArrayList<>();
                                items.addAll(flowParams.g);
                                j firstSku = items.get(0);
                                String skuType = firstSku.b();
                                // Each capability check logs and fails fast: i gates "subs" items,
                                // j gates updates, l gates extra params, and r gates lists with
                                // more than one item.
                                if (skuType.equals("subs") && !clientImpl.i) {
                                    h.d.a.a.a.a.a.b("BillingClient", "Current client doesn't support subscriptions.");
                                    failure = v.o;
                                    break failed;
                                }
                                // c is null in this flow, so isSubscriptionUpdate is false and the
                                // i0 branch below is not taken.
                                boolean isSubscriptionUpdate = flowParams.c != null;
                                if (isSubscriptionUpdate && !clientImpl.j) {
                                    h.d.a.a.a.a.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                                    failure = v.p;
                                    break failed;
                                }
                                boolean hasExtraParams = flowParams.h || flowParams.b != null || flowParams.e != null
                                        || flowParams.f != 0 || flowParams.a;
                                if (hasExtraParams && !clientImpl.l) {
                                    h.d.a.a.a.a.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    failure = v.h_4;
                                    break failed;
                                }
                                if (items.size() > 1 && !clientImpl.r) {
                                    h.d.a.a.a.a.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                    failure = v.q;
                                    break failed;
                                }
                                // Joins the string form of each item with ", ": items A and B give
                                // "A, B", a single item gives just its own text, and nothing
                                // follows the last item.
                                String skuListText = "";
                                for (int i = 0; i < items.size(); i++) {
                                    String previous = String.valueOf(skuListText);
                                    String item = String.valueOf(items.get(i));
                                    StringBuilder sb = new StringBuilder(item.length() + previous.length());
                                    sb.append(previous);
                                    sb.append(item);
                                    skuListText = sb.toString();
                                    if (i < items.size() - 1) {
                                        skuListText = String.valueOf(skuListText).concat(", ");
                                    }
                                }
                                // 41 is the length of the two fixed pieces, 28 for "Constructing
                                // buy intent for " and 13 for ", item type: ", so the builder is
                                // sized to the final message.
                                StringBuilder sb2 = new StringBuilder(String.valueOf(skuListText).length() + 41 + skuType.length());
                                sb2.append("Constructing buy intent for ");
                                sb2.append(skuListText);
                                sb2.append(", item type: ");
                                sb2.append(skuType);
                                h.d.a.a.a.a.a.a("BillingClient", sb2.toString());
                                Callable callable;
                                // When l is set, every request detail goes into one Bundle passed
                                // to j0; otherwise i0 handles updates and n plain purchases, and
                                // neither of them takes the Bundle.
                                if (clientImpl.l) {
                                    boolean enablePendingPurchaseForOneTime = clientImpl.n;
                                    boolean enablePendingPurchaseForSubs = clientImpl.s;
                                    String libraryVersion = clientImpl.b_3;
                                    Bundle extraParams = new Bundle();
                                    extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                    int prorationMode = flowParams.f;
                                    if (prorationMode != 0) {
                                        extraParams.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                        extraParams.putString("accountId", flowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.e)) {
                                        extraParams.putString("obfuscatedProfileId", flowParams.e);
                                    }
                                    if (flowParams.h) {
                                        extraParams.putBoolean("vr", true);
                                    }
                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                        extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(flowParams.c)));
                                    }
                                    if (!TextUtils.isEmpty(flowParams.d)) {
                                        extraParams.putString("oldSkuPurchaseToken", flowParams.d);
                                    }
                                    // Pending purchases are flagged only when both n and s are
                                    // true.
                                    if (enablePendingPurchaseForOneTime && enablePendingPurchaseForSubs) {
                                        extraParams.putBoolean("enablePendingPurchases", true);
                                    }
                                    // The first item's d() is stored on its own under
                                    // skuDetailsToken, while the loop below also collects every
                                    // non-empty d() into skuDetailsTokens.
                                    if (!firstSku.d().isEmpty()) {
                                        extraParams.putString("skuDetailsToken", firstSku.d());
                                    }
                                    ArrayList<String> skuSkuDetailTokens = new ArrayList<>();
                                    ArrayList<String> skuOfferIdTokenList = new ArrayList<>();
                                    boolean containsOfferId = false;
                                    for (j sku : items) {
                                        if (!sku.d().isEmpty()) {
                                            skuSkuDetailTokens.add(sku.d());
                                        }
                                        // Each item adds exactly one entry, which is empty when
                                        // its a string is not valid JSON or has no offer_id_token,
                                        // so the list stays aligned by index with the items.
                                        String offerIdToken = "";
                                        try {
                                            offerIdToken = new JSONObject(sku.a).optString("offer_id_token");
                                        } catch (JSONException ex) {
                                            // details without valid JSON carry no offer token
                                        }
                                        skuOfferIdTokenList.add(offerIdToken);
                                        containsOfferId |= !TextUtils.isEmpty(offerIdToken);
                                    }
                                    if (!skuSkuDetailTokens.isEmpty()) {
                                        extraParams.putStringArrayList("skuDetailsTokens", skuSkuDetailTokens);
                                    }
                                    // Any non-empty offer token requires r; without it the whole
                                    // launch fails with v.i rather than dropping the tokens.
                                    if (containsOfferId) {
                                        if (!clientImpl.r) {
                                            failure = v.i;
                                            break failed;
                                        }
                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferIdTokenList);
                                    }
                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                        extraParams.putString("skuPackageName", firstSku.c());
                                    }
                                    if (!TextUtils.isEmpty(clientImpl.u)) {
                                        extraParams.putString("accountName", clientImpl.u);
                                    }
                                    // Items after the first are added by their a() value under
                                    // additionalSkus, since the first item is passed to j0
                                    // separately.
                                    if (items.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(items.size() - 1);
                                        for (int i2 = 1; i2 < items.size(); i2++) {
                                            additionalSkus.add(items.get(i2).a());
                                        }
                                        extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                    }
                                    // PROXY_PACKAGE is read from the intent that started this
                                    // activity; when it is present, its version name is looked up
                                    // through clientImpl.e's package manager, and a missing
                                    // package records "package not found" instead of failing.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extraParams.putString("proxyPackage", proxyPackage);
                                        try {
                                            extraParams.putString("proxyPackageVersion", clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException ex) {
                                            extraParams.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Picks 9 when n is set, otherwise 7 when h is set, otherwise
                                    // 6; since h is false in this flow, the value is 9 or 6.
                                    int apiVersion = clientImpl.n ? 9 : flowParams.h ? 7 : 6;
                                    callable = new j0(clientImpl, apiVersion, firstSku, skuType, flowParams, extraParams);
                                } else if (isSubscriptionUpdate) {
                                    callable = new i0(clientImpl, flowParams, firstSku);
                                } else {
                                    callable = new n(clientImpl, firstSku, skuType);
                                }
                                // The callable is submitted with a 5000 ms limit and no fallback,
                                // then this click handler waits on the future for up to the same
                                // 5000 ms.
                                Future future = clientImpl.a(callable, 5000L, null);
                                try {
                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // Reads the response code and debug message from the returned
                                    // Bundle; a non-zero code is logged and passed with a null
                                    // list to the listener reached through d_3.b.a_3, and the
                                    // method then returns without entering the failure blocks.
                                    int responseCode = h.d.a.a.a.a.a.a(buyIntentBundle, "BillingClient");
                                    String debugMessage = h.d.a.a.a.a.a.b(buyIntentBundle, "BillingClient");
                                    if (responseCode != 0) {
                                        // 52 covers the 41-character prefix plus up to 11
                                        // characters for an int such as -2147483648.
                                        StringBuilder sb4 = new StringBuilder(52);
                                        sb4.append("Unable to buy item, Error response code: ");
                                        sb4.append(responseCode);
                                        h.d.a.a.a.a.a.b("BillingClient", sb4.toString());
                                        g_2.a resultBuilder = g_2.a();
                                        resultBuilder.a = responseCode;
                                        resultBuilder.b = debugMessage;
                                        g_2 resultWithResponse = resultBuilder.a();
                                        clientImpl.d_3.b.a_3.a(resultWithResponse, null);
                                        return;
                                    }
                                    // The PendingIntent is forwarded under BUY_INTENT to
                                    // ProxyBillingActivity, which is started from this activity
                                    // before the method returns.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException ex) {
                                    StringBuilder sb6 = new StringBuilder(String.valueOf(skuListText).length() + 68);
                                    sb6.append("Time out while launching billing flow: ; for sku: ");
                                    sb6.append(skuListText);
                                    sb6.append("; try to reconnect");
                                    h.d.a.a.a.a.a.b("BillingClient", sb6.toString());
                                    failure = v.n;
                                    break failed;
                                } catch (Exception ex) {
                                    StringBuilder sb7 = new StringBuilder(String.valueOf(skuListText).length() + 69);
                                    sb7.append("Exception while launching billing flow: ; for sku: ");
                                    sb7.append(skuListText);
                                    sb7.append("; try to reconnect");
                                    h.d.a.a.a.a.a.b("BillingClient", sb7.toString());
                                    break disconnected;
                                }
                                g_2 okResult = v.l;
                                return;
                            }
                        }
                        failure = v.m;
                    }
                    // Every labelled failure path ends here, passing the chosen result to
                    // clientImpl.a.
                    clientImpl.a(failure);
                }else{
                    Toast.makeText( activity,"Error",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Timer tasks run off the UI thread, so each tick posts its view work back to it with
        // runOnUiThread.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The halo is reset at once to full size and opacity on every tick, so
                        // each pulse starts from the same state.
                        pulseImage.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(0);
                        if (pulseState == 0) {
                            pulseState = 1;
                            // The 400 ms button animation matches the 400 ms timer period, so each
                            // grow or shrink finishes just as the next tick arrives, and the halo
                            // fade (100 ms delay plus 300 ms) also ends at 400 ms.
                            payButton.animate().scaleX(1.05f).scaleY(1.05f).setDuration(400);
                            pulseImage.animate().scaleX(1.25f).scaleY(1.15f).alpha(0f).setStartDelay(100).setDuration(300);
                        }else {
                            pulseState = 0;
                            payButton.animate().scaleX(1f).scaleY(1f).setDuration(400);
                        }
                    }
                });
            }
        };
        // First tick after 400 ms, then one every 400 ms for as long as the Timer runs.
        timer.schedule(task, 400, 400);
    }

    /**
     * Opens the URL stored in the link string resource with an ACTION_VIEW intent; the View
     * parameter lets a layout onClick attribute call it.
     */
    public void onLinkCLick(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((getString(R.string.link)))));
    }

    /**
     * Opens the privacy policy page in whichever app handles ACTION_VIEW for that URL.
     */
    public void onPrivacyClick(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/privacy")));
    }

    /**
     * Works the same way as the privacy link, for the terms page.
     */
    public void onTermsClick(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/terms")));
    }

}
