// Stand-in for the Play billing library (not served): holds and registers the purchases receiver.
package h.a.a.a;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class BroadcastManager {
    public final PurchasesReceiver b;

    BroadcastManager(i_2 listener) {
        b = new PurchasesReceiver(listener);
    }

    void register(Context context) {
        IntentFilter filter = new IntentFilter(PurchasesReceiver.ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(b, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(b, filter);
        }
    }
}
