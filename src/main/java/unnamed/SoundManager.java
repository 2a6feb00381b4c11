/*
 * Caches Sound objects in a shared Dictionary keyed by SoundId values. init creates the cache
 * holding only FACE_PUNCH. When play is asked for a known type that is not cached, it first
 * disposes every cached sound, then loads just the requested one and plays it. stop looks up a
 * cached sound and stops it.
 */
package unnamed;

import com.renderedideas.platform.Dictionary;
import com.renderedideas.platform.Sound;

import java.util.Enumeration;

public final class SoundManager {
    public static Dictionary sounds = null;

    public static void init() {
        sounds = new Dictionary();
        addSound(SoundId.FACE_PUNCH, 100, "/Audio/facepunch.wav", 1);
    }

    /**
     * A null map is recreated, and an id already present is kept rather than replaced. Each Sound
     * is created at volume 100.
     */
    private static void addSound(Object _type, int volume, String path, int loop) {
        if (sounds == null) {
            sounds = new Dictionary();
        } else if (sounds.containsKey(_type)) {
            return;
        }
        sounds.put(_type, new Sound(100, path, loop));
    }

    public static void play(Object _type) {
        if (sounds == null) {
            return;
        }
        // A miss empties the whole cache, so switching back and forth between two sounds reloads
        // each one every time.
        if (!sounds.containsKey(_type)) {
            clear();
            try {
                if (_type == SoundId.ANGRY) {
                    addSound(SoundId.ANGRY, 100, "/Audio/angry.wav", 1);
                } else if (_type == SoundId.BALLOON_BURST) {
                    addSound(SoundId.BALLOON_BURST, 100, "/Audio/ballonBurst.wav", 1);
                } else if (_type == SoundId.BEFORE_FALLING) {
                    addSound(SoundId.BEFORE_FALLING, 100, "/Audio/before falling.wav", 1);
                } else if (_type == SoundId.BODY_FALLS) {
                    addSound(SoundId.BODY_FALLS, 100, "/Audio/BodyFalls.wav", 1);
                } else if (_type == SoundId.CHEWING) {
                    addSound(SoundId.CHEWING, 100, "/Audio/chewing.wav", 1);
                } else if (_type == SoundId.FACE_PUNCH) {
                    addSound(SoundId.FACE_PUNCH, 100, "/Audio/facepunch.wav", 1);
                } else if (_type == SoundId.FOOT_HURT) {
                    addSound(SoundId.FOOT_HURT, 100, "/Audio/foothurt.wav", 1);
                } else if (_type == SoundId.SLAP) {
                    addSound(SoundId.SLAP, 100, "/Audio/slap.wav", 1);
                } else if (_type == SoundId.SWALLOW) {
                    addSound(SoundId.SWALLOW, 100, "/Audio/swallow.wav", 1);
                } else if (_type == SoundId.GOAL) {
                    addSound(SoundId.GOAL, 100, "/Audio/goal.wav", 1);
                } else if (_type == SoundId.BOTTLE_BURST) {
                    addSound(SoundId.BOTTLE_BURST, 100, "/Audio/bottleBurst.wav", 1);
                } else if (_type == SoundId.CANDLE_BLOW) {
                    addSound(SoundId.CANDLE_BLOW, 100, "/Audio/candleBlow.wav", 1);
                } else if (_type == SoundId.SHOWER) {
                    // SHOWER alone is given a loop value of -1; every other sound passes 1.
                    addSound(SoundId.SHOWER, 100, "/Audio/shower.wav", -1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Sound snd = (Sound) sounds.get(_type);
        if (snd != null) {
            snd.play();
        }
    }

    public static void stop(Object _type) {
        if (sounds == null) {
            return;
        }
        Sound snd = (Sound) sounds.get(_type);
        if (snd != null) {
            snd.stop();
        }
    }

    /**
     * Values are gathered into an array first, then each is disposed, then the table is emptied
     * and the map is dropped. play and stop return early until init or addSound creates a new map.
     */
    public static void clear() {
        if (sounds == null) {
            return;
        }
        Enumeration enu = sounds.table.elements();
        Object[] array = new Object[sounds.table.size()];
        int i = 0;
        while (enu.hasMoreElements()) {
            array[i++] = enu.nextElement();
        }
        for (int j = 0; j < array.length; j++) {
            ((Sound) array[j]).dispose();
        }
        sounds.table.clear();
        sounds = null;
    }
}
