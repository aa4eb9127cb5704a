/*
 * Stand-in for Unity's UnityPlayerActivity: the game engine's screen is not rebuilt here. It is a
 * plain activity that shows a solid placeholder where the game would render.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Unlike Unity's activity, which runs the game, this stub shows only a flat colored view.
 */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View gameView = new View(this);
        gameView.setBackgroundColor(0xFF2E7D32);
        setContentView(gameView);
    }
}
