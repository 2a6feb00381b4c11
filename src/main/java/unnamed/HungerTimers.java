/*
 * Tracks four care meters (feed, play, bath and birthday) that drain linearly from the last time
 * each was served. Those times are kept in Storage as millisecond strings. Each update recomputes
 * all four levels. Only while PetCareScene.currentState is 1 does it then raise at most one
 * PetCareScene alert flag or fire at most one Cat empty event per call. The emptied flags keep
 * each empty event from repeating until resetFlags clears them.
 */
package unnamed;

import com.renderedideas.platform.Storage;

public final class HungerTimers {

    /**
     * Bar positions are screen fractions. Feed and bath sit at 10% across, play and birthday at
     * 50%; feed and play are 10% down, bath and birthday 20%.
     */
    private int feedBarX, feedBarY, bathBarX, bathBarY, playBarX, playBarY, birthdayBarX, birthdayBarY;
    long lastFeedTime;
    private long lastPlayTime, lastBathTime, lastBirthdayTime, now;
    boolean feedEmptied, playEmptied;
    public boolean bathEmptied, birthdayEmptied;

    private Point feedBar, playBar, bathBar, birthdayBar;

    private float feedLevel, playLevel, bathLevel, birthdayLevel;

    /**
     * Whole seconds since each meter was last served, recomputed on every update.
     */
    private int feedElapsed, playElapsed, bathElapsed, birthdayElapsed;

    public HungerTimers() {

        feedBarX = (int) (Screen.width*0.1f);
        feedBarY = (int) (Screen.height*0.1f);

        bathBarX = (int) (Screen.width*0.1f);
        bathBarY = (int) (Screen.height*0.2f);

        playBarX = (int) (Screen.width*0.5f);
        playBarY = (int) (Screen.height*0.1f);

        birthdayBarX = (int) (Screen.width*0.5f);
        birthdayBarY = (int) (Screen.height*0.2f);

        // Ensure keys exist on first run, otherwise Long.parseLong(null) will crash
        if (Storage.get("lastFeedTime") == null) setLastFeedTime(System.currentTimeMillis());
        if (Storage.get("lastBathTime") == null) setLastBathTime(System.currentTimeMillis());
        if (Storage.get("lastBirthdayTime") == null) setLastBirthdayTime(System.currentTimeMillis());
        if (Storage.get("lastPlayTime") == null) setLastPlayTime(System.currentTimeMillis());

        // A stored value that is not a decimal long makes parseLong throw here.
        lastFeedTime = Long.parseLong(Storage.get("lastFeedTime"));
        lastPlayTime = Long.parseLong(Storage.get("lastPlayTime"));
        lastBirthdayTime = Long.parseLong(Storage.get("lastBirthdayTime"));
        lastBathTime = Long.parseLong(Storage.get("lastBathTime"));

        // The levels start full and only take real values on the first update.
        feedLevel = 1;
        playLevel = 1;
        birthdayLevel = 1;
        bathLevel = 1;

        feedBar = new Point();
        feedBar.x = feedBarX;
        feedBar.y = feedBarY;

        bathBar = new Point();
        bathBar.x = bathBarX;
        bathBar.y = bathBarY;

        playBar = new Point();
        playBar.x = playBarX;
        playBar.y = playBarY;

        birthdayBar = new Point();
        birthdayBar.x = birthdayBarX;
        birthdayBar.y = birthdayBarY;

    }

    /**
     * Unlike the other setters, this one only writes Storage and leaves the lastFeedTime field
     * unchanged.
     */
    static void setLastFeedTime(long _t) {
        Storage.save("lastFeedTime", Long.toString(_t));
    }

    public final void setLastBathTime(long _t) {
        lastBathTime = _t;
        Storage.save("lastBathTime", Long.toString(_t));
    }

    public final void setLastBirthdayTime(long _t) {
        lastBirthdayTime = _t;
        Storage.save("lastBirthdayTime", Long.toString(_t));
    }

    public final void setLastPlayTime(long _t) {
        lastPlayTime = _t;
        Storage.save("lastPlayTime", Long.toString(_t));
    }

    public final void update(){
        now = System.currentTimeMillis();

        // Each level is (limit - elapsed seconds) / limit, with limits of 1200 s for feed, 3600 s
        // play, 2400 s bath and 4200 s birthday. For example, 900 s after feeding the feed level
        // is 300/1200 = 0.25, below the 0.3 alert mark. It reaches 0 at 1200 s and goes negative
        // after that.
        feedElapsed = (int) ((now - lastFeedTime)/1000);
        feedLevel = (1200.0f - (float) feedElapsed) / 1200.0f;

        playElapsed = (int) ((now - lastPlayTime)/1000);
        playLevel = (3600.0f - (float) playElapsed) / 3600.0f;

        bathElapsed = (int) ((now - lastBathTime)/1000);
        bathLevel = (2400.0f - (float) bathElapsed) / 2400.0f;

        birthdayElapsed = (int) ((now - lastBirthdayTime)/1000);
        birthdayLevel = (4200.0f - (float) birthdayElapsed) / 4200.0f;

        // Outside state 1 the levels still refresh, but no alert or empty event fires.
        if(PetCareScene.currentState != 1) return;

        // At most one change per call, in the order feed, play, bath, birthday. Each meter sets
        // its alert below 0.3 and empties on a later call once at or below zero.
        if(feedLevel < 0.3f && PetCareScene.currentState == 1 && !PetCareScene.feedAlert){
            PetCareScene.feedAlert = true;
            return;
        }
        // Feed alone calls onFeedEmpty; the other three meters call onStatEmpty.
        if(PetCareScene.feedAlert && feedLevel <= 0 && !feedEmptied){
            feedEmptied = true;
            Cat.instance.onFeedEmpty();
            return;
        }
        if(playLevel < 0.3f && PetCareScene.currentState == 1 && !PetCareScene.playAlert){
            PetCareScene.playAlert = true;
            return;
        }
        if(PetCareScene.playAlert && playLevel <= 0 && !playEmptied){
            Cat.instance.onStatEmpty();
            playEmptied = true;
            return;
        }
        if(bathLevel < 0.3f && PetCareScene.currentState == 1 && !PetCareScene.bathAlert){
            PetCareScene.bathAlert = true;
            return;
        }
        if(PetCareScene.bathAlert && bathLevel <= 0 && !bathEmptied){
            Cat.instance.onStatEmpty();
            bathEmptied = true;
            return;
        }
        if(birthdayLevel < 0.3f && PetCareScene.currentState == 1 && !PetCareScene.birthdayAlert){
            PetCareScene.birthdayAlert = true;
            return;
        }
        if(PetCareScene.birthdayAlert && birthdayLevel <= 0 && !birthdayEmptied){
            Cat.instance.onStatEmpty();
            birthdayEmptied = true;
        }


    }

    /**
     * Re-arms all four empty events. The PetCareScene alert flags are left untouched.
     */
    final void resetFlags(){
        bathEmptied = false;
        birthdayEmptied = false;
        feedEmptied = false;
        playEmptied = false;
    }

}
