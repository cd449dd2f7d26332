/*
 * Opens the system dialer with an empty tel: uri, so no number is filled in.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PhoneCallUtil {

    /** Opens the dialer; the user places the call. */
    public static void dialPhone(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
        // With no app handling ACTION_DIAL, nothing starts.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
