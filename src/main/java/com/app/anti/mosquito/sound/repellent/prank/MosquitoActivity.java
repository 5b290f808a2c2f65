/*
 * Runs a tone-player screen. A power image toggles a looping sound from a SoundPool, a seek bar
 * picks which of the fifteen preloaded raw sounds plays, and a pulsing layout and status text show
 * whether it is on. onCreate must run first, because it loads the pool and binds the views that
 * the static startRepelling and stopRepelling reach through their activity argument. The seek
 * position is saved in the "Mosquito" preferences on pause and restored on create, and each toggle
 * bumps a counter there that can open a rating dialog.
 */
package com.app.anti.mosquito.sound.repellent.prank;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.anti.mosquito.sound.repellent.prank.start.Splash1;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import unnamed.AppConfig;
import unnamed.AppListAdapter;
import unnamed.BannerRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.RatingPrefs;

public class MosquitoActivity extends Activity {

    /**
     * Fifteen raw sound resources, one per seek bar step; index i here pairs with index i in
     * loadedSoundIds.
     */
    private static final int[] soundResIds = new int[] {R.raw.f1, R.raw.f2, R.raw.f3,
            R.raw.f4, R.raw.f5, R.raw.f6, R.raw.f7, R.raw.f8, R.raw.f9, R.raw.f10, R.raw.f11,
            R.raw.f12, R.raw.f13, R.raw.f14, R.raw.f15};
    /**
     * SoundPool sample ids filled in onCreate; playTone picks one by seek bar progress.
     */
    private static int[] loadedSoundIds = new int[soundResIds.length];

    private TextView statusText, labelText;
    private ImageView powerImage;
    private SeekBar frequencySeekBar;
    /**
     * Static so that the static startRepelling and stopRepelling can start and stop it; onCreate
     * assigns it from the current layout.
     */
    private static PulsatorLayout pulsator;

    private SoundPool soundPool;
    private int streamId;

    private String[] frequencyLabels;

    Context context;

    /**
     * Flipped by the toggle and set by startRepelling/stopRepelling; playTone plays nothing while
     * it is false.
     */
    private boolean playing = false;

    boolean resumed = false;

    private AlertDialog moreAppsDialog = null;
    boolean autoPrompt = false;
    NativeAd nativeAd;

