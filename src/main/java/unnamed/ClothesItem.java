/*
 * A dress or shorts item hangs at a home point and can be dragged onto the cat. A press inside a
 * loose item starts a drag. A release over the cat's face, tummy or either leg snaps the item to
 * the cat's touch point and marks it worn. Static flags shared by all items record whether the
 * dress or shorts slot is taken. While a slot is taken, pressing another loose item of that kind
 * shows a tutorial at the cat instead. Item type 2 also posts a one-time drag guide through
 * SceneOverlay.
 */
package unnamed;

import com.renderedideas.platform.Settings;

import javax.microedition.lcdui.Graphics;

public final class ClothesItem extends GameObject{

    /**
     * homeX and homeY hold the hanger spot that resetPosition returns to. liftOffset raises the
     * drawn item by one pixel whenever the cat's animation mode is not 1.
     */
    private final int homeX, homeY, liftOffset;

    private Point touchPoint;
    private com.renderedideas.platform.Bitmap image;
    /**
     * aboveTouch chooses where the item sits relative to the cat's touch point. placed moves
     * drawing from paintTop to paint. touchInside marks a drag that began on this item and gates
     * onPointerDragged.
     */
    private boolean aboveTouch, placed, touchInside;
    private int itemType;
    /**
     * These flags are shared by every item. dressEnabled and shortsEnabled mean a worn item holds
     * that slot, and hintSent stops the type-2 guide from repeating.
     */
    private static boolean hintSent, dressEnabled, shortsEnabled;

    public ClothesItem(int type, int x, int y, boolean above){
        liftOffset = 1;

        com.renderedideas.platform.Utility.randomBetween(1, 9);

        itemType = type;
        aboveTouch = above;

        // The image passes through the shared GameImages.clothesImage; each item keeps its own
        // reference in image.
        switch(type){
            case 1:{
                GameImages.clothesImage = new com.renderedideas.platform.Bitmap("images/bedroom/dress1.png");
                break;
            }
            case 2:{
                GameImages.clothesImage = new com.renderedideas.platform.Bitmap("images/bedroom/dress2.png");
                break;
            }
            case 3:{
                GameImages.clothesImage = new com.renderedideas.platform.Bitmap("images/bedroom/dress3.png");
                break;
            }
            case 4:{
                GameImages.clothesImage = new com.renderedideas.platform.Bitmap("images/bedroom/dress4.png");
                break;
            }
            case 5:{
                GameImages.clothesImage = new com.renderedideas.platform.Bitmap("images/bedroom/shorts1.png");
                break;
            }
            case 6:{
                GameImages.clothesImage = new com.renderedideas.platform.Bitmap("images/bedroom/shorts2.png");
                break;
            }
            case 7:{
                GameImages.clothesImage = new com.renderedideas.platform.Bitmap("images/bedroom/shorts3.png");
                break;
            }
            case 8:{
                GameImages.clothesImage = new com.renderedideas.platform.Bitmap("images/bedroom/shorts4.png");
                break;
            }
        }

        // A type outside 1 to 8 loads nothing, so the item takes whatever GameImages.clothesImage
        // held before.
        image = GameImages.clothesImage;


        position = new Point();
        position.x = x;
        position.y = y;

        homeX = position.x;
        homeY = position.y;

        touchPoint = new Point();

        // Constructing any item clears the shared slot and hint flags for every item, including
        // ones built earlier.
        dressEnabled = false;
        shortsEnabled = false;

        hintSent = false;

    }

    public final void update(){
        if(itemType == 2){
            Point guideFrom = new Point((int) (Screen.width*0.2f + 8), (int) (Screen.height*0.1f));
            Point guideTo = new Point((int) (Screen.width*0.9f), (int) (Screen.height*0.9f));

            // Runs only for type 2, once until hintSent is cleared by a new item, and only while
            // the clothes tutorial is pending or tutorials are switched on.
            if (!hintSent && (Progress.tutorialPending || Settings.tutorialsOn)) {
                SceneOverlay.overlay.showGuide(guideFrom, guideTo, 2, false);
                hintSent = true;
            }
        }

    }

    public final void paint(Graphics g){
        // A worn or dragged item is drawn here. A loose item still on its hanger is drawn by
        // paintTop instead.
        if (active || placed) {
            if (Cat.instance.animation.mode == 1){
                com.renderedideas.platform.Bitmap.draw(g, image, position.x, position.y);
            } else {
                com.renderedideas.platform.Bitmap.draw(g, image, position.x, position.y - liftOffset);
            }
        }
    }

    public final boolean blocks(GameObject o){
        return false;
    }

