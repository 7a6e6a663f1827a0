package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

/**
 * Route groups of the main module, as ARouter's compiler lists them; App hands this class to ARouter.
 */
class `ARouter$$Root$$main` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    routes ?: return
    routes["home"] = `ARouter$$Group$$home`::class.java
    // The main group names the bike and map screens too: it joins once it is in the build.
    runCatching { Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$main") }
      .getOrNull()?.let { routes["main"] = it.asSubclass(IRouteGroup::class.java) }
  }
}
