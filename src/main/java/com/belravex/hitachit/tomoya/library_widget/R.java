package com.belravex.hitachit.tomoya.library_widget;

/**
 * Wrapper class for the resources. The letters are the names library_widget's code reads; each
 * points at the app's resource of that meaning.
 */
public final class R {

    /**
     * Don't instantiate me.
     */
    private R() {
        // Non instantiable
    }

    /**
     * The layout resources.
     */
    public static final class layout {

        public static final int dialog_loading = com.belravex.hitachit.smarthome.R.layout.dialog_loading;

        /**
         * Don't instantiate me.
         */
        private layout() {
            // Non instantiable
        }
    }

    /**
     * The id resources.
     */
    public static final class id {

        public static final int loading_text = com.belravex.hitachit.smarthome.R.id.loading_text;

        /**
         * Don't instantiate me.
         */
        private id() {
            // Non instantiable
        }
    }

    /**
     * The color resources.
     */
    public static final class color {

        public static final int toggle_on = com.belravex.hitachit.smarthome.R.color.toggle_on;
        public static final int toggle_off = com.belravex.hitachit.smarthome.R.color.toggle_off;
        public static final int split_edit_border = com.belravex.hitachit.smarthome.R.color.split_edit_border;
        public static final int split_edit_text = com.belravex.hitachit.smarthome.R.color.split_edit_text;

        /**
         * Don't instantiate me.
         */
        private color() {
            // Non instantiable
        }
    }

    /**
     * The style resources.
     */
    public static final class style {

        public static final int LoadingDialog = com.belravex.hitachit.smarthome.R.style.LoadingDialog;

        /**
         * Don't instantiate me.
         */
        private style() {
            // Non instantiable
        }
    }

    /**
     * The mipmap resources: a the clear icon, c the open eye, d the closed eye.
     */
    public static final class mipmap {

        public static final int a = com.belravex.hitachit.smarthome.R.mipmap.ic_edit_clear;
        public static final int c = com.belravex.hitachit.smarthome.R.mipmap.ic_eye_open;
        public static final int d = com.belravex.hitachit.smarthome.R.mipmap.ic_eye_close;

        /**
         * Don't instantiate me.
         */
        private mipmap() {
            // Non instantiable
        }
    }

    /**
     * The styleable resources: w BottomLineEditText, B1 RoundCheckBox, b4 RoundImageView, each
     * followed by its attributes' indices.
     */
    public static final class styleable {

        public static final int[] w = com.belravex.hitachit.smarthome.R.styleable.BottomLineEditText;
        public static final int x = com.belravex.hitachit.smarthome.R.styleable.BottomLineEditText_ble_showCount;
        public static final int y = com.belravex.hitachit.smarthome.R.styleable.BottomLineEditText_ble_color;
        public static final int z = com.belravex.hitachit.smarthome.R.styleable.BottomLineEditText_ble_lineWidth;
        public static final int A = com.belravex.hitachit.smarthome.R.styleable.BottomLineEditText_ble_maxCount;

        public static final int[] B1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox;
        public static final int C1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_checked;
        public static final int D1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_colorRippleSelected;
        public static final int E1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_colorRippleUnSelected;
        public static final int F1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_colorSelected;
        public static final int G1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_colorSelectedAlpha;
        public static final int H1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_colorTick;
        public static final int I1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_colorUnSelected;
        public static final int J1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_colorUnSelectedAlpha;
        public static final int K1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_endAnimDuration;
        public static final int L1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_rippleAlpha;
        public static final int M1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_showShadow;
        public static final int N1 = com.belravex.hitachit.smarthome.R.styleable.RoundCheckBox_rcb_startAnimDuration;

        public static final int[] b4 = com.belravex.hitachit.smarthome.R.styleable.RoundImageView;
        public static final int c4 = com.belravex.hitachit.smarthome.R.styleable.RoundImageView_borderColor;
        public static final int d4 = com.belravex.hitachit.smarthome.R.styleable.RoundImageView_borderWidth;
        public static final int e4 = com.belravex.hitachit.smarthome.R.styleable.RoundImageView_circle;

        /**
         * Don't instantiate me.
         */
        private styleable() {
            // Non instantiable
        }
    }
}
