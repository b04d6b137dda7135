/*
 * Gives the screens one view lookup that throws as soon as a required view is missing, instead of
 * handing back null.
 */
package us.zentetro.vpnmaster.vpnforpubg.activities;

import android.view.View;

/**
 * The screens' view lookup, as SplashActivity does it: a view of the layout that is missing throws
 * and names its id.
 */
final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        View found = f.d_2.b(root, id);
        if (found == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // The cast is unchecked, so a mismatched type surfaces as a ClassCastException where the
        // caller assigns the result.
        return (T) found;
    }
}
