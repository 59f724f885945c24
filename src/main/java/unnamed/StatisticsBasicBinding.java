/*
 * Holds ready references to the text views of a scrolling statistics page, so code can set their
 * text directly. The constructor only stores what it is given and looks nothing up. The caller
 * must therefore pass views taken from one inflated layout whose root is the NestedScrollView.
 * getRoot hands back that root, which is the view a fragment returns for the page.
 */
package unnamed;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

// View binding for layout fragment_statistics_basic; StatisticsBasicFragment looks the views up.
public final class StatisticsBasicBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, as ViewBinding requires.
     */
    private final NestedScrollView rootView;
    public final TextView monthSpent;
    public final TextView mostExpensiveDay;
    public final TextView mostExpensiveDayDate;
    public final TextView statisticsTitleInstructions;
    public final TextView textAverageCigarettes;
    public final TextView textLongestStreak;
    public final TextView textMaxCigarettes;
    public final TextView textMaxCigarettesDate;
    public final TextView textMinCigarettes;
    public final TextView textMinCigarettesDate;
    public final TextView textSinceFirstEntry;
    public final TextView textTotalCigarettes;
    public final TextView textTotalSpent;
    public final TextView todaySpent;

    /**
     * No argument is checked, so a null is stored and only fails when that field is first used.
     */
    public StatisticsBasicBinding(NestedScrollView rootView, TextView monthSpent, TextView mostExpensiveDay, TextView mostExpensiveDayDate, TextView statisticsTitleInstructions, TextView textAverageCigarettes, TextView textLongestStreak, TextView textMaxCigarettes, TextView textMaxCigarettesDate, TextView textMinCigarettes, TextView textMinCigarettesDate, TextView textSinceFirstEntry, TextView textTotalCigarettes, TextView textTotalSpent, TextView todaySpent) {
        this.rootView = rootView;
        this.monthSpent = monthSpent;
        this.mostExpensiveDay = mostExpensiveDay;
        this.mostExpensiveDayDate = mostExpensiveDayDate;
        this.statisticsTitleInstructions = statisticsTitleInstructions;
        this.textAverageCigarettes = textAverageCigarettes;
        this.textLongestStreak = textLongestStreak;
        this.textMaxCigarettes = textMaxCigarettes;
        this.textMaxCigarettesDate = textMaxCigarettesDate;
        this.textMinCigarettes = textMinCigarettes;
        this.textMinCigarettesDate = textMinCigarettesDate;
        this.textSinceFirstEntry = textSinceFirstEntry;
        this.textTotalCigarettes = textTotalCigarettes;
        this.textTotalSpent = textTotalSpent;
        this.todaySpent = todaySpent;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
