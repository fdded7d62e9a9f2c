package com.live.ery.tvonlineindonesia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

/**
 * Detail screen for one channel. It shows the passed title, link and image and offers three
 * buttons, one per stream link.
 */
public class EriRincian extends AppCompatActivity {
    private TextView tx001;
    private TextView tx002;
    private TextView tx003;

    private ImageView imgTv;
    private Button btnVIew;
    private Button btnVIew2;
    private Button btnVIew3;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tv);

        tx001=(TextView)findViewById(R.id.textnama);
        tx002=(TextView)findViewById(R.id.textberita);
        tx003=(TextView)findViewById(R.id.textlink);
        imgTv = (ImageView) findViewById(R.id.img_ictv);
        btnVIew=(Button)findViewById(R.id.btn_tv);
        btnVIew2=(Button)findViewById(R.id.btn_tv2);
        btnVIew3=(Button)findViewById(R.id.btn_tv3);

        Intent objIntent=getIntent();
        // Keys match those sent by EriDaftarList; a missing extra yields null.
        final String b001=objIntent.getStringExtra("judul1");
        String b002=objIntent.getStringExtra("berita1");
        final String b003=objIntent.getStringExtra("tvLink");
        final String b004=objIntent.getStringExtra("tvLink2");
        final String b005=objIntent.getStringExtra("tvLink3");
        final String img1 =objIntent.getStringExtra("img1");

        // The title doubles as the screen title.
        setTitle(b001);


        tx001.setText(b001);
        tx002.setText(b002);
        tx003.setText(b003);
        loadImage(img1, imgTv);

        // All three buttons start EriPlay with the same "tvLink" key and differ only in which link
        // they pass, so EriPlay reads a single key.
        btnVIew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent objIntent = new Intent(EriRincian.this, EriPlay.class);
                objIntent.putExtra("judul1", b001);
                objIntent.putExtra("tvLink", b003);
                startActivity(objIntent);

            }
        });
        btnVIew2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent objIntent = new Intent(EriRincian.this, EriPlay.class);
                objIntent.putExtra("judul1", b001);
                objIntent.putExtra("tvLink", b004);
                startActivity(objIntent);

            }
        });
        btnVIew3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent objIntent = new Intent(EriRincian.this, EriPlay.class);
                objIntent.putExtra("judul1", b001);
                objIntent.putExtra("tvLink", b005);
                startActivity(objIntent);

            }
        });
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.int_ad_unit_id));
        // Create ad request.
        AdView mAdView = (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mAdView.loadAd(adRequest);
        // The interstitial loads in the background and is shown only on Back if it is ready by
        // then.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }
        });
    }
    private void loadImage() {
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Picasso takes its context from the view, so this works with any ImageView that is attached
     * to a context.
     */
    public void loadImage(String img1, ImageView imgTv) {

        Picasso.with(imgTv.getContext())
                .load(img1)
                .into(imgTv);
    }
    /**
     * The activity closes whether or not the ad was ready.
     */
    public void onBackPressed() {
        displayInterstitial();
        super.onBackPressed();
    }
}
