// A stand-in for androidx.viewbinding.ViewBinding (the artifact is not served by Maven Central).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
