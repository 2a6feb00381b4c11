/*
 * Draws an image centred on a point, tests touches against that image's box, and reports a hit to
 * Effects. It also opens an HTTP connection through Connector for a non-empty URL.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;

public class Button {
    int centreX;
    int centreY;
    private com.renderedideas.platform.Bitmap image;

    public Button(int _x, int _y, com.renderedideas.platform.Bitmap _img) {
        centreX = _x;
        centreY = _y;
        image = _img;
    }

    public final void paint(Graphics g) {
        com.renderedideas.platform.Bitmap.draw(g, image, centreX - image.getWidth() / 2, centreY - image.getHeight() / 2);
    }

    /**
     * Edges count as inside. For example, a 40-wide image at centreX 100 gives a half-width of 20,
     * so x from 80 to 120 hits. Only a hit calls Effects.instance.onPressed().
     */
    public final boolean contains(int _x, int _y) {
        if (_x < centreX - (image.getWidth() / 2) || _x > centreX + (image.getWidth() / 2) || _y < centreY - (image.getHeight() / 2) || _y > centreY + (image.getHeight() / 2)) {
            return false;
        }
        Effects.instance.onPressed();
        return true;
    }

    public static HttpConnection openConnection(String url) throws IOException {
        if (StringUtil.isEmpty(url)) {
            throw new IllegalArgumentException("URL must not be empty.");
        }
        return (HttpConnection) Connector.open(url);
    }

    private Button() {
    }
}
