package com.belravex.hitachit.tomoya.library_db;

/**
 * Wrapper class for the resources.
 */
public final class R {

    /**
     * Don't instantiate me.
     */
    private R() {
        /** Non instantiable. */
    }

    /**
     * The drawable resources.
     */
    public static final class drawable {

        /**
         * Don't instantiate me.
         */
        private drawable() {
            /** Non instantiable. */
        }
    }

    /**
     * The anim resources.
     */
    public static final class anim {

        /**
         * Don't instantiate me.
         */
        private anim() {
            /** Non instantiable. */
        }
    }

    /**
     * The color resources.
     */
    public static final class color {

        /**
         * Don't instantiate me.
         */
        private color() {
            /** Non instantiable. */
        }
    }

    /**
     * The id resources.
     */
    public static final class id {

        /**
         * Don't instantiate me.
         */
        private id() {
            /** Non instantiable. */
        }
    }

    /**
     * The integer resources.
     */
    public static final class integer {

        /**
         * Don't instantiate me.
         */
        private integer() {
            /** Non instantiable. */
        }
    }

    /**
     * The layout resources.
     */
    public static final class layout {

        /**
         * Don't instantiate me.
         */
        private layout() {
            /** Non instantiable. */
        }
    }

    /**
     * The string resources.
     */
    public static final class string {

        /**
         * Don't instantiate me.
         */
        private string() {
            /** Non instantiable. */
        }
    }

    /**
     * The style resources.
     */
    public static final class style {

        /**
         * Don't instantiate me.
         */
        private style() {
            /** Non instantiable. */
        }
    }

    /**
     * The attr resources.
     */
    public static final class attr {

        /**
         * Don't instantiate me.
         */
        private attr() {
            /** Non instantiable. */
        }
    }

    /**
     * The bool resources.
     */
    public static final class bool {

        /**
         * Don't instantiate me.
         */
        private bool() {
            /** Non instantiable. */
        }
    }

    /**
     * The dimen resources.
     */
    public static final class dimen {

        /**
         * Don't instantiate me.
         */
        private dimen() {
            /** Non instantiable. */
        }
    }

    /**
     * The styleable resources.
     */
    public static final class styleable {

