/*
 * Builds the app's view models for a ViewModelProvider and hands the Application to the
 * constructors that take it. Each class must match exactly, so a subclass or any other class
 * throws IllegalArgumentException.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            MainViewModel::class.java -> MainViewModel()
            NotesViewModel::class.java -> NotesViewModel(application)
            CalculatorViewModel::class.java -> CalculatorViewModel(application)
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
