/*
 * Builds a holder of typed references to the 47 required child views of the main_fragment_e_bike
 * layout, plus its FrameLayout root. Both inflate methods parse that layout and pass the result to
 * bind. bind is also the entry point for a view tree inflated elsewhere. It looks up each id in a
 * fixed order and creates an instance only after every lookup has succeeded. The constructor is
 * private and every field is final, so the references stay fixed for the life of a binding and
 * always point at the views found in that one tree.
 */
package com.pelmenix.ebike.module.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelmenix.ebike.common.widget.BatteryProgressView;
import com.pelmenix.ebike.module.main.R;

/**
 * Every public field is non-null once an instance exists, because bind never reaches the
 * constructor while any lookup has returned null. Code holding a binding can therefore use its
 * fields without null checks.
 */
public final class MainFragmentEBikeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout so callers get the concrete root type without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionBatteryLL;

  @NonNull
  public final LinearLayout actionDisplayLL;

  /**
   * A ConstraintLayout Flow helper positions the views it references rather than containing them
   * as children. Which views it arranges is therefore decided by its referenced ids, not by the
   * view hierarchy.
   */
  @NonNull
  public final Flow actionFlow;

  /**
   * A ConstraintLayout Group propagates its visibility to every view it references. Changing this
   * field's visibility shows or hides that whole set at once; otaGroup and vBoxGroup behave the
   * same way.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ImageView actionLaba;

  @NonNull
  public final ImageView actionLigth;

  @NonNull
  public final ImageView actionLock;

  @NonNull
  public final LinearLayout actionMotorLL;

  @NonNull
  public final ImageView actionOff;

  @NonNull
  public final LinearLayout actionVboxLL;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView batteryErrorIv;

  /**
   * batteryProgress, batteryProgress2 and batteryProgress3 are three separate BatteryProgressView
   * instances under distinct ids. bind checks each one on its own, so the layout must declare all
   * three.
   */
  @NonNull
  public final BatteryProgressView batteryProgress;

  @NonNull
  public final BatteryProgressView batteryProgress2;

  @NonNull
  public final BatteryProgressView batteryProgress3;

  @NonNull
  public final ImageView bluetoothIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView dealarArrorIv;

  /**
   * Typed as plain View, so any view class declared under this id satisfies bind. The same holds
   * for otaBgView and routesBgView.
   */
  @NonNull
  public final View dealarBgView;

  @NonNull
  public final ImageView dealarIv;

  @NonNull
  public final TextView dealarSubTv;

  @NonNull
  public final TextView dealarTv;

  @NonNull
  public final ImageView displayErrorIv;

  @NonNull
  public final ImageView heaterIv;

  @NonNull
  public final ImageView motorErrorIv;

  @NonNull
  public final ImageView myCarIv;

  @NonNull
  public final ImageView otaArrorIv;

  @NonNull
  public final View otaBgView;

  @NonNull
  public final Group otaGroup;

  @NonNull
  public final ImageView otaIv;

  /**
   * Typed as RoundedImageView, so the layout must declare that class or a subclass under this id.
   * Any other type fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RoundedImageView otaMsgTipsIv;

  @NonNull
  public final TextView otaSubTv;

  @NonNull
  public final TextView otaTv;

  @NonNull
  public final TextView remainMileageTv;

  @NonNull
  public final View routesBgView;

  @NonNull
  public final ImageView routesIv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final LinearLayout switchRoot;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView topTitleTv;

  @NonNull
  public final ImageView totalRouteArrorIv;

  @NonNull
  public final TextView totalRouteSubTv;

  @NonNull
  public final TextView totalRouteTv;

  @NonNull
  public final LinearLayout tpmsRootView;

  @NonNull
  public final ImageView vBoxErrorIv;

  @NonNull
  public final Group vBoxGroup;

  /**
   * Only bind calls this, after confirming that every argument is non-null. Parameters follow the
   * field order, which is alphabetical by id. A new view therefore has to be added at the matching
   * position here, in the field list and in the call inside bind.
   */
  private MainFragmentEBikeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionBatteryLL,
      @NonNull LinearLayout actionDisplayLL, @NonNull Flow actionFlow, @NonNull Group actionGroup,
      @NonNull ImageView actionLaba, @NonNull ImageView actionLigth, @NonNull ImageView actionLock,
      @NonNull LinearLayout actionMotorLL, @NonNull ImageView actionOff,
      @NonNull LinearLayout actionVboxLL, @NonNull TextView addressTv,
      @NonNull ImageView batteryErrorIv, @NonNull BatteryProgressView batteryProgress,
      @NonNull BatteryProgressView batteryProgress2, @NonNull BatteryProgressView batteryProgress3,
      @NonNull ImageView bluetoothIv, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView dealarArrorIv, @NonNull View dealarBgView, @NonNull ImageView dealarIv,
      @NonNull TextView dealarSubTv, @NonNull TextView dealarTv, @NonNull ImageView displayErrorIv,
      @NonNull ImageView heaterIv, @NonNull ImageView motorErrorIv, @NonNull ImageView myCarIv,
      @NonNull ImageView otaArrorIv, @NonNull View otaBgView, @NonNull Group otaGroup,
      @NonNull ImageView otaIv, @NonNull RoundedImageView otaMsgTipsIv, @NonNull TextView otaSubTv,
      @NonNull TextView otaTv, @NonNull TextView remainMileageTv, @NonNull View routesBgView,
      @NonNull ImageView routesIv, @NonNull ImageView scanIv, @NonNull ImageView settingIv,
      @NonNull LinearLayout switchRoot, @NonNull ConstraintLayout topBar,
      @NonNull TextView topTitleTv, @NonNull ImageView totalRouteArrorIv,
      @NonNull TextView totalRouteSubTv, @NonNull TextView totalRouteTv,
      @NonNull LinearLayout tpmsRootView, @NonNull ImageView vBoxErrorIv,
      @NonNull Group vBoxGroup) {
    // Stores references only; no view is inspected or changed, so the binding points at the same
    // objects that live in the view tree.
    this.rootView = rootView;
    this.actionBatteryLL = actionBatteryLL;
    this.actionDisplayLL = actionDisplayLL;
    this.actionFlow = actionFlow;
    this.actionGroup = actionGroup;
    this.actionLaba = actionLaba;
    this.actionLigth = actionLigth;
    this.actionLock = actionLock;
    this.actionMotorLL = actionMotorLL;
    this.actionOff = actionOff;
    this.actionVboxLL = actionVboxLL;
    this.addressTv = addressTv;
    this.batteryErrorIv = batteryErrorIv;
    this.batteryProgress = batteryProgress;
    this.batteryProgress2 = batteryProgress2;
    this.batteryProgress3 = batteryProgress3;
    this.bluetoothIv = bluetoothIv;
    this.contentLayout = contentLayout;
    this.dealarArrorIv = dealarArrorIv;
    this.dealarBgView = dealarBgView;
    this.dealarIv = dealarIv;
    this.dealarSubTv = dealarSubTv;
    this.dealarTv = dealarTv;
    this.displayErrorIv = displayErrorIv;
    this.heaterIv = heaterIv;
    this.motorErrorIv = motorErrorIv;
    this.myCarIv = myCarIv;
    this.otaArrorIv = otaArrorIv;
    this.otaBgView = otaBgView;
    this.otaGroup = otaGroup;
    this.otaIv = otaIv;
    this.otaMsgTipsIv = otaMsgTipsIv;
    this.otaSubTv = otaSubTv;
    this.otaTv = otaTv;
    this.remainMileageTv = remainMileageTv;
    this.routesBgView = routesBgView;
    this.routesIv = routesIv;
    this.scanIv = scanIv;
    this.settingIv = settingIv;
    this.switchRoot = switchRoot;
    this.topBar = topBar;
    this.topTitleTv = topTitleTv;
    this.totalRouteArrorIv = totalRouteArrorIv;
    this.totalRouteSubTv = totalRouteSubTv;
    this.totalRouteTv = totalRouteTv;
    this.tpmsRootView = tpmsRootView;
    this.vBoxErrorIv = vBoxErrorIv;
    this.vBoxGroup = vBoxGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view handed to bind; on the inflate paths that is the root parsed from
    // main_fragment_e_bike.
    return rootView;
  }

  @NonNull
  public static MainFragmentEBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // result is not attached to anything.
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent as true must also pass a non-null parent, because
   * parent.addView is then called directly.
   */
  @NonNull
  public static MainFragmentEBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false even when a parent is given. The parent still supplies
    // LayoutParams for the root, but the return value stays the layout's own root. Inflating with
    // true would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.main_fragment_e_bike, parent, false);
    // Attaching happens here, separately from inflation, so the caller's flag still controls
    // whether the new root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so if an id is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 47 ids, whether it was inflated here or elsewhere.
   * Nothing is cached, so each call performs the full set of lookups again.
   */
  @NonNull
  public static MainFragmentEBikeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // The labeled block is left by the first failed lookup. Only a complete pass reaches the
    // return statement; every break falls through to the throw that follows the block.
    missingId: {
      // Lookups run in field order and stop at the first gap. When several ids are absent, only
      // the earliest one in this sequence is reported.
      id = R.id.actionBatteryLL;
      // findChildViewById searches below rootView and returns null when no view carries the id. A
      // view of an unexpected class instead fails with a ClassCastException when it is assigned to
      // this typed local.
      LinearLayout actionBatteryLL = ViewBindings.findChildViewById(rootView, id);
      if (actionBatteryLL == null) {
        break missingId;
      }

      id = R.id.actionDisplayLL;
      LinearLayout actionDisplayLL = ViewBindings.findChildViewById(rootView, id);
      if (actionDisplayLL == null) {
        break missingId;
      }

      id = R.id.actionFlow;
      Flow actionFlow = ViewBindings.findChildViewById(rootView, id);
      if (actionFlow == null) {
        break missingId;
      }

      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.actionLaba;
      ImageView actionLaba = ViewBindings.findChildViewById(rootView, id);
      if (actionLaba == null) {
        break missingId;
      }

      id = R.id.actionLigth;
      ImageView actionLigth = ViewBindings.findChildViewById(rootView, id);
      if (actionLigth == null) {
        break missingId;
      }

      id = R.id.actionLock;
      ImageView actionLock = ViewBindings.findChildViewById(rootView, id);
      if (actionLock == null) {
        break missingId;
      }

      id = R.id.actionMotorLL;
      LinearLayout actionMotorLL = ViewBindings.findChildViewById(rootView, id);
      if (actionMotorLL == null) {
        break missingId;
      }

      id = R.id.actionOff;
      ImageView actionOff = ViewBindings.findChildViewById(rootView, id);
      if (actionOff == null) {
        break missingId;
      }

      id = R.id.actionVboxLL;
      LinearLayout actionVboxLL = ViewBindings.findChildViewById(rootView, id);
      if (actionVboxLL == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.batteryErrorIv;
      ImageView batteryErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (batteryErrorIv == null) {
        break missingId;
      }

      id = R.id.batteryProgress;
      BatteryProgressView batteryProgress = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.batteryProgress2;
      BatteryProgressView batteryProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress2 == null) {
        break missingId;
      }

      id = R.id.batteryProgress3;
      BatteryProgressView batteryProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (batteryProgress3 == null) {
        break missingId;
      }

      id = R.id.bluetoothIv;
      ImageView bluetoothIv = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dealarArrorIv;
      ImageView dealarArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (dealarArrorIv == null) {
        break missingId;
      }

      id = R.id.dealarBgView;
      View dealarBgView = ViewBindings.findChildViewById(rootView, id);
      if (dealarBgView == null) {
        break missingId;
      }

      id = R.id.dealarIv;
      ImageView dealarIv = ViewBindings.findChildViewById(rootView, id);
      if (dealarIv == null) {
        break missingId;
      }

      id = R.id.dealarSubTv;
      TextView dealarSubTv = ViewBindings.findChildViewById(rootView, id);
      if (dealarSubTv == null) {
        break missingId;
      }

      id = R.id.dealarTv;
      TextView dealarTv = ViewBindings.findChildViewById(rootView, id);
      if (dealarTv == null) {
        break missingId;
      }

      id = R.id.displayErrorIv;
      ImageView displayErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (displayErrorIv == null) {
        break missingId;
      }

      id = R.id.heaterIv;
      ImageView heaterIv = ViewBindings.findChildViewById(rootView, id);
      if (heaterIv == null) {
        break missingId;
      }

      id = R.id.motorErrorIv;
      ImageView motorErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (motorErrorIv == null) {
        break missingId;
      }

      id = R.id.myCarIv;
      ImageView myCarIv = ViewBindings.findChildViewById(rootView, id);
      if (myCarIv == null) {
        break missingId;
      }

      id = R.id.otaArrorIv;
      ImageView otaArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (otaArrorIv == null) {
        break missingId;
      }

      id = R.id.otaBgView;
      View otaBgView = ViewBindings.findChildViewById(rootView, id);
      if (otaBgView == null) {
        break missingId;
      }

      id = R.id.otaGroup;
      Group otaGroup = ViewBindings.findChildViewById(rootView, id);
      if (otaGroup == null) {
        break missingId;
      }

      id = R.id.otaIv;
      ImageView otaIv = ViewBindings.findChildViewById(rootView, id);
      if (otaIv == null) {
        break missingId;
      }

      id = R.id.otaMsgTipsIv;
      RoundedImageView otaMsgTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (otaMsgTipsIv == null) {
        break missingId;
      }

      id = R.id.otaSubTv;
      TextView otaSubTv = ViewBindings.findChildViewById(rootView, id);
      if (otaSubTv == null) {
        break missingId;
      }

      id = R.id.otaTv;
      TextView otaTv = ViewBindings.findChildViewById(rootView, id);
      if (otaTv == null) {
        break missingId;
      }

      id = R.id.remainMileageTv;
      TextView remainMileageTv = ViewBindings.findChildViewById(rootView, id);
      if (remainMileageTv == null) {
        break missingId;
      }

      id = R.id.routesBgView;
      View routesBgView = ViewBindings.findChildViewById(rootView, id);
      if (routesBgView == null) {
        break missingId;
      }

      id = R.id.routesIv;
      ImageView routesIv = ViewBindings.findChildViewById(rootView, id);
      if (routesIv == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.switchRoot;
      LinearLayout switchRoot = ViewBindings.findChildViewById(rootView, id);
      if (switchRoot == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topTitleTv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      id = R.id.totalRouteArrorIv;
      ImageView totalRouteArrorIv = ViewBindings.findChildViewById(rootView, id);
      if (totalRouteArrorIv == null) {
        break missingId;
      }

      id = R.id.totalRouteSubTv;
      TextView totalRouteSubTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRouteSubTv == null) {
        break missingId;
      }

      id = R.id.totalRouteTv;
      TextView totalRouteTv = ViewBindings.findChildViewById(rootView, id);
      if (totalRouteTv == null) {
        break missingId;
      }

      id = R.id.tpmsRootView;
      LinearLayout tpmsRootView = ViewBindings.findChildViewById(rootView, id);
      if (tpmsRootView == null) {
        break missingId;
      }

      id = R.id.vBoxErrorIv;
      ImageView vBoxErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (vBoxErrorIv == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all 47 locals are non-null and control reaches the
      // constructor call.
      id = R.id.vBoxGroup;
      Group vBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (vBoxGroup == null) {
        break missingId;
      }

      // The root is only cast here, so a root that is not a FrameLayout fails with a
      // ClassCastException after every id has been found.
      return new MainFragmentEBikeBinding((FrameLayout) rootView, actionBatteryLL, actionDisplayLL,
          actionFlow, actionGroup, actionLaba, actionLigth, actionLock, actionMotorLL, actionOff,
          actionVboxLL, addressTv, batteryErrorIv, batteryProgress, batteryProgress2,
          batteryProgress3, bluetoothIv, contentLayout, dealarArrorIv, dealarBgView, dealarIv,
          dealarSubTv, dealarTv, displayErrorIv, heaterIv, motorErrorIv, myCarIv, otaArrorIv,
          otaBgView, otaGroup, otaIv, otaMsgTipsIv, otaSubTv, otaTv, remainMileageTv, routesBgView,
          routesIv, scanIv, settingIv, switchRoot, topBar, topTitleTv, totalRouteArrorIv,
          totalRouteSubTv, totalRouteTv, tpmsRootView, vBoxErrorIv, vBoxGroup);
    }
    // id still holds the value assigned just before the failed lookup. For example, if
    // batteryProgress2 is absent, getResourceName yields a name in package:type/entry form ending
    // in id/batteryProgress2.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. It means the layout and these
    // fields disagree about which ids must exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
