/*
 * Kotlin two-argument callback that saves the bound history entry for the fragment, taking a
 * LocalDateTime first and a Boolean lent flag second.
 */
package unnamed;

import com.telmelix.smokingtracker.model.HistoryEntry;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveHistoryEntryCallback
implements Function2 {
    public final HomeFragment fragment;
    public final HistoryEntry entry;

    public SaveHistoryEntryCallback(HomeFragment homeFragment, HistoryEntry historyEntry) {
        this.fragment = homeFragment;
        this.entry = historyEntry;
    }

    @Override
    public final Object invoke(Object dateTime, Object isLent) {
        LocalDateTime createdAt = (LocalDateTime)dateTime;
        boolean lent = (Boolean)isLent;
        // The helper takes the lent flag before the date, the reverse of this callback's argument
        // order.
        SaveHistoryEntryCoroutineKt.saveHistoryEntry(this.entry, lent, createdAt, this.fragment);
        return Unit.INSTANCE;
    }
}
