/*
 * Wraps the login layout's inflated view tree so callers reach its root ConstraintLayout and its
 * single FrameLayout through typed fields instead of repeated lookups. Both inflate overloads
 * inflate the layout detached, add it to the parent only on request, and then hand the root to
 * bind. bind resolves the frame by id and builds the immutable holder. If the frame is absent,
 * bind throws a NullPointerException naming the resource, so a mismatch between layout and code
 * fails when binding rather than at first use.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loginFrame;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loginFrame) {
    this.rootView = rootView;
    this.loginFrame = loginFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // the optional addView attaches it afterwards. Passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loginFrame;
      FrameLayout loginFrame = rootView.findViewById(id);
      if (loginFrame == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, loginFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
