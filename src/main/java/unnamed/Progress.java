package unnamed;

import com.renderedideas.platform.Storage;

/**
 * The dressing tutorial is pending until ClothesItem saves CLOTHES_TUTS as "false".
 */
public final class Progress {
    /**
     * Any other stored value, including none, leaves the tutorial pending.
     */
    public static boolean tutorialPending = !"false".equals(Storage.get("CLOTHES_TUTS"));
}