      public static final int[] ActionBar = new int[] { 2130968637, 2130968645, 2130968646, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968848, 2130968868, 2130968869, 2130968903, 2130969038, 2130969045, 2130969051, 2130969052, 2130969057, 2130969068, 2130969090, 2130969217, 2130969296, 2130969348, 2130969355, 2130969356, 2130969470, 2130969473, 2130969567, 2130969587 };
      public static final int[] ActionBarLayout = new int[] { 16842931 };
      public static final int[] ActionMenuItemView = new int[] { 16843071 };
      public static final int[] ActionMenuView = new int[0];
      public static final int[] ActionMode = new int[] { 2130968637, 2130968645, 2130968761, 2130969038, 2130969473, 2130969587 };
      public static final int[] ActivityChooserView = new int[] { 2130968924, 2130969074 };
      public static final int[] AlertDialog = new int[] { 16842994, 2130968699, 2130968700, 2130969205, 2130969206, 2130969291, 2130969429, 2130969433 };
      public static final int[] AnimatedStateListDrawableCompat = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
      public static final int[] AnimatedStateListDrawableItem = new int[] { 16842960, 16843161 };
      public static final int[] AnimatedStateListDrawableTransition = new int[] { 16843161, 16843849, 16843850, 16843851 };
      public static final int[] AppCompatImageView = new int[] { 16843033, 2130969448, 2130969565, 2130969566 };
      public static final int[] AppCompatSeekBar = new int[] { 16843074, 2130969561, 2130969562, 2130969563 };
      public static final int[] AppCompatTextHelper = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
      public static final int[] AppCompatTextView = new int[] { 16842804, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968887, 2130968888, 2130968889, 2130968890, 2130968892, 2130968893, 2130968894, 2130968895, 2130968949, 2130968971, 2130968979, 2130969112, 2130969194, 2130969514, 2130969544 };
      public static final int[] AppCompatTheme = new int[] { 16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968629, 2130968674, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968701, 2130968702, 2130968714, 2130968723, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968782, 2130968783, 2130968789, 2130968815, 2130968865, 2130968866, 2130968867, 2130968870, 2130968872, 2130968897, 2130968898, 2130968900, 2130968901, 2130968902, 2130969051, 2130969066, 2130969201, 2130969202, 2130969203, 2130969204, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969322, 2130969323, 2130969324, 2130969347, 2130969349, 2130969361, 2130969364, 2130969365, 2130969366, 2130969409, 2130969410, 2130969411, 2130969412, 2130969444, 2130969445, 2130969480, 2130969525, 2130969527, 2130969528, 2130969529, 2130969531, 2130969532, 2130969533, 2130969534, 2130969538, 2130969539, 2130969591, 2130969592, 2130969593, 2130969594, 2130969642, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660 };
      public static final int[] ButtonBarLayout = new int[] { 2130968616 };
      public static final int[] CardView = new int[] { 16843071, 16843072, 2130968705, 2130968706, 2130968707, 2130968709, 2130968710, 2130968711, 2130968805, 2130968806, 2130968808, 2130968809, 2130968811 };
      public static final int[] ColorStateListItem = new int[] { 16843173, 16843551, 2130968617 };
      public static final int[] CompoundButton = new int[] { 16843015, 2130968697, 2130968703, 2130968704 };
      public static final int[] CoordinatorLayout = new int[] { 2130969108, 2130969463 };
      public static final int[] CoordinatorLayout_Layout = new int[] { 16842931, 2130969118, 2130969119, 2130969120, 2130969165, 2130969174, 2130969175 };
      public static final int[] DrawerArrowToggle = new int[] { 2130968626, 2130968627, 2130968652, 2130968768, 2130968891, 2130969030, 2130969443, 2130969549 };
      public static final int[] FontFamily = new int[] { 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977 };
      public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968970, 2130968978, 2130968979, 2130968980, 2130969617 };
      public static final int[] GradientColor = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
      public static final int[] GradientColorItem = new int[] { 16843173, 16844052 };
      public static final int[] LinearLayoutCompat = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968869, 2130968871, 2130969259, 2130969425 };
      public static final int[] LinearLayoutCompat_Layout = new int[] { 16842931, 16842996, 16842997, 16843137 };
      public static final int[] ListPopupWindow = new int[] { 16843436, 16843437 };
      public static final int[] MenuGroup = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
      public static final int[] MenuItem = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968590, 2130968608, 2130968610, 2130968618, 2130968797, 2130969063, 2130969064, 2130969303, 2130969423, 2130969596 };
      public static final int[] MenuView = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969353, 2130969468 };
      public static final int[] PopupWindow = new int[] { 16843126, 16843465, 2130969313 };
      public static final int[] PopupWindowBackgroundState = new int[] { 2130969457 };
      public static final int[] RecycleListView = new int[] { 2130969315, 2130969321 };
      public static final int[] SearchView = new int[] { 16842970, 16843039, 16843296, 16843364, 2130968754, 2130968790, 2130968859, 2130969033, 2130969065, 2130969114, 2130969359, 2130969360, 2130969407, 2130969408, 2130969469, 2130969477, 2130969644 };
      public static final int[] Spinner = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969348 };
      public static final int[] StateListDrawable = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
      public static final int[] StateListDrawableItem = new int[] { 16843161 };
      public static final int[] SwitchCompat = new int[] { 16843044, 16843045, 16843074, 2130969428, 2130969446, 2130969478, 2130969479, 2130969481, 2130969555, 2130969556, 2130969557, 2130969600, 2130969607, 2130969608 };
      public static final int[] TextAppearance = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968971, 2130968979, 2130969514, 2130969544 };
      public static final int[] Toolbar = new int[] { 16842927, 16843072, 2130968698, 2130968762, 2130968763, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130969217, 2130969218, 2130969249, 2130969260, 2130969293, 2130969294, 2130969348, 2130969470, 2130969471, 2130969472, 2130969567, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969585, 2130969586 };
      public static final int[] View = new int[] { 16842752, 16842970, 2130969317, 2130969320, 2130969547 };
      public static final int[] ViewBackgroundHelper = new int[] { 16842964, 2130968647, 2130968648 };
      public static final int[] ViewStubCompat = new int[] { 16842960, 16842994, 16842995 };
      /**
       * Don't instantiate me.
       */
      private styleable() {
          /** Non instantiable. */
      }
  }
}
