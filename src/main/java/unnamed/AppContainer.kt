package unnamed

import com.telmelix.smokingtracker.Application

/** The application's repositories, created once and handed to the view models. */
class AppContainer(application: Application)
