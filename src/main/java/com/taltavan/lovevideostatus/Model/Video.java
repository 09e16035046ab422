package com.taltavan.lovevideostatus.Model;

/**
 * A status video row: the same fields as an image row, kept apart only by the .mp4 name.
 */
public class Video extends Image {
}
