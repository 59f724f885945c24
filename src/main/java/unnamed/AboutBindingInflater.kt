/*
 * Inflates ActivityAboutBinding without a parent, wherever a LayoutInflater-to-binding function is
 * expected.
 */
package unnamed

import android.view.LayoutInflater

object AboutBindingInflater : (LayoutInflater) -> ActivityAboutBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAboutBinding = ActivityAboutBinding.inflate(inflater)
}
