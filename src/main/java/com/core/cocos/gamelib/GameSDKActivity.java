/*
 * Shows a bare FrameLayout as the whole screen and places the game fragment in it by that layout's
 * id.
 */
package com.core.cocos.gamelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The full-screen page TTGameLoader.loadGameActivity starts: it hosts the game in a CocosSDKFragment2. */
public class GameSDKActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.CocosGameLayout);
        setContentView(root);
        // After recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second game.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.CocosGameLayout, new CocosSDKFragment2()).commit();
        }
    }
}
