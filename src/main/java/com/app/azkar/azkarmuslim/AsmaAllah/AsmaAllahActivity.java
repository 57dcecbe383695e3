/*
 * Shows a scrollable horizontal list of names with their explanations, and plays one bundled audio
 * track behind a small player panel. In onCreate the list is filled from a JSON asset, and a
 * one-line marquee is built from a hard-coded array of names. A background thread reads the track
 * length and then polls the playback position into the seek bar. Play, pause and stop work on one
 * shared MediaPlayer field and switch which buttons are enabled. Stop swaps in a freshly created
 * player, so onStop and back navigation leave the track ready to play again from the start.
 */
package com.app.azkar.azkarmuslim.AsmaAllah;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.azkar.azkarmuslim.R;
import com.app.azkar.azkarmuslim.helper.Clicker.OnItemClickListener;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Runnable for the seek-bar polling thread and as the adapter's item-click
 * listener.
 */
public class AsmaAllahActivity extends AppCompatActivity implements Runnable,OnItemClickListener {

    private Toolbar toolbar;
    private TextView viewTitlePage,viewDetailName,viewDetailTextName;
    /**
     * Shared with the adapter by reference, so items added after the adapter is built still reach
     * the list.
     */
    ArrayList<ModelAsmaAllah> mListAsmaAllah;
    private RecyclerView recyclerViewList;
    private AdapterAsmaAllah adapterAsmaallah;
    private LinearLayoutManager layoutManager;

    private ImageView btnListenAsmaAllah,btnHideLayout;
    private CardView viewLayoutSound,cardExplainedAsmaAllah;


    private TextView viewTextMarquee,viewDuration,viewStatusPlay;
    private Button playSound,pauseSound,stopSound;
    private LinearLayout parentPlaySound,parentPauseSound,parentStopSound;

    private SeekBar seekBarSound;

    /**
     * Started once in onCreate and interrupted in onDestroy; it runs this activity's run() method.
     */
    private Thread soundThread;
    /**
     * Replaced by a new instance on every stop, so any code holding the old reference must not use
     * it after stopSound.
     */
    private MediaPlayer soundAsmaAllah;
    /**
     * Track length in milliseconds, read once when the polling thread starts.
     */
    int soundTotal;

