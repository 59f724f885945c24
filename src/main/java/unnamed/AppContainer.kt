package unnamed

import com.telmelix.smokingtracker.Application

/**
 * What Application.getContainer yields, built once on first use. It holds nothing: the view models
 * open the database themselves.
 */
class AppContainer(application: Application)
