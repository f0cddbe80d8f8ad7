/*
 * Collects the widgets of the material box layout into one object, wrapping its two included
 * header dividers in their own ItemHeaderDividerBinding. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up each required view by id in a fixed order, throws a
 * NullPointerException naming the first one missing, and otherwise hands everything to the private
 * constructor. The fields are final, so a binding always reflects the single tree it was built
 * from.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.uv.ingresoadmin.R;
import mx.uv.ingresoadmin.views.LoadingView;

public final class FragmentMaterialBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBoxAccept;

  @NonNull
  public final Button btnBoxCancel;

  @NonNull
  public final CircleImageView civBoxAvatar;

  /**
   * Holds the wrapper returned by ItemHeaderDividerBinding.bind for the included divider, not the
   * divider view itself; examDivider below is built the same way.
   */
  @NonNull
  public final ItemHeaderDividerBinding classroomDivider;

  @NonNull
  public final ConstraintLayout cnlBoxClassrooms;

  @NonNull
  public final ConstraintLayout cnlBoxExams;

  @NonNull
  public final ConstraintLayout cnlBoxTotalsLayout;

  @NonNull
  public final ItemHeaderDividerBinding examDivider;

  @NonNull
  public final LinearLayout llcActionLayout;

  @NonNull
  public final LinearLayout lnlBoxAvatarContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rlvClassrooms;

  @NonNull
  public final RecyclerView rlvExams;

  @NonNull
  public final TextView txtBoxTotalNotPresented;

  @NonNull
  public final TextView txtBoxTotalPresented;

  @NonNull
  public final TextView txvBoxTotal;

  @NonNull
  public final TextView txvBoxTotalTitle;

  private FragmentMaterialBoxBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBoxAccept,
      @NonNull Button btnBoxCancel, @NonNull CircleImageView civBoxAvatar,
      @NonNull ItemHeaderDividerBinding classroomDivider,
      @NonNull ConstraintLayout cnlBoxClassrooms, @NonNull ConstraintLayout cnlBoxExams,
      @NonNull ConstraintLayout cnlBoxTotalsLayout,
      @NonNull ItemHeaderDividerBinding examDivider, @NonNull LinearLayout llcActionLayout,
      @NonNull LinearLayout lnlBoxAvatarContainer, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rlvClassrooms, @NonNull RecyclerView rlvExams,
      @NonNull TextView txtBoxTotalNotPresented, @NonNull TextView txtBoxTotalPresented,
      @NonNull TextView txvBoxTotal, @NonNull TextView txvBoxTotalTitle) {
    this.rootView = rootView;
    this.btnBoxAccept = btnBoxAccept;
    this.btnBoxCancel = btnBoxCancel;
    this.civBoxAvatar = civBoxAvatar;
    this.classroomDivider = classroomDivider;
    this.cnlBoxClassrooms = cnlBoxClassrooms;
    this.cnlBoxExams = cnlBoxExams;
    this.cnlBoxTotalsLayout = cnlBoxTotalsLayout;
    this.examDivider = examDivider;
    this.llcActionLayout = llcActionLayout;
    this.lnlBoxAvatarContainer = lnlBoxAvatarContainer;
    this.loadingView = loadingView;
    this.rlvClassrooms = rlvClassrooms;
    this.rlvExams = rlvExams;
    this.txtBoxTotalNotPresented = txtBoxTotalNotPresented;
    this.txtBoxTotalPresented = txtBoxTotalPresented;
    this.txvBoxTotal = txvBoxTotal;
    this.txvBoxTotalTitle = txvBoxTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no LayoutParams are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind needs;
    // with true the inflater would hand back the parent. The parent, when given, still shapes the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_material_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first failure, so the order decides which id
    // the exception names; for example, with both btn_box_accept and txv_box_total absent, only
    // btn_box_accept is reported.
    missingId: {
      id = R.id.btn_box_accept;
      Button btnBoxAccept = rootView.findViewById(id);
      if (btnBoxAccept == null) {
        break missingId;
      }

      id = R.id.btn_box_cancel;
      Button btnBoxCancel = rootView.findViewById(id);
      if (btnBoxCancel == null) {
        break missingId;
      }

      id = R.id.civ_box_avatar;
      CircleImageView civBoxAvatar = rootView.findViewById(id);
      if (civBoxAvatar == null) {
        break missingId;
      }

      id = R.id.classroom_divider;
      // The include is looked up as a plain View because only its wrapper is stored; an absent
      // include fails here like any other view.
      View classroomDivider = rootView.findViewById(id);
      if (classroomDivider == null) {
        break missingId;
      }
      // The nested binding is built right away, before the later lookups; if one of them then
      // fails, this wrapper is simply dropped with the rest.
      ItemHeaderDividerBinding binding_classroomDivider = ItemHeaderDividerBinding.bind(classroomDivider);

      id = R.id.cnl_box_classrooms;
      ConstraintLayout cnlBoxClassrooms = rootView.findViewById(id);
      if (cnlBoxClassrooms == null) {
        break missingId;
      }

      id = R.id.cnl_box_exams;
      ConstraintLayout cnlBoxExams = rootView.findViewById(id);
      if (cnlBoxExams == null) {
        break missingId;
      }

      id = R.id.cnl_box_totals_layout;
      ConstraintLayout cnlBoxTotalsLayout = rootView.findViewById(id);
      if (cnlBoxTotalsLayout == null) {
        break missingId;
      }

      id = R.id.exam_divider;
      View examDivider = rootView.findViewById(id);
      if (examDivider == null) {
        break missingId;
      }
      ItemHeaderDividerBinding binding_examDivider = ItemHeaderDividerBinding.bind(examDivider);

      id = R.id.llc_action_layout;
      LinearLayout llcActionLayout = rootView.findViewById(id);
      if (llcActionLayout == null) {
        break missingId;
      }

      id = R.id.lnl_box_avatar_container;
      LinearLayout lnlBoxAvatarContainer = rootView.findViewById(id);
      if (lnlBoxAvatarContainer == null) {
        break missingId;
      }

      // The loadingView id is also used by the other layouts here; findViewById searches only
      // under rootView, so the shared name does not clash.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlv_classrooms;
      RecyclerView rlvClassrooms = rootView.findViewById(id);
      if (rlvClassrooms == null) {
        break missingId;
      }

      id = R.id.rlv_exams;
      RecyclerView rlvExams = rootView.findViewById(id);
      if (rlvExams == null) {
        break missingId;
      }

      id = R.id.txt_box_total_not_presented;
      TextView txtBoxTotalNotPresented = rootView.findViewById(id);
      if (txtBoxTotalNotPresented == null) {
        break missingId;
      }

      id = R.id.txt_box_total_presented;
      TextView txtBoxTotalPresented = rootView.findViewById(id);
      if (txtBoxTotalPresented == null) {
        break missingId;
      }

      id = R.id.txv_box_total;
      TextView txvBoxTotal = rootView.findViewById(id);
      if (txvBoxTotal == null) {
        break missingId;
      }

      id = R.id.txv_box_total_title;
      TextView txvBoxTotalTitle = rootView.findViewById(id);
      if (txvBoxTotalTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. With four TextViews, three
      // ConstraintLayouts and two divider bindings of matching types, swapping two would still
      // compile but bind the wrong widgets. The cast needs the layout's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new FragmentMaterialBoxBinding((ConstraintLayout) rootView, btnBoxAccept, btnBoxCancel,
          civBoxAvatar, binding_classroomDivider, cnlBoxClassrooms, cnlBoxExams,
          cnlBoxTotalsLayout, binding_examDivider, llcActionLayout, lnlBoxAvatarContainer,
          loadingView, rlvClassrooms, rlvExams, txtBoxTotalNotPresented, txtBoxTotalPresented,
          txvBoxTotal, txvBoxTotalTitle);
    }
    // The id here is the one set just before the failed lookup, turned into its package:type/entry
    // resource name so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
