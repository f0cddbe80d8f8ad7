/*
 * Holds direct references to the views of the fragment_box_info layout so callers can reach them
 * without looking them up again. A caller either inflates the layout through one of the inflate
 * overloads, which always end in bind, or passes an already inflated tree straight to bind. bind
 * resolves seventeen child views by id, one after another, and builds an instance only when every
 * one of them is found and the root is a ConstraintLayout. Every reference is final and set once
 * in the private constructor, so an instance keeps pointing at the tree it was bound to.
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
 * Implements ViewBinding, so any code that accepts a ViewBinding can reach the layout's root
 * through getRoot.
 */
public final class FragmentBoxInfoBinding implements ViewBinding {
  /**
   * The same object bind received as rootView, narrowed by the cast in bind; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields from here down can never be null in a built instance, because bind refuses
   * to construct one when any lookup fails.
   */
  @NonNull
  public final Button btnBoxAccept;

  @NonNull
  public final Button btnBoxCancel;

  @NonNull
  public final Button btnSignature;

  @NonNull
  public final CircleImageView civBoxAvatar;

  @NonNull
  public final ConstraintLayout ctlCoordinatorLayout;

  @NonNull
  public final ConstraintLayout ctlSignatureLayout;

  @NonNull
  public final ConstraintLayout ctlSiteLayout;

  @NonNull
  public final ImageView imvBoxSignature;

  @NonNull
  public final LinearLayout llcActionLayout;

  @NonNull
  public final LinearLayout lnlBoxAvatarContainer;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView txvBoxSite;

  @NonNull
  public final TextView txvBoxSiteTitle;

  @NonNull
  public final TextView txvBoxTotal;

  @NonNull
  public final TextView txvCoordinatorName;

  @NonNull
  public final TextView txvCoordinatorTitle;

  @NonNull
  public final TextView txvSignatureTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind checks every child argument
   * for null before calling it.
   */
  private FragmentBoxInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBoxAccept,
      @NonNull Button btnBoxCancel, @NonNull Button btnSignature,
      @NonNull CircleImageView civBoxAvatar, @NonNull ConstraintLayout ctlCoordinatorLayout,
      @NonNull ConstraintLayout ctlSignatureLayout, @NonNull ConstraintLayout ctlSiteLayout,
      @NonNull ImageView imvBoxSignature, @NonNull LinearLayout llcActionLayout,
      @NonNull LinearLayout lnlBoxAvatarContainer, @NonNull LoadingView loadingView,
      @NonNull TextView txvBoxSite, @NonNull TextView txvBoxSiteTitle, @NonNull TextView txvBoxTotal,
      @NonNull TextView txvCoordinatorName, @NonNull TextView txvCoordinatorTitle,
      @NonNull TextView txvSignatureTitle) {
    this.rootView = rootView;
    this.btnBoxAccept = btnBoxAccept;
    this.btnBoxCancel = btnBoxCancel;
    this.btnSignature = btnSignature;
    this.civBoxAvatar = civBoxAvatar;
    this.ctlCoordinatorLayout = ctlCoordinatorLayout;
    this.ctlSignatureLayout = ctlSignatureLayout;
    this.ctlSiteLayout = ctlSiteLayout;
    this.imvBoxSignature = imvBoxSignature;
    this.llcActionLayout = llcActionLayout;
    this.lnlBoxAvatarContainer = lnlBoxAvatarContainer;
    this.loadingView = loadingView;
    this.txvBoxSite = txvBoxSite;
    this.txvBoxSiteTitle = txvBoxSiteTitle;
    this.txvBoxTotal = txvBoxTotal;
    this.txvCoordinatorName = txvCoordinatorName;
    this.txvCoordinatorTitle = txvCoordinatorTitle;
    this.txvSignatureTitle = txvSignatureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from; use
    // the three-argument overload when the destination parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_box_info, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    // Attaching happens before bind, so if bind then throws, the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id of the first
    // view not found; later lookups are skipped, and only that one id is reported even if several
    // are absent.
    missingId: {
      id = R.id.btn_box_accept;
      // findViewById can match rootView itself or any descendant and returns the first match, so
      // two views sharing an id leave only one of them reachable here.
      Button btnBoxAccept = rootView.findViewById(id);
      if (btnBoxAccept == null) {
        break missingId;
      }

      id = R.id.btn_box_cancel;
      Button btnBoxCancel = rootView.findViewById(id);
      if (btnBoxCancel == null) {
        break missingId;
      }

      id = R.id.btn_signature;
      Button btnSignature = rootView.findViewById(id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.civ_box_avatar;
      CircleImageView civBoxAvatar = rootView.findViewById(id);
      if (civBoxAvatar == null) {
        break missingId;
      }

      id = R.id.ctl_coordinator_layout;
      ConstraintLayout ctlCoordinatorLayout = rootView.findViewById(id);
      if (ctlCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ctl_signature_layout;
      ConstraintLayout ctlSignatureLayout = rootView.findViewById(id);
      if (ctlSignatureLayout == null) {
        break missingId;
      }

      id = R.id.ctl_site_layout;
      ConstraintLayout ctlSiteLayout = rootView.findViewById(id);
      if (ctlSiteLayout == null) {
        break missingId;
      }

      id = R.id.imv_box_signature;
      ImageView imvBoxSignature = rootView.findViewById(id);
      if (imvBoxSignature == null) {
        break missingId;
      }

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

      // This id is spelled loadingView in camelCase, unlike the snake_case ids around it, so the
      // layout must use that exact spelling.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.txv_box_site;
      TextView txvBoxSite = rootView.findViewById(id);
      if (txvBoxSite == null) {
        break missingId;
      }

      id = R.id.txv_box_site_title;
      TextView txvBoxSiteTitle = rootView.findViewById(id);
      if (txvBoxSiteTitle == null) {
        break missingId;
      }

      id = R.id.txv_box_total;
      TextView txvBoxTotal = rootView.findViewById(id);
      if (txvBoxTotal == null) {
        break missingId;
      }

      id = R.id.txv_coordinator_name;
      TextView txvCoordinatorName = rootView.findViewById(id);
      if (txvCoordinatorName == null) {
        break missingId;
      }

      id = R.id.txv_coordinator_title;
      TextView txvCoordinatorTitle = rootView.findViewById(id);
      if (txvCoordinatorTitle == null) {
        break missingId;
      }

      id = R.id.txv_signature_title;
      TextView txvSignatureTitle = rootView.findViewById(id);
      if (txvSignatureTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // the tree's root is not a ConstraintLayout, so no instance is built in that case either.
      return new FragmentBoxInfoBinding((ConstraintLayout) rootView, btnBoxAccept, btnBoxCancel,
          btnSignature, civBoxAvatar, ctlCoordinatorLayout, ctlSignatureLayout, ctlSiteLayout,
          imvBoxSignature, llcActionLayout, lnlBoxAvatarContainer, loadingView, txvBoxSite,
          txvBoxSiteTitle, txvBoxTotal, txvCoordinatorName, txvCoordinatorTitle, txvSignatureTitle);
    }
    // Converts the numeric id into its full resource name in package:type/entry form for the
    // message; getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so the signature gives callers no warning; its message ends with
    // the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
