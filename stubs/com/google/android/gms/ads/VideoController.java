package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's VideoController (no ads are shown; the app only declares one).
 */
public class VideoController {
}
