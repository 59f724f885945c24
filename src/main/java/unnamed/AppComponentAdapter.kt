/*
 * Adapts one object to several callback roles, keeping whatever the chosen constructor stored in
 * target. Each method casts target to the type it needs: a ProfileInstallReceiver for install
 * results, a BoundQuery for argument count, SQL text and binding, an OpenHelper for opening
 * connections, a BottomNavigationView for menu selection, a RelativePadding for insets and a
 * MutableState for collecting and version bumps. An instance therefore answers only the methods
 * matching the constructor used, and other calls fail their cast.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2

import com.telmelix.smokingtracker.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.sidesheet.SideSheetBehavior

class AppComponentAdapter : MenuCallback, InsetsListener, DatabaseDriver, SqlQuery, ResultCallback {
    @JvmField
    var target: Any? = null

    /**
     * Builds the constraint controller list from the trackers. On API 28 and up, network state
     * comes from one NetworkRequestController over the connectivity system service; below that, it
     * comes from four controllers over the network tracker.
     */
    constructor(trackers: TrackerSet) {
        val stateTracker = trackers.stateTracker as StateTracker
        val networkTracker = trackers.networkTracker as NetworkTracker
        val first = TrackerController(stateTracker, 0)
        val batteryTracker = trackers.batteryTracker as BatteryTracker
        val second = TrackerController(batteryTracker)
        val storageTracker = trackers.storageTracker as StateTracker
        val controllers = arrayListOf<ConstraintController>(first, second, TrackerController(storageTracker, 4))
        if (Build.VERSION.SDK_INT >= 28) {
            val context = trackers.context as Context
            val manager = context.getSystemService("connectivity") as ConnectivityManager
            controllers.add(NetworkRequestController(manager))
        } else {
            controllers.addAll(
                listOf(
                    TrackerController(networkTracker, 2),
                    TrackerController(networkTracker, 3),
                    NetworkConstraintController(networkTracker),
                    NetworkStatusController(networkTracker)
                )
            )
        }
        target = controllers
    }

    /**
     * The name is not used; target becomes a ChainedCallback wrapping the given callback.
     */
    constructor(name: String?, callback: ChainedCallback?) {
        target = ChainedCallback(13, callback)
    }

    constructor(helper: OpenHelper) {
        target = helper
    }

    constructor(value: Any?) {
        target = value
    }

    constructor(behavior: SideSheetBehavior<*>?) {
        target = behavior
        DeferredAction(19, this)
    }

    constructor()

    /**
     * Maps the code to its label, and any other code, such as 9, gives an empty message. Codes 6,
     * 7 and 8 are logged as errors with data as the throwable, the rest as debug, and the code is
     * then set on the receiver.
     */
    override fun onResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun argCount(): Int {
        return (target as BoundQuery).bindingTypes.size
    }

    /**
     * With no database name, only ":memory:" may be opened. With a name, the request must equal it
     * or share its last path segment, or the failure is reported and null returned. A match opens
     * the helper writable and wraps it.
     */
    override fun open(fileName: String): DatabaseConnection? {
        val helper = target as OpenHelper
        val databaseName = helper.databaseName
        if (databaseName == null) {
            if (fileName != ":memory:") {
                Failures.illegalArgument(
                    "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
                )
                return null
            }
        } else if (databaseName != fileName && PathNames.lastSegment(databaseName) != PathNames.lastSegment(fileName)) {
            Failures.illegalState(
                "This driver is configured to open a database named '", helper.databaseName, "' but '", fileName,
                "' was requested."
            )
            return null
        }
        return WrappedConnection(helper.openWritable())
    }

    override fun sql(): String {
        return (target as BoundQuery).sql
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onMenuModeChange(menu: MenuModel) {}

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (target as BottomNavigationView).V
        if (listener != null) {
            val navigationListener = listener as NavigationItemListener
            val itemIds = navigationListener.itemIds as List<Int>
            val activity = navigationListener.activity as MainActivity
            // Switch the pager to the page that belongs to the selected item
            val index = itemIds.indexOf(item.itemId)
            if (index >= 0) {
                val binding = activity.binding
                (binding.viewPager as ViewPager2).setCurrentItem(index, false)
                return false
            }
        }
        return false
    }

    override fun onApplyInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val padding = target as RelativePadding
        val start = padding.start
        val top = padding.top
        val end = padding.end
        // Bottom padding adds the system window bottom inset to the saved bottom. Start and end
        // add the left and right insets, swapped in right-to-left layout; for example, start 8
        // with left inset 24 in left-to-right gives start padding 32.
        val bottom = insets.impl.systemWindowInsets().bottom + padding.bottom
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.leftInset()
        val right = insets.rightInset()
        view.setPaddingRelative(start + (if (isRtl) right else left), top, end + (if (isRtl) left else right), bottom)
        return insets
    }

    /**
     * Returns Nothing, so it never returns normally and ends only by cancellation or an exception.
     */
    suspend fun collect(collector: StateCollector): Nothing {
        (target as MutableState).collect(collector)
    }

    override fun bindTo(program: QueryProgram) {
        val query = target as BoundQuery
        val length = query.bindingTypes.size
        // Binding slots are 1-based; the type code selects the array holding the value
        for (index in 1 until length) {
            // Type codes outside 1 to 5 bind nothing, and a null string or blob slot makes the !!
            // throw.
            when (query.bindingTypes[index]) {
                1 -> program.bindLong(index, query.longBindings[index])
                2 -> program.bindDouble(index, query.doubleBindings[index])
                3 -> program.bindString(index, query.stringBindings[index]!!)
                4 -> program.bindBlob(index, query.blobBindings[index]!!)
                5 -> program.bindNull(index)
            }
        }
    }

    /**
     * Bumps the version of each table id in the set with a compare-and-set retry loop. A fresh
     * array is built from the current one and installed only if no other writer changed the state
     * meanwhile; otherwise the loop repeats. For example, versions [3,5,7] with ids {1} become
     * [3,6,7]. Ids outside the array are ignored, and an empty set does nothing.
     */
    fun incrementVersions(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            val state = target as MutableState
            var current: Any?
            var updated: IntArray
            do {
                current = state.currentValue()
                val versions = current as IntArray
                val length = versions.size
                updated = IntArray(length)
                for (i in 0 until length) {
                    updated[i] = if (tableIds.contains(i)) versions[i] + 1 else versions[i]
                }
            } while (!state.compareAndSet(current, updated))
        }
    }
}
