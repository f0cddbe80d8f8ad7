// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding), which every
// hand-kept binding class implements; no registry this build can reach serves that artifact.
package androidx.viewbinding;

import android.view.View;
import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
