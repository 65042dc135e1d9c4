// Stand-in for the ad consent service, which is not reached from here: every request is answered
// later on the message queue, with the state unknown and the request outside the EEA, unless a
// test's own call (placeInEea, setFormAnswer) says otherwise.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;

public class ConsentManager {
    public final String STATE_UNKNOWN = "UNKNOWN";
    public final String STATE_NON_PERSONALIZED = "NON_PERSONALIZED";
    public final String STATE_PERSONALIZED = "PERSONALIZED";
    private static boolean inEea;
    private static String formState = "UNKNOWN";
    private static boolean formPrefersAdFree;
    private BA ba;
    private String eventName;
    private String state = STATE_UNKNOWN;
    private boolean requestInEea;

    /** For tests only: where the next info requests come from. */
    public static void placeInEea(boolean eea) {
        inEea = eea;
    }

    /** For tests only: what the user answers on the next consent forms. */
    public static void setFormAnswer(String state, boolean prefersAdFree) {
        formState = state;
        formPrefersAdFree = prefersAdFree;
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName;
    }

    /** Raises <event>_InfoUpdated (success) later. */
    public void RequestInfoUpdate(String publisherId) {
        BA.handler.post(new Runnable() {
            public void run() {
                requestInEea = inEea;
                ba.raiseEvent(ConsentManager.this, eventName + "_infoupdated", true);
            }
        });
    }

    public String getConsentState() {
        return state;
    }

    public boolean getIsRequestLocationInEeaOrUnknown() {
        return requestInEea;
    }

    /** Raises <event>_FormResult (success, prefers ad-free) later on the given BA. */
    public void ShowConsentForm(final BA ba, String privacyUrl, boolean personalized, boolean nonPersonalized,
            boolean adFree) {
        BA.handler.post(new Runnable() {
            public void run() {
                state = formState;
                ba.raiseEvent(ConsentManager.this, eventName + "_formresult", true, formPrefersAdFree);
            }
        });
    }
}
