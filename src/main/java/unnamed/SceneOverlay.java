/*
 * Routes each frame of the rooms through one shared overlay. update advances the needs timers and
 * starts the cooking on the first frame after a mode change in an opened kitchen. It passes the
 * end of the cat's clip to clipEnded, then steps the room's parts by PetCareScene.currentState.
 * clipEnded chains the cat's clips into each room's sequence and otherwise frees and stands the
 * cat. The constructor publishes the instance in the static overlay field, which Tutorial reads.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.renderedideas.platform.Bitmap;

/**
 * The layer of the rooms between their background and their buttons: the cat, what it is doing
 * (the mode: a room number, or an activity such as 401 brush) and the room's own parts, which it
 * updates, draws and hands the taps to. It also keeps the needs meters running.
 */
public final class SceneOverlay {
    /**
     * Set by every constructor, so the last overlay built is the one Tutorial and the tests use.
     */
    public static SceneOverlay overlay;
    public static final Tutorial tutorial = new Tutorial();
    public static final Effects effects = Effects.instance;
    public static final Transition transition = new Transition();
    /** The room's looping sound, stopped whenever a room is left. */
    public static final SoundId music = SoundId.SHOWER;
    /**
     * Replaced when an overlay is built and again when a dish is eaten, so a reference kept
     * elsewhere can go stale.
     */
    static HungerTimers timers;
    static LightFlasher flasher;

    public final Cat cat;
    public int mode;
    public boolean hintVisible;
    public boolean tutorialActive;
    private Point guideFrom;
    private Point guideTo;
    private long guideStart;
    /**
     * Empty until mode 2 builds the clothes, so the clothes loops do nothing before then.
     */
    ClothesItem[] clothes = new ClothesItem[0];

    public SceneOverlay() {
        overlay = this;
        cat = new Cat();
        timers = new HungerTimers();
        flasher = new LightFlasher();
        flasher.startFlashing();
    }

    public void setMode(int m) {
        mode = m;
        // The tap that chose the mode is not handed on as well.
        transition.pending = true;
        // Mode 2 lays out the clothes. Modes 401 to 403 play the cat's bath clips twice and 406 to
        // 408 choose the ball game. The balloons and photo modes show their parts, and any other
        // mode only records the value.
        switch (m) {
            case 2 -> dress();
            case 401 -> cat.animation.play(1, 2);
            case 402, 403 -> cat.animation.play(2, 2);
            case 406, 407, 408 -> BallGame.current = m;
            case CatActions.balloons -> Balloons.spawn();
            case 410 -> PhotoFrame.visible = true;
            default -> {
            }
        }
    }

    /** The eight clothes at their home slots: dresses 1 to 4, then shorts 5 to 8. */
    private void dress() {
        ScreenLayout l = new ScreenLayout();
        l.layoutPositions();
        // Index i becomes type i + 1, and i < 4 sets the last constructor argument for the four
        // dresses.
        Point[] home = {l.topRowPosA, l.topRowPosB, l.topRowPosC, l.midRowPosA, l.midRowPosD, l.lowRowPos, l.menuLeftPos, l.menuRightPos};
        clothes = new ClothesItem[home.length];
        for (int i = 0; i < home.length; i++) {
            clothes[i] = new ClothesItem(i + 1, home[i].x, home[i].y, i < 4);
        }
    }

    public void showGuide(Point from, Point to, int type, boolean loop) {
        guideFrom = from;
        guideTo = to;
        // Anchors the guide ring's travel, which paint measures from this time.
        guideStart = System.currentTimeMillis();
        hintVisible = true;
    }

