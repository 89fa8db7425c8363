/*
 * Limits the trimmed text of one EditText to a weighted length of 30, where each character at or
 * above U+0080 counts as two and every other character as one. afterTextChanged() detaches itself,
 * deletes the excess characters, writes the text back and restores the cursor before reattaching.
 */
package vchat.faceme.message.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class SketchTextWatcher implements TextWatcher {



    private static final int maxLen = 30;
    private EditText editText;

    public SketchTextWatcher(EditText editText) {
        this.editText = editText;
    }


    //计算文字的长度
    private int calculateLength(String s){
        int valueLength=0;
        char[] chars = s.toCharArray();
        for (char aChar : chars) {
            // The 0x2E80–0xFE4F range already lies inside the >= 0x0080 test, so every non-ASCII
            // char weighs 2. For example, "ab中" weighs 1+1+2 = 4.
            if(aChar>=0x2E80 && aChar <=0xFE4F || aChar >=0x0080){
                valueLength +=2;
            }else{
                valueLength +=1;
            }
        }
        return valueLength;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        int selectionStart=editText.getSelectionStart();
        int selectionEnd=editText.getSelectionEnd();
        // Detached while editing, so that delete() and setText() below don't re-enter this method.
        editText.removeTextChangedListener(this);
        int start =editable.toString().trim().length();
        int end =editable.toString().trim().length();
        if(!TextUtils.isEmpty(editable.toString().trim())){
            // Deletes one character at a time, moving back from the end of the trimmed length,
            // until the weight is at most 30. For example, 16 CJK characters weigh 32, so one is
            // removed.
            while (calculateLength(editable.toString().trim())>30){
                editable.delete(start-1,end);
                end--;
                start--;
            }
        }

        editText.setText(editable);
        // The cursor goes back to its old start, clamped to the new length when text was cut.
        int len=selectionStart>=editable.length()?editable.length():selectionStart;
        editText.setSelection(len);
        editText.addTextChangedListener(this);
    }
}
