package androidx.recyclerview;

/**
 * <p>The R class is a class, which holds all needed resources.</p>
 */
public final class R {
    private R() {
    }

    /**
     * <p>The R.styleable class defines resource IDs associated with custom view attributes.</p>
     */
    public static final class styleable {
        private styleable() {
        }

        public static int[] RecyclerView = {0x010100c4, 0x010100eb, 0x010100f1, 0x7f03021f, 0x7f030220, 0x7f030221,
                0x7f030222, 0x7f030223, 0x7f03029e, 0x7f0303e1, 0x7f03042c, 0x7f030437};

        /**
         * <p>Corresponds to {@link android.R.attr#orientation}</p>
         */
        public static int RecyclerView_android_orientation;

        /**
         * <p>Corresponds to {@link android.R.attr#clipToPadding}</p>
         */
        public static int RecyclerView_android_clipToPadding = 1;

        /**
         * <p>Corresponds to {@link android.R.attr#descendantFocusability}</p>
         */
        public static int RecyclerView_android_descendantFocusability = 2;

        /**
         * <p>Controls whether fast scroll is enabled.</p>
         */
        public static int RecyclerView_fastScrollEnabled = 3;

        /**
         * <p>Drawable to draw on the fast scroller thumb.</p>
         */
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        /**
         * <p>Drawable to draw on the fast scroller track.</p>
         */
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        /**
         * <p>Drawable to draw on the fast scroller thumb.</p>
         */
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        /**
         * <p>Drawable to draw on the fast scroller track.</p>
         */
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        /**
         * <p>Name of the layout manager to use with this RecyclerView</p>
         */
        public static int RecyclerView_layoutManager = 8;

        public static int RecyclerView_reverseLayout = 9;

        public static int RecyclerView_spanCount = 10;

        public static int RecyclerView_stackFromEnd = 11;
    }

    /**
     * <p>The R.attr class defines resource IDs associated with custom view attributes.</p>
     */
    public static final class attr {
        private attr() {
        }

        public static int fastScrollEnabled = 0x7f03021f;

        public static int fastScrollHorizontalThumbDrawable = 0x7f030220;

        public static int fastScrollHorizontalTrackDrawable = 0x7f030221;

        public static int fastScrollVerticalThumbDrawable = 0x7f030222;

        public static int fastScrollVerticalTrackDrawable = 0x7f030223;

        public static int layoutManager = 0x7f03029e;

        public static int recyclerViewStyle = 0x7f0303db;

        public static int reverseLayout = 0x7f0303e1;

        public static int spanCount = 0x7f03042c;

        public static int stackFromEnd = 0x7f030437;
    }

    /**
     * <p>The R.dimen class defines dimension resource IDs.</p>
     */
    public static final class dimen {
        private dimen() {
        }

        public static int fastscroll_default_thickness = 0x7f06038b;

        public static int fastscroll_margin = 0x7f06038c;

        public static int fastscroll_minimum_range = 0x7f06038d;

        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f060395;

        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f060396;

        public static int item_touch_helper_swipe_escape_velocity = 0x7f060397;
    }

    /**
     * <p>The R.id class defines view and tag resource IDs.</p>
     */
    public static final class id {
        private id() {
        }

        public static int item_touch_helper_previous_elevation = 0x7f080178;
    }
}