    public void clickMoreApps(View view) {
        // The first call builds dialog 2 through onCreateDialog, which sets moreAppsDialog, so the
        // window exists before it is resized.
        showDialog(2);
        // Widens the dialog to nine tenths of the screen, e.g. 1080 px wide gives 972 px.
        moreAppsDialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 9 / 10,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void clickRateIt(View view) {
        // A null view marks a prompt raised by the toggle's counter logic rather than a button
        // tap.
        autoPrompt = view == null;
        // A user who has already rated is shown the more-apps grid instead of the rating dialog.
        if (RatingPrefs.hasRated(this))
            clickMoreApps(null);
        else
            showDialog(1);
    }

    /**
     * Dialog 1 asks for a rating; dialog 2 lists the more-apps entries and is kept in
     * moreAppsDialog, which clickMoreApps resizes.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 1) {
            return new AlertDialog.Builder(this)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_message)
                    .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Marks the app as rated before opening the store, so the prompt stops
                            // even if no store app can open the link.
                            RatingPrefs.setRated(MosquitoActivity.this);
                            Uri uri = Uri.parse("market://details?id=" + getPackageName());
                            try {
                                // A device without a handler for market links throws
                                // ActivityNotFoundException, which is ignored so the tap simply
                                // does nothing.
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch (ActivityNotFoundException e) {
                            }
                        }
                    })
                    .setNegativeButton(R.string.later, null)
                    .create();
        }
        if (id == 2) {
            GridView grid = new GridView(this);
            grid.setNumColumns(3);
            grid.setAdapter(new AppListAdapter(this, Splash1.topApps));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long rowId) {
                    try {
                        // Opens the link of the tapped entry; a bad link or missing handler is
                        // ignored.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Splash1.topApps.get(position).link)));
                    } catch (Exception e) {
                    }
                }
            });
            moreAppsDialog = new AlertDialog.Builder(this).setTitle(R.string.more_apps).setView(grid).create();
            return moreAppsDialog;
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP returns to Splash1 and drops the activities above it when Splash1 is already
        // in the task; super is not called.
        Intent intent = new Intent(this, Splash1.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // The interstitial is shown only when it has finished loading, otherwise back just
        // navigates.
        if (AppConfig.interstitial.ad.isLoaded()) {

            AppConfig.interstitial.show();
        }
    }

    final class ToggleClickListener implements View.OnClickListener {

        final MosquitoActivity activity;

        ToggleClickListener(MosquitoActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // Flips the state first; startRepelling and stopRepelling then set it again to the
            // same value.
            playing = !playing;

            if (playing)
                startRepelling(activity);
            else
                stopRepelling(activity);

            /** Handle Review **/
            int previousCounter = RatingPrefs.getCounter(context);
            // Stores the count plus one under "COUNTER" and commits synchronously before it is
            // read back through RatingPrefs.
            SharedPreferences.Editor editor = context.getSharedPreferences("Mosquito", MODE_PRIVATE).edit();
            editor.putInt("COUNTER", previousCounter + 1);
            editor.commit();
            final int counter = RatingPrefs.getCounter(context);
            // The first two toggles never prompt. For example, at count 4 with more than 25 s
            // since lastCounterTime, only that time is recorded and no prompt appears; at count 3,
            // or at 4 within 25 s, an unrated user is prompted if 20 s have passed since the last
            // prompt.
            if (counter > 2) {
                if (counter % 2 == 0 && (System.currentTimeMillis() - lastCounterTime) > 25000) {
                    lastCounterTime = System.currentTimeMillis();
                }
                else if (!RatingPrefs.hasRated(context)
                        && (System.currentTimeMillis() - lastRateTime) > 20000) {
                    lastRateTime = System.currentTimeMillis();
                    clickRateIt(null);
                }
            }
        }

    }


    /**
     * Times in milliseconds of the last counter mark and last rating prompt; zero lets the first
     * eligible toggle pass the time checks.
     */
    long lastRateTime = 0, lastCounterTime = 0;

    final class FrequencyChangeListener implements SeekBar.OnSeekBarChangeListener {

        final MosquitoActivity activity;

        FrequencyChangeListener(MosquitoActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // While dragging, only the label follows the thumb; the tone changes once the touch
            // ends.
            if (fromUser) {
                showLabel(progress);
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar arg0) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar bar) {
            int progress = bar.getProgress();
            // Restarts the tone on release, so a drag across many steps restarts the sound only
            // once.
            playTone(progress);
            showLabel(progress);
        }
    }

    private void showLabel(int progress) {
        // Progress past the end of the label array leaves the current label unchanged.
        if (progress < frequencyLabels.length) {
            labelText.setText(frequencyLabels[progress]);
        }
    }

    static void startRepelling(MosquitoActivity activity) {
        pulsator.start();
        // Must be set before playTone, which plays only while playing is true.
        activity.playing = true;
        activity.statusText.setText(R.string.on);
        activity.statusText.setTextColor(Color.GREEN);
        activity.powerImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.button_on));
        activity.playTone(activity.frequencySeekBar.getProgress());
    }

    static void stopRepelling(MosquitoActivity activity) {
        pulsator.stop();
        activity.playing = false;
        activity.statusText.setText(R.string.off);
        activity.statusText.setTextColor(Color.RED);
        activity.powerImage.setImageDrawable(activity.getResources()
                .getDrawable(R.drawable.button_off));
        // The stop is wrapped in a try because it may run before any stream has played or after
        // onDestroy has nulled the pool.
        try {
            activity.soundPool.stop(activity.streamId);
        } catch (Exception ex) {
        }
    }

    private void playTone(int toneIndex) {
        if (playing) {
            // The pool holds a single stream, so the running tone is stopped before the new one
            // starts.
            soundPool.stop(streamId);
            AudioManager mgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Plays at the music stream's current share of its maximum, e.g. volume 9 of 15 gives
            // 0.6 for both channels.
            float streamVolume = (float) mgr.getStreamVolume(AudioManager.STREAM_MUSIC)
                    / mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            try {

                // Loop -1 repeats the sound until stopped, at priority 1 and normal rate; a
                // progress with no loaded sample throws inside the try and nothing plays.
                streamId = soundPool.play(loadedSoundIds[toneIndex], streamVolume, streamVolume, 1,
                        -1, 1);
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frequencies2_activity);
        AppConfig.initAds(this, AppConfig.adsKey);
        // The banner is added only when AppConfig enables it.
        if (AppConfig.isBannerEnabled(this)) {
            BannerView mAdView = new BannerView(this);
            mAdView.setAdSize(BannerSize.DEFAULT);
            mAdView.setAdUnitId(AppConfig.bannerAdUnitId);
            ((RelativeLayout) findViewById(R.id.admob)).addView(mAdView);
            BannerRequest adRequest = new BannerRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        nativeAd = new NativeAd(this, AppConfig.nativeAdId);
        nativeAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                View adView = NativeAdView.render(MosquitoActivity.this, nativeAd, NativeAdView.Type.HEIGHT_120);


                LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }
        });

        // Request an ad
        nativeAd.loadAd();

        pulsator = findViewById(R.id.pulsator);

        context = this;

        frequencyLabels = getResources().getStringArray(R.array.frequency_labels);

        statusText = findViewById(R.id.statusText);
        labelText = findViewById(R.id.labelText);
        // Shows the first label until the saved progress is restored below.
        labelText.setText(frequencyLabels[0]);

        powerImage = findViewById(R.id.powerToggleImageView);
        powerImage.setOnClickListener(new ToggleClickListener(this));


        frequencySeekBar = findViewById(R.id.frequencySeekBar);
        frequencySeekBar.setOnSeekBarChangeListener(new FrequencyChangeListener(this));

        int savedProgress = getSharedPreferences("Mosquito", MODE_PRIVATE).getInt(
                "Freq", 0);
        // A programmatic setProgress reports fromUser false, so the listener skips the label and
        // showLabel is called directly.
        frequencySeekBar.setProgress(savedProgress);
        showLabel(savedProgress);


        // At most one stream at a time, on the music stream.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        for (int i = 0; i < soundResIds.length; i++) {
            // Loads run asynchronously; each returned id is kept for playTone.
            loadedSoundIds[i] = soundPool.load(this, soundResIds[i], 1);
        }

        // Lets the hardware volume keys change the music stream, whose level playTone reads.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);


        RatingPrefs.hasRated(this);

    }


    @Override
    protected void onDestroy() {
        // Stops the stream and releases the pool once; the null check keeps a repeated call from
        // touching a released pool.
        if (soundPool != null) {
            soundPool.stop(streamId);
            soundPool.release();
            soundPool = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        resumed = false;
        // Saves the seek position under "Freq", the key onCreate reads on the next start.
        if (frequencySeekBar != null) {
            int progress = frequencySeekBar.getProgress();
            SharedPreferences settings = getSharedPreferences("Mosquito", MODE_PRIVATE);
            SharedPreferences.Editor ed = settings.edit();
            ed.putInt("Freq", progress);
            ed.commit();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

    }

}
