/*
 * Gathers the widgets of the login layout into one object so callers reach each one through a
 * typed final field instead of looking it up again. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves each required child by id and either throws a
 * NullPointerException naming the first absent one or calls the private constructor with all of
 * them. getRoot later returns that same root, so the fields and the root always come from one
 * tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mx.uv.ingresoadmin.R;
import mx.uv.ingresoadmin.views.LoadingView;

/**
 * The constructor is private, so bind is the only way to get an instance, and it constructs one
 * only after every lookup has succeeded.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LoadingView loginLoading;

  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordLayout;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextInputEditText loginUsername;

  @NonNull
  public final TextInputLayout loginUsernameLayout;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView imageView,
      @NonNull Button loginButton, @NonNull LoadingView loginLoading,
      @NonNull TextInputEditText loginPassword, @NonNull TextInputLayout loginPasswordLayout,
      @NonNull TextView loginTitle, @NonNull TextInputEditText loginUsername,
      @NonNull TextInputLayout loginUsernameLayout, @NonNull ScrollView scrollView2,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.imageView = imageView;
    this.loginButton = loginButton;
    this.loginLoading = loginLoading;
    this.loginPassword = loginPassword;
    this.loginPasswordLayout = loginPasswordLayout;
    this.loginTitle = loginTitle;
    this.loginUsername = loginUsername;
    this.loginUsernameLayout = loginUsernameLayout;
    this.scrollView2 = scrollView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching: with true the inflater would return the parent instead
    // of the layout root, and bind must receive the root. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block, skips the return and reaches the throw with id still set to the
    // view that failed; for example, if loginButton is absent, the eight lookups after it never
    // run and only that id is reported.
    missingId: {
      id = R.id.constraintLayout3;
      // findViewById searches only rootView and its descendants; if two views in this tree share
      // an id, the first one found is bound.
      ConstraintLayout constraintLayout3 = rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_loading;
      LoadingView loginLoading = rootView.findViewById(id);
      if (loginLoading == null) {
        break missingId;
      }

      id = R.id.loginPassword;
      TextInputEditText loginPassword = rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.loginPasswordLayout;
      TextInputLayout loginPasswordLayout = rootView.findViewById(id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.loginTitle;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.loginUsername;
      TextInputEditText loginUsername = rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.loginUsernameLayout;
      TextInputLayout loginUsernameLayout = rootView.findViewById(id);
      if (loginUsernameLayout == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // ends in ClassCastException here even when every child was found.
      return new FragmentLoginBinding((ConstraintLayout) rootView, constraintLayout3, imageView,
          loginButton, loginLoading, loginPassword, loginPasswordLayout, loginTitle, loginUsername,
          loginUsernameLayout, scrollView2, textView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
