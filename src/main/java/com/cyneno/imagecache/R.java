package com.cyneno.imagecache;

public final class R {
    public static final class string {
        public static final int app_name = 2131296405;

    }
    public static final class layout{

         public static final int activity_image_cache_sample = 2130968635;

    }

    public static final class dimen{

        public static final int activity_horizontal_margin = 2131361820;
        public static final int activity_vertical_margin = 2131361821;

    }

    /**
     * ImageView Id
     */
    public static final class ImageViewIds{
        public static final int image1 = 2131755307;
        public static final int image2 = 2131755308;
    }


}
