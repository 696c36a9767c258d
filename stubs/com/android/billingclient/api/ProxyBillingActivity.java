// Stand-in for the Play billing library (not served): asks the Store for the outcome of a buy and broadcasts it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import h.a.a.a.Store;

public class ProxyBillingActivity extends Activity {
    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle outcome;
        // Unlike the library's proxy, this shows no purchase screen before broadcasting.
        if (getIntent().getParcelableExtra("BUY_INTENT") != null) {
            outcome = Store.completePendingBuy();
        } else {
            outcome = new Bundle();
            outcome.putInt("RESPONSE_CODE", 6);
            outcome.putString("DEBUG_MESSAGE", "No buy intent.");
        }
        Intent broadcast = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        broadcast.setPackage(getPackageName());
        broadcast.putExtras(outcome);
        sendBroadcast(broadcast);
        finish();
    }
}
