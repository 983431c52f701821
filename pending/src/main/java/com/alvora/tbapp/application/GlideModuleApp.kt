package com.alvora.tbapp.application

import id.a_2

/**
 * Declared with no body, so every behaviour comes from the superclass.
 */
internal class GlideModuleApp : a_2()
