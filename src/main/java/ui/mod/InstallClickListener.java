package ui.mod;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galmerex.tntmods.ui.mod.ModActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InstallClickListener implements View.OnClickListener {
    public final ModActivity activity;

    @Override
    public final void onClick(View view) {
        boolean installed;
        PackageManager packageManager = this.activity.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; flag 0 asks
            // for no extra details.
            packageManager.getPackageInfo("com.mojang.minecraftpe", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException ignored) {
            installed = false;
        }
        if (installed) {
            // Anything but granted asks for the permission first.
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                // Both branches make the same request, so the answer reaches the activity under
                // request code 1326 whether or not a rationale is due.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    ActivityCompat.requestPermissions(this.activity, permissions, 1326);
                } else {
                    ActivityCompat.requestPermissions(this.activity, permissions, 1326);
                }
            } else {
                this.activity.startInject();
            }
        } else {
            Context context = this.activity;
            // The listener is built with the activity, so this null check only guards a null
            // constructor argument.
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            try {
                Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
                if (launchIntentForPackage != null) {
                    launchIntentForPackage.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
                    launchIntentForPackage.setData(Uri.parse("market://details?id=com.mojang.minecraftpe"));
                } else {
                    launchIntentForPackage = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.mojang.minecraftpe"));
                }
                context.startActivity(launchIntentForPackage);
            } catch (ActivityNotFoundException ex) {
                // Reached only when startActivity finds no handler for the intent above.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
            }
        }
    }

    public InstallClickListener(ModActivity modActivity) {
        this.activity = modActivity;
    }
}
