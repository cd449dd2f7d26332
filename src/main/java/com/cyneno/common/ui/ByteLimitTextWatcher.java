/*
 * Caps an EditText's text at a weighted length, where each char with code 128 or above counts as
 * two and every other char as one, and can also strip regex matches while typing. onTextChanged
 * removes every match of the regex and trims the result. afterTextChanged then deletes chars just
 * before the cursor until the weighted count fits maxLength. Each callback is afterwards forwarded
 * to an optional next watcher. Both edits detach this watcher around their own setText, so the
 * change does not re-enter them.
 */
package com.cyneno.common.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 *  类 名：ByteLimitTextWatcher
 *  类描述：字节数(字符)限制TextWatcher
 */
public class ByteLimitTextWatcher implements TextWatcher {
    private EditText editText;
    private String regex;
    private Pattern pattern;
    private CharSequence beforeText;
    private TextWatcher nextWatcher;
    private int selectionStart;
    private int selectionEnd;
    /**
     * A value of zero or less turns the length check in afterTextChanged off, while the regex
     * filter still runs.
     */
    private int maxLength;

    public ByteLimitTextWatcher(EditText editText, String regex,
                                int maxLength, TextWatcher next) {
        init(editText, regex, maxLength);
        setNextWatcher(next);
    }

    public ByteLimitTextWatcher(EditText editText, String regex,
                                int maxLength) {
        init(editText, regex, maxLength);
    }

    private void init(EditText editText, String regex, int maxLength) {
        this.editText = editText;
        if (!TextUtils.isEmpty(regex)) {
            this.regex = regex;
            // Compiled once here, so an invalid regex throws PatternSyntaxException from the
            // constructor; an empty or null regex leaves pattern null and filtering off.
            this.pattern = Pattern.compile(this.regex);
        }
        this.maxLength = maxLength;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (maxLength > 0) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            editText.removeTextChangedListener(this);
            s = editText.getText();
            if (!TextUtils.isEmpty(editText.getText())) {
                editText.getText().toString().trim();
                // Each pass deletes the char just before the cursor and moves the cursor back one.
                // With maxLength 4, typing two wide chars after "ab" gives weight 6 with the
                // cursor at 4. One pass deletes index 3, leaving weight 4 and the cursor at 3.
                while (countBytes(s.toString()) > maxLength) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                }
            }
            // The result is written back while this watcher is detached, and the cursor is
            // restored to where the deletions stopped.
            editText.setText(s);
            editText.setSelection(selectionStart);
            editText.addTextChangedListener(this);
        }
        // When the limit is on, the next watcher receives the field's current Editable rather than
        // the framework's argument.
        if (nextWatcher != null) {
            nextWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (pattern != null) {
            beforeText = s;
        }
        if (nextWatcher != null) {
            nextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (pattern != null) {
            Editable et = editText.getText();
            String text = et.toString();
            String filtered = filter(text); // 正则过滤
            if (!text.equals(filtered)) {
                // Detaching first keeps the setText below from calling back into this method; the
                // cursor then goes to the end of the filtered text.
                editText.removeTextChangedListener(this);
                editText.setText(filtered);
                editText.addTextChangedListener(this);
                editText.setSelection(filtered.length());
            }
        }
        if (nextWatcher != null) {
            nextWatcher.onTextChanged(s, start, before, count);
        }
    }

    /**
     * 函数功能：按正则过滤字符串
     *
     * @param str 需要过滤的字符串
     * @return 过滤后的字符串
     * @throws PatternSyntaxException regex匹配异常
     */
    public String filter(String str) throws PatternSyntaxException {
        // Relies on pattern, which is set only when a non-empty regex was given. Every match is
        // removed and then surrounding whitespace is trimmed, so regex [0-9] turns " a1b2 " into
        // "ab".
        Matcher m = pattern.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 函数功能：设置TextWatcher事件后的回调
     */
    public void setNextWatcher(TextWatcher nextWatcher) {
        this.nextWatcher = nextWatcher;
    }

    /**
     * 函数功能：判断字符串占用的字节(字符)个数
     *
     * @param str 输入的字符串
     * @return 字符串占用字节数
     */
    private int countBytes(String str) {
        char[] tmp = str.toCharArray();
        int count = 0;
        for (int i = 0; i < tmp.length; i++) {
            // Every char at or above 128 counts as two, since both listed ranges also lie above
            // 128; so "a中" weighs 3.
            if (tmp[i] >= 11904 && tmp[i] <= 65103
                    || tmp[i] >= 41279 && tmp[i] <= 43584
                    || tmp[i] >= 128)
                count += 2;
            else
                count++;
        }
        return count;
    }
}
