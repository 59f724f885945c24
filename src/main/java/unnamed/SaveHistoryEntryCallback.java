package unnamed;

import com.telmelix.smokingtracker.model.HistoryEntry;

import java.time.LocalDateTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives a date-time and a flag from the caller. It launches the save in the fragment's
 * lifecycle scope, so that scope's cancellation stops the save.
 */
public final class SaveHistoryEntryCallback
implements Function2 {
    public final HomeFragment fragment;
    public final HistoryEntry entry;

    public SaveHistoryEntryCallback(HomeFragment homeFragment, HistoryEntry historyEntry) {
        this.fragment = homeFragment;
        this.entry = historyEntry;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LocalDateTime localDateTime = (LocalDateTime)object;
        boolean bl = (Boolean)object2;
        HomeFragment homeFragment = this.fragment;
        SaveHistoryEntryCoroutineKt.saveHistoryEntry(this.entry, bl, localDateTime, homeFragment);
        return Unit.INSTANCE;
    }
}
