// Stand-in for the Play billing library (not served): turns purchase broadcasts into listener calls.
package h.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PurchasesReceiver extends BroadcastReceiver {
    static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public final i_2 a_3;

    PurchasesReceiver(i_2 listener) {
        a_3 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g_2.a builder = g_2.a();
        builder.a = h.d.a.a.a.a.a.a(extras, "BillingClient");
        builder.b = h.d.a.a.a.a.a.b(extras, "BillingClient");
        List<h_2> purchases = null;
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null && !data.isEmpty()) {
            purchases = new ArrayList<>();
            for (String json : data) {
                try {
                    purchases.add(new h_2(json));
                } catch (JSONException ex) {
                    h.d.a.a.a.a.a.b("BillingClient", "Got an exception trying to decode the purchase.");
                }
            }
        }
        a_3.a(builder.a(), purchases);
    }
}
