/*
 * Base for activities whose content comes from a view binding. The subclass passes a factory;
 * onCreate inflates through it, sets the root as content, then calls setupViews. binding stays
 * null until onCreate runs. database is created on first access and then reused.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.telmelix.smokingtracker.database.AppDatabase

abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    @JvmField
    var binding: VB? = null

    /** The app's database, read by the pages this activity hosts. */
    val database: AppDatabase by lazy { AppDatabase.getDatabase(this) }

    /** Called once the binding is inflated and set as content. */
    @Throws(InterruptedException::class)
    open fun setupViews(): Any? = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding!!.root)
        setupViews()
    }
}
