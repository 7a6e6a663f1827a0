/*
 * Application class of the login module, adding nothing to AbsApplication.
 */
package com.pelmenix.ebike.module.login

import com.pelmenix.ebike.libcore.AbsApplication

class ModuleApp : AbsApplication() {

}
