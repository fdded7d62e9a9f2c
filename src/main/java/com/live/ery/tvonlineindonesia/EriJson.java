/*
 * Six strings that get_data fills from one JSON object and EriAdapter binds.
 */
package com.live.ery.tvonlineindonesia;

public class EriJson {
    String judul;
    String info;
    String link_tv;
    String link_tv2;
    String link_tv3;
    String image_url;
}
