/*
 * Runs a virtual-pet screen with several rooms that share one loading sequence. A room change goes
 * through loadScene, which frees the old room's images, stores the new currentState and raises the
 * loading flag. The next update loads that room's bitmaps and cat animations, builds its buttons
 * and passes pendingState to the overlay, while render fills a loading bar until it is full.
 * Touches and the key-driven cursor are routed by currentState to room buttons and then to the
 * SceneOverlay, which draws and handles each room's content. Much state sits in static fields
 * shared with classes such as Ball, Bowling and PlayResults.
 */
package unnamed;

import com.renderedideas.platform.Dictionary;
import com.renderedideas.platform.Bitmap;
import com.renderedideas.platform.GameMIDlet;
import com.renderedideas.platform.PlatformUI;
import com.renderedideas.platform.Settings;

import javax.microedition.lcdui.Graphics;

/**
 * currentState picks the room: 1 is the menu with the cat, 2 the bedroom, 3 the bathroom, 4 the
 * kitchen, 5 the birthday room, 6 the playground and 7 a game-complete screen drawn with
 * playground images. render draws only the loading bar while loading is true, so a room's images
 * are not drawn until update has loaded them and the bar has filled.
 */
public final class PetCareScene extends BaseScene {
    /**
     * True from loadScene until render fills the loading bar; meanwhile render draws only the bar
     * and the pointer handlers ignore input.
     */
    static boolean loading;
    /**
     * Alert flags for the bathroom, birthday, kitchen and playground menu buttons; while any is
     * set, update runs the blink counter and render hides each alerted button during the visible
     * blink phase.
     */
    static boolean playAlert;
    static boolean bathAlert;
    static boolean birthdayAlert;
    static boolean feedAlert;
    /**
     * Room id, public and static. Changes go through loadScene so assets are swapped, except
     * finishGame, which sets 6 directly and keeps the loaded playground images.
     */
    public static int currentState;
    /**
     * This class only ever clears bottleLoop and bottleDone; update reacts to them in the
     * playground, where bottleLoop restarts the current game through resetBottle and bottleDone
     * turns on the results.
     */
    static boolean bottleLoop;
    static boolean bottleDone;
    /**
     * Current bathroom step: 1001 brush, 1002 shampoo, 1003 soap, 1004 shower. It decides which
     * item button is drawn and which one accepts a tap, and is set to 1001 when the bathroom
     * opens.
     */
    public static int selectedItem;
    /**
     * Cleared on every return to the menu. In the kitchen, while false only the door is drawn and
     * tappable; once true the overlay's paintOverlay runs and the repeat button works.
     */
    static boolean kitchenDoorOpened;
    /**
     * Bathtub center, shared statically; the tub images are centered on it and the cat is raised
     * relative to it for the shampoo step.
     */
    static Point centerPoint;
    /**
     * Listen time in milliseconds, read once from the "catListemTime" setting, which holds
     * seconds, so "7" gives 7000; 5000 is used when the setting is absent.
     */
    static int listenTimeMs;
    /**
     * Width of the mike button image, used as the size unit for every button position.
     */
    private static int buttonSize;

    /**
     * Drawn centered at 70% of screen height; its width decides when loading ends.
     */
    private Bitmap loadingBar;
    /**
     * Does each room's own drawing and touch handling; this class calls setMode, update, paint and
     * the pointer methods on it.
     */
    private SceneOverlay hud;

    /**
     * Horizontal center of the shower image, starting at mid-screen.
     */
    private float showerX = Screen.width * 0.5f;

    /**
     * Downward shift of the tub front image, 1.25% of screen height, so 4 pixels on a 320-high
     * screen.
     */
    private final int shakeOffset = (int) (Screen.height * 0.0125f);
    private boolean blinkVisible;
    /**
     * Frames counted toward the next blink flip; see update.
     */
    private int blinkCounter;
    /**
     * Flipped on each select-key press; it decides whether the following key release is sent as a
     * drag or as a release.
     */
    private boolean keyToggle;
    /**
     * Percentage the loading bar may grow to: 15 right after loadScene, 100 once update has loaded
     * the room, 0 after loading ends.
     */
    private int targetLoad;
    /**
     * Loading percentage advanced in render and reset to 0 by loadScene.
     */
    private int loadProgress;
    /**
     * Bar fill in pixels derived from loadProgress.
     */
    private int loadBarWidth;
    /**
     * Fill width from the previous frame; the unloaded part of the bar is shaded starting here.
     */
    private int loadBarOffset;
    /**
     * Cleared by loadScene; the next update loads the room and sets it again, so loading runs once
     * per room change.
     */
    private boolean sceneInitialized;
    /**
     * Overlay mode applied after the room loads. Usually the room id, but the menu's playground
     * button stores 407, the basketball mode, while loading room 6.
     */
    private int pendingState;
    /**
     * Set only after a successful read, so the setting is parsed once per scene instance.
     */
    private boolean listenTimeLoaded;

    /**
     * Buttons are rebuilt in update for the room being entered. Only the menu's buttons are nulled
     * when their room unloads, so the fields of other rooms keep their last objects.
     */
    private Button mikeButton;
    private Button settingButton;
    private Button bedroomButton;
    private Button bathroomButton;
    private Button birthdayButton;
    private Button kitchenButton;
    private Button playgroundButton;
    private Button closeButton;
    private Button exitButton;
    private Button brushItemButton;
    private Button shampooItemButton;
    private Point showerPoint;
    private Button showerButton;
    private Button soapItemButton;
    private Button repeatButton;
    private Button kitchenDoorButton;
    private Button footballButton;
    private Button blowHeavyButton;
    private Button blowButton;
    private Button ballonButton;
    private Button photoButton;
    private Button bowlingButton;
    private Button basketballButton;

    /**
     * Layout anchors computed once in the constructor from the screen size and buttonSize.
     */
    private Point leftLowerPoint;
    private Point leftBottomPoint;
    private Point rightLowerPoint;
    private Point rightUpperPoint;
    private Point rightTopPoint;
    private Point rightBottomPoint;
    private Point leftUpperPoint;
    private Point mirrorPoint;
    private Point brushItemPoint;
    private Point cornerPoint;
    private Point shampooItemPoint;
    private Point soapItemPoint;
    private Point repeatPoint;
    private Point doorPoint;
    private Point footballPoint;
    private Point basketPoint;
    private Point bowlingPoint;
    private Point ballonPoint;
    private Point leftTopPoint;
    private Point photoPoint;
    private Point blowPoint;
    private Point blowHeavyPoint;

