/*
 * Binds the classroom item layout, exposing text views for a classroom's name and its totals of
 * exams and versions. The constructor is private, so instances come only from bind, called
 * directly or through the inflate overloads. Each instance keeps its views as final fields for its
 * whole lifetime.
 */
package mx.uv.ingresoadmin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.uv.ingresoadmin.R;

/**
 * A view binding object that caches all the views in the inflated layout into public fields.
 */
public final class ItemClassroomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txvClassroomName;

  @NonNull
  public final TextView txvClassroomTotalExams;

  @NonNull
  public final TextView txvClassroomTotalVersions;

  private ItemClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txvClassroomName, @NonNull TextView txvClassroomTotalExams,
      @NonNull TextView txvClassroomTotalVersions) {
    this.rootView = rootView;
    this.txvClassroomName = txvClassroomName;
    this.txvClassroomTotalExams = txvClassroomTotalExams;
    this.txvClassroomTotalVersions = txvClassroomTotalVersions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, because
    // LayoutInflater returns the parent when it attaches, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.item_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassroomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw, while the success path
    // returns from inside it. The lookups run in field order: name, total exams, total versions.
    missingId: {
      id = R.id.txv_classroom_name;
      TextView txvClassroomName = rootView.findViewById(id);
      if (txvClassroomName == null) {
        break missingId;
      }

      id = R.id.txv_classroom_total_exams;
      TextView txvClassroomTotalExams = rootView.findViewById(id);
      if (txvClassroomTotalExams == null) {
        break missingId;
      }

      id = R.id.txv_classroom_total_versions;
      TextView txvClassroomTotalVersions = rootView.findViewById(id);
      if (txvClassroomTotalVersions == null) {
        break missingId;
      }

      return new ItemClassroomBinding((ConstraintLayout) rootView, txvClassroomName,
          txvClassroomTotalExams, txvClassroomTotalVersions);
    }
    // Only reached after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
