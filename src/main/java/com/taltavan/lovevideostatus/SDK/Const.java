/*
 * Static lists shared across activities: crossPlatformData is rebuilt from the other three before
 * display. Also holds a string flag and a counter.
 */
package com.taltavan.lovevideostatus.SDK;

import java.util.ArrayList;
import java.util.List;

public class Const {


    public static List<CrossPlatformDatum> accountwiseAppArrayList = new ArrayList<>();
    public static List<CrossPlatformDatum> hotlinkArrayList = new ArrayList<>();


    public static List<CrossPlatformDatum> crossPlatformDatumList = new ArrayList<>();
    public static List<CrossPlatformDatum> crossPlatformData = new ArrayList<>();
    public static String yes_no = "off";
    public static int cnt = 1;
}
