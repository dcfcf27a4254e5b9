// Stand-in for the splash-screen library's activity: a full-screen page in the configured colour with the logo
// and the title; plays the configured animation on the logo, then on the title, then calls animationsFinished().
package com.viksaa.sssplash.lib.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.viksaa.sssplash.lib.model.ConfigSplash;

public abstract class AwesomeSplash extends AppCompatActivity {

    public abstract void initSplash(ConfigSplash configSplash);

    public abstract void animationsFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ConfigSplash config = new ConfigSplash();
        initSplash(config);

        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(ContextCompat.getColor(this, config.getBackgroundColor()));
        final ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogoSplash());
        page.addView(logo);
        final TextView title = new TextView(this);
        title.setText(config.getTitleSplash());
        title.setTextColor(ContextCompat.getColor(this, config.getTitleTextColor()));
        title.setTextSize(config.getTitleTextSize());
        title.setGravity(Gravity.CENTER);
        title.setVisibility(View.INVISIBLE);
        page.addView(title);
        setContentView(page);

        // Posted so the views are measured and the animations pivot on their centres.
        logo.post(() -> YoYo.with(config.getAnimLogoSplashTechnique())
                .duration(config.getAnimLogoSplashDuration())
                .onEnd(logoDone -> {
                    title.setVisibility(View.VISIBLE);
                    YoYo.with(config.getAnimTitleTechnique())
                            .duration(config.getAnimTitleDuration())
                            .onEnd(titleDone -> animationsFinished())
                            .playOn(title);
                })
                .playOn(logo));
    }
}
