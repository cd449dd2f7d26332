/*
 * Caps an EditText at maxLength chars and can also strip regex matches while typing, forwarding
 * each TextWatcher callback to an optional next watcher afterward. onTextChanged replaces the text
 * with its filtered form when the two differ, and afterTextChanged cuts any excess just before the
 * cursor. The setText calls here leave this watcher attached, so each one passes back through
 * these callbacks before the outer call continues.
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
 * 类 名：CharLimitTextWatcher
 * 类描述：输入字符数限制TextWatcher
 */
public class CharLimitTextWatcher implements TextWatcher {
    private EditText editText;
    private String regex;
    private Pattern pattern;
    private TextWatcher nextWatcher;
    private int maxLength;
    private int selectionStart;
    private int selectionEnd;
    private CharSequence beforeText;

    public CharLimitTextWatcher(EditText editText, String regex,
                                int maxLength, TextWatcher next) {
        init(editText, regex, maxLength);
        setNextWatcher(next);
    }

    public CharLimitTextWatcher(EditText editText, String regex,
                                int maxLength) {
        init(editText, regex, maxLength);
    }

    private void init(EditText editText, String regex, int maxLength) {
        this.editText = editText;
        if (!TextUtils.isEmpty(regex)) {
            this.regex = regex;
            // An invalid regex throws PatternSyntaxException here; an empty or null regex leaves
            // pattern null and skips filtering.
            this.pattern = Pattern.compile(this.regex);
        }
        // Zero or less disables the length cut.
        this.maxLength = maxLength;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (pattern != null) {
            Editable et = editText.getText();
            String text = et.toString();
            String filtered = filter(text); // 正则过滤
            if (!text.equals(filtered)) {
                // This setText re-enters onTextChanged with the watcher still attached; the cursor
                // is then moved to the end of the filtered text.
                editText.setText(filtered);
                editText.setSelection(filtered.length());
            }
        }
        if (nextWatcher != null) {
            nextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (maxLength > 0) {
            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            s = editText.getText();
            // Over the limit, the excess chars before the cursor are removed and the cursor is put
            // where they began.
            if (s.length() > maxLength) {
                // The cut starts at the cursor minus the excess, clamped at 0. With maxLength 5,
                // "abcdefg" and the cursor at 7, the excess is 2, so chars 5 to 7 go and the
                // cursor lands at 5. With the cursor at 1, the start clamps to 0 and the first two
                // chars go.
                int tempSelection = Math.max(0, selectionEnd - (s.length() - maxLength));
                s.delete(tempSelection, tempSelection + s.length() - maxLength);
                // After the cut the length equals maxLength, so the nested pass this setText
                // triggers finds nothing to remove.
                editText.setText(s);
                editText.setSelection(tempSelection);
            }
        }
        if (nextWatcher != null) {
            nextWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 长度限制需要在没有正则时也记录文本
        beforeText = s;
        if (nextWatcher != null) {
            nextWatcher.beforeTextChanged(s, start, count, after);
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
        // Needs pattern, which exists only when a non-empty regex was given; every match is
        // removed and the result is trimmed.
        Matcher m = pattern.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * 函数功能：设置TextWatcher事件后的回调
     */
    public void setNextWatcher(TextWatcher nextWatcher) {
        this.nextWatcher = nextWatcher;
    }
}
