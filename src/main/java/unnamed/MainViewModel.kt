/*
 * An empty ViewModel with no state or methods of its own.
 */
package unnamed

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel()
