/*
 * Holds typed references into the signature activity's layout, a ConstraintLayout root with one
 * FrameLayout. Callers use inflate to create the tree, or bind on an existing root. Both paths end
 * in bind, which looks up the frame by id and either returns the finished holder or throws a
 * NullPointerException naming the missing id. The fields are final and set once in the private
 * constructor, so a holder never points at a different view later.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.uv.ingresoadmin.R;

public final class ActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout signatureFragment;

  private ActivitySignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout signatureFragment) {
    this.rootView = rootView;
    this.signatureFragment = signatureFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the returned root is this layout's own view even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.signature_fragment;
      FrameLayout signatureFragment = rootView.findViewById(id);
      if (signatureFragment == null) {
        break missingId;
      }

      // Reached only after the frame was found. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivitySignatureBinding((ConstraintLayout) rootView, signatureFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
