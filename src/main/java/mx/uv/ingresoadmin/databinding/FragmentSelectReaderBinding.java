/*
 * Binds the select-reader layout's twenty-two child views to typed fields: seven CardViews, seven
 * ImageViews, seven TextViews and one LoadingView. The inflate methods build the layout and hand
 * the root to bind. bind looks up every id in a fixed order, and only when all succeed does it
 * call the private constructor with them, so every field of a holder is non-null. The first
 * missing id stops the search and is reported in a NullPointerException. Callers read the public
 * fields directly and use getRoot for the root view.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.uv.ingresoadmin.R;
import mx.uv.ingresoadmin.views.LoadingView;

public final class FragmentSelectReaderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, so callers use the card or the View methods directly on these fields.
   */
  @NonNull
  public final CardView btnDeliveryBoxes;

  @NonNull
  public final CardView btnDeliveryMaterials;

  @NonNull
  public final CardView btnReceiveBoxes;

  @NonNull
  public final CardView btnReceiveMaterials;

  @NonNull
  public final CardView btnScanAspirant;

  @NonNull
  public final CardView btnScanPersonal;

  @NonNull
  public final CardView btnStartExam;

  @NonNull
  public final ImageView imgIcon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final ImageView imgIcon3;

  @NonNull
  public final ImageView imgIcon4;

  @NonNull
  public final ImageView imgIcon5;

  @NonNull
  public final ImageView imgIcon6;

  @NonNull
  public final ImageView imgIconStartExam;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  @NonNull
  public final TextView txtTitle4;

  @NonNull
  public final TextView txtTitle5;

  @NonNull
  public final TextView txtTitle6;

  @NonNull
  public final TextView txtTitleStartExam;

  /**
   * Only bind calls this. Seven parameters share each of three types, so the arguments in bind
   * must follow this exact order; a swap, such as imgIcon2 with imgIcon3, still compiles and
   * silently binds the wrong view.
   */
  private FragmentSelectReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnDeliveryBoxes, @NonNull CardView btnDeliveryMaterials,
      @NonNull CardView btnReceiveBoxes, @NonNull CardView btnReceiveMaterials,
      @NonNull CardView btnScanAspirant, @NonNull CardView btnScanPersonal,
      @NonNull CardView btnStartExam, @NonNull ImageView imgIcon1, @NonNull ImageView imgIcon2,
      @NonNull ImageView imgIcon3, @NonNull ImageView imgIcon4, @NonNull ImageView imgIcon5,
      @NonNull ImageView imgIcon6, @NonNull ImageView imgIconStartExam,
      @NonNull LoadingView loadingView, @NonNull TextView txtTitle1, @NonNull TextView txtTitle2,
      @NonNull TextView txtTitle3, @NonNull TextView txtTitle4, @NonNull TextView txtTitle5,
      @NonNull TextView txtTitle6, @NonNull TextView txtTitleStartExam) {
    this.rootView = rootView;
    this.btnDeliveryBoxes = btnDeliveryBoxes;
    this.btnDeliveryMaterials = btnDeliveryMaterials;
    this.btnReceiveBoxes = btnReceiveBoxes;
    this.btnReceiveMaterials = btnReceiveMaterials;
    this.btnScanAspirant = btnScanAspirant;
    this.btnScanPersonal = btnScanPersonal;
    this.btnStartExam = btnStartExam;
    this.imgIcon1 = imgIcon1;
    this.imgIcon2 = imgIcon2;
    this.imgIcon3 = imgIcon3;
    this.imgIcon4 = imgIcon4;
    this.imgIcon5 = imgIcon5;
    this.imgIcon6 = imgIcon6;
    this.imgIconStartExam = imgIconStartExam;
    this.loadingView = loadingView;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
    this.txtTitle4 = txtTitle4;
    this.txtTitle5 = txtTitle5;
    this.txtTitle6 = txtTitle6;
    this.txtTitleStartExam = txtTitleStartExam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not set from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root; attach is false so the returned
    // view is the new root that bind expects.
    View root = inflater.inflate(R.layout.fragment_select_reader, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectReaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // Lookups run in this order and break at the first miss. For example, if both img_icon_3 and
    // txt_title_2 are absent, the message names img_icon_3 because icons are checked before
    // titles.
    missingId: {
      id = R.id.btn_delivery_boxes;
      CardView btnDeliveryBoxes = rootView.findViewById(id);
      if (btnDeliveryBoxes == null) {
        break missingId;
      }

      id = R.id.btn_delivery_materials;
      CardView btnDeliveryMaterials = rootView.findViewById(id);
      if (btnDeliveryMaterials == null) {
        break missingId;
      }

      id = R.id.btn_receive_boxes;
      CardView btnReceiveBoxes = rootView.findViewById(id);
      if (btnReceiveBoxes == null) {
        break missingId;
      }

      id = R.id.btn_receive_materials;
      CardView btnReceiveMaterials = rootView.findViewById(id);
      if (btnReceiveMaterials == null) {
        break missingId;
      }

      id = R.id.btn_scan_aspirant;
      CardView btnScanAspirant = rootView.findViewById(id);
      if (btnScanAspirant == null) {
        break missingId;
      }

      id = R.id.btn_scan_personal;
      CardView btnScanPersonal = rootView.findViewById(id);
      if (btnScanPersonal == null) {
        break missingId;
      }

      id = R.id.btn_start_exam;
      CardView btnStartExam = rootView.findViewById(id);
      if (btnStartExam == null) {
        break missingId;
      }

      // Each result is cast to the local's type by the generic findViewById. A view with this id
      // but another class throws ClassCastException instead of reaching the missing-id path.
      id = R.id.img_icon_1;
      ImageView imgIcon1 = rootView.findViewById(id);
      if (imgIcon1 == null) {
        break missingId;
      }

      id = R.id.img_icon_2;
      ImageView imgIcon2 = rootView.findViewById(id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = R.id.img_icon_3;
      ImageView imgIcon3 = rootView.findViewById(id);
      if (imgIcon3 == null) {
        break missingId;
      }

      id = R.id.img_icon_4;
      ImageView imgIcon4 = rootView.findViewById(id);
      if (imgIcon4 == null) {
        break missingId;
      }

      id = R.id.img_icon_5;
      ImageView imgIcon5 = rootView.findViewById(id);
      if (imgIcon5 == null) {
        break missingId;
      }

      id = R.id.img_icon_6;
      ImageView imgIcon6 = rootView.findViewById(id);
      if (imgIcon6 == null) {
        break missingId;
      }

      id = R.id.img_icon_start_exam;
      ImageView imgIconStartExam = rootView.findViewById(id);
      if (imgIconStartExam == null) {
        break missingId;
      }

      // This id constant is shared with other bindings, but each lookup searches only this root's
      // subtree, so it resolves within this layout.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.txt_title_1;
      TextView txtTitle1 = rootView.findViewById(id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_title_2;
      TextView txtTitle2 = rootView.findViewById(id);
      if (txtTitle2 == null) {
        break missingId;
      }

      id = R.id.txt_title_3;
      TextView txtTitle3 = rootView.findViewById(id);
      if (txtTitle3 == null) {
        break missingId;
      }

      id = R.id.txt_title_4;
      TextView txtTitle4 = rootView.findViewById(id);
      if (txtTitle4 == null) {
        break missingId;
      }

      id = R.id.txt_title_5;
      TextView txtTitle5 = rootView.findViewById(id);
      if (txtTitle5 == null) {
        break missingId;
      }

      id = R.id.txt_title_6;
      TextView txtTitle6 = rootView.findViewById(id);
      if (txtTitle6 == null) {
        break missingId;
      }

      id = R.id.txt_title_start_exam;
      TextView txtTitleStartExam = rootView.findViewById(id);
      if (txtTitleStartExam == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new FragmentSelectReaderBinding((ConstraintLayout) rootView, btnDeliveryBoxes,
          btnDeliveryMaterials, btnReceiveBoxes, btnReceiveMaterials, btnScanAspirant,
          btnScanPersonal, btnStartExam, imgIcon1, imgIcon2, imgIcon3, imgIcon4, imgIcon5, imgIcon6,
          imgIconStartExam, loadingView, txtTitle1, txtTitle2, txtTitle3, txtTitle4, txtTitle5,
          txtTitle6, txtTitleStartExam);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into a
    // package:type/entry string for the message and throws Resources.NotFoundException if no name
    // exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
