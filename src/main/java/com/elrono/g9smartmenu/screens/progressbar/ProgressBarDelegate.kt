/*
 * Shares one progress-overlay visibility flag, starting hidden: callers set it through
 * showProgressBar, and observers collect the read-only flow.
 */
package com.elrono.g9smartmenu.screens.progressbar

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class ProgressBarDelegate @Inject constructor() {

    private val _showProgress = MutableStateFlow(false)
    /**
     * Read-only view, so only showProgressBar can change the flag.
     */
    val showProgress: StateFlow<Boolean> = _showProgress.asStateFlow()

    fun showProgressBar(show: Boolean) {
        _showProgress.value = show
    }
}
