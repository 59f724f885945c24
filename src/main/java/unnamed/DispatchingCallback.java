package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Resources;

import com.telmelix.smokingtracker.CalculatorActivity;
import com.telmelix.smokingtracker.MainActivity;
import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.database.entity.AchievementEntity;
import com.telmelix.smokingtracker.database.entity.HistoryEntity;
import com.telmelix.smokingtracker.database.entity.NoteEntity;
import com.telmelix.smokingtracker.model.GraphEntry;
import com.telmelix.smokingtracker.type.AchievementCategory;
import com.telmelix.smokingtracker.type.AchievementUnit;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One callback class whose behavior is chosen by kind. The target is cast to a different type for
 * each kind, so every constructor call must pair a kind with the target type that kind expects, or
 * the cast throws ClassCastException.
 */
public final class DispatchingCallback implements ConnectionBlock {
    public final int kind;
    public final Object target;

    /**
     * This always builds kind 7. The callback argument is not stored.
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
        // Any Throwable from a branch, checked or not, leaves through rethrow unchanged, because
        // invoke declares no checked exceptions.
        try {
            switch (this.kind) {
                case 0:
                {
                    // Kind 0 prints the owning collection as "(this Collection)" by identity, so a
                    // collection that contains itself does not print itself recursively.
                    return input == (BaseCollection) this.target ? "(this Collection)" : String.valueOf(input);
                }
                case 1:
                {
                    AchievementDaoImpl dao = (AchievementDaoImpl) this.target;
                    DbConnection connection = (DbConnection) input;
                    // Kind 1 reads every achievement row in id order into a new list. The finally
                    // block closes the statement even when a column lookup or an enum parse throws
                    // part way through.
                    DbStatement statement = connection.prepare("SELECT * FROM achievements ORDER BY id ASC");
                    ArrayList<AchievementEntity> list;
                    try {
                        // Column indexes are looked up once, before stepping. A missing column
                        // throws here, before any row is read.
                        int idIndex = StatementColumns.getColumnIndexOrThrow(statement, "id");
                        int imageIndex = StatementColumns.getColumnIndexOrThrow(statement, "image");
                        int valueIndex = StatementColumns.getColumnIndexOrThrow(statement, "value");
                        int titleIndex = StatementColumns.getColumnIndexOrThrow(statement, "title");
                        int messageIndex = StatementColumns.getColumnIndexOrThrow(statement, "message");
                        int timesIndex = StatementColumns.getColumnIndexOrThrow(statement, "times");
                        int lastAchievedIndex = StatementColumns.getColumnIndexOrThrow(statement, "lastAchieved");
                        int resetIndex = StatementColumns.getColumnIndexOrThrow(statement, "reset");
                        int notifyIndex = StatementColumns.getColumnIndexOrThrow(statement, "notify");
                        int categoryIndex = StatementColumns.getColumnIndexOrThrow(statement, "category");
                        int unitIndex = StatementColumns.getColumnIndexOrThrow(statement, "unit");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String image = statement.getText(imageIndex);
                            // The "value" column is read as a long and narrowed to int, so stored
                            // values outside the int range wrap.
                            int achievementValue = (int) statement.getLong(valueIndex);
                            String title = statement.getText(titleIndex);
                            String message = statement.getText(messageIndex);
                            long times = statement.getLong(timesIndex);
                            String lastAchievedText;
                            // lastAchieved may be NULL in the table. Only non-null text is passed
                            // to the converter.
                            if (statement.isNull(lastAchievedIndex)) {
                                lastAchievedText = null;
                            } else {
                                lastAchievedText = statement.getText(lastAchievedIndex);
                            }
                            LocalDateTime lastAchieved;
                            if (lastAchievedText == null) {
                                lastAchieved = null;
                            } else {
                                lastAchieved = dao.getLazyDao().toLocalDateTime(lastAchievedText);
                            }
                            // Booleans are stored as integers, and any nonzero value reads as
                            // true.
                            boolean reset = (int) statement.getLong(resetIndex) != 0;
                            boolean notify = (int) statement.getLong(notifyIndex) != 0;
                            String categoryText;
                            if (statement.isNull(categoryIndex)) {
                                categoryText = null;
                            } else {
                                categoryText = statement.getText(categoryIndex);
                            }
                            AchievementCategory category;
                            if (categoryText != null) {
                                // valueOf throws IllegalArgumentException for text that matches no
                                // constant. A SQL NULL category gets past this and is rejected by
                                // the check below.
                                category = AchievementCategory.valueOf(categoryText);
                            } else {
                                category = null;
                            }
                            if (category == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.telmelix.smokingtracker.type.AchievementCategory', but it was NULL.");
                            }
                            String unitText;
                            if (statement.isNull(unitIndex)) {
                                unitText = null;
                            } else {
                                unitText = statement.getText(unitIndex);
                            }
                            AchievementUnit unit;
                            if (unitText != null) {
                                unit = AchievementUnit.valueOf(unitText);
                            } else {
                                unit = null;
                            }
                            if (unit == null) {
                                throw new IllegalStateException("Expected NON-NULL 'com.telmelix.smokingtracker.type.AchievementUnit', but it was NULL.");
                            }
                            list.add(new AchievementEntity(id, image, achievementValue, title, message, times, lastAchieved,
                                    reset, notify, category, unit));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 2:
                {
                    CalculatorActivity activity = (CalculatorActivity) this.target;
                    int totalMinutes = (Integer) input;
                    Resources resources = activity.getResources();
                    // Kind 2: for example, 135 minutes gives 2 hours and 15 minutes, joined by a
                    // space. The hours part is left out when it is zero, but the minutes part is
                    // always added, even for 0.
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
                    // Kind 3 steps to the next day and returns null once that day would pass
                    // endDate, so endDate is the last day returned.
                    LocalDate next = current.plusDays(1L);
                    return next.compareTo(endDate) <= 0 ? next : null;
                }
                case 4:
                {
                    List entries = (List) this.target;
                    LocalDate date = (LocalDate) input;
                    int count = 0;
                    // An empty list skips the loop and yields a count of 0.
                    if (entries == null || !entries.isEmpty()) {
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            if (SupplierBase.areEqual(((HistoryEntity) iterator.next()).getCreatedAt().toLocalDate(), date)
                                    && ++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // The entry is stamped at midnight at the start of that date.
                    LocalDateTime startOfDay = date.atStartOfDay();
                    return new GraphEntry(count, startOfDay);
                }
                case 5:
                {
                    ToggleViewModel model = (ToggleViewModel) this.target;
                    boolean enabled = (Boolean) input;
                    // Kind 5 launches the reset work in the model's scope and returns without
                    // waiting for it to finish.
                    PropertyAccessor.launch(ScopeHelpers.scopeOf(model), null, null, new ResetHistoryLambda(enabled, model, null), 3);
                    return UnitValue.INSTANCE;
                }
                case 6:
                {
                    MainActivity activity = (MainActivity) this.target;
                    boolean granted = (Boolean) input;
                    if (granted) {
                        // Kind 6 creates the channel only when permission was granted. Importance
                        // 3 equals NotificationManager.IMPORTANCE_DEFAULT, and creating a channel
                        // whose id already exists does not add a second one.
                        NotificationChannel channel = new NotificationChannel("smoking_tracker_channel",
                                "Smoking Tracker Notifications", 3);
                        channel.setDescription("Smoking monitoring notifications");
                        Object systemService = activity.getSystemService("notification");
                        ((NotificationManager) systemService).createNotificationChannel(channel);
                        // This runs only after the channel exists.
                        activity.onNotificationsAllowed();
                    }
                    return UnitValue.INSTANCE;
                }
                case 7:
                {
                    ResumableHandle handle = (ResumableHandle) this.target;
                    // Kind 7 resumes the waiting handle with a null result.
                    handle.resume(null);
                    return UnitValue.INSTANCE;
                }
                case 8:
                {
                    DialogHost host = (DialogHost) this.target;
                    host.showConfirmDialog(true);
                    return UnitValue.INSTANCE;
                }
                case 9:
                {
                    NoteDaoImpl dao = (NoteDaoImpl) this.target;
                    DbConnection connection = (DbConnection) input;
                    // Kind 9 returns the newest notes first. createdAt and updatedAt are read with
                    // no null check and go straight to the converter.
                    DbStatement statement = connection.prepare("SELECT * FROM notes ORDER BY createdAt DESC");
                    ArrayList<NoteEntity> list;
                    try {
                        int idIndex = StatementColumns.getColumnIndexOrThrow(statement, "id");
                        int titleIndex = StatementColumns.getColumnIndexOrThrow(statement, "title");
                        int contentIndex = StatementColumns.getColumnIndexOrThrow(statement, "content");
                        int moodIndex = StatementColumns.getColumnIndexOrThrow(statement, "mood");
                        int createdAtIndex = StatementColumns.getColumnIndexOrThrow(statement, "createdAt");
                        int updatedAtIndex = StatementColumns.getColumnIndexOrThrow(statement, "updatedAt");
                        list = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            String title = statement.getText(titleIndex);
                            String content = statement.getText(contentIndex);
                            int mood = (int) statement.getLong(moodIndex);
                            String createdAtText = statement.getText(createdAtIndex);
                            LocalDateTime createdAt = dao.getConverters().toLocalDateTime(createdAtText);
                            String updatedAtText = statement.getText(updatedAtIndex);
                            LocalDateTime updatedAt = dao.getConverters().toLocalDateTime(updatedAtText);
                            list.add(new NoteEntity(id, title, content, mood, createdAt, updatedAt));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                case 10:
                {
                    ValueHolder holder = (ValueHolder) this.target;
                    // Kind 10 replaces the holder's current value with the input.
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
                    // Kind 13 wraps the statement in a kind 0 StatementAction and hands it to the
                    // nested callback. The nested callback's result is discarded.
                    callback.invoke(new StatementAction(statement, 0));
                    return UnitValue.INSTANCE;
                }
                default:
                {
                    // The default branch covers every other kind and binds the query's stored
                    // arguments onto the statement.
                    BoundQuery query = (BoundQuery) this.target;
                    DbStatement statement = (DbStatement) input;
                    int argCount = query.argCount;
                    // Binding indexes are 1-based and run from 1 through argCount inclusive, so
                    // slot 0 of each binding array is never read. An argCount below 1 binds
                    // nothing.
                    if (1 <= argCount) {
                        int index = 1;
                        while (true) {
                            // Type codes are 1 for null, 2 for long, 3 for double, 4 for text and
                            // 5 for blob. Any other code leaves that parameter unbound.
                            int type = query.bindingTypes[index];
                            if (type == 1) {
                                statement.bindNull(index);
                            } else if (type == 2) {
                                statement.bindLong(index, query.longBindings[index]);
                            } else if (type == 3) {
                                statement.bindDouble(index, query.doubleBindings[index]);
                            } else if (type == 4) {
                                String text = query.stringBindings[index];
                                // A slot typed as text or blob must hold a value. A null is
                                // reported through Checks.fail and binding stops there, so later
                                // arguments stay unbound.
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
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
