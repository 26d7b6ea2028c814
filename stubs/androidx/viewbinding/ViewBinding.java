// Stand-in for androidx.viewbinding.ViewBinding (the databinding library's interface, not served on Maven Central).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
