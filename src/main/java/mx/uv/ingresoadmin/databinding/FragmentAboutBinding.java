/*
 * Binds the about screen, a ScrollView root holding thirteen TextViews, two Buttons and one
 * ImageView, and exposes each as a final typed field. The inflate overloads create the view tree
 * detached, attach it to the parent only when asked, and then call bind. bind resolves all sixteen
 * views one by one in a fixed order. It builds the holder only when every lookup succeeds;
 * otherwise it throws a NullPointerException naming the first id it could not find. Callers
 * therefore get either a fully populated holder or an exception, never a partly filled one.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.uv.ingresoadmin.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView aboutAppCopy;

  @NonNull
  public final TextView aboutAppDescription;

  @NonNull
  public final TextView aboutAppName;

  @NonNull
  public final TextView aboutAppVersion;

  @NonNull
  public final TextView aboutColaboration01;

  @NonNull
  public final TextView aboutColaborationTitle;

  @NonNull
  public final TextView aboutContactDescription;

  @NonNull
  public final TextView aboutContactTitle;

  @NonNull
  public final TextView aboutDev01;

  @NonNull
  public final TextView aboutDev02;

  @NonNull
  public final TextView aboutDev03;

  @NonNull
  public final TextView aboutDevDescription;

  @NonNull
  public final TextView aboutDevTitle;

  @NonNull
  public final Button aboutEmailButton;

  @NonNull
  public final ImageView aboutLogoUV;

  @NonNull
  public final Button aboutUrlButton;

  /**
   * Private so that bind is the only path to an instance. By then each of the sixteen arguments
   * has passed its null check, so every public field is non-null. The parameter order must match
   * the argument order used in bind, since many neighbours share the TextView type and a swap
   * would still type-check.
   */
  private FragmentAboutBinding(@NonNull ScrollView rootView, @NonNull TextView aboutAppCopy,
      @NonNull TextView aboutAppDescription, @NonNull TextView aboutAppName,
      @NonNull TextView aboutAppVersion, @NonNull TextView aboutColaboration01,
      @NonNull TextView aboutColaborationTitle, @NonNull TextView aboutContactDescription,
      @NonNull TextView aboutContactTitle, @NonNull TextView aboutDev01,
      @NonNull TextView aboutDev02, @NonNull TextView aboutDev03,
      @NonNull TextView aboutDevDescription, @NonNull TextView aboutDevTitle,
      @NonNull Button aboutEmailButton, @NonNull ImageView aboutLogoUV,
      @NonNull Button aboutUrlButton) {
    this.rootView = rootView;
    this.aboutAppCopy = aboutAppCopy;
    this.aboutAppDescription = aboutAppDescription;
    this.aboutAppName = aboutAppName;
    this.aboutAppVersion = aboutAppVersion;
    this.aboutColaboration01 = aboutColaboration01;
    this.aboutColaborationTitle = aboutColaborationTitle;
    this.aboutContactDescription = aboutContactDescription;
    this.aboutContactTitle = aboutContactTitle;
    this.aboutDev01 = aboutDev01;
    this.aboutDev02 = aboutDev02;
    this.aboutDev03 = aboutDev03;
    this.aboutDevDescription = aboutDevDescription;
    this.aboutDevTitle = aboutDevTitle;
    this.aboutEmailButton = aboutEmailButton;
    this.aboutLogoUV = aboutLogoUV;
    this.aboutUrlButton = aboutUrlButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same layout resource backs both overloads. The single-argument form passes a null parent
    // and false, so it skips the attachment branch.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order, and the first null breaks out. A layout lacking both
    // aboutDev02 and aboutUrlButton therefore reports only aboutDev02, and after that is fixed the
    // next bind reports aboutUrlButton.
    missingId: {
      id = R.id.aboutAppCopy;
      TextView aboutAppCopy = rootView.findViewById(id);
      if (aboutAppCopy == null) {
        break missingId;
      }

      id = R.id.aboutAppDescription;
      TextView aboutAppDescription = rootView.findViewById(id);
      if (aboutAppDescription == null) {
        break missingId;
      }

      id = R.id.aboutAppName;
      TextView aboutAppName = rootView.findViewById(id);
      if (aboutAppName == null) {
        break missingId;
      }

      id = R.id.aboutAppVersion;
      TextView aboutAppVersion = rootView.findViewById(id);
      if (aboutAppVersion == null) {
        break missingId;
      }

      id = R.id.aboutColaboration01;
      TextView aboutColaboration01 = rootView.findViewById(id);
      if (aboutColaboration01 == null) {
        break missingId;
      }

      id = R.id.aboutColaborationTitle;
      TextView aboutColaborationTitle = rootView.findViewById(id);
      if (aboutColaborationTitle == null) {
        break missingId;
      }

      id = R.id.aboutContactDescription;
      TextView aboutContactDescription = rootView.findViewById(id);
      if (aboutContactDescription == null) {
        break missingId;
      }

      id = R.id.aboutContactTitle;
      TextView aboutContactTitle = rootView.findViewById(id);
      if (aboutContactTitle == null) {
        break missingId;
      }

      id = R.id.aboutDev01;
      TextView aboutDev01 = rootView.findViewById(id);
      if (aboutDev01 == null) {
        break missingId;
      }

      id = R.id.aboutDev02;
      TextView aboutDev02 = rootView.findViewById(id);
      if (aboutDev02 == null) {
        break missingId;
      }

      id = R.id.aboutDev03;
      TextView aboutDev03 = rootView.findViewById(id);
      if (aboutDev03 == null) {
        break missingId;
      }

      id = R.id.aboutDevDescription;
      TextView aboutDevDescription = rootView.findViewById(id);
      if (aboutDevDescription == null) {
        break missingId;
      }

      id = R.id.aboutDevTitle;
      TextView aboutDevTitle = rootView.findViewById(id);
      if (aboutDevTitle == null) {
        break missingId;
      }

      // findViewById's generic result is cast to Button on assignment. If the id belongs to a view
      // of another type, a ClassCastException is thrown here instead of breaking to the
      // missing-view message.
      id = R.id.aboutEmailButton;
      Button aboutEmailButton = rootView.findViewById(id);
      if (aboutEmailButton == null) {
        break missingId;
      }

      id = R.id.aboutLogoUV;
      ImageView aboutLogoUV = rootView.findViewById(id);
      if (aboutLogoUV == null) {
        break missingId;
      }

      id = R.id.aboutUrlButton;
      Button aboutUrlButton = rootView.findViewById(id);
      if (aboutUrlButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The root must be a ScrollView, or
      // this cast throws ClassCastException.
      return new FragmentAboutBinding((ScrollView) rootView, aboutAppCopy, aboutAppDescription,
          aboutAppName, aboutAppVersion, aboutColaboration01, aboutColaborationTitle,
          aboutContactDescription, aboutContactTitle, aboutDev01, aboutDev02, aboutDev03,
          aboutDevDescription, aboutDevTitle, aboutEmailButton, aboutLogoUV, aboutUrlButton);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the message. It runs only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
