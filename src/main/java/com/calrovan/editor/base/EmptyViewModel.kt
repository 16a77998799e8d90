package com.calrovan.editor.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The view model of screens that keep no state of their own. */
class EmptyViewModel(application: Application) : AndroidViewModel(application)
