/*
 * Binds the profile layout's eighteen child views to typed public fields. The inflate methods
 * build the layout and pass its root to bind, which looks up each id in a fixed order and stops at
 * the first miss. If every lookup succeeds, bind feeds all of them to the private constructor, so
 * every field of a holder is non-null. If a view is missing, bind throws a NullPointerException
 * whose message names the missing resource.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.uv.ingresoadmin.R;
import mx.uv.ingresoadmin.views.EmptyView;
import mx.uv.ingresoadmin.views.LoadingView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type, so callers need no
   * cast to reach the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clQrLayout;

  @NonNull
  public final ConstraintLayout clSiteLayout;

  /**
   * CircleImageView from the hdodenhof library, an ImageView subclass that draws its image clipped
   * to a circle.
   */
  @NonNull
  public final CircleImageView cliProfileAvatar;

  @NonNull
  public final ConstraintLayout cnlContent;

  /**
   * LoadingView and EmptyView are project view types. bind requires a view with each id but does
   * not check its class beforehand, so a view of another class fails with ClassCastException at
   * its local assignment.
   */
  @NonNull
  public final LoadingView contentLoading;

  @NonNull
  public final ConstraintLayout ctlClassroomLayout;

  @NonNull
  public final ImageView imvQrCode;

  @NonNull
  public final EmptyView profileEmptyView;

  @NonNull
  public final ScrollView slvContent;

  @NonNull
  public final TextView txvProfileClassroom;

  @NonNull
  public final TextView txvProfileClassroomNumber;

  @NonNull
  public final TextView txvProfileClassroomTitle;

  @NonNull
  public final TextView txvProfileFolio;

  @NonNull
  public final TextView txvProfileName;

  @NonNull
  public final TextView txvProfileRegion;

  @NonNull
  public final TextView txvProfileSite;

  @NonNull
  public final TextView txvProfileSiteTitle;

  @NonNull
  public final TextView txvProfileType;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so the
   * argument order in bind must match this list exactly: swapping two TextViews still compiles but
   * wires the wrong views.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQrLayout, @NonNull ConstraintLayout clSiteLayout,
      @NonNull CircleImageView cliProfileAvatar, @NonNull ConstraintLayout cnlContent,
      @NonNull LoadingView contentLoading, @NonNull ConstraintLayout ctlClassroomLayout,
      @NonNull ImageView imvQrCode, @NonNull EmptyView profileEmptyView,
      @NonNull ScrollView slvContent, @NonNull TextView txvProfileClassroom,
      @NonNull TextView txvProfileClassroomNumber, @NonNull TextView txvProfileClassroomTitle,
      @NonNull TextView txvProfileFolio, @NonNull TextView txvProfileName,
      @NonNull TextView txvProfileRegion, @NonNull TextView txvProfileSite,
      @NonNull TextView txvProfileSiteTitle, @NonNull TextView txvProfileType) {
    this.rootView = rootView;
    this.clQrLayout = clQrLayout;
    this.clSiteLayout = clSiteLayout;
    this.cliProfileAvatar = cliProfileAvatar;
    this.cnlContent = cnlContent;
    this.contentLoading = contentLoading;
    this.ctlClassroomLayout = ctlClassroomLayout;
    this.imvQrCode = imvQrCode;
    this.profileEmptyView = profileEmptyView;
    this.slvContent = slvContent;
    this.txvProfileClassroom = txvProfileClassroom;
    this.txvProfileClassroomNumber = txvProfileClassroomNumber;
    this.txvProfileClassroomTitle = txvProfileClassroomTitle;
    this.txvProfileFolio = txvProfileFolio;
    this.txvProfileName = txvProfileName;
    this.txvProfileRegion = txvProfileRegion;
    this.txvProfileSite = txvProfileSite;
    this.txvProfileSiteTitle = txvProfileSiteTitle;
    this.txvProfileType = txvProfileType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; use the three-argument form when the container is known
    // so the root gets its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so inflate returns the new root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, with both cl_site_layout
    // and txv_profile_type absent, the error names cl_site_layout and the later ids are never
    // tried.
    missingId: {
      id = R.id.cl_qr_layout;
      ConstraintLayout clQrLayout = rootView.findViewById(id);
      if (clQrLayout == null) {
        break missingId;
      }

      id = R.id.cl_site_layout;
      ConstraintLayout clSiteLayout = rootView.findViewById(id);
      if (clSiteLayout == null) {
        break missingId;
      }

      id = R.id.cli_profile_avatar;
      // findViewById is generic, so assigning the result to a typed local inserts a cast; a view
      // with this id but another class throws ClassCastException here rather than being reported
      // as missing.
      CircleImageView cliProfileAvatar = rootView.findViewById(id);
      if (cliProfileAvatar == null) {
        break missingId;
      }

      id = R.id.cnl_content;
      ConstraintLayout cnlContent = rootView.findViewById(id);
      if (cnlContent == null) {
        break missingId;
      }

      id = R.id.content_loading;
      LoadingView contentLoading = rootView.findViewById(id);
      if (contentLoading == null) {
        break missingId;
      }

      id = R.id.ctl_classroom_layout;
      ConstraintLayout ctlClassroomLayout = rootView.findViewById(id);
      if (ctlClassroomLayout == null) {
        break missingId;
      }

      id = R.id.imv_qr_code;
      ImageView imvQrCode = rootView.findViewById(id);
      if (imvQrCode == null) {
        break missingId;
      }

      id = R.id.profile_empty_view;
      EmptyView profileEmptyView = rootView.findViewById(id);
      if (profileEmptyView == null) {
        break missingId;
      }

      id = R.id.slv_content;
      // findViewById searches the whole subtree of rootView, so views nested inside this
      // ScrollView are still found from the root.
      ScrollView slvContent = rootView.findViewById(id);
      if (slvContent == null) {
        break missingId;
      }

      id = R.id.txv_profile_classroom;
      TextView txvProfileClassroom = rootView.findViewById(id);
      if (txvProfileClassroom == null) {
        break missingId;
      }

      id = R.id.txv_profile_classroom_number;
      TextView txvProfileClassroomNumber = rootView.findViewById(id);
      if (txvProfileClassroomNumber == null) {
        break missingId;
      }

      id = R.id.txv_profile_classroom_title;
      TextView txvProfileClassroomTitle = rootView.findViewById(id);
      if (txvProfileClassroomTitle == null) {
        break missingId;
      }

      id = R.id.txv_profile_folio;
      TextView txvProfileFolio = rootView.findViewById(id);
      if (txvProfileFolio == null) {
        break missingId;
      }

      id = R.id.txv_profile_name;
      TextView txvProfileName = rootView.findViewById(id);
      if (txvProfileName == null) {
        break missingId;
      }

      id = R.id.txv_profile_region;
      TextView txvProfileRegion = rootView.findViewById(id);
      if (txvProfileRegion == null) {
        break missingId;
      }

      id = R.id.txv_profile_site;
      TextView txvProfileSite = rootView.findViewById(id);
      if (txvProfileSite == null) {
        break missingId;
      }

      id = R.id.txv_profile_site_title;
      TextView txvProfileSiteTitle = rootView.findViewById(id);
      if (txvProfileSiteTitle == null) {
        break missingId;
      }

      id = R.id.txv_profile_type;
      TextView txvProfileType = rootView.findViewById(id);
      if (txvProfileType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException, after all lookups have already passed.
      return new FragmentProfileBinding((ConstraintLayout) rootView, clQrLayout, clSiteLayout,
          cliProfileAvatar, cnlContent, contentLoading, ctlClassroomLayout, imvQrCode,
          profileEmptyView, slvContent, txvProfileClassroom, txvProfileClassroomNumber,
          txvProfileClassroomTitle, txvProfileFolio, txvProfileName, txvProfileRegion,
          txvProfileSite, txvProfileSiteTitle, txvProfileType);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/txv_profile_name. It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
