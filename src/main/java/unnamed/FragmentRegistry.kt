/*
 * Holds four untyped slots that each constructor fills with a different set of collaborators. The
 * methods cast these slots back to the types one particular constructor stored, so each method is
 * meant for instances built by its matching constructor and fails a cast on others. The
 * list-and-map constructor backs fragment bookkeeping: an ordered added list guarded by its own
 * monitor, a map from who to state holder where null marks a removed slot, and a map from who to
 * saved bundle. Other constructors back emoji metadata indexing into a codepoint tree, view-model
 * lookup under a lock, delayed tasks posted to a main-thread handler, action-mode wrapper caching,
 * and ViewPager2 page accessibility actions.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.telmelix.smokingtracker.database.entity.AchievementEntity
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Unchecked casts are suppressed because every collection is read back out of an Any? slot.
 */
@Suppress("UNCHECKED_CAST")
class FragmentRegistry {
    /**
     * Set by every constructor; what it holds depends on which constructor ran, such as the
     * added-fragment list, the metadata table or the action-mode callback.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    var third: Any? = null

    /**
     * Left null by the achievement constructor and by the non-6 branch of the variant constructor.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Copies each glyph's id codepoint into a char array at two chars per glyph, and inserts every
     * glyph into the codepoint tree held in third.
     */
    constructor(typeface: Typeface, metadataList: EmojiMetadataTable) {
        fourth = typeface
        first = metadataList
        third = GlyphNode(1024)
        // vector lengths are read through the flatbuffer offset table
        val listOffset = metadataList.fieldOffset(6)
        val listSize: Int
        if (listOffset != 0) {
            val vectorStart = listOffset + metadataList.position
            // The vector field stores a relative offset, and the int at its target is the element
            // count; for example, a vectorStart of 40 holding 12 puts the count at 52, and an
            // absent field gives a count of 0.
            val lengthPosition = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            listSize = (metadataList.buffer as ByteBuffer).getInt(lengthPosition)
        } else {
            listSize = 0
        }
        // Two slots per glyph are reserved because a codepoint can need a surrogate pair; for
        // example, 3 glyphs give 6 chars, and glyph 1 writes at index 2.
        second = CharArray(listSize * 2)
        val countOffset = metadataList.fieldOffset(6)
        val glyphCount: Int
        if (countOffset != 0) {
            val vectorStart = countOffset + metadataList.position
            val lengthPosition = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            // This reads the same field as listSize, so index * 2 stays inside second for every
            // glyph.
            glyphCount = (metadataList.buffer as ByteBuffer).getInt(lengthPosition)
        } else {
            glyphCount = 0
        }
        for (index in 0 until glyphCount) {
            val glyph = EmojiGlyph(this, index)
            val idItem = glyph.itemTable()
            val idOffset = idItem.fieldOffset(4)
            // An absent id field writes codepoint 0. A codepoint in the basic plane fills one char
            // and leaves the second slot as 0, while a supplementary codepoint fills both slots.
            Character.toChars(
                if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0,
                second as CharArray,
                index * 2
            )
            val lengthItem = glyph.itemTable()
            val lengthOffset = lengthItem.fieldOffset(16)
            val codepointLength: Int
            if (lengthOffset != 0) {
                val vectorStart = lengthOffset + lengthItem.position
                val lengthPosition = (lengthItem.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                codepointLength = (lengthItem.buffer as ByteBuffer).getInt(lengthPosition)
            } else {
                codepointLength = 0
            }
            // A missing or empty codepoint vector would give an end index of -1 in the insert
            // below, so it throws before reaching the tree.
            if (codepointLength <= 0) {
                throw IllegalArgumentException("invalid metadata codepoint length")
            }
            val root = third as GlyphNode
            val endItem = glyph.itemTable()
            val endOffset = endItem.fieldOffset(16)
            val codepointCount: Int
            if (endOffset != 0) {
                val vectorStart = endOffset + endItem.position
                val lengthPosition = (endItem.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                codepointCount = (endItem.buffer as ByteBuffer).getInt(lengthPosition)
            } else {
                codepointCount = 0
            }
            // Passes start 0 and the last index of the glyph's codepoints; for example, a
            // two-codepoint sequence is inserted with 0 and 1.
            root.insert(glyph, 0, codepointCount - 1)
        }
    }

    /**
     * Keeps the repository and resetter, and starts an insertion-ordered map keyed by Long for
     * achievement entities.
     */
    constructor(achievementDao: HistoryRepository, achievementResetter: AchievementResetter) {
        first = achievementDao
        second = achievementResetter
        third = LinkedHashMap<Long, AchievementEntity>()
    }

    // all of the fragments that were added and not yet removed
    val addedFragments: List<BaseFragment>
        get() {
            // Returns a copy taken under the list's monitor, so callers can iterate while
            // addFragment appends; the empty check runs outside the lock and returns a shared
            // empty list.
            val added = first as ArrayList<BaseFragment>
            if (added.isEmpty()) {
                return emptyList()
            }
            synchronized(added) {
                return ArrayList(added)
            }
        }

    // fragments of the active states, with null kept for empty slots
    val activeFragments: ArrayList<BaseFragment?>
        get() {
            // The walk follows HashMap order, so the result order is unspecified; removed slots
            // appear as null because removeActiveFragment stores null instead of deleting the key.
            val active = ArrayList<BaseFragment?>()
            for (fragmentStateManager in (second as HashMap<String, FragmentStateHolder?>).values) {
                if (fragmentStateManager != null) {
                    active.add(fragmentStateManager.fragment)
                } else {
                    active.add(null)
                }
            }
            return active
        }

    val activeFragmentStates: ArrayList<FragmentStateHolder>
        get() {
            // Makes the same walk but drops null slots, so its size can be smaller than that of
            // activeFragments.
            val active = ArrayList<FragmentStateHolder>()
            for (fragmentStateManager in (second as HashMap<String, FragmentStateHolder?>).values) {
                if (fragmentStateManager != null) {
                    active.add(fragmentStateManager)
                }
            }
            return active
        }

    /**
     * Holds the store, the factory and the default extras; the Lock in fourth is the monitor
     * getOrCreateViewModel synchronises on.
     */
    constructor(amProvider: ModelStore, amFactory: ViewModelFactory, amProvider2: ModelExtras) {
        first = amProvider
        second = amFactory
        third = amProvider2
        fourth = Lock(15)
    }

    /**
     * Variant 6 fills all four slots with index-based containers; any other value builds the
     * fragment bookkeeping used by addFragment, the active-map methods and getSavedState.
     */
    constructor(variant: Int) {
        when (variant) {
            6 -> {
                first = IndexedMap(0)
                second = SparseArray<Any>()
                third = LongKeyArray()
                fourth = IndexedMap(0)
            }
            else -> {
                first = ArrayList<BaseFragment>()
                second = HashMap<String, FragmentStateHolder?>()
                third = HashMap<String, Bundle>()
            }
        }
    }

    /**
     * The ordered executor is assigned to first before second derives its dispatcher from it, and
     * the posting executor is bound to this instance.
     */
    constructor(service: ExecutorService) {
        third = Handler(Looper.getMainLooper())
        fourth = PostingExecutor(2, this)
        first = OrderedExecutor(service, 0)
        second = DispatcherFactory.fromExecutor(first as Executor)
    }

    /**
     * The plain object in fourth is the monitor that scheduleDelayedRemoval and
     * cancelDelayedRemoval both use to guard the key-to-task map in third.
     */
    constructor(scheduler: MainThreadScheduler, launcher: TaskLauncher) {
        first = scheduler
        second = launcher
        fourth = Any()
        third = LinkedHashMap<ScheduledKey, Runnable>()
    }

    /**
     * Stores the scroll root in first, and stores firstLayout, secondLayout and thirdLayout in
     * second, third and fourth.
     */
    constructor(
        root: NestedScrollView,
        firstLayout: LinearLayout,
        secondLayout: LinearLayout,
        thirdLayout: LinearLayout,
        layout: LinearLayout
    ) {
        first = root
        second = firstLayout
        third = secondLayout
        fourth = thirdLayout
    }

    /**
     * third caches one wrapper per mode and fourth caches wrapped menus per menu, so repeated
     * callbacks receive the same wrapper objects.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        second = context
        first = callback
        third = ArrayList<ActionModeWrapper?>()
        fourth = MenuCache(0)
    }

    /**
     * first is the next-page command and second the previous-page command, and both are bound to
     * this instance.
     */
    constructor(viewPager: ViewPager2) {
        fourth = viewPager
        first = PageCommand(this, 0)
        second = PageCommand(this, 1)
    }

    /**
     * The duplicate check runs before the lock, so only the append is synchronised with the
     * copying getter; a duplicate throws before either the list or the added flag changes.
     */
    fun addFragment(fragment: BaseFragment) {
        val added = first as ArrayList<BaseFragment>
        if (added.contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(added) {
            added.add(fragment)
        }
        fragment.added = true
    }

    /**
     * Clears all four page actions, then re-adds only those that lead to an existing page; with no
     * adapter, no items or user input disabled, the pager ends with none.
     */
    fun updateAccessibilityActions() {
        val prevCommand = second as PageCommand
        val nextCommand = first as PageCommand
        val viewPager = fourth as ViewPager2
        ViewAccess.removeAction(viewPager, android.R.id.accessibilityActionPageLeft)
        ViewAccess.notifyChanged(viewPager, 0)
        ViewAccess.removeAction(viewPager, android.R.id.accessibilityActionPageRight)
        ViewAccess.notifyChanged(viewPager, 0)
        ViewAccess.removeAction(viewPager, android.R.id.accessibilityActionPageUp)
        ViewAccess.notifyChanged(viewPager, 0)
        ViewAccess.removeAction(viewPager, android.R.id.accessibilityActionPageDown)
        ViewAccess.notifyChanged(viewPager, 0)
        if (viewPager.adapter != null) {
            val itemCount = viewPager.adapter!!.itemCount
            if (itemCount != 0 && viewPager.isUserInputEnabled) {
                if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    var rightAction = false
                    // Only reverse the page change actions if this is RTL
                    if (viewPager.mLayoutManager.layoutDirection == 1) {
                        rightAction = true
                    }
                    // In RTL the next page lies to the left. For example, in LTR with 5 items,
                    // current item 0 gets only page-right and current item 4 gets only page-left.
                    val nextValue = if (rightAction) android.R.id.accessibilityActionPageLeft
                                    else android.R.id.accessibilityActionPageRight
                    val prevValue = if (rightAction) android.R.id.accessibilityActionPageRight
                                    else android.R.id.accessibilityActionPageLeft
                    if (viewPager.currentItem < itemCount - 1) {
                        ViewAccess.replaceAction(viewPager, AccessibilityActionSpec(nextValue), nextCommand)
                    }
                    if (viewPager.currentItem > 0) {
                        ViewAccess.replaceAction(viewPager, AccessibilityActionSpec(prevValue), prevCommand)
                        return
                    }
                } else {
                    // Vertical pagers use page-down for next and page-up for previous, with the
                    // same bounds.
                    if (viewPager.currentItem < itemCount - 1) {
                        ViewAccess.replaceAction(viewPager, AccessibilityActionSpec(
                            android.R.id.accessibilityActionPageDown), nextCommand
                        )
                    }
                    if (viewPager.currentItem > 0) {
                        ViewAccess.replaceAction(viewPager, AccessibilityActionSpec(
                            android.R.id.accessibilityActionPageUp
                        ), prevCommand)
                    }
                }
            }
        }
    }

    /**
     * Takes the task out under the same monitor scheduleDelayedRemoval uses, then unposts it
     * outside the lock; a key with no stored task does nothing.
     */
    fun cancelDelayedRemoval(key: ScheduledKey) {
        val existingTask: Runnable?
        synchronized(fourth!!) {
            existingTask = (third as LinkedHashMap<ScheduledKey, Runnable>).remove(key)
        }

        if (existingTask != null) {
            ((first as MainThreadScheduler).handler as Handler).removeCallbacks(existingTask)
        }
    }

    fun onActionItemClicked2(
        mode: ActionModeHost?,
        item: MenuItem?
    ): Boolean {
        // Passes the cached wrapper for this mode and a new item wrapper on every call, and
        // returns the callback's result.
        return (first as ActionMode.Callback).onActionItemClicked(
            getOrCreateActionModeWrapper(mode), MenuItemWrapper(second as Context, item as AppMenuItem?)
        )
    }

    fun onCreateActionMode(
        mode: ActionModeHost?,
        menu: Menu?
    ): Boolean {
        val callback = first as ActionMode.Callback
        val wrapper = getOrCreateActionModeWrapper(mode)
        val menus = fourth as MenuCache
        // The wrapped menu is cached per menu, so later calls with the same menu reuse the first
        // wrapper.
        var wrappedMenu = menus.get(menu) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(second as Context, menu as AppMenu?)
            menus.put(menu, wrappedMenu)
        }
        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    fun addActiveFragment(f: FragmentStateHolder) {
        val active = second as HashMap<String, FragmentStateHolder?>
        val fragment = f.fragment
        val who = fragment.who
        // The first holder registered for a who is kept while its slot is non-null, and a slot set
        // to null by removeActiveFragment can be filled again.
        if (active[who] != null) {
            return
        }
        active[fragment.who] = f
        if (FragmentCoordinator.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun removeActiveFragment(f: FragmentStateHolder) {
        val active = second as HashMap<String, FragmentStateHolder?>
        val fragment = f.fragment
        // Retained fragments leave the non-config store before the identity check, so this happens
        // even when f is not the current holder.
        if (fragment.retainInstance) {
            (fourth as NonConfigStore).removeRetainedFragment(fragment)
        }
        if (active[fragment.who] !== f) {
            // It is not the current active fragment for this who, so ignore it
            return
        }
        val removed = active.put(fragment.who, null)
        if (removed != null && FragmentCoordinator.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    fun findFragmentByTag(tag: String): BaseFragment? {
        // The map is keyed by who, so each active fragment's own tag is compared.
        val s = (second as HashMap<String, FragmentStateHolder?>).values.firstOrNull { tag == it?.fragment?.tag }
        return s?.fragment
    }

    /**
     * Searches depth-first: for each non-null holder whose who differs, it searches that
     * fragment's child store recursively and returns the first hit.
     */
    fun findFragmentInHierarchy(who: String): BaseFragment? {
        for (existingState in (second as HashMap<String, FragmentStateHolder?>).values) {
            if (existingState != null) {
                var found: BaseFragment? = existingState.fragment
                if (who != found!!.who) {
                    found = found.childManager.store.findFragmentInHierarchy(who)
                }
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    fun getOrCreateActionModeWrapper(mode: ActionModeHost?): ActionModeWrapper {
        val actionModes = third as ArrayList<ActionModeWrapper?>
        val size = actionModes.size
        // Matches wrappers by identity of the mode; a miss appends a new wrapper, so the list
        // grows by one for each distinct mode, and nothing here removes entries.
        for (i in 0 until size) {
            val wrapper = actionModes[i]
            if (wrapper != null && wrapper.mode === mode) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(second as Context, mode)
        actionModes.add(wrapper)
        return wrapper
    }

    fun getOrCreateViewModel(modelClass: ViewModelClass, key: String): ViewModel {
        var model: ViewModel? = null
        // Under the lock, a stored model of the requested class is reused after onRequery when the
        // factory supports it; otherwise a new one is built and stored under the key.
        synchronized(fourth as Lock) {
            model = (first as ModelStore).map.get(key) as ViewModel?
            if (modelClass.isInstance(model)) {
                if (second is RequeryFactory) {
                    (second as RequeryFactory).onRequery(model!!)
                }
                model!!
            } else {
                // Copies the default extras so that adding the key does not change the shared
                // ModelExtras.
                val creationExtras = MutableModelExtras(third as ModelExtras)
                val viewModelKey = ViewModelKeys.viewModelKey
                creationExtras.map.put(viewModelKey, key)
                val factory = second as ViewModelFactory
                // Steps through the three create overloads when the factory does not implement a
                // newer one, which shows up as AbstractMethodError.
                model = try {
                    factory.create(modelClass, creationExtras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.toJavaClass(), creationExtras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(modelClass.toJavaClass())
                    }
                }
                // store the new model and clear the one it replaces
                val store = first as ModelStore
                // Any previous model here belongs to another class, since a matching one would
                // have taken the first branch.
                val previous = store.map.put(key, model!!) as ViewModel?
                previous?.clear()
            }
        }
        return model!!
    }

    /**
     * Acts as both put and take: a non-null bundle is stored and the old one is returned, while a
     * null bundle removes and returns the stored one, or null.
     */
    fun getSavedState(bundle: Bundle?, who: String): Bundle? {
        val savedStates = third as HashMap<String, Bundle>
        if (bundle != null) {
            return savedStates.put(who, bundle)
        }
        return savedStates.remove(who)
    }

    fun scheduleDelayedRemoval(key: ScheduledKey) {
        val task = DelayedRunnable(11, this, key)

        // The task is recorded before posting so cancelDelayedRemoval can find it; a repeated key
        // overwrites the stored task, so a later cancel unposts only the newest one.
        synchronized(fourth!!) {
            (third as LinkedHashMap<ScheduledKey, Runnable>)[key] = task
        }

        // Delay removal by 90 minutes
        ((first as MainThreadScheduler).handler as Handler).postDelayed(task, 90L * 60L * 1000L)

    }

}
