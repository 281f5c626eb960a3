/*
 * Main-screen view model that only keeps the Application it receives.
 */
package bee.bee.worldyouthforum.ui.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class MainViewModel(val app: Application) : AndroidViewModel(app)
