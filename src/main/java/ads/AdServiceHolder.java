package ads;

import id.a0_2;

/**
 * Static slot that stays null until something assigns it.
 */
public class AdServiceHolder {
    public static a0_2 adService = null;
}
