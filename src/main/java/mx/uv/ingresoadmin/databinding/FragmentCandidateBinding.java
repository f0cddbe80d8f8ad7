/*
 * Holds direct references to the thirty-two child views of the fragment_candidate layout, plus its
 * root, so code can read and update them without repeated lookups. Inflation goes through inflate,
 * which always ends in bind, while code that already holds an inflated tree calls bind itself.
 * bind looks the views up in a fixed order, stops at the first one not found and throws with that
 * view's resource name, so an instance exists only when every view is present and the root is a
 * ConstraintLayout. Apart from the ids it checks, the flow matches the box information binding in
 * this package.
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
 * Implements ViewBinding, so code written against that interface can reach this layout's root
 * through getRoot without knowing the concrete type.
 */
public final class FragmentCandidateBinding implements ViewBinding {
  /**
   * The view passed to bind, kept after being cast to ConstraintLayout; it is what getRoot returns
   * and what the caller attaches or displays.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once an instance exists, since bind throws before
   * construction if any view is missing.
   */
  @NonNull
  public final Button btnCandidateAccept;

  @NonNull
  public final Button btnSignature;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that exact
   * class for this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView cliCandidateAvatar;

  @NonNull
  public final ConstraintLayout ctlClassroomLayout;

  /**
   * The five ctlDis containers each have a matching imvDis image further down; they are separate
   * fields looked up by separate ids, so renaming one in the layout does not rename the other.
   */
  @NonNull
  public final ConstraintLayout ctlDisHearing;

  @NonNull
  public final ConstraintLayout ctlDisIntellectual;

  @NonNull
  public final ConstraintLayout ctlDisPhysical;

  @NonNull
  public final ConstraintLayout ctlDisPsychosocial;

  @NonNull
  public final ConstraintLayout ctlDisVisual;

  @NonNull
  public final ConstraintLayout ctlDisabilityLayout;

  @NonNull
  public final ConstraintLayout ctlIdentificationLayout;

  @NonNull
  public final ConstraintLayout ctlSignatureLayout;

  @NonNull
  public final ConstraintLayout ctlSiteLayout;

  /**
   * Uses the prefix ctxv but is an ordinary TextView, so the layout may declare TextView or any
   * subclass of it for this id.
   */
  @NonNull
  public final TextView ctxvCandidateSeatNumber;

  @NonNull
  public final ImageView imvCandidateIdentification;

  @NonNull
  public final ImageView imvCandidateSignature;

  @NonNull
  public final ImageView imvDisHearing;

  @NonNull
  public final ImageView imvDisIntellectual;

  @NonNull
  public final ImageView imvDisPhysical;

  @NonNull
  public final ImageView imvDisPsychosocial;

  @NonNull
  public final ImageView imvDisVisual;

  @NonNull
  public final LinearLayout lnlCandidateAvatarContainer;

  @NonNull
  public final LoadingView loadingView;

  /**
   * This field and tvxSignatureTitle use the prefix tvx rather than txv; the names match the
   * layout ids exactly, so they must stay as spelled.
   */
  @NonNull
  public final TextView tvxCandidateIdentificationTitle;

  @NonNull
  public final TextView tvxSignatureTitle;

  @NonNull
  public final TextView txvCandidateClassroom;

  @NonNull
  public final TextView txvCandidateClassroomTitle;

  @NonNull
  public final TextView txvCandidateFolio;

  @NonNull
  public final TextView txvCandidateName;

  @NonNull
  public final TextView txvCandidateSite;

  @NonNull
  public final TextView txvCandidateSiteAddress;

  @NonNull
  public final TextView txvCandidateSiteTitle;

