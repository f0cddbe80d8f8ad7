/*
 * Binds the loading view layout, which holds a container RelativeLayout and a ProgressBar inside a
 * ConstraintLayout root. The root is exposed twice, as the private rootView and the public
 * loadingView, and both refer to the same instance. bind therefore looks up only two ids; the root
 * needs no lookup and cannot be reported missing.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.uv.ingresoadmin.R;

/**
 * A view binding object that caches all the views in the inflated layout into public fields.
 */
public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself.
   */
  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final ProgressBar viewLoadingProgress;

  private ViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingView, @NonNull RelativeLayout relativeContainer,
      @NonNull ProgressBar viewLoadingProgress) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.relativeContainer = relativeContainer;
    this.viewLoadingProgress = viewLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout params; add getRoot() to a container to show
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // No id check is needed for the root. The cast alone fails, with ClassCastException, if the
      // root is not a ConstraintLayout, and it does so before any child lookup runs.
      ConstraintLayout loadingView = (ConstraintLayout) rootView;

      id = R.id.relative_container;
      RelativeLayout relativeContainer = rootView.findViewById(id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.view_loading_progress;
      ProgressBar viewLoadingProgress = rootView.findViewById(id);
      if (viewLoadingProgress == null) {
        break missingId;
      }

      // rootView and loadingView are given the same object, so changes made through either field
      // affect the one view.
      return new ViewLoadingBinding((ConstraintLayout) rootView, loadingView, relativeContainer,
          viewLoadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
