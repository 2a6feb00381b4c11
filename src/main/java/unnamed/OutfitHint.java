package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Shows a three-step outfit hint, running start, middle, end and then complete. Before the result
 * it draws only the first item; after it, the match image, then " + " and the second item.
 */
public final class OutfitHint extends GameObject {

    private int matchX;

    // Images shown for the current step
    private com.renderedideas.platform.Bitmap firstItemImage;
    private com.renderedideas.platform.Bitmap secondItemImage;
    private com.renderedideas.platform.Bitmap matchImage;

    // Grill position
    private float centerX = Screen.width * 0.30f;
    private float centerY = Screen.height * 0.20f;

    // Step ids
    private int startStep;
    private int middleStep;
    private int endStep;

    /**
     * Static, so every instance shares the step, timer and flags, and reset() affects them all.
     */
    static int currentStep;
    static boolean showingResult;
    private static long startTime;
    static boolean pendingAdvance;
    private static boolean done;
    static int stage;
    private boolean complete;

    public OutfitHint(int start, int mid, int end) {
        startStep = start;
        middleStep = mid;
        endStep = end;

        // Must run before matchX is computed, since it assigns matchImage.
        setStep(start);

        // Horizontal position of the match icon
        matchX = (int) (Screen.width * 0.3f - matchImage.getWidth());
    }

    private void setStep(int step) {
        showingResult = false;
        currentStep = step;

        GameImages.loadBread(step);
        GameImages.loadStuffing(step);

        firstItemImage = GameImages.readyFoodImage;
        secondItemImage = GameImages.stuffingImage;
        matchImage = GameImages.breadImage;

        // Blocks automatic advancing until reset
        done = true;
    }

    static void reset() {
        done = false;
        stage = 0;
        showingResult = false;
        startTime = System.currentTimeMillis();
    }

    public final void update() {
        // State 4 advances at most once per reset(), because setStep sets done again; later steps
        // come only through pendingAdvance.
        if (Cat.instance.animation.currentAnimation == 4 && !done) {
            advance();
        } else if (pendingAdvance) {
            advance();
            pendingAdvance = false;
        }
    }

    private void advance() {
        // A step id matching none of the three leaves the hint unchanged.
        if (currentStep == endStep) {
            complete = true;
            done = true;
            return;
        }
        if (currentStep == startStep) {
            // move to middle
            setStep(middleStep);
            return;
        }
        if (currentStep == middleStep) {
            // move to end
            setStep(endStep);
        }
    }

    public final void paint(Graphics g) {
        // Only render when the scene is ready and the hint is not complete
        if (PetCareScene.loading) {
            return;
        }

        if (complete) {
            return;
        }

        // Delay before showing the hint
        if (System.currentTimeMillis() - startTime < 2200) {
            return;
        }

        if(!showingResult){
            com.renderedideas.platform.Bitmap.draw(g, firstItemImage, (int) (centerX - firstItemImage.getWidth() / 2), (int) (centerY - (GameImages.grillImage.getHeight() * 0.2f) - firstItemImage.getHeight() / 2));
            return;
        }

        // Every row takes its y from the first item's height so the match row lines up with the
        // item row.
        com.renderedideas.platform.Bitmap.draw(g, matchImage, matchX, (int) (centerY - (GameImages.grillImage.getHeight() * 0.2f) - firstItemImage.getHeight() / 2));
        // On the last step only the match image is drawn, and so it is for a dish that has no
        // stuffing (7 to 10) before any stuffing was loaded.
        if (currentStep != endStep && secondItemImage != null){
            TextUtil.font.drawString(" + ", g, (int) (matchX + (matchImage.getWidth()*0.8f)), (int) (centerY - (GameImages.grillImage.getHeight() * 0.2f) - firstItemImage.getHeight() / 2));
            com.renderedideas.platform.Bitmap.draw(g, secondItemImage, matchX + secondItemImage.getWidth() / 2 + TextUtil.font.stringWidth("  +"), (int) (centerY - (GameImages.grillImage.getHeight() * 0.2f) - firstItemImage.getHeight() / 2));
        }


    }

    public final boolean blocks(GameObject o) {
        return false;
    }

    public final void onShow() {
        // no-op
    }

    public final void onPointerPressed(int x, int y) {
        // no interactions for outfit hint
    }

    public final void onPointerReleased(int x, int y) {
        // no interactions for outfit hint
    }

    public final void onPointerDragged(int x, int y) {
        // no interactions for outfit hint
    }

    public final void paintTop(Graphics g) {
        // Only render when the scene is ready and the hint is not complete
        if (PetCareScene.loading) {
            return;
        }

        if (complete) {
            return;
        }

        // Delay before showing the hint
        if (System.currentTimeMillis() - startTime < 2200) {
            return;
        }

        com.renderedideas.platform.Bitmap.draw(g, GameImages.grillImage, (int) (centerX - GameImages.grillImage.getWidth() / 2), (int) (centerY - GameImages.grillImage.getHeight() / 2));


    }

    public final void paintOverlay(Graphics g) {

    }
}
