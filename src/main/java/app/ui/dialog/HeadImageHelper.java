package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

public class HeadImageHelper {

    /** Once the head picture (or the default head) is in place, its gold frame is shown. */
    public static void applyHeadDecoration(ImageView headImage, View frame) {
        headImage.setVisibility(View.VISIBLE);
        frame.setVisibility(View.VISIBLE);
    }
}
