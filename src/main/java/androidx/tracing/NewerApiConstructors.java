/*
 * Static factories that each build one platform object by passing their arguments straight to its
 * public constructor, plus an empty method; callers receive a TracingConfig builder, a
 * delegate-last class loader or touch-delegate info.
 */
package androidx.tracing;

import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.TracingConfig;

import dalvik.system.DelegateLastClassLoader;

import java.util.Map;

public final class NewerApiConstructors {
    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    /**
     * Classes in dexPath are found before those of parent, the reverse of the usual parent-first
     * lookup.
     */
    public static DelegateLastClassLoader newDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    public static void noOp() {
    }
}
