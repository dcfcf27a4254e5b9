/*
 * Shows a full-screen animated splash screen through the AwesomeSplash base class, then hands the
 * user's profile data on to SecondaryActivity. The library calls initSplash to read the
 * ConfigSplash settings for the background reveal, logo, path and title animations, and calls
 * animationsFinished once those animations end. That second step copies sixteen string extras from
 * the intent that started this activity into a new intent, so the splash passes the data through
 * without changing any of it.
 */
package matrimony.singapore.com.malaysiamatrimony.activity;

import android.content.Intent;
import android.view.WindowManager;

import com.daimajia.androidanimations.library.Techniques;
import com.viksaa.sssplash.lib.activity.AwesomeSplash;
import com.viksaa.sssplash.lib.model.ConfigSplash;

import matrimony.singapore.com.malaysiamatrimony.R;

public class AnimationActivity extends AwesomeSplash {
    @Override
    public void initSplash(ConfigSplash configSplash) {

        //Customize Circular Reveal
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        configSplash.setBackgroundColor(R.color.bg_second); //any color you want form colors.xml
        // The reveal, path stroke, path fill and title animations each run for 3000 ms, while the
        // logo gets 5000 ms.
        configSplash.setAnimCircularRevealDuration(3000); //int ms
        configSplash.setRevealFlagX(3);
        configSplash.setRevealFlagY(2);

        //Customize Logo
        configSplash.setLogoSplash(R.drawable.app_splash_logo); //or any other drawable
        // At 5000 ms, the RubberBand logo effect is the longest single animation configured here.
        configSplash.setAnimLogoSplashDuration(5000); //int ms
        configSplash.setAnimLogoSplashTechnique(Techniques.RubberBand); //choose techniques enumeration

        //Customize Path
        configSplash.setOriginalHeight(400); //in relation to your svg (path) resource
        configSplash.setOriginalWidth(400); //in relation to your svg (path) resource
        configSplash.setAnimPathStrokeDrawingDuration(3000);
        configSplash.setPathSplashStrokeSize(3);
        configSplash.setPathSplashStrokeColor(R.color.colorAccent); //any color you want form colors.xml
        configSplash.setAnimPathFillingDuration(3000);

        //Customize Title
        configSplash.setTitleSplash("Lets Find Your Partner");
        // Only the title color is set here; the text size 30f is a float, as the library setter
        // takes it.
        configSplash.setTitleTextColor(R.color.bg_white);
        configSplash.setTitleTextSize(30f); //float value
        configSplash.setAnimTitleDuration(3000);
        configSplash.setAnimTitleTechnique(Techniques.FlipInX);

    }

    @Override
    public void animationsFinished() {
        // Each extra is read by key from the incoming intent and written under the same key. An
        // absent extra is copied as null, so SecondaryActivity sees exactly the same gaps this
        // activity received.
        Intent intentSecondaryValues = new Intent(getApplicationContext(), SecondaryActivity.class);
        intentSecondaryValues.putExtra("matrimonyid", getIntent().getStringExtra("matrimonyid"));
        intentSecondaryValues.putExtra("profileid", getIntent().getStringExtra("profileid"));
        intentSecondaryValues.putExtra("imageurl", getIntent().getStringExtra("imageurl"));
        intentSecondaryValues.putExtra("username", getIntent().getStringExtra("username"));
        intentSecondaryValues.putExtra("userage", getIntent().getStringExtra("userage"));
        intentSecondaryValues.putExtra("country", getIntent().getStringExtra("country"));
        intentSecondaryValues.putExtra("personalstatus", getIntent().getStringExtra("personalstatus"));
        intentSecondaryValues.putExtra("residentalstatus", getIntent().getStringExtra("residentalstatus"));
        intentSecondaryValues.putExtra("educationstatus", getIntent().getStringExtra("educationstatus"));
        intentSecondaryValues.putExtra("gender", getIntent().getStringExtra("gender"));
        intentSecondaryValues.putExtra("familystatus", getIntent().getStringExtra("familystatus"));
        intentSecondaryValues.putExtra("otherstatus", getIntent().getStringExtra("otherstatus"));
        intentSecondaryValues.putExtra("partnerstatus", getIntent().getStringExtra("partnerstatus"));
        intentSecondaryValues.putExtra("partneredustatus", getIntent().getStringExtra("partneredustatus"));
        intentSecondaryValues.putExtra("partnerresidentstatus", getIntent().getStringExtra("partnerresidentstatus"));
        intentSecondaryValues.putExtra("horostatus", getIntent().getStringExtra("horostatus"));
        startActivity(intentSecondaryValues);
        // finish() takes the splash off the back stack, so pressing Back in SecondaryActivity does
        // not replay the animation.
        finish();

    }
}
