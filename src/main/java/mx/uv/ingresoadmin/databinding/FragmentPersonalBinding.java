/*
 * Holds the widgets of the personal layout as typed final fields so callers need no further
 * lookups. Each inflate overload builds the tree and passes its root to bind. bind checks the
 * thirteen required ids in a fixed order, throws a NullPointerException naming the first absent
 * view, and otherwise calls the private constructor. Unlike the material layouts, it binds no
 * nested include.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.uv.ingresoadmin.R;
import mx.uv.ingresoadmin.views.LoadingView;

/**
 * A private constructor means instances come only from bind, which builds one only after all
 * thirteen lookups succeed.
 */
public final class FragmentPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPersonalAccept;

  @NonNull
  public final Button btnSignature;

  @NonNull
  public final CircleImageView civPersonalAvatar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout ctlSignatureLayout;

  @NonNull
  public final ImageView imvStaffSignature;

  @NonNull
  public final LinearLayout lnlPersonalAvatarContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView txvPersonalFolio;

  @NonNull
  public final TextView txvPersonalName;

  @NonNull
  public final TextView txvSignatureTitle;

  @NonNull
  public final TextView txvSite;

  @NonNull
  public final TextView txvSiteTitle;

  private FragmentPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPersonalAccept, @NonNull Button btnSignature,
      @NonNull CircleImageView civPersonalAvatar, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout ctlSignatureLayout, @NonNull ImageView imvStaffSignature,
      @NonNull LinearLayout lnlPersonalAvatarContainer, @NonNull LoadingView loadingView,
      @NonNull TextView txvPersonalFolio, @NonNull TextView txvPersonalName,
      @NonNull TextView txvSignatureTitle, @NonNull TextView txvSite,
      @NonNull TextView txvSiteTitle) {
    // Only stores the references; every null check has already happened in bind.
    this.rootView = rootView;
    this.btnPersonalAccept = btnPersonalAccept;
    this.btnSignature = btnSignature;
    this.civPersonalAvatar = civPersonalAvatar;
    this.constraintLayout2 = constraintLayout2;
    this.ctlSignatureLayout = ctlSignatureLayout;
    this.imvStaffSignature = imvStaffSignature;
    this.lnlPersonalAvatarContainer = lnlPersonalAvatarContainer;
    this.loadingView = loadingView;
    this.txvPersonalFolio = txvPersonalFolio;
    this.txvPersonalName = txvPersonalName;
    this.txvSignatureTitle = txvSignatureTitle;
    this.txvSite = txvSite;
    this.txvSiteTitle = txvSiteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so getRoot and the child fields always belong to one
    // tree.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind needs; with true the
    // inflater would return the parent. A given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks to the throw after this block with id still set; for example, if
    // btn_signature is missing, only that id is named and the eleven later lookups never run.
    missingId: {
      id = R.id.btn_personal_accept;
      Button btnPersonalAccept = rootView.findViewById(id);
      if (btnPersonalAccept == null) {
        break missingId;
      }

      id = R.id.btn_signature;
      Button btnSignature = rootView.findViewById(id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.civ_personal_avatar;
      CircleImageView civPersonalAvatar = rootView.findViewById(id);
      if (civPersonalAvatar == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ctl_signature_layout;
      ConstraintLayout ctlSignatureLayout = rootView.findViewById(id);
      if (ctlSignatureLayout == null) {
        break missingId;
      }

      id = R.id.imv_staff_signature;
      ImageView imvStaffSignature = rootView.findViewById(id);
      if (imvStaffSignature == null) {
        break missingId;
      }

      id = R.id.lnl_personal_avatar_container;
      LinearLayout lnlPersonalAvatarContainer = rootView.findViewById(id);
      if (lnlPersonalAvatarContainer == null) {
        break missingId;
      }

      // Same loadingView id as in the material layouts; the search stays inside rootView's tree,
      // so each layout finds its own.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.txv_personal_folio;
      TextView txvPersonalFolio = rootView.findViewById(id);
      if (txvPersonalFolio == null) {
        break missingId;
      }

      id = R.id.txv_personal_name;
      TextView txvPersonalName = rootView.findViewById(id);
      if (txvPersonalName == null) {
        break missingId;
      }

      id = R.id.txv_signature_title;
      TextView txvSignatureTitle = rootView.findViewById(id);
      if (txvSignatureTitle == null) {
        break missingId;
      }

      id = R.id.txv_site;
      TextView txvSite = rootView.findViewById(id);
      if (txvSite == null) {
        break missingId;
      }

      id = R.id.txv_site_title;
      TextView txvSiteTitle = rootView.findViewById(id);
      if (txvSiteTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor. With five TextViews and two ConstraintLayouts
      // sharing types, a swapped pair compiles but binds the wrong views. A root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new FragmentPersonalBinding((ConstraintLayout) rootView, btnPersonalAccept,
          btnSignature, civPersonalAvatar, constraintLayout2, ctlSignatureLayout, imvStaffSignature,
          lnlPersonalAvatarContainer, loadingView, txvPersonalFolio, txvPersonalName,
          txvSignatureTitle, txvSite, txvSiteTitle);
    }
    // Resolves the id left by the failing lookup to its package:type/entry name, so the message
    // points at the exact view; an id absent from these resources would raise
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
