/*
 * Binds a layout made of an ImageView, a FrameLayout and a RecyclerView, using the caller's parent
 * as root. inflate adds the layout's content into parent and binds parent. bind finds the three
 * views in order and throws on the first absent one, naming it by resource name.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmenix.ebike.module.main.R;

public final class MainViewWeatherBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionLeft;

  @NonNull
  public final FrameLayout actionLeftFl;

  /**
   * The binding sets no adapter on this RecyclerView, so it shows no items until the caller
   * attaches one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private MainViewWeatherBinding(@NonNull View rootView, @NonNull ImageView actionLeft,
      @NonNull FrameLayout actionLeftFl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionLeftFl = actionLeftFl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to the non-null parent, and the bind call below searches parent for
    // the three ids.
    inflater.inflate(R.layout.main_view_weather, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.actionLeft;
      ImageView actionLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.actionLeftFl;
      FrameLayout actionLeftFl = ViewBindings.findChildViewById(rootView, id);
      if (actionLeftFl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MainViewWeatherBinding(rootView, actionLeft, actionLeftFl, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
