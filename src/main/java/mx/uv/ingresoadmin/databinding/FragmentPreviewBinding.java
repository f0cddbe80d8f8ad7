/*
 * Binds the preview layout's views to typed fields: inflate builds the layout and hands its root
 * to bind, which looks up the close button and the PhotoView by id and keeps them, with the root,
 * in an immutable holder. Either entry point yields a ready holder, and a layout lacking either id
 * fails inside bind with a NullPointerException naming that id.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import mx.uv.ingresoadmin.R;

public final class FragmentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton previewCloseButton;

  @NonNull
  public final PhotoView previewPhoto;

  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton previewCloseButton, @NonNull PhotoView previewPhoto) {
    this.rootView = rootView;
    this.previewCloseButton = previewCloseButton;
    this.previewPhoto = previewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so its width and
    // height attributes are not applied until something else supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the new root. Attaching is left for
    // the next step because inflating with attach set to true would return the parent, not the
    // root that bind needs.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // The labelled block lets each failed lookup jump straight to the error below while id still
    // holds the lookup that failed.
    missingId: {
      id = R.id.preview_close_button;
      ImageButton previewCloseButton = rootView.findViewById(id);
      if (previewCloseButton == null) {
        break missingId;
      }

      id = R.id.preview_photo;
      PhotoView previewPhoto = rootView.findViewById(id);
      if (previewPhoto == null) {
        break missingId;
      }

      return new FragmentPreviewBinding((ConstraintLayout) rootView, previewCloseButton,
          previewPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
