// Stand-in for the store behind the Play billing library (not served): in-process, lists and sells nothing unless a test says so.
package h.a.a.a;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.ProxyBillingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Store {
    private static final Map<String, JSONObject> listed = new HashMap<>();
    private static final Set<String> bought = new HashSet<>();
    private static final Set<String> tokens = new HashSet<>();
    private static String pending;

    private Store() {
    }

    public static synchronized void list(String productId, String type, String price) {
        try {
            listed.put(productId, new JSONObject().put("productId", productId).put("type", type).put("price", price));
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public static synchronized void markBought(String productId) {
        bought.add(productId);
    }

    public static synchronized void clear() {
        listed.clear();
        bought.clear();
        tokens.clear();
        pending = null;
    }

    static synchronized List<String> details(String type, List<String> ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids) {
            JSONObject item = listed.get(id);
            if (item != null && item.optString("type").equals(type)) {
                out.add(item.toString());
            }
        }
        return out;
    }

    static synchronized Bundle buyIntent(Context context, String productId) {
        Bundle bundle = new Bundle();
        if (!listed.containsKey(productId)) {
            bundle.putInt("RESPONSE_CODE", 4);
            bundle.putString("DEBUG_MESSAGE", "Item is not available.");
            return bundle;
        }
        pending = productId;
        Intent intent = new Intent(context, ProxyBillingActivity.class);
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    public static synchronized Bundle completePendingBuy() {
        String productId = pending;
        pending = null;
        Bundle bundle = new Bundle();
        // Unlike Google Play, which shows a purchase screen, the outcome is fixed beforehand: a
        // buy succeeds only if markBought named the product, and the mark is used up by that buy.
        if (productId == null || !bought.remove(productId)) {
            bundle.putInt("RESPONSE_CODE", 1);
            bundle.putString("DEBUG_MESSAGE", "User cancelled.");
            return bundle;
        }
        String token = UUID.randomUUID().toString();
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("productId", productId).put("purchaseToken", token)
                    .put("purchaseState", 0).put("acknowledged", false);
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
        tokens.add(token);
        ArrayList<String> data = new ArrayList<>();
        data.add(purchase.toString());
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putString("DEBUG_MESSAGE", "");
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return bundle;
    }

    /**
     * Records nothing, so the purchase never becomes acknowledged here, whereas Google Play
     * records the acknowledgement.
     */
    static synchronized boolean acknowledge(String token) {
        return tokens.contains(token);
    }
}
