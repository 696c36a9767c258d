/*
 * Runs once when the process starts, before any activity. It keeps the Application in instance and
 * builds the single Room database, main.db, into Globals.
 */
package com.galmerex.tntmods

import android.app.Application
import androidx.room.Room
import app.state.Globals
import com.galmerex.tntmods.data.db.MainDatabase

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The one database handle that every favourites coroutine reads.
        Globals.database = Room.databaseBuilder(this, MainDatabase::class.java, "main.db").build()
    }

    companion object {
        lateinit var instance: App
    }
}
