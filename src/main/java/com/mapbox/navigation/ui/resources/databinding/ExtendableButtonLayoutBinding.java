/*
 * Binds an icon and a text view of a button layout to typed fields. bind requires both ids,
 * checking buttonIcon before buttonText. It throws a NullPointerException whose message carries
 * the resource name of the first one missing. inflate adds the layout's views into a given parent
 * and then binds that parent, making it the root that getRoot returns.
 */
package com.mapbox.navigation.ui.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.navigation.ui.resources.R;

public final class ExtendableButtonLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  private final View rootView;

  private ExtendableButtonLayoutBinding(@NonNull final View rootView,
      @NonNull final AppCompatImageView buttonIcon, @NonNull final AppCompatTextView buttonText) {
    this.rootView = rootView;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendableButtonLayoutBinding bind(@NonNull final View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // A labeled block stands in for nested ifs: each failed lookup breaks out with id still set to
    // the view just searched for.
    missingId: {
      id = R.id.buttonIcon;
      final AppCompatImageView buttonIcon = ViewBindings.findChildViewById(rootView, id);
      if (buttonIcon == null) {
        break missingId;
      }

      id = R.id.buttonText;
      final AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ExtendableButtonLayoutBinding(rootView, buttonIcon, buttonText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ExtendableButtonLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.extendable_button_layout, parent);
    return bind(parent);
  }
}
