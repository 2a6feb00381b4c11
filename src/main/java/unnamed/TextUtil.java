/*
 * Shares one Font that draws in black (0x000000).
 */
package unnamed;

public final class TextUtil {
    public static final Font font = new Font(0x000000);
}
