/*
 * Serves two uses through the same three fields. The context-and-layout constructor keeps the
 * context, an inflated view and a themed dialog. The worker-class constructor keeps a random UUID,
 * a WorkSpec and a tag set. build expects the WorkSpec form: it takes the subclass result, checks
 * the expedited rules, fills or shortens the trace tag, then re-keys the spec. show expects the
 * dialog form.
 */
package unnamed;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.work.impl.model.WorkSpec;

import com.telmelix.smokingtracker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public abstract class WorkRequestBuilder2 {

    public Object id;
    public Object spec;
    public final Object tags;

    public WorkRequestBuilder2(AppContext context, int layoutRes) {
        this.id = Objects.requireNonNull(context);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        this.spec = view;

        // The inflated view becomes the dialog's custom view, with spacing turned off.
        BaseAlertDialog dialog = new ThemedDialog(context, 0);
        DialogController controller = dialog.controller;
        controller.customView = view;
        controller.customViewSpacing = false;
        this.tags = dialog;

        Button closeButton = (Button) view.findViewById(R.id.button_close);
        // The close handler is attached only when the layout has a button_close view.
        if (closeButton != null) {
            closeButton.setOnClickListener(new IndexedClickListener(1, this));
        }
    }

    public abstract BuiltWorkRequest buildWorkSpec();
    public BuiltWorkRequest build() {
        // The subclass result is taken before any checks, and build returns it if they all pass.
        BuiltWorkRequest buildResult = (BuiltWorkRequest)buildWorkSpec();
        WorkSpec workSpec = ((androidx.work.impl.model.WorkSpec)spec);
        WorkConstraints constraints = workSpec.constraints;
        // Only content-URI, battery, charging and idle constraints count here, since expedited
        // work may still use network and storage constraints.
        boolean hasConstraints = !constraints.contentUriTriggers.isEmpty()
                || constraints.requiresBatteryNotLow
                || constraints.requiresCharging
                || constraints.requiresDeviceIdle;
        if (workSpec.expedited) {
            if (hasConstraints) {
                ErrorHelper.raise("Expedited jobs only support network and storage constraints");
                return null;
            }

            // A positive initial delay is also rejected for expedited work; after raise, build
            // returns null.
            if (workSpec.initialDelay > 0L) {
                ErrorHelper.raise("Expedited jobs cannot be delayed");
                return null;
            }
        }

        String traceTag = workSpec.getTraceTag();
        // A missing trace tag is taken from the worker class name and cut to 127 characters. An
        // existing tag is cut only when it is longer than that.
        if (traceTag == null) {
            WorkSpec withTraceTag = (WorkSpec)spec;
            String tag = extractTag(withTraceTag.workerClassName);
            boolean tooLong = tag.length() > 127;
            withTraceTag.setTraceTag(tooLong ? StringSearch.truncate(127, tag) : tag);
        } else if (traceTag.length() > 127) {
            ((WorkSpec)spec).setTraceTag(StringSearch.truncate(127, traceTag));
        }

        // Each build draws a new random UUID and makes a new WorkSpec from the old one under it,
        // so repeated builds give distinct ids.
        id = Objects.requireNonNull(UUID.randomUUID());
        spec = new WorkSpec(((UUID)id).toString(), (androidx.work.impl.model.WorkSpec)spec);
        return buildResult;
    }

        public void show() {
            // onCreated runs before the dialog is shown. The background drawable is applied after
            // show, and only when a window exists.
            onCreated();
            ((Dialog) tags).show();
            Window window = ((Dialog) tags).getWindow();
            if (window != null) {
                window.setBackgroundDrawable(((Dialog)tags).getContext().getDrawable(R.drawable.dialog_background));
            }
        }

        public abstract void onCreated();

    public WorkRequestBuilder2(Class workerClass) {
        this.id = UUID.randomUUID();
        this.spec = new WorkSpec(((UUID)id).toString(), workerClass.getName());
        String[] names = {workerClass.getName()};
        // The tag set keeps insertion order and starts with the worker class name.
        Collection collection = new LinkedHashSet<>(CollectionSizing.mapCapacity(1));
        collection.add(names[0]);
        this.tags = collection;
    }

    // Last segment of the worker class name, split on "."
    private String extractTag(String workerClassName) {
        // A name such as a.b.Worker splits into a, b and Worker, and Worker is returned; a name
        // with no dot comes back whole.
        String[] parts = new String[]{"."};

        List<String> list;
        String delimiter = parts[0];

        if (delimiter.length() == 0) {
            SequenceIterable ranges = new SequenceIterable(1,
                    new RangeSequence(workerClassName, new IndexedFunction(5, Arrays.asList(parts))));

            Collection<String> result = new ArrayList<>(CollectionHelpers.collectionSize(ranges));

            for (Object obj : ranges) {
                IndexRange range = (IndexRange) obj;
                int start = range.first;
                int end = range.last + 1;
                String substring = workerClassName.subSequence(start, end).toString();
                result.add(substring);
            }
            list = (List<String>) result;
        } else {
            int index = StringSearch.indexOf((CharSequence)workerClassName, delimiter, 0, false);
            if (index != -1) {
                List<String> parts2 = new ArrayList<>(10);
                int startIndex = 0;
                // Each pass keeps the text before the next dot and steps past it; the text after
                // the last dot is added once the loop ends.
                do {
                    parts2.add(workerClassName.substring(startIndex, index));
                    startIndex = index + delimiter.length();
                    index = StringSearch.indexOf((CharSequence)workerClassName, delimiter, startIndex, false);
                } while (index != -1);
                parts2.add(workerClassName.substring(startIndex, workerClassName.length()));
                list = parts2;
            } else {
                list = CoreFunctions.listOfOne(workerClassName.toString());
            }
        }

        // With a single piece, that piece is the tag; otherwise the last piece is.
        String traceTag = list.size() == 1
                ? (String)list.get(0)
                : (String)EntrySetJoiner.last((Iterable)list);
        return traceTag;
    }
}
