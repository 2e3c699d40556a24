/*
 * Runs a full-screen, translucent text dialog. onCreateView reads the text and colour from the
 * arguments, pads the layout above the keyboard and wires Done, and onStart forces the keyboard
 * up. Done reports non-blank text before it dismisses. Every way of closing, Done included, ends
 * in onDismiss, which passes the close on to the listener.
 */
package fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.PeldaTro.PoliceUniform.MenPhotoMaker.R;

import ja.burhanrashid52.photoeditor.TextStyleBuilder;

/**
 * Text entry over the editor: shows the text of "extra_input_text" in the colour of
 * "extra_color_code" for editing. Done hands the typed text and its colour to the listener as a
 * text style; closing the dialog in any way tells the listener onDismiss.
 */
public class TextFragment extends DialogFragment {
    /**
     * May stay null; both calls to it are guarded.
     */
    public TextEditorListener textEditorListener;
    public EditText inputText;
    public int colorCode;

    public interface TextEditorListener {
        void onDone(TextStyleBuilder textStyle);

        void onDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        // Keeps the text above the soft keyboard at the height the editor last measured.
        int keyboardHeight = requireContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_keyboard", 0);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                view.getPaddingBottom() + keyboardHeight);
        inputText = view.findViewById(R.id.text_input);
        // Throws if the fragment was shown without an arguments Bundle; a missing colour reads as
        // 0.
        Bundle arguments = requireArguments();
        colorCode = arguments.getInt("extra_color_code");
        inputText.setText(arguments.getString("extra_input_text"));
        inputText.setTextColor(colorCode);
        // Selecting everything lets the first keystroke replace the old text.
        inputText.selectAll();
        inputText.requestFocus();
        view.findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputText.getText().toString();
                // Empty or whitespace-only text sends nothing, but the dialog still closes.
                if (!text.trim().isEmpty() && textEditorListener != null) {
                    textEditorListener.onDone(new TextStyleBuilder(text, colorCode));
                }
                // Leads to onDismiss below, so the listener hears onDone first and onDismiss after
                // it.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the soft keyboard shown whenever the dialog's window is visible.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (textEditorListener != null) {
            textEditorListener.onDismiss();
        }
    }
}
