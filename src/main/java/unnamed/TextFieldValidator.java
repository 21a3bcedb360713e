/*
 * Decides whether a view is a sensitive text field by its exact input type, a password
 * transformation, or text that looks like an email address or a Luhn-valid card number.
 * isSensitiveField joins the checks with short-circuit OR, so later checks run only when earlier
 * ones are false.
 */
package unnamed;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.facebook.appevents.codeless.internal.ViewHierarchy;

public class TextFieldValidator {
  /**
   * Returns whether {@code v} is a text field whose input type or content marks it as sensitive.
   */
  public static boolean isSensitiveField(View v) {
    return (v instanceof TextView) && (
            isPasswordInput((TextView) v)
                    || isValidCardNumber((TextView) v)
                    || isDecimalInput((TextView) v)
                    || isDateTimeInput((TextView) v)
                    || isPhoneInput((TextView) v)
                    || isValidEmail((TextView) v));
  }

  public static boolean isPhoneInput(TextView v) {
    // An exact comparison: an input type that also carries other bits does not equal the constant
    // and returns false.
    return v.getInputType() == InputType.TYPE_CLASS_PHONE;
  }

  public static boolean isPasswordInput(TextView v) {
    // True when the input type equals the password variation exactly, or when the view masks its
    // text with a password transformation.
    return v.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
            || v.getTransformationMethod() instanceof PasswordTransformationMethod;
  }

  public static boolean isDecimalInput(TextView v) {
    return v.getInputType() == InputType.TYPE_TEXT_VARIATION_PERSON_NAME;
  }

  public static boolean isDateTimeInput(TextView v) {
    return v.getInputType() == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
  }

  /**
   * An email input type is enough. Otherwise the view's whole text must match the platform email
   * pattern. Null or empty text returns false.
   */
  public static boolean isValidEmail(TextView v) {
    if (v.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
      return true;
    }

    final String value = ViewHierarchy.getTextOfView(v);
    if (value == null || value.length() == 0) {
      return false;
    }

    return Patterns.EMAIL_ADDRESS.matcher(value).matches();
  }

  /**
   * Strips whitespace, then requires 12 to 19 characters, all of them digits, whose Luhn sum is
   * divisible by 10. Example: "4111 1111 1111 1111" has 16 digits. The eight undoubled ones sum to
   * 8, and the doubled digits give 14 plus 8 for the leading 4. The total is 30, so it passes.
   */
  public static boolean isValidCardNumber(TextView v) {
    final String value = ViewHierarchy.getTextOfView(v);

    // remove whitespace
    final String digits = value.replaceAll("\\s", "");

    final int n = digits.length();
    if ((n < 12) || (n > 19)) {
      return false;
    }

    // Luhn checksum, starting from the rightmost digit
    boolean isDouble = false;
    int sum = 0;

    for (int i = n - 1; i >= 0; i--) {
      // The character's code is compared with 48 to 57, the ASCII codes of '0' to '9'. Any other
      // character rejects the text.
      final int digitInt = digits.charAt(i);

      // number validation
      if ((digitInt < 48) || (digitInt > 57)) {
        return false;
      }

      int digit = digitInt - '0';
      if (isDouble) {
        // A doubled digit above 9 is replaced by the sum of its two digits. Example: 7 doubles to
        // 14, which becomes 4 + 1 = 5.
        if ((digit *= 2) > 9) {
          digit = (digit % 10) + 1;
        }
      }

      isDouble = !isDouble;
      sum += digit;
    }

    return sum % 10 == 0;
  }
}