    /**
     * Each entry is joined, with its 1-based index, into the marquee text in onCreate; nothing
     * else in the activity reads it.
     */
    String nameAllah[] = {"\u0627\u0644\u0644\u0651\u064e\u0647\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0646\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0645\u064e\u0644\u0650\u0643\u064f",
            "\u0627\u0644\u0642\u064f\u062f\u0651\u064f\u0648\u0633\u064f",
            "\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f",
            "\u0627\u0644\u0645\u064f\u0624\u0652\u0645\u0650\u0646\u064f",
            "\u0627\u0644\u0645\u064f\u0647\u064e\u064a\u0652\u0645\u0650\u0646\u064f",
            "\u0627\u0644\u0639\u064e\u0632\u0650\u064a\u0632\u064f",
            "\u0627\u0644\u062c\u064e\u0628\u0651\u064e\u0627\u0631\u064f",
            "\u0627\u0644\u0645\u064f\u062a\u064e\u0643\u064e\u0628\u0651\u0650\u0631\u064f",
            "\u0627\u0644\u062e\u064e\u0627\u0644\u0650\u0642\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0631\u0650\u0649\u0621\u064f",
            "\u0627\u0644\u0645\u064f\u0635\u064e\u0648\u0651\u0650\u0631\u064f",
            "\u0627\u0644\u063a\u064e\u0641\u0651\u064e\u0627\u0631\u064f",
            "\u0627\u0644\u0642\u064e\u0647\u0651\u064e\u0627\u0631\u064f",
            "\u0627\u0644\u0648\u064e\u0647\u0651\u064e\u0627\u0628\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0632\u0651\u064e\u0627\u0642\u064f",
            "\u0627\u0644\u0641\u064e\u062a\u0651\u064e\u0627\u062d\u064f",
            "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0642\u064e\u0627\u0628\u0650\u0636\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0633\u0650\u0637\u064f",
            "\u0627\u0644\u062e\u064e\u0627\u0641\u0650\u0636\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
            "\u0627\u0644\u0645\u064f\u0639\u0650\u0632\u0651\u064f",
            "\u0627\u0644\u0645\u064f\u0630\u0650\u0644\u0651\u064f",
            "\u0627\u0644\u0633\u0651\u064e\u0645\u0650\u064a\u0639\u064f",
            "\u0627\u0644\u0628\u064e\u0635\u0650\u064a\u0631\u064f",
            "\u0627\u0644\u062d\u064e\u0643\u064e\u0645\u064f",
            "\u0627\u0644\u0639\u064e\u062f\u0652\u0644\u064f",
            "\u0627\u0644\u0644\u0651\u064e\u0637\u0650\u064a\u0641\u064f",
            "\u0627\u0644\u062e\u064e\u0628\u0650\u064a\u0631\u064f",
            "\u0627\u0644\u062d\u064e\u0644\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0639\u064e\u0638\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u063a\u064e\u0641\u064f\u0648\u0631\u064f",
            "\u0627\u0644\u0634\u0651\u064e\u0643\u064f\u0648\u0631\u064f",
            "\u0627\u0644\u0639\u064e\u0644\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u0643\u064e\u0628\u0650\u064a\u0631\u064f",
            "\u0627\u0644\u062d\u064e\u0641\u0650\u064a\u0638\u064f",
            "\u0627\u0644\u0645\u064f\u0642\u0650\u064a\u062a\u064f",
            "\u0627\u0644\u062d\u064e\u0633\u0650\u064a\u0628\u064f",
            "\u0627\u0644\u062c\u064e\u0644\u0650\u064a\u0644\u064f",
            "\u0627\u0644\u0643\u064e\u0631\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0642\u0650\u064a\u0628\u064f",
            "\u0627\u0644\u0645\u064f\u062c\u0650\u064a\u0628\u064f",
            "\u0627\u0644\u0648\u064e\u0627\u0633\u0650\u0639\u064f",
            "\u0627\u0644\u062d\u064e\u0643\u0650\u064a\u0645\u064f",
            "\u0627\u0644\u0648\u064e\u062f\u064f\u0648\u062f\u064f",
            "\u0627\u0644\u0645\u064e\u062c\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0639\u0650\u062b\u064f",
            "\u0627\u0644\u0634\u0651\u064e\u0647\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u062d\u064e\u0642\u0651\u064f", "\u0627\u0644\u0648\u064e\u0643\u0650\u064a\u0644\u064f",
            "\u0627\u0644\u0642\u064e\u0648\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u0645\u064e\u062a\u0650\u064a\u0646\u064f",
            "\u0627\u0644\u0648\u064e\u0644\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u062d\u064e\u0645\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u0645\u064f\u062d\u0652\u0635\u0650\u064a",
            "\u0627\u0644\u0645\u064f\u0628\u0652\u062f\u0650\u0649\u0621\u064f",
            "\u0627\u0644\u0645\u064f\u0639\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u0645\u064f\u062d\u0652\u064a\u0650\u064a",
            "\u0627\u0644\u0645\u064f\u0645\u0650\u064a\u062a\u064f", "\u0627\u0644\u062d\u064e\u064a\u0651\u064f",
            "\u0627\u0644\u0642\u064e\u064a\u0651\u064f\u0648\u0645\u064f",
            "\u0627\u0644\u0648\u064e\u0627\u062c\u0650\u062f\u064f",
            "\u0627\u0644\u0645\u064e\u0627\u062c\u0650\u062f\u064f",
            "\u0627\u0644\u0648\u064e\u0627\u062d\u0650\u062f\u064f",
            "\u0627\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f",
            "\u0627\u0644\u0642\u064e\u0627\u062f\u0650\u0631\u064f",
            "\u0627\u0644\u0645\u064f\u0642\u0652\u062a\u064e\u062f\u0650\u0631\u064f",
            "\u0627\u0644\u0645\u064f\u0642\u064e\u062f\u0651\u0650\u0645\u064f",
            "\u0627\u0644\u0645\u064f\u0624\u064e\u062e\u0651\u0650\u0631\u064f",
            "\u0627\u0644\u0623\u064e\u0648\u0651\u064e\u0644\u064f", "\u0627\u0644\u0622\u062e\u0650\u0631\u064f",
            "\u0627\u0644\u0638\u0651\u064e\u0627\u0647\u0650\u0631\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0637\u0650\u0646\u064f",
            "\u0627\u0644\u0648\u064e\u0627\u0644\u0650\u064a",
            "\u0627\u0644\u0645\u064f\u062a\u064e\u0639\u064e\u0627\u0644\u0650",
            "\u0627\u0644\u0628\u064e\u0631\u0651\u064f",
            "\u0627\u0644\u062a\u0651\u064e\u0648\u0651\u064e\u0627\u0628\u064f",
            "\u0627\u0644\u0645\u064f\u0646\u0652\u062a\u064e\u0642\u0650\u0645\u064f",
            "\u0627\u0644\u0639\u064e\u0641\u064f\u0648\u0651\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0621\u064f\u0648\u0641\u064f",
            "\u0645\u064e\u0627\u0644\u0650\u0643\u064f \u0627\u0644\u0645\u064f\u0644\u0652\u0643\u0650",
            "\u0630\u064f\u0648\u0627\u0644\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
            "\u0627\u0644\u0645\u064f\u0642\u0652\u0633\u0650\u0637\u064f",
            "\u0627\u0644\u062c\u064e\u0627\u0645\u0650\u0639\u064f",
            "\u0627\u0644\u063a\u064e\u0646\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u0645\u064f\u063a\u0652\u0646\u0650\u064a\u0651\u064f",
            "\u0627\u0644\u0645\u064e\u0627\u0646\u0650\u0639\u064f",
            "\u0627\u0644\u0636\u0651\u064e\u0627\u0631\u064f",
            "\u0627\u0644\u0646\u0651\u064e\u0627\u0641\u0650\u0639\u064f",
            "\u0627\u0644\u0646\u0651\u064f\u0648\u0631\u064f", "\u0627\u0644\u0647\u064e\u0627\u062f\u0650\u064a",
            "\u0627\u0644\u0628\u064e\u062f\u0650\u064a\u0639\u064f",
            "\u0627\u0644\u0628\u064e\u0627\u0642\u0650\u064a",
            "\u0627\u0644\u0648\u064e\u0627\u0631\u0650\u062b\u064f",
            "\u0627\u0644\u0631\u0651\u064e\u0634\u0650\u064a\u062f\u064f",
            "\u0627\u0644\u0635\u0651\u064e\u0628\u064f\u0648\u0631\u064f"};
   /**
    * The row view currently highlighted; null until the first tap.
    */
   View itemClicked=null;

