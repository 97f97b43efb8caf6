package com.velsarel.historynotes

import android.app.Application

class MainApplication : Application() {

    /**
     * onCreate is called before any activity launches;
     * Assigning instance
     */
    override fun onCreate() {
        super.onCreate()
        // Reading MainApplication.context before this line has run throws
        // UninitializedPropertyAccessException, since it is lateinit.
        context = this
    }

    // STATIC REFERENCE: Can now access context as MainApplication.context
    companion object {
        lateinit var context: MainApplication
    }
}
