/*
 * Binds a custom action bar layout with a menu image button and a title text view, exposing them
 * as typed final fields. bind checks the button first and then the title, throwing on the first
 * one that is absent. Both inflate overloads reach the same bind.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.uv.ingresoadmin.R;

public final class ViewActionbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionbarMenuButton;

  @NonNull
  public final TextView actionbarTitle;

  private ViewActionbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionbarMenuButton, @NonNull TextView actionbarTitle) {
    this.rootView = rootView;
    this.actionbarMenuButton = actionbarMenuButton;
    this.actionbarTitle = actionbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this step. The view is joined to it by
    // addView below when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionbarMenuButton;
      ImageButton actionbarMenuButton = rootView.findViewById(id);
      if (actionbarMenuButton == null) {
        break missingId;
      }

      id = R.id.actionbarTitle;
      TextView actionbarTitle = rootView.findViewById(id);
      if (actionbarTitle == null) {
        break missingId;
      }

      // Both children were found. The same rootView becomes the stored root, so getRoot returns
      // exactly the view that was passed in.
      return new ViewActionbarBinding((ConstraintLayout) rootView, actionbarMenuButton,
          actionbarTitle);
    }
    // Here id is whichever lookup failed, actionbarMenuButton or actionbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
