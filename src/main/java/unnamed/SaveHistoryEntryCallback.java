package unnamed;

import com.telmelix.smokingtracker.model.HistoryEntry;

import java.time.LocalDateTime;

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
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), null, null, new SaveHistoryEntryCoroutine(this.entry, bl, localDateTime, homeFragment, null), 3);
        return Unit.INSTANCE;
    }
}
