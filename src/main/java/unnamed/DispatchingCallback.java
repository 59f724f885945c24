/*
 * Packs many small callbacks into one class: the constructor stores a kind number and a target,
 * and invoke switches on kind to cast target and input to the types that case expects. The cases
 * format values for display, step and count dates for graphs, launch a reset coroutine, create the
 * notification channel after a permission result, resume or forward to other handles, and bind
 * query arguments to a statement. A mismatched kind and target fails with a ClassCastException
 * inside invoke, and any throwable from a case is thrown on unchanged through rethrow.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Resources;

import com.telmelix.smokingtracker.CalculatorActivity;
import com.telmelix.smokingtracker.MainActivity;
import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.database.entity.HistoryEntity;
import com.telmelix.smokingtracker.model.GraphEntry;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DispatchingCallback implements ConnectionBlock {
    public final int kind;
    public final Object target;

    /**
     * Fixes kind to 7, so invoke resumes the handle with null.
     */
    public DispatchingCallback(ResumableHandle target, CompletionCallback callback) {
        this.kind = 7;
        this.target = target;
    }

    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.kind) {
                case 0:
                {
                    // Identity check, not equals: the collection itself prints as a marker so a
                    // collection that contains itself is not turned to text recursively.
                    return input == (BaseCollection) this.target ? "(this Collection)" : String.valueOf(input);
                }
                case 2:
                {
                    CalculatorActivity activity = (CalculatorActivity) this.target;
                    int totalMinutes = (Integer) input;
                    Resources resources = activity.getResources();
                    // Input is whole minutes: 135 gives hours 2 and minutes 15, joined by a space;
                    // 45 gives hours 0, so only the minutes text appears. The minutes part is
                    // always added, so 120 yields the hours text plus a zero-minutes text.
                    int hours = totalMinutes / 60;
                    int minutes = totalMinutes % 60;
                    GrowableList parts = new GrowableList(10);
                    if (hours > 0) {
                        parts.add(resources.getQuantityString(R.plurals.time_hours, hours, Integer.valueOf(hours)));
                    }
                    parts.add(resources.getQuantityString(R.plurals.time_minutes, minutes, Integer.valueOf(minutes)));
                    return CollectionExtensions.joinToString(SupplierBase.build(parts), " ", null, null, null, 62);
                }
                case 3:
                {
                    LocalDate endDate = (LocalDate) this.target;
                    LocalDate current = (LocalDate) input;
                    LocalDate next = current.plusDays(1L);
                    // Steps one day forward and returns null once the next day would pass endDate:
                    // with current one day before endDate it returns endDate, and with current
                    // equal to endDate it returns null.
                    return next.compareTo(endDate) <= 0 ? next : null;
                }
                case 4:
                {
                    List entries = (List) this.target;
                    LocalDate date = (LocalDate) input;
                    int count = 0;
                    // Counts entries whose createdAt falls on the given calendar date, ignoring
                    // the time of day; an empty list leaves count at 0. The overflow check fires
                    // only if count wraps past Integer.MAX_VALUE.
                    if (entries == null || !entries.isEmpty()) {
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            if (SupplierBase.areEqual(((HistoryEntity) iterator.next()).getCreatedAt().toLocalDate(), date)
                                    && ++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // The graph point is stamped at midnight of the day that was counted.
                    LocalDateTime startOfDay = date.atStartOfDay();
                    return new GraphEntry(count, startOfDay);
                }
                case 5:
                {
                    ToggleViewModel model = (ToggleViewModel) this.target;
                    boolean enabled = (Boolean) input;
                    // Runs the reset in the model's own scope; the flag goes to ResetHistoryLambda
                    // and this callback returns at once without waiting for it.
                    PropertyAccessor.launch(ScopeHelpers.scopeOf(model), null, null, new ResetHistoryLambda(enabled, model, null), 3);
                    return UnitValue.INSTANCE;
                }
                case 6:
                {
                    MainActivity activity = (MainActivity) this.target;
                    boolean granted = (Boolean) input;
                    // Nothing happens when permission is denied; on grant the channel is
                    // registered before onNotificationsAllowed runs, so that call already has the
                    // channel in place.
                    if (granted) {
                        NotificationChannel channel = new NotificationChannel("smoking_tracker_channel",
                                "Smoking Tracker Notifications", 3);
                        channel.setDescription("Smoking monitoring notifications");
                        Object systemService = activity.getSystemService("notification");
                        ((NotificationManager) systemService).createNotificationChannel(channel);
                        activity.onNotificationsAllowed();
                    }
                    return UnitValue.INSTANCE;
                }
                case 7:
                {
                    ResumableHandle handle = (ResumableHandle) this.target;
                    handle.resume(null);
                    return UnitValue.INSTANCE;
                }
                case 8:
                {
                    DialogHost host = (DialogHost) this.target;
                    host.showConfirmDialog(true);
                    return UnitValue.INSTANCE;
                }
                case 10:
                {
                    ValueHolder holder = (ValueHolder) this.target;
                    holder.current = (HeldValue) input;
                    return UnitValue.INSTANCE;
                }
                case 11:
                {
                    RoomDatabaseBase database = (RoomDatabaseBase) this.target;
                    return database.createOpenHelper((DbConfiguration) input);
                }
                case 12:
                {
                    QueueTask task = (QueueTask) this.target;
                    return task.createRange();
                }
                case 13:
                {
                    DispatchingCallback callback = (DispatchingCallback) this.target;
                    DbStatement statement = (DbStatement) input;
                    // Wraps the incoming statement in a StatementAction of kind 0 and hands it to
                    // the inner callback, whose own kind decides what happens next.
                    callback.invoke(new StatementAction(statement, 0));
                    return UnitValue.INSTANCE;
                }
                default:
                {
                    BoundQuery query = (BoundQuery) this.target;
                    DbStatement statement = (DbStatement) input;
                    // Arguments are numbered from 1 to argCount inclusive, matching SQL parameter
                    // positions, so index 0 of each binding array is never read and argCount 0
                    // binds nothing.
                    int argCount = query.argCount;
                    if (1 <= argCount) {
                        int index = 1;
                        while (true) {
                            // Type codes are 1 null, 2 long, 3 double, 4 text and 5 blob; any
                            // other code leaves that position unbound. For example argCount 2 with
                            // types 2 and 4 binds a long at 1 and a string at 2.
                            int type = query.bindingTypes[index];
                            if (type == 1) {
                                statement.bindNull(index);
                            } else if (type == 2) {
                                statement.bindLong(index, query.longBindings[index]);
                            } else if (type == 3) {
                                statement.bindDouble(index, query.doubleBindings[index]);
                            } else if (type == 4) {
                                String text = query.stringBindings[index];
                                // A text or blob slot holding null goes to Checks.fail and invoke
                                // returns null, so the remaining arguments are not bound.
                                if (text == null) {
                                    Checks.fail("Required value was null.");
                                    return null;
                                }
                                statement.bindText(index, text);
                            } else if (type == 5) {
                                byte[] blob = query.blobBindings[index];
                                if (blob == null) {
                                    Checks.fail("Required value was null.");
                                    return null;
                                }
                                statement.bindBlob(index, blob);
                            }
                            if (index == argCount) {
                                break;
                            }
                            index++;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Runtime exceptions and errors pass through unwrapped as well, so callers see the
            // original exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
