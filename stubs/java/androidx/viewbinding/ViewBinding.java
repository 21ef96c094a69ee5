package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (no registry serves it): the interface that generated
 * bindings implement.
 */
public interface ViewBinding {
    View getRoot();
}
