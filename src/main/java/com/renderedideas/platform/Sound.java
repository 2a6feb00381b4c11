/*
 * Wraps one MIDP Player per Sound, built from a WAV resource and realized up front. Failures are
 * printed and never thrown: player then stays null, so play and stop do nothing.
 */
package com.renderedideas.platform;

import java.util.Hashtable;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * A WAV resource played through a MIDP Player; loop -1 repeats until stop(). Nothing plays while
 * muted (the sound setting).
 */
public final class Sound {
    public static boolean muted;
    /**
     * Players made by preload, keyed by path. The first Sound built for a path takes that player
     * out, so a second Sound for the same path creates its own.
     */
    private static final Hashtable preloaded = new Hashtable();
    private Player player;

    public Sound(int volume, String path, int loop) {
        try {
            player = (Player) preloaded.remove(path);
            if (player == null) {
                player = Manager.createPlayer(Sound.class.getResourceAsStream(path), "audio/x-wav");
                player.realize();
            }
            // This also runs for a preloaded player, so the count of 1 that preload set is
            // replaced by this Sound's loop.
            player.setLoopCount(loop);
        } catch (Exception e) {
            System.out.println("Sound not loaded: " + path + " " + e);
        }
    }

    /** Creates the player of a sound ahead of its first use. */
    public static void preload(String path) {
        Sound s = new Sound(100, path, 1);
        if (s.player != null) {
            preloaded.put(path, s.player);
        }
    }

    public void play() {
        if (muted || player == null) {
            return;
        }
        try {
            // Stopping and rewinding first makes each play start from the beginning, even if the
            // sound is still playing.
            player.stop();
            player.setMediaTime(0);
            player.start();
        } catch (Exception e) {
            System.out.println("Sound not played: " + e);
        }
    }

    public void stop() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception e) {
            System.out.println("Sound not stopped: " + e);
        }
    }

    public void dispose() {
        if (player != null) {
            player.close();
            // Clearing the field makes any later play, stop or dispose do nothing.
            player = null;
        }
    }
}
