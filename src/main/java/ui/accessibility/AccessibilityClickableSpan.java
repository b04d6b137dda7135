/*
 * Clickable text span that forwards a tap as an accessibility action: the click builds a bundle
 * carrying this span's id and asks the helper's host to perform the stored action id with it.
 */
package ui.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int actionId;
    public final ViewAccessibilityHelper helper;
    public final int spanId;

    public AccessibilityClickableSpan(final int spanId, final ViewAccessibilityHelper helper, final int actionId) {
        this.spanId = spanId;
        this.helper = helper;
        this.actionId = actionId;
    }

    @Override
    public void onClick(final View view) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.helper.host.performAction(this.actionId, bundle);
    }
}
