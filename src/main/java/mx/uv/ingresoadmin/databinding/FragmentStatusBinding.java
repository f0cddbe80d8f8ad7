/*
 * Holds typed references to the icon, message and button of the status layout, so callers look
 * them up only once. Both inflate overloads end in bind, which can also be called on a view
 * inflated elsewhere. bind finds each child by id and builds the object only when all three are
 * present; otherwise it throws.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.uv.ingresoadmin.R;

public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final Button statusOkButton;

  private FragmentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusIcon, @NonNull TextView statusMessage,
      @NonNull Button statusOkButton) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.statusMessage = statusMessage;
    this.statusOkButton = statusOkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the returned view
    // as the layout's own root rather than the parent, while a non-null parent still supplies
    // layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.statusIcon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      TextView statusMessage = rootView.findViewById(id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.statusOkButton;
      Button statusOkButton = rootView.findViewById(id);
      if (statusOkButton == null) {
        break missingId;
      }

      return new FragmentStatusBinding((ConstraintLayout) rootView, statusIcon, statusMessage,
          statusOkButton);
    }
    // Reached only through a break, so id holds the first missing view; if both the message and
    // the button are absent, the message's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
