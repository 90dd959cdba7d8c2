/*
 * Binds the views of the breadcrumb_fragment layout to typed fields. inflate builds the layout
 * without a parent and hands its root to bind. bind looks up each of the six views by id and
 * constructs the binding only when all of them are found. The fields are final and set once in the
 * private constructor, so a binding always holds a complete set of views.
 */
package com.melvonor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvonor.core.R;
import com.melvonor.lib.breadcrumbview.BreadcrumbView;

/**
 * View binding for breadcrumb_fragment: the search field over the breadcrumb and the list with its
 * two empty texts.
 */
public final class BreadcrumbFragmentBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; getRoot returns it for setContentView or
   * a fragment's onCreateView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final BreadcrumbView breadcrumb;

  @NonNull
  public final LinearLayout breadcrumbFragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView noSearchResultText;

  private BreadcrumbFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView searchView, @NonNull BreadcrumbView breadcrumb,
      @NonNull LinearLayout breadcrumbFragmentContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText, @NonNull TextView noSearchResultText) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.breadcrumb = breadcrumb;
    this.breadcrumbFragmentContainer = breadcrumbFragmentContainer;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.noSearchResultText = noSearchResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreadcrumbFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the new hierarchy stays detached and bind
    // receives its root.
    return bind(inflater.inflate(R.layout.breadcrumb_fragment, null, false));
  }

  @NonNull
  public static BreadcrumbFragmentBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so after a break it names the view that was missing.
    int id;
    // The first null lookup breaks out of this labelled block, skips the constructor and falls to
    // the throw below. For example, a layout without empty_text passes the first four checks and
    // reports R.id.empty_text.
    missingId: {
      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.breadcrumb;
      BreadcrumbView breadcrumb = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumb == null) {
        break missingId;
      }

      id = R.id.breadcrumb_fragment_container;
      LinearLayout breadcrumbFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbFragmentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.no_search_result_text;
      TextView noSearchResultText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new BreadcrumbFragmentBinding((ConstraintLayout) rootView, searchView, breadcrumb,
          breadcrumbFragmentContainer, recyclerView, emptyText, noSearchResultText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
