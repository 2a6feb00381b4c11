package unnamed;

import com.renderedideas.platform.Bitmap;

import javax.microedition.lcdui.Graphics;

/** The birthday photo: the picture in its frame in the middle of the room, until a tap. */
public final class PhotoFrame {
    public static boolean visible;

    static void paint(Graphics g) {
        if (visible) {
            Bitmap frame = GameImages.frameImage;
            // Frame and picture share one centre, a third of the way down; the picture is drawn
            // second, over the frame.
            Bitmap.draw(g, frame, Screen.width / 2 - frame.getWidth() / 2, Screen.height / 3 - frame.getHeight() / 2);
            Bitmap.draw(g, GameImages.pictureImage, Screen.width / 2 - GameImages.pictureImage.getWidth() / 2, Screen.height / 3 - GameImages.pictureImage.getHeight() / 2);
        }
    }
}
