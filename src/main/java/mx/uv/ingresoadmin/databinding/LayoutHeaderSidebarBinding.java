/*
 * Binds the sidebar header layout, giving typed access to a CircleImageView avatar and to two text
 * views for a name and a username. Instances are created through bind, called directly or through
 * the inflate overloads. bind checks all three ids in order and fails on the first that is
 * missing.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.uv.ingresoadmin.R;

public final class LayoutHeaderSidebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView sidebarAvatar;

  @NonNull
  public final TextView sidebarName;

  @NonNull
  public final TextView sidebarUsername;

  private LayoutHeaderSidebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView sidebarAvatar, @NonNull TextView sidebarName,
      @NonNull TextView sidebarUsername) {
    this.rootView = rootView;
    this.sidebarAvatar = sidebarAvatar;
    this.sidebarName = sidebarName;
    this.sidebarUsername = sidebarUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_sidebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderSidebarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.sidebarAvatar;
      // findViewById is generic, so the result is typed as CircleImageView here. A view with this
      // id but of another type would throw ClassCastException at this assignment.
      CircleImageView sidebarAvatar = rootView.findViewById(id);
      if (sidebarAvatar == null) {
        break missingId;
      }

      id = R.id.sidebarName;
      TextView sidebarName = rootView.findViewById(id);
      if (sidebarName == null) {
        break missingId;
      }

      id = R.id.sidebarUsername;
      TextView sidebarUsername = rootView.findViewById(id);
      if (sidebarUsername == null) {
        break missingId;
      }

      // All three lookups succeeded. The root is cast last, so a wrong root type shows up only
      // after the children have been found.
      return new LayoutHeaderSidebarBinding((ConstraintLayout) rootView, sidebarAvatar, sidebarName,
          sidebarUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
