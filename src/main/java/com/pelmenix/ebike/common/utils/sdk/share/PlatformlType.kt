/*
 * Lists share targets by app package, with an optional activity class to address directly and an
 * optional web share URL prefix for the text fallback. Empty strings mean absent: ShareManage
 * sends to an explicit component only when both package and class are set, and it opens webUrl
 * only when that is non-empty.
 */
package com.pelmenix.ebike.common.utils.sdk.share

enum class PlatformlType(val packageName: String, val className: String = "", val webUrl: String = "") {
    // Facebook.
    Facebook(
        "com.facebook.katana",
        "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias",
        "http://www.facebook.com/sharer/sharer.php?u="
    ),

    Twitter("com.twitter.android", "com.twitter.composer.ComposerActivity", "https://twitter.com/intent/tweet?text="),
    Instagram("com.instagram.android", "com.instagram.share.handleractivity.ShareHandlerActivity"),
    /**
     * With only a package set, the intent is limited to that app, and the system picks its
     * handling activity.
     */
    InstagramText("com.instagram.android"),
    InstagramStory("com.instagram.android", "com.instagram.share.handleractivity.StoryShareHandlerActivity"),

    // Wechat强制指定分享到不同页面。
    WechatMoments("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"),
    Wechat("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"),
    Save("save")
}