    public void update() {
        timers.update();
        // The flag from setMode is used up on the next update. Until then pointerPressed ignores
        // taps, and a kitchen whose door is open picks its dishes here.
        if (transition.pending) {
            transition.pending = false;
            if (PetCareScene.currentState == 4 && PetCareScene.kitchenDoorOpened) {
                Cooking.start(cat);
            }
        }
        // A true result marks the end of the clip, whose id is still current when clipEnded reads
        // it.
        if (cat.animation != null && cat.animation.update()) {
            clipEnded(cat.animation.currentAnimation);
        }
        switch (PetCareScene.currentState) {
            case 2 -> {
                for (int i = 0; i < clothes.length; i++) {
                    clothes[i].update();
                }
            }
            case 4 -> Cooking.update();
            case 5 -> {
                if (mode == CatActions.balloons) {
                    Balloons.update();
                }
            }
            case 6 -> {
                Bowling.update();
                Ball.update();
                // Cleared at once, so the finish, the stored play time and the switch to state 7
                // each happen once per game.
                if (PlayResults.show) {
                    PlayResults.show = false;
                    PlayResults.finish();
                    timers.setLastPlayTime(System.currentTimeMillis());
                    PetCareScene.playAlert = false;
                    timers.resetFlags();
                    PetCareScene.currentState = 7;
                }
            }
            default -> {
            }
        }
    }

    /** What follows when the cat's clip has played out; by default it stands again. */
    private void clipEnded(int clip) {
        // Branches that return keep the cat busy with its next clip. Branches that fall through
        // end with the cat free and standing.
        int room = PetCareScene.currentState;
        if (room == 1 && clip == 6) {
            SoundManager.play(SoundId.BODY_FALLS);
        } else if (room == 3 && mode > 400 && mode < CatActions.shower) {
            PetCareScene.selectedItem = mode + 601;
            mode = 3;
        } else if (room == 3 && mode == CatActions.shower) {
            BathProgress.completed = true;
            music.stop();
            timers.setLastBathTime(System.currentTimeMillis());
            PetCareScene.bathAlert = false;
            timers.resetFlags();
            PetCareScene.selectedItem = 1001;
            mode = 3;
            cat.resetPosition();
        } else if (room == 4 && Cooking.eaten(cat, clip)) {
            return;
        } else if (room == 5 && (clip == 1 || clip == 4)) {
            Candles.blowing = true;
            Candles.idle = false;
            SoundManager.play(SoundId.CANDLE_BLOW);
            cat.animation.play(clip + 1, 2);
            return;
        } else if (room == 5 && (clip == 2 || clip == 5)) {
            CandleFlames.lit = false;
            Candles.blowing = false;
            cat.animation.play(clip + 1, 1);
            return;
        } else if (room == 5 && (clip == 3 || clip == 6)) {
            Candles.idle = true;
            timers.setLastBirthdayTime(System.currentTimeMillis());
            PetCareScene.birthdayAlert = false;
            timers.resetFlags();
        } else if (room == 6) {
            // In the playground, every clip that ends launches the ball before the cat stands.
            Ball.launch(cat);
        }
        Cat.busy = false;
        cat.stand();
    }

    public void paint(Graphics g) {
        int room = PetCareScene.currentState;
        if (room == 5) {
            // Drawn before the cat, so the cat covers these candles; everything else in the room
            // is drawn over the cat.
            Candles.paintBehind(g);
        }
        cat.paint(g);
        long t = System.currentTimeMillis();
        switch (room) {
            case 2 -> {
                for (int i = 0; i < clothes.length; i++) {
                    clothes[i].paint(g);
                }
                // Tops are drawn in a second pass, so no item's body covers another item's top.
                for (int i = 0; i < clothes.length; i++) {
                    clothes[i].paintTop(g);
                }
                if (hintVisible) {
                    // f runs from 0 to 1 every 1500 ms, so 750 ms after guideStart the ring is
                    // halfway between the two points.
                    float f = (t - guideStart) % 1500 / 1500f;
                    ring(g, (int) (guideFrom.x + (guideTo.x - guideFrom.x) * f), (int) (guideFrom.y + (guideTo.y - guideFrom.y) * f));
                }
                tutorial.paint(g);
            }
            case 3 -> paintBath(g, t);
            case 4 -> {
                if (PetCareScene.kitchenDoorOpened && Cooking.hint != null) {
                    Cooking.hint.paintTop(g);
                    Cooking.hint.paint(g);
                }
            }
            case 5 -> {
                Candles.paint(g, mode == 411);
                if (mode == CatActions.balloons) {
                    Balloons.paint(g);
                }
                PhotoFrame.paint(g);
                PartyConfetti.paint(g);
            }
            default -> {
            }
        }
    }

