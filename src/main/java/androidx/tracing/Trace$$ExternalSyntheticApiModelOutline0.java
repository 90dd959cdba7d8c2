package androidx.tracing;

import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.TracingConfig;

import dalvik.system.DelegateLastClassLoader;

import java.util.Map;

/**
 * Each method wraps one constructor from a newer platform API, so callers that check the device's
 * API level first never touch these classes on older releases.
 */
public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ TracingConfig.Builder m() {
        return new TracingConfig.Builder();
    }

    public static /* synthetic */ DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    /**
     * The map passed in becomes the touch delegate's regions, keyed by region, with each value
     * naming the target view's accessibility ID.
     */
    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static /* synthetic */ void m_2() {
    }
}
