/*
 * Click handler whose action depends on kind: kind 2, from the four-value constructor, launches a
 * cost-entry coroutine, while kinds 0 and 1 show a ConfirmDialogHelper seeded with the current
 * Calendar.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.telmelix.smokingtracker.model.CostEntry;

import java.util.Calendar;

public final class CostEntryClickListener implements View.OnClickListener {
    public final int kind;
    public final AppContext host;
    public final Object first;
    public final Object second;
    public final CostsState extra;

    /**
     * Fields typed Object rely on kind to pick the right casts; this constructor stores the
     * repository and entry for kind 2.
     */
    public CostEntryClickListener(AppContext appContext, CostRepository repository, CostEntry entry, CostsState costsState) {
        this.kind = 2;
        this.host = appContext;
        this.first = repository;
        this.second = entry;
        this.extra = costsState;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CostsState extra = this.extra;
        Object obj = this.second;
        Object obj2 = this.first;
        AppContext host = this.host;
        switch (i) {
            // Kinds 0 and 1 differ only in the flag passed to DateSetListener: kind 0 passes 1 and
            // kind 1 passes 0.
            case 0:
                DateSetListener listener = new DateSetListener(extra, (CostsState) obj2, (EditText) obj, 1);
                Calendar instance = Calendar.getInstance();
                new ConfirmDialogHelper(host, instance, listener).show();
                return;
            case 1:
                DateSetListener listener2 = new DateSetListener(extra, (CostsState) obj2, (EditText) obj, 0);
                Calendar instance2 = Calendar.getInstance();
                new ConfirmDialogHelper(host, instance2, listener2).show();
                return;
            // Any kind other than 0 or 1 lands here and casts first to CostRepository.
            default:
                CoroutineLauncher.launch(LifecycleScopes.getScope(host), null, null, new CostSuspendLambda((CostRepository) obj2, (CostEntry) obj, extra, null, 1), 3);
                return;
        }
    }

    /**
     * Parameter order differs from field order: costsState goes to extra and targetState to first.
     */
    public CostEntryClickListener(AppContext appContext, CostsState costsState, CostsState targetState, EditText text, int kind) {
        this.kind = kind;
        this.host = appContext;
        this.extra = costsState;
        this.first = targetState;
        this.second = text;
    }
}
