/*
 * Runtime-visible annotation naming a BaseViewModel subclass; subclasses of an annotated class
 * inherit it.
 */
package com.welranor.core.mvvm

import java.lang.annotation.Inherited
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Inherited
annotation class IViewModel(val value: KClass<out BaseViewModel>)
