/*
 * Gives typed access to the reader activity's layout, a ConstraintLayout root holding one
 * FrameLayout container. The inflate overloads build the view tree detached, add it to the parent
 * only when asked, and pass the root to bind. bind fetches the container by id and returns an
 * immutable holder. If the container is absent, it throws a NullPointerException with the resource
 * name.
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

public final class ActivityReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityReaderFragment;

  private ActivityReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityReaderFragment) {
    this.rootView = rootView;
    this.activityReaderFragment = activityReaderFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have nothing to be resolved
    // against. This form suits views that will become an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachment, if any, happens in the next step so the
    // return value is this layout's root.
    View root = inflater.inflate(R.layout.activity_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_reader_fragment;
      FrameLayout activityReaderFragment = rootView.findViewById(id);
      if (activityReaderFragment == null) {
        break missingId;
      }

      return new ActivityReaderBinding((ConstraintLayout) rootView, activityReaderFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