    public final void onShow(){

    }

    public final void onPointerPressed(int x, int y){
        // Here types 1 to 4 count as dresses and 5 to 8 as shorts. When that slot is taken,
        // pressing a loose item of the same kind shows the tutorial and returns before any drag
        // can start.
        if(dressEnabled && (itemType<5) && (containsPoint(x, y)) && (!active)){
            Point cat = new Point(Cat.instance.position.x, (int) (Cat.instance.position.y + Screen.height*0.1f));
            showTutorial(cat);
            return;
        }
        if(shortsEnabled && (itemType>=5) && (containsPoint(x, y)) && (!active)){
            Point cat = new Point(((int) (Cat.instance.position.x - Screen.width*0.08f)), (int) (Cat.instance.position.y + Screen.height*0.15f));
            showTutorial(cat);
            return;
        }


        // Pressing a worn item clears the pending tutorial and stores that, sends the item home
        // and frees its slot; type 4 frees both slots. Because resetPosition clears active, the
        // block below then starts a new drag of this same item.
        if(active && containsPoint(x, y)){
            if(Progress.tutorialPending){
                Progress.tutorialPending = false;
                com.renderedideas.platform.Storage.save("CLOTHES_TUTS", "false");
            }

            resetPosition();
            if(itemType == 4){

                dressEnabled = false;
                shortsEnabled = false;
            }

            if(dressEnabled && (itemType<5)){
                dressEnabled = false;
            }else if(shortsEnabled && (itemType>=5)){
                shortsEnabled = false;
            }
        }

        if(containsPoint(x, y) && (!active)){
            touchInside = true;
            placed = true;
        }else{
            touchInside = false;
        }
    }

    private static void showTutorial(Point cat) {

        SceneOverlay.overlay.tutorialActive = true;

        if (Progress.tutorialPending || Settings.tutorialsOn) {
            SceneOverlay.tutorial.show(cat);
        }
    }

    /**
     * The item's top-left corner is position and the test uses strict bounds, so a touch exactly
     * on an edge misses.
     */
    private boolean containsPoint(int x, int y) {
        return (x > position.x &&
                x < position.x + image.getWidth() &&
                y > position.y &&
                y < position.y + image.getHeight());
    }

    public final void onPointerReleased(int x, int y){
        // A release counts only when the drag began on this item and ends on one of the cat's four
        // touch zones. Otherwise a loose item goes back to its hanger and a worn one stays put.
        if(!(Cat.instance.isFaceTouched(x, y) || Cat.instance.isTummyTouched(x, y) || Cat.instance.isRightLegTouched(x, y) || Cat.instance.isLeftLegTouched(x, y)) || !touchInside){
            if(!active) resetPosition();
            return;
        }

        touchPoint = Cat.instance.getTouchPoint();

        // The item is centred horizontally on the touch point. For example, with a 60-high image
        // and touch y 300, aboveTouch gives 300 - 3.6 = 296, otherwise 300 + 42 = 342.
        position.x = touchPoint.x - image.getWidth()/2;
        if(aboveTouch){
            position.y = (int) (touchPoint.y - image.getHeight()*0.06f);
        }else{
            position.y = (int) (touchPoint.y + image.getHeight()*0.7f);
        }

        // Type 4 takes both slots. Types below 4 take the dress slot and types 5 to 8 the shorts
        // slot.
        if(itemType == 4) {
            dressEnabled = true;
            shortsEnabled = true;
        }else{
            if(itemType<4){
                dressEnabled = true;
            }else{
                shortsEnabled = true;
            }
        }

        active = true;

        SceneOverlay.overlay.hintVisible = false;
    }

    public final void onPointerDragged(int x, int y){
        if(touchInside) {
            position.x = x - image.getWidth()/2;
            position.y = y - image.getHeight()/2;
        }
    }

    public final void paintTop(Graphics g){

        // The hanger is drawn at the home spot on every call, offset by a tenth of the item's
        // width and a fifth of its height. This happens even while the item is worn.
        com.renderedideas.platform.Bitmap.draw(g, GameImages.hangerImage, (int) (homeX + image.getWidth()*0.1f), (int) (homeY-image.getHeight()*0.2f));

        if(!placed){
            com.renderedideas.platform.Bitmap.draw(g, image, position.x, position.y);
        }
    }

    public final void paintOverlay(Graphics g){

    }

    /**
     * Clears both active and placed, so paintTop draws the item on its hanger again.
     */
    private void resetPosition(){
        position.x = homeX;
        position.y = homeY;
        active = false;
        placed = false;
    }
}
