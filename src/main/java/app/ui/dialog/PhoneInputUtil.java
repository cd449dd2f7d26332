package app.ui.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.cyneno.common.StringUtil;

/**
 * The phone field of the login and binding screens shows the number as "138 1234 5678".
 */
public class PhoneInputUtil {

    /**
     * Checks the field with its spaces removed against the 11-digit mainland mobile rule. Returns
     * true when the input is rejected, after telling the user why.
     */
    public static boolean validatePhoneInput(Context context, EditText phoneEdit) {
        String phone = phoneEdit.getText().toString().replace(" ", "");
        if (phone.length() == 0) {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (!StringUtil.isPhoneNumber(phone)) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Called from onTextChanged: rewrites the field as 3-4-4 digit groups separated by spaces,
     * keeping the cursor after the same digit. Does nothing when the text is already in that form.
     */
    public static void formatPhoneSpacing(CharSequence s, int start, int before, int count, EditText phoneEdit) {
        if (s == null) {
            return;
        }
        String text = s.toString();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                continue;
            }
            if (sb.length() == 3 || sb.length() == 8) {
                sb.append(' ');
            }
            sb.append(c);
        }
        String formatted = sb.toString();
        if (formatted.equals(text)) {
            return;
        }
        int digitsBeforeCursor = 0;
        int cursor = Math.min(start + count, text.length());
        for (int i = 0; i < cursor; i++) {
            if (text.charAt(i) != ' ') {
                digitsBeforeCursor++;
            }
        }
        int selection = 0;
        int digits = 0;
        while (selection < formatted.length() && digits < digitsBeforeCursor) {
            if (formatted.charAt(selection) != ' ') {
                digits++;
            }
            selection++;
        }
        phoneEdit.setText(formatted);
        phoneEdit.setSelection(selection);
    }
}
