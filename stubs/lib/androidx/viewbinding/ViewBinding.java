/*
 * Stand-in for androidx.viewbinding (part of the Android Gradle plugin, not on Maven Central):
 * the interface the *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
