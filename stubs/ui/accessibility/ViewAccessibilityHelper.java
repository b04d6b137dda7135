// Stand-in for androidx's AccessibilityNodeInfoCompat: wraps the platform AccessibilityNodeInfo, kept in host.
package ui.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class ViewAccessibilityHelper {
    public final AccessibilityNodeInfo host;

    public ViewAccessibilityHelper(AccessibilityNodeInfo host) {
        this.host = host;
    }
}
