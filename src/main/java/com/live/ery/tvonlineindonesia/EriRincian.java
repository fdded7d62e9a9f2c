/*
 * Detail screen for one item picked in the grid. It reads the six extras EriDaftarList sets and
 * shows the title, the info text, the first link and the image. Three buttons each open EriPlay
 * with the same title and one of the three links. Banner and interstitial ads load in onCreate,
 * and back shows the interstitial when it has loaded.
 */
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

public class EriRincian extends AppCompatActivity {
    private TextView txNama;
    private TextView txBerita;
    private TextView txLink;

    private ImageView imgTv;
    private Button btnView;
    private Button btnView2;
    private Button btnView3;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_tv);

        txNama=(TextView)findViewById(R.id.textnama);
        txBerita=(TextView)findViewById(R.id.textberita);
        txLink=(TextView)findViewById(R.id.textlink);
        imgTv = (ImageView) findViewById(R.id.img_ictv);
        btnView=(Button)findViewById(R.id.btn_tv);
        btnView2=(Button)findViewById(R.id.btn_tv2);
        btnView3=(Button)findViewById(R.id.btn_tv3);

        Intent objIntent=getIntent();
        // getStringExtra gives null for a missing key, so these keys must match EriDaftarList's;
        // final lets the click listeners capture the values.
        final String judul=objIntent.getStringExtra("judul1");
        String berita=objIntent.getStringExtra("berita1");
        final String tvLink=objIntent.getStringExtra("tvLink");
        final String tvLink2=objIntent.getStringExtra("tvLink2");
        final String tvLink3=objIntent.getStringExtra("tvLink3");
        final String img1 =objIntent.getStringExtra("img1");

        // The title also goes to the action bar.
        setTitle(judul);


        txNama.setText(judul);
        txBerita.setText(berita);
        // Only the first link is displayed; the other two are reached only through their buttons.
        txLink.setText(tvLink);
        loadImage(img1, imgTv);

        btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // EriPlay gets the title under judul1 and the chosen link under tvLink.
                Intent objIntent = new Intent(EriRincian.this, EriPlay.class);
                objIntent.putExtra("judul1", judul);
                objIntent.putExtra("tvLink", tvLink);
                startActivity(objIntent);

            }
        });
        btnView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent objIntent = new Intent(EriRincian.this, EriPlay.class);
                objIntent.putExtra("judul1", judul);
                // The second and third buttons reuse the key tvLink for their own link, so EriPlay
                // reads one key whichever button was pressed.
                objIntent.putExtra("tvLink", tvLink2);
                startActivity(objIntent);

            }
        });
        btnView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent objIntent = new Intent(EriRincian.this, EriPlay.class);
                objIntent.putExtra("judul1", judul);
                objIntent.putExtra("tvLink", tvLink3);
                startActivity(objIntent);

            }
        });
        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.int_ad_unit_id));
        // Create ad request.
        AdView mAdView = (AdView) findViewById(R.id.ad_view);
        // One request serves both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mAdView.loadAd(adRequest);
        // Loading starts at creation so the ad may be ready by the time back is pressed.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }
        });
    }
    public void displayInterstitial() {
        // If the ad has not loaded, nothing is shown and no retry is made.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void loadImage(String img1, ImageView imgTv) {

        // Picasso loads the image asynchronously, using the view's own Context.
        Picasso.with(imgTv.getContext())
                .load(img1)
                .into(imgTv);
    }
    public void onBackPressed() {
        // The ad is shown first, if it has loaded, and then the superclass closes the screen.
        displayInterstitial();
        super.onBackPressed();
    }
}