    private void paintBath(Graphics g, long t) {
        int x = cat.position.x;
        int top = cat.position.y - cat.animation.getHeight() / 2;
        // Cycles from -5 to 4, one step every 100 ms, to shake the tools from side to side.
        int wobble = (int) (t / 100 % 10) - 5;
        if (mode == 401) {
            Bitmap.draw(g, GameImages.brushFrames[0], x + wobble * 3, top);
        } else if (mode == 402) {
            // Alternates between the two frames every 400 ms.
            Bitmap b = GameImages.shampooFrames[(int) (t / 400 % 2)];
            Bitmap.draw(g, b, x - b.getWidth() / 2, top - b.getHeight());
            // The drop falls from the top of the cat to half its height every 600 ms. At t % 600 =
            // 300, it is a quarter of the way down.
            Bitmap.draw(g, GameImages.shampooDropImage, x, (int) (top + t % 600 * cat.animation.getHeight() / 1200));
        } else if (mode == 403) {
            Bitmap.draw(g, GameImages.soapFrames[0], x + wobble * 2, cat.position.y);
            Bitmap.draw(g, GameImages.bubbleImage, x - wobble * 3, top);
        }
        if (cat.inTub) {
            Bitmap.draw(g, GameImages.tubBubblesImage, PetCareScene.centerPoint.x - GameImages.tubBubblesImage.getWidth() / 2, PetCareScene.centerPoint.y - GameImages.tubBubblesImage.getHeight());
        }
    }

    /** The room layer that is drawn over the overlay: the kitchen's table, the playground's game. */
    public static void paintOverlay(Graphics g) {
        if (PetCareScene.currentState == 4) {
            Cooking.paint(g);
        } else {
            Bowling.paint(g);
            Ball.paint(g);
        }
    }

    static void ring(Graphics g, int x, int y) {
        // Two circles, 16 and 14 pixels across, both centred on (x, y), draw a ring two pixels
        // thick.
        g.setColor(0xFF2020);
        g.drawArc(x - 8, y - 8, 16, 16, 0, 360);
        g.drawArc(x - 7, y - 7, 14, 14, 0, 360);
    }

    public void pointerPressed(int x, int y) {
        // Taps are dropped while loading and until update has used up the mode-change flag.
        if (PetCareScene.loading || transition.pending) {
            return;
        }
        switch (PetCareScene.currentState) {
            case 2 -> {
                for (int i = 0; i < clothes.length; i++) {
                    clothes[i].onPointerPressed(x, y);
                }
            }
            case 4 -> {
                if (PetCareScene.kitchenDoorOpened && Cooking.hint != null) {
                    Cooking.tap(cat, x, y);
                }
            }
            case 5 -> {
                if (mode == 410) {
                    PhotoFrame.visible = false;
                } else if (mode == CatActions.balloons) {
                    Balloons.tap(x, y);
                }
            }
            case 6 -> Ball.aim(cat, x, y);
            default -> {
            }
        }
    }

    public void pointerReleased(int x, int y) {
        // Only the clothes take release and drag; the other rooms act on the press alone.
        if (PetCareScene.currentState == 2) {
            for (int i = 0; i < clothes.length; i++) {
                clothes[i].onPointerReleased(x, y);
            }
        }
    }

    public void pointerDragged(int x, int y) {
        if (PetCareScene.currentState == 2) {
            for (int i = 0; i < clothes.length; i++) {
                clothes[i].onPointerDragged(x, y);
            }
        }
    }

    /**
     * A flag that lasts one frame, shared through the static transition field.
     */
    public static final class Transition {
        public boolean pending;
    }

    /** A ring that blinks for two seconds where the player should look. */
    public static final class Tutorial {
        private Point at;
        private long until;

        public void show(Point point) {
            at = point;
            until = System.currentTimeMillis() + 2000;
        }

        void paint(Graphics g) {
            // show sets only the place and the deadline. The ring also needs the overlay's
            // tutorialActive, which this clears once the deadline has passed.
            if (overlay.tutorialActive && System.currentTimeMillis() > until) {
                overlay.tutorialActive = false;
            }
            // Blinks on for 250 ms, then off for 250 ms.
            if (overlay.tutorialActive && at != null && System.currentTimeMillis() / 250 % 2 == 0) {
                ring(g, at.x, at.y);
            }
        }
    }
}
