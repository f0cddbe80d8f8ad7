/*
 * Binds the main screen layout, exposing its app bar, toolbar, content frame and bottom navigation
 * bar as typed fields. bind finds the four views by id in the order app bar, frame, tab bar,
 * toolbar, and builds the object only if every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads delegate to bind, and
 * getRoot returns the ConstraintLayout root.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import mx.uv.ingresoadmin.R;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout mainActionbar;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final BottomNavigationView mainTabBar;

  @NonNull
  public final Toolbar mainToolbar;

  private LayoutMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout mainActionbar, @NonNull FrameLayout mainFrame,
      @NonNull BottomNavigationView mainTabBar, @NonNull Toolbar mainToolbar) {
    this.rootView = rootView;
    this.mainActionbar = mainActionbar;
    this.mainFrame = mainFrame;
    this.mainTabBar = mainTabBar;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the inflater returns the layout root rather than parent; a non-null
    // parent still lends layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.main_actionbar;
      AppBarLayout mainActionbar = rootView.findViewById(id);
      if (mainActionbar == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = rootView.findViewById(id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.main_tabBar;
      BottomNavigationView mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      // The toolbar is looked up from rootView rather than from the app bar, so it is found
      // wherever it sits in the tree.
      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      return new LayoutMainBinding((ConstraintLayout) rootView, mainActionbar, mainFrame,
          mainTabBar, mainToolbar);
    }
    // id still names the failing lookup, for example main_tabBar when the bottom navigation view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
