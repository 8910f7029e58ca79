/*
 * Stand-in for the ad service's ad request: it carries nothing, as no ad is served.
 */
package com.google.ads;

public class AdRequest {
}
