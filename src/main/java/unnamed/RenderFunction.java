/*
 * Binds list-row views and runs small two-argument jobs, choosing the body from the classId fixed
 * at construction and casting the stored target to whatever that body needs. Ids 0, 2 and 3 fill
 * an achievement, history or note row from an entry and return xa2.a. Id 1 formats a date as a
 * month name and year. Id 4 folds over context elements. Any other id searches a sequence for the
 * earliest of several strings. The target and both arguments must have the types each case casts
 * to, or a ClassCastException is thrown.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmelix.smokingtracker.NotesActivity;
import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.model.AchievementEntry;
import com.telmelix.smokingtracker.model.HistoryEntry;
import com.telmelix.smokingtracker.model.NoteEntry;
import com.telmelix.smokingtracker.type.AchievementIcon;
import com.telmelix.smokingtracker.type.AchievementMessage;
import com.telmelix.smokingtracker.type.AchievementTitle;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

// Two-argument callbacks; classId selects which one runs.
public final class RenderFunction implements f01 {
    /**
     * Set once in the constructor; 0 to 4 pick a case, and every other value falls through to the
     * string search.
     */
    public final int classId;
    /**
     * Cast per case to an AchievementsFragment, MonthFormatContext, HistoryFragment,
     * NotesActivity, ku1 collector or List of strings.
     */
    public final Object target;

    public RenderFunction(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object f(Object first, Object second) {
        int i = this.classId;
        Object target = this.target;
        switch (i) {
            case 0:
                AchievementEntry achievementEntry = (AchievementEntry) second;
                AchievementsFragment achievementsFragment = (AchievementsFragment) target;
                View view = (View) first;
                // Each getClass() call acts as a null check, throwing NullPointerException on a
                // null argument before any view lookup.
                view.getClass();
                achievementEntry.getClass();
                ImageView imageView = (ImageView) view.findViewById(R.id.image_achievement);
                TextView titleView = (TextView) view.findViewById(R.id.text_achievement_title);
                TextView messageView = (TextView) view.findViewById(R.id.text_achievement_message);
                TextView lastAchievedView = (TextView) view.findViewById(R.id.text_last_achieved_label);
                TextView countView = (TextView) view.findViewById(R.id.text_achieved_count_label);
                // Title and message are stored as enum constant names; valueOf throws
                // IllegalArgumentException when a stored name matches no constant.
                titleView.setText(achievementsFragment.j(AchievementTitle.valueOf(achievementEntry.getTitle()).getStringResource()));
                messageView.setText(achievementsFragment.j(AchievementMessage.valueOf(achievementEntry.getMessage()).getStringResource()));
                LocalDateTime lastAchieved = achievementEntry.getLastAchieved();
                // A missing lastAchieved timestamp gives a null date, and "/" is shown instead of
                // a formatted date.
                LocalDate localDate = lastAchieved != null ? lastAchieved.toLocalDate() : null;
                String format;
                if (localDate != null) {
                    format = localDate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(Locale.getDefault()));
                    if (format == null) {
                        format = "/";
                    }
                } else {
                    format = "/";
                }
                lastAchievedView.setText(achievementsFragment.k(R.string.achievement_container_meta, format));
                // The plural form is chosen from getTimes() narrowed to int, while the full long
                // value is passed as the format argument.
                String quantityString = achievementsFragment.B().getResources().getQuantityString(R.plurals.achievement_achieved_times, (int) achievementEntry.getTimes(), Long.valueOf(achievementEntry.getTimes()));
                quantityString.getClass();
                countView.setText(achievementsFragment.k(R.string.achievement_container_count, quantityString));
                imageView.setImageResource(AchievementIcon.valueOf(achievementEntry.getImage()).getDrawableResource());
                // A never-achieved entry (times == 0) gets a fully desaturated icon at 40%
                // opacity; the else branch clears the filter and restores full alpha so no grey
                // look from an earlier bind stays on this view.
                if (achievementEntry.getTimes() == 0) {
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0.0f);
                    imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    imageView.setAlpha(0.4f);
                } else {
                    imageView.clearColorFilter();
                    imageView.setAlpha(1.0f);
                }
                return xa2.a;
            case 1:
                // Only the first argument, a LocalDateTime, is used; the second is ignored.
                MonthFormatContext monthFormatContext = (MonthFormatContext) target;
                LocalDateTime time = (LocalDateTime) first;
                time.getClass();
                Context context = monthFormatContext.B();
                Month month = time.getMonth();
                month.getClass();
                Object[] labelParts = new Object[2];
                labelParts[0] = DateLabels.monthName(context, month);
                labelParts[1] = time.getYear();
                // The result is the month name from DateLabels, one space, then the year as plain
                // digits.
                return String.format("%s %d", Arrays.copyOf(labelParts, 2));
            case 2:
                HistoryFragment historyFragment = (HistoryFragment) target;
                View historyView = (View) first;
                HistoryEntry historyEntry = (HistoryEntry) second;
                historyView.getClass();
                historyEntry.getClass();
                TextView timerLabel = (TextView) historyView.findViewById(R.id.timer_label);
                View lentIcon = (ImageButton) historyView.findViewById(R.id.lent);
                View editButton = (ImageButton) historyView.findViewById(R.id.image_button_edit);
                View deleteButton = (ImageButton) historyView.findViewById(R.id.delete);
                timerLabel.setText(historyEntry.getTimerLabel());
                // GONE rather than INVISIBLE, so the icon takes no space when the entry isn't
                // lent.
                lentIcon.setVisibility(historyEntry.isLent() ? View.VISIBLE : View.GONE);
                // Both buttons use the same listener class with the same fragment and entry, told
                // apart by the last argument: 0 for edit, 1 for delete.
                editButton.setOnClickListener(new HistoryClickListener(historyFragment, historyEntry, 0));
                deleteButton.setOnClickListener(new HistoryClickListener(historyFragment, historyEntry, 1));
                return xa2.a;
            case 3:
                NoteEntry noteEntry = (NoteEntry) second;
                NotesActivity notesActivity = (NotesActivity) target;
                View noteView = (View) first;
                noteView.getClass();
                noteEntry.getClass();
                TextView titleLabel = (TextView) noteView.findViewById(R.id.title_label);
                TextView contentLabel = (TextView) noteView.findViewById(R.id.content_label);
                View deleteNoteButton = (ImageButton) noteView.findViewById(R.id.delete);
                titleLabel.setText(noteEntry.getTitle());
                contentLabel.setText(noteEntry.getContent());
                // A tap anywhere on the row uses ViewClickListener mode 5 with the row view, while
                // the delete button uses mode 6 with the activity.
                noteView.setOnClickListener(new ViewClickListener(5, noteView, noteEntry));
                deleteNoteButton.setOnClickListener(new ViewClickListener(6, notesActivity, noteEntry));
                return xa2.a;
            case 4:
                // Counts context elements and checks that the emitting job descends from the collecting one.
                ku1 collector = (ku1) target;
                // The first argument is the running count and the second the context element; the
                // returned value becomes the new count.
                int count = (Integer) first;
                cg0 element = (cg0) second;
                dg0 key = element.getKey();
                // Looks up the collector's own element under the same key, which may be null when
                // the collector's context has none.
                cg0 collectElement = collector.V.r(key);
                // Only the job key gets the ancestry check; every other key is compared by
                // identity.
                if (key == aq0.W) {
                    f61 collectJob = (f61) collectElement;
                    f61 emissionJob = (f61) element;
                    f61 parentJob = null;
                    // Walks up from the emitting job through each tv1's handle parent, stopping at
                    // the collecting job, at a job that isn't a tv1, or at null when a handle or
                    // its parent is missing.
                    while (emissionJob != null) {
                        if (emissionJob == collectJob || !(emissionJob instanceof tv1)) {
                            parentJob = emissionJob;
                            break;
                        }
                        oa0 handle = ((tv1) emissionJob).H();
                        emissionJob = handle != null ? handle.getParent() : null;
                    }
                    // Any ancestor reached other than the collecting job means the value came from
                    // another coroutine, so collection stops with IllegalStateException.
                    if (parentJob != collectJob) {
                        String str = "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + parentJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'";
                        throw new IllegalStateException(str.toString());
                    }
                    // The job counts only when the collecting side has one; if both sides lack a
                    // job the walk ends at null and the count is unchanged.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A differing element drops the count to Integer.MIN_VALUE, so later
                    // increments keep it negative and it never equals a count built only from
                    // matching elements.
                    count = Integer.MIN_VALUE;
                } else {
                    // Example: starting from 0 with a shared job and one other identical element,
                    // the job adds 1 and this branch adds 1, giving 2.
                    count++;
                }
                return count;
            default:
                // Finds the first of the strings that occurs at or after the start index.
                List list = (List) target;
                CharSequence sequence = (CharSequence) first;
                int startIndex = (Integer) second;
                sequence.getClass();
                ol1 match;
                // A one-string list is searched by a single b22.G call from the unclamped start
                // index, and a negative result means no match.
                if (list.size() == 1) {
                    int size = list.size();
                    if (size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    }
                    if (size != 1) {
                        h41.r("List has more than one element.");
                        return null;
                    }
                    String string = (String) list.get(0);
                    int index = b22.G(sequence, string, startIndex, false, 4);
                    match = index >= 0 ? new ol1(index, string) : null;
                } else {
                    // A negative start index is clamped to 0 before scanning.
                    int from = startIndex < 0 ? 0 : startIndex;
                    c51 range = new c51(from, sequence.length(), 1);
                    // The scan runs index up to and including range.i.
                    int last = range.i;
                    match = null;
                    // String sequences are compared with String.regionMatches; any other
                    // CharSequence goes through b22.K.
                    if (sequence instanceof String) {
                        for (int index = from; index <= last; index++) {
                            String found = null;
                            // At each index the strings are tried in list order, so the earliest
                            // index wins, and at a tie the string listed first wins.
                            for (Object candidate : list) {
                                String string = (String) candidate;
                                // regionMatches returns false when the string would run past the
                                // end of the sequence, so trailing positions match only shorter
                                // strings.
                                if (string.regionMatches(0, (String) sequence, index, string.length())) {
                                    found = string;
                                    break;
                                }
                            }
                            if (found != null) {
                                match = new ol1(index, found);
                                break;
                            }
                        }
                    } else {
                        for (int index = from; index <= last; index++) {
                            String found = null;
                            for (Object candidate : list) {
                                String string = (String) candidate;
                                if (b22.K(string, sequence, index, string.length(), false)) {
                                    found = string;
                                    break;
                                }
                            }
                            if (found != null) {
                                match = new ol1(index, found);
                                break;
                            }
                        }
                    }
                }
                // The string is replaced by its length. For example, list ["ab", "a"] over "xab"
                // from 0 first matches "ab" at index 1, giving ol1(1, 2); no match gives null.
                if (match != null) {
                    return new ol1(match.c, ((String) match.i).length());
                }
                return null;
        }
    }
}
