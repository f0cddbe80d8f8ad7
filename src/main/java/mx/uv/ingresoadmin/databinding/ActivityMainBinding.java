/*
 * Binds the main activity's drawer screen: the root DrawerLayout, the sidebar NavigationView and
 * an included content area that gets its own LayoutMainBinding. The inflate overloads build the
 * view tree and delegate to bind. bind looks up the content view first, binds it as a nested
 * binding, and then resolves the sidebar. A missing view at either step throws a
 * NullPointerException carrying that view's resource name. The root is exposed twice, through
 * getRoot and mainNavDrawer, and both refer to the same DrawerLayout instance.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import mx.uv.ingresoadmin.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LayoutMainBinding mainContent;

  @NonNull
  public final DrawerLayout mainNavDrawer;

  @NonNull
  public final NavigationView mainSidebar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LayoutMainBinding mainContent,
      @NonNull DrawerLayout mainNavDrawer, @NonNull NavigationView mainSidebar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.mainNavDrawer = mainNavDrawer;
    this.mainSidebar = mainSidebar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.main_content;
      View mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }
      // The included content is bound as soon as it is found, before main_sidebar is looked up, so
      // the holder keeps its nested binding rather than the bare view.
      LayoutMainBinding binding_mainContent = LayoutMainBinding.bind(mainContent);

      // mainNavDrawer needs no lookup because it is the root itself, so it can never be missing.
      // The cast fails only if the layout root is not a DrawerLayout.
      DrawerLayout mainNavDrawer = (DrawerLayout) rootView;

      id = R.id.main_sidebar;
      NavigationView mainSidebar = rootView.findViewById(id);
      if (mainSidebar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_mainContent, mainNavDrawer,
          mainSidebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
