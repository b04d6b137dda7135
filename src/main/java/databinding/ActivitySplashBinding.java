/*
 * Keeps the root, image views and message view of the splash layout as final fields set once by
 * the constructor. The image views are typed AppCompatImageView and the message view is
 * TypeTextView, so callers get those types without casting.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import us.zentetro.vpnmaster.vpnforpubg.animation.TypeTextView;

/**
 * View binding of the splash layout: the root and the four views SplashActivity looks up.
 */
public final class ActivitySplashBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView imgMap;
    public final AppCompatImageView imgPrivate;
    public final AppCompatImageView imgSplash;

    /**
     * The R.id.txtMsg view.
     */
    public final TypeTextView typeTextView;

    /**
     * Parameters are stored in order, without checks.
     */
    public ActivitySplashBinding(ConstraintLayout rootView, AppCompatImageView imgMap,
                                 AppCompatImageView imgPrivate, AppCompatImageView imgSplash,
                                 TypeTextView typeTextView) {
        this.rootView = rootView;
        this.imgMap = imgMap;
        this.imgPrivate = imgPrivate;
        this.imgSplash = imgSplash;
        this.typeTextView = typeTextView;
    }
}
