package com.live.ery.tvonlineindonesia;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Downloads the text behind a link off the UI thread and hands it to the caller's get_data on the
 * main thread. A failed download hands on what was read before the failure, which may be nothing.
 */
public class EriKoneksi {

    public interface download_complete {
        void get_data(String data);
    }

    private download_complete caller;

    EriKoneksi(download_complete caller) {
        this.caller = caller;
    }

    public void download_data_from_link(String link) {
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... links) {
                StringBuilder data = new StringBuilder();
                try {
                    // A malformed link throws MalformedURLException, which is an IOException, so
                    // it also ends in the catch and yields "".
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(new URL(links[0]).openStream(), "UTF-8"));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Every line gets '\n' appended, so text without a final newline gains
                        // one, and an empty body gives "".
                        data.append(line).append('\n');
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return data.toString();
            }

            @Override
            protected void onPostExecute(String data) {
                // This runs on the main thread, even after a failed download, with partial or
                // empty text.
                caller.get_data(data);
            }
        }.execute(link);
    }
}
