/*
 * Keeps one looping MediaPlayer per sound name in a map. add replaces any player under that name,
 * stop pauses, start resumes, and remove and close release. Every method except add does nothing
 * for an unknown name.
 */
package com.sc.whitenoise.utils;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 每个声音名对应一个循环播放的MediaPlayer
 */
public class PlayUtil {
    private Map<String, MediaPlayer> players = new HashMap<>();

    /**
     * 准备好后开始循环播放
     */
    public void add(String name, String url) {
        // Releasing an existing player first means adding the same name twice never leaves two
        // players sounding.
        remove(name);
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            player.release();
            return;
        }
        player.setLooping(true);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Preparation runs in the background. The player is stored right away so setVolume and
        // remove can reach it before it starts.
        player.prepareAsync();
        players.put(name, player);
    }

    public void setVolume(String name, float volume) {
        MediaPlayer player = players.get(name);
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public void start(String name) {
        MediaPlayer player = players.get(name);
        if (player != null) {
            player.start();
        }
    }

    /**
     * 暂停，start可继续播放
     */
    public void stop(String name) {
        MediaPlayer player = players.get(name);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void remove(String name) {
        MediaPlayer player = players.remove(name);
        if (player != null) {
            player.release();
        }
    }

    public void close() {
        for (MediaPlayer player : players.values()) {
            player.release();
        }
        // Clearing after release keeps later calls away from released players.
        players.clear();
    }
}
