// Stand-in for the jaaksi pickerview library (org.jaaksi.pickerview), not served here. Written from the callers.
// Where a picker shows its view. onCreate receives the picker, to host its view.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    void onCreate(BasePicker picker);

    void showDialog();
}
