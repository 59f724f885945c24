/*
 * Runs one of seventeen suspendable bodies, picked by caseId, as a resumable state machine:
 * deleting and reloading costs, a twelve-month forecast, completing futures and deferreds,
 * workbook imports, notifying table observers, network-constraint callbacks, syncing table
 * triggers and starting work. f asks m for a fresh copy bound to the receiver and completion, then
 * starts that copy by calling p with the unit value. p keeps the body's progress in label. Before
 * each suspending call it stores label and any values it needs later in arg0 or arg1, because
 * locals do not survive a return of the suspended marker.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import androidx.work.impl.model.WorkSpec
import com.telmelix.smokingtracker.database.dao.CostsDao
import com.telmelix.smokingtracker.database.entity.CostEntity
import com.telmelix.smokingtracker.model.CostEntry
import com.telmelix.smokingtracker.model.GraphEntry
import com.telmelix.smokingtracker.model.HistoryEntry
import com.telmelix.smokingtracker.type.GraphInterval
import com.telmelix.smokingtracker.ui.view.GraphView
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import org.apache.poi.xssf.usermodel.XSSFWorkbook

/**
 * Each instance serves exactly one body, fixed by caseId. Captured inputs stay in the arg fields,
 * so m can rebuild an instance for a new run without any shared state.
 */
class CostSuspendLambda : p32, f01 {
    /**
     * Resume point inside p. It is 0 before the first run and set to 1 or 2 just before a
     * suspending call, so that the next p call skips to the code after that call. Any other value
     * ends in the 'resume before invoke' error and a null return.
     */
    var label: Int = 0
    /**
     * Set once at construction and read by f, m and p to choose the body. m turns any id it does
     * not list into 16.
     */
    val caseId: Int
    /**
     * Holds the receiver for cases 0, 3–9, 11, 13 and 14, or a captured value for cases 1, 2, 15
     * and 16. Cases 10, 12, 13 and 14 overwrite it to save a value across a suspension, and cases
     * 4–9 clear it once they have read it.
     */
    var arg0: Any? = null
    /**
     * Usually a captured input. Case 14 reuses it to carry the held lock across its second
     * suspension.
     */
    var arg1: Any? = null
    /**
     * Captured input that is never reassigned. Each body casts it to the type it needs.
     */
    val arg2: Any?

