package unnamed;

import com.renderedideas.platform.Storage;

/**
 * The results screen's figures; the best score is kept across runs.
 */
public final class PlayResults {
    public static boolean show;
    public static int score;
    /**
     * Read from storage when the class loads; a missing key gives 0.
     */
    public static int best = Storage.get("BEST_SCORE") == null ? 0 : Integer.parseInt(Storage.get("BEST_SCORE"));
    public static final Font font = new Font(0xFFFFFF);

    static void finish() {
        // Only a strictly higher score is kept and saved.
        if (score > best) {
            best = score;
            Storage.save("BEST_SCORE", Integer.toString(best));
        }
    }
}
