/*
 * Runs a full-screen screen that stays awake and can appear over the lock screen. Pressing and
 * holding the thumb image starts a looping scan bar, a frame animation on the heart view and a
 * short vibration, and lifting the finger stops them. The touch listener starts animBar, and
 * animBar's listener vibrates on every start and restarts the bar from onAnimationEnd while count
 * is 0. ACTION_UP sets count to 1, which ends that loop. A banner and an interstitial ad are
 * requested in onCreate, and the interstitial is shown as soon as it loads.
 */
package com.garvarel.battery.charger.prank;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelia.fingerprint.battery.charger.prank.free.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class BatteryActivity extends Activity {

    public static Context ctx;

    int finishCounter = 0;
    private Animation animBar = null;
    private Animation animBarBack = null;
    private Animation animDown = null;

    ImageView imgViewBar;
    ImageView imgViewThumb;
    private PublisherInterstitialAd interstitialAd;
    Button buttonClick;
    ImageView heart;
    int counter;
    Activity act;
    String fileName;
    TextView txtErrorDialog;

    int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SHOW_WHEN_LOCKED lets the window show above the keyguard, and FLAG_KEEP_SCREEN_ON
        // stops the display sleeping while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_battery);
        // Both ad calls must come after setContentView, because InitAdmobBanner looks up
        // R.id.adView in the inflated layout.
        InitAdmobInterstitial();
        InitAdmobBanner();
        counter = 0;
        animBar = AnimationUtils.loadAnimation(this, R.anim.slide);
        animBarBack = AnimationUtils.loadAnimation(this, R.anim.back);
        animDown = AnimationUtils.loadAnimation(this, R.anim.down);
        imgViewThumb = this.findViewById(R.id.imageViewThumb);
        imgViewBar = this.findViewById(R.id.imageViewBar);
        // The bar starts hidden and is shown only between ACTION_DOWN and ACTION_UP.
        imgViewBar.setVisibility(View.GONE);
        heart = this.findViewById(R.id.heart);

        // The vibrator is fetched once and captured by both listeners, so the instance that
        // vibrates in onAnimationStart is the same one cancelled on finger lift.
        final Vibrator vibrator = (Vibrator) this
                .getSystemService(Context.VIBRATOR_SERVICE);

        imgViewThumb.setOnTouchListener(new View.OnTouchListener() {
            TranslateAnimation animation = new TranslateAnimation(0, 700, 0, 0);

            @SuppressLint({"NewApi", "ClickableViewAccessibility"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        heart.setVisibility(View.VISIBLE);
                        // The background is set on every press and then read back and cast, so
                        // R.drawable.animation must be an animation-list, or the cast throws
                        // ClassCastException.
                        heart.setBackgroundResource(R.drawable.animation);
                        AnimationDrawable anim = (AnimationDrawable) heart.getBackground();
                        anim.start();
                        imgViewBar.setVisibility(View.VISIBLE);
                        imgViewThumb.setImageResource(R.drawable.scan_scanning);
                        animDown.cancel();
                        // startAnimation fires onAnimationStart, which resets counter and gives
                        // the first 100 ms vibration.
                        imgViewBar.setAnimation(animBar);
                        imgViewBar.startAnimation(animBar);

                        break;
                    case MotionEvent.ACTION_UP:
                        heart.setVisibility(View.INVISIBLE);
                        imgViewThumb.setImageResource(R.drawable.scanner_stat);
                        imgViewBar.setVisibility(View.GONE);
                        // Tells the bar's end listener not to restart the loop; that listener
                        // clears the flag back to 0 for the next press. Set before cancel(), which
                        // may call that listener at once.
                        count = 1;
                        animBar.cancel();
                        vibrator.cancel();
                        imgViewBar.setAnimation(null);
                        imgViewBar.clearAnimation();
                        break;
                }
                // Returning true consumes ACTION_DOWN so the view keeps getting the gesture,
                // including ACTION_UP. Other actions such as ACTION_MOVE and ACTION_CANCEL fall
                // through with no change.
                return true;
            }
        });


        animDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

        });

        animBar.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // counter is 0 after each start and becomes 1 once the animation repeats.
                counter = 0;
                // Each restart from onAnimationEnd calls this again, so the phone buzzes for 100
                // ms once per pass of the bar while the finger is held.
                vibrator.vibrate(100);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                counter = 1;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Keep the scan bar looping until the finger is lifted
                if (count == 0) {
                    imgViewBar.setAnimation(animBar);
                    imgViewBar.startAnimation(animBar);
                } else {
                    count = 0;
                }

            }

        });

    }

    public void InitAdmobBanner() {

        // If the layout has no R.id.adView, findViewById returns null and loadAd throws
        // NullPointerException.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public void InitAdmobInterstitial() {
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
        // The listener shows the ad from onAdLoaded, so it appears as soon as loading finishes,
        // with no other point of display. A failed load leaves nothing shown.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

}
