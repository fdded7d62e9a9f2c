/*
 * Shows splash_layout without a title bar for two seconds, then opens the list screen and finishes
 * itself so back does not return here.
 */
package com.live.ery.tvonlineindonesia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class EriPembuka  extends AppCompatActivity {
    TextView TextApp;
    ImageView imgSplash;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        TextApp=(TextView) findViewById(R.id.text_app);
        imgSplash=(ImageView) findViewById(R.id.img_scre);

        // Show the splash for two seconds, then open the channel list.
        Thread splashTread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // The finally block runs even when the sleep is interrupted, so the list
                    // screen opens either way. The intent names that screen by an action string,
                    // which the manifest must map to it.
                    Intent main = new Intent(
                            "com.live.ery.tvonlineindonesia.EriDaftarList");
                    startActivity(main);

                    EriPembuka.this.finish();
                }
            };
        };
        splashTread.start();
    }
}
