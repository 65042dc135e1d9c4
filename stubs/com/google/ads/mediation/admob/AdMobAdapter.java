// Stand-in for the ad service's adapter class, which only names whose extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
