package com.taltavan.lovevideostatus.Activity;

/**
 * Status saver: the two tabs of J_Story_Download, to which Whats_App_Pager gives the WhatsApp
 * statuses instead of the saved files.
 */
public class J_Whats_App extends J_Story_Download {
}
