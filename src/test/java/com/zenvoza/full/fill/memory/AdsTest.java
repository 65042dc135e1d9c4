/*
 * Robolectric tests of main's ads and its exit path. Each test starts the app afresh with
 * Start.start and drives it with Start.key, Start.answer and Start.run. It then checks the
 * dialogs, the log lines under tag B4A, the state of the interstitial and the views of the native
 * ad. Start.answer has to be posted before the key that opens a dialog, because the press runs
 * from the message queue while the dialog is modal. The consent setters on ConsentManager are
 * static, so the method run after each test puts them back.
 */
package com.zenvoza.full.fill.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.ConsentManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Back, Menu and the exit dialog, the interstitial, the native ad, consent. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void outsideTheEea() {
        // After every test, consent goes back to outside the EEA with an UNKNOWN form answer, so
        // the two consent tests leave nothing behind for the others.
        ConsentManager.placeInEea(false);
        ConsentManager.setFormAnswer("UNKNOWN", false);
    }

    /**
     * Counts the log entries under tag B4A whose message matches the text exactly, not as a
     * substring.
     */
    private static int logged(String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            n += item.msg.equals(message) ? 1 : 0;
        return n;
    }

    private static InterstitialAd interstitial(main m) {
        // Unwraps main's interstitial wrapper to the ad whose isLoaded and isLoading the tests
        // read.
        return (InterstitialAd) m._interstitial.getObject();
    }

    @Test
    public void backOpensTheExitDialogAndYesClosesMain() throws Exception {
        main m = Start.start();
        // Posted before Back so that it presses Yes inside the exit dialog's modal loop; run(20)
        // gives the queue time to reach it.
        Start.answer("Yes");
        Start.key(KeyEvent.KEYCODE_BACK);
        Start.run(20);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(dialog).getTitle().toString());
        assertEquals("Exit the Full Fill Storage?", shadowOf(dialog).getMessage().toString());
        assertEquals("More APP!", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Main finishing shows that Yes closed it.
        assertTrue(m.isFinishing());
    }

    @Test
    public void moreAppLoadsAnInterstitial() throws Exception {
        main m = Start.start();
        // Start has already logged failed loads, so only the growth from this count is checked.
        int failures = logged("onAdFailedToLoad:3");
        Start.answer("More APP!");
        Start.key(KeyEvent.KEYCODE_BACK);
        Start.run(20);
        assertFalse(m.isFinishing());
        // one load by Back, one by "More APP!"
        assertEquals(failures + 2, logged("onAdFailedToLoad:3"));
    }

    @Test
    public void backWithALoadedInterstitialShowsItAndTheDialogFollowsTheNextResume() throws Exception {
        // The next interstitial load succeeds, so the ad is loaded once main has started.
        InterstitialAd.fillNextLoad();
        main m = Start.start();
        InterstitialAd ad = interstitial(m);
        assertTrue(ad.isLoaded());
        Start.key(KeyEvent.KEYCODE_BACK);
        Start.run(20);
        // Back showed the loaded ad, which uses it up, and no exit dialog comes while the ad is
        // up.
        assertFalse(ad.isLoaded());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Start.answer("Yes");
        // Pausing and resuming main, as happens when the ad closes, brings the dialog; Yes was
        // posted before so it answers it.
        Start.controller.pause().resume();
        Start.run(20);
        assertEquals("Exit", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(m.isFinishing());
    }

    @Test
    public void menuShowsALoadedInterstitial() throws Exception {
        InterstitialAd.fillNextLoad();
        main m = Start.start();
        Start.key(KeyEvent.KEYCODE_MENU);
        // Menu showed and used up the ad, and no new load is pending right after.
        assertFalse(interstitial(m).isLoaded());
        assertFalse(interstitial(m).isLoading());
    }

    @Test
    public void threeNoFillsGiveExactlyTwoRetries() throws Exception {
        Start.start();
        // With no fill, 100 ms of queue time is expected to give exactly three failed loads: the
        // first one plus one retry logged as LoadAD2 and one logged as Load floor.
        Start.run(100);
        assertEquals(3, logged("onAdFailedToLoad:3"));
        assertEquals(1, logged("LoadAD2"));
        assertEquals(1, logged("Load floor"));
    }

    /**
     * Collects the text of each TextView under the view in depth-first order; a Button counts too,
     * being a TextView, so headline, body and call to action come out in view order.
     */
    private static void texts(View view, ArrayList<String> into) {
        if (view instanceof TextView)
            into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), into);
    }

    @Test
    public void aNativeAdIsBuiltAtTheTopOfTheScreen() throws Exception {
        // Queues a native ad that the next AdLoader load returns, which main does during start.
        AdLoader.setNextAd(new UnifiedNativeAd("Headline", "The body", "Install"));
        main m = Start.start();
        BALayout screen = (BALayout) m._activity.getObject();
        // The ad view is expected as the last child added to the activity's layout, at the top
        // edge and full width.
        View ad = screen.getChildAt(screen.getChildCount() - 1);
        assertTrue(ad instanceof UnifiedNativeAdView);
        assertEquals(0, ad.getTop());
        assertEquals(screen.getWidth(), ad.getWidth());
        ArrayList<String> texts = new ArrayList<>();
        texts(ad, texts);
        assertEquals(java.util.Arrays.asList("Headline", "The body", "Install"), texts);
    }

    @Test
    public void theAdsIconIsRegisteredAsTheLogoPanelThatShowsIt() throws Exception {
        ColorDrawable icon = new ColorDrawable(Color.RED);
        AdLoader.setNextAd(new UnifiedNativeAd("Headline", "The body", "Install", icon));
        main m = Start.start();
        BALayout screen = (BALayout) m._activity.getObject();
        UnifiedNativeAdView ad = (UnifiedNativeAdView) screen.getChildAt(screen.getChildCount() - 1);
        View logo = ad.getIconView();
        assertSame(icon, logo.getBackground());
        // The icon view sits in a container whose parent is the ad view, two levels below it, with
        // the ad's drawable as its background.
        assertSame(ad, logo.getParent().getParent());
    }

    @Test
    public void outsideTheEeaNoFormIsShown() throws Exception {
        main m = Start.start();
        // Outside the EEA the consent state is UNKNOWN, no form result is logged and ads are
        // initialised once.
        assertEquals(1, logged("ConsentStateAvailable:UNKNOWN"));
        assertEquals(0, logged("Consent form result: UNKNOWN, AdFree: false"));
        assertEquals(1, logged("InitAD"));
        // The request carries no extras bundle for the AdMob adapter, so it has no npa flag.
        assertNull(((AdRequest) m._adrequest.getObject()).getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void inTheEeaAnUnknownStateShowsTheFormAndAdsAreRequestedWithoutPersonalization() throws Exception {
        ConsentManager.placeInEea(true);
        // In the EEA the form answers NON_PERSONALIZED with ad-free chosen; main is expected to
        // log that result and InitAD twice, against once outside the EEA.
        ConsentManager.setFormAnswer("NON_PERSONALIZED", true);
        main m = Start.start();
        assertEquals(1, logged("Consent form result: NON_PERSONALIZED, AdFree: true"));
        assertEquals(2, logged("InitAD"));
        AdRequest request = (AdRequest) m._adrequest.getObject();
        // The extras bundle holds npa = "1", which asks AdMob for non-personalised ads.
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }
}
