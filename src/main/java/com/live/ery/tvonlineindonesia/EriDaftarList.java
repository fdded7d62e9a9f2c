/*
 * Shows the downloaded list in a grid and sends the user to the detail screen. onCreate sets up
 * the toolbar and the banner and interstitial ads, binds an EriAdapter over dataparse, starts an
 * EriKoneksi download of the string_data resource and shows a progress dialog. EriKoneksi hands
 * the text back through get_data, which fills dataparse from JSON, refreshes the grid and
 * dismisses the dialog. A grid click copies the cell's text views into extras for EriRincian. The
 * menu opens share, about, rate and privacy actions, and back shows the interstitial when it has
 * loaded.
 */
package com.live.ery.tvonlineindonesia;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EriDaftarList extends AppCompatActivity implements EriKoneksi.download_complete {

    public GridView list;
    public EriAdapter adapter;
     /**
      * Created in onCreate after the download starts, and dismissed by get_data or onDestroy.
      */
     ProgressDialog dialog;
    /**
     * Reassigned on every click from the clicked cell, so they carry no state from one click to
     * the next.
     */
    private TextView txlink;
    private TextView txlink2;
    private TextView txlink3;
    private TextView imguri;
    private TextView txjudul;
    private InterstitialAd interstitial;

    /**
     * Shared with EriAdapter, which reads it by index; get_data only appends to it.
     */
    public ArrayList<EriJson> dataparse = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utama);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar, so the menu from onCreateOptionsMenu appears on it.
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button has no action beyond this toast.
                Toast.makeText(getBaseContext(), "Fab No Action", Toast.LENGTH_SHORT).show();
            }
        });

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.int_ad_unit_id));
        // Create ad request.
        AdView mAdView = (AdView) findViewById(R.id.ad_view);
        // One request object serves both the banner and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mAdView.loadAd(adRequest);
        // Loading starts here so the ad may be ready by the time back is pressed;
        // displayInterstitial skips it otherwise.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }
        });
        list = (GridView) findViewById(R.id.list);
        // The adapter needs this activity both for dataparse and as the Context for inflating
        // cells and loading images.
        adapter = new EriAdapter(this);
        list.setAdapter(adapter);

        EriKoneksi download_data = new EriKoneksi(this);
        // The result arrives later through get_data. get_data dismisses the dialog assigned below,
        // so it relies on the callback not running before that assignment.
        download_data.download_data_from_link(getString(R.string.string_data));
        // The dialog cannot be cancelled, so it stays up until get_data dismisses it, which it
        // does whether or not parsing succeeds, or until the screen is destroyed.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading, please wait");
        dialog.show();
        dialog.setCancelable(false);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {

                // Read the item's values from its text views.

                txlink = (TextView) convertView.findViewById(R.id.code);
                // The values come from the clicked cell's views rather than from dataparse, so
                // they are whatever getView bound for this position.
                txlink2 = (TextView) convertView.findViewById(R.id.code2);
                txlink3 = (TextView) convertView.findViewById(R.id.code3);
                txjudul = (TextView) convertView.findViewById(R.id.name2);
                imguri = (TextView) convertView.findViewById(R.id.imgs);

                String JudulIntent = txjudul.getText().toString();
                String TvLink = txlink.getText().toString();
                String TvLink2 = txlink2.getText().toString();
                String TvLink3 = txlink3.getText().toString();
                String ImageIntent = imguri.getText().toString();

                // Send value to detailed activity

                Intent objIntent = new Intent(EriDaftarList.this, EriRincian.class);
                // The extra keys judul1, berita1, tvLink, tvLink2, tvLink3 and img1 must match the
                // ones EriRincian reads.
                objIntent.putExtra("judul1", JudulIntent);
                objIntent.putExtra("berita1", ((TextView) convertView.findViewById(R.id.name)).getText().toString());
                objIntent.putExtra("tvLink", TvLink);
                objIntent.putExtra("tvLink2", TvLink2);
                objIntent.putExtra("tvLink3", TvLink3);
                objIntent.putExtra("img1", ImageIntent);

                startActivity(objIntent);
            }
        });
    }

    /**
     * Expects a JSON array of objects, each holding all six string keys. getString throws on a
     * missing key, and the catch then ends the loop. Items parsed before that stay in the list;
     * the grid is refreshed and the dialog dismissed either way. A second call appends again
     * rather than replacing.
     */
    @Override
    public void get_data(String data) {
        try {
            // A body that is not a JSON array throws here, so nothing is added and the grid stays
            // empty.
            JSONArray data_array = new JSONArray(data);
            for (int i = 0; i < data_array.length(); i++) {
                // Each element is parsed again from its string form; an element that is not an
                // object throws JSONException and ends the loop there.
                JSONObject obj = new JSONObject(data_array.get(i).toString());
                EriJson item = new EriJson();

                item.judul     = obj.getString("judul");
                item.info     = obj.getString("info");
                item.link_tv    = obj.getString("link_tv");
                item.link_tv2    = obj.getString("link_tv2");
                item.link_tv3    = obj.getString("link_tv3");
                item.image_url    = obj.getString("image_url");

                // For example, with three objects where the second lacks "info", the first is
                // added, the loop stops and the grid shows one cell.
                dataparse.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This also runs after a JSONException, so the grid shows whatever was added before it.
        adapter.notifyDataSetChanged();
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction keeps the dialog window from outliving the activity.
        if (dialog.isShowing())
            dialog.dismiss();
        super.onDestroy();
    }
    public void displayInterstitial() {
        // If the ad has not loaded, nothing is shown and no retry is made.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true shows the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Defining item selected

        if(item.getItemId() == R.id.shared){
            shareApp();
        }else if (item.getItemId() == R.id.about){
            aboutApp();
        }else if(item.getItemId() == R.id.rated) {
            rateApps();
        }else if(item.getItemId() == R.id.privacy){
            privacyApp();
        }


        // The superclass is called even for items handled above, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void shareApp() {
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is a store page address built from this app's package name.
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
        startActivity(Intent.createChooser(share, "Share App Via"));
    }


    private void rateApps() {
        //Rated  apps
        AlertDialog.Builder alertboxRate = new AlertDialog.Builder(this);
        alertboxRate.setTitle("Give Star & Comment");
        alertboxRate.setMessage("Please give your star rating and comment for this apps....!");

        // The positive button opens the store page for this package; the negative one only closes
        // the dialog.
        alertboxRate.setPositiveButton("Ok",new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int arg1) {
                //**********Direct To Play  Apps
                Intent rate  = new Intent(Intent.ACTION_VIEW);
                // Nothing opens if no installed app handles the market scheme.
                rate.setData(Uri.parse("market://details?id="+getPackageName()));
                try {
                    // Without the catch, a missing handler for the market scheme would crash the
                    // activity.
                    startActivity(rate);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });

        alertboxRate.setNegativeButton("Not Now",new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int arg1) {

            }
        });

        Dialog mDialog = alertboxRate.create();
        mDialog.show();
    }

    private void privacyApp() {
        AlertDialog.Builder alertbox2 = new AlertDialog.Builder(this);
        alertbox2.setTitle("Privacy Policy");

        // Html.fromHtml renders the bold, underline and line-break tags as styled text in the
        // dialog.
        alertbox2.setMessage(Html.fromHtml("<html><b>1.</b> Our policy is not to collect or store any personal information about the users of our Android Applications.<br/><br/><b>2.</b> Our Applications do not collect and send any personal information to us.<br/><br/><b>3.</b> Our <u>free to use</u> Applications may display <u>admob, by Google</u> banner advertising. Our applications link to the admob advertising service, using their application interface. The collection and use of personal data by the admob service is covered by the <u>admob, by Google</u> privacy policy.  Please see their privacy policy (http://www.admob.com/home/privacy). Our Applications link with the admob service making use of a minimal interface that permits the display of banner advertising. Our Applications do not provide any of your personal information to the admob service (e.g. we do not tell admob anything about you, to enable them to target advertising based on your profile). Our applications include access permissions (e.g. internet access) in order to display the admob advertising.<br/><br/><b>4.</b> We have access to limited and anonymous statistical information about the use of our Applications from Google Play and admob by Google.<br/><br/><b>5.</b> We may store and use for business purposes any information that is received by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.</html>"));

        alertbox2.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        Dialog mDialog = alertbox2.create();
        mDialog.show();
    }

    private void aboutApp() {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setTitle("About");

        // The text comes from the app_about string resource.
        alertbox.setMessage(R.string.app_about);
        alertbox.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        Dialog mDialog = alertbox.create();
        mDialog.show();
    }

    public void onBackPressed() {
        // The ad is shown first, if it has loaded, and then the superclass finishes the activity.
        displayInterstitial();
        super.onBackPressed();

    }

}
