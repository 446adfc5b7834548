package com.peldeno.recyclerviewslideitem;

public final class R {
    public static final class style {
        public static final int UndoButtonStyle = 0x7f100181;

    }
    public static final class string {
        public static final int action_undo = 0x7f0f0030;

    }
    public static final class layout {
        public static final int item_swipe = 0x7f0c0054;
        public static final int item_swipe_info = 0x7f0c0055;
        public static final int item_swipe_undo = 0x7f0c0056;

    }
    public static final class id {
        public static final int imageViewLeft = 0x7f09010f;
        public static final int imageViewRight = 0x7f090110;
        public static final int item_touch_helper_previous_elevation = 0x7f090115;
        public static final int textViewDescription = 0x7f090245;
        public static final int undoButton = 0x7f09029a;
        public static final int undoDescription = 0x7f09029b;

    }
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07032a;

    }
    public static final class attr {
        public static final int layoutManager = 0x7f04011f;
        public static final int reverseLayout = 0x7f040190;
        public static final int spanCount = 0x7f0401aa;
        public static final int stackFromEnd = 0x7f0401b3;

    }
    public static final class styleable {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] RecyclerView = {
            0x010100c4, 0x010100f1, 0x7f0400da, 0x7f0400db,
            0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f04011f,
            0x7f040190, 0x7f0401aa, 0x7f0401b3
        };
    }
}
