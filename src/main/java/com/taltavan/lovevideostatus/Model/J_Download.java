package com.taltavan.lovevideostatus.Model;

/**
 * One saved file of the downloads screen: its name and absolute path.
 */
public class J_Download {

    private String name;
    private String path;

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
