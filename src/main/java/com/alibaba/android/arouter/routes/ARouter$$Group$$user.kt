/*
 * Adds the user module's routes to the map the router hands it: thirteen ACTIVITY routes for
 * screens and one FRAGMENT route. Each entry is a RouteMeta that names its destination class and
 * the group "user". ARouter$$Root$$user maps the name "user" to this class, and that entry is how
 * the router reaches these routes. UserServiceIml is not here; it sits under the separate "users"
 * group. The entries do not depend on each other, and their order carries no meaning.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.pelmenix.ebike.module.user.view.activity.FeedbackActivity
import com.pelmenix.ebike.module.user.view.activity.FeedbackDetailsActivity
import com.pelmenix.ebike.module.user.view.activity.FeedbackHistoryActivity
import com.pelmenix.ebike.module.user.view.activity.LanguageActivity
import com.pelmenix.ebike.module.user.view.activity.MyMessageActivity
import com.pelmenix.ebike.module.user.view.activity.MyQrCodeActivity
import com.pelmenix.ebike.module.user.view.activity.SosActivity
import com.pelmenix.ebike.module.user.view.activity.SosAddActivity
import com.pelmenix.ebike.module.user.view.activity.UserInfoActivity
import com.pelmenix.ebike.module.user.view.activity.UserPrivacyActivity
import com.pelmenix.ebike.module.user.view.activity.setting.NotificationSettingActivity
import com.pelmenix.ebike.module.user.view.activity.setting.SettingAboutActivity
import com.pelmenix.ebike.module.user.view.activity.setting.SettingActivity
import com.pelmenix.ebike.module.user.view.fragment.MeFragment

/**
 * Registers the "user" group from the @Route annotations of the user module. Every key repeats
 * its own path and starts with "/user/".
 */
class `ARouter$$Group$$user` : IRouteGroup {
  /**
   * The router passes in its route map. A null map returns at once and nothing is added.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    // Arguments in order are route type, destination class, path, group, parameter types, priority
    // -1 and extras. Parameter types are null, so no typed parameters are declared. Only the about
    // screen's extras differ from Int.MIN_VALUE.
    atlas["/user/activity/feedback"] = RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity::class.java, "/user/activity/feedback", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/feedbackdetails"] = RouteMeta.build(RouteType.ACTIVITY, FeedbackDetailsActivity::class.java, "/user/activity/feedbackdetails", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/feedbackhistory"] = RouteMeta.build(RouteType.ACTIVITY, FeedbackHistoryActivity::class.java, "/user/activity/feedbackhistory", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/language"] = RouteMeta.build(RouteType.ACTIVITY, LanguageActivity::class.java, "/user/activity/language", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/mymessage"] = RouteMeta.build(RouteType.ACTIVITY, MyMessageActivity::class.java, "/user/activity/mymessage", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/myqrcode"] = RouteMeta.build(RouteType.ACTIVITY, MyQrCodeActivity::class.java, "/user/activity/myqrcode", "user", null, -1, Int.MIN_VALUE)
    // /user/activity/setting and /user/activity/setting/about are separate exact keys. One path
    // being a prefix of the other has no effect on lookup.
    atlas["/user/activity/setting"] = RouteMeta.build(RouteType.ACTIVITY, SettingActivity::class.java, "/user/activity/setting", "user", null, -1, Int.MIN_VALUE)
    // extras 268435456 (1 shl 28) is the flag the about screen's @Route carries.
    atlas["/user/activity/setting/about"] = RouteMeta.build(RouteType.ACTIVITY, SettingAboutActivity::class.java, "/user/activity/setting/about", "user", null, -1, 268435456)
    // Putting a key that is already present would replace its earlier RouteMeta, so each path must
    // stay unique within the group.
    atlas["/user/activity/setting/notifications"] = RouteMeta.build(RouteType.ACTIVITY, NotificationSettingActivity::class.java, "/user/activity/setting/notifications", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/sos"] = RouteMeta.build(RouteType.ACTIVITY, SosActivity::class.java, "/user/activity/sos", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/sosadd"] = RouteMeta.build(RouteType.ACTIVITY, SosAddActivity::class.java, "/user/activity/sosadd", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/userinfo"] = RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity::class.java, "/user/activity/userinfo", "user", null, -1, Int.MIN_VALUE)
    atlas["/user/activity/userprivacy"] = RouteMeta.build(RouteType.ACTIVITY, UserPrivacyActivity::class.java, "/user/activity/userprivacy", "user", null, -1, Int.MIN_VALUE)
    // A FRAGMENT route returns an instance for the home screen's fourth tab.
    atlas["/user/fragment/me"] = RouteMeta.build(RouteType.FRAGMENT, MeFragment::class.java, "/user/fragment/me", "user", null, -1, Int.MIN_VALUE)
  }
}
