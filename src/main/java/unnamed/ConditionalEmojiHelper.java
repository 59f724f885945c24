/*
 * Wraps an EmojiTextHelper and checks EmojiCompatState.isConfigured for null before each call.
 * When it is set, filters, all-caps and enabled calls pass straight to the helper. When it is
 * null, filters come back unchanged, all-caps is only stored on the helper's field, and enabled is
 * dropped.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

// Forwards to the wrapped helper only once emoji support is configured.
public final class ConditionalEmojiHelper extends EmojiHelperBase {
    public final EmojiTextHelper helper;

    public ConditionalEmojiHelper(TextView textView) {
        this.helper = new EmojiTextHelper(textView);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        boolean z;
        InputFilter[] inputFilterArr2 = inputFilterArr;
        if (EmojiCompatState.isConfigured != null) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            return inputFilterArr2;
        }
        return this.helper.getFilters(inputFilterArr2);
    }

    @Override
    public final void setAllCaps(boolean z) {
        boolean z2;
        if (EmojiCompatState.isConfigured != null) {
            z2 = true;
        } else {
            z2 = false;
        }
        EmojiTextHelper emojiTextHelper = this.helper;
        if (!z2) {
            // Stores the flag on the helper without calling its setAllCaps, so the setting is kept
            // even while emoji support is not configured.
            emojiTextHelper.allCaps = z;
        } else {
            emojiTextHelper.setAllCaps(z);
        }
    }

    @Override
    public final void setEnabled(boolean z) {
        boolean z2;
        if (EmojiCompatState.isConfigured != null) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (z2) {
            this.helper.setEnabled(z);
        }
    }
}
