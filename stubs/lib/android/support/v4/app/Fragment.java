package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in for the old support library's Fragment, which ARouter 1.5.2's binary tests a routed
 * fragment against (an app build's Jetifier rewrites it to AndroidX; nothing does here). No
 * fragment of the app is one, so the test is false and the caller hands on the arguments.
 */
public class Fragment {
    public void setArguments(Bundle args) {
    }
}
