/*
 * Binds the signature layout's clear and submit Buttons, LoadingView, SignaturePad and title
 * TextView to typed fields. The inflate methods build the layout and pass its root to bind, which
 * finds the five ids in order. bind returns a holder with all fields non-null, or throws a
 * NullPointerException naming the first id that was missing. SignaturePad comes from the gcacace
 * signature-pad library.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;

import mx.uv.ingresoadmin.R;
import mx.uv.ingresoadmin.views.LoadingView;

public final class FragmentSignatureBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LoadingView contentLoading;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. btnClear and btnSubmit share a type,
   * so swapping them in bind would still compile.
   */
  private FragmentSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnSubmit, @NonNull LoadingView contentLoading,
      @NonNull SignaturePad signaturePad, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.contentLoading = contentLoading;
    this.signaturePad = signaturePad;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root instead of the parent; any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // The search stops at the first absent id. If btn_submit and txt_title are both missing, only
    // btn_submit is reported.
    missingId: {
      id = R.id.btn_clear;
      Button btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // This id constant is also used by other bindings; the lookup is confined to this root's
      // subtree, so it finds this layout's view.
      id = R.id.content_loading;
      LoadingView contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentSignatureBinding((ConstraintLayout) rootView, btnClear, btnSubmit,
          contentLoading, signaturePad, txtTitle);
    }
    // Builds the message from the full resource name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