    constructor(arg0: Any?, arg1: Any?, arg2: Any?, completion: uf0?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Leaves arg0 null. m stores the receiver there afterwards where the body uses one, and cases
     * 10 and 12 fill it from p.
     */
    constructor(arg1: Any?, arg2: Any?, completion: uf0?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Constructor only for case 14. caseId is forced to 14 and the tracker goes into arg2, while
     * arg0 and arg1 start null.
     */
    constructor(tracker: q82?, completion: uf0?) : super(2, completion) {
        this.caseId = 14
        this.arg2 = tracker
    }

    /**
     * Builds a copy bound to receiver and completion, then runs it with unit as the first result,
     * so the copy's p starts at label 0. The receiver's cast type depends on the case: rz0 for
     * 4–9, wn1 for 11, l72 for 14 and mg0 for the rest. A receiver of another type fails the cast.
     */
    override fun f(receiver: Any?, completion: Any?): Any? {
        // This unit becomes the first result handed to p, which passes it through qi1.x before the
        // body starts.
        val unit = xa2.a
        return when (caseId) {
            // The copy returned by m is cast back to this class so its p can be called directly.
            4, 5, 6, 7, 8, 9 -> (m(completion as uf0?, receiver as rz0?) as CostSuspendLambda).p(unit)
            11 -> (m(completion as uf0?, receiver as wn1?) as CostSuspendLambda).p(unit)
            14 -> (m(completion as uf0?, receiver as l72?) as CostSuspendLambda).p(unit)
            else -> (m(completion as uf0?, receiver as mg0?) as CostSuspendLambda).p(unit)
        }
    }

    /**
     * Returns a new instance with the same caseId and captured values, with label back at 0, so
     * one lambda can be started many times. Only cases 0, 3–9, 11, 13 and 14 copy the receiver
     * into the new instance's arg0. The other cases ignore it.
     */
    override fun m(completion: uf0?, receiver: Any?): uf0 {
        // Read once. Each branch casts it, and a value of the wrong type fails there rather than
        // later in p.
        val arg2 = this.arg2
        when (caseId) {
            0 -> {
                // The four-argument constructor leaves arg0 null, so the receiver is set just
                // after construction.
                val lambda = CostSuspendLambda(arg1 as nv0?, arg2 as w90?, completion, 0)
                lambda.arg0 = receiver
                return lambda
            }
            // No receiver is kept: the body uses only the repository, the entry and the cost
            // holder.
            1 -> return CostSuspendLambda(arg0 as CostRepository?, arg1 as CostEntry?, arg2 as zq1?, completion, 1)
            // The fragment, the reference time and the graph interval all travel with the
            // instance, because the body needs them again after it resumes.
            2 -> return CostSuspendLambda(
                arg0 as ForecastFragment?,
                arg1 as LocalDateTime?,
                arg2 as GraphInterval?,
                completion,
                2
            )
            3 -> {
                // arg1 is the block to run and arg2 the completer that receives its outcome.
                val lambda = CostSuspendLambda(arg1 as f01?, arg2 as e80?, completion, 3)
                lambda.arg0 = receiver
                return lambda
            }
            4 -> {
                // Cases 4–9 share one shape and differ only in the type of the import target in
                // arg2.
                val lambda = CostSuspendLambda(arg1 as XSSFWorkbook?, arg2 as HistoryRepository?, completion, 4)
                lambda.arg0 = receiver
                return lambda
            }
            5 -> {
                val lambda = CostSuspendLambda(arg1 as XSSFWorkbook?, arg2 as m2?, completion, 5)
                lambda.arg0 = receiver
                return lambda
            }
            6 -> {
                val lambda = CostSuspendLambda(arg1 as XSSFWorkbook?, arg2 as CostRepository?, completion, 6)
                lambda.arg0 = receiver
                return lambda
            }
            7 -> {
                val lambda = CostSuspendLambda(arg1 as XSSFWorkbook?, arg2 as mg1?, completion, 7)
                lambda.arg0 = receiver
                return lambda
            }
            8 -> {
                val lambda = CostSuspendLambda(arg1 as XSSFWorkbook?, arg2 as rx1?, completion, 8)
                lambda.arg0 = receiver
                return lambda
            }
            9 -> {
                val lambda = CostSuspendLambda(arg1 as XSSFWorkbook?, arg2 as ni1?, completion, 9)
                lambda.arg0 = receiver
                return lambda
            }
            // The table names go in arg1. arg0 stays free for the set that p builds from them.
            10 -> return CostSuspendLambda(arg1 as Array<String>?, arg2 as if1?, completion, 10)
            11 -> {
                // The receiver becomes the scope that the body hands to the network callbacks.
                val lambda = CostSuspendLambda(arg1 as df0?, arg2 as dh1?, completion, 11)
                lambda.arg0 = receiver
                return lambda
            }
            // arg1 is the holder whose c field receives the result of block arg2.
            12 -> return CostSuspendLambda(arg1 as zq1?, arg2 as xm1?, completion, 12)
            13 -> {
                // arg1 is the deferred to complete and arg2 the block whose result completes it.
                val lambda = CostSuspendLambda(arg1 as rc0?, arg2 as f01?, completion, 13)
                lambda.arg0 = receiver
                return lambda
            }
            14 -> {
                // Case 14 rebuilds through its own constructor, which fixes the caseId itself.
                val lambda = CostSuspendLambda(arg2 as q82?, completion)
                lambda.arg0 = receiver
                return lambda
            }
            // Keeps arg0, arg1 and arg2 in the same slots, for the controller list, the work spec
            // and the collector target.
            15 -> return CostSuspendLambda(arg0 as mg1?, arg1 as WorkSpec?, arg2 as xj1?, completion, 15)
            else -> return CostSuspendLambda(arg0 as ji2?, arg1 as ia1?, arg2 as wg2?, completion, 16)
        }
    }

    /**
     * Runs the body for caseId. Each body follows the same protocol. At label 0 it starts from the
     * top. Before a suspending call it sets label and saves what it needs into fields, then
     * returns the suspended marker if the call suspended. When resumed, p is called again with
     * that call's result, and the label branch continues just after the call. Most bodies return
     * unit. Case 16 returns the result of its last call.
     */
    override fun p(result: Any?): Any? {
        when (caseId) {
            0 -> {
                val unit = xa2.a
                // A callee that returns this marker has suspended, and p must return it unchanged
                // so its caller knows too.
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                // Label 0 means a first run. Label 1 means a resume after the single suspending
                // call below.
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the incoming result goes through qi1.x, like every result in this
                    // method, before the body goes on. Here its value is then dropped.
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val scope = arg0 as mg0?
                    val collector = arg1 as nv0?
                    val channel = (arg2 as w90).e(scope)
                    // The label is set before the call, so a resume from inside m51.o lands in the
                    // label-1 branch.
                    label = 1
                    val value = m51.o(collector, channel, true, this)
                    // This reduces to value === suspended. Any other value, including a result
                    // from m51.o, is replaced by unit and dropped.
                    if ((if (value !== suspended) unit else value) === suspended) {
                        return suspended
                    }
                }
                // Both a direct finish and a resume end here with unit.
                return unit
            }
            1 -> {
                // Deletes the entry, then reloads the costs.
                val unit = xa2.a
                // Read before the label check because both steps need it, and it stays in arg0, so
                // no saving is needed across the suspensions.
                val repository = arg0 as CostRepository
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 means loadCosts has resumed. Its result is dropped and the body
                        // is finished.
                        if (state == 2) {
                            qi1.x(result)
                            return unit
                        }
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 means the delete has resumed, and control falls through to the
                    // reload.
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    // The delete takes the entity form of the entry, not the entry itself.
                    val entity: CostEntity = (arg1 as CostEntry).toEntity()
                    label = 1
                    // costsDao is cast to CostsDao here, so a repository holding another dao type
                    // fails at this point.
                    val value = (repository.costsDao as CostsDao).delete(entity, this)
                    if ((if (value !== suspended) unit else value) === suspended) {
                        return suspended
                    }
                }
                // The reload starts only after the delete has returned or resumed, so the two
                // never overlap.
                val costs = arg2 as zq1?
                label = 2
                // A result from loadCosts other than the marker is dropped, and the body returns
                // unit.
                if (CostsPopup.loadCosts(repository, costs, this) !== suspended) {
                    return unit
                }
                return suspended
            }
            2 -> {
                // Counts the records of the last twelve months and extends them by a linear trend.
                val now = arg1 as LocalDateTime
                val fragment = arg0 as ForecastFragment
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                    value = result
                } else {
                    qi1.x(result)
                    // A null repository calls m51.P with the property name and then throws
                    // NullPointerException before anything is queried.
                    val repository = fragment.historyRepository
                    if (repository == null) {
                        m51.P("historyRepository")
                        throw NullPointerException()
                    }
                    label = 1
                    // On the first run the record list comes back here directly. After a
                    // suspension it arrives as result in the label-1 branch.
                    value = repository.getRecordsFromLastYear(now, this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Both paths meet here with value holding the records from getRecordsFromLastYear.
                val records = value as List<*>?
                val months = qi1.z(1, 12)
                // One GraphEntry is added per value the months progression yields, so the capacity
                // hint comes from ac0.Z(months).
                val history = ArrayList<Any?>(ac0.Z(months))
                val monthIterator = months.iterator()
                while (true) {
                    // The iterator is read through b51: r is checked before each nextInt and ends
                    // the loop when false.
                    val progression = monthIterator as b51
                    if (!progression.r) {
                        break
                    }
                    // Each value n counts months back from now. For example, with now in month 3,
                    // n = 1 gives month 2 and n = 3 gives month 12 of the year before.
                    val month = now.minusMonths(progression.nextInt().toLong())
                    var count: Int
                    // An empty list gives a count of 0 without iterating. A null list is not
                    // caught here and throws at records!!.
                    if (records != null && records.isEmpty()) {
                        count = 0
                    } else {
                        val recordIterator = records!!.iterator()
                        count = 0
                        while (recordIterator.hasNext()) {
                            val entry = recordIterator.next() as HistoryEntry
                            // A record counts when its month and year both match, and day and time
                            // are ignored. ++count < 0 can only be true once the count passes
                            // Int.MAX_VALUE, and then the loop throws instead of wrapping.
                            if (entry.createdAt.monthValue == month.monthValue &&
                                entry.createdAt.year == month.year && ++count < 0
                            ) {
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                    }
                    // Every graph point is moved to midnight on the 1st of its month, so points
                    // differ only by month.
                    val monthStart = month.withDayOfMonth(1).withHour(0).withMinute(0).withSecond(0)
                        .withNano(0)
                    history.add(GraphEntry(count, monthStart))
                }
                val entries: List<*>
                // history is filled in the order the progression yields offsets, each one further
                // back from now. With two or more entries the list is reversed.
                // Collections.reverse works in place, so the list from yb0.r0 must be mutable.
                if (history.size <= 1) {
                    entries = yb0.q0(history)
                } else {
                    entries = yb0.r0(history)
                    Collections.reverse(entries)
                }
                val forecast: List<*>
                // With no entries there is nothing to fit, and forecast is jr0.c.
                if (!entries.isEmpty()) {
                    // Each index i from this progression becomes the x position i + 1 as a double.
                    // So x values start at 1, not 0.
                    val indices = c51(0, entries.size - 1, 1)
                    val positions = ArrayList<Any?>(ac0.Z(indices))
                    val indexIterator = indices.iterator()
                    while (true) {
                        val progression = indexIterator as b51
                        if (!progression.r) {
                            break
                        }
                        positions.add((progression.nextInt() + 1).toDouble())
                    }
                    val quantities = ArrayList<Any?>(ac0.Z(entries))
                    val entryIterator = entries.iterator()
                    while (entryIterator.hasNext()) {
                        quantities.add((entryIterator.next() as GraphEntry).quantity.toDouble())
                    }
                    // The loop below is a least-squares line fit. covariance sums (q −
                    // meanQuantity)(x − meanPosition), variance sums (x − meanPosition)², and
                    // slope = covariance / variance. For example, positions 1, 2, 3 and quantities
                    // 2, 4, 6, with yb0.d0 giving 2 and 4, yield covariance 4, variance 2 and
                    // slope 2.
                    val meanPosition = yb0.d0(positions)
                    val meanQuantity = yb0.d0(quantities)
                    val size = entries.size
                    var slope = 0.0
                    var variance = 0.0
                    var covariance = 0.0
                    // deviation and deviation2 hold the same difference, so variance adds its
                    // square.
                    for (i in 0 until size) {
                        val deviation = (positions[i] as Number).toDouble() - meanPosition
                        covariance = ((quantities[i] as Number).toDouble() - meanQuantity) * deviation + covariance
                        val deviation2 = (positions[i] as Number).toDouble() - meanPosition
                        variance = ((positions[i] as Number).toDouble() - meanPosition) * deviation2 + variance
                    }
                    // variance stays 0 only when every position equals the mean, as with a single
                    // entry. slope then stays 0 and every prediction equals the intercept. For one
                    // entry of 5 at position 1 with d0 returning 5 and 1, every prediction is 5.
                    if (variance != 0.0) {
                        slope = covariance / variance
                    }
                    // Continuing the example: intercept = 4 − 2 × 2 = 0.
                    val intercept = meanQuantity - meanPosition * slope
                    // Forecast dates count forward from the date of the entry that yb0.j0 returns.
                    val lastDate = (yb0.j0(entries) as GraphEntry).date
                    // Steps from this progression are the months ahead. Each step adds one point
                    // to predicted.
                    val ahead = c51(1, 12, 1)
                    val predicted = ArrayList<Any?>(ac0.Z(ahead))
                    forecast = predicted
                    val aheadIterator = ahead.iterator()
                    while (true) {
                        val progression = aheadIterator as b51
                        if (!progression.r) {
                            break
                        }
                        val step = progression.nextInt()
                        // The line is evaluated past the last position, at positions.size + step.
                        // In the example, step 1 gives (3 + 1) × 2 + 0 = 8.
                        val estimate = (positions.size.toDouble() + step) * slope + intercept
                        // A NaN estimate calls h41.r and makes p return null, so the graph is not
                        // updated.
                        if (estimate.isNaN()) {
                            h41.r("Cannot round NaN value.")
                            return null
                        }
                        var quantity: Int
                        // Values beyond the Int range are clamped before rounding, so toInt on the
                        // rounded Long cannot wrap.
                        if (estimate > 2.147483647E09) {
                            quantity = Int.MAX_VALUE
                        } else if (estimate < -2.147483648E09) {
                            quantity = Int.MIN_VALUE
                        } else {
                            quantity = Math.round(estimate).toInt()
                        }
                        // Negative predictions are shown as 0. For example, slope −2 and intercept
                        // 3 at position 4 give −5, which becomes 0.
                        if (quantity < 0) {
                            quantity = 0
                        }
                        // Only the day is reset, so the time of day comes from lastDate.
                        val date = lastDate.plusMonths(step.toLong()).withDayOfMonth(1)
                        predicted.add(GraphEntry(quantity, date))
                    }
                } else {
                    forecast = jr0.c
                }
                // Both the fitted history and the forecast go to the graph together with the
                // interval from arg2. When there is no history, the forecast is jr0.c.
                GraphView.setData(fragment.binding.graphView, entries, forecast, arg2 as GraphInterval?, 8)
                return xa2.a
            }
            3 -> {
                // Completes the completer with the block's result, its failure or a cancellation.
                val completer = arg2 as e80
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                // The scope is needed only to start the block, so a resume leaves it null.
                var scope: mg0? = null
                if (state == 0) {
                    qi1.x(result)
                    scope = arg0 as mg0?
                } else if (state != 1) {
                    a41.k("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The try covers both the call and the resume. A failure raised synchronously, or
                // delivered through qi1.x on resume, reaches the catch blocks below.
                try {
                    val value: Any?
                    if (state == 0) {
                        val block = arg1 as f01
                        label = 1
                        value = block.f(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        qi1.x(result)
                        value = result
                    }
                    // Success hands the block's value to the completer.
                    completer.a(value)
                } catch (e: CancellationException) {
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.i.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    // Any other failure is passed to completer.b and not rethrown.
                    completer.b(e)
                }
                // Every outcome ends with unit, so the caller of p never sees the block's failure.
                return xa2.a
            }
            // Cases 4–9 differ only in the type of arg2 passed as the import target:
            // HistoryRepository, m2, CostRepository, mg1, rx1 and ni1.
            4 -> {
                // The scope is read into a local before arg0 is cleared just below.
                val scope = arg0 as rz0?
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val workbook = arg1 as XSSFWorkbook?
                    val repository = arg2 as HistoryRepository?
                    arg0 = null
                    // Once arg0 is cleared, the instance no longer holds the receiver while
                    // suspended. Only the local scope is passed to the importer.
                    label = 1
                    if (WorkbookImporter.importWorkbook(workbook, repository, scope, this) === suspended) {
                        return suspended
                    }
                }
                // The importer's result is dropped, both when it returns directly and when it
                // resumes.
                return xa2.a
            }
            // Same as case 4, with the target cast to m2.
            5 -> {
                val scope = arg0 as rz0?
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val workbook = arg1 as XSSFWorkbook?
                    val target = arg2 as m2?
                    arg0 = null
                    label = 1
                    // The overload of importWorkbook is chosen by the static type of target.
                    if (WorkbookImporter.importWorkbook(workbook, target, scope, this) === suspended) {
                        return suspended
                    }
                }
                return xa2.a
            }
            // Same as case 4, with a CostRepository target.
            6 -> {
                val scope = arg0 as rz0?
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val workbook = arg1 as XSSFWorkbook?
                    val repository = arg2 as CostRepository?
                    arg0 = null
                    label = 1
                    if (WorkbookImporter.importWorkbook(workbook, repository, scope, this) === suspended) {
                        return suspended
                    }
                }
                return xa2.a
            }
            // Same as case 4, with an mg1 target.
            7 -> {
                val scope = arg0 as rz0?
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val workbook = arg1 as XSSFWorkbook?
                    val target = arg2 as mg1?
                    arg0 = null
                    label = 1
                    if (WorkbookImporter.importWorkbook(workbook, target, scope, this) === suspended) {
                        return suspended
                    }
                }
                return xa2.a
            }
            // Same as case 4, with an rx1 target.
            8 -> {
                val scope = arg0 as rz0?
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val workbook = arg1 as XSSFWorkbook?
                    val target = arg2 as rx1?
                    arg0 = null
                    label = 1
                    if (WorkbookImporter.importWorkbook(workbook, target, scope, this) === suspended) {
                        return suspended
                    }
                }
                return xa2.a
            }
            // Same as case 4, with an ni1 target.
            9 -> {
                val scope = arg0 as rz0?
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val workbook = arg1 as XSSFWorkbook?
                    val target = arg2 as ni1?
                    arg0 = null
                    label = 1
                    if (WorkbookImporter.importWorkbook(workbook, target, scope, this) === suspended) {
                        return suspended
                    }
                }
                return xa2.a
            }
            10 -> {
                // Notifies the observers whose tables were invalidated.
                val tracker = arg2 as if1
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                val tables: Set<*>
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the set built before the suspension is restored from arg0.
                    tables = arg0 as Set<*>
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val names = arg1 as Array<String>
                    // The set is built from a copy of the names array, not from arg1 itself.
                    tables = x9.x0(Arrays.copyOf(names, names.size))
                    val refresher = tracker.h
                    // The set is saved before the suspending call because observers are matched
                    // against it after the resume.
                    arg0 = tables
                    label = 1
                    if (refresher.e(tables, this) === suspended) {
                        return suspended
                    }
                }
                // Observers are notified only after refresher.e has finished.
                val observers = tracker.b
                val lock = observers.e
                // The observer values are copied under lock e and iterated after unlocking.
                // Callbacks therefore run without the lock, and changes to the map during the loop
                // do not affect this pass.
                lock.lock()
                val snapshot: Iterable<*>
                try {
                    snapshot = yb0.q0(observers.d.values)
                } finally {
                    lock.unlock()
                }
                for (item in snapshot) {
                    val wrapper = item as hj1
                    val observer = wrapper.a
                    // Observers of type gf1 are skipped.
                    if (observer !is gf1) {
                        var invalidated: Set<*> = mr0.c
                        val observed = wrapper.c
                        val length = observed.size
                        // With no observed tables, invalidated keeps the initial mr0.c.
                        if (length != 0) {
                            // With several observed tables, each invalidated name adds the first
                            // observed table that j22.B matches it to, and the builder is turned
                            // into the result by ji1.f.
                            if (length != 1) {
                                val builder = yw1()
                                for (name in tables) {
                                    for (table in observed) {
                                        if (j22.B(table, name as String)) {
                                            builder.add(table)
                                            break
                                        }
                                    }
                                }
                                invalidated = ji1.f(builder)
                            } else if (!tables.isEmpty()) {
                                for (name in tables) {
                                    if (j22.B(name as String, observed[0])) {
                                        invalidated = wrapper.d
                                        break
                                    }
                                }
                            }
                        }
                        // An observer is called only when at least one of its tables matched.
                        if (!invalidated.isEmpty()) {
                            wrapper.a.a(invalidated)
                        }
                    }
                }
                return xa2.a
            }
            11 -> {
                // Registers a network callback and reports whether the network constraint is met.
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val scope = arg0 as wn1
                    // The request from df0.a() takes precedence. Only when it is null is one built
                    // from the network type.
                    var request: NetworkRequest? = (arg1 as df0).a()
                    if (request == null) {
                        val networkType = (arg1 as df0).a
                        // NOT_REQUIRED builds no request, which leads to the early return below.
                        if (networkType == hh1.NOT_REQUIRED) {
                            request = null
                        } else {
                            // Every built request adds capabilities 12 and 16 and removes 15 and
                            // 13. The network type then adds at most one more requirement.
                            var builder = NetworkRequest.Builder().addCapability(12)
                                .addCapability(16).removeCapability(15).removeCapability(13)
                            // On API 30 and above, TEMPORARILY_UNMETERED adds capability 25 and
                            // skips the ordinal checks.
                            if (Build.VERSION.SDK_INT >= 30 && networkType == hh1.TEMPORARILY_UNMETERED) {
                                request = builder.addCapability(25).build()
                            } else {
                                // Ordinal 2 adds capability 11, ordinal 3 adds capability 18, and
                                // ordinal 4 adds transport 0. Other ordinals keep the base
                                // request.
                                val ordinal = networkType.ordinal
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        if (ordinal == 4) {
                                            builder = builder.addTransportType(0)
                                        }
                                    } else {
                                        builder = builder.addCapability(18)
                                    }
                                } else {
                                    builder = builder.addCapability(11)
                                }
                                request = builder.build()
                            }
                        }
                    }
                    // Without a request, scope.W.k(null, false) is called and the body ends
                    // without registering a callback.
                    if (request == null) {
                        scope.W.k(null, false)
                        return xa2.a
                    }
                    // A job is started with ll2.A on the scope, and the listener wraps that job
                    // with the scope.
                    val job = ll2.A(scope, null, null, lb(arg2 as dh1?, scope, null, 10), 3)
                    val listener = dl0(2, job, scope)
                    val unregister: Any?
                    if (Build.VERSION.SDK_INT >= 30) {
                        val callback = qy1.a
                        val connectivityManager: ConnectivityManager = (arg2 as dh1).a
                        synchronized(qy1.b) {
                            val listeners = qy1.c
                            val empty = listeners.isEmpty()
                            // The map is keyed by listener, so putting the same listener again
                            // replaces its request.
                            listeners.put(listener, request)
                            // Only the first listener registers the shared callback. Later ones
                            // get the last known state right away, when qy1.e is set and qy1.f is
                            // non-null.
                            if (empty) {
                                ke.g().b(pg2.a, "NetworkRequestConstraintController register shared callback")
                                connectivityManager.registerDefaultNetworkCallback(callback)
                            } else if (qy1.e && qy1.f != null) {
                                ke.g().b(pg2.a, "NetworkRequestConstraintController send initial capabilities")
                                val capabilities: NetworkCapabilities? = qy1.d
                                val blocked = qy1.f
                                // ff0.a is sent when the network is not blocked and qy1.d
                                // satisfies the request. Otherwise gf0(7) is sent.
                                listener.j(
                                    if (!blocked && request.canBeSatisfiedBy(capabilities)) ff0.a
                                    else gf0(7)
                                )
                            }
                        }
                        // The removal is wrapped in jb with the listener and the manager, and run
                        // later through onClose.
                        unregister = jb(4, listener, connectivityManager)
                    } else {
                        // Below API 30 each request gets its own callback, built with v41 around
                        // the listener.
                        val connectivityManager: ConnectivityManager = (arg2 as dh1).a
                        val callback = v41(listener)
                        val registered = xq1()
                        try {
                            ke.g().b(pg2.a, "NetworkRequestConstraintController register callback")
                            connectivityManager.registerNetworkCallback(request, callback)
                            // registered.c is set only after registration returns without
                            // throwing, and registered goes to u41 with the manager and callback.
                            registered.c = true
                        } catch (e: RuntimeException) {
                            // Only exceptions whose class name ends in TooManyRequestsException
                            // are absorbed. All others are rethrown.
                            if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                                throw e
                            }
                            val logger = ke.g()
                            val tag = pg2.a
                            // The debug line is written only when logger.c is at most 3, and the
                            // listener still receives gf0(7).
                            if (logger.c <= 3) {
                                Log.d(tag, "NetworkRequestConstraintController couldn't register callback", e)
                            }
                            listener.j(gf0(7))
                        }
                        unregister = u41(registered, connectivityManager, callback)
                    }
                    // The body suspends in ji1.e with the scope and onClose, which carries the
                    // unregister action, and returns unit once that call finishes.
                    val onClose = cd0(4, unregister)
                    label = 1
                    if (ji1.e(scope, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return xa2.a
            }
            12 -> {
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                val value: Any?
                val ref: zq1
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the holder comes back from arg0, where it was saved before the
                    // call.
                    ref = arg0 as zq1
                    qi1.x(result)
                    value = result
                } else {
                    qi1.x(result)
                    ref = arg1 as zq1
                    val block = arg2 as xm1
                    // Saved before the call so that the result can be stored after a resume.
                    arg0 = ref
                    label = 1
                    value = block.a(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // Reached on both paths, so the holder's c is written once per run with the
                // block's result.
                ref.c = value
                return xa2.a
            }
            13 -> {
                // Completes the deferred with the block's result or failure.
                val retryMarker = m51.m
                val waitingMarker = m51.l
                val completedMarker = m51.k
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                var value: Any?
                val deferred: o61
                if (state == 0) {
                    qi1.x(result)
                    val scope = arg0 as mg0?
                    deferred = arg1 as rc0
                    val block = arg2 as f01
                    // A throw from the block becomes the value ss1(e), so the deferred is
                    // completed instead of the failure leaving p.
                    try {
                        // The deferred is saved before the call because the label-1 branch reads
                        // it back from arg0.
                        arg0 = deferred
                        label = 1
                        value = block.f(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        value = ss1(e)
                    }
                } else {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    deferred = arg0 as rc0
                    // A failure delivered on resume through qi1.x is wrapped in ss1 in the same
                    // way.
                    try {
                        qi1.x(result)
                        value = result
                    } catch (e: Throwable) {
                        value = ss1(e)
                    }
                }
                // When j0.a(value) returns null the value is passed as-is. Otherwise the returned
                // failure is wrapped in wc0(failure, false).
                val failure = j0.a(value)
                if (failure == null) {
                    var outcome: Any?
                    do {
                        // The loop condition reduces to outcome === retryMarker. d0 is called
                        // again with a fresh deferred.I() until it returns anything else,
                        // including completedMarker or waitingMarker.
                        outcome = deferred.d0(deferred.I(), value)
                    } while (outcome !== completedMarker && outcome !== waitingMarker && outcome === retryMarker)
                } else {
                    val exceptional = wc0(failure, false)
                    var outcome: Any?
                    do {
                        outcome = deferred.d0(deferred.I(), exceptional)
                    } while (outcome !== completedMarker && (outcome !== waitingMarker && outcome === retryMarker))
                }
                return xa2.a
            }
            14 -> {
                // Syncs the triggers when the set of observed tables changed.
                val unit = xa2.a
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                val connection: l72
                val value: Any?
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 means the sync in connection.b has resumed. f is cleared and the
                        // lock saved in arg1 is released, whether qi1.x throws or not.
                        if (state == 2) {
                            val lock = arg1 as ReentrantLock
                            val observedState = arg0 as ej1
                            try {
                                qi1.x(result)
                            } catch (e: Throwable) {
                                observedState.f = false
                                lock.unlock()
                                throw e
                            }
                            observedState.f = false
                            lock.unlock()
                            return unit
                        }
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Label 1 brings the connection back from arg0 along with the Boolean result
                    // of connection.d.
                    connection = arg0 as l72
                    qi1.x(result)
                    value = result
                } else {
                    qi1.x(result)
                    connection = arg0 as l72
                    // Stored again so that a resume at label 1 can read the connection back.
                    arg0 = connection
                    label = 1
                    value = connection.d(this)
                    if (value === suspended) {
                        return suspended
                    }
                }
                // true from connection.d ends the body without taking the lock or syncing.
                if (value as Boolean) {
                    return unit
                }
                val tracker = arg2 as q82
                val observedState = tracker.h
                val lock = observedState.e
                // This lock stays held across the suspension at connection.b and is released only
                // in the label-2 branch or on the paths below.
                lock.lock()
                val operations: Array<dj1?>?
                try {
                    // f stays true for the rest of the sync. Every exit after the try at 820
                    // clears it before unlocking.
                    observedState.f = true
                    val countLock = observedState.a
                    countLock.lock()
                    try {
                        // Operations are computed only when d is set, and d is cleared first. For
                        // each table i, a positive count in b[i] means active. When this differs
                        // from c[i], c[i] is updated and the result is ADD or REMOVE. Otherwise
                        // the result is NO_OP. Example: b = [2, 0] and c = [false, true] give
                        // [ADD, REMOVE], and c becomes [true, false].
                        if (observedState.d) {
                            observedState.d = false
                            val length = observedState.b.size
                            val pending = arrayOfNulls<dj1>(length)
                            var changed = false
                            for (i in 0 until length) {
                                val active = observedState.b[i] > 0L
                                val current = observedState.c
                                val operation: dj1
                                if (active != current[i]) {
                                    current[i] = active
                                    operation = if (active) dj1.ADD else dj1.REMOVE
                                    changed = true
                                } else {
                                    operation = dj1.NO_OP
                                }
                                pending[i] = operation
                            }
                            // When no table changed, operations is null and no sync runs.
                            operations = if (changed) pending else null
                        } else {
                            operations = null
                        }
                    } finally {
                        countLock.unlock()
                    }
                } catch (e: Throwable) {
                    lock.unlock()
                    throw e
                }
                try {
                    if (operations != null && operations.size != 0) {
                        val mode = k72.IMMEDIATE
                        // The sync carries operations, tracker and connection. observedState and
                        // lock go into arg0 and arg1 because the label-2 branch needs them.
                        val sync = p82(operations, tracker, connection, null)
                        arg0 = observedState
                        arg1 = lock
                        label = 2
                        val outcome = connection.b(mode, sync, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    observedState.f = false
                    lock.unlock()
                    throw e
                }
                // Reached when nothing was run or connection.b returned without suspending.
                observedState.f = false
                lock.unlock()
                return unit
            }
            15 -> {
                val workSpec = arg1 as WorkSpec
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val tracker = arg0 as mg1
                    // Only controllers whose b accepts the work spec take part, and each adds the
                    // flow from its a(workSpec.constraints).
                    val controllers = tracker.c as ArrayList<*>
                    val matching = ArrayList<Any?>()
                    val size = controllers.size
                    var i = 0
                    while (i < size) {
                        val controller = controllers[i]
                        i++
                        if ((controller as le0).b(workSpec)) {
                            matching.add(controller)
                        }
                    }
                    val flows = ArrayList<Any?>(ac0.Z(matching))
                    val matchingSize = matching.size
                    var j = 0
                    while (j < matchingSize) {
                        val controller = matching[j]
                        j++
                        flows.add((controller as le0).a(workSpec.constraints))
                    }
                    // The flows are cast to mv0 and passed as an array to nu1. When no controller
                    // matches, the array is empty but is still combined and collected.
                    val flowArray = (yb0.q0(flows) as List<mv0>).toTypedArray()
                    val combined = ej0.v(nu1(1, flowArray))
                    // The collector carries the target from arg2 and the work spec. The body
                    // suspends once while combined is collected.
                    val collector = wv0(2, arg2 as xj1?, workSpec)
                    label = 1
                    if (combined.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return xa2.a
            }
            else -> {
                // The worker in arg1 and the wrapper in arg0 are read before the label check,
                // since both steps use them.
                val worker = arg1 as ia1
                val wrapper = arg0 as ji2
                val workSpec = wrapper.a
                val suspended = ng0.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 returns the result of li2.a unchanged. Unlike the other bodies,
                        // this one ends with that value, not unit.
                        if (state == 2) {
                            qi1.x(result)
                            return result
                        }
                        a41.k("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    qi1.x(result)
                } else {
                    qi1.x(result)
                    val context: Context = wrapper.b
                    val foregroundUpdater = arg2 as wg2?
                    val taskExecutor = wrapper.d
                    // label is set to 1 before the check, so a resume from the expedited step
                    // lands in the label-1 branch.
                    label = 1
                    var outcome: Any? = xa2.a
                    // Only expedited work below API 31 runs it1 through ll2.Q on the executor from
                    // taskExecutor.d. In all other cases outcome stays unit and the body goes on
                    // without suspending.
                    if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                        val executor = taskExecutor.d as ba
                        val value = ll2.Q(
                            jt1.q(executor),
                            it1(worker, workSpec, foregroundUpdater, context, null),
                            this
                        )
                        if (value === suspended) {
                            outcome = value
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The start is logged with the worker class name before the worker's future is
                // obtained.
                val tag = li2.a
                ke.g().b(tag, "Starting work for " + workSpec.workerClassName)
                val future = worker.b()
                label = 2
                // The value from li2.a is returned as the body's result, unless it is the
                // suspended marker.
                val value = li2.a(future, worker, this)
                if (value !== suspended) {
                    return value
                }
                return suspended
            }
        }
    }
}
