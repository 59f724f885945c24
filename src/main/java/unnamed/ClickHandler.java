/*
 * Routes one click to one of seven actions chosen by `kind`, casting the two stored objects to the
 * types that action expects. Kinds 0 to 2 run an action and then dismiss the `ConfirmDialog` kept
 * in the dialog object's `tags`. Kinds 3 and 4 dismiss first and then run the callback. Kind 5
 * opens a `NoteFragment` for a note on the back stack. Kind 6 shows a `DialogHolder` wrapping a
 * `NoteCallback`. Any other kind opens a URL in a VIEW intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telmelix.smokingtracker.NotesActivity;
import com.telmelix.smokingtracker.R;
import com.telmelix.smokingtracker.model.NoteEntry;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 6 falls to the URL branch.
     */
    public final int kind;

    /**
     * The expected types of first and second depend on kind; a mismatched pair is only found at
     * click time, as a ClassCastException.
     */
    public final Object first;
    public final Object second;

    public ClickHandler(int n, Object o, Object o1) {
        kind = n;
        first = o;
        second = o1;
    }

    @Override
    public final void onClick(View v) {
        int n = kind;
        Object o = second;
        Object o1 = first;
        switch (n) {
            case 0:
                ActionHandler _this = (ActionHandler) o1;
                BaseDialog listener = (DialogHolder) o;
                // The action runs before the dialog is dismissed, so the dialog is still showing
                // while it executes.
                _this.execute();
                ((ConfirmDialog) listener.tags).dismiss();
                return;
            case 1:
                QueueTask _this2 = (QueueTask) o1;
                BaseDialog r = (DialogHolder) o;
                _this2.execute();
                ((ConfirmDialog) r.tags).dismiss();
                return;
            case 2:
                ActionHandler _this3 = (ActionHandler) o1;
                BaseDialog listener2 = (PopupController) o;
                _this3.execute();
                ((ConfirmDialog) listener2.tags).dismiss();
                return;
            case 3:
                BaseDialog supplier = (ConfirmDialogHelper) o1;
                // Unlike kinds 0 to 2, the dialog is dismissed before the callback runs.
                DialogCallback o2 = (DialogCallback) o;
                ((ConfirmDialog) supplier.tags).dismiss();
                o2.execute();
                return;
            case 4:
                BaseDialog onCancelCallback = (ConfirmDialogHelper) o1;
                OnCancelCallback object = (OnCancelCallback) o;
                ((ConfirmDialog) onCancelCallback.tags).dismiss();
                object.execute();
                return;
            case 5:
                View view = (View) o1;
                NoteEntry noteEntry = (NoteEntry) o;
                int i = NotesActivity.MARKER;
                BaseFragment noteFragment = new NoteFragment();

                Bundle bundle = new Bundle();
                // The fragment finds its note through the "note_id" argument, which holds the
                // note's id.
                bundle.putLong("note_id", noteEntry.getId());
                noteFragment.setArguments(bundle);

                Context context = view.getContext();
                // getClass acts as a null check and throws NullPointerException if the view has no
                // context.
                context.getClass();

                // The context is cast to AppContext, so the clicked view must live in such a
                // context or the cast throws.
                FragmentStackManager fragmentManager =
                        ((FragmentHost) ((AppContext) context).fragmentController.host).fragmentManager;
                fragmentManager.getClass();
                FragmentChange transaction = new FragmentChange(fragmentManager);
                transaction.transition = 4097;
                transaction.placeFragment(R.id.fragment_container, noteFragment, null);
                // The fragment is committed only when back-stack entries are allowed; it is then
                // recorded as "EditNote". Otherwise fail is called with a message and nothing is
                // committed.
                if (transaction.allowAddToBackStack) {
                    transaction.addToBackStack = true;
                    transaction.name = "EditNote";
                    transaction.commit();
                } else {
                    CoroutineIntrinsics.fail("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                return;
            case 6:
                NotesActivity _this9 = (NotesActivity) o1;
                NoteEntry note = (NoteEntry) o;
                int i2 = NotesActivity.MARKER;
                // NoteCallback kind 3 receives the activity and note, and the dialog built around
                // it is shown at once.
                NoteCallback button = new NoteCallback(3, _this9, note);
                new DialogHolder(_this9, button).show();
                return;
            default:
                DataSource dataSource = (DataSource) o1;
                String url = (String) o;
                // The string is parsed with Uri.parse and sent as an ACTION_VIEW intent through
                // the data source's startActivity.
                dataSource.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
        }
    }
}
