/*
 * Empty AppGlideModule subclass; Glide's annotation processor generates the app's API from it.
 */
package com.alvora.tbapp.application

import com.bumptech.glide.module.AppGlideModule

internal class GlideModuleApp : AppGlideModule()
