package unnamed

import com.telmelix.smokingtracker.Application

/** Merged lambda of the Application; kind 1 (the only one called) builds the AppContainer. */
class ApplicationLambda(private val application: Application, private val kind: Byte) : () -> AppContainer {
    /**
     * kind is ignored, so every call returns a new AppContainer for the stored application.
     */
    override fun invoke(): AppContainer = AppContainer(application)
}
