package unnamed;

import com.renderedideas.platform.Dictionary;

import javax.microedition.lcdui.Graphics;

/**
 * The pet. Its body parts are boxes in fractions of the current frame's size around its
 * position, the middle of the picture. A reaction to a touch plays its clip and sound; touch
 * stays off until the cat stands again.
 */
public final class Cat extends GameObject {
    public static Cat instance;
    public static boolean busy;
    public static boolean touchEnabled = true;
    public boolean inTub;

    Cat() {
        // The latest Cat is the one that static code reaches.
        instance = this;
        position = new Point();
        resetPosition();
    }

    /** The menu's clips, by slot: stand, the six touches, hungry, angry, -, listen, talk. */
    public void prepareMenu() {
        // Old frames are released and a new cache made before the menu's clips load.
        GameImages.releaseAnimations();
        GameImages.cache = new Dictionary();
        GameImages.frameKeys = new String[]{"player/standing/stand", "player/menu/face", "player/menu/tummy", "player/menu/leftHand", "player/menu/rightHand", "player/menu/rightLeg", "player/menu/leftLeg", "player/menu/hungry", "player/menu/angry", "player/standing/stand", "player/menu/listen", "player/menu/talk"};
        animation = new AnimationPlayer(this);
        for (int i = 0; i < GameImages.frameKeys.length; i++) {
            // Slot 0, standing, runs 2000 ms; every other clip lasts 1000 ms.
            animation.addAnimation(GameImages.animationFrames(i), i == 0 ? 2000 : 1000);
        }
        stand();
    }

    public static void resetPlay() {
        busy = false;
        instance.resetPosition();
        instance.stand();
    }

    void stand() {
        touchEnabled = true;
        // -1 repeats for ever, so standing never ends by itself.
        animation.play(0, -1);
    }

    public void stopAnimation() {
        if (animation != null) {
            stand();
        }
    }

    public void resetPosition() {
        position.x = Screen.width / 2;
        position.y = (int) (Screen.height * 0.55f);
        inTub = false;
    }

    private boolean inBox(int x, int y, float left, float top, float w, float h) {
        int cw = animation.getWidth();
        int ch = animation.getHeight();
        // Boxes scale with the current frame and exclude their edges: for a 100x120 frame the face
        // box runs from -30 to 30 in x and from -60 to -12 in y around position.
        return x > position.x + cw * left && x < position.x + cw * (left + w)
                && y > position.y + ch * top && y < position.y + ch * (top + h);
    }

    public boolean isFaceTouched(int x, int y) {
        return inBox(x, y, -0.3f, -0.5f, 0.6f, 0.4f);
    }

    public boolean isTummyTouched(int x, int y) {
        return inBox(x, y, -0.12f, -0.1f, 0.34f, 0.35f);
    }

    public boolean isRightLegTouched(int x, int y) {
        return inBox(x, y, 0f, 0.25f, 0.3f, 0.25f);
    }

    public boolean isLeftLegTouched(int x, int y) {
        return inBox(x, y, -0.3f, 0.25f, 0.3f, 0.25f);
    }

    /** Where a worn item sits: the middle of the chest. */
    public Point getTouchPoint() {
        // 15% of the frame's height above the middle.
        return new Point(position.x, (int) (position.y - animation.getHeight() * 0.15f));
    }

    private void react(int clip, SoundId sound) {
        touchEnabled = false;
        // Played once, so update reports its end a single time.
        animation.play(clip, 1);
        SoundManager.play(sound);
    }

    public void touchFace() {
        react(1, SoundId.FACE_PUNCH);
    }

    public void touchTummy() {
        react(2, SoundId.SLAP);
    }

    public void touchLeftHand() {
        react(3, SoundId.SLAP);
    }

    public void touchRightHand() {
        react(4, SoundId.SLAP);
    }

    public void touchRightLeg() {
        react(5, SoundId.FOOT_HURT);
    }

    /** The cat falls over: the body falls sound follows when the clip ends (SceneOverlay). */
    public void touchLeftLeg() {
        react(6, SoundId.BEFORE_FALLING);
    }

    public void onFeedEmpty() {
        react(7, SoundId.ANGRY);
    }

    public void onStatEmpty() {
        react(8, SoundId.ANGRY);
    }

    /** The after-bath clip under the running shower, with its looping sound. */
    public void takeShower() {
        // Clip 3 four times over, four of its durations.
        animation.play(3, 4);
        SoundManager.play(SoundId.SHOWER);
    }

    public void blowCandle() {
        // busy is set here and cleared by resetPlay.
        busy = true;
        animation.play(1, 1);
    }

    public void blowHeavy() {
        busy = true;
        animation.play(4, 1);
    }

    /** The clip of the current ball game: 406 kick, 407 basketball, 408 throw. */
    public void playBall() {
        busy = true;
        // 406, 407 and 408 give slots 1, 2 and 3.
        animation.play(BallGame.current - 405, 1);
    }

    public void update() {
    }

    public void paint(Graphics g) {
        animation.paint(g);
    }

    public boolean blocks(GameObject o) {
        // The cat never blocks other objects.
        return false;
    }

    public void onShow() {
    }

    public void onPointerPressed(int x, int y) {
    }

    public void onPointerReleased(int x, int y) {
    }

    public void onPointerDragged(int x, int y) {
    }

    public void paintTop(Graphics g) {
    }

    public void paintOverlay(Graphics g) {
    }
}
