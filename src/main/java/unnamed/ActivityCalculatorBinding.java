/*
 * Gives the calculator screen typed access to its back, decrease, increase and calculate buttons
 * and to its three number inputs. All seven are found once by id. Unlike the bindings that resolve
 * children in bind, this one does the lookups in the private constructor, so bind only casts the
 * root and hands it over. Inflation always happens detached, and the root is added to the parent
 * only when attachToParent is true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.telmelix.smokingtracker.R;

public final class ActivityCalculatorBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button backButton;
    public final Button decreaseButton;
    public final Button increaseButton;
    public final Button calculateButton;
    public final EditText cigarettesPerDayInput;
    public final EditText cigarettesPerPackInput;
    public final EditText pricePerPackInput;

    private ActivityCalculatorBinding(LinearLayout root) {
        this.root = root;
        // Each lookup searches the whole subtree under root. An id missing from
        // activity_calculator leaves that field null without any error here.
        backButton = root.findViewById(R.id.back_button);
        decreaseButton = root.findViewById(R.id.decrease_button);
        increaseButton = root.findViewById(R.id.increase_button);
        calculateButton = root.findViewById(R.id.calculate_button);
        cigarettesPerDayInput = root.findViewById(R.id.cigarettes_per_day_input);
        cigarettesPerPackInput = root.findViewById(R.id.cigarettes_per_pack_input);
        pricePerPackInput = root.findViewById(R.id.price_per_pack_input);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityCalculatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCalculatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_calculator, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityCalculatorBinding bind(View root) {
        return new ActivityCalculatorBinding((LinearLayout) root);
    }
}
