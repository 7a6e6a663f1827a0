/*
 * Binds a places panel made of two FlatButton actions and three text views. inflate puts the
 * layout's content directly into the supplied parent and binds that parent, so getRoot returns the
 * caller's ViewGroup. bind resolves the five views in a fixed order and throws on the first one it
 * cannot find.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welranor.flatbutton.FlatButton;
import com.pelmenix.ebike.module.main.R;

public final class MainViewNavBottomPlacesBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, not a view declared in the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FlatButton actionPointGo;

  @NonNull
  public final FlatButton actionPointSave;

  @NonNull
  public final TextView pointDetailsTv;

  @NonNull
  public final TextView pointJuliTv;

  @NonNull
  public final TextView pointTitleTv;

  private MainViewNavBottomPlacesBinding(@NonNull View rootView,
      @NonNull FlatButton actionPointGo, @NonNull FlatButton actionPointSave,
      @NonNull TextView pointDetailsTv, @NonNull TextView pointJuliTv,
      @NonNull TextView pointTitleTv) {
    this.rootView = rootView;
    this.actionPointGo = actionPointGo;
    this.actionPointSave = actionPointSave;
    this.pointDetailsTv = pointDetailsTv;
    this.pointJuliTv = pointJuliTv;
    this.pointTitleTv = pointTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewNavBottomPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument at run time, so null is rejected here
    // with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this overload attaches the content to it. That is why parent,
    // not the returned view, is what gets bound.
    inflater.inflate(R.layout.main_view_nav_bottom_places, parent);
    return bind(parent);
  }

  @NonNull
  public static MainViewNavBottomPlacesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a null result it names the absent view. If several views
    // are absent, the one checked first is reported; for example, a missing actionPointGo is
    // reported ahead of a missing pointTitleTv.
    missingId: {
      id = R.id.actionPointGo;
      FlatButton actionPointGo = ViewBindings.findChildViewById(rootView, id);
      if (actionPointGo == null) {
        break missingId;
      }

      id = R.id.actionPointSave;
      FlatButton actionPointSave = ViewBindings.findChildViewById(rootView, id);
      if (actionPointSave == null) {
        break missingId;
      }

      id = R.id.pointDetailsTv;
      TextView pointDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointDetailsTv == null) {
        break missingId;
      }

      id = R.id.pointJuliTv;
      TextView pointJuliTv = ViewBindings.findChildViewById(rootView, id);
      if (pointJuliTv == null) {
        break missingId;
      }

      id = R.id.pointTitleTv;
      TextView pointTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleTv == null) {
        break missingId;
      }

      return new MainViewNavBottomPlacesBinding(rootView, actionPointGo, actionPointSave,
          pointDetailsTv, pointJuliTv, pointTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
