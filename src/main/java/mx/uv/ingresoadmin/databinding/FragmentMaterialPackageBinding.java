/*
 * Wraps the views of the material package layout so callers use typed final fields in place of
 * repeated lookups, with the included exam divider held as its own ItemHeaderDividerBinding.
 * Either inflate overload builds the tree and gives its root to bind. bind checks each required id
 * in turn, throws a NullPointerException naming the first absent view, and otherwise passes all of
 * them to the private constructor. getRoot returns the root bind was given.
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

/**
 * Instances come only from bind, since the constructor is private, and only after all fourteen
 * child lookups have succeeded.
 */
public final class FragmentMaterialPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMaterialAccept;

  @NonNull
  public final Button btnMaterialCancel;

  @NonNull
  public final CircleImageView civMaterialAvatar;

  @NonNull
  public final ConstraintLayout ctlExamsLayout;

  @NonNull
  public final ConstraintLayout ctlTotalsLayout;

  /**
   * The wrapper from ItemHeaderDividerBinding.bind for the included divider, not the raw view
   * found under exam_divider.
   */
  @NonNull
  public final ItemHeaderDividerBinding examDivider;

  @NonNull
  public final LinearLayout llcActionLayout;

  @NonNull
  public final LinearLayout lltMaterialAvatarLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rrvExams;

  @NonNull
  public final TextView txvTotalMaterials;

  @NonNull
  public final TextView txvTotalRemaining;

  @NonNull
  public final TextView txvTotalTitle;

  @NonNull
  public final TextView txvTotalUsed;

  private FragmentMaterialPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMaterialAccept, @NonNull Button btnMaterialCancel,
      @NonNull CircleImageView civMaterialAvatar, @NonNull ConstraintLayout ctlExamsLayout,
      @NonNull ConstraintLayout ctlTotalsLayout, @NonNull ItemHeaderDividerBinding examDivider,
      @NonNull LinearLayout llcActionLayout, @NonNull LinearLayout lltMaterialAvatarLayout,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rrvExams,
      @NonNull TextView txvTotalMaterials, @NonNull TextView txvTotalRemaining,
      @NonNull TextView txvTotalTitle, @NonNull TextView txvTotalUsed) {
    this.rootView = rootView;
    this.btnMaterialAccept = btnMaterialAccept;
    this.btnMaterialCancel = btnMaterialCancel;
    this.civMaterialAvatar = civMaterialAvatar;
    this.ctlExamsLayout = ctlExamsLayout;
    this.ctlTotalsLayout = ctlTotalsLayout;
    this.examDivider = examDivider;
    this.llcActionLayout = llcActionLayout;
    this.lltMaterialAvatarLayout = lltMaterialAvatarLayout;
    this.loadingView = loadingView;
    this.rrvExams = rrvExams;
    this.txvTotalMaterials = txvTotalMaterials;
    this.txvTotalRemaining = txvTotalRemaining;
    this.txvTotalTitle = txvTotalTitle;
    this.txvTotalUsed = txvTotalUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent;
    // attaching, if asked, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_material_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out jumps straight to the throw after this block with id still naming the failed
    // lookup; for example, a missing rrv_exams leaves the four text-view lookups after it unrun.
    missingId: {
      id = R.id.btn_material_accept;
      Button btnMaterialAccept = rootView.findViewById(id);
      if (btnMaterialAccept == null) {
        break missingId;
      }

      id = R.id.btn_material_cancel;
      Button btnMaterialCancel = rootView.findViewById(id);
      if (btnMaterialCancel == null) {
        break missingId;
      }

      id = R.id.civ_material_avatar;
      CircleImageView civMaterialAvatar = rootView.findViewById(id);
      if (civMaterialAvatar == null) {
        break missingId;
      }

      id = R.id.ctl_exams_layout;
      ConstraintLayout ctlExamsLayout = rootView.findViewById(id);
      if (ctlExamsLayout == null) {
        break missingId;
      }

      id = R.id.ctl_totals_layout;
      ConstraintLayout ctlTotalsLayout = rootView.findViewById(id);
      if (ctlTotalsLayout == null) {
        break missingId;
      }

      // exam_divider is also used in the material box layout; since the search is limited to
      // rootView's tree, each layout binds its own include.
      id = R.id.exam_divider;
      View examDivider = rootView.findViewById(id);
      if (examDivider == null) {
        break missingId;
      }
      // Built before the remaining lookups run; if a later view is missing, this nested binding is
      // discarded along with everything else.
      ItemHeaderDividerBinding binding_examDivider = ItemHeaderDividerBinding.bind(examDivider);

      id = R.id.llc_action_layout;
      LinearLayout llcActionLayout = rootView.findViewById(id);
      if (llcActionLayout == null) {
        break missingId;
      }

      id = R.id.llt_material_avatar_layout;
      LinearLayout lltMaterialAvatarLayout = rootView.findViewById(id);
      if (lltMaterialAvatarLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rrv_exams;
      RecyclerView rrvExams = rootView.findViewById(id);
      if (rrvExams == null) {
        break missingId;
      }

      id = R.id.txv_total_materials;
      TextView txvTotalMaterials = rootView.findViewById(id);
      if (txvTotalMaterials == null) {
        break missingId;
      }

      id = R.id.txv_total_remaining;
      TextView txvTotalRemaining = rootView.findViewById(id);
      if (txvTotalRemaining == null) {
        break missingId;
      }

      id = R.id.txv_total_title;
      TextView txvTotalTitle = rootView.findViewById(id);
      if (txvTotalTitle == null) {
        break missingId;
      }

      id = R.id.txv_total_used;
      TextView txvTotalUsed = rootView.findViewById(id);
      if (txvTotalUsed == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because four TextViews, two
      // ConstraintLayouts and two Buttons share types, a swapped pair would compile yet bind the
      // wrong views. A root that is not a ConstraintLayout fails the cast with ClassCastException.
      return new FragmentMaterialPackageBinding((ConstraintLayout) rootView, btnMaterialAccept,
          btnMaterialCancel, civMaterialAvatar, ctlExamsLayout, ctlTotalsLayout, binding_examDivider,
          llcActionLayout, lltMaterialAvatarLayout, loadingView, rrvExams, txvTotalMaterials,
          txvTotalRemaining, txvTotalTitle, txvTotalUsed);
    }
    // Resolves the numeric id to its package:type/entry resource name so the message names the
    // exact view; for example, a missing txv_total_used is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
