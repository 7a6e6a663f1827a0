// Stand-in for the support library's Fragment, which ARouter's AAR tests route targets against
// (the support library is not served here); the app's fragments are androidx ones, never this.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
