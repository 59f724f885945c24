/*
 * Function object that inflates MainActivity's view binding from a LayoutInflater.
 */
package unnamed

import android.view.LayoutInflater

object MainBindingInflater : (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(inflater: LayoutInflater): ActivityMainBinding = ActivityMainBinding.inflate(inflater)
}
