/*
 * Binds the reader layout's scanner container, LoadingView and title TextView to typed fields.
 * inflate builds the layout and passes the root to bind, which resolves the three ids in order.
 * bind either returns a holder whose fields are all non-null or throws a NullPointerException
 * naming the first id it could not find.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.uv.ingresoadmin.R;
import mx.uv.ingresoadmin.views.LoadingView;

public final class FragmentReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fmlReaderScannerContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView txvReaderTitle;

  private FragmentReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fmlReaderScannerContainer, @NonNull LoadingView loadingView,
      @NonNull TextView txvReaderTitle) {
    // Reached only from bind after all three lookups succeed, so none of these assignments stores
    // null.
    this.rootView = rootView;
    this.fmlReaderScannerContainer = fmlReaderScannerContainer;
    this.loadingView = loadingView;
    this.txvReaderTitle = txvReaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout width and height attributes get no params to apply
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the new root; if it were true, inflate would return
    // the parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_reader, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // Lookups stop at the first miss. If both the container and txv_reader_title are absent, only
    // the container's id is reported.
    missingId: {
      id = R.id.fml_reader_scanner_container;
      FrameLayout fmlReaderScannerContainer = rootView.findViewById(id);
      if (fmlReaderScannerContainer == null) {
        break missingId;
      }

      // R.id constants are app-wide integers, so other layouts may reuse this id; findViewById
      // only searches this root's subtree, so the lookup still resolves within this layout.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.txv_reader_title;
      TextView txvReaderTitle = rootView.findViewById(id);
      if (txvReaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentReaderBinding((ConstraintLayout) rootView, fmlReaderScannerContainer,
          loadingView, txvReaderTitle);
    }
    // Converts the numeric id from the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
