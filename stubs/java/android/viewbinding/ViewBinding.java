// Stand-in for the android.viewbinding.ViewBinding interface, which is not served here.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
