/*
 * Binds the material item layout, exposing four text views for a number, a version, and used and
 * remaining amounts. It uses the same ids txt_no and txt_version as the box item binding. Each
 * binding looks them up only inside the root it is given, so the two layouts do not clash.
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

import mx.uv.ingresoadmin.R;

public final class ItemMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtRemaining;

  @NonNull
  public final TextView txtUsed;

  @NonNull
  public final TextView txtVersion;

  private ItemMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtNo,
      @NonNull TextView txtRemaining, @NonNull TextView txtUsed, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.txtNo = txtNo;
    this.txtRemaining = txtRemaining;
    this.txtUsed = txtUsed;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens below, so root
    // stays the inflated view that is passed to bind.
    View root = inflater.inflate(R.layout.item_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order number, remaining, used, version, and the first null result ends
    // the block. For example, a layout lacking both txt_used and txt_version fails naming
    // txt_used.
    missingId: {
      id = R.id.txt_no;
      TextView txtNo = rootView.findViewById(id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_remaining;
      TextView txtRemaining = rootView.findViewById(id);
      if (txtRemaining == null) {
        break missingId;
      }

      id = R.id.txt_used;
      TextView txtUsed = rootView.findViewById(id);
      if (txtUsed == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ItemMaterialBinding((ConstraintLayout) rootView, txtNo, txtRemaining, txtUsed,
          txtVersion);
    }
    // id still holds the failed lookup, which the resource table renders as its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
