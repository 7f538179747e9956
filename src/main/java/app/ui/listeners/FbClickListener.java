/*
 * Click handler for FbActivity whose behaviour is fixed by kind. Kind 0 behaves as back
 * navigation; any other value opens a fixed app-store listing through an ACTION_VIEW intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.meta.downloader.activities.FbActivity;

public final class FbClickListener implements View.OnClickListener {

    public final FbActivity host;
    public final int kind;

    public FbClickListener(FbActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind){
            case 0: {
                ComponentActivity activity = host;
                activity.onBackPressed();
            }break;
            default: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"));
                // startActivity throws ActivityNotFoundException if no installed app can handle
                // the view intent.
                host.startActivity(intent);
            }break;
        }
    }
}
