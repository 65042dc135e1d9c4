// Replacement for the AHLocale library, written from this project's calls.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
    private Locale locale;

    /** The device's current locale. */
    public void Initialize() {
        locale = Locale.getDefault();
    }

    public String getISO3Language() {
        return locale.getISO3Language();
    }
}