    /**
     * Restarts the game named by BallGame.current by simulating a tap on its button: 407
     * basketball, 406 football, anything else bowling. The press runs before Ball.inFlight is
     * cleared at the end, so for 406 and 407 handlePlaygroundPress skips it while a ball is still
     * in flight; bowling is accepted regardless because it sets BallGame.current to 408. Clearing
     * bottleDone and bottleHandled lets update start its checks afresh.
     */
    private void resetBottle() {
        if (BallGame.current == 407) {
            handlePlaygroundPress(basketPoint.x, basketPoint.y);
        } else if (BallGame.current == 406) {
            handlePlaygroundPress(footballPoint.x, footballPoint.y);
        } else {
            System.out.println("REseting bottle loop./.....l..........;.....");
            Bowling.state = 0;
            // handlePlaygroundPress still sees bottleLoop set here, so it adds two throws instead
            // of resetting the stats; bottleLoop is lowered only after the press.
            handlePlaygroundPress(bowlingPoint.x, bowlingPoint.y);
            bottleLoop = false;
        }
        bottleDone = false;
        bottleHandled = false;
        Ball.inFlight = false;
    }

    /**
     * Measures buttonSize from the mike button image, then lays out every anchor as a fraction of
     * the screen. With a 240x320 screen and a 40-pixel button, the right column sits at x = 240 -
     * 24 = 216 with points at y = 64, 128, 192 and 256, and the left column at x = 24. It ends by
     * starting the menu through returnToMenu, so the first update loads room 1.
     */
    public PetCareScene() {
        GameImages.mikeButtonImage = new Bitmap("images/buttons/mikebutton.png");
        GameImages.buttonSize = GameImages.mikeButtonImage.getWidth();
        // The image is dropped right after measuring; the menu loads its button images itself in
        // update.
        GameImages.mikeButtonImage = null;
        buttonSize = GameImages.buttonSize;
        currentState = 1;
        hud = new SceneOverlay();
        loadingBar = new Bitmap("loadingBar.png");
        // Gestures enabled here are disabled again in releaseResources.
        GameMIDlet.instance.enableGestures();
        rightTopPoint = new Point((int) (Screen.width - (buttonSize * 0.6f)), (int) (Screen.height * 0.2f));
        rightUpperPoint = new Point((int) (Screen.width - (buttonSize * 0.6f)), (int) (Screen.height * 0.4f));
        rightLowerPoint = new Point((int) (Screen.width - (buttonSize * 0.6f)), (int) (Screen.height * 0.6f));
        rightBottomPoint = new Point((int) (Screen.width - (buttonSize * 0.6f)), (int) (Screen.height * 0.8f));
        // Left-column points reuse the right-column heights, so menu buttons pair up across the
        // screen.
        leftUpperPoint = new Point((int) (buttonSize * 0.6f), rightUpperPoint.y);
        leftBottomPoint = new Point((int) (buttonSize * 0.6f), rightBottomPoint.y);
        leftLowerPoint = new Point((int) (buttonSize * 0.6f), rightLowerPoint.y);
        leftTopPoint = new Point((int) (buttonSize * 0.6f), rightTopPoint.y);
        centerPoint = new Point((int) (Screen.width * 0.5f), (int) (Screen.height * 0.58f));
        mirrorPoint = new Point((int) (Screen.width * 0.27f), (int) (Screen.height * 0.25f));
        // The bathroom item points share the right-column Point objects rather than copies.
        brushItemPoint = rightTopPoint;
        cornerPoint = new Point(buttonSize / 2, buttonSize / 2);
        shampooItemPoint = rightUpperPoint;
        soapItemPoint = rightLowerPoint;
        showerPoint = rightBottomPoint;
        repeatPoint = new Point(buttonSize / 2, Screen.height - (buttonSize / 2));
        // Bottom-left corner; the kitchen door button is placed relative to it once the door image
        // is loaded.
        doorPoint = new Point(0, Screen.height);
        new Point(Screen.width / 2, Screen.height - buttonSize);
        // Playground buttons keep the right-column x but use their own heights: 28% for
        // basketball, 50% for football, 73% for bowling.
        footballPoint = new Point(rightTopPoint.x, (int) (Screen.height * 0.5f));
        basketPoint = new Point(rightUpperPoint.x, (int) (Screen.height * 0.28f));
        bowlingPoint = new Point(rightLowerPoint.x, (int) (Screen.height * 0.73f));
        // Birthday buttons run along the bottom at 20%, 40%, 60% and 80% of the width, one button
        // size above the bottom edge.
        blowPoint = new Point((int) (Screen.width * 0.2f), Screen.height - buttonSize);
        blowHeavyPoint = new Point((int) (Screen.width * 0.4f), Screen.height - buttonSize);
        photoPoint = new Point((int) (Screen.width * 0.6f), Screen.height - buttonSize);
        ballonPoint = new Point((int) (Screen.width * 0.8f), Screen.height - buttonSize);
        // loadScene(1) first runs unloadAssets for currentState, and setting currentState to 1
        // above makes that first unload target the menu rather than another room.
        returnToMenu();
        pendingState = 1;

        // A failure in sound setup is printed and construction continues.
        try {
            SoundManager.init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Per-frame logic. After a room change, the first call unloads and reloads that room's assets
     * and buttons; every call then updates the overlay, handles a pending quit prompt and runs the
     * room's own logic, which exists only for the menu and the playground.
     */
    public final void update() {
        Cursor.update();
        if (!sceneInitialized) {
            // This unload targets the room just entered, because loadScene already stored it, so
            // its images are dropped and loaded fresh below; loadScene itself freed the previous
            // room's images.
            unloadAssets();
            switch (currentState) {
                case 1 -> {
                    Cat.instance.prepareMenu();
                    // targetLoad goes to 50 and then 100 within this one call, so render sees 100
                    // from the next frame.
                    targetLoad = 50;
                    GameImages.loadButtonImages();
                    targetLoad = 100;
                }
                case 2 -> {
                    targetLoad = 50;
                    GameImages.bedroomBackground = new Bitmap("images/bedroom/doorOpenBg.png");
                    GameImages.hangerImage = new Bitmap("images/bedroom/hanger.png");
                    GameImages.backButtonImage = new Bitmap("images/buttons/back.png");
                    targetLoad = 100;
                }
                case 3 -> {
                    Cat cat = Cat.instance;
                    // Rooms with their own cat poses free the old animations, start a new frame
                    // cache and give the cat a new AnimationPlayer; each addAnimation takes a
                    // frameKeys index and a duration, and the order of these calls sets the
                    // animation order.
                    GameImages.releaseAnimations();
                    GameImages.cache = new Dictionary();
                    GameImages.frameKeys = new String[]{"player/standing/stand", "player/brush/brush", "player/catBath/catBath", "player/catAfterBath/catAfterBath"};
                    cat.animation = null;
                    cat.animation = new AnimationPlayer(cat);
                    cat.animation.addAnimation(GameImages.animationFrames(0), 2000);
                    cat.animation.addAnimation(GameImages.animationFrames(1), 1000);
                    cat.animation.addAnimation(GameImages.animationFrames(2), 1000);
                    cat.animation.addAnimation(GameImages.animationFrames(3), 500);
                    targetLoad = 50;
                    GameImages.bathroomBackground = new Bitmap("images/bathroom/bg.png");
                    GameImages.bathTubImage = new Bitmap("images/bathroom/bathTub.png");
                    GameImages.mirrorImage = new Bitmap("images/bathroom/mirror.png");
                    GameImages.showerImage = new Bitmap("images/bathroom/shower.png");
                    GameImages.brushButtonImage = new Bitmap("images/buttons/brush.png");
                    GameImages.backButtonImage = new Bitmap("images/buttons/back.png");
                    GameImages.shampooButtonImage = new Bitmap("images/buttons/petSampoo.png");
                    GameImages.shampooImage = new Bitmap("images/bathroom/shampoo.png");
                    GameImages.shampooTiltImage = new Bitmap("images/bathroom/shampooTilt.png");
                    GameImages.shampooDropImage = new Bitmap("images/bathroom/shampooDrop.png");
                    GameImages.brushImage = new Bitmap("images/bathroom/brush.png");
                    GameImages.bathTubFrontImage = new Bitmap("images/bathroom/bathTubFront.png");
                    GameImages.tubBubblesImage = new Bitmap("images/bathroom/tubBubbles");
                    GameImages.soapButtonImage = new Bitmap("images/buttons/soap.png");
                    GameImages.showerButtonImage = new Bitmap("images/buttons/shower.png");
                    GameImages.soapImage = new Bitmap("images/bathroom/soap.png");
                    GameImages.bubbleImage = new Bitmap("images/bathroom/bubble.png");
                    GameImages.brushFrames = new Bitmap[]{GameImages.brushImage};
                    GameImages.shampooFrames = new Bitmap[]{GameImages.shampooImage, GameImages.shampooTiltImage};
                    GameImages.soapFrames = new Bitmap[]{GameImages.soapImage};
                    targetLoad = 100;
                }
                case 4 -> {
                    Cat cat = Cat.instance;
                    GameImages.releaseAnimations();
                    CatActions.dislikeAnimation = 5;
                    GameImages.cache = new Dictionary();
                    GameImages.frameKeys = new String[]{"player/standing/stand", "player/standing/stand", "player/mouthOpening/mouthOpening", "player/catChewing/catChewing", "player/swallow2/swallow2", "player/notLiking/notLiking", "player/pointing to mouth/handUp/handUp", "player/pointing to mouth/pointingLoop/pointingLoop", "player/pointing to mouth/handDown/handDown"};
                    cat.animation = null;
                    cat.animation = new AnimationPlayer(cat);
                    cat.animation.addAnimation(GameImages.animationFrames(0), 2000);
                    cat.animation.addAnimation(GameImages.animationFrames(0), 2000);
                    cat.animation.addAnimation(GameImages.animationFrames(2), 500);
                    cat.animation.addAnimation(GameImages.animationFrames(3), 500);
                    cat.animation.addAnimation(GameImages.animationFrames(4), 500);
                    // CatActions.dislikeAnimation was set to 5 just above, so this adds the frames
                    // at frameKeys index 5.
                    cat.animation.addAnimation(GameImages.animationFrames(CatActions.dislikeAnimation), 500);
                    cat.animation.addAnimation(GameImages.animationFrames(6), 500);
                    cat.animation.addAnimation(GameImages.animationFrames(7), 300);
                    cat.animation.addAnimation(GameImages.animationFrames(8), 500);
                    targetLoad = 50;
                    GameImages.kitchenBackground = new Bitmap("images/kitchen/bg.png");
                    GameImages.kitchenTableImage = new Bitmap("images/kitchen/table.png");
                    GameImages.singlePlateImage = new Bitmap("images/kitchen/singlePlate.png");
                    GameImages.ovenImage = new Bitmap("images/kitchen/oven.png");
                    GameImages.backButtonImage = new Bitmap("images/buttons/back.png");
                    GameImages.repeatButtonImage = new Bitmap("images/buttons/repeat.png");
                    GameImages.yesButtonImage = new Bitmap("images/buttons/yes.png");
                    GameImages.kitchenDoorImage = new Bitmap("images/kitchen/door.png");
                    GameImages.timerImage = new Bitmap("images/kitchen/timer.png");
                    GameImages.grillImage = new Bitmap("images/cloud.png");
                    GameImages.dotImage = new Bitmap("images/kitchen/dot.png");
                    targetLoad = 100;
                }
                case 5 -> {
                    Cat cat = Cat.instance;
                    GameImages.releaseAnimations();
                    GameImages.cache = new Dictionary();
                    GameImages.frameKeys = new String[]{"player/standing/stand", "player/cakeBlowCandle/blowDown/blowDown", "player/cakeBlowCandle/blowLoop/blowLoop", "player/cakeBlowCandle/comeUp/comeUp", "player/candleBlowHeavy/down/down", "player/candleBlowHeavy/loop/loop", "player/candleBlowHeavy/up/up"};
                    cat.animation = null;
                    cat.animation = new AnimationPlayer(cat);
                    cat.animation.addAnimation(GameImages.animationFrames(0), 2000);
                    cat.animation.addAnimation(GameImages.animationFrames(1), 800);
                    cat.animation.addAnimation(GameImages.animationFrames(2), 800);
                    cat.animation.addAnimation(GameImages.animationFrames(3), 800);
                    cat.animation.addAnimation(GameImages.animationFrames(4), 800);
                    cat.animation.addAnimation(GameImages.animationFrames(5), 800);
                    cat.animation.addAnimation(GameImages.animationFrames(6), 800);
                    targetLoad = 50;
                    GameImages.birthdayBackground = new Bitmap("images/birthday/birthdayBg.png");
                    GameImages.birthdayTableImage = new Bitmap("images/birthday/table.png");
                    GameImages.pictureImage = new Bitmap("images/birthday/picture.png");
                    GameImages.candleImage = new Bitmap("images/birthday/candle.png");
                    GameImages.flame1Image = new Bitmap("images/birthday/flame1.png");
                    GameImages.flame2Image = new Bitmap("images/birthday/flame2.png");
                    GameImages.cakeImage = new Bitmap("images/birthday/cake.png");
                    GameImages.chairImage = new Bitmap("images/birthday/chair.png");
                    GameImages.frameImage = new Bitmap("images/birthday/frame.png");
                    GameImages.giftsImage = new Bitmap("images/birthday/gifts.png");
                    GameImages.partyFlagsImage = new Bitmap("images/birthday/partyFlags.png");
                    GameImages.balloonImage = new Bitmap("images/birthday/singleBallon.png");
                    GameImages.balloonBurst1Image = new Bitmap("images/birthday/ballonBurst1.png");
                    GameImages.balloonBurst2Image = new Bitmap("images/birthday/ballonBurst2.png");
                    GameImages.skittlesImage = new Bitmap("images/birthday/skittles.png");
                    GameImages.blowCandleButtonImage = new Bitmap("images/buttons/blowCandle.png");
                    GameImages.blowHeavyCandleButtonImage = new Bitmap("images/buttons/blowHeavyCandle.png");
                    GameImages.birthdayBackButtonImage = new Bitmap("images/buttons/back.png");
                    GameImages.cakePatch1Image = new Bitmap("images/birthday/cakePatch1.png");
                    GameImages.cakePatch2Image = new Bitmap("images/birthday/cakePatch2.png");
                    GameImages.cakePatch3Image = new Bitmap("images/birthday/cakePatch3.png");
                    new Bitmap("images/buttons/cake.png");
                    GameImages.photoButtonImage = new Bitmap("images/buttons/photo.png");
                    GameImages.balloonsButtonImage = new Bitmap("images/buttons/ballons.png");
                    targetLoad = 100;
                }
                case 6 -> {
                    Cat cat = Cat.instance;
                    GameImages.releaseAnimations();
                    GameImages.cache = new Dictionary();
                    GameImages.frameKeys = new String[]{"player/standing/stand", "player/footBallKick/footBallKick", "player/basketBall/basketBall", "player/ballThrow/ballThrow"};
                    cat.animation = null;
                    cat.animation = new AnimationPlayer(cat);
                    cat.animation.addAnimation(GameImages.animationFrames(0), 2000);
                    cat.animation.addAnimation(GameImages.animationFrames(1), 700);
                    cat.animation.addAnimation(GameImages.animationFrames(2), 500);
                    cat.animation.addAnimation(GameImages.animationFrames(3), 350);
                    targetLoad = 50;
                    GameImages.grayPanelImage = new Bitmap("images/play/grayPanel.png");
                    GameImages.playBackground = new Bitmap("images/play/bg.png");
                    GameImages.basketBallButtonImage = new Bitmap("images/buttons/basketBall.png");
                    GameImages.bowlingBottlesButtonImage = new Bitmap("images/buttons/bowlingBottles.png");
                    GameImages.footBallButtonImage = new Bitmap("images/buttons/footBall.png");
                    new Bitmap("images/play/basketBallNet.png");
                    new Bitmap("images/play/footBallNet.png");
                    GameImages.basketBallNetImage = new Bitmap("images/play/BBN.png");
                    GameImages.backButtonImage = new Bitmap("images/buttons/back.png");
                    GameImages.scoreBoardImage = new Bitmap("images/play/scoreBoard.png");
                    targetLoad = 100;
                }
                default -> {

                }
            }
            // Buttons are built after the images because each Button takes an image that the
            // switch above has just loaded; the menu buttons use images from
            // GameImages.loadButtonImages.
            switch (currentState) {
                case 1:
                    mikeButton = new Button(leftLowerPoint.x, leftLowerPoint.y, GameImages.mikeButtonImage);
                    settingButton = new Button(leftBottomPoint.x, leftBottomPoint.y, GameImages.settingButtonImage);
                    bedroomButton = new Button(rightLowerPoint.x, rightLowerPoint.y, GameImages.tshirtButtonImage);
                    bathroomButton = new Button(rightUpperPoint.x, rightUpperPoint.y, GameImages.showerButtonImage);
                    birthdayButton = new Button(rightTopPoint.x, rightTopPoint.y, GameImages.blowCandleButtonImage);
                    kitchenButton = new Button(rightBottomPoint.x, rightBottomPoint.y, GameImages.hungryButtonImage);
                    playgroundButton = new Button(leftUpperPoint.x, leftUpperPoint.y, GameImages.basketBallButtonImage);
                    closeButton = new Button(leftTopPoint.x, leftTopPoint.y, GameImages.closeButtonImage);
                    break;
                case 2:
                    exitButton = new Button(cornerPoint.x, cornerPoint.y, GameImages.backButtonImage);
                    break;
                case 3:
                    brushItemButton = new Button(brushItemPoint.x, brushItemPoint.y, GameImages.brushButtonImage);
                    exitButton = new Button(cornerPoint.x, cornerPoint.y, GameImages.backButtonImage);
                    shampooItemButton = new Button(shampooItemPoint.x, shampooItemPoint.y, GameImages.shampooButtonImage);
                    soapItemButton = new Button(soapItemPoint.x, soapItemPoint.y, GameImages.soapButtonImage);
                    showerButton = new Button(showerPoint.x, showerPoint.y, GameImages.showerButtonImage);
                    break;
                case 4:
                    exitButton = new Button(cornerPoint.x, cornerPoint.y, GameImages.backButtonImage);
                    repeatButton = new Button(repeatPoint.x, repeatPoint.y, GameImages.repeatButtonImage);
                    // x is half the door width and y is the screen height minus 70% of the door
                    // height, so kitchenDoorImage must already be loaded.
                    kitchenDoorButton = new Button(doorPoint.x + GameImages.kitchenDoorImage.getWidth() / 2, (int) (doorPoint.y - GameImages.kitchenDoorImage.getHeight() * 0.7), GameImages.kitchenDoorImage);
                    break;
                case 5:
                    photoButton = new Button(photoPoint.x, photoPoint.y, GameImages.photoButtonImage);
                    ballonButton = new Button(ballonPoint.x, ballonPoint.y, GameImages.balloonsButtonImage);
                    blowHeavyButton = new Button(blowHeavyPoint.x, blowHeavyPoint.y, GameImages.blowHeavyCandleButtonImage);
                    blowButton = new Button(blowPoint.x, blowPoint.y, GameImages.blowCandleButtonImage);
                    exitButton = new Button(cornerPoint.x, cornerPoint.y, GameImages.birthdayBackButtonImage);
                    break;
                case 6:
                    basketballButton = new Button(basketPoint.x, basketPoint.y, GameImages.basketBallButtonImage);
                    footballButton = new Button(footballPoint.x, footballPoint.y, GameImages.footBallButtonImage);
                    exitButton = new Button(cornerPoint.x, cornerPoint.y, GameImages.backButtonImage);
                    bowlingButton = new Button(bowlingPoint.x, bowlingPoint.y, GameImages.bowlingBottlesButtonImage);
                    break;
                default:
                    break;
            }
            // The overlay mode is taken from pendingState only here, once per room load.
            hud.setMode(pendingState);
            sceneInitialized = true;
        }
        hud.update();
        // exitRequested is set by goBack in the menu; the blocking prompt is shown here and the
        // flag is cleared whether or not the player confirms.
        if (exitRequested) {
            if (PlatformUI.confirm("Exit", "Quit Game?")) {
                GameMIDlet.instance.exit();
            }
            exitRequested = false;
        }

        // Rooms 2 to 5 have no per-frame logic here; the overlay's update above covers them.
        switch (currentState) {
            case 1:
                try {
                    if (!listenTimeLoaded) {
                        // If parsing throws, the catch below prints it and listenTimeLoaded stays
                        // false, so the read is retried on the next frame.
                        listenTimeText = Settings.get("catListemTime");
                        if (listenTimeText != null) {
                            listenTimeMs = Integer.parseInt(listenTimeText) * 1000;
                        } else {
                            listenTimeMs = 5000;
                        }
                        listenTimeLoaded = true;
                    }

                    // menu buttons with a pending alert blink
                    if (playAlert || bathAlert || birthdayAlert || feedAlert) {
                        // The counter climbs from 0 to 11 and flips blinkVisible on the following
                        // frame, so each blink phase lasts 12 frames.
                        if (blinkCounter <= 10) {
                            blinkCounter++;
                        } else {
                            blinkVisible = !blinkVisible;
                            blinkCounter = 0;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return;
            case 6:
                // A set bottleHandled is cleared whenever either flag is still raised, so the two
                // checks below run again on each frame those flags stay set.
                if ((bottleLoop || bottleDone) && bottleHandled) {
                    bottleHandled = false;
                }
                // A bottle loop restarts the current game and skips the results check for this
                // frame.
                if (bottleLoop && !bottleHandled) {
                    resetBottle();
                    bottleHandled = true;
                    return;
                }
                // PlayResults.show is set again on every frame that bottleDone stays true.
                if (bottleDone && !bottleHandled) {
                    PlayResults.show = true;
                    bottleHandled = true;
                }
                break;
            default:
                return;
        }
    }

    /**
     * Guards the playground reactions in update; resetBottle clears it.
     */
    private boolean bottleHandled;

    /**
     * Draws either the loading bar or the room: background, then the overlay, then room foreground
     * items, then buttons, so buttons stay on top. The cursor is drawn last in both cases.
     */
    public final void render(Graphics g, float frameTime) {
        if (loading) {
            Bitmap.fillRect(g, 0, 0, Screen.width, Screen.height, "CCED6B");
            // Progress grows only up to targetLoad, which stays at 15 until update has loaded the
            // room.
            if (loadProgress < targetLoad) {
                // Progress grows by 1% of the screen width per frame, at least 1, until it
                // reaches targetLoad. On a 240-wide screen that is 2 per frame.
                int loadInc = Math.max(1, (int) (Screen.width * 0.01));
                loadProgress += loadInc;
            }

            // Bar width is in pixels: width * progress / 100. Loading ends once it covers the
            // whole bar image.
            loadBarWidth = (int) (Screen.width * loadProgress / 100.0F);
            // The bar is centered horizontally at 70% of the screen height.
            int barX = (int) (Screen.width * 0.5) - loadingBar.getWidth() / 2;
            int barY = (int) (Screen.height * 0.7) - loadingBar.getHeight() / 2;
            Bitmap.draw(g, loadingBar, barX, barY);
            // covers the part of the bar that is not loaded yet
            Bitmap.fillRectRgb(g, barX + loadBarOffset, barY, loadingBar.getWidth() - loadBarOffset, loadingBar.getHeight(), 0, 0, 0x66);
            // Stored for the next frame's shading, so the shaded part trails the fill by one
            // frame.
            loadBarOffset = loadBarWidth;
            // On a 240-wide screen with a 180-pixel bar, progress rises by 2 per frame; at 76, 240
            // * 76 / 100 = 182 reaches 180, about 38 frames after loading started.
            if (loadBarWidth >= loadingBar.getWidth()) {
                loading = false;
                targetLoad = 0;
                // Pairs with PlatformUI.onLoadingStarted in loadScene.
                PlatformUI.onLoadingFinished();
            }
        } else {
            switch (currentState) {
                case 1:
                    Bitmap.draw(g, GameImages.birthdayBgImage, 0, 0);
                    break;
                case 2:
                    Bitmap.draw(g, GameImages.bedroomBackground, 0, 0);
                    break;
                case 3:
                    Bitmap.draw(g, GameImages.bathroomBackground, 0, 0);
                    Bitmap.draw(g, GameImages.mirrorImage, mirrorPoint.x - GameImages.mirrorImage.getWidth() / 2, mirrorPoint.y - GameImages.mirrorImage.getHeight() / 2);
                    Bitmap.draw(g, GameImages.bathTubImage, centerPoint.x - GameImages.bathTubImage.getWidth() / 2, centerPoint.y - GameImages.bathTubImage.getHeight() / 2);
                    break;
                case 4:
                    Bitmap.draw(g, GameImages.kitchenBackground, 0, 0);
                    if (!kitchenDoorOpened) {
                        kitchenDoorButton.paint(g);
                    }
                    break;
                case 5:
                    Bitmap.draw(g, GameImages.birthdayBackground, 0, 0);
                    break;
                case 6:
                    Bitmap.draw(g, GameImages.playBackground, 0, 0);
            }

            // The overlay paints between background and foreground, so in the bathroom the shower
            // and tub front cover it.
            hud.paint(g);

            switch (currentState) {
                case 3:
                    Bitmap.draw(g, GameImages.showerImage, (int) (showerX - GameImages.showerImage.getWidth() / 2), 0);
                    // Set by the shampoo step; the tub front is drawn over the overlay so the cat
                    // appears inside the tub.
                    if (hud.cat.inTub) {
                        Bitmap.draw(g, GameImages.bathTubFrontImage, centerPoint.x - GameImages.bathTubFrontImage.getWidth() / 2, centerPoint.y - GameImages.bathTubFrontImage.getHeight() / 2 + shakeOffset);
                    }
                    break;
                case 4:
                    if (kitchenDoorOpened) {
                        SceneOverlay.paintOverlay(g);
                    }
                    break;
                case 6:
                    SceneOverlay.paintOverlay(g);
                    break;
                // Game-complete screen; it uses playBackground and grayPanelImage, so it relies on
                // room 6's images still being loaded.
                case 7:
                    Bitmap.draw(g, GameImages.playBackground, 0, 0);
                    Bitmap.draw(g, GameImages.grayPanelImage, Screen.width / 2 - GameImages.grayPanelImage.getWidth() / 2, Screen.height / 2 - GameImages.grayPanelImage.getHeight() / 2);
                    PlayResults.font.drawString("GAME COMPLETE", g, (int) (Screen.width * 0.5f - PlayResults.font.stringWidth("GAME COMPLETE") / 2), (int) (Screen.height * 0.15F));
                    PlayResults.font.drawString("TAP TO CONTINUE", g, (int) (Screen.width * 0.5f - PlayResults.font.stringWidth("TAP TO CONTINUE") / 2), (int) (Screen.height * 0.8F));
                    // Both lines are offset by half the width of "SCORE: " alone, so the two
                    // labels start at the same x.
                    PlayResults.font.drawString("SCORE: " + PlayResults.score, g, (int) (Screen.width * 0.5f - PlayResults.font.stringWidth("SCORE: ") / 2), (int) (Screen.height * 0.4F));
                    PlayResults.font.drawString("BEST : " + PlayResults.best, g, (int) (Screen.width * 0.5f - PlayResults.font.stringWidth("SCORE: ") / 2), (int) (Screen.height * 0.5F));
            }

            switch (currentState) {
                case 1:
                    mikeButton.paint(g);
                    settingButton.paint(g);
                    bedroomButton.paint(g);
                    closeButton.paint(g);
                    // This condition equals !bathAlert || !blinkVisible. An alerted button is hidden
                    // during the visible phase of the blink and drawn otherwise.
                    if ((bathAlert && !blinkVisible) || !bathAlert) {
                        bathroomButton.paint(g);
                    }
                    if ((birthdayAlert && !blinkVisible) || !birthdayAlert) {
                        birthdayButton.paint(g);
                    }
                    if ((feedAlert && !blinkVisible) || !feedAlert) {
                        kitchenButton.paint(g);
                    }
                    if ((playAlert && !blinkVisible) || !playAlert) {
                        playgroundButton.paint(g);
                    }
                    break;
                case 2:
                    exitButton.paint(g);
                    break;
                case 3:
                    // Only the button for the current bath step is drawn, matching pointerPressed,
                    // which accepts only that one.
                    switch (selectedItem) {
                        case 1001:
                            brushItemButton.paint(g);
                            break;
                        case 1002:
                            shampooItemButton.paint(g);
                            break;
                        case 1003:
                            soapItemButton.paint(g);
                            break;
                        case 1004:
                            showerButton.paint(g);
                    }
                    exitButton.paint(g);
                    break;
                case 4:
                    exitButton.paint(g);
                    repeatButton.paint(g);
                    break;
                case 5:
                    exitButton.paint(g);
                    blowHeavyButton.paint(g);
                    blowButton.paint(g);
                    photoButton.paint(g);
                    ballonButton.paint(g);
                    break;
                case 6:
                    basketballButton.paint(g);
                    footballButton.paint(g);
                    bowlingButton.paint(g);
                    exitButton.paint(g);
            }
        }
        Cursor.paint(g);
    }

    /**
     * Key 101 goes back; 103 and 108 act as a tap at the cursor and flip keyToggle, then fall into
     * the empty 110 case. Other keys are handled only by Cursor.keyPressed.
     */
    public final void keyPressed(int key) {
        Cursor.keyPressed(key);
        switch (key) {
            case 101:
                goBack();
                break;
            default:
                return;
            case 103:
            case 108:
                keyToggle = !keyToggle;
                pointerPressed(Cursor.position.x, Cursor.position.y);
            case 110:
        }
    }

    /**
     * Resets the oven, plate, cooking step and timer, then reloads the kitchen; the menu's kitchen
     * button and the kitchen's repeat button both start a fresh round here.
     */
    private void enterRepeatScene() {
        Oven.open = false;
        FoodPlate.served = false;
        Cooking.step = 0;
        pendingState = 4;
        loadScene(4);
        KitchenTimer.stop();
        KitchenTimer.running = false;
    }

    /**
     * Goes to the menu and clears the per-visit kitchen door flag and the cat's busy flag.
     */
    private void returnToMenu() {
        pendingState = 1;
        loadScene(1);
        Cat.busy = false;
        kitchenDoorOpened = false;
        SceneOverlay.effects.enabled = false;
    }

    /**
     * Pairs with keyPressed through keyToggle. Starting from false, the first select press sets it
     * true and sends a press, so its release becomes a drag; the second press sets it false and
     * its release becomes a real release. While keyToggle is true, any key release is sent as a
     * drag with the key code as id.
     */
    public final void keyReleased(int key) {
        Cursor.keyReleased(key);
        if (keyToggle) {
            pointerDragged(key, Cursor.position.x, Cursor.position.y);
        } else {
            switch (key) {
                case 103:
                case 108:
                    pointerReleased(Cursor.position.x, Cursor.position.y);
                    break;
            }
        }

    }

    /**
     * Routes a tap by room. Room buttons are checked first, and most rooms then pass the tap to
     * the overlay, even after a button has just started a room change. In the menu nothing reacts
     * while the cat's animation index is 10 or 11.
     */
    public final void pointerPressed(int x, int y) {
        if (!loading) {
            switch (currentState) {
                case 2:
                    if (exitButton.contains(x, y)) {
                        returnToMenu();
                    }

                    hud.pointerPressed(x, y);
                    break;
                case 1:
                    if (Cat.instance.animation.currentAnimation != 10 && Cat.instance.animation.currentAnimation != 11) {
                        // The body checks run before the button checks and do not stop them, so
                        // one tap can trigger both a body reaction and a button.
                        if (Cat.touchEnabled) {
                            if (hud.cat.isFaceTouched(x, y)) {
                                System.out.println("Faceeeeeeeeeeeeeeeeeeeeee");
                                hud.cat.touchFace();
                            } else if (hud.cat.isTummyTouched(x, y)) {
                                System.out.println("tummyyy...............");
                                hud.cat.touchTummy();
                            } else if (x > (int) (hud.cat.position.x - hud.cat.animation.getWidth() * 0.4F)
                                    && x < (int) (hud.cat.position.x - hud.cat.animation.getWidth() * 0.4F) + (int) (hud.cat.animation.getWidth() * 0.28F)
                                    && y > (int) (hud.cat.position.y - hud.cat.animation.getHeight() * 0.1F)
                                    && y < (int) (hud.cat.position.y - hud.cat.animation.getHeight() * 0.1F) + (int) (hud.cat.animation.getHeight() * 0.35F)) {
                                // left hand hit box
                                System.out.println("Left handddddddddddddddd..........");
                                // Both hand boxes use strict bounds. With the cat at (120, 180)
                                // and an animation 100 wide and 200 high, the left box covers x 81
                                // to 107 and y 161 to 229, and the right box covers x 143 to 171
                                // in the same rows.
                                hud.cat.touchLeftHand();
                            } else if (x > (int) (hud.cat.position.x + hud.cat.animation.getWidth() * 0.22F)
                                    && x < (int) (hud.cat.position.x + hud.cat.animation.getWidth() * 0.22F) + (int) (hud.cat.animation.getWidth() * 0.3F)
                                    && y > (int) (hud.cat.position.y - hud.cat.animation.getHeight() * 0.1F)
                                    && y < (int) (hud.cat.position.y - hud.cat.animation.getHeight() * 0.1F) + (int) (hud.cat.animation.getHeight() * 0.35F)) {
                                // right hand hit box
                                hud.cat.touchRightHand();
                                System.out.println("Right handddddddddddddddd..........");
                            } else if (hud.cat.isRightLegTouched(x, y)) {
                                System.out.println("Right leg................");
                                hud.cat.touchRightLeg();
                            } else if (hud.cat.isLeftLegTouched(x, y)) {
                                System.out.println("Left leg................");
                                hud.cat.touchLeftLeg();
                            }
                        }

                        // The bathroom opens at the brush step.
                        if (bathroomButton.contains(x, y)) {
                            SceneOverlay.effects.tapped = true;
                            BathProgress.completed = false;
                            pendingState = 3;
                            loadScene(3);
                            // Set after loadScene; the bathroom reads it once its buttons exist.
                            selectedItem = 1001;
                            break;
                        }

                        if (bedroomButton.contains(x, y)) {
                            SceneOverlay.effects.tapped = true;
                            pendingState = 2;
                            loadScene(2);
                            // currentState is already 2 here because loadScene stored it; update
                            // later sets the mode from pendingState, which is also 2.
                            hud.setMode(currentState);
                            break;
                        }

                        if (kitchenButton.contains(x, y)) {
                            SceneOverlay.effects.tapped = true;
                            enterRepeatScene();
                            break;
                        }

                        if (playgroundButton.contains(x, y)) {
                            SceneOverlay.effects.tapped = true;
                            // The overlay starts in 407, the basketball mode, while the room
                            // loaded is 6.
                            pendingState = 407;
                            loadScene(6);
                            break;
                        }

                        if (birthdayButton.contains(x, y)) {
                            SceneOverlay.effects.tapped = true;
                            // Balloons, flames, photo and confetti are reset before loading, so
                            // the room opens without state from an earlier visit.
                            Balloons.bursting = false;
                            CandleFlames.reset();
                            PhotoFrame.visible = false;
                            PartyConfetti.active = false;
                            Balloons.burstCount = 0;
                            pendingState = 5;
                            loadScene(5);
                            break;
                        }

                        if (mikeButton.contains(x, y)) {
                            SceneOverlay.effects.tapped = true;
                            startListening();
                            break;
                        }

                        if (settingButton.contains(x, y)) {
                            MenuActions.perform(202);
                            break;
                        }

                        if (closeButton.contains(x, y)) {
                            // In the menu this sets exitRequested, so the quit prompt appears on
                            // the next update.
                            goBack();
                            break;
                        }
                        break;
                    }
                    break;
                case 3:
                    // Back starts the menu load, but the checks below and the overlay still
                    // receive this tap.
                    if (exitButton.contains(x, y)) {
                        returnToMenu();
                    }

                    // Each item reacts only when it matches selectedItem. The shampoo step also
                    // moves the cat up to 30% of its animation height above centerPoint and marks
                    // it in the tub.
                    if (brushItemButton.contains(x, y) && selectedItem == 1001) {
                        hud.setMode(401);
                    } else if (shampooItemButton.contains(x, y) && selectedItem == 1002) {
                        Cat cat = hud.cat;
                        cat.position.y = (int) (centerPoint.y - cat.animation.getHeight() * 0.3F);
                        cat.inTub = true;
                        hud.setMode(402);
                    } else if (soapItemButton.contains(x, y) && selectedItem == 1003) {
                        hud.setMode(403);
                    } else if (showerButton.contains(x, y) && selectedItem == 1004) {
                        hud.setMode(CatActions.shower);
                        hud.cat.takeShower();
                    }

                    hud.pointerPressed(x, y);
                    break;
                case 4:
                    // Door and exit share one chain, so while the door is closed a tap on it never
                    // counts as back. kitchenDoorOpened is set before the repeat check, so a tap
                    // inside both the door and the repeat button opens the door and restarts the
                    // kitchen in one go.
                    if (!kitchenDoorOpened && kitchenDoorButton.contains(x, y)) {
                        kitchenDoorOpened = true;
                        SceneOverlay.transition.pending = true;
                    } else if (exitButton.contains(x, y)) {
                        KitchenTimer.stop();
                        returnToMenu();
                    }

                    if (kitchenDoorOpened && repeatButton.contains(x, y)) {
                        enterRepeatScene();
                    }

                    hud.pointerPressed(x, y);
                    break;
                case 6:
                    handlePlaygroundPress(x, y);
                    hud.pointerPressed(x, y);
                    break;
                case 5:
                    // Both blow buttons reset the flames and candles before starting the cat's
                    // animation; 411 is the heavy blow and 412 the normal one.
                    if (blowHeavyButton.contains(x, y)) {
                        hud.setMode(411);
                        CandleFlames.reset();
                        Candles.blowing = false;
                        Candles.idle = true;
                        hud.cat.blowHeavy();
                    } else if (blowButton.contains(x, y)) {
                        Candles.blowing = false;
                        hud.setMode(412);
                        CandleFlames.reset();
                        Candles.idle = true;
                        hud.cat.blowCandle();
                    } else if (photoButton.contains(x, y)) {
                        hud.setMode(410);
                    } else if (ballonButton.contains(x, y)) {
                        hud.setMode(CatActions.balloons);
                    } else if (exitButton.contains(x, y)) {
                        CandleFlames.reset();
                        Candles.blowing = false;
                        Candles.idle = true;
                        returnToMenu();
                    }

                    hud.pointerPressed(x, y);
                case 7:
                default:
                    break;
            }

        }
    }

    /**
     * While a ball is in flight, only bowling (408) accepts taps. Each game button resets the
     * stats, sets the overlay mode to its game and starts the cat's play animation.
     */
    private void handlePlaygroundPress(int x, int y) {
        System.out.println("pointer presss playgrounf...............................");
        if (!Ball.inFlight || BallGame.current == 408) {
            if (exitButton.contains(x, y)) {
                // finishGame restarts the current game through resetBottle before the menu is
                // loaded.
                finishGame();
                returnToMenu();
                return;
            }

            if (basketballButton.contains(x, y)) {
                resetGameStats();
                hud.setMode(407);
                Cat.instance.playBall();
                return;
            }

            if (footballButton.contains(x, y)) {
                resetGameStats();
                hud.setMode(406);
                Cat.instance.playBall();
                return;
            }

            if (bowlingButton.contains(x, y)) {
                // In a bottle loop the score is kept and two throws are added, so 1 throw left
                // becomes 3; otherwise the stats reset to 5 throws.
                if (!bottleLoop) {
                    resetGameStats();
                } else {
                    Ball.throwsLeft += 2;
                }

                Bowling.state = 0;
                BallGame.current = 408;
                hud.setMode(408);
                Cat.instance.playBall();
                bottleLoop = false;
            }
        }

    }

    public final void onKeyHeld(int key) {
    }

    /**
     * The overlay gets the release first; only room 7 reacts here, where a tap ends the
     * game-complete screen through finishGame.
     */
    public final void pointerReleased(int x, int y) {
        if (!loading) {
            hud.pointerReleased(x, y);
            switch (currentState) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    return;
                case 7:
                    finishGame();
            }

        }
    }

    /**
     * Ends a game and returns to the playground without reloading it: clears flight and score,
     * restarts the current game through resetBottle and sets currentState to 6 directly. For
     * bowling a second simulated tap on the bowling button follows, unless loading is true;
     * bottleLoop is false by then, so that tap resets the stats to 5 throws.
     */
    private void finishGame() {
        Ball.inFlight = false;
        PlayResults.score = 0;
        resetBottle();
        currentState = 6;
        Cat.resetPlay();
        if (BallGame.current == 408) {
            pointerPressed(bowlingPoint.x, bowlingPoint.y);
        }

    }

    /**
     * The pointer id is ignored; only the coordinates reach the overlay.
     */
    public final void pointerDragged(int id, int x, int y) {
        if (!loading) {
            hud.pointerDragged(x, y);
        }

    }

    /**
     * From the menu this asks to quit on the next update; from any other room it returns to the
     * menu.
     */
    public final void goBack() {
        if (currentState == 1) {
            exitRequested = true;
        } else {
            returnToMenu();
        }

    }

    /**
     * Releases the button images, cat animations, sounds and flasher, and disables the gestures
     * enabled in the constructor.
     */
    public final void releaseResources() {
        GameImages.unloadButtonImages();
        GameImages.releaseAnimations();
        SoundManager.clear();
        SceneOverlay.flasher.stopFlashing();
        GameMIDlet.instance.disableGestures();
    }

    /**
     * Drops the GameImages references for the room in currentState so the next room's bitmaps
     * replace them. loadScene calls it before switching, and update calls it again for the new
     * room before loading. Room 6 also clears images that its own loading in update does not set.
     */
    private void unloadAssets() {
        switch (currentState) {
            case 1:
                GameImages.unloadButtonImages();
                mikeButton = null;
                settingButton = null;
                bedroomButton = null;
                bathroomButton = null;
                birthdayButton = null;
                kitchenButton = null;
                playgroundButton = null;
                closeButton = null;
                return;
            case 4:
                GameImages.dotImage = null;
                GameImages.kitchenDoorImage = null;
                GameImages.yesButtonImage = null;
                GameImages.repeatButtonImage = null;
                GameImages.backButtonImage = null;
                GameImages.kitchenBackground = null;
                GameImages.kitchenTableImage = null;
                GameImages.singlePlateImage = null;
                GameImages.ovenImage = null;
                GameImages.timerImage = null;
                GameImages.breadImage = null;
                GameImages.stuffingImage = null;
                GameImages.stuffingToppingImage = null;
                GameImages.readyFoodImage = null;
                GameImages.grillImage = null;
                GameImages.breadImage = null;
                GameImages.readyFoodImage = null;
                return;
            case 2:
                GameImages.bedroomBackground = null;
                GameImages.hangerImage = null;
                GameImages.bedroomOverlayImage = null;
                return;
            case 3:
                GameImages.bathroomBackground = null;
                GameImages.bathTubImage = null;
                GameImages.mirrorImage = null;
                GameImages.showerImage = null;
                GameImages.backButtonImage = null;
                GameImages.brushButtonImage = null;
                GameImages.backButtonImage = null;
                GameImages.shampooButtonImage = null;
                GameImages.shampooImage = null;
                GameImages.shampooTiltImage = null;
                GameImages.shampooDropImage = null;
                GameImages.brushImage = null;
                GameImages.bathTubFrontImage = null;
                GameImages.tubBubblesImage = null;
                GameImages.soapButtonImage = null;
                GameImages.showerButtonImage = null;
                GameImages.soapImage = null;
                GameImages.bubbleImage = null;
                GameImages.brushFrames = null;
                GameImages.shampooFrames = null;
                GameImages.soapFrames = null;
                return;
            case 5:
                GameImages.birthdayBackground = null;
                GameImages.balloonBurst1Image = null;
                GameImages.balloonBurst2Image = null;
                GameImages.cakeImage = null;
                GameImages.chairImage = null;
                GameImages.frameImage = null;
                GameImages.giftsImage = null;
                GameImages.partyFlagsImage = null;
                GameImages.balloonImage = null;
                GameImages.skittlesImage = null;
                GameImages.birthdayOverlayImage = null;
                GameImages.birthdayTableImage = null;
                GameImages.blowCandleButtonImage = null;
                GameImages.blowHeavyCandleButtonImage = null;
                GameImages.birthdayBackButtonImage = null;
                GameImages.cakePatch1Image = null;
                GameImages.cakePatch2Image = null;
                GameImages.cakePatch3Image = null;
                GameImages.photoButtonImage = null;
                GameImages.balloonsButtonImage = null;
                return;
            case 6:
                System.out.println("unloading play ground.......");
                GameImages.playBackground = null;
                GameImages.grayPanelImage = null;
                GameImages.basketBallButtonImage = null;
                GameImages.footBallButtonImage = null;
                GameImages.lidImage = null;
                GameImages.frameSets = null;
                GameImages.whiskImage = null;
                GameImages.backButtonImage = null;
                GameImages.cupImage = null;
                GameImages.bottleImage = null;
                GameImages.boxImage = null;
                GameImages.scoreBoardImage = null;
        }

    }

    private void startListening() {
        // Same guard as the menu taps: listening does not start while the cat's animation index is
        // 10 or 11. The thread receives this scene, and a failure to start it is printed.
        if (Cat.instance.animation.currentAnimation != 10 && Cat.instance.animation.currentAnimation != 11) {
            try {
                (new ListenThread(this)).start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * The order matters: unloadAssets runs while currentState still holds the old room, so that
     * room's images are freed, and only then is the new id stored. Clearing sceneInitialized makes
     * the next update load the new room.
     */
    private void loadScene(int sceneId) {
        SceneOverlay.effects.enabled = false;
        SceneOverlay.transition.pending = true;
        SceneOverlay.music.stop();
        loadBarOffset = 0;
        loading = true;
        PlatformUI.onLoadingStarted();
        // Capping progress near 15% until update has loaded the room keeps the bar from finishing
        // early, unless the bar image is narrower than about 15% of the screen width.
        targetLoad = 15;
        loadProgress = 0;
        sceneInitialized = false;
        SceneOverlay.effects.tapped = true;
        unloadAssets();
        currentState = sceneId;
        Cat.instance.stopAnimation();
        Cat.instance.resetPosition();
    }

    /**
     * Raw setting text read for the listen time.
     */
    private String listenTimeText;
    /**
     * Set by goBack in the menu and consumed by update.
     */
    private boolean exitRequested;

    /**
     * Starts a fresh ball game: no ball in flight, no knocked bottles, score 0, speed 1.0 and 5
     * throws.
     */
    private static void resetGameStats() {
        Ball.inFlight = false;
        Bowling.knocked = 0;
        PlayResults.score = 0;
        Bowling.speed = 1.0F;
        Ball.throwsLeft = 5;
    }
}