  /**
   * Private; bind is the only caller, and it passes the thirty-two children in the same order as
   * the fields, so adding a view means changing the fields, this signature, bind and the call in
   * bind together.
   */
  private FragmentCandidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCandidateAccept, @NonNull Button btnSignature,
      @NonNull CircleImageView cliCandidateAvatar, @NonNull ConstraintLayout ctlClassroomLayout,
      @NonNull ConstraintLayout ctlDisHearing, @NonNull ConstraintLayout ctlDisIntellectual,
      @NonNull ConstraintLayout ctlDisPhysical, @NonNull ConstraintLayout ctlDisPsychosocial,
      @NonNull ConstraintLayout ctlDisVisual, @NonNull ConstraintLayout ctlDisabilityLayout,
      @NonNull ConstraintLayout ctlIdentificationLayout, @NonNull ConstraintLayout ctlSignatureLayout,
      @NonNull ConstraintLayout ctlSiteLayout, @NonNull TextView ctxvCandidateSeatNumber,
      @NonNull ImageView imvCandidateIdentification, @NonNull ImageView imvCandidateSignature,
      @NonNull ImageView imvDisHearing, @NonNull ImageView imvDisIntellectual,
      @NonNull ImageView imvDisPhysical, @NonNull ImageView imvDisPsychosocial,
      @NonNull ImageView imvDisVisual, @NonNull LinearLayout lnlCandidateAvatarContainer,
      @NonNull LoadingView loadingView, @NonNull TextView tvxCandidateIdentificationTitle,
      @NonNull TextView tvxSignatureTitle, @NonNull TextView txvCandidateClassroom,
      @NonNull TextView txvCandidateClassroomTitle, @NonNull TextView txvCandidateFolio,
      @NonNull TextView txvCandidateName, @NonNull TextView txvCandidateSite,
      @NonNull TextView txvCandidateSiteAddress, @NonNull TextView txvCandidateSiteTitle) {
    this.rootView = rootView;
    this.btnCandidateAccept = btnCandidateAccept;
    this.btnSignature = btnSignature;
    this.cliCandidateAvatar = cliCandidateAvatar;
    this.ctlClassroomLayout = ctlClassroomLayout;
    this.ctlDisHearing = ctlDisHearing;
    this.ctlDisIntellectual = ctlDisIntellectual;
    this.ctlDisPhysical = ctlDisPhysical;
    this.ctlDisPsychosocial = ctlDisPsychosocial;
    this.ctlDisVisual = ctlDisVisual;
    this.ctlDisabilityLayout = ctlDisabilityLayout;
    this.ctlIdentificationLayout = ctlIdentificationLayout;
    this.ctlSignatureLayout = ctlSignatureLayout;
    this.ctlSiteLayout = ctlSiteLayout;
    this.ctxvCandidateSeatNumber = ctxvCandidateSeatNumber;
    this.imvCandidateIdentification = imvCandidateIdentification;
    this.imvCandidateSignature = imvCandidateSignature;
    this.imvDisHearing = imvDisHearing;
    this.imvDisIntellectual = imvDisIntellectual;
    this.imvDisPhysical = imvDisPhysical;
    this.imvDisPsychosocial = imvDisPsychosocial;
    this.imvDisVisual = imvDisVisual;
    this.lnlCandidateAvatarContainer = lnlCandidateAvatarContainer;
    this.loadingView = loadingView;
    this.tvxCandidateIdentificationTitle = tvxCandidateIdentificationTitle;
    this.tvxSignatureTitle = tvxSignatureTitle;
    this.txvCandidateClassroom = txvCandidateClassroom;
    this.txvCandidateClassroomTitle = txvCandidateClassroomTitle;
    this.txvCandidateFolio = txvCandidateFolio;
    this.txvCandidateName = txvCandidateName;
    this.txvCandidateSite = txvCandidateSite;
    this.txvCandidateSiteAddress = txvCandidateSiteAddress;
    this.txvCandidateSiteTitle = txvCandidateSiteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the returned root then has no layout params from a
    // container until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout's root rather than parent, and parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_candidate, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the view is added before bind runs, so a missing child still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCandidateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Each step stores the id first and then looks it up, so when a lookup fails and the break
    // leaves the block, id names exactly that view; for example, with ctl_dis_visual absent, the
    // message names ctl_dis_visual and no later id is checked.
    missingId: {
      id = R.id.btn_candidate_accept;
      // The lookup searches rootView and its descendants and returns the first view with this id,
      // so the same id used twice in the layout binds whichever comes first.
      Button btnCandidateAccept = rootView.findViewById(id);
      if (btnCandidateAccept == null) {
        break missingId;
      }

      id = R.id.btn_signature;
      Button btnSignature = rootView.findViewById(id);
      if (btnSignature == null) {
        break missingId;
      }

      id = R.id.cli_candidate_avatar;
      CircleImageView cliCandidateAvatar = rootView.findViewById(id);
      if (cliCandidateAvatar == null) {
        break missingId;
      }

      id = R.id.ctl_classroom_layout;
      ConstraintLayout ctlClassroomLayout = rootView.findViewById(id);
      if (ctlClassroomLayout == null) {
        break missingId;
      }

      id = R.id.ctl_dis_hearing;
      ConstraintLayout ctlDisHearing = rootView.findViewById(id);
      if (ctlDisHearing == null) {
        break missingId;
      }

      id = R.id.ctl_dis_intellectual;
      ConstraintLayout ctlDisIntellectual = rootView.findViewById(id);
      if (ctlDisIntellectual == null) {
        break missingId;
      }

      id = R.id.ctl_dis_physical;
      ConstraintLayout ctlDisPhysical = rootView.findViewById(id);
      if (ctlDisPhysical == null) {
        break missingId;
      }

      id = R.id.ctl_dis_psychosocial;
      ConstraintLayout ctlDisPsychosocial = rootView.findViewById(id);
      if (ctlDisPsychosocial == null) {
        break missingId;
      }

      id = R.id.ctl_dis_visual;
      ConstraintLayout ctlDisVisual = rootView.findViewById(id);
      if (ctlDisVisual == null) {
        break missingId;
      }

      id = R.id.ctl_disability_layout;
      ConstraintLayout ctlDisabilityLayout = rootView.findViewById(id);
      if (ctlDisabilityLayout == null) {
        break missingId;
      }

      id = R.id.ctl_identification_layout;
      ConstraintLayout ctlIdentificationLayout = rootView.findViewById(id);
      if (ctlIdentificationLayout == null) {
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

      // The generic findViewById returns whatever type the assignment expects, so a view of the
      // wrong class here fails with ClassCastException rather than the missing-view message.
      id = R.id.ctxv_candidate_seat_number;
      TextView ctxvCandidateSeatNumber = rootView.findViewById(id);
      if (ctxvCandidateSeatNumber == null) {
        break missingId;
      }

      id = R.id.imv_candidate_identification;
      ImageView imvCandidateIdentification = rootView.findViewById(id);
      if (imvCandidateIdentification == null) {
        break missingId;
      }

      id = R.id.imv_candidate_signature;
      ImageView imvCandidateSignature = rootView.findViewById(id);
      if (imvCandidateSignature == null) {
        break missingId;
      }

      // The imvDis lookups run after the ctlDis ones, so when both a container and its image are
      // missing, the error names the container.
      id = R.id.imv_dis_hearing;
      ImageView imvDisHearing = rootView.findViewById(id);
      if (imvDisHearing == null) {
        break missingId;
      }

      id = R.id.imv_dis_intellectual;
      ImageView imvDisIntellectual = rootView.findViewById(id);
      if (imvDisIntellectual == null) {
        break missingId;
      }

      id = R.id.imv_dis_physical;
      ImageView imvDisPhysical = rootView.findViewById(id);
      if (imvDisPhysical == null) {
        break missingId;
      }

      id = R.id.imv_dis_psychosocial;
      ImageView imvDisPsychosocial = rootView.findViewById(id);
      if (imvDisPsychosocial == null) {
        break missingId;
      }

      id = R.id.imv_dis_visual;
      ImageView imvDisVisual = rootView.findViewById(id);
      if (imvDisVisual == null) {
        break missingId;
      }

      id = R.id.lnl_candidate_avatar_container;
      LinearLayout lnlCandidateAvatarContainer = rootView.findViewById(id);
      if (lnlCandidateAvatarContainer == null) {
        break missingId;
      }

      // This id is loadingView in camelCase, unlike the other snake_case ids, and it must match
      // the custom LoadingView class declared in the layout.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // Title and content lookups for the same section are not grouped together; order follows the
      // field names, which decides which missing view is reported first.
      id = R.id.tvx_candidate_identification_title;
      TextView tvxCandidateIdentificationTitle = rootView.findViewById(id);
      if (tvxCandidateIdentificationTitle == null) {
        break missingId;
      }

      id = R.id.tvx_signature_title;
      TextView tvxSignatureTitle = rootView.findViewById(id);
      if (tvxSignatureTitle == null) {
        break missingId;
      }

      id = R.id.txv_candidate_classroom;
      TextView txvCandidateClassroom = rootView.findViewById(id);
      if (txvCandidateClassroom == null) {
        break missingId;
      }

      id = R.id.txv_candidate_classroom_title;
      TextView txvCandidateClassroomTitle = rootView.findViewById(id);
      if (txvCandidateClassroomTitle == null) {
        break missingId;
      }

      id = R.id.txv_candidate_folio;
      TextView txvCandidateFolio = rootView.findViewById(id);
      if (txvCandidateFolio == null) {
        break missingId;
      }

      id = R.id.txv_candidate_name;
      TextView txvCandidateName = rootView.findViewById(id);
      if (txvCandidateName == null) {
        break missingId;
      }

      id = R.id.txv_candidate_site;
      TextView txvCandidateSite = rootView.findViewById(id);
      if (txvCandidateSite == null) {
        break missingId;
      }

      id = R.id.txv_candidate_site_address;
      TextView txvCandidateSiteAddress = rootView.findViewById(id);
      if (txvCandidateSiteAddress == null) {
        break missingId;
      }

      id = R.id.txv_candidate_site_title;
      TextView txvCandidateSiteTitle = rootView.findViewById(id);
      if (txvCandidateSiteTitle == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed. The cast throws ClassCastException when
      // the bound tree's root is not a ConstraintLayout, so no partial instance is ever returned.
      return new FragmentCandidateBinding((ConstraintLayout) rootView, btnCandidateAccept,
          btnSignature, cliCandidateAvatar, ctlClassroomLayout, ctlDisHearing, ctlDisIntellectual,
          ctlDisPhysical, ctlDisPsychosocial, ctlDisVisual, ctlDisabilityLayout,
          ctlIdentificationLayout, ctlSignatureLayout, ctlSiteLayout, ctxvCandidateSeatNumber,
          imvCandidateIdentification, imvCandidateSignature, imvDisHearing, imvDisIntellectual,
          imvDisPhysical, imvDisPsychosocial, imvDisVisual, lnlCandidateAvatarContainer, loadingView,
          tvxCandidateIdentificationTitle, tvxSignatureTitle, txvCandidateClassroom,
          txvCandidateClassroomTitle, txvCandidateFolio, txvCandidateName, txvCandidateSite,
          txvCandidateSiteAddress, txvCandidateSiteTitle);
    }
    // Reached only through a break, so id is always set here; getResourceName turns it into a
    // readable package:type/entry name and throws Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as an unchecked NullPointerException whose message ends with the
    // resource name, so the first missing view can be read straight from the crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
