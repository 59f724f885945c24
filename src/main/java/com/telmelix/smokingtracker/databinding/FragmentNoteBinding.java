/*
 * View binding for layout fragment_note: a LinearLayout root with close and save buttons, a header
 * text, title and content inputs and an emotion slider. All of these are looked up by id.
 */
package com.telmelix.smokingtracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.telmelix.smokingtracker.R;

public final class FragmentNoteBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root is a public field; getRoot returns the same view.
     */
    public final LinearLayout root;
    public final Button buttonClose;
    public final Button buttonSave;
    public final TextView textTitleHeader;
    public final EditText inputTitle;
    public final EditText inputContent;
    public final Slider sliderEmotion;

    /**
     * Every lookup runs here, once per binding, and a missing id leaves that field null.
     */
    private FragmentNoteBinding(LinearLayout root) {
        this.root = root;
        buttonClose = root.findViewById(R.id.button_close);
        buttonSave = root.findViewById(R.id.button_save);
        textTitleHeader = root.findViewById(R.id.text_title_header);
        inputTitle = root.findViewById(R.id.input_title);
        inputContent = root.findViewById(R.id.input_content);
        sliderEmotion = root.findViewById(R.id.slider_emotion);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentNoteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNoteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the view to parent itself after inflating it detached, so bind gets the root.
        // parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.fragment_note, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentNoteBinding bind(View root) {
        return new FragmentNoteBinding((LinearLayout) root);
    }
}
