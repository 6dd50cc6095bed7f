package com.bytedance.adsdk.ugeno.swiper;

import java.util.List;

public class PositionUtils {

    /**
     * Maps a pager position to an item index. In loop mode the pager starts at 512, so 512 is item
     * 0 and positions wrap around the item count; without loop the position is the index.
     */
    public static int getRealPosition(boolean loop, int position, int size) {
        if (!loop) {
            return position;
        }
        if (size <= 0) {
            return 0;
        }
        return Math.floorMod(position - 512, size);
    }

    public static boolean isValidIndex(int index, List list) {
        return list != null && index >= 0 && index < list.size();
    }
}
