package com.taltavan.lovevideostatus.Model;

import android.net.Uri;

/**
 * One file of the WhatsApp statuses folder, as a row of the status saver's grid.
 */
public class Image {

    private String name;
    private Uri uri;
    private String path;
    private String filename;

    public void setName(String name) {
        this.name = name;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