    /**
     * Last position polled from the player in milliseconds; the polling loop ends once it reaches
     * soundTotal.
     */
    int currentPosition = 0;
    /**
     * Built up in onCreate and then set once on the marquee view.
     */
    String textMarquee = "";
    /**
     * Wires every view before starting the polling thread, because run() needs both the player and
     * the seek bar to exist already.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asma_allah);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewDetailName = findViewById(R.id.view_detail_title_asma_allah);
        viewDetailTextName = findViewById(R.id.view_detail_text_asma_allah);
        viewTitlePage = findViewById(R.id.title_toolbar);
        viewTitlePage.setText("أسماء الله الحسنى");

        mListAsmaAllah = new ArrayList<>();
        recyclerViewList = findViewById(R.id.view_asma_allah);
        // Horizontal and not reversed, so list items run left to right in adapter order.
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false);
        recyclerViewList.setLayoutManager(layoutManager);
        recyclerViewList.setHasFixedSize(true);
        // Built before getAsmaAllahJson, which attaches it to the RecyclerView only after parsing
        // succeeds.
        adapterAsmaallah = new AdapterAsmaAllah(this,mListAsmaAllah);

        //////////////fill Json data//////////////////////
        getAsmaAllahJson();
        ///// detail Layout
        cardExplainedAsmaAllah = findViewById(R.id.parent_detail_asma_allah);

        //////listen sound layout
        btnHideLayout = findViewById(R.id.btn_hide_layout_sound);
        viewTextMarquee = findViewById(R.id.view_text_marquee);
        viewStatusPlay = findViewById(R.id.view_text_status_play);
        viewDuration = findViewById(R.id.view_duration_sound);

        viewLayoutSound = findViewById(R.id.layout_sound);
        btnListenAsmaAllah = findViewById(R.id.btn_listen_asma_allah);
        // Hidden at start; it is shown again only when the sound panel is closed with the hide
        // button.
        btnListenAsmaAllah.setVisibility(View.GONE);

        parentPlaySound = findViewById(R.id.parent_play_sound);
        parentPauseSound = findViewById(R.id.parent_pause_sound);
        parentStopSound = findViewById(R.id.parent_stop_sound);

        playSound = findViewById(R.id.playSound);
        pauseSound = findViewById(R.id.pauseSound);
        stopSound = findViewById(R.id.stopSound);

        seekBarSound = findViewById(R.id.seekbarSound);

        // Must run before setUpListener and the thread start, since both use this player.
        soundAsmaAllah = MediaPlayer.create(this, R.raw.asma_allah);

        // Tints both the track and the thumb white while keeping their shapes.
        seekBarSound.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        seekBarSound.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);



        // For p = 0 this appends " (1) " followed by the first name and a space, so every entry is
        // numbered from 1.
        for (int p=0;p<nameAllah.length;p++) {
            textMarquee += " ("+(p + 1) + ") "+ nameAllah[p] + " ";
        }

        viewTextMarquee.setText(textMarquee);
        // The marquee scrolls only while the TextView is selected, single-line and set to MARQUEE
        // ellipsizing.
        viewTextMarquee.setSelected(true);
        viewTextMarquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        viewTextMarquee.setSingleLine(true);

        setUpListener();

        // Runs run() off the UI thread so that the 300 ms sleeps never block the screen.
        soundThread = new Thread(this);
        soundThread.start();

        // Slides the sound panel up into view and slides this button out, so only one of the two
        // shows at a time.
        btnListenAsmaAllah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation slideUpLayoutSound = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animate_slide_up_enter);
                Animation slideDownBtnSound = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animate_slide_down_exit);

                viewLayoutSound.startAnimation(slideUpLayoutSound);
                viewLayoutSound.setVisibility(View.VISIBLE);

                btnListenAsmaAllah.startAnimation(slideDownBtnSound);
                btnListenAsmaAllah.setVisibility(View.GONE);
            }
        });

        // Reverses the listen button's action: the panel slides down and the listen button
        // returns.
        btnHideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation slideDownLayoutSound = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animate_slide_down_exit);
                Animation slideUpBtnSound = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.animate_slide_up_enter);

                viewLayoutSound.startAnimation(slideDownLayoutSound);
                viewLayoutSound.setVisibility(View.GONE);

                btnListenAsmaAllah.startAnimation(slideUpBtnSound);
                btnListenAsmaAllah.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * Reads the whole asset into one string, then expects a top-level object whose "data" array
     * holds objects with "id", "name" and "explained". If an IOException occurs, its stack trace
     * is printed and parsing still runs on whatever text was read. If a JSONException occurs, any
     * items added before the failure stay in the list, but the adapter and click listener are
     * never attached.
     */
    private void getAsmaAllahJson() {
        String json = null;
        StringBuffer stringBuffer = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            // Opening asma_allah.json file
            bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("asma_allah.json")));
            String line;
            // Lines are joined without separators, which JSON parsing tolerates because line
            // breaks are only whitespace there.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Parsing data String to JSON Object
            json = stringBuffer.toString();
            JSONObject obj = new JSONObject(json);


            // Creating JSONArray from parsing data
            JSONArray asmaAllahJsonArray = obj.getJSONArray("data");
            // Retrieving JSON objects from JSONArray
            for (int i = 0; i < asmaAllahJsonArray.length(); i++) {
                // getInt and getString throw JSONException when a key is missing, and that
                // exception ends the whole loop.
                JSONObject asmaAllahJsonObject = asmaAllahJsonArray.getJSONObject(i);
                // Adding data into ArrayList
                int id = asmaAllahJsonObject.getInt("id");
                String name = asmaAllahJsonObject.getString("name");
                String desc = asmaAllahJsonObject.getString("explained");
                mListAsmaAllah.add(new ModelAsmaAllah(id, name,desc));
            }

            // Attached only after every item is added, so the first layout pass already sees the
            // full list.
            recyclerViewList.setAdapter(adapterAsmaallah);
            adapterAsmaallah.setOnItemClickListener(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stop and pause start out disabled, which leaves play as the only usable action before
     * playback begins.
     */
    private void setUpListener() {
        stopSound.setEnabled(false);
        pauseSound.setEnabled(false);

        playSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                playSound();
            }
        });

        pauseSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pauseSound();
            }
        });

        stopSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSound();
            }
        });

        seekBarSound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // The flag is true only for user drags; the polling thread's setProgress calls
                // arrive with false and so never seek the player back.
                if(b){

                    soundAsmaAllah.seekTo(i);

                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Starts or resumes the current player, then disables play and enables pause and stop. The
     * disabled-style background marks the play button as the inactive one.
     */
    private void playSound() {

        if (soundAsmaAllah != null) {
            soundAsmaAllah.start();
        }

        stopSound.setEnabled(true);
        playSound.setEnabled(false);
        pauseSound.setEnabled(true);

        parentPlaySound.setBackground(getResources().getDrawable(R.drawable.background_circle_player_disable));
        parentPauseSound.setBackground(getResources().getDrawable(R.drawable.background_circle_player));
        parentStopSound.setBackground(getResources().getDrawable(R.drawable.background_circle_player));
        viewStatusPlay.setText("تشغيل");
    }

    /**
     * Pauses playback so that the next play resumes from the same position. Only pause is
     * disabled.
     */
    private void pauseSound() {

        if (soundAsmaAllah != null) {
            soundAsmaAllah.pause();
        }

        stopSound.setEnabled(true);
        playSound.setEnabled(true);
        pauseSound.setEnabled(false);

        parentPauseSound.setBackground(getResources().getDrawable(R.drawable.background_circle_player_disable));
        parentPlaySound.setBackground(getResources().getDrawable(R.drawable.background_circle_player));
        parentStopSound.setBackground(getResources().getDrawable(R.drawable.background_circle_player));
        viewStatusPlay.setText("إيقاف مؤقت");
    }

    /**
     * A stopped MediaPlayer cannot start again without being prepared, so the method builds a
     * fresh player from the raw resource and releases the old one. The next play then begins from
     * zero.
     */
    private void stopSound() {

        // Keeps the old instance so it can be released after the field already points at the new
        // player.
        MediaPlayer stoppedSound = soundAsmaAllah;
        if (soundAsmaAllah != null) {
            soundAsmaAllah.stop();

        }
        stopSound.setEnabled(false);
        playSound.setEnabled(true);
        pauseSound.setEnabled(false);

        parentStopSound.setBackground(getResources().getDrawable(R.drawable.background_circle_player_disable));
        parentPlaySound.setBackground(getResources().getDrawable(R.drawable.background_circle_player));
        parentPauseSound.setBackground(getResources().getDrawable(R.drawable.background_circle_player));

        // MediaPlayer.create returns a player that is already prepared, so playSound can call
        // start on it directly.
        soundAsmaAllah = MediaPlayer.create(this, R.raw.asma_allah);
        // Released only after the swap, so the field never refers to a released player.
        if (stoppedSound != null) {
            stoppedSound.release();
        }

        viewStatusPlay.setText("إيقاف");
    }

    /**
     * Leaving the screen stops playback and resets the track to the start.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopSound();


    }

    /**
     * Interrupting wakes the polling thread from its sleep; the exception is caught there and
     * run() returns.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts the polling thread before the player is released below.
        soundThread.interrupt();
        if (soundAsmaAllah != null) {
            soundAsmaAllah.release();
        }
    }

    /**
     * Reads the duration once, shows it as minutes and seconds, then updates the seek bar about
     * every 300 ms until the polled position reaches the duration or the thread is interrupted.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void run() {

        // Taken from the player that exists when the thread starts; every player built later comes
        // from the same raw resource.
        soundTotal = soundAsmaAllah.getDuration();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // For soundTotal = 125000 ms: toMinutes gives 2, toSeconds gives 125, and
                // subtracting 120 leaves 5. The text becomes "2:5 ", because seconds are not
                // zero-padded.
                viewDuration.setText(String.format("%d:%d ",
                        TimeUnit.MILLISECONDS.toMinutes(soundTotal),
                        TimeUnit.MILLISECONDS.toSeconds(soundTotal) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(soundTotal))
                ));
            }
        });

        // The seek bar's range is set in milliseconds, so progress values and seekTo positions
        // share one unit.
        seekBarSound.setMax(soundTotal);

        // After stopSound swaps players, the new player reports a position near zero, so the loop
        // keeps polling instead of ending.
        while (soundAsmaAllah != null && currentPosition < soundTotal) {
            try {
                // Any exception here, including the InterruptedException raised from onDestroy,
                // ends the thread.
                Thread.sleep(300);
                currentPosition = soundAsmaAllah.getCurrentPosition();
            } catch (Exception e) {
                return;
            }
            // Moves the thumb to the latest polled position; the seek listener ignores these
            // updates because they do not come from the user.
            seekBarSound.setProgress(currentPosition);
        }

    }

    /**
     * The toolbar up arrow goes through onBackPressed, which already stops sound and plays the
     * slide-right transition, and then both calls run again.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        Animatoo.animateSlideRight(this);
        stopSound();
        return true;
    }

    /**
     * super.onBackPressed finishes the activity first; stopping the sound afterwards still resets
     * the player before onStop runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopSound();
        Animatoo.animateSlideRight(this);
    }

    /**
     * Moves the highlight from the previously tapped row to this one, shows the item's name and
     * explanation in the detail card with an entry animation, and scrolls the list.
     */
    @Override
    public void OnItemClick(View view, int position) {
        // Clearing the old row first keeps at most one row highlighted, as long as that view has
        // not been recycled for another item.
        if(itemClicked!=null){
            itemClicked.findViewById(R.id.card_view_asma_allah).setBackground(getResources().getDrawable(R.drawable.background_un_click_item));
        }
        itemClicked = view;
        itemClicked.findViewById(R.id.card_view_asma_allah).setBackground(getResources().getDrawable(R.drawable.background_click_item));
        ModelAsmaAllah modelAsmaAllah = mListAsmaAllah.get(position);

        Animation animCardEnter = AnimationUtils.loadAnimation(this,R.anim.animate_card_enter);
        cardExplainedAsmaAllah.startAnimation(animCardEnter);
        viewDetailName.setText(modelAsmaAllah.getName());
        viewDetailTextName.setText(modelAsmaAllah.getExplained());
        // Asks the layout manager to bring the item after the tapped one into view, so a tap near
        // the edge shows the next name as well.
        recyclerViewList.scrollToPosition(position+1);
    }
}
