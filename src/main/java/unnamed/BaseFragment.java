package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

/** Base of the search condition panels, with helpers for their check boxes and input fields. */
public class BaseFragment extends Fragment {

    /** The check box toggles on its own taps only; its label toggles it too (bindLabelAndCheckBox). */
    public void setupCheckBox(CheckBox checkBox) {
        checkBox.setClickable(true);
        checkBox.setFocusable(false);
    }

    /** A tap on the label toggles the check box beside it. */
    public void bindLabelAndCheckBox(TextView label, final CheckBox checkBox) {
        label.setOnClickListener(v -> checkBox.performClick());
    }

    /** Prices are whole numbers typed on the number pad. */
    public void setupPriceInput(EditText input) {
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSingleLine(true);
    }

    /** Typing in the field clears the error its layout shows. */
    public void bindInputLayout(final TextInputLayout layout, EditText input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                layout.setError(null);
                layout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
