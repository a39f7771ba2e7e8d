package net.zenvovio.android.izdroidfolkal;

public final class R {
    public static final class attr {
        public static final int fk_aspectRatio=0x7f0100f4;
        public static final int fk_borderColor=0x7f0100eb;
        public static final int fk_borderDashPath=0x7f0100ec;
        public static final int fk_borderWidth=0x7f0100ed;
        public static final int fk_circleColor=0x7f0100e9;
        public static final int fk_circleStrokeWidth=0x7f0100ea;
        public static final int fk_fixedAspectRatio=0x7f0100f3;
        public static final int fk_handleColor=0x7f0100ef;
        public static final int fk_handleShape=0x7f0100f0;
        public static final int fk_handleWidth=0x7f0100f1;
        public static final int fk_overlayColor=0x7f0100ee;
        public static final int fk_viewportShape=0x7f0100f2;
    }
    public static final class styleable {
        /** Attributes that can be used with a FolkalCropper.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #FolkalCropper_fk_aspectRatio net.zenvovio.android.izdroidfolkal:fk_aspectRatio}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_borderColor net.zenvovio.android.izdroidfolkal:fk_borderColor}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_borderDashPath net.zenvovio.android.izdroidfolkal:fk_borderDashPath}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_borderWidth net.zenvovio.android.izdroidfolkal:fk_borderWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_circleColor net.zenvovio.android.izdroidfolkal:fk_circleColor}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_circleStrokeWidth net.zenvovio.android.izdroidfolkal:fk_circleStrokeWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_fixedAspectRatio net.zenvovio.android.izdroidfolkal:fk_fixedAspectRatio}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_handleColor net.zenvovio.android.izdroidfolkal:fk_handleColor}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_handleShape net.zenvovio.android.izdroidfolkal:fk_handleShape}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_handleWidth net.zenvovio.android.izdroidfolkal:fk_handleWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_overlayColor net.zenvovio.android.izdroidfolkal:fk_overlayColor}</code></td><td></td></tr>
           <tr><td><code>{@link #FolkalCropper_fk_viewportShape net.zenvovio.android.izdroidfolkal:fk_viewportShape}</code></td><td></td></tr>
           </table>
           @see #FolkalCropper_fk_aspectRatio
           @see #FolkalCropper_fk_borderColor
           @see #FolkalCropper_fk_borderDashPath
           @see #FolkalCropper_fk_borderWidth
           @see #FolkalCropper_fk_circleColor
           @see #FolkalCropper_fk_circleStrokeWidth
           @see #FolkalCropper_fk_fixedAspectRatio
           @see #FolkalCropper_fk_handleColor
           @see #FolkalCropper_fk_handleShape
           @see #FolkalCropper_fk_handleWidth
           @see #FolkalCropper_fk_overlayColor
           @see #FolkalCropper_fk_viewportShape
         */
        public static final int[] FolkalCropper = {
            0x7f0100e9, 0x7f0100ea, 0x7f0100eb, 0x7f0100ec,
            0x7f0100ed, 0x7f0100ee, 0x7f0100ef, 0x7f0100f0,
            0x7f0100f1, 0x7f0100f2, 0x7f0100f3, 0x7f0100f4
        };
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_aspectRatio}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_aspectRatio
        */
        public static final int FolkalCropper_fk_aspectRatio = 11;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_borderColor}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_borderColor
        */
        public static final int FolkalCropper_fk_borderColor = 2;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_borderDashPath}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_borderDashPath
        */
        public static final int FolkalCropper_fk_borderDashPath = 3;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_borderWidth}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_borderWidth
        */
        public static final int FolkalCropper_fk_borderWidth = 4;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_circleColor}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_circleColor
        */
        public static final int FolkalCropper_fk_circleColor = 0;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_circleStrokeWidth}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_circleStrokeWidth
        */
        public static final int FolkalCropper_fk_circleStrokeWidth = 1;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_fixedAspectRatio}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_fixedAspectRatio
        */
        public static final int FolkalCropper_fk_fixedAspectRatio = 10;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_handleColor}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_handleColor
        */
        public static final int FolkalCropper_fk_handleColor = 6;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_handleShape}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_handleShape
        */
        public static final int FolkalCropper_fk_handleShape = 7;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_handleWidth}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_handleWidth
        */
        public static final int FolkalCropper_fk_handleWidth = 8;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_overlayColor}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_overlayColor
        */
        public static final int FolkalCropper_fk_overlayColor = 5;
        /**
          <p>This symbol is the offset where the {@link net.zenvovio.android.izdroidfolkal.R.attr#fk_viewportShape}
          attribute's value can be found in the {@link #FolkalCropper} array.
          @attr name net.zenvovio.android.izdroidfolkal:fk_viewportShape
        */
        public static final int FolkalCropper_fk_viewportShape = 9;
    };
    public static final class string {
        public static final int app_name=0x7f080038;
        public static final int cancel=0x7f080044;
        public static final int save=0x7f0800e9;
        public static final int title_activity_folkal=0x7f080125;
    }
    public static final class layout {
        public static final int default_folkal_layout=0x7f040034;
    }
    public static final class id {
        public static final int circle=0x7f0f0040;
        public static final int cropTopPadding=0x7f0f009e;
        public static final int crop_cancel=0x7f0f00a0;
        public static final int crop_ok=0x7f0f00a1;
        public static final int folkal_cropper=0x7f0f009f;
        public static final int oval=0x7f0f0042;
        public static final int rectangle=0x7f0f0043;
        public static final int square=0x7f0f0041;
    }
}
