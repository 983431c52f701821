package app.core

import android.app.Application

/** Holds the running Application for code that receives it from Koin. */
class ApplicationHolder(val application: Application)
